/*
 * Drives the Root_Plan screen, opened from Home, to plan a day's visit. The test picks a status, a
 * distributor and a beat from spinners and a date from a dialog, types the calls and the sale
 * value, and presses OK. masters() seeds two attendance statuses, two dealers and three beats
 * before each test. constants() optionally adds the flag row that sets extended mode and the least
 * number of days ahead. Results are checked through toasts, field errors and Root_Plan rows, and
 * one test reopens a day from the preview grid.
 */
package com.valderen.vodafonegujrat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RootPlanTest extends AppTest {

	DataManipulate dm;
	Root_Plan plan;

	@Before
	public void masters() {
		dm = new DataManipulate(app);
		DatabaseHelper dh = new DatabaseHelper(app);
		// The tests rely on spinner positions following insertion order. Status position 1 is
		// Office Work (id 2), and distributor position 1 is Om Traders (id 2).
		dm.InsertData("attn_status_table", row("id=1,attn_status=Market Visit"), null);
		dm.InsertData("attn_status_table", row("id=2,attn_status=Office Work"), null);
		dh.InsertData("Dealer", row("id=1,DealerName=Shree Distributors"), null);
		dh.InsertData("Dealer", row("id=2,DealerName=Om Traders"), null);
		// Beats hang off dealers through dis_id. Om Traders (2) has Maninagar and Vastral, so its
		// beat spinner holds two entries.
		dm.InsertData("location_data_insert_sale_table", row("l_code=101,l_name=Navrangpura,dis_id=1"), null);
		dm.InsertData("location_data_insert_sale_table", row("l_code=201,l_name=Maninagar,dis_id=2"), null);
		dm.InsertData("location_data_insert_sale_table", row("l_code=202,l_name=Vastral,dis_id=2"), null);
	}

	void constants(int extended, int bufferDays) {
		// Writes a single flag row with id 1. mtpextended 1 disables typing the sale value, and
		// buffurdays is the least number of days ahead a date must be. Tests that skip this call
		// have no flag row.
		dm.InsertData("constants_flag", row("id=1,mtpextended=" + extended + ",buffurdays=" + bufferDays), null);
	}

	void open() {
		plan = fromHome(Root_Plan.class);
		idle();
	}

	void select(int spinner, int position) {
		((Spinner) plan.findViewById(spinner)).setSelection(position);
		// idle() runs the posted selection callback before anything reads views that depend on the
		// selection, such as the beat spinner.
		idle();
	}

	EditText field(int id) {
		return (EditText) plan.findViewById(id);
	}

	static Calendar after(int days) {
		Calendar day = Calendar.getInstance();
		// Calendar.add rolls the month and year over, so 40 days from any date lands on the right
		// calendar day.
		day.add(Calendar.DATE, days);
		return day;
	}

	static String day(int fromToday) {
		// Uses the same pattern the date field shows, so results compare as plain text.
		return new SimpleDateFormat("yyyy-MM-dd").format(after(fromToday).getTime());
	}

	/** Picks today plus the given days in the date dialog; gives that date as the field shows it. */
	String pickDate(int fromToday) {
		field(R.id.mtp_date_edit).performClick();
		Calendar day = after(fromToday);
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// updateDate takes a zero-based month, which is exactly what Calendar.MONTH holds.
		dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// The return value is computed here rather than read from the field, so callers can
		// compare it with what the screen did.
		return day(fromToday);
	}

	void ok(String calls, String value) {
		field(R.id.mtp_total_call_edt).setText(calls);
		field(R.id.mtp_total_sale_value_edit).setText(value);
		plan.findViewById(R.id.mtp_ok).performClick();
		idle();
	}

	/** Plans Om Traders' beat Vastral with Office Work. */
	void planDay(int fromToday, String calls, String value) {
		select(R.id.mtp_status_spin, 1);
		select(R.id.mtp_distributor_spin, 1);
		select(R.id.mtp_beat_spin, 1);
		pickDate(fromToday);
		ok(calls, value);
	}

	@Test
	public void aNewDayIsStoredWithItsDistributorsAndBeatsCodes() {
		// Two buffer days make today+2 the earliest date the screen accepts.
		constants(0, 2);
		open();
		select(R.id.mtp_distributor_spin, 1);
		Spinner beats = (Spinner) plan.findViewById(R.id.mtp_beat_spin);
		// After Om Traders is picked, only its two beats are offered.
		assertEquals(2, beats.getCount());
		assertEquals("Vastral", beats.getItemAtPosition(1));
		planDay(2, "12", "5000");
		assertEquals("MTP RECORD INSERTED", ShadowToast.getTextOfLatestToast());
		// The columns are the id, the picked date, status id 2 (Office Work), the dealer and beat
		// names, dealer code 2, beat code 202, and the typed numbers.
		assertEquals("1|" + day(2) + "|2|Om Traders|Vastral|2|202|12|5000\n", helperRows(
				"select Root_plan_id, date, status, distributor, beat, DCode, LCode, Total_call, Total_cell_value from Root_Plan"));
		// After an insert, the date field moves one day on, from today+2 to today+3.
		assertEquals(day(3), field(R.id.mtp_date_edit).getText().toString());
	}

	@Test
	public void anEmptyFieldOrARepeatedDateIsRefused() {
		// With no flag row, the checks run in the order date, total call, total sale value. Each
		// empty field stops the save and sets an error on that field.
		open();
		ok("", "");
		assertEquals("Please fill date", field(R.id.mtp_date_edit).getError().toString());
		String date = pickDate(0);
		ok("", "");
		assertEquals("Please fill total call", field(R.id.mtp_total_call_edt).getError().toString());
		ok("5", "");
		assertEquals("Please fill total sale value", field(R.id.mtp_total_sale_value_edit).getError().toString());
		// None of the refused attempts wrote a row.
		assertEquals("", helperRows("select * from Root_Plan"));

		ok("5", "100");
		// The insert moved the date field on, so the same date is typed back to trigger the repeat
		// check.
		field(R.id.mtp_date_edit).setText(date);
		ok("6", "200");
		assertEquals("You are  repeating on this date", ShadowToast.getTextOfLatestToast());
		// Only the first save exists; the repeat with 6 calls was not stored.
		assertEquals(date + "|5\n", helperRows("select date, Total_call from Root_Plan"));
	}

	@Test
	public void theBufferDaysCountAcrossMonthEnds() {
		constants(0, 40);
		open();
		// 39 days ahead is one short of the 40-day buffer, so a toast appears and the field is
		// cleared.
		pickDate(39);
		assertEquals("Plz select proper date at least after 40 days", ShadowToast.getTextOfLatestToast());
		assertEquals("", field(R.id.mtp_date_edit).getText().toString());
		// Exactly 40 days ahead is accepted and shown. Any 40-day span crosses a month end, so
		// comparing day numbers within a month alone could not give this result.
		assertEquals(pickDate(40), field(R.id.mtp_date_edit).getText().toString());
	}

	@Test
	public void thePreviewReopensADayAndOkUpdatesIt() {
		open();
		planDay(0, "8", "3000");
		planDay(1, "12", "5000");
		// Next opens the preview listing every stored day.
		plan.findViewById(R.id.mtp_Next).performClick();
		Root_Plan_Preview preview = Robolectric.buildActivity(Root_Plan_Preview.class,
				shadowOf(plan).getNextStartedActivity()).setup().get();
		idle();
		GridView grid = (GridView) preview.findViewById(R.id.grid_root_plan_preview);
		// The grid has two rows, one per planned day; row 1 is tomorrow's.
		assertEquals(2, grid.getCount());
		View row = grid.getAdapter().getView(1, null, grid);
		assertEquals(day(1) + " Om Traders Vastral 12", ((TextView) row.findViewById(R.id.mtp_sn)).getText() + " "
				+ ((TextView) row.findViewById(R.id.mtp_dis)).getText() + " " + ((TextView) row.findViewById(R.id.mtp_beat)).getText()
				+ " " + ((TextView) row.findViewById(R.id.mtp_totelcalls)).getText());

		// Clicking a row starts Root_Plan again with that day's values. They fill the fields and
		// select the matching spinner entries.
		grid.performItemClick(row, 1, grid.getItemIdAtPosition(1));
		Intent reopen = shadowOf(preview).getNextStartedActivity();
		plan = Robolectric.buildActivity(Root_Plan.class, reopen).setup().get();
		idle();
		assertEquals(day(1), field(R.id.mtp_date_edit).getText().toString());
		assertEquals("12", field(R.id.mtp_total_call_edt).getText().toString());
		assertEquals("5000", field(R.id.mtp_total_sale_value_edit).getText().toString());
		assertEquals("Om Traders", ((Spinner) plan.findViewById(R.id.mtp_distributor_spin)).getSelectedItem());
		assertEquals("Vastral", ((Spinner) plan.findViewById(R.id.mtp_beat_spin)).getSelectedItem());

		// With a reopened day, OK updates that row in place instead of inserting, then moves the
		// date to the following day.
		ok("15", "6000");
		assertEquals("MTP RECORD UPDATED", ShadowToast.getTextOfLatestToast());
		// The next OK stores a new row for today+2, because the field has moved on.
		ok("9", "700");
		assertEquals("MTP RECORD INSERTED", ShadowToast.getTextOfLatestToast());
		// Row 2 keeps its id but now has 15 calls, and row 3 is new.
		assertEquals("1|" + day(0) + "|2|Vastral|202|8\n2|" + day(1) + "|2|Vastral|202|15\n3|" + day(2) + "|2|Vastral|202|9\n",
				helperRows("select Root_plan_id, date, status, beat, LCode, Total_call from Root_Plan"));
	}

	@Test
	public void aTypedDateThatDoesNotParseStaysAsTyped() {
		open();
		// Types a date that is not in yyyy-MM-dd form.
		field(R.id.mtp_date_edit).setText("11/05/2024");
		ok("7", "300");
		// Text that does not parse as yyyy-MM-dd is left as typed, rather than being replaced by
		// the next day as a parsed date is after a save.
		assertEquals("11/05/2024", field(R.id.mtp_date_edit).getText().toString());
	}

	@Test
	public void extendedModeSumsTheCategoryValuesIntoTheSaleValue() {
		// Extended mode with no buffer days, so today is accepted.
		constants(1, 0);
		dm.InsertData("category", row("id=1,catname=Prepaid"), null);
		dm.InsertData("category", row("id=2,catname=Postpaid"), null);
		open();
		assertFalse(field(R.id.mtp_total_sale_value_edit).isEnabled());
		plan.findViewById(R.id.mtp_extention).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The dialog lays out three children per category: category i has its name at 3*i and its
		// value at 3*i+1. So Prepaid's value is child 1, Postpaid's name is child 3, and
		// Postpaid's value is child 4.
		LinearLayout rows = (LinearLayout) dialog.findViewById(R.id.mtpextend_main);
		assertEquals("Postpaid", ((EditText) rows.getChildAt(3)).getText().toString());
		((EditText) rows.getChildAt(1)).setText("100");
		((EditText) rows.getChildAt(4)).setText("250");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// The positive button sums the values, 100 + 250 = 350, and writes the total into the
		// disabled sale value field.
		assertEquals("350", field(R.id.mtp_total_sale_value_edit).getText().toString());

		pickDate(0);
		field(R.id.mtp_total_call_edt).setText("4");
		plan.findViewById(R.id.mtp_ok).performClick();
		// The category column stores id|value pairs, each followed by a comma, giving 1|100,2|250,
		// next to the 350 total. The row is written synchronously by the click, with no idle
		// needed.
		assertEquals("350|1|100,2|250,\n", helperRows("select Total_cell_value, category from Root_Plan"));
	}

	@Test
	public void locationAndCategoryMastersAreStoredAndRead() {
		// DataManipulate lists locations by the distributor argument ("3") and maps each name to
		// its code (301).
		dm.location_insert(301, "Bopal", "3", "D3", "BT301", "2024-05-06");
		assertEquals("[{Bopal=301}]", dm.getAllLocation("3").toString());
		// The DatabaseHelper reader returns the same created-on date, even though the row was
		// written through DataManipulate.
		assertEquals("BT301|2024-05-06|2024-05-06", dm.getBeatCode("301") + "|" + dm.getFatchLocationCreatedonDate()
				+ "|" + new DatabaseHelper(app).getFatchLocationCreatedonDate());
		dm.InsertData("category", row("id=5,catname=Pipes"), null);
		assertEquals("[{Pipes=5}]", dm.getAllCategory().toString());
		// CopyOfDataManipulate behaves differently: its getAllLocation is keyed by the code
		// argument (D3) and maps the name to the beat code BT301.
		CopyOfDataManipulate copy = new CopyOfDataManipulate(app);
		copy.location_insert(301, "Bopal", "3", "D3", "BT301", "2024-05-06");
		assertEquals("[{Bopal=BT301}]", copy.getAllLocation("D3").toString());
		assertEquals("BT301|2024-05-06", copy.getBeatCode("301") + "|" + copy.getFatchLocationCreatedonDate());
		// check_location matches on "3" and check_location_name on "301", and each finds the one
		// stored row.
		assertEquals(1, copy.check_location("3").getCount());
		assertEquals(1, copy.check_location_name("301").getCount());
	}
}
