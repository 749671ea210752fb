/*
 * Tests sign-in. Empty fields and a wrong password must not reach Home. An online sign-in stores
 * the user's beats, retailer mapping, tracking times and user row, schedules alarms, starts the
 * online-check service and opens Home. Offline sign-in is refused until one online sign-in has
 * stored credentials. After that it accepts only the same password, and no stored table or
 * preference may hold that password in plain text. Each test opens a fresh Login screen through
 * the @Before method.
 */
package com.valderen.vodafonegujrat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

	Login login;

	@Before
	public void open() {
		login = Robolectric.buildActivity(Login.class).setup().get();
	}

	/**
	 * Static, so other tests can sign in through this screen; it returns the same Login for
	 * chaining.
	 */
	static Login signIn(Login login, String name, String pass) {
		((EditText) login.findViewById(R.id.username_edit)).setText(name);
		((EditText) login.findViewById(R.id.password_edit)).setText(pass);
		login.findViewById(R.id.login_btn).performClick();
		idle();
		return login;
	}

	String next() {
		Intent next = shadowOf(login).getNextStartedActivity();
		// Null when no activity was started, so tests can assert that nothing opened.
		return next == null ? null : next.getComponent().getClassName();
	}

	void offlineSignIn(String name, String pass) {
		offline();
		signIn(login, name, pass);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
	}

	@Test
	public void emptyFieldsAreRefusedAndNothingIsSent() {
		signIn(login, "", "ravi@123");
		assertEquals("please Enter your name.", ((EditText) login.findViewById(R.id.username_edit)).getError().toString());
		signIn(login, "ravi", "");
		assertEquals("please Enter your password", ((EditText) login.findViewById(R.id.password_edit)).getError().toString());
		assertNull(next());
		assertNull(shadowOf(app).getNextStartedService());
		assertEquals("", rows("select * from UserName_Return"));
	}

	@Test
	public void wrongPasswordIsAnInvalidUser() {
		signIn(login, "ravi", "wrong");
		assertEquals("Invalid  User.", ShadowToast.getTextOfLatestToast());
		// A rejected sign-in clears the user name field.
		assertEquals("", ((EditText) login.findViewById(R.id.username_edit)).getText().toString());
		// The whole password reaches the server, "#" and what follows included.
		signIn(login, "ravi", "ravi@123#1");
		assertEquals("Invalid  User.", ShadowToast.getTextOfLatestToast());
		assertNull(next());
	}

	@Test
	public void onlineSignInLoadsTheUsersBeatsAndTrackingAndOpensHome() {
		signIn(login, "ravi", "ravi@123");
		assertEquals("101|Navrangpura\n102|Maninagar\n103|Vastral\n",
				rows("select b_code, b_name from beat_insert_table order by b_code"));
		assertEquals("R5001|Shree Mobile|101\nR5002|Jay Telecom|101\nR5003|Krishna Communication|102\n",
				rows("select retailer_id, retailer_name, b_id from login_mapping"));
		assertEquals("10:00:00\n13:00:00\n17:00:00\n", rows("select t1 from trcking_time_master"));
		assertEquals("1|00:00:01\n2|23:59:59\n", rows("select id, t1 from startend_time"));
		assertEquals("ravi|" + IMEI + "|7\n", rows("select user, imei, user_id from UserName_Return"));
		ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
		// Only checks that at least one alarm was scheduled, not which ones.
		assertTrue(alarms.getScheduledAlarms().size() > 0);
		assertEquals(MyServicesForIsAppOnline.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(Home.class.getName(), next());

		// Starting Login again forwards to Home, since attendance is not yet marked today.
		Login again = Robolectric.buildActivity(Login.class).setup().get();
		assertEquals(Home.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void offlineSignInChecksTheLastOnlineCredentials() {
		// Saved so the online network can be restored after the offline attempt.
		NetworkInfo network = app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
		offlineSignIn("ravi", "ravi@123");
		// With no earlier online sign-in there are no credentials to check, so the offline attempt
		// is refused.
		assertEquals("Please Connect to Internet First Time,Login Again", ShadowToast.getTextOfLatestToast());
		assertNull(next());

		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(network);
		signIn(login, "ravi", "ravi@123");
		assertEquals(Home.class.getName(), next());
		String kept = rows("select pass from UserName_Return") + rows("select pass from userNamePass_Store_from_url")
				+ app.getSharedPreferences(Login.MyPREFERENCES, 0).getAll();
		// The typed password must appear in neither stored table nor in the preferences map.
		assertFalse(kept, kept.contains("ravi@123"));
		offlineSignIn("ravi", "wrong");
		assertEquals("Incorrect Username Or Password,Login Again", ShadowToast.getTextOfLatestToast());
		assertNull(next());
		offlineSignIn("ravi", "ravi@123");
		assertEquals(Home.class.getName(), next());
		// Three rows match the three offline sign-ins above, each answered with the negative
		// button.
		assertEquals(3, rows("select date from track_internet_cancel").split("\n").length);
	}

}
