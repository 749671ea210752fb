/*
 * Drives MyService the way the app starts it, from the intent that AlarmReceiver or Home hands on,
 * and checks what the service uploads and how it marks local rows. Each test first captures the
 * started intent, then seeds rows, then calls run() one or more times. Every run builds a fresh
 * service from that same intent and idles until its work ends. Results are read from the request
 * log that received() returns, from delete_status columns and from posted notifications. storage()
 * runs before each test, so external storage reports free space and sync.txt has a known path.
 */
package com.valderen.vodafonegujrat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

public class MyServiceTest extends AppTest {

	/**
	 * One track row in the comma-separated key=value form that row() takes. Tests append retailer
	 * fields to it, and removing IMEI from it leaves "imei=" with an empty value.
	 */
	static final String ROW = "imei=" + IMEI + ",date=2024-05-06,time=10:15:00,lat=23.03,lng=72.58,mcc_mnc_lac_cellId=404:5:1001:2001,beat_id=101,address=CG Road";
	DataManipulate dm;
	File sync;

	@Before
	public void storage() {
		dm = new DataManipulate(app);
		// Registers 1000 total, free and available blocks for the external storage root, so the
		// service sees room on the card.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
		// Only the path is built here. The tests check that the service leaves no such file after
		// a run.
		sync = new File(Environment.getExternalStorageDirectory(), "MpsrlmData/sync.txt");
	}

	/** Runs MyService from the intent that its starter handed on. */
	void run(Intent started) {
		// Fails early if the captured intent targets another component, so a change in the starter
		// shows up here rather than as absent uploads.
		assertEquals(MyService.class.getName(), started.getComponent().getClassName());
		// startCommand(0, 1) passes no flags and start id 1. A new service is built on each call,
		// so values in service fields do not carry from one run to the next, while database rows
		// do.
		Robolectric.buildService(MyService.class, started).create().startCommand(0, 1);
		idle();
	}

	/** The scripts of the records that the server stand-in logged, in order. */
	List<String> scripts() throws Exception {
		List<String> scripts = new ArrayList<>();
		// Each log line is one request: the script name, then '?', then the query. A line without
		// '?' makes substring throw. An empty log splits into one empty string, so this needs at
		// least one logged request.
		for (String line : received().split("\n")) {
			scripts.add(line.substring(0, line.indexOf('?')));
		}
		return scripts;
	}

	String pending() {
		// union all keeps one line per row, in the table order track_location, Remarks,
		// New_Retailer. So "0\n0\n0\n" means one unmarked row in each table.
		return rows("select delete_status from track_location union all select delete_status from Remarks"
				+ " union all select delete_status from New_Retailer");
	}

	@Test
	public void pendingRowsAreUploadedAndMarkedOnlyOnY() throws Exception {
		// The only effect checked here is the service start that shadowOf(app) records.
		new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
		Intent started = shadowOf(app).getNextStartedService();
		// The remark holds '&' and '#' so the encoded query below can show they are escaped rather
		// than splitting or cutting the parameters.
		dm.InsertData("Remarks", row(ROW + ",retailer_id=R5001,remarks=Good stock & fresh #2"), "id");
		// Removing IMEI from ROW sends this new retailer with an empty imei.
		dm.InsertData("New_Retailer", row(ROW.replace(IMEI, "") + ",retailer_id=R5009,retailer_name=Om Mobile,retailer_number=9876543210"), "id");
		dm.InsertData("location", row("imei=" + IMEI + ",current_date=2024-05-06,current_time=10:20:00,value=404:5:1001:2001,v_code=1"), "id");

		// The stand-in refuses the new retailer without an imei, so the reply is not Y.
		run(started);
		// After a reply that is not Y, no delete_status changes, so every row is still pending for
		// the next run.
		assertFalse(sync.exists());
		assertEquals("0\n0\n0\n", pending());

		// Filling in the imei on New_Retailer row 1 is the only change made before the second run.
		dm.UpdateData("New_Retailer", row("imei=" + IMEI), "id", "1");
		run(started);
		assertFalse(sync.exists());
		assertEquals("1\n1\n1\n", pending());
		// The first three entries come from the first run. Because nothing was marked, the
		// tracking, location and remark requests repeat in the second run, and only then does
		// new_retailer.php appear.
		assertEquals("[submitTracking.php, get_location.php, submitretailertracking.php, submitTracking.php, get_location.php,"
				+ " submitretailertracking.php, new_retailer.php]", scripts().toString());
		// Worked encoding: "23.03,72.58" becomes 23.03%2C72.58, each ':' becomes %3A, spaces
		// become %20, and "Good stock & fresh #2" becomes Good%20stock%20%26%20fresh%20%232.
		assertTrue(received().contains("submitretailertracking.php?imei=" + IMEI + "&lat_lng=23.03%2C72.58&track_date=2024-05-06"
				+ "&remark=Good%20stock%20%26%20fresh%20%232&outlet_id=R5001&beat_id=101&track_time=10%3A15%3A00"
				+ "&mccmnclaccellid=404%3A5%3A1001%3A2001&attn_address=CG%20Road&v_code=1\n"));
	}

