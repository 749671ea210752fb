package com.valderen.vodafonegujrat;

import android.content.Context;
import android.database.Cursor;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;

public class Util {

	Context context;

	public Util(Context context) {
		this.context = context;
	}

	public String imei() {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// getDeviceId needs READ_PHONE_STATE.
		return telephonyManager.getDeviceId();
	}

	/**
	 * Days from today to the date in check_status (the last row); 1 means attendance was
	 * submitted today. 0 when there is no row or no readable date.
	 */
	public int getdiff() {
		String dat = null;
		Cursor cursor = new DataManipulate(context).check_status_date();
		if (cursor.moveToLast()) {
			// The date is read from the attn_status column.
			dat = cursor.getString(cursor.getColumnIndex("attn_status"));
		}
		cursor.close();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		try {
			// Rounded, so an hour's clock shift still gives whole days: one day ahead is 86400000
			// ms, which gives 1.
			long ms = format.parse(dat).getTime() - format.parse(Validation.getDate()).getTime();
			return (int) Math.round(ms / 86400000.0);
		} catch (Exception e) {
			// A missing or unparsable date makes parse throw, so the result is 0.
			return 0;
		}
	}

}
