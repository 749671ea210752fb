package com.valderen.vodafonegujrat;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain GET helper with no views, so any code may create it with new.
 */
public class Json_Response1 {

	/**
	 * Blocking GET returning the body with line breaks removed; "" on a non-200 status or an
	 * I/O error.
	 */
	public String getResponse(String url) {
		StringBuilder body = new StringBuilder();
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
				// readLine drops the line breaks, so the lines run together in the body.
				for (String line; (line = reader.readLine()) != null;) {
					body.append(line);
				}
				reader.close();
			} else {
				// A non-200 status is logged with its URL and gives "", the same as an I/O error.
				AlarmReceiver.SDlog("Failed to download " + url);
			}
			connection.disconnect();
		} catch (Exception e) {
			SDCard_Location.SD(e);
		}
		return body.toString();
	}

	public class getResponseTask extends AsyncTask<String, Integer, String> {
		@Override
		protected String doInBackground(String... params) {
			// The task's result is the body, fetched off the main thread.
			return getResponse(params[0]);
		}
	}

}
