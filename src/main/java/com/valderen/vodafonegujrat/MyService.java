/*
 * Runs the app's background sync and notification work each time the service is started. After a
 * connectivity check, runnables posted to the main thread call the sync helpers in a fixed order
 * and, if a sync file exists on external storage, upload it as a multipart POST. When the server
 * replies "Y", every exported table is marked and the file is deleted. A second runnable shows a
 * notification for each stored notification row, then fetches the server's notification list and
 * stores ids not yet saved locally. The runnables share the handler, the data helpers and the cv
 * instance.
 */
package com.valderen.vodafonegujrat;

import Helpers.CheckConnectivity;
import Helpers.GetSyncData;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.StatFs;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class MyService extends Service
{
	/**
	 * Handed out by onBind, so a client in the same process can cast the binder to LocalBinder and
	 * reach this instance through getService.
	 */
	private final LocalBinder mBinder = new LocalBinder();
	private static final String TAG = "Service";
	/**
	 * Supplies the imei that is appended as a query parameter to every server URL built here.
	 */
	protected Util u;
	protected Handler handler;
	GetSyncData syncdata;
	protected Toast mToast;
	DataManipulate dm;
	ConnectionDetector cd;
	DatabaseHelper dbhelper;
	Notification.Builder builder;
	private NotificationManager mNotificationManager;
	public static final int NOTIFICATION_ID = 1;

	/**
	 * A single ContentValues owned by the service and reused by the upload result handler, which
	 * clears it before filling it.
	 */
	ContentValues cv;

	public class LocalBinder extends Binder
	{
		public MyService getService()
		{
			return MyService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent)
	{

		return mBinder;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate()
	{

		super.onCreate();
		Log.v(TAG, "onCreate");
		// Service.onCreate runs on the main thread, so this Handler is bound to the main looper
		// and every runnable posted through it runs there, which is also where the AsyncTasks are
		// started.
		handler = new Handler();
		u = new Util(this);
		cv = new ContentValues();
		dm = new DataManipulate(this);
		dbhelper = new DatabaseHelper(this);
		syncdata = new GetSyncData(MyService.this);
		cd = new ConnectionDetector(this);
		// Created once with empty text so later code can just call setText and show on the same
		// toast.
		mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
	}

	@Override
	public void onDestroy()
	{
		Log.v(TAG, "onDestroy");
		mToast = null;
		super.onDestroy();
	}

	/**
	 * uploadPendingData runs first. If it throws because there is no connection,
	 * showNotifications is skipped, since one catch covers both calls. START_NOT_STICKY means
	 * the system does not restart the service after killing it.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		Log.v(TAG, "onStartCommand");
		try
		{
			uploadPendingData();
			showNotifications();
		}
		catch (MyServiceException e)
		{
			e.printStackTrace();
			Log.v(TAG + " doSomething", "msg" + e);
		}
		return START_NOT_STICKY;
	}

	public void showNotifications() throws MyServiceException
	{
		// Throwing before anything is posted means no notification work is queued when there is no
		// connection.
		boolean isNetConnect = cd.isConnectingToInternet();
		if (!isNetConnect)
		{

			throw new MyServiceException(
					"No Internet connection available to sync.");
		}

		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				Log.v(TAG, "showNotifications() called m in");
				try
				{

					String url = Variables.main_url + "circular.php?imei="
							+ u.imei();
					Cursor getnotify = null;
					// A count of zero skips the local loop, but the server fetch below still runs.
					int getnotifycount = dm.getNotification()
							.getCount();
					if (getnotifycount > 0)
					{
						getnotify = dm.getNotification();
						String msg = null;
						if (getnotify != null && getnotify.moveToFirst())
						{
							do
							{
								msg = getnotify.getString(getnotify
										.getColumnIndex("msg"));
								String getid = getnotify.getString(getnotify
										.getColumnIndex("id"));
								Log.w("send notify", msg);
								// Rows with a null id are skipped. A non-numeric id makes parseInt
								// in sendNotification throw, which the catch below takes, so the
								// remaining rows and the server fetch are skipped too.
								if (getid != null)
									sendNotification(msg, getid);
							}
							while (getnotify.moveToNext());
						}
					}

					// Runs only after local rows are shown, so rows inserted by this fetch appear
					// as notifications on a later start.
					new AsyncNotify().execute(url);
				}
				catch (Exception e)
				{
					Log.e("notification exception", "err" + e);
				}
			}

		});

		Log.w(TAG, "showNotifications() called");
	}

	/**
	 * The row id, parsed as an int, is used as the notification id, so posting a second message
	 * with the same id replaces the first.
	 */
	public void sendNotification(String msg, String getid)
	{
		mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		int icon = R.drawable.report;
		int getidInt = Integer.parseInt(getid);
		CharSequence tickerText = "Alert";
		long when = System.currentTimeMillis();
		// Casting keeps only the low 32 bits of the millisecond clock; the value serves as the
		// PendingIntent request code, so each call gets its own PendingIntent.
		int requestID = (int) System.currentTimeMillis();

		Notification notification = new Notification(icon, tickerText, when);
		Context context = getApplicationContext();
		CharSequence contentTitle = "Alert";
		Intent notificationIntent = new Intent(this, Notification_act.class);
		notificationIntent.putExtra("data", msg);
		notificationIntent.putExtra("dataid", getid);
		// Ensure that each Intent is different so PendingIntent is not reused
		notificationIntent.setAction("myString" + requestID);
		PendingIntent contentIntent = PendingIntent.getActivity(this,
				requestID, notificationIntent, 0);
		notificationIntent.setData(Uri.parse("mystring" + requestID));
		notification.setLatestEventInfo(context, contentTitle, msg,
				contentIntent);
		// Ongoing keeps the notification from being swiped away, auto-cancel removes it once
		// tapped, and lights are turned off.
		notification.flags |= Notification.FLAG_ONGOING_EVENT;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.flags &= ~Notification.FLAG_SHOW_LIGHTS;

		mNotificationManager.notify(getidInt, notification);

	}

	/**
	 * Downloads the server's notification list and inserts each item whose id is not yet stored
	 * locally.
	 */
	class AsyncNotify extends AsyncTask<String, String, String>
	{

		String getid = "0";
		/**
		 * Holds the id of the server item being processed; exist is reset to "false" for each item
		 * before the local scan.
		 */
		String getidserver = "0";
		String exist = "false";

		@Override
		protected String doInBackground(String... params)
		{
			Log.w("notification thread", "enter in");
			// The returned text is the content of the last item, or this default when none arrive;
			// onPostExecute ignores it.
			String notification = "No New Notification";
			JSONParser jParser = null;

			try
			{
				jParser = new JSONParser();

				JSONObject json = jParser.getJSONFromUrl(params[0]);

				if (json != null)
				{
					try
					{

						JSONArray search = json.getJSONArray("result");
						for (int i = 0; i < search.length(); i++)
						{
							JSONObject item = search.getJSONObject(i);
							getidserver = item.getString("id");
							notification = item.getString("content");
							
							exist = "false";

							// Each server item rescans every local row, so 5 server items and 20
							// local rows cost 100 string comparisons.
							int getnotifycount = dm
									.getNotificationtocheck().getCount();
							if (getnotifycount > 0)
							{
								Cursor getnotify = null;
								getnotify = dm
										.getNotificationtocheck();
								if (getnotify != null
										&& getnotify.moveToFirst())
								{
									do
									{
										String getid = getnotify
												.getString(getnotify
														.getColumnIndex("id"));
										// Ids are compared as strings, so "7" and "07" count as
										// different ids.
										if (getidserver.equals(getid))
										{
											exist = "true";
										}

									}
									while (getnotify.moveToNext());
								}
							}
							// insert in local-db
							if (exist.equals("false"))
							{

								// Its own values: the service's cv is also written on the main
								// thread while this runs.
								ContentValues cv = new ContentValues();
								cv.put("date", "2014-1-1");
								cv.put("msg", notification);
								cv.put("id", getidserver);
								dm.InsertData("notification", cv, "id");
							}
							
							Log.w("notification thread", "enter in notification="
									+ notification);
						}
					}
					catch (Exception e)
					{
						Log.e("get notify  error", "" + e);
					}

				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				Log.e("err", "" + e);
			}
			return notification;
		}

		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);

		}

	}

	public void uploadPendingData() throws MyServiceException
	{
		// On no connection nothing is posted and onStartCommand skips the notification step as
		// well.
		boolean isNetConnect = CheckConnectivity.checkNow(this);
		if (!isNetConnect)
		{

			throw new MyServiceException(
					"No Internet connection available to sync.");
		}

		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				Log.v(TAG, "uploadPendingData() called m in");
				try
				{

					StatFs stat = new StatFs(Environment
							.getExternalStorageDirectory().getPath());
					// Both factors are cast to long before multiplying so the byte count cannot
					// overflow int: 4096-byte blocks × 200 free blocks gives 819200 bytes, which
					// is 0 MB after the division below and triggers the toast.
					long bytesAvailable = (long) stat.getBlockSize()
							* (long) stat.getAvailableBlocks();
					long megAvailable = bytesAvailable / 1048576;
					Log.i("", "Available MB : " + megAvailable);
					// Integer division means any free space below 1048576 bytes counts as 0 MB,
					// and then no sync call or upload runs.
					if (megAvailable < 1)
					{
						mToast.setText("Please delete some internal memory");
						mToast.show();
					}
					else
					{

						// ADD all the function for Sync
						syncdata.getSyncFireTracking();
						// These calls run one after another on the main thread, before the sync
						// file is checked.
						syncdata.getUserLocationData();
						syncdata.checkout();
						syncdata.SubmitRemarks();
						
						syncdata.SubmitNewRetailers();
						syncdata.getSyncAttandance();
						syncdata.getSyncInternetTrack();
						syncdata.getSyncExpense();
						syncdata.getSyncTourPrograme();
						syncdata.getSyncCreateCustomer();
						syncdata.getSyncCallWiseReporting();
						syncdata.getDailyReport();

						try
						{
							File sdcard = Environment
									.getExternalStorageDirectory();

							// Get the text file
							File file = new File(sdcard, "/MpsrlmData/sync.txt");

							// Existence is checked again inside doInBackground before posting.
							if (file.exists())
							{

								Log.w("", "Enter to sync : ");
								// The upload runs in the background; onPostExecute is then
								// delivered to this thread.
								new PostDataAsyncTask().execute();

							}
						}
						catch (Exception e)
						{
							e.printStackTrace();
							Toast.makeText(getApplicationContext(),
									"Sync Exception" + e, Toast.LENGTH_LONG).show();
						}
					}

				}
				catch (Exception e)
				{
					Log.e("notification exception", "err" + e);
				}

			}

		});

		Log.w(TAG, "uploadPendingData() called");
	}

	/**
	 * Uploads the sync file off the main thread and, from the reply, decides whether local rows
	 * are marked as sent.
	 */
	public class PostDataAsyncTask extends AsyncTask<String, String, String>
	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			System.out.println("precalled______________________");
		}

		@Override
		protected String doInBackground(String... strings)
		{
			// Stays empty when the file is missing or postFile fails, which sends onPostExecute to
			// the branch that only deletes the file.
			String reply = "";
			try
			{
				File sdcard = Environment.getExternalStorageDirectory();

				// Get the text file
				File file = new File(sdcard, "/MpsrlmData/sync.txt");

				if (file.exists())
				{
					reply = postFile();
					System.out.println("postcalled______________________"
							+ reply);
				}
			}
			catch (NullPointerException e)
			{
				e.printStackTrace();

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return reply;
		}

		@Override
		protected void onPostExecute(String reply)
		{
			// An exact, case-sensitive match after postFile has trimmed the reply; reply is never
			// null because both paths start from an empty string.
			if (reply.equals("Y"))
			{
				Log.v(TAG, "Successfully upload");

				// delete_status is set to 1 in every exported table only after the server replies
				// "Y". The location table has no delete_status, so its rows are removed.
				cv.clear();
				cv.put("delete_status", 1);
				dm.UpdateDataStatus("track_location", cv);
				dm.UpdateDataStatus("track_internet_cancel", cv);
				dm.UpdateDataStatus("check_out", cv);
				dm.UpdateDataStatus("Remarks", cv);
				dm.UpdateDataStatus("New_Retailer", cv);
				dm.UpdateDataStatus("attendance_store_table", cv);
				dm.UpdateDataStatus("daily_report_store_table", cv);
				dm.UpdateDataStatus("customer_store_table", cv);
				dm.UpdateDataStatus("temp_sale_store_table", cv);
				dbhelper.UpdateDataStatus("Root_Plan", cv);
				dbhelper.UpdateDataStatus("pop", cv);
				dbhelper.UpdateDataStatus("Daily_Sales_Report", cv);
				dm.Alldelete("location");
				File sdcard = Environment.getExternalStorageDirectory();

				// Get the text file
				File file = new File(sdcard, "/MpsrlmData/sync.txt");
				// The file is removed only after every table has been updated.
				file.delete();

			}
			else
			{
				File sdcard = Environment.getExternalStorageDirectory();

				// Get the text file
				File file = new File(sdcard, "/MpsrlmData/sync.txt");
				// The file is deleted here without marking any row, so the rows keep their
				// previous delete_status.
				file.delete();
				Log.v(TAG, "response not y at  upload");
			}

		}

	}

	/**
	 * A checked exception used only to report a missing connection, which onStartCommand logs.
	 */
	class MyServiceException extends Exception
	{
		MyServiceException(String s)
		{
			super(s);
		}
	}

	/**
	 * Makes a blocking network call, so it is called only from doInBackground. Returns the trimmed
	 * response body, or an empty string when there is no entity or any exception occurs.
	 */
	private String postFile()
	{
		String responseStr = "";
		try
		{
			String textFile = Environment.getExternalStorageDirectory()
					+ File.separator + "MpsrlmData/sync.txt";
			Log.v(TAG, "textFile: " + textFile);

			// The server identifies the device by the imei query parameter.
			String postReceiverUrl = Variables.main_url + "sync.php?imei="
					+ u.imei();
			Log.v(TAG, "postURL: " + postReceiverUrl);

			HttpClient httpClient = new DefaultHttpClient();

			HttpPost httpPost = new HttpPost(postReceiverUrl);
			File file = new File(textFile);
			file.setReadable(true);
			file.setWritable(true);

			MultipartEntity reqEntity = new MultipartEntity(
					HttpMultipartMode.BROWSER_COMPATIBLE);

			FileBody fileBody = new FileBody(file, "text/plain");
			// The server receives the file under the form field name "syncfile" as text/plain.
			reqEntity.addPart("syncfile", fileBody);

			httpPost.setEntity(reqEntity);
			HttpResponse response = httpClient.execute(httpPost);
			HttpEntity resEntity = response.getEntity();

			if (resEntity != null)
			{
				// Trimming removes surrounding whitespace such as a trailing newline, which would
				// otherwise make the "Y" check fail.
				responseStr = EntityUtils.toString(resEntity).trim();
				Log.v("TAG", "Response: " + responseStr);

			}
		}
		catch (NullPointerException e)
		{
			e.printStackTrace();

		}
		catch (Exception e)
		{
			e.printStackTrace();

		}
		return responseStr;
	}
}
