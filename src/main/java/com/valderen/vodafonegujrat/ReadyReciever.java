/*
 * On device boot, resets "status" to 0 in trcking_time_master through DataManipulate. It then has
 * Track cancel its alarm and set a new one. Any other broadcast action is ignored.
 */
package com.valderen.vodafonegujrat;

import Helpers.Track;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

public class ReadyReciever extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)){
			DataManipulate dm = new DataManipulate(context);
			ContentValues cv = new ContentValues();
			cv.put("status", 0);
			dm.UpdateDataStatus("trcking_time_master", cv);
			Track mgr=new Track(context);
			mgr.cancelAlarm(context);
			mgr.setDynamicAlarm();
			}
	}

}
