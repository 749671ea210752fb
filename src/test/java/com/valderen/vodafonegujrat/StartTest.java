/*
 * Takes the intent the package manager gives for launching the app, checks that it names Login,
 * and builds Login from it so that its visible text can be printed.
 */
package com.valderen.vodafonegujrat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app as a phone would, through the manifest's launcher, and prints what it shows.
 */
public class StartTest extends AppTest {

	@Test
	public void launcherOpensLogin() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity shown = Robolectric.buildActivity(Login.class, launch).setup().get();
		assertEquals(Login.class.getName(), launch.getComponent().getClassName());
		System.out.println("Started " + launch.getComponent().getShortClassName() + " against " + Variables.main_url);
		print(shown.getWindow().getDecorView());
	}

	/**
	 * Walks the view tree depth first, printing each shown TextView, including subclasses such as
	 * EditText and Button, with its text and any hint; groups are searched through their children
	 * in order.
	 */
	static void print(View view) {
		if (view instanceof TextView && view.isShown()) {
			TextView text = (TextView) view;
			System.out.println("  " + view.getClass().getSimpleName() + " \"" + text.getText() + "\""
					+ (text.getHint() == null ? "" : " hint \"" + text.getHint() + "\""));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}

}
