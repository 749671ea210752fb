/*
 * Arms the app's alarms from schedule times read through DataManipulate. setDynamicAlarm compares
 * now with today's start and end times: inside that window it arms an AlarmReceiver broadcast at
 * the next stored delay time, before the window it arms one at the start time, and after the
 * window it cancels. Unless an exception stops it first, it then arms a midnight logout broadcast
 * and enables ReadyReciever. cancelAlarm only reaches an alarm armed by the same instance.
 */
package Helpers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.util.Log;

import com.valderen.vodafonegujrat.AlarmReceiver;
import com.valderen.vodafonegujrat.DataManipulate;
import com.valderen.vodafonegujrat.LogoutReciever;
import com.valderen.vodafonegujrat.ReadyReciever;
import com.valderen.vodafonegujrat.Validation;

import java.util.Calendar;

public class Track {

	/**
	 * These two fields are set only when setDynamicAlarm arms an AlarmReceiver alarm. cancelAlarm
	 * uses both, and both stay null on a fresh instance.
	 */
	PendingIntent mAlarmIntent;
	AlarmManager alarmManager;
	public static final String ONE_TIME = "onetime";
	Context mcontext;
	DataManipulate dm;

	public Track(Context context) {
		mcontext = context;
		dm = new DataManipulate(mcontext);
	}

	public void setAlm() {
	

	   	Calendar calendar = Calendar.getInstance();
	   	Calendar.getInstance();
	   	
		// Calendar is lenient by default, so hour 24 of today rolls over to 00:00:00 of the next
		// day.
		calendar.set(Calendar.HOUR_OF_DAY, 24);
		calendar.set(Calendar.MINUTE, 00);
		calendar.set(Calendar.SECOND, 00);
		calendar.set(Calendar.MILLISECOND, 000);

	Intent myIntent = new Intent(mcontext, LogoutReciever.class);
	PendingIntent pendingIntent = PendingIntent.getBroadcast(mcontext, 0, myIntent, 0);
	// This local variable shadows the alarmManager field, so cancelAlarm never cancels the logout
	// alarm. RTC does not wake the device; the broadcast is delivered once the device is next
	// awake.
	AlarmManager alarmManager = (AlarmManager) mcontext.getSystemService(mcontext.ALARM_SERVICE);
	alarmManager.set(AlarmManager.RTC, calendar.getTimeInMillis(), pendingIntent);
	System.out.println("kitnibaar");
	   	}

