package com.valderen.vodafonegujrat;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

/**
 * Shows the backup and restore layout and its options menu; it has no other behavior of its own.
 */
public class Backup_Restore extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.backup_restore);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.backup__restore, menu);
		return true;
	}

}
