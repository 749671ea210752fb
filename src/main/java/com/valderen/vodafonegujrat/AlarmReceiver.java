package com.valderen.vodafonegujrat;

import Helpers.Track;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;

/**
 * Fired by the tracking alarm that Track arms: stores one tracking point and arms the next slot.
 */
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			GPSTracker gps = new GPSTracker(context);
			new DataManipulate(context).track_location(Validation.getDate(), Validation.getTime(),
					gps.getLatitude(), gps.getLongitude(), new Util(context).imei(),
					Validation.getMcc_mnc_lac_cellId(context));
		} catch (Exception e) {
			SDCard_Location.SD(e);
		}
		new Track(context).setDynamicAlarm();
	}

	/** Appends a dated line to MpsrlmData/log.txt on external storage; never throws. */
	public static void SDlog(String text) {
		try {
			File folder = new File(Environment.getExternalStorageDirectory(), "MpsrlmData");
			folder.mkdirs();
			FileWriter writer = new FileWriter(new File(folder, "log.txt"), true);
			writer.write(Validation.getDate() + " " + Validation.getTime() + " " + text + "\n");
			writer.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