	public void setDynamicAlarm() {
		try {
			Calendar calendar = Calendar.getInstance();
			Calendar calendarend = Calendar.getInstance();
			Calendar calendarcurrent = Calendar.getInstance();

			Validation.getTime();

			String starttime = dm.checkStarttime();
			String endtime = dm.checkEndtime();

			// Start and end times must be H:M:S text. A missing part or non-numeric text throws,
			// and the catch below then skips everything after that point, the midnight logout
			// included.
			String[] startParts = starttime.split(":");
			Log.d("s1A", "s1A" + starttime);

			/** Setting the calender according to the Schedule Start Time **/

			calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(startParts[0]));
			calendar.set(Calendar.MINUTE, Integer.parseInt(startParts[1]));
			calendar.set(Calendar.SECOND, Integer.parseInt(startParts[2]));
			calendar.set(Calendar.MILLISECOND, 000);

			/** Setting the calender according to the Schedule End Time **/

			String[] endParts = endtime.split(":");
			Log.d("s1A", "s1A" + starttime);

			calendarend.set(Calendar.HOUR_OF_DAY, Integer.parseInt(endParts[0]));
			calendarend.set(Calendar.MINUTE, Integer.parseInt(endParts[1]));
			calendarend.set(Calendar.SECOND, Integer.parseInt(endParts[2]));
			calendarend.set(Calendar.MILLISECOND, 000);


			long crrnt =  calendarcurrent.getTimeInMillis();
			long startt = calendar.getTimeInMillis();
			long  endt = calendarend.getTimeInMillis();
			long setAlrm;
			
		// The window is inclusive at both ends and uses today's date for both bounds. For example,
		// start 09:00:00, end 18:00:00 and now 10:30 picks this branch.
		if (startt <= crrnt && crrnt <=  endt) {

			Cursor minicursor = dm.getTrackTimeDelay();

			if (minicursor != null) {
				if (minicursor.moveToFirst()) {

					// Rows are read in cursor order, and every visited row gets UpdateStatus
					// before its time is checked. With rows 09:00:00, 10:00:00 and 11:00:00 at
					// 10:30, all three ids are updated and the alarm is set for 11:00:00, the
					// first row not earlier than now.
					do {
						String timeText = minicursor.getString(minicursor.getColumnIndex("t1"));
						int id = minicursor.getInt(minicursor.getColumnIndex("id"));
						String[] time1 = timeText.trim().split(":");
						Log.d("s1A", "s1A" + starttime);

						/** Setting the calender according to the Report Time Delay **/

						calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time1[0]));
						calendar.set(Calendar.MINUTE, Integer.parseInt(time1[1]));
						calendar.set(Calendar.SECOND, Integer.parseInt(time1[2]));
						calendar.set(Calendar.MILLISECOND, 000);

						Long setTime = calendar.getTimeInMillis();

						/** Updating the status of alarm time in Database **/

						dm.UpdateStatus(id);

						if (crrnt <= setTime) {

							Intent launchIntent = new Intent(mcontext, AlarmReceiver.class);
							launchIntent.putExtra(ONE_TIME, Boolean.TRUE);
							// Request code 0 and the same target make each call reuse one
							// PendingIntent, so arming again replaces the earlier AlarmReceiver
							// alarm instead of adding a second one.
							mAlarmIntent = PendingIntent.getBroadcast(mcontext, 0, launchIntent, 0);

							Log.d("Action Call", "Call Action");
							calendar.setTimeInMillis(setTime);
							Log.d("MakeAlarmPlugin", "action called 1" + calendar);
							alarmManager = (AlarmManager) mcontext.getSystemService(mcontext.ALARM_SERVICE);
						alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), mAlarmIntent);

							break;
						}
					} while (minicursor.moveToNext());
				}
				minicursor.close();
			}
		}
		// Before today's start time, the alarm is set for the start time itself and status row id
		// 1 is marked.
		if (crrnt < startt) {

			Intent launchIntent = new Intent(mcontext, AlarmReceiver.class);
			launchIntent.putExtra(ONE_TIME, Boolean.TRUE);
			mAlarmIntent = PendingIntent.getBroadcast(mcontext, 0, launchIntent, 0);

			Log.d("Action Call", "Call Action");
			calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(startParts[0]));
			calendar.set(Calendar.MINUTE, Integer.parseInt(startParts[1]));
			calendar.set(Calendar.SECOND, Integer.parseInt(startParts[2]));
			calendar.set(Calendar.MILLISECOND, 000);
			Log.d("MakeAlarmPlugin", "action called 1" + calendar);
			setAlrm = calendar.getTimeInMillis();
			alarmManager = (AlarmManager) mcontext.getSystemService(mcontext.ALARM_SERVICE);
			alarmManager.set(AlarmManager.RTC_WAKEUP, setAlrm, mAlarmIntent);
			int startid=1;

			/** Updating the status of alarm time in Database **/

			dm.UpdateStatus(startid);

		}
		if (crrnt > endt) {
			cancelAlarm(mcontext);
		}
		
		
		// Schedules the midnight logout alarm and enables the ready receiver
		setAlm();
		ComponentName receiver = new ComponentName(mcontext, ReadyReciever.class);
		PackageManager pm = mcontext.getPackageManager();

		 pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

		

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/********* METHOD TO CANCEL THE ALARM **************/

	public void cancelAlarm(Context context) {
		if (alarmManager != null) {
			alarmManager.cancel(mAlarmIntent);
		}

		ComponentName receiver = new ComponentName(context, ReadyReciever.class);
		PackageManager pm = context.getPackageManager();

		pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
		
	
	}

}