	@Test
	public void circularsAreShownOnTheNextStartAndOkDeletesThem() throws Exception {
		// Setting up Home starts the service. Only the captured intent is used, so each service
		// run below is an explicit call.
		Intent started = shadowOf(Robolectric.buildActivity(Home.class).setup().get()).getNextStartedService();
		run(started);
		// After the first run both circulars are stored unread, with delete_status 0, but no
		// notification is posted yet.
		assertEquals("3|Meeting at 5 pm in the Navrangpura office|0\n4|New prepaid packs from Monday|0\n",
				rows("select id, msg, delete_status from notification"));
		NotificationManager notifications = app.getSystemService(NotificationManager.class);
		assertEquals(0, shadowOf(notifications).size());

		// The second run posts each stored circular under its own id as the notification id, which
		// is why ids 3 and 4 can be looked up.
		run(started);
		Notification shown = shadowOf(notifications).getNotification(3);
		assertEquals("New prepaid packs from Monday", shadowOf(notifications).getNotification(4).extras.getCharSequence(Notification.EXTRA_TEXT));
		// The notification's content intent opens Notification_act on that circular, which shows
		// its text.
		Notification_act act = Robolectric.buildActivity(Notification_act.class, shadowOf(shown.contentIntent).getSavedIntent()).setup().get();
		assertEquals("Meeting at 5 pm in the Navrangpura office", ((TextView) act.findViewById(R.id.textnotification)).getText().toString());
		act.findViewById(R.id.okbuttonnotification).performClick();
		idle();
		assertTrue(act.isFinishing());
		// OK marks only circular 3, sends circulardelete.php with c_id=3 and finishes the screen.
		// Circular 4 stays unread.
		assertEquals("3|1\n4|0\n", rows("select id, delete_status from notification"));
		assertEquals("circulardelete.php?imei=" + IMEI + "&c_id=3\n", received());
		// Asking circular.php again confirms that the list no longer holds the deleted circular.
		String listed = new Json_Response1().getResponse(Variables.main_url + "circular.php?imei=" + IMEI);
		assertFalse(listed, listed.contains("Meeting"));

		// Offline, OK on circular 4 only shows a toast. No row changes and nothing more is sent.
		offline();
		act = Robolectric.buildActivity(Notification_act.class, shadowOf(shadowOf(notifications).getNotification(4).contentIntent).getSavedIntent()).setup().get();
		act.findViewById(R.id.okbuttonnotification).performClick();
		assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
		assertEquals("3|1\n4|0\n", rows("select id, delete_status from notification"));
	}

