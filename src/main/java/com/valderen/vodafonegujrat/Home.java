package com.valderen.vodafonegujrat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The hub after sign-in: one button for each screen that nothing else opens (res/layout/home).
 */
public class Home extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		startService(new Intent(this, MyService.class));
	}

	/** A button's tag names the screen it opens. */
	public void open(View button) {
		// The tag must be a full class name, resolved in this app's package.
		startActivity(new Intent().setClassName(this, (String) button.getTag()));
	}

	@Override
	public void onBackPressed() {
		Intent startMain = new Intent(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);
		// Back opens the launcher and finishes the hub instead of returning to the previous
		// screen.
		startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(startMain);
		finish();
	}

}
