package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for StartApp's ad SDK, which no registry serves. It shows no ad: it logs each request
 * under the tag "StartAppAd", so a run can see which ad the app asked for.
 */
public class StartAppAd {
	static final String TAG = "StartAppAd";

	public StartAppAd(Context context) {
		Log.i(TAG, "created");
	}

	public void showAd() {
		Log.i(TAG, "showAd");
	}

	public void loadAd() {
		Log.i(TAG, "loadAd");
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState) {
		Log.i(TAG, "showSplash " + activity.getClass().getSimpleName());
	}

	public static void showSlider(Activity activity) {
		Log.i(TAG, "showSlider " + activity.getClass().getSimpleName());
	}
}
