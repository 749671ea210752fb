package com.valderen.vodafonegujrat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import Helpers.CheckStatusVo;

import android.location.LocationListener;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AttendanceTest extends AppTest {

	@Test
	public void submittingMarksTheDayDoneAndOpensBtsDetails() {
		DataManipulate dm = new DataManipulate(app);
		// Two statuses give the spinner a second entry; position 1 is stored as work_status 2.
		dm.InsertData("attn_status_table", row("id=1,attn_status=Present"), null);
		dm.InsertData("attn_status_table", row("id=2,attn_status=Half Day"), null);
		// A check_status row dated today, which getdiff must read as 1 after submitting.
		dm.insert_checkstatus(new CheckStatusVo(Validation.getDate()));
		Attendance attendance = fromHome(Attendance.class);
		// Lets the screen's queued work finish before the spinner is set.
		idle();
		((Spinner) attendance.findViewById(R.id.attn_workstatus_spin)).setSelection(1);
		idle();
		((EditText) attendance.findViewById(R.id.atten_remark_edit)).setText("On beat at Navrangpura");
		attendance.findViewById(R.id.attandance_submit_btn).performClick();
		idle();

		assertEquals("Attendance Submitted.", ShadowToast.getTextOfLatestToast());
		assertEquals("2|On beat at Navrangpura|" + Validation.getDate() + "|" + IMEI + "|23.03|72.58|404:5:1001:2001\n",
				rows("select work_status, remark, attn_date, imei, lat, lng, check_mcc_mnc_lac_cellId from attendance_store_table"));
		assertEquals(1, new Util(app).getdiff());
		assertEquals(BtsDetails.class.getName(), shadowOf(attendance).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void leavingTheScreenStopsItsLocationUpdates() {
		// Runs the full lifecycle; no listener from Attendance's inner classes may remain
		// registered.
		Robolectric.buildActivity(Attendance.class).setup().pause().stop().destroy();
		for (LocationListener listener : shadowOf(app.getSystemService(LocationManager.class)).getLocationUpdateListeners()) {
			assertNotEquals(Attendance.class, listener.getClass().getEnclosingClass());
		}
	}

}
