package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

/** Stand-in for StartApp's SDK set-up, which no registry serves: it only logs the call. */
public class StartAppSDK {
	public static void init(Context context, String developerId, String appId, boolean returnAds) {
		Log.i(StartAppAd.TAG, "init " + developerId + " " + appId);
	}
}
