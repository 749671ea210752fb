/*
 * Tests the BTS details screen. After each info-button click, idle() runs the queued work, and the
 * country table is flattened into "label=value" lines so one assertion covers every row. Online,
 * the expected rows change with the cell location set on the shadow TelephonyManager, and an
 * unknown cell gives a toast and an empty table. Offline, the dialog's negative answer is expected
 * to store the location locally, and back is expected to open Home.
 */
package com.valderen.vodafonegujrat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BtsDetailsTest extends AppTest {

	BtsDetails bts;

	/**
	 * Reads cell 0 and cell 1 of each TableRow, so any row with fewer than two TextView children
	 * would throw here; an empty table gives "".
	 */
	String table() {
		TableLayout table = (TableLayout) bts.findViewById(R.id.country_table);
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < table.getChildCount(); i++) {
			TableRow row = (TableRow) table.getChildAt(i);
			text.append(((TextView) row.getChildAt(0)).getText()).append("=")
					.append(((TextView) row.getChildAt(1)).getText()).append("\n");
		}
		return text.toString();
	}

	void info() {
		bts.findViewById(R.id.info_btn).performClick();
		idle();
	}

	@Test
	public void onlineInfoShowsTheServersCellSiteAndFalseForAnUnknownCell() throws Exception {
		bts = fromHome(BtsDetails.class);
		info();
		assertEquals("Circle=Gujarat\nSite=Navrangpura BTS\nTower=GJ-AHM-2001\n", table());
		// Only the start of the request is pinned: the location endpoint, then the IMEI, then at
		// least one more parameter after "&".
		assertEquals(true, received().startsWith("get_location.php?imei=" + IMEI + "&"));

		GsmCellLocation cell = new GsmCellLocation();
		cell.setLacAndCid(1003, 2003);
		shadowOf(app.getSystemService(TelephonyManager.class)).setCellLocation(cell);
		info();
		// Site is filled in but Tower is empty, which shows that a blank field still produces its
		// row.
		assertEquals("Circle=Gujarat\nSite=Vastral BTS\nTower=\n", table());

		// This LAC and CID pair is expected to match no cell site, so the server answers false.
		cell.setLacAndCid(9, 9);
		shadowOf(app.getSystemService(TelephonyManager.class)).setCellLocation(cell);
		info();
		assertEquals("Server Response False !", ShadowToast.getTextOfLatestToast());
		// The empty result shows the table was cleared, not left holding the previous site.
		assertEquals("", table());
	}

	@Test
	public void offlineNoKeepsOneLocationRowAndBackOpensHome() {
		bts = fromHome(BtsDetails.class);
		offline();
		// Two offline clicks, each answered with the negative button, still leave a single
		// location row in the check below.
		for (int i = 0; i < 2; i++) {
			info();
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			idle();
		}
		assertEquals(IMEI + "|404:5:1001:2001\n", rows("select imei, value from location"));
		assertEquals("Insert in local database", ShadowToast.getTextOfLatestToast());

		bts.onBackPressed();
		assertEquals(Home.class.getName(), shadowOf(bts).getNextStartedActivity().getComponent().getClassName());
	}

}
