package com.valderen.vodafonegujrat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Home -> beats -> retailers -> remark or new retailer. */
public class BeatVisitTest extends AppTest {

	/** Opens the screen that from started last, as the phone would. */
	static Activity follow(Activity from) throws Exception {
		// The intent the screen started last, opened with its own extras.
		Intent next = shadowOf(from).getNextStartedActivity();
		Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, next).setup().get();
	}

	Activity beats(boolean signIn) throws Exception {
		// Signing in loads the beats, while Home opened directly has none stored.
		Activity home = signIn ? follow(LoginTest.signIn(Robolectric.buildActivity(Login.class).setup().get(), "ravi", "ravi@123"))
				: Robolectric.buildActivity(Home.class).setup().get();
		home.getWindow().getDecorView().findViewWithTag(Beat_Activity.class.getName()).performClick();
		return follow(home);
	}

	/** The rows a list shows, or the info text when that shows instead. */
	static String shown(Activity screen, int list, int info) {
		ListView view = (ListView) screen.findViewById(list);
		// The info text and the list are exclusive: when the text shows, the list must be gone.
		if (screen.findViewById(info).getVisibility() == View.VISIBLE) {
			assertEquals(View.GONE, view.getVisibility());
			return ((TextView) screen.findViewById(info)).getText().toString();
		}
		StringBuilder rows = new StringBuilder();
		// Only rows that are laid out count, so a long list gives just its visible ones.
		for (int i = 0; i < view.getChildCount(); i++) {
			rows.append(((TextView) view.getChildAt(i).findViewById(R.id.listview_text)).getText()).append("\n");
		}
		return rows.toString();
	}

	static Activity tap(Activity screen, int list, int row) throws Exception {
		((ListView) screen.findViewById(list)).getChildAt(row).findViewById(R.id.listview_text).performClick();
		return follow(screen);
	}

	Activity retailers(int beat) throws Exception {
		return tap(beats(true), R.id.beatlistview, beat);
	}

	@Test
	public void homeBeatsListsTheSignInBeats() throws Exception {
		assertEquals("No beats stored. Sign in online to load your beats.", shown(beats(false), R.id.beatlistview, R.id.beatinfoText));
		assertEquals("Navrangpura\nManinagar\nVastral\n", shown(beats(true), R.id.beatlistview, R.id.beatinfoText));
	}

	@Test
	public void aBeatListsItsRetailers() throws Exception {
		Activity retailers = retailers(0);
		// Tapping the first beat stores its id, 101, under BEATID.
		assertEquals("101", Constants.getPrefrence(app, "BEATID"));
		assertEquals("Shree Mobile\nJay Telecom\n", shown(retailers, R.id.retailerlistview, R.id.retailerinfoText));
		// Back to beats, then the third beat, which has no retailers.
		retailers = tap(follow(back(retailers)), R.id.beatlistview, 2);
		assertEquals("No retailers in this beat.", shown(retailers, R.id.retailerlistview, R.id.retailerinfoText));
	}

	Activity remarks() throws Exception {
		return tap(retailers(0), R.id.retailerlistview, 1);
	}

	static Activity submit(Activity remarks, String text) {
		((EditText) remarks.findViewById(R.id.remarks_edit)).setText(text);
		return clickOn(remarks, R.id.remarks_submit);
	}

	static Activity clickOn(Activity screen, int id) {
		screen.findViewById(id).performClick();
		idle();
		return screen;
	}

	String next(Activity from) {
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void remarkOnlineIsSentAndHomeOpens() throws Exception {
		Activity remarks = submit(remarks(), "Met the owner");
		assertTrue(received(), received().matches("submitretailertracking.php\\?imei=" + IMEI
				+ "&lat_lng=23.03,72.58&track_date=.*&remark=Met%20the%20owner&outlet_id=R5002&beat_id=101&.*\n"));
		assertEquals("Send Successfully", ShadowToast.getTextOfLatestToast());
		assertEquals(Home.class.getName(), next(remarks));
		// A sent remark leaves no local row.
		assertEquals("", rows("select * from Remarks"));
	}

	/** Offline, or refused by the server (here: a device it does not know), the remark is stored. */
	@Test
	public void remarkNotSentIsKeptLocally() throws Exception {
		Activity remarks = remarks();
		offline();
		submit(remarks, "Shop closed");
		assertEquals(IMEI + "|R5002|101|Shop closed|404:5:1001:2001|0\n",
				rows("select imei, retailer_id, beat_id, remarks, mcc_mnc_lac_cellId, delete_status from Remarks"));
		assertEquals("Locally inserted", ShadowToast.getTextOfLatestToast());
		assertEquals(Home.class.getName(), next(remarks));

		// Back online on mobile, but with a device the server refuses.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
				app.getSystemService(ConnectivityManager.class).getNetworkInfo(ConnectivityManager.TYPE_MOBILE));
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("000000000000000");
		remarks = submit(remarks(), "Owner away");
		assertEquals("", received());
		// The refused remark is kept as row 2 with delete_status 0.
		assertEquals("000000000000000|Owner away|0\n", rows("select imei, remarks, delete_status from Remarks where id=2"));
		assertEquals(Home.class.getName(), next(remarks));
	}

	@Test
	public void reservedCharactersInARemarkOrRetailerNameReachTheServer() throws Exception {
		submit(remarks(), "Owner & son met");
		create(newRetailer(), "Om & Sons", "9825012345");
		// & must arrive as %26 so that it does not split the query.
		assertTrue(received(), received().contains("&remark=Owner%20%26%20son%20met&outlet_id=R5002&"));
		assertTrue(received(), received().contains("&outlet_name=Om%20%26%20Sons&mobile=9825012345&"));
	}

	Activity newRetailer() throws Exception {
		return follow(clickOn(retailers(0), R.id.retailer_new));
	}

	static Activity create(Activity create, String name, String number) {
		((EditText) create.findViewById(R.id.retailer_name_edit)).setText(name);
		((EditText) create.findViewById(R.id.retailer_number_edit)).setText(number);
		return clickOn(create, R.id.create_retailer_submit);
	}

	@Test
	public void newRetailerNeedsNameAndNumber() throws Exception {
		Activity create = newRetailer();
		// A blank name, then a number of one space, which must also count as blank.
		for (String[] form : new String[][] { { "", "9825012345" }, { "Om Mobile", " " } }) {
			create(create, form[0], form[1]);
			assertEquals("Please Ener Mandatary Fields", ShadowToast.getTextOfLatestToast());
			// A refused form opens no screen.
			assertNull(shadowOf(create).getNextStartedActivity());
		}
		// Nothing is sent or queued.
		assertEquals("", received());
		assertEquals("", rows("select * from New_Retailer"));
	}

	@Test
	public void newRetailerOnlineIsSentAndListed() throws Exception {
		Activity create = create(newRetailer(), "Om Mobile", "9825012345");
		assertTrue(received(), received().matches("new_retailer.php\\?imei=" + IMEI
				+ "&.*&outlet_name=Om%20Mobile&mobile=9825012345&outlet_id=\\d{14}&beat_id=101&.*\n"));
		// The sent retailer shows in its beat's list straight away.
		assertEquals("Shree Mobile\nJay Telecom\nOm Mobile\n", shown(follow(create), R.id.retailerlistview, R.id.retailerinfoText));
		assertEquals("", rows("select * from New_Retailer"));
	}

	@Test
	public void newRetailerOfflineIsQueuedAndMapped() throws Exception {
		Activity create = newRetailer();
		offline();
		create(create, "Om Mobile", "9825012345");
		// The generated id is read back, since the test cannot know it ahead of time.
		String id = rows("select retailer_id from New_Retailer").trim();
		assertEquals(IMEI + "|Om Mobile|9825012345|101|0\n",
				rows("select imei, retailer_name, retailer_number, beat_id, delete_status from New_Retailer"));
		// The queued retailer is also mapped to beat 101 in login_mapping.
		assertEquals(id + "|Om Mobile|101\n", rows("select retailer_id, retailer_name, b_id from login_mapping where retailer_name='Om Mobile'"));
		assertEquals(Home.class.getName(), next(create));
	}

	static Activity back(Activity screen) {
		screen.onBackPressed();
		return screen;
	}

	@Test
	public void backGoesWhereTheCodeSendsIt() throws Exception {
		Activity retailers = retailers(0);
		Activity remarks = tap(retailers, R.id.retailerlistview, 0);
		Activity create = follow(clickOn(retailers, R.id.retailer_new));
		// The beats screen goes to Home even when it was reached without signing in.
		assertEquals(Home.class.getName(), next(back(beats(false))));
		assertEquals(Beat_Activity.class.getName(), next(back(retailers)));
		assertEquals(Retailer_Activity.class.getName(), next(back(remarks)));
		assertEquals(Retailer_Activity.class.getName(), next(back(create)));
	}

}
