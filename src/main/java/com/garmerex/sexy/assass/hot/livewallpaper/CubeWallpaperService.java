/*
 * Supplies the live wallpaper engine: each engine builds a CubeRendrer, hands it the service's
 * base context and sets it to draw continuously. Touches go to the renderer after the base
 * handling, while preference changes are only logged and accelerometer events are ignored. The
 * preference and sensor listeners are registered in onCreate, and the sensor listener is removed
 * in onDestroy.
 */
package com.garmerex.sexy.assass.hot.livewallpaper;

import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public class CubeWallpaperService extends GLWallpaperService {
	/**
	 * These are service fields, so they are shared by every engine, and each engine's onCreate
	 * overwrites them.
	 */
	private SensorManager sm;
	private SharedPreferences mPrefs;

	public WallpaperService.Engine onCreateEngine() {
		return new MyEngine();
	}

	class MyEngine extends GLEngine implements SharedPreferences.OnSharedPreferenceChangeListener,
			SensorEventListener {
		CubeRendrer renderer = new CubeRendrer();

		public MyEngine() {
			super();
			// The context must be set before the surface exists, because onSurfaceCreated reads
			// the preferences through it.
			renderer.setContext(CubeWallpaperService.this.getBaseContext());
			setRenderer(renderer);
			setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
		}

		public void onDestroy() {
			sm.unregisterListener(this);
			if (renderer != null)
				renderer.release();
			renderer = null;
			setTouchEventsEnabled(false);
			super.onDestroy();
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			super.onTouchEvent(event);
			renderer.onTouchEvent(event);
		}

		@SuppressWarnings("deprecation")
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			mPrefs = CubeWallpaperService.this.getSharedPreferences(
					Constants.SHARED_PREFS_NAME, MODE_PRIVATE);
			mPrefs.registerOnSharedPreferenceChangeListener(this);
			// Called once with a null key to log the current texture at start.
			onSharedPreferenceChanged(mPrefs, null);
			setTouchEventsEnabled(true);
			sm = (SensorManager) getSystemService(SENSOR_SERVICE);
			Sensor accelerometer = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			sm.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
		}
		
		public void onSharedPreferenceChanged(
				SharedPreferences sharedPreferences, String key) {
			System.out.println("final change=="
					+ sharedPreferences.getString("texture", "0"));
		}
		
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}

		@Override
		public void onSensorChanged(SensorEvent event) {
		}
	}
}
