/*
 * Opens the settings screen and works its preference list as a user would. Rows are found by
 * matching adapter items against findPreference and are clicked through the ListView. A slider is
 * taken as the second child of its row's view. Each test then checks the preferences file, the
 * enabled state of the sliders the activity keeps in fields, toasts, or the activity started next.
 */
package com.garmerex.sexy.assass.hot.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PreferenceActivitySettingsTest {
	private PreferenceActivitySettings settings;
	private SharedPreferences prefs;

	@Before
	public void openScreen() {
		settings = Robolectric.setupActivity(PreferenceActivitySettings.class);
		prefs = settings.getSharedPreferences(Constants.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
	}

	@Test
	public void movedSliderLandsInTheFileTheRendererReads() {
		SeekBar seekBar = seekBar("xspeddvalue");
		// 5 is the slider's starting value on a fresh screen.
		assertEquals(5, seekBar.getProgress());
		// A DPAD_RIGHT key moves the bar as a user does, so onProgressChanged sees fromUser as
		// true and the value is persisted.
		seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		assertEquals(seekBar.getProgress(), prefs.getInt("xspeddvalue", -1));
		assertTrue(seekBar.getProgress() > 5);
	}

	@Test
	public void checkboxesEnableAndDisableTheirSliders() {
		// Each click toggles the checkbox. Turning rotation off disables both rotation sliders and
		// the speed slider but leaves the brightness slider alone.
		click("rotationcheck");
		assertFalse(prefs.getBoolean("rotationcheck", true));
		assertFalse(settings.seekBarRotX.isEnabled());
		assertFalse(settings.seekBarRotY.isEnabled());
		assertFalse(seekBar("xspeddvalue").isEnabled());
		assertTrue(settings.seekBarbrightness.isEnabled());

		// Turning blending off disables brightness; turning both checkboxes back on re-enables all
		// four sliders.
		click("blending");
		assertFalse(settings.seekBarbrightness.isEnabled());
		click("rotationcheck");
		click("blending");
		assertTrue(settings.seekBarRotX.isEnabled());
		assertTrue(settings.seekBarRotY.isEnabled());
		assertTrue(settings.seekBarbrightness.isEnabled());
		assertTrue(seekBar("xspeddvalue").isEnabled());
	}

	@Test
	public void resetClearsTheFileAndReopensTheScreen() {
		click("rotationcheck");
		// The reset row clears the whole file, shows a toast, finishes the screen and starts it
		// anew.
		click("reserallpref");
		assertTrue(prefs.getAll().isEmpty());
		assertEquals(settings.getString(R.string.rest_all), ShadowToast.getTextOfLatestToast());
		assertTrue(settings.isFinishing());
		Intent reopened = shadowOf(settings).getNextStartedActivity();
		assertEquals(PreferenceActivitySettings.class.getName(), reopened.getComponent().getClassName());
	}

	@Test
	public void upArrowShowsAndClosesTheScreen() {
		Toolbar toolbar = (Toolbar) settings.findViewById(R.id.abp__toolbar);
		assertNotNull(toolbar.getNavigationIcon());
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			if (toolbar.getChildAt(i) instanceof ImageButton)
				toolbar.getChildAt(i).performClick();
		}
		assertTrue(settings.isFinishing());
	}

	// taps the preference's row as a user does
	private void click(String key) {
		ListView list = settings.getListView();
		list.performItemClick(null, position(key), 0);
	}

	private SeekBar seekBar(String key) {
		ListView list = settings.getListView();
		// With a null convertView, getView builds a fresh row through onCreateView and onBindView,
		// so the bar shows the current value and enabled state; it is not the row drawn on screen.
		View row = list.getAdapter().getView(position(key), null, list);
		return (SeekBar) ((ViewGroup) row).getChildAt(1);
	}

	private int position(String key) {
		ListAdapter adapter = settings.getListView().getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Comparing by identity works because the adapter holds the screen's own Preference
			// objects.
			if (adapter.getItem(i) == settings.findPreference(key))
				return i;
		}
		// An unknown key fails the test here, with the key as the message.
		throw new AssertionError(key);
	}
}
