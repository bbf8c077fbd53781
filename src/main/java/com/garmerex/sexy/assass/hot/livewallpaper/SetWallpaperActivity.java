/*
 * Starts the system's live wallpaper picker with this app's wallpaper service preselected, and
 * does nothing else.
 */
package com.garmerex.sexy.assass.hot.livewallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens Android's live wallpaper preview for CubeWallpaperService and closes itself.
 */
public class SetWallpaperActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
				new ComponentName(this, CubeWallpaperService.class));
		startActivity(intent);
		// Finishing right after the start keeps this activity off the back stack; DashBoardTest
		// checks isFinishing.
		finish();
	}
}
