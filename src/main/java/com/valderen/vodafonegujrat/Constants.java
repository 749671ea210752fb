package com.valderen.vodafonegujrat;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Small settings and phone helpers shared by the beat, retailer and remark screens.
 */
public class Constants {

	private static final String PREFERENCES = "Constants";

	public static void setPrefrence(Context context, String key, String value) {
		// commit writes before it returns and blocks the caller until it is done.
		context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	/** The stored value, "" when the key was never set. */
	public static String getPrefrence(Context context, String key) {
		// A key set to "" cannot be told apart from a key that was never set.
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, "");
	}

	/** The address at a position, its lines joined with ", "; "" when none is found. */
	public static String showLocatonString(double lat, double lng, Context context) {
		StringBuilder text = new StringBuilder();
		try {
			// This call blocks, and at most one match is asked for.
			List<Address> addresses = new Geocoder(context).getFromLocation(lat, lng, 1);
			if (addresses != null && !addresses.isEmpty()) {
				Address address = addresses.get(0);
				// getMaxAddressLineIndex is -1 for an address with no lines, so the loop adds
				// nothing.
				for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
					text.append(i == 0 ? "" : ", ").append(address.getAddressLine(i));
				}
			}
		} catch (Exception e) {
			// On any failure, whatever was joined before it is returned.
			Log.e("Constants", e.toString());
		}
		return text.toString();
	}

	public static String getMcc_Mnc_Lac_CellId(Context context) {
		return Validation.getMcc_mnc_lac_cellId(context);
	}

	/** Switches mobile data through the connectivity service's hidden setMobileDataEnabled. */
	public static void DataConnectionOn(Context context, boolean on) {
		try {
			ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			// Reflection on a hidden field and method: where either is missing, the failure is
			// logged and nothing changes.
			Field field = manager.getClass().getDeclaredField("mService");
			field.setAccessible(true);
			Object service = field.get(manager);
			Method method = service.getClass().getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);
			method.setAccessible(true);
			method.invoke(service, on);
		} catch (Exception e) {
			Log.e("Constants", e.toString());
		}
	}

	/** Asks the system to turn GPS on (older Android versions honour this broadcast). */
	public static void turnGPSOn(Context context) {
		try {
			Intent intent = new Intent("android.location.GPS_ENABLED_CHANGE");
			intent.putExtra("enabled", true);
			context.sendBroadcast(intent);
		} catch (Exception e) {
			Log.e("Constants", e.toString());
		}
	}

}
