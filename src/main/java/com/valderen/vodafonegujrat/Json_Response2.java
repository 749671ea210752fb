/*
 * Provides a blocking HTTP GET helper and an AsyncTask that runs it off the main thread while a
 * progress bar is shown. getResponse returns the body of a 200 reply, or "" on any other status or
 * on error. The task shows waitBar before the request and hides it afterwards, with a toast when
 * networkStatus is false. networkStatus is shared between the worker and UI threads and reset on
 * each call. onCreate must run first so that waitBar is set.
 */
package com.valderen.vodafonegujrat;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class Json_Response2 extends Activity {
	ProgressBar waitBar;
	boolean networkStatus = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.response);
		waitBar = (ProgressBar) findViewById(R.id.waitProgressBar);

	}

	/**
	 * Lines are appended without their line breaks, so a body of "a" and "b" on two lines comes
	 * back as "ab".
	 */
	public String getResponse(String url) {
		String response = "";
		StringBuilder stringBuilder = new StringBuilder();
		// A new client is created per call and its connection manager is shut down in the finally
		// block.
		HttpClient client = new DefaultHttpClient();
		HttpGet httpGet = new HttpGet(url);
		networkStatus = true;

		try {
			HttpResponse httpResponse = client.execute(httpGet);
			StatusLine statusLine = httpResponse.getStatusLine();
			int statusCode = statusLine.getStatusCode();
			if (statusCode == HttpStatus.SC_OK) {
				HttpEntity entity = httpResponse.getEntity();
				InputStream inputStream = entity.getContent();

				BufferedReader reader = new BufferedReader(
						new InputStreamReader(inputStream));
				String line;
				while ((line = reader.readLine()) != null) {
					stringBuilder.append(line);
				}
			} else {
				// A non-200 status is logged and yields an empty string.
				Log.e("JSON", "Failed to download file");
				AlarmReceiver.SDlog("Failed to download file");
			}
		} catch (ClientProtocolException e) {
			// Only a protocol error flags bad network; a plain IOException leaves networkStatus
			// true.
			networkStatus = false;
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			client.getConnectionManager().shutdown();
		}
		response = stringBuilder.toString();
		return response;

	}

	public class getResponseTask extends AsyncTask<String, Integer, String> {
		@Override
		protected void onPreExecute() {
			waitBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected String doInBackground(String... params) {
			return getResponse(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// networkStatus is read only after doInBackground has finished setting it.
			if (networkStatus == false) {
				Toast.makeText(getApplicationContext(),
						" bad internet connection", Toast.LENGTH_LONG).show();
			}

			waitBar.setVisibility(View.GONE);

		}
	}

}
