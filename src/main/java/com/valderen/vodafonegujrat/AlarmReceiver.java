package com.valderen.vodafonegujrat;

import Helpers.SyncDataFille;
import Helpers.Track;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Fired by the tracking alarm that Track arms: stores one tracking point, starts MyService to upload
 * it and arms the next slot.
 */
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// A failed fix or cell lookup is only logged, so the upload and the next alarm below still
		// run.
		try {
			GPSTracker gps = new GPSTracker(context);
			// Without a fix, GPSTracker gives 0 for both coordinates, so such a point is stored at
			// 0,0.
			new DataManipulate(context).track_location(Validation.getDate(), Validation.getTime(),
					gps.getLatitude(), gps.getLongitude(), new Util(context).imei(),
					Validation.getMcc_mnc_lac_cellId(context));
		} catch (Exception e) {
			SDCard_Location.SD(e);
		}
		// This runs even when storing the point failed.
		context.startService(new Intent(context, MyService.class));
		new Track(context).setDynamicAlarm();
	}

	/** Appends a dated line to MpsrlmData/log.txt on external storage; never throws. */
	public static void SDlog(String text) {
		SyncDataFille.append("log.txt", Validation.getDate() + " " + Validation.getTime() + " " + text + "\n");
	}

}
