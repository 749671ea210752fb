/*
 * Opens GeoFance_Activity, Backup_Restore and CreatePlumber through fromHome and checks their
 * buttons, bound fields and option menus, without submitting any form.
 */
package com.valderen.vodafonegujrat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;

/** The screens that nothing but Home starts and that do little of their own. */
public class SmallScreensTest extends AppTest {

	@Test
	public void geoFenceOkOpensHomeAndCancelClosesIt() {
		GeoFance_Activity geo = fromHome(GeoFance_Activity.class);
		geo.findViewById(R.id.okbuttonnotification).performClick();
		assertEquals(Home.class.getName(), shadowOf(geo).getNextStartedActivity().getComponent().getClassName());
		// OK starts Home but leaves this screen open; only Cancel finishes it, so the isFinishing
		// checks depend on clicking OK first.
		assertFalse(geo.isFinishing());
		geo.findViewById(R.id.cancelbuttonnotification).performClick();
		assertTrue(geo.isFinishing());
	}

	@Test
	public void backupRestoreAndCreatePlumberOpenWithTheirLayoutsAndMenus() {
		Backup_Restore backup = fromHome(Backup_Restore.class);
		Menu menu = new RoboMenu(backup);
		// The menu callback returns true yet adds no items, so the menu stays empty.
		assertTrue(backup.onCreateOptionsMenu(menu));
		assertEquals(0, menu.size());

		CreatePlumber plumber = fromHome(CreatePlumber.class);
		// Each of the six plumber fields must have been bound during setup; the test only checks
		// that they are bound, not what they hold.
		assertNotNull(plumber.plumber_name);
		assertNotNull(plumber.plumber_pin);
		assertNotNull(plumber.plumber_email);
		assertNotNull(plumber.plumber_dob);
		assertNotNull(plumber.plumber_doma);
		assertNotNull(plumber.plumber_submit);
		assertTrue(plumber.onCreateOptionsMenu(new RoboMenu(plumber)));
	}

}
