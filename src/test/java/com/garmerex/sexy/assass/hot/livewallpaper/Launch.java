/*
 * Asserts nothing; it runs DashBoard through Robolectric's lifecycle for a look at its home
 * screen. It walks the decor view tree, printing each visible text view's class and text. It then
 * lays the tree out at the display size and draws it into an ARGB bitmap, which it saves as a PNG.
 */
package com.garmerex.sexy.assass.hot.livewallpaper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does, with Robolectric as the Android host: prints the labels
 * that the home screen shows and saves a picture of it to target/dashboard.png. Run it with
 * mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void start() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		DashBoard dashBoard = Robolectric.buildActivity(DashBoard.class, launcher).setup().get();
		View decor = dashBoard.getWindow().getDecorView();
		printLabels(decor);
		int width = dashBoard.getResources().getDisplayMetrics().widthPixels;
		int height = dashBoard.getResources().getDisplayMetrics().heightPixels;
		// Measuring with EXACTLY at the display size and laying out from 0, 0 make the decor's
		// bounds match the bitmap before drawing.
		decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, width, height);
		Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(picture));
		// The path is relative to the working directory, so a target folder must exist there, as
		// it does under Maven.
		try (FileOutputStream out = new FileOutputStream("target/dashboard.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("picture: target/dashboard.png");
	}

	private static void printLabels(View view) {
		// isShown skips text views that are hidden themselves or sit inside a hidden parent.
		if (view instanceof TextView && view.isShown()) {
			System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printLabels(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
