/*
 * Launches DashBoard as the launcher would, then uses Robolectric shadows to check what each
 * button starts, which ad calls the app makes, the reminder alarms scheduled on first launch, and
 * the notification that Reminder posts. Ad calls are observed only as log lines, read back through
 * ShadowLog by tag. Started activities are read from the shadow's queue of started intents.
 */
package com.garmerex.sexy.assass.hot.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DashBoardTest {
	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * setup runs the lifecycle through resume, so all of onCreate and onResume has happened by the
	 * time it returns.
	 */
	private DashBoard launch() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		return Robolectric.buildActivity(DashBoard.class, launcher).setup().get();
	}

	private static boolean logged(String tag, String message) {
		// startsWith lets a log message carry more text after the expected prefix.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.startsWith(message));
	}

	@Test
	public void showsItsButtonsAndLoadsTheBanner() {
		DashBoard dashBoard = launch();
		assertEquals(app.getString(R.string.set_wallpaper),
				((Button) dashBoard.findViewById(R.id.btnsetwallpaer)).getText());
		assertEquals(app.getString(R.string.settings),
				((Button) dashBoard.findViewById(R.id.btnsettings)).getText());
		assertEquals(app.getString(R.string.free_apps),
				((Button) dashBoard.findViewById(R.id.btn_freeapps)).getText());
		// The banner logs its ad unit id on loadAd, so this checks that the id came from
		// R.string.mopub_id.
		assertTrue(logged("MoPubView", "loadAd " + app.getString(R.string.mopub_id)));
	}

	@Test
	public void setWallpaperOpensThePreviewOfThisWallpaper() {
		DashBoard dashBoard = launch();
		dashBoard.findViewById(R.id.btnsetwallpaer).performClick();
		Intent started = shadowOf(dashBoard).getNextStartedActivity();
		assertEquals(SetWallpaperActivity.class.getName(), started.getComponent().getClassName());

		// The intent that DashBoard started is fed to a real SetWallpaperActivity, to follow the
		// chain on to the picker.
		SetWallpaperActivity setWallpaper = Robolectric.buildActivity(SetWallpaperActivity.class, started)
				.setup().get();
		Intent preview = shadowOf(setWallpaper).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
		assertEquals(new ComponentName(app, CubeWallpaperService.class),
				preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		assertTrue(setWallpaper.isFinishing());
	}

	@Test
	public void settingsOpensTheSettingsScreen() {
		DashBoard dashBoard = launch();
		dashBoard.findViewById(R.id.btnsettings).performClick();
		assertEquals(PreferenceActivitySettings.class.getName(),
				shadowOf(dashBoard).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void freeAppsAndBackAskForAnAdWhenOnline() {
		DashBoard dashBoard = launch();
		// Clearing drops the lines logged during launch, so the check sees only what the click
		// logged.
		ShadowLog.clear();
		dashBoard.findViewById(R.id.btn_freeapps).performClick();
		assertTrue(logged("StartAppAd", "showAd"));

		ShadowLog.clear();
		// Back must both ask for an ad and finish the activity.
		dashBoard.onBackPressed();
		assertTrue(logged("StartAppAd", "showAd"));
		assertTrue(dashBoard.isFinishing());
	}

	@Test
	public void freeAppsWithoutNetworkShowsTheToastAndAsksForNoAd() {
		ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
		// A null active network is what Utils.isNetworkAvailable reports as offline.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		DashBoard dashBoard = launch();
		ShadowLog.clear();
		dashBoard.findViewById(R.id.btn_freeapps).performClick();
		assertEquals(app.getString(R.string.network_not_available), ShadowToast.getTextOfLatestToast());
		// When offline, neither ad tag logs anything for the click.
		assertTrue(ShadowLog.getLogsForTag("StartAppAd").isEmpty());
		assertTrue(ShadowLog.getLogsForTag("AppLovin").isEmpty());
	}

	@Test
	public void firstLaunchSchedulesSixDailyRemindersAndALaterOneNone() {
		launch();
		AlarmManager alarms = app.getSystemService(AlarmManager.class);
		List<ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
		// First launch schedules six alarms, one per day.
		assertEquals(6, scheduled.size());
		Calendar day = Calendar.getInstance();
		day.set(Calendar.HOUR_OF_DAY, 11);
		day.set(Calendar.MINUTE, 0);
		// Each expected trigger falls at 11:00:56 on one of the next six days, counted from today
		// in the default time zone.
		day.set(Calendar.SECOND, 56);
		day.set(Calendar.MILLISECOND, 0);
		for (int i = 0; i < 6; i++) {
			day.add(Calendar.DAY_OF_MONTH, 1);
			ScheduledAlarm alarm = scheduled.get(i);
			assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
			// The exact millisecond match holds only if the schedule is built from the current
			// date with these same clock fields.
			assertEquals(day.getTimeInMillis(), alarm.getTriggerAtMs());
			assertTrue(shadowOf(alarm.operation).isBroadcast());
			assertEquals(Reminder.class.getName(),
					shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		}

		// A second launch in the same app state leaves the count at six.
		launch();
		assertEquals(6, shadowOf(alarms).getScheduledAlarms().size());
	}

	@Test
	public void reminderPostsANotificationThatOpensTheSettings() {
		// The receiver is called directly with its own intent, so no alarm has to fire.
		new Reminder().onReceive(app, new Intent(app, Reminder.class));
		NotificationManager notifications = app.getSystemService(NotificationManager.class);
		Notification notification = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals(app.getString(R.string.app_name),
				notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(app.getString(R.string.new_bg),
				notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(R.drawable.icon, notification.getSmallIcon().getResId());
		// Tapping the notification starts the settings screen.
		Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(PreferenceActivitySettings.class.getName(), opens.getComponent().getClassName());
	}
}
