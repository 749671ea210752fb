/*
 * On each broadcast, acts only when the current hour and minute equal midnight. It then resets
 * status to 0 in trcking_time_master, reschedules the tracking alarm through Track, and writes
 * today's date into constants_tracking. At any other minute it only prints a log line.
 */
package com.valderen.vodafonegujrat;

import Helpers.Track;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class LogoutReciever extends BroadcastReceiver{
	DataManipulate dm;
	SimpleDateFormat sdf;

	@Override
	public void onReceive(Context context, Intent intent) {
		
		 dm=new DataManipulate(context);	
		 sdf=new SimpleDateFormat("yyyy-MM-dd");
		 Calendar calendar =Calendar.getInstance();
		 Calendar now=Calendar.getInstance();
		 // The lenient Calendar rolls hour 24 over to hour 0 of the next day, so the check below
		 // matches only from 00:00:00 to 00:00:59.
		 calendar.set(Calendar.HOUR_OF_DAY, 24);
		 calendar.set(Calendar.MINUTE, 00);
		 calendar.set(Calendar.SECOND, 00);
		 if (now.get(Calendar.HOUR_OF_DAY)==calendar.get(Calendar.HOUR_OF_DAY)
					&& now.get(Calendar.MINUTE)==calendar.get(Calendar.MINUTE)){
			DataManipulate dm=new 
				 DataManipulate(context);
		 
		   ContentValues cv=new ContentValues();
		   
		    String crunt_date=Validation.getDate();
			String tdate_exist=dm.SelectConstantsTrack();
		    System.out.println("exist date"  + tdate_exist);
		    System.out.println("current date"  + crunt_date);
			
			try {		
				System.out.println(",insidetry");
					// The parsed dates are not kept; a parse failure only prints a trace and the
					// updates still run.
					sdf.parse(crunt_date);
					sdf.parse(tdate_exist);
				
			} catch (Exception e1) {
				e1.printStackTrace();
				try {
					System.out.println(",insideagaintry");
					sdf.parse("2014-1-1");
					
					
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			
			System.out.println(",checkcondition");
			// Cleared so the status value does not carry over into the later time update, which
			// reuses the same ContentValues.
			cv.clear();
			   cv.put("status", 0);
		    dm.UpdateDataStatus("trcking_time_master", cv);
		 Track track=new 
				 Track(context);
			
			track.setDynamicAlarm();
			
			System.out.println(",exact");
		System.out.println("finallly currntdate" + crunt_date);
		
		cv.clear();
		   cv.put("time", crunt_date);
		     dm.UpdateDataStatus("constants_tracking", cv);

		}
		
		System.out.println(",fnskjsklsdlvfjfjmvfgmmvmvmfvmfvmfgsj");

	}

}