	@Test
	public void everyKindOfPendingRowIsUploadedOnceAndMarked() throws Exception {
		DatabaseHelper dh = new DatabaseHelper(app);
		// Shared location columns for the tables below that spell longitude as longi.
		String at = "lat=23.03,longi=72.58,mcc_mnc_lac_cellId=404:5:1001:2001";
		dm.InsertData("attendance_store_table", row("attn_id=1,work_status=Field Work,remark=ok,attn_time=09:30:00,attn_date=2024-05-06,"
				+ "imei=" + IMEI + ",lat=23.03,lng=72.58,check_mcc_mnc_lac_cellId=404:5:1001:2001"), "id");
		// This row is already marked, so it must not be sent. Only one submitAttendance.php
		// request appears below.
		dm.InsertData("attendance_store_table", row("attn_id=2,delete_status=1"), "id");
		dm.InsertData("daily_report_store_table", row("t_mode=Bus,str_jrny=Naroda,end_jrny=Vastral,total_calls=8,ta_exp=40,da_exp=100,"
				+ "misc_exp=0,remark=ok,total_exp=140,daily_report_date=2024-05-06,time=19:00:00,imei=" + IMEI), "id");
		dh.InsertData("Root_Plan", row("date=2024-05-07,distributor=D1,beat=Vastral,Total_call=12,Total_cell_value=5000,status=Planned,"
				+ "DCode=D1,LCode=103,c_date=2024-05-06"), "Root_plan_id");
		dm.InsertData("customer_store_table", row(at + ",imei=" + IMEI + ",d_code=D1,l_code=101,c_name=Om Mobile,contact_name=Om,c_mob=9876543210,"
				+ "create_date=2024-05-06,create_time=11:00:00,pin=380009,e_mail=om@example.com,outlettype=Retail,tin=T1,mobid=1,"
				+ "cust_avg=2000,imagename=om.jpg,adres_str=CG Road,swipe=Yes,currentac=No,bankid=2"), "retailer_id");
		dm.InsertData("track_internet_cancel", row("date=2024-05-06,time=08:00:00"), "id");
		dm.InsertData("temp_sale_store_table", row(at + ",sale_id=S1,d_name=D1,l_name=101,c_name=R5001,p_name=P1,p_qty=2,p_value=200,"
				+ "create_date=2024-05-06,order_id=O1,tim=12:00:00,productive=Yes,basevalue=100,override=0,imagename=s.jpg,scheme=none"), "id");
		dh.InsertData("pop", row("gift=Cap,gift_id=G1,quantity=1,Customer=R5001,orderId=O1"), "pop_id");
		dh.InsertData("Daily_Sales_Report", row("daily_totel_call=8,daily_total_prod=5,daily_total_pri=1000,daily_total_sec=2000,imei=" + IMEI
				+ ",time=19:30:00,remark=ok,current_date=2024-05-06,latitude=23.03,longitude=72.58,mcc_mnc_lac_cellId=404:5:1001:2001"), "dsr_id");
		dm.InsertData("location", row("imei=" + IMEI + ",current_date=2024-05-06,current_time=10:20:00,value=404:5:1001:2001,v_code=1"), "id");

		Intent started = shadowOf(Robolectric.buildActivity(Home.class).setup().get()).getNextStartedService();
		run(started);
		// One request per pending row, in the order the service walks the tables. The location row
		// goes first, and submitSalesSummary.php appears twice.
		assertEquals("[get_location.php, submitAttendance.php, checkInternet.php, submitExpense.php, submitmtp.php, submitRetailer.php,"
				+ " submitSalesSummary.php, submitSales.php, submitRetailerGifts.php, submitSalesSummary.php]", scripts().toString());
		// Six lines: two attendance rows, one of them marked before the run, and one row each from
		// the other four tables.
		assertEquals("1\n1\n1\n1\n1\n1\n", rows("select delete_status from attendance_store_table union all select delete_status from"
				+ " daily_report_store_table union all select delete_status from customer_store_table union all select delete_status from"
				+ " temp_sale_store_table union all select delete_status from track_internet_cancel"));
		// Root_Plan, pop and Daily_Sales_Report were written through DatabaseHelper, so they are
		// read with helperRows.
		assertEquals("1\n1\n1\n", helperRows("select delete_status from Root_Plan union all select delete_status from pop"
				+ " union all select delete_status from Daily_Sales_Report"));
		// Location rows are deleted after upload rather than marked.
		assertEquals("", rows("select * from location"));

		String sent = received();
		// A second run sends nothing more, so each pending row is uploaded exactly once.
		run(started);
		assertEquals(sent, received());
	}

}
