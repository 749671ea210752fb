/*
 * Opens Viewdsr from Home and sets a date through its picker. It checks that a date with a report
 * fills six text fields, that a date without one toasts and empties them, and that the offline
 * path only toasts.
 */
package com.valderen.vodafonegujrat;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ViewdsrTest extends AppTest {

	Viewdsr dsr;

	/**
	 * Each field adds a leading bar, so six empty fields read as six bars.
	 */
	String shown() {
		StringBuilder text = new StringBuilder();
		for (int id : new int[] { R.id.viewdsr_delar_edit, R.id.viewdsr_location_edit, R.id.viewdsr_daily_total_call_edit,
				R.id.viewdsr_daily_total_prod_edit, R.id.viewdsr_totalvalue_edit, R.id.viewdsr_remark_edit }) {
			text.append("|").append(((TextView) dsr.findViewById(id)).getText());
		}
		return text.toString();
	}

	@Test
	public void aPickedDatesReportComesFromTheServerWhenOnline() {
		dsr = fromHome(Viewdsr.class);
		dsr.findViewById(R.id.viewdsr_date_edit).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePickerDialog months count from zero, so 4 is May and the field shows 2024-05-11.
		picker.updateDate(2024, 4, 11);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("2024-05-11", ((TextView) dsr.findViewById(R.id.viewdsr_date_edit)).getText().toString());

		dsr.findViewById(R.id.viewdsr_btn).performClick();
		assertEquals("|Shree Distributors|Maninagar|9|4|8200|Two shops closed", shown());

		((TextView) dsr.findViewById(R.id.viewdsr_date_edit)).setText("2024-05-12");
		dsr.findViewById(R.id.viewdsr_btn).performClick();
		assertEquals(" record not found ", ShadowToast.getTextOfLatestToast());
		assertEquals("||||||", shown());

		// The date is still 2024-05-12; offline, the click is expected to show the connection
		// toast.
		offline();
		dsr.findViewById(R.id.viewdsr_btn).performClick();
		assertEquals("No Internet Connection Availabel", ShadowToast.getTextOfLatestToast());
	}

}
