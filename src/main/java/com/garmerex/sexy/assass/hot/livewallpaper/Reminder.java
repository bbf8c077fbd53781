/*
 * Receives the alarms scheduled by DashBoard and posts a notification showing the app name and a
 * new-background message, which opens the settings screen when tapped.
 */
package com.garmerex.sexy.assass.hot.livewallpaper;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

public class Reminder extends BroadcastReceiver {
	/**
	 * A fixed id means each reminder replaces the previous one in the tray rather than stacking.
	 */
	private static int NOTIFICATION_BG = 100;
	@Override
	public void onReceive(Context context, Intent intent) {

		// The application context is used for the builder, the PendingIntent and the service
		// lookup.
		showNotiFicationForBg(context.getApplicationContext());
	}

	void showNotiFicationForBg(Context context) {
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				context);

		PendingIntent contentIntent = PendingIntent
				.getActivity(context, 0, new Intent(context,
						PreferenceActivitySettings.class), 0);
		NotificationManager mNM = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		mBuilder.setContentTitle(
				context.getResources().getString(R.string.app_name))
				.setContentText(
						context.getResources()
								.getString(R.string.new_bg))
				.setContentIntent(contentIntent)
				.setSmallIcon(R.drawable.icon);
		mNM.notify(NOTIFICATION_BG, mBuilder.build());
	}

}
