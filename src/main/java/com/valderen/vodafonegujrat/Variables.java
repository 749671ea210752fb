package com.valderen.vodafonegujrat;

import android.content.Context;

public class Variables {

	/** The company server's base address, ending in "/"; a setting, pointed at this machine. */
	public static String main_url = "http://127.0.0.1:8080/";

	public static int getApplicationVersionCode(Context context) {
		try {
			// This is 0, or "" for the name below, when the package info cannot be read.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			return 0;
		}
	}

	public static String getApplicationVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}

}
