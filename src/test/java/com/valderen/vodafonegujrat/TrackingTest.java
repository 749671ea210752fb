/*
 * Checks the tracking chain against Robolectric's alarm shadow and the app database.
 * setDynamicAlarm, AlarmReceiver and ReadyReciever arm the next slot, and LogoutReciever rearms
 * only near midnight and stamps the date. The is-online service stops itself, and FireTracking
 * removes only the points the server accepted. The @Before seeds a day window, so at any time of
 * day the next slot is 23:59:59 and the midnight alarm is 00:00:00.
 */
package com.valderen.vodafonegujrat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Helpers.Track;

import android.app.AlarmManager;
import android.content.ContentValues;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

public class TrackingTest extends AppTest {

	DataManipulate dm;

	/** A day window around any time of day, with a past slot and one at the window's end. */
	@Before
	public void trackingTimes() {
		dm = new DataManipulate(app);
		// The same two times are kept both through track and as t1 rows of startend_time, giving a
		// window from the first second of the day to the last.
		dm.track("00:00:00");
		dm.track("23:59:59");
		for (String t : new String[] { "00:00:00", "23:59:59" }) {
			ContentValues cv = new ContentValues();
			cv.put("t1", t);
			dm.InsertData("startend_time", cv, "id");
		}
	}

	/** Each scheduled alarm as "receiver@HH:mm:ss", in the order set. */
	List<String> alarms() {
		List<String> alarms = new ArrayList<>();
		for (ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
			Calendar at = Calendar.getInstance();
			at.setTimeInMillis(alarm.getTriggerAtMs());
			// The short class name keeps its leading dot because the receivers are in the app's
			// package; %tT prints the trigger in the default zone as HH:mm:ss.
			alarms.add(shadowOf(alarm.operation).getSavedIntent().getComponent().getShortClassName()
					+ String.format("@%tT", at));
		}
		return alarms;
	}

	@Test
	public void setDynamicAlarmArmsTheNextSlotAndMidnight() {
		new Track(app).setDynamicAlarm();
		assertTrue(alarms().toString(), alarms().contains(".AlarmReceiver@23:59:59"));
		assertTrue(alarms().contains(".LogoutReciever@00:00:00"));
	}

	@Test
	public void alarmStoresOnePointAndRearms() {
		new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class).putExtra(Track.ONE_TIME, true));
		assertEquals(Validation.getDate() + "|23.03|72.58|" + IMEI + "|404:5:1001:2001|0\n",
				rows("select track_date, lat, lng, imei, mcc_mnc_lac_cellId, delete_status from track_location"));
		assertTrue(alarms().contains(".AlarmReceiver@23:59:59"));
	}

	@Test
	public void bootRearms() {
		new ReadyReciever().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertTrue(alarms().contains(".AlarmReceiver@23:59:59"));
	}

	/** Sets the default zone to one in which it is now 30 seconds past the given hour. */
	static void clock(int hour) {
		long now = System.currentTimeMillis();
		// Local time is now plus the offset, so its time of day is now % day + hour h + 30 s - now
		// % day; for hour 12 that is 12:00:30, for 0 it is 00:00:30.
		TimeZone.setDefault(new SimpleTimeZone((int) (hour * 3600000L + 30000 - now % 86400000L), "clock"));
	}

	@Test
	public void midnightRearmsAndStampsTheDate() {
		TimeZone zone = TimeZone.getDefault();
		ContentValues cv = new ContentValues();
		cv.put("id", 1);
		cv.put("time", "2014-1-1");
		dm.InsertData("constants_tracking", cv, "id");
		try {
			clock(12);
			new LogoutReciever().onReceive(app, new Intent());
			assertFalse("outside 00:00 nothing happens", alarms().contains(".LogoutReciever@00:00:00"));
			// At 00:00:30 the receiver rearms the day's alarm and overwrites the stored 2014-1-1
			// with today's date.
			clock(0);
			new LogoutReciever().onReceive(app, new Intent());
			assertTrue(alarms().contains(".AlarmReceiver@23:59:59"));
			assertEquals(Validation.getDate() + "\n", rows("select time from constants_tracking"));
		} finally {
			// The default zone is process wide, so it is put back even when an assertion fails.
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void isOnlineServiceStopsWhenTheServerSaysTrue() {
		Robolectric.buildService(MyServicesForIsAppOnline.class).create().startCommand(0, 1);
		idle();
		assertEquals(MyServicesForIsAppOnline.class.getName(),
				shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void fireTrackingDeletesOnlyThePointsTheServerTook() throws Exception {
		CopyOfDataManipulate copy = new CopyOfDataManipulate(app);
		for (int i = 0; i < 11; i++) {
			String time = String.format("10:%02d:00", i);
			dm.track_location("2024-05-06", time, 23.03, 72.58, IMEI, "404:5:1001:2001");
			copy.track_location("2024-05-06", time, 23.03, 72.58, IMEI, "404:5:1001:2001");
		}
		String url = Variables.main_url;
		// With nothing reachable at this address the uploads fail, so all 11 points stay in each
		// store.
		Variables.main_url = "http://127.0.0.1:1/";
		dm.FireTracking();
		copy.FireTracking();
		assertEquals("11\n", rows("select count(*) from track_location"));
		assertEquals("11\n", rows(CopyOfDataManipulate.db1, "select count(*) from track_location"));
		Variables.main_url = url;
		dm.FireTracking();
		copy.FireTracking();
		assertEquals("10:10:00\n", rows("select track_time from track_location"));
		assertEquals("10:10:00\n", rows(CopyOfDataManipulate.db1, "select track_time from track_location"));
		// Each store sends ten points and keeps the eleventh, 10:10:00. Ten from each store makes
		// 20 atten_tracking.php records, counted as the pieces of the split minus one.
		assertEquals(20, received().split("atten_tracking.php").length - 1);
	}
}
