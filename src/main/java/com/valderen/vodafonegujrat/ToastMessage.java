package com.valderen.vodafonegujrat;

import android.content.Context;
import android.widget.Toast;

/**
 * One shared helper for short toasts.
 */
public class ToastMessage {

	private static ToastMessage instance;
	private Context context;

	public static ToastMessage getInstance(Context context) {
		if (instance == null) {
			instance = new ToastMessage();
		}
		// The application context is kept, so the static instance holds no activity alive.
		instance.context = context.getApplicationContext();
		return instance;
	}

	public void showSmallMessage(String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

}
