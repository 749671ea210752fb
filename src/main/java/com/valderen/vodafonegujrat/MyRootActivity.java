package com.valderen.vodafonegujrat;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * An Activity that keeps its live instances, so that a screen can close the whole flow at once
 * with finishAll().
 */
public class MyRootActivity extends Activity {

	/**
	 * The list is static, so it outlives each activity, and onDestroy must remove each entry.
	 */
	static final List<Activity> live = new ArrayList<Activity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		live.add(this);
	}

	@Override
	protected void onDestroy() {
		live.remove(this);
		super.onDestroy();
	}

	/** Finishes every live instance. */
	public static void finishAll() {
		// It iterates a copy, so removals made by onDestroy cannot disturb the loop.
		for (Activity activity : new ArrayList<Activity>(live)) {
			activity.finish();
		}
		// Emptied at once, although the activities are destroyed later, when their own removal
		// finds nothing.
		live.clear();
	}

}
