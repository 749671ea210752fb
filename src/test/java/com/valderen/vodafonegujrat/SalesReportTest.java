/*
 * Checks the sales reports reached from TotalDetailsReport: the day's summary figures, the
 * per-dealer customer list with its product drill-down, and the per-dealer SKU grid, each for
 * today and for a picked past date. sales() seeds two dealers and six sale lines, five dated today
 * and one dated PAST, and then opens the report from Home. open() picks a dealer in the report's
 * spinner and follows a button to its screen. shown() flattens any adapter view into text for
 * comparison.
 */
package com.valderen.vodafonegujrat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The reports over the day's saved sales, with two dealers and sales lines written as the sale
 * flow writes them (DataManipulate.temp_sale and jc_Report per line).
 */
public class SalesReportTest extends AppTest {

	/**
	 * A fixed past date whose only line is Shree Mobile's 4 SIM cards for 600, so every past-date
	 * check expects just that line.
	 */
	static final String PAST = "2024-01-15";
	TotalDetailsReport report;
	DataManipulate dm;

	@Before
	public void sales() {
		DatabaseHelper dh = new DatabaseHelper(app);
		for (String[] dealer : new String[][] { { "1", "Om Distributors" }, { "2", "Sai Traders" } }) {
			ContentValues cv = new ContentValues();
			cv.put("id", dealer[0]);
			cv.put("DealerName", dealer[1]);
			dh.InsertData("Dealer", cv, null);
		}
		dm = new DataManipulate(app);
		// Today's date as the app formats it, so these lines count as today's.
		String today = Validation.getDate();
		sale("2", "Shree Mobile", "O1", "P1", "Recharge 100", "2", "200", today, "true");
		sale("2", "Shree Mobile", "O1", "P2", "SIM card", "1", "150", today, "true");
		sale("2", "Jay Telecom", "O2", "P1", "Recharge 100", "1", "100", today, "true");
		sale("1", "Krishna Communication", "O3", "P3", "Data pack", "3", "300", today, "true");
		// A zero-value line marked not productive; it is the day's one non-productive visit.
		sale("1", "Mahadev Mobile", "O4", "P0", "No order", "0", "0", today, "false");
		sale("2", "Shree Mobile", "O5", "P2", "SIM card", "4", "600", PAST, "true");
		report = fromHome(TotalDetailsReport.class);
	}

	void sale(String dealer, String customer, String order, String productId, String product, String qty,
			String value, String date, String productive) {
		// The first argument joins order and product, so O1 and P1 give O1P1, which differs for
		// every line here. The line value is passed again further along the argument list.
		dm.temp_sale(order + productId, dealer, "C-" + customer, "Navrangpura", productId, qty, value, date, order,
				"10:00:00", customer, product, productive, value, "0", "23.03", "72.58", "404:5:1001:2001",
				order + ".jpg", "");
		dm.jc_Report(productId, product, qty, value, date, customer, order);
	}

	String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	String summary() {
		return text(report, R.id.totalsalevalue) + " sale, " + text(report, R.id.totel_sku) + " SKUs, "
				+ text(report, R.id.totalproductive) + " productive, " + text(report, R.id.nonproductive) + " non-productive";
	}

