/*
 * Tests the daily expense report, the daily sales report with and without today's tour plan, and
 * the sales record totals. show() idles and then makes an activity current, and the small helpers
 * read, type, click and check the next started activity on that current screen. The validation
 * walks submit once per field and check which error appears in what order. Stored rows are read
 * back with rows() or helperRows(), and the shared PLACE tail holds the IMEI, remark, coordinates
 * and cell expected on each sales report row.
 */
package com.valderen.vodafonegujrat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import Helpers.Emp;
import Helpers.Employee;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class DailyReportsTest extends AppTest {

	/**
	 * The tail appended after the four numeric columns: IMEI, remark, latitude, longitude and cell
	 * string, ending in a newline.
	 */
	static final String PLACE = "|" + IMEI + "|Good day|23.03|72.58|404:5:1001:2001\n";
	static final String DSR = "select daily_totel_call, daily_total_prod, daily_total_pri, daily_total_sec, imei, remark,"
			+ " latitude, longitude, mcc_mnc_lac_cellId from Daily_Sales_Report";
	/**
	 * The activity all the helpers below act on; show() idles before swapping it, so startup work
	 * has finished.
	 */
	Activity screen;

	void show(Activity shown) {
		idle();
		screen = shown;
	}

	String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	void type(int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	String error(int id) {
		// Throws if the field has no error, so call it only where an error is expected.
		return ((EditText) screen.findViewById(id)).getError().toString();
	}

	void click(int id) {
		screen.findViewById(id).performClick();
		idle();
	}

	String next() {
		return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void theExpenseReportAsksForEachFieldAndStoresTheTotal() {
		DataManipulate dm = new DataManipulate(app);
		dm.InsertData("travelling_modes", row("id=1,travelling_mode_names=Bus"), null);
		dm.InsertData("travelling_modes", row("id=2,travelling_mode_names=Bike"), null);
		show(fromHome(Daily_Report.class));
		((Spinner) screen.findViewById(R.id.travelling_mode_spinner)).setSelection(1);
		int[] fields = { R.id.daily_start_jrny, R.id.daily_end_jrny, R.id.daily_totel_call_edit, R.id.daily_ta_edit,
				R.id.daily_da_edit, R.id.daily_miscellaneous_edit };
		String[] errors = { "Please Enter  Journey  Starting  Place.", "Please Enter  Journey  Ending  Place.",
				"Please Enter Total No. Of Calls", "Please Enter Your  T.A", "Please Enter Your  D.A",
				"Please Enter Your  Other Expenses." };
		String[] input = { "Ahmedabad", "Gandhinagar", "14", "100", "50", "25" };
		// Each submit reveals the error of the next empty field, and that field is filled before
		// the next pass.
		for (int i = 0; i < fields.length; i++) {
			click(R.id.daily_report_submitbtn);
			assertEquals(errors[i], error(fields[i]));
			type(fields[i], input[i]);
		}
		// The total is TA + DA + other expenses, 100 + 50 + 25 = 175; the call count is not added.
		assertEquals("175", text(R.id.daily_total));
		// The total is shown live, yet nothing is stored until a submit passes validation.
		assertEquals("", rows("select * from daily_report_store_table"));

		click(R.id.daily_report_submitbtn);
		assertEquals("Daily Expense Report Submitted.", ShadowToast.getTextOfLatestToast());
		assertEquals("2|Ahmedabad|Gandhinagar|14|100|50|25|175|" + IMEI + "\n", rows(
				"select t_mode, str_jrny, end_jrny, total_calls, ta_exp, da_exp, misc_exp, total_exp, imei from daily_report_store_table"));
		assertEquals(BtsDetails.class.getName(), next());
	}

	@Test
	public void withoutATourPlanTheSalesReportIsTakenByHand() {
		show(fromHome(DailySalesReportMTP.class));
		assertEquals("Please fill Tour Plan for Today", ShadowToast.getTextOfLatestToast());
		// Builds the manual report from the exact intent the tour-plan screen started, so its
		// extras carry over.
		show(Robolectric.buildActivity(Daily_Sales_Report.class, shadowOf(screen).getNextStartedActivity()).setup().get());
		type(R.id.total_calls_edit, "10");
		type(R.id.prod_calls_edit, "12");
		type(R.id.pri_calls_edit, "3000");
		type(R.id.sec_calls_edit, "4500");
		type(R.id.total_remarks_edit, "Good day");
		click(R.id.total_submitbtn);
		// 12 productive calls against 10 total calls is refused, and no row is written.
		assertEquals("Please fill Total Prod. Value less than or equal to Total Calls", ShadowToast.getTextOfLatestToast());
		assertEquals("", helperRows(DSR));

		type(R.id.prod_calls_edit, "7");
		// 5000000000 is above the int maximum of 2147483647, so the form refuses it, stores
		// nothing and keeps the typed calls.
		type(R.id.sec_calls_edit, "5000000000");
		click(R.id.total_submitbtn);
		assertEquals("Please Enter Whole Numbers, up to 2147483647.", ShadowToast.getTextOfLatestToast());
		assertEquals("|10", helperRows(DSR) + "|" + text(R.id.total_calls_edit));

		type(R.id.sec_calls_edit, "4500");
		click(R.id.total_submitbtn);
		assertEquals("Daily Sales Report Submitted.", ShadowToast.getTextOfLatestToast());
		assertEquals("10|7|3000|4500" + PLACE, helperRows(DSR));
		assertEquals(BtsDetails.class.getName(), next());
	}

	@Test
	public void withTodaysTourPlanTheSalesReportIsStoredAgainstIt() {
		// Both date arguments are today's date, so the tour-plan screen finds a plan for today and
		// does not redirect.
		new DatabaseHelper(app).dataInsert(new Emp(5000, 12, 1, "Om Traders", "Vastral", Validation.getDate(), "1", "2",
				"202", Validation.getDate(), ""));
		show(fromHome(DailySalesReportMTP.class));
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertEquals("Om Traders|Vastral", text(R.id.sec_sale_dealer_edit) + "|" + text(R.id.sec_sale_location_edit));
		click(R.id.dsr_report_submitbtn);
		assertEquals("Please fill daily total call", error(R.id.dsr_total_call_edit));
		type(R.id.dsr_total_call_edit, "10");
		click(R.id.dsr_report_submitbtn);
		assertEquals("Please fill total value", error(R.id.dsr_totalvalue_edit));
		type(R.id.dsr_totalvalue_edit, "4500");
		click(R.id.dsr_report_submitbtn);
		assertEquals("Please fill total prod. call value", error(R.id.dsr_total_prod_edit));
		assertEquals("", helperRows(DSR));

		type(R.id.dsr_total_prod_edit, "7");
		type(R.id.dsr_remark_edit, "Good day");
		type(R.id.dsr_totalvalue_edit, "5000000000");
		click(R.id.dsr_report_submitbtn);
		assertEquals("Please Enter Whole Numbers, up to 2147483647.", ShadowToast.getTextOfLatestToast());
		assertEquals("|10", helperRows(DSR) + "|" + text(R.id.dsr_total_call_edit));

		type(R.id.dsr_totalvalue_edit, "4500");
		click(R.id.dsr_report_submitbtn);
		assertEquals("insert successfull in mobile", ShadowToast.getTextOfLatestToast());
		// On this path the primary column is stored as 0, and the total value goes into the
		// secondary column.
		assertEquals("10|7|0|4500" + PLACE, helperRows(DSR));
	}

	@Test
	public void theSalesRecordCountsCallsProductiveCallsAndValue() {
		DatabaseHelper dh = new DatabaseHelper(app);
		dh.InsertData("Dealer", row("id=1,DealerName=Om Traders"), null);
		dh.AddEmployee(new Employee(11, "Prepaid SIM", "4", "400.0", 1, "R5001", "true", "100", "0"));
		dh.AddEmployee(new Employee(12, "Recharge 199", "2", "398.5", 1, "R5002", "true", "199.25", "0"));
		dh.AddEmployee(new Employee(0, "Non Productive", "0.0", "0.0", 1, "R5003", "false", "0", "0"));
		show(fromHome(DailySalesRecordActivity.class));
		// Every entry counts as a call (3), only those marked "true" count as productive (2), and
		// the value is 400.0 + 398.5 = 798.5.
		assertEquals("3|2|798.5", text(R.id.dailysalerecord_total_call_edit) + "|"
				+ text(R.id.dailysalerecord_total_prod_edit) + "|" + text(R.id.dailysalerecord_totalvalue_edit));
	}

	@Test
	public void theSalesReportTableIsInBothDatabases() {
		DataManipulate dm = new DataManipulate(app);
		dm.InsertData("Daily_Sales_Report", row("daily_totel_call=4,imei=" + IMEI), null);
		// The row was written through DataManipulate, so finding it shows that database also holds
		// Daily_Sales_Report.
		assertEquals(1, dm.check_data_record().getCount());
	}
}
