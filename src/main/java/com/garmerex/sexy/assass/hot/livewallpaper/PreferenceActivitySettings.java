/*
 * Settings screen bound to the named preference file that CubeRendrer reads when a surface is
 * created. It shows a MoPub banner and shows an interstitial one second after opening. It shows
 * another on toolbar back, system back, and clicks on the texture, rotation and blending items,
 * each gated on the network. The rotation checkbox enables the two speed sliders and the blending
 * checkbox enables the brightness slider, both at start and on each click. A reset item clears
 * every stored setting and restarts the screen.
 */
package com.garmerex.sexy.assass.hot.livewallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import com.mopub.mobileads.MoPubView;

public class PreferenceActivitySettings extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {
	CheckBoxPreference cboxRotPref, cboxTransparent;

	private MoPubView moPubView;
	private AllAddManager adsManager;
	private Toolbar _toolbar;

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// The ad SDKs are initialised here, before any ad is requested below.
		adsManager = new AllAddManager(this, this);
		setContentView(R.layout.setting_screen);

		moPubView = (MoPubView) findViewById(R.id.adview);
		moPubView.setAdUnitId(getResources().getString(R.string.mopub_id));
		moPubView.loadAd();
		networkToast = Toast.makeText(this,
				getString(R.string.network_not_available), Toast.LENGTH_SHORT);
		// wait for 1 sec before showing an ad on entering this screen
		if (Utils.isNetworkAvailable(this)) {
			// The handler posts to the main thread's looper, so the ad call runs on the UI thread
			// after a 1000 ms delay.
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					try {
						adsManager.showAllAdds();
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
				}
			}, 1000);
		}
		// Must come before addPreferencesFromResource, so the inflated preferences read and write
		// the named file rather than the default one.
		getPreferenceManager().setSharedPreferencesName(
				Constants.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.settingpreferences);
		listPrefrenceBg = (ListPreference) findPreference("texture");
		listPrefrenceBg.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {
				if (Utils.isNetworkAvailable(PreferenceActivitySettings.this))
					adsManager.showAllAdds();
				// Returning false lets the list's normal click handling still open its dialog.
				return false;
			}
		});

		_toolbar = (Toolbar) findViewById(R.id.abp__toolbar);
		_toolbar.setClickable(true);
		// Resolves the theme's up-arrow attribute to a drawable id.
		_toolbar.setNavigationIcon(getResIdFromAttribute(this,
				R.attr.homeAsUpIndicator));
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Utils.isNetworkAvailable(PreferenceActivitySettings.this)) {
					adsManager.showAllAdds();
				}
				finish();
			}
		});
		// Get a reference to all preferences
		cboxRotPref = (CheckBoxPreference) findPreference("rotationcheck");

		cboxTransparent = (CheckBoxPreference) findPreference("blending");
		seekBarRotX = (SeekBarPreference) findPreference("xspeddvalue");
		seekBarRotY = (SeekBarPreference) findPreference("yspeddvalue");
		seekBarbrightness = (SeekBarPreference) findPreference("cubebrightness");
		resetAllPref = findPreference("reserallpref");
		// Sets the enabled state from the stored checkbox value at start; the click listeners
		// below keep it in step.
		seekBarRotX.setEnabled(cboxRotPref.isChecked());
		seekBarRotY.setEnabled(cboxRotPref.isChecked());

		seekBarbrightness.setEnabled(cboxTransparent.isChecked());
		cboxRotPref
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

					@Override
					public boolean onPreferenceClick(Preference preference) {
						// The checkbox toggles before this listener runs, so isChecked already
						// gives the new value.
						seekBarRotX.setEnabled(cboxRotPref.isChecked());
						seekBarRotY.setEnabled(cboxRotPref.isChecked());
						if (Utils.isNetworkAvailable(PreferenceActivitySettings.this))
						adsManager.showAllAdds();
						return false;
					}
				});

		cboxTransparent
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

					@Override
					public boolean onPreferenceClick(Preference preference) {
						seekBarbrightness.setEnabled(cboxTransparent
								.isChecked());
						if (Utils.isNetworkAvailable(PreferenceActivitySettings.this))
						adsManager.showAllAdds();
						return false;
					}
				});
		resetAllPref
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

					@Override
					public boolean onPreferenceClick(Preference preference) {
						SharedPreferences settings = getSharedPreferences(
								Constants.SHARED_PREFS_NAME, MODE_PRIVATE);
						// commit empties every key synchronously, so defaults apply on the next
						// surface creation; the screen is then restarted with its own intent so
						// the widgets reload.
						settings.edit().clear().commit();
						Toast.makeText(
								PreferenceActivitySettings.this,
								getResources()
										.getString(R.string.rest_all),
								Toast.LENGTH_LONG).show();
						finish();
						startActivity(getIntent());
						return false;
					}
				});

	}

	Preference resetAllPref;

	SeekBarPreference seekBarRotX, seekBarRotY, seekBarbrightness;
	private ListPreference listPrefrenceBg;
	Toast networkToast;

	@Override
	public void onBackPressed() {
		if (Utils.isNetworkAvailable(this))
			try {
				adsManager.showAllAdds();
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		super.onBackPressed();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {

	}

	private static int getResIdFromAttribute(final Activity activity,
			final int attr) {
		// Attribute 0 returns 0 at once; otherwise references are followed and the resulting
		// resource id is returned, which stays 0 if the theme lacks the attribute.
		if (attr == 0)
			return 0;
		final TypedValue typedvalueattr = new TypedValue();
		activity.getTheme().resolveAttribute(attr, typedvalueattr, true);
		return typedvalueattr.resourceId;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (moPubView != null) {
			moPubView.destroy();
		}
	}
}
