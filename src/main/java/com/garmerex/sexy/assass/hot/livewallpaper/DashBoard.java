/*
 * Home screen that shows StartApp splash and slider ads and a MoPub banner. Its three buttons open
 * the wallpaper picker, open the settings screen, or show an interstitial, and pressing back also
 * shows an interstitial before leaving. A network check gates the splash and the interstitials,
 * and when offline the free-apps button shows a toast instead. On the first launch only, it
 * schedules six daily Reminder broadcasts.
 */
package com.garmerex.sexy.assass.hot.livewallpaper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.mopub.mobileads.MoPubView;
import com.startapp.android.publish.StartAppAd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DashBoard extends ActionBarActivity implements View.OnClickListener{

	private Button btnFreeApps;
	private Button btnSetWallpaper;
	private Button btnSettings;
	private MoPubView moPubView;
	private AllAddManager adsManager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getSupportActionBar().setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setCustomView(R.layout.custom_tab_bar_layout);
		// The AllAddManager constructor initialises the StartApp SDK, and that happens here before
		// the splash call.
		adsManager=new AllAddManager(this, this);
		if (Utils.isNetworkAvailable(this)) {
			StartAppAd.showSplash(this, savedInstanceState);
		}
		setContentView(R.layout.main_screen);
		StartAppAd.showSlider(this);
		moPubView = (MoPubView) findViewById(R.id.adview);
		moPubView.setAdUnitId(getResources().getString(R.string.mopub_id));
		moPubView.loadAd();
		// Built once and reused for each offline tap.
		networkToast = Toast.makeText(this, getString(R.string.network_not_available),
				Toast.LENGTH_SHORT);
		btnFreeApps = (Button) findViewById(R.id.btn_freeapps);
		btnSetWallpaper = (Button) findViewById(R.id.btnsetwallpaer);
		btnSettings = (Button) findViewById(R.id.btnsettings);
		btnFreeApps.setOnClickListener(this);
		btnSetWallpaper.setOnClickListener(this);
		btnSettings.setOnClickListener(this);

		SharedPreferences prefrences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// The key "fisttime" is read as stored. A missing key defaults to true, so a fresh install
		// takes this branch, and the key is set false at once so later launches skip scheduling.
		boolean firstTime=prefrences.getBoolean("fisttime", true);
		if(firstTime){
			prefrences.edit().putBoolean("fisttime", false).commit();
			Calendar now = Calendar.getInstance();
			int year = now.get(Calendar.YEAR);
			int month = now.get(Calendar.MONTH)+1; //Important{jan maps to value 0}.            
			int date = now.get(Calendar.DAY_OF_MONTH);
			// Builds today's date with a fixed time of day, in the form that getTimeInMillis
			// parses.
			String dateStr=date+"-"+month+"-"+year+" "+"11:00:56"; //give time 
			long timeInMillis=getTimeInMillis(dateStr);//conver string time to time in miliSec

			// A result of 0 means the parse failed, so no alarms are set.
			if(timeInMillis>0){		
				AlarmManager alarmMgr=(AlarmManager)getApplicationContext().getSystemService(ALARM_SERVICE);
				// one reminder per day for the next six days
				for(int i=1;i<=6;i++){
					Intent intentReceiver=new Intent(DashBoard.this,Reminder.class);
					// Request codes 1 to 6 keep the six PendingIntents distinct so the alarms do
					// not replace each other; FLAG_CANCEL_CURRENT drops any earlier one with the
					// same code.
					PendingIntent pendingTask = PendingIntent.getBroadcast(getApplicationContext(), i, intentReceiver, PendingIntent.FLAG_CANCEL_CURRENT);
					// Alarms fall on days 1 to 6 at 11:00:56 local time.
					alarmMgr.set(AlarmManager.RTC_WAKEUP, timeInMillis+(i*AlarmManager.INTERVAL_DAY), pendingTask);
				}
			}		
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnsetwallpaer:
			callSetWallpaperIntent();
			break;

		case R.id.btnsettings:
			callSettingsScreen();
			break;

		case R.id.btn_freeapps:
			callFreeApps();
			break;

		default:
			break;
		}
	}

	Toast networkToast;

	private void callFreeApps() {
		// When offline, a tap only shows the toast.
		if (Utils.isNetworkAvailable(this))
			try {
				adsManager.showAllAdds();
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		else {
			networkToast.show();
		}
	}
	@Override
	public void onBackPressed() {
		if (Utils.isNetworkAvailable(this))
			try {
				adsManager.showAllAdds();
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		// The ad is requested first, then the activity closes through the normal back handling.
		super.onBackPressed();
	}
	private void callSetWallpaperIntent() {

		Intent intent = new Intent(this, SetWallpaperActivity.class);
		startActivity(intent);

	}

	private void callSettingsScreen() {
		Intent intent = new Intent(this,PreferenceActivitySettings.class);
		startActivity(intent);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (moPubView != null) {
			moPubView.destroy();
		}
	}
	/**
	 * Returns the parsed time in milliseconds, or 0 when the string does not match the pattern, in
	 * which case the exception is logged.
	 */
	private long getTimeInMillis(String dateStr) {
		long timeInMillis = 0;
		Calendar calendar = Calendar.getInstance();

		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss");
		Date mDate;
		try {
			mDate = sdf.parse(dateStr);
			calendar.setTime(mDate);

			timeInMillis = calendar.getTimeInMillis();
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return timeInMillis;
	}
}