	/** Picks the date in the dialog that a tap on the date field opens. */
	static void pick(View dateField, int year, int month, int day) {
		dateField.performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(year, month, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** Opens the screen that a report button starts, with the dealer picked. */
	<T extends Activity> T open(Class<T> screen, String dealer, int button) {
		Spinner dealers = (Spinner) report.findViewById(R.id.summrydealer_spin);
		for (int i = 0; i < dealers.getCount(); i++) {
			// Spinner item ids are compared with the dealer id. There is no break, so the last
			// match wins, and if nothing matches the current selection stays.
			if (dealers.getItemIdAtPosition(i) == Long.parseLong(dealer)) {
				dealers.setSelection(i);
			}
		}
		// idle() lets the selection reach the report before the button reads it.
		idle();
		report.findViewById(button).performClick();
		Intent next = shadowOf(report).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	/** The rows an adapter view shows, each as its texts joined with "|". */
	static String shown(AdapterView<?> list) {
		StringBuilder rows = new StringBuilder();
		// Every child of a group row must be a TextView, or the cast throws. A row that is not a
		// group must itself be a TextView.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (row instanceof ViewGroup) {
				for (int j = 0; j < ((ViewGroup) row).getChildCount(); j++) {
					rows.append(j == 0 ? "" : "|").append(((TextView) ((ViewGroup) row).getChildAt(j)).getText());
				}
			} else {
				rows.append(((TextView) row).getText());
			}
			rows.append("\n");
		}
		return rows.toString();
	}

	@Test
	public void summaryShowsTodayAndThePickedDay() {
		// Today's lines sum to 200+150+100+300+0 = 750. Productive is 3 even though four lines are
		// productive, because Shree Mobile's two lines share order O1.
		assertEquals("750 sale, 3 SKUs, 3 productive, 1 non-productive", summary());
		// Month 0 is January, so this picks PAST.
		pick(report.findViewById(R.id.date_edittt), 2024, 0, 15);
		assertEquals(PAST, text(report, R.id.date_edittt));
		// The figures change only when the report button is pressed.
		report.findViewById(R.id.report).performClick();
		assertEquals("600 sale, 1 SKUs, 1 productive, 0 non-productive", summary());
	}

	@Test
	public void customersOfTheDealerTodayOpenTheirProducts() {
		Today_Saleing_Record customers = open(Today_Saleing_Record.class, "2", R.id.totalsale);
		AdapterView<?> list = (AdapterView<?>) customers.findViewById(R.id.list_selling);
		// Lists only dealer 2's customers with a line today, each once, although Shree Mobile has
		// two lines. Its PAST line adds nothing.
		assertEquals("Shree Mobile\nJay Telecom\n", shown(list));
		// Item 0 is Shree Mobile. A null view is enough for the click listener here.
		list.performItemClick(null, 0, 0);
		Intent next = shadowOf(customers).getNextStartedActivity();
		assertEquals(Today_Saling_Record1.class.getName(), next.getComponent().getClassName());
		Today_Saling_Record1 products = Robolectric.buildActivity(Today_Saling_Record1.class, next).setup().get();
		// Shows Shree Mobile's products today only; the PAST SIM card line is left out.
		assertEquals("Recharge 100|2|200\nSIM card|1|150\n",
				shown((AdapterView<?>) products.findViewById(R.id.grid_pooja)));
	}

	@Test
	public void skuReportTotalsTheDealersProductsTodayAndOnThePickedDay() {
		SkuReport sku = open(SkuReport.class, "2", R.id.sku_btn);
		AdapterView<?> grid = (AdapterView<?>) sku.findViewById(R.id.grid_sku);
		// Dealer 2's lines totalled per product: Recharge 100 is 2+1 = 3 for 200+100 = 300, and
		// SIM card is 1 for 150.
		assertEquals("Recharge 100|3|300\nSIM card|1|150\n", shown(grid));
		pick(sku.findViewById(R.id.date_editsku), 2024, 0, 15);
		sku.findViewById(R.id.reportsku).performClick();
		// On PAST only the one SIM card line exists.
		assertEquals("SIM card|4|600\n", shown((AdapterView<?>) sku.findViewById(R.id.grid_sku)));
	}

	@Test
	public void jcReportTotalsEachProductOfTheDay() {
		CopyOfDataManipulate copy = new CopyOfDataManipulate(app);
		// The copy writes the same PAST line through its own jc_Report.
		copy.jc_Report("P2", "SIM card", "4", "600", PAST, "Shree Mobile", "O5");
		// Both readers are checked on columns 1 to 3 of their first row; column 0 is skipped.
		for (Cursor c : new Cursor[] { dm.select_JC_Report1(PAST), copy.select_JC_Report1(PAST) }) {
			c.moveToFirst();
			assertEquals("SIM card|4|600", c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3));
		}
	}
}
