package Helpers;

import android.content.Context;

import com.valderen.vodafonegujrat.ConnectionDetector;

public class CheckConnectivity {

	/**
	 * True when the active network is connected, by way of ConnectionDetector.
	 */
	public static boolean checkNow(Context context) {
		return new ConnectionDetector(context).isConnectingToInternet();
	}

}
