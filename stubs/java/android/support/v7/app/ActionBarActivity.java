package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the support library's ActionBarActivity, which Maven Central does not serve: an
 * Activity whose support action bar hands on to the platform's action bar.
 */
public class ActionBarActivity extends Activity {
	public ActionBar getSupportActionBar() {
		return new ActionBar(getActionBar());
	}
}
