/*
 * Checks on each start whether the server reports this device as online and stops itself if it
 * does. onStartCommand keeps the start intent, checks connectivity and posts a runnable to the
 * main thread that runs an AsyncTask against isonline.php with the imei. The task returns "true"
 * when any item in the "result" array has response TRUE, and onPostExecute then stops the service
 * with the saved intent.
 */
package com.valderen.vodafonegujrat;

import Helpers.CheckConnectivity;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyServicesForIsAppOnline extends Service
{
	private final LocalBinder mBinder = new LocalBinder();
	private static final String TAG = "Service";
	protected Util u;
	protected Handler handler;
	protected Toast mToast;
	/**
	 * The intent from the latest start, kept so onPostExecute can pass it to stopService.
	 */
	private Intent stopintent;
	public class LocalBinder extends Binder
	{
		public MyServicesForIsAppOnline getService()
		{
			return MyServicesForIsAppOnline.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		// Returning null means a client that binds gets no binder.
		return null;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate()
	{

		super.onCreate();
		Log.v(TAG, "OnCreate");
		handler = new Handler();
		u = new Util(this);
		mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
	}

	@Override
	public void onDestroy()
	{
		Log.v(TAG, "onDestroy");
		mToast = null;
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		try
		{
			// Saved before HitUrl runs, because the async result handler needs it later.
			stopintent=intent;
			HitUrl();
		}
		catch (MyServiceException e)
		{
			e.printStackTrace();
			Log.v(TAG + " doSomething", "msg" + e);
		}
		return START_NOT_STICKY;
	}

	@SuppressWarnings("deprecation")
	public void HitUrl() throws MyServiceException
	{
		// With no connection nothing is queued and the service is left running.
		boolean isNetConnect = CheckConnectivity.checkNow(this);
		if (!isNetConnect)
		{

			throw new MyServiceException("No Internet connection available to sync.");
		}

		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				Log.v(TAG, "services called m in");
				try
				{
					String url = Variables.main_url + "isonline.php?imei=" + u.imei();
					System.out.println("response>>>>>>>>>>>>>>>>>>>>>." + url);
					new ForIsOnline().execute(url);
				}
				catch (Exception e)
				{
					Log.e("notification exception", "err" + e);
				}

			}

		});

	}

	class ForIsOnline extends AsyncTask<String, String, String>
	{

		@Override
		protected String doInBackground(String... params)
		{
			// Remains "false" on any network or JSON failure, so the service is not stopped.
			String deleted = "false";
			JSONParser jParser = null;
			try
			{
				jParser = new JSONParser();
				JSONObject json = jParser.getJSONFromUrl(params[0]);
				if (json != null)
				{
					JSONArray search = null;
					try
					{
						search = json.getJSONArray("result");
						System.out.println("array--------------" + search);
						if (search != null)
						{
							for (int i = 0; i < search.length(); i++)
							{
								JSONObject item = search.getJSONObject(i);
								String response = item.getString("response");

								// One TRUE item is enough; a later non-TRUE item does not reset
								// the flag.
								if (response.equalsIgnoreCase("TRUE"))
								{
									deleted = "true";
								}
							}
						}

					}
					catch (Exception e)
					{
						Log.e("json error", "" + e);
					}

				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				Log.e("err", "" + e);
			}
			return deleted;
		}

		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);
			System.out.println("response" + result);
			if (result.equalsIgnoreCase("true"))
			{
				// stopService with an intent for this class stops the service no matter how many
				// times it was started.
				stopService(stopintent);
				System.out.println("services stop");
			}

		}
	}

	class MyServiceException extends Exception
	{
		MyServiceException(String s)
		{
			super(s);
		}
	}

}
