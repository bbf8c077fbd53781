package com.applovin.adview;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for AppLovin's interstitials, which no registry serves at this API. It never has an ad
 * ready and shows none; it logs what it was asked under the tag "AppLovin".
 */
public class AppLovinInterstitialAd {
	public static boolean isAdReadyToDisplay(Activity activity) {
		Log.i("AppLovin", "isAdReadyToDisplay");
		return false;
	}

	public static void show(Activity activity) {
		Log.i("AppLovin", "show");
	}
}
