package com.valderen.vodafonegujrat;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Validation {

	private static String now(String pattern) {
		// A new format on each call, in the default locale and time zone, because SimpleDateFormat
		// is not thread-safe.
		return new SimpleDateFormat(pattern).format(new Date());
	}

	/** Today as yyyy-MM-dd. */
	public static String getDate() {
		return now("yyyy-MM-dd");
	}

	/** The time of day as HH:mm:ss. */
	public static String getTime() {
		return now("HH:mm:ss");
	}

	/** A key for the attendance row: the moment it was taken. */
	public static String getDate_deleteRecord() {
		// This has second resolution, so two rows taken in the same second get the same key.
		return now("yyyyMMddHHmmss");
	}

	public static String getCode() {
		// These are 15 digits down to the millisecond, so two calls in the same millisecond
		// repeat.
		return now("yyMMddHHmmssSSS");
	}

	/** A DatePicker's zero-based month, day and year as yyyy-MM-dd. */
	public static String dateFormat(int month, int day, int year) {
		// The month is zero-based, hence the +1, while the day is used as given.
		return String.format("%04d-%02d-%02d", year, month + 1, day);
	}

	/** "mcc:mnc:lac:cid" of the serving GSM cell. */
	public static String getMcc_mnc_lac_cellId(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		GsmCellLocation cellLocation = (GsmCellLocation) telephonyManager.getCellLocation();
		String networkOperator = telephonyManager.getNetworkOperator();
		// The operator is the MCC's 3 digits, then the MNC: "40405" gives 404 and 5, with leading
		// zeros dropped. An empty operator or a non-GSM cell throws.
		int mcc = Integer.parseInt(networkOperator.substring(0, 3));
		int mnc = Integer.parseInt(networkOperator.substring(3));
		return mcc + ":" + mnc + ":" + cellLocation.getLac() + ":" + cellLocation.getCid();
	}

}
