package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Stand-in for MoPub's banner view, which no registry serves. A layout inflates it; it shows no
 * ad and logs each request under the tag "MoPubView".
 */
public class MoPubView extends FrameLayout {
	private static final String TAG = "MoPubView";
	private String adUnitId;

	public MoPubView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd() {
		Log.i(TAG, "loadAd " + adUnitId);
	}

	public void destroy() {
		Log.i(TAG, "destroy " + adUnitId);
	}
}
