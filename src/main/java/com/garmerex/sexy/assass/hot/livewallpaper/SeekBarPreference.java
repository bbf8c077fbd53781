/*
 * Keeps an int preference and its SeekBar in step. The constructor reads the upper bound,
 * onSetInitialValue fills value from storage or from the default, and onBindView pushes max and
 * value onto the bar each time the row is bound. onProgressChanged writes the user's moves back.
 * value is the state that binding and the listener share.
 */
package com.garmerex.sexy.assass.hot.livewallpaper;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * A preference that stores an int from 0 to android:max under its key, set with a SeekBar shown
 * below its title.
 */
public class SeekBarPreference extends Preference implements SeekBar.OnSeekBarChangeListener {
	private final int max;
	private int value;

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.max });
		// Without android:max in the XML, the bar runs from 0 to 10.
		max = a.getInt(0, 10);
		a.recycle();
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return a.getInt(index, 0);
	}

	@Override
	protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
		// When restoring, the current value is the fallback if nothing was persisted. Otherwise
		// the default from onGetDefaultValue is stored at once, so readers of the file see it.
		value = restorePersistedValue ? getPersistedInt(value) : (Integer) defaultValue;
		if (!restorePersistedValue)
			persistInt(value);
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		LinearLayout layout = new LinearLayout(getContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(super.onCreateView(parent));
		layout.addView(new SeekBar(getContext()));
		return layout;
	}

	@Override
	protected void onBindView(View view) {
		// This also enables or disables the SeekBar with the preference.
		super.onBindView(view);
		// Child 1 is the SeekBar that onCreateView added after the title view, so this cast
		// depends on that order.
		SeekBar seekBar = (SeekBar) ((ViewGroup) view).getChildAt(1);
		seekBar.setMax(max);
		seekBar.setProgress(value);
		seekBar.setOnSeekBarChangeListener(this);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only user moves are saved, and only when the change listener accepts them. setProgress
		// in onBindView arrives with fromUser false.
		if (fromUser && callChangeListener(progress)) {
			value = progress;
			persistInt(progress);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
