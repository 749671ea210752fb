/*
 * Tests the dealer and dealer-person forms, the dealer spinner and dealer storage in both helper
 * classes. Master rows use ids unlike list positions, so a stored id proves it came from the
 * selected row. The static errors() helper drives a form field by field and collects each
 * validation error in turn. It leaves every field filled with a numbered value, so the final
 * stored row can be checked column by column. pickDate() sets date fields through the real picker
 * dialog.
 */
package com.valderen.vodafonegujrat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import Helpers.Dealer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * CreateDealer, NewDealerPerson and the dealer spinner, with the master rows that the missing
 * master download would have stored (ids unlike list positions, so a stored id shows as such).
 */
public class DealerFormsTest extends AppTest {

	@Before
	public void masterRows() {
		DataManipulate dm = new DataManipulate(app);
		dm.InsertData("ownership_type", row("id=4,ownership_type=Proprietor"), null);
		dm.InsertData("banks", row("id=7,bank_name=State Bank"), null);
		dm.InsertData("role_table", row("id=5,role=Salesman"), null);
		dm.InsertData("field_experience", row("id=6,filed_experience=2 years"), null);
		DatabaseHelper dh = new DatabaseHelper(app);
		dh.InsertData("Dealer", row("id=11,DealerName=Patel Traders"), null);
		dh.InsertData("Dealer", row("id=12,DealerName=Shah Agencies"), null);
	}

	/**
	 * Submits the form once for each field, with the fields before it filled and the rest empty,
	 * and gives the error each field got; then fills them all ("10", "11", ...).
	 */
	static String errors(Activity form, int submit, int... fields) {
		// Pass n fills the first n fields with "1" plus the index ("10", "11", …), clears the rest
		// and submits; with five fields that gives five submits.
		StringBuilder errors = new StringBuilder();
		for (int n = 0; n <= fields.length; n++) {
			for (int i = 0; i < fields.length; i++) {
				((EditText) form.findViewById(fields[i])).setText(i < n ? "1" + i : "");
			}
			// The last pass (n equal to the field count) only fills every field and does not
			// submit, leaving the form ready for a successful save.
			if (n < fields.length) {
				form.findViewById(submit).performClick();
				idle();
				// A field with no error appends "null", which makes a skipped check show up in the
				// expected string.
				errors.append(((EditText) form.findViewById(fields[n])).getError()).append("\n");
			}
		}
		return errors.toString();
	}

	@Test
	public void createDealerRefusesEmptyFieldsThenStoresTheDealer() {
		CreateDealer form = fromHome(CreateDealer.class);
		assertEquals("Please fill name\nPlease fill contact  details\nPlease fill pin\nPlease fill tin\nPlease fill average\n",
				errors(form, R.id.dealer_submit_btn, R.id.dealer_name, R.id.dealer_contact_no, R.id.dealer_pin,
						R.id.dealer_tin, R.id.dealer_avg));
		String none = "select count(*) from create_new_dealer";
		assertEquals(0, DatabaseUtils.longForQuery(new DatabaseHelper(app).getReadableDatabase(), none, null));

		((EditText) form.findViewById(R.id.dealer_firm_name)).setText("Patel Electricals");
		((EditText) form.findViewById(R.id.dealer_address)).setText("CG Road");
		((EditText) form.findViewById(R.id.dealer_account_no)).setText("004512");
		form.findViewById(R.id.dealer_submit_btn).performClick();
		assertEquals("Dealer Created Successfully", ShadowToast.getTextOfLatestToast());
		// The errors() fill puts "10" to "14" into name, contact, pin, tin and average; 4 and 7
		// are the ownership and bank master ids.
		assertEquals("Patel Electricals|10|11|4|CG Road|12|13|14|7|004512",
				DatabaseUtils.stringForQuery(new DatabaseHelper(app).getReadableDatabase(),
						"select firm_name||'|'||dealer_name||'|'||contact_number||'|'||outlet_type||'|'||address||'|'||pin"
								+ "||'|'||tin||'|'||average_purchase||'|'||bank_name||'|'||account_no from create_new_dealer", null));
		// A successful save clears the form.
		assertEquals("", ((EditText) form.findViewById(R.id.dealer_name)).getText().toString());
	}

	@Test
	public void newDealerPersonPicksDatesRefusesEmptyFieldsThenStoresThePerson() {
		NewDealerPerson form = fromHome(NewDealerPerson.class);
		assertEquals("Please fill  name\nPlease fill address\nPlease fill pin\nPlease fill email\nPlease fill dob\n"
				+ "Please fill doma\nPlease fill contact number\nPlease fill account no\nPlease fill pan\n",
				errors(form, R.id.dsp_submit_btn, R.id.dsp_name, R.id.dsp_address, R.id.dsp_pin, R.id.dsp_email,
						R.id.dsp_dob, R.id.dsp_doma, R.id.dsp_Contact_no, R.id.dsp_account_no, R.id.dsp_pan));
		assertEquals("", rows("select * from new_dealer_person"));

		// DatePickerDialog months are zero-based: 4 shows as May and 11 as December, and the field
		// is written as yyyy-MM-dd.
		pickDate(form, R.id.dsp_dob, 1990, 4, 17);
		pickDate(form, R.id.dsp_doma, 2015, 11, 1);
		assertEquals("1990-05-17", ((EditText) form.findViewById(R.id.dsp_dob)).getText().toString());
		assertEquals("2015-12-01", ((EditText) form.findViewById(R.id.dsp_doma)).getText().toString());
		form.findViewById(R.id.dsp_submit_btn).performClick();
		assertEquals("Submitted", ShadowToast.getTextOfLatestToast());
		// The picked dates replace the "14" and "15" that errors() typed; 5, 6 and 7 are the role,
		// experience and bank master ids.
		assertEquals("10|5|11|12|13|1990-05-17|2015-12-01|6|7|16|17|18\n",
				rows("select name, rolecode, address, pin, email, dob, doma, field_experiencecode, bank_code,"
						+ " contact_no, bank_account_no, Pan_no from new_dealer_person"));
	}

	static void pickDate(Activity form, int field, int year, int month, int day) {
		form.findViewById(field).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void manageDeptSpinnerListsTheDealers() {
		Spinner spinner = new Spinner(app);
		Utilities.ManageDeptSpinner(app, spinner);
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
			names.append(((TextView) spinner.getAdapter().getView(i, null, spinner)).getText()).append(";");
		}
		assertEquals("Patel Traders;Shah Agencies;", names.toString());
	}

	@Test
	public void salesDealersAreListedByName() {
		new DataManipulate(app).dealer_insert("D1", "Om Traders", "101", "Navrangpura", "1", "Sim Card");
		CopyOfDataManipulate copy = new CopyOfDataManipulate(app);
		copy.dealer_insert("D1", "Om Traders", "101", "Navrangpura", "1", "Sim Card");
		// Both DataManipulate and CopyOfDataManipulate must return the inserted dealer by its
		// dealer_name column.
		for (Cursor dealers : new Cursor[] { new DataManipulate(app).getAllDealers(), copy.getAllDealers() }) {
			dealers.moveToFirst();
			assertEquals("Om Traders", dealers.getString(dealers.getColumnIndex("dealer_name")));
		}
	}

	@Test
	public void newDealerPersonIsStoredWhenTheMasterTablesAreEmpty() {
		for (String table : new String[] { "role_table", "field_experience", "banks" }) {
			// Emptying the masters through the static db1 handle leaves the form's spinners with
			// nothing to select.
			DataManipulate.db1.delete(table, null, null);
		}
		NewDealerPerson form = fromHome(NewDealerPerson.class);
		// The returned errors are ignored; the call is only used to fill every field.
		errors(form, R.id.dsp_submit_btn, R.id.dsp_name, R.id.dsp_address, R.id.dsp_pin, R.id.dsp_email,
				R.id.dsp_dob, R.id.dsp_doma, R.id.dsp_Contact_no, R.id.dsp_account_no, R.id.dsp_pan);
		form.findViewById(R.id.dsp_submit_btn).performClick();
		assertEquals("Submitted", ShadowToast.getTextOfLatestToast());
		assertEquals("10\n", rows("select name from new_dealer_person"));
	}

	@Test
	public void dealersKeepTheirCodeAndDateAndTheDatabaseUpgrades() {
		DatabaseHelper dh = new DatabaseHelper(app);
		Dealer dealer = new Dealer(13, "Mehta Sales");
		dealer.setCode("D13");
		dealer.setcr_date("2024-01-05");
		dh.AddDealer(dealer);
		assertEquals("D13", dh.GetDealerCode(13));
		assertEquals("2024-01-05", dh.getDealerCreatedonDate());
		// Upgrading from 33 to 34 is expected to leave the Dealer table empty.
		dh.onUpgrade(dh.getWritableDatabase(), 33, 34);
		assertEquals("", helperRows("select * from Dealer"));
	}

}
