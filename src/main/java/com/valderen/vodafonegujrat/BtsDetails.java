/*
 * Looks up details for the current cell and shows them in a two-column table. A press on the sync
 * button collects the date, time, app version code and a cell identifier, then requests
 * get_location.php with them. If the first result entry answers TRUE, LoadDataFromServer parses
 * that same response into the heaher_str and body_array fields, and setalldat turns them into
 * table rows. Without a connection, a dialog offers either to switch mobile data on through
 * turnData or to store the collected values as a row in the local "location" table.
 */
package com.valderen.vodafonegujrat;

import Helpers.GetSyncData;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BtsDetails extends Activity {

	TextView font;
	ContentValues cv;
	Util u;
	Context context;
	Cursor cur;
	DataManipulate dm;
	LinearLayout ll;
	DatabaseHelper dbhelper;
	Button dailysales, root_plan, att, cre, sale_record, sec_new, today_saleing,callwisesec,sync;
	String cell_id = "";
	int crtstatusdiff;
	ConnectionDetector cd;
	/**
	 * body_array holds one value per entry of heaher_str, matched by position; doInBackground
	 * fills it and setalldat reads it.
	 */
	String v_code = "",body_array[];
	String heaher_str[];
	private AdView adView;
	/**
	 * The click handler assigns json and only then starts LoadDataFromServer, which parses this
	 * same object, so the task always sees the response fetched by that press.
	 */
	JSONObject json;
	ProgressBar waitBar;
	String login_response = "";
	GetSyncData syncdata;
	TableLayout country_table;
	String currentDate = "";
	String currenttime = "";
	public static final String MyPREFERENCES = "MyPrefs";
	private static String MY_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, because Android rejects feature
		// requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.bts_details);
		context = this;

		sync = (Button) findViewById(R.id.info_btn);
		country_table = (TableLayout) findViewById(R.id.country_table);
		waitBar = (ProgressBar) findViewById(R.id.waitProgressBar);
		dm = new DataManipulate(getBaseContext());
		dbhelper = new DatabaseHelper(getBaseContext());
		u = new Util(getApplicationContext());
		cd = new ConnectionDetector(context);
		syncdata = new GetSyncData(getApplicationContext());

		crtstatusdiff = u.getdiff();
		// The cursor is fetched once here and kept, and onResume walks it again from the first
		// row.
		cur = dm.getAllbtnStatus();
		cv = new ContentValues();

		// Taken together, the three tests admit only the value 1: zero is excluded, and 1 is the
		// only other value in the range 0 to 1.
		if (crtstatusdiff != 0 && crtstatusdiff <= 1 && crtstatusdiff >= 0) {
			if (cur != null && cur.moveToFirst()) {
				do {

					cur.getInt(cur
							.getColumnIndex("salessummry"));
				} while (cur.moveToNext());
			}
		}


		sync.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {				
				
				int version_code = Variables
						.getApplicationVersionCode(getBaseContext());
				v_code = String.valueOf(version_code);
				// Each press rebuilds the table from scratch; without this, rows from an earlier
				// sync would stay above the new ones.
				country_table.removeAllViews();
				// If one of these calls throws, the fields keep their earlier values (empty
				// strings on the first press), and those are what get sent or stored.
				try {
					currentDate = Validation.getDate();
					currenttime = Validation.getTime();
					cell_id = Validation.getMcc_mnc_lac_cellId(context);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (cd.isConnectingToInternet() == true) {
					
				
	 			// Only spaces are escaped, so "a b" is sent as "a%20b" while every other character
	 			// goes into the URL unchanged.
	 			String url = Variables.main_url+ "get_location.php?"
						+"imei="+u.imei().replace(" ", "%20")
						+"&date=" + currentDate.replace(" ", "%20")
						+"&time=" + currenttime.replace(" ", "%20")
						+"&v_code="+v_code.replace(" ", "%20")
						+"&cell_id="+cell_id.replace(" ", "%20");

				try {
					JSONParser jParser = new JSONParser();
					json = jParser.getJSONFromUrl(url);
					// A null response skips all handling, so the user sees no message.
					if (json != null) {
						JSONArray search;
						try {
							search = json.getJSONArray("result");
							// Only result[0] is checked; an empty "result" array makes
							// getJSONObject(0) throw, which ends in the "No Record Found On
							// Server" toast.
							for (int i = 0; i < 1; i++) {
								JSONObject br = search.getJSONObject(i);
								login_response = br.getString("response");


								// The comparison trims and ignores case, so " True " also counts
								// as success.
								if (login_response.trim().equalsIgnoreCase("TRUE")) {
									// An AsyncTask instance can execute only once, so each
									// successful press creates a new one.
									new LoadDataFromServer()
											.execute();
							} else {

										Toast.makeText(context,
												"Server Response False !",
												Toast.LENGTH_LONG).show();
									}
								}

							

						} catch (JSONException e) {
							// This branch also covers a response with no "result" array, or a
							// first entry with no "response" key.
							Toast.makeText(context,
									"No Record Found On Server", Toast.LENGTH_LONG)
									.show();
							e.printStackTrace();
						}

					}

					

				} catch (Exception e1) {
					e1.printStackTrace();

				}
				}  else {

					// set the message to display
					AlertDialog.Builder adb = new AlertDialog.Builder(
							BtsDetails.this);
					adb.setMessage("Please Open Internet Connection");
					adb.setIcon(android.R.drawable.btn_star_big_off);

					// "Yes" tries to switch mobile data on; the user then has to press sync again.
					adb.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface arg0,
										int arg1) {
									try {
										turnData(true);

									} catch (Exception e) {
										e.printStackTrace();
									}

								}

							});
					adb.setNegativeButton("no",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface arg0,
										int arg1) {

									// store the location locally while offline
									dm.Alldelete("location");
									cv.clear();
									cv.put("imei", u.imei());
							                  cv.put("current_date", currentDate);
							                  cv.put("current_time", currenttime);
					                   		  cv.put("value", cell_id);
					                   		  cv.put("v_code",v_code);
					                   			
					                   	 // InsertData gives the new row id, or -1 on failure.
					                   	 long l  =dm.InsertData("location", cv, "id");
					                      if(l>0)
					                      {
					                    	  Toast.makeText(context, "Insert in local database",Toast.LENGTH_SHORT).show();
					                      }
					                      else
					                      {
					                    	  Toast.makeText(context, "localy insert fail ",Toast.LENGTH_SHORT).show();
					                      }
									}
							});
					adb.show();

				}
				
				
			}
		});
		
	}

	@Override
	public void onResume() {
		super.onResume();

		crtstatusdiff = u.getdiff();

		// This runs the same check as onCreate, using the cursor kept from there.
		if (crtstatusdiff != 0 && crtstatusdiff <= 1 && crtstatusdiff >= 0) {
			if (cur != null && cur.moveToFirst()) {
				do {

					cur.getInt(cur
							.getColumnIndex("salessummry"));
				} while (cur.moveToNext());
			}
		}

		try {
			// Whenever Wi-Fi is not connected, data is requested on through Constants; any
			// exception, such as one from a missing NetworkInfo, is only logged.
			ConnectivityManager connManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mWifi = connManager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (!mWifi.isConnected()) {
				Constants.DataConnectionOn(context, true);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onBackPressed() {
		// Home is started and this activity finished, so Back never returns here; the transition
		// is overridden after finish so the exit animation applies.
		Intent in = new Intent(context, Home.class);
		startActivity(in);
		finish();
		overridePendingTransition(R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
	
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// Destroy the AdView.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Chooses a reflection path by API level: level 8 calls enableDataConnectivity or
	 * disableDataConnectivity on the telephony stub, and any other level calls
	 * setMobileDataEnabled on ConnectivityManager's mService object; every failure is caught and
	 * logged.
	 */
	void turnData(boolean ON) {// true or false

		// The test is strict equality, so only API 8 takes this branch; level 7, for example, goes
		// to the else branch.
		if (Build.VERSION.SDK_INT == 8) {
			Log.i("version:", "Found Froyo");
			try {
				final TelephonyManager telephonyService = (TelephonyManager) this
						.getApplicationContext().getSystemService(
								TELEPHONY_SERVICE);

				final Class<?> telephonyManagerClass = Class
						.forName(telephonyService.getClass().getName());

				final Method getITelephonyMethod = telephonyManagerClass
						.getDeclaredMethod("getITelephony");

				// getITelephony is not public, so it has to be made accessible before invoke.
				getITelephonyMethod.setAccessible(true);

				final Object ITelephonyStub = getITelephonyMethod
						.invoke(telephonyService);

				// The stub's runtime class is looked up so that getDeclaredMethod searches the
				// class that actually declares the switch methods.
				final Class<?> ITelephonyClass = Class
						.forName(ITelephonyStub.getClass().getName());

				Method dataConnSwitchmethod;
				if (ON == true) {
					dataConnSwitchmethod = ITelephonyClass
							.getDeclaredMethod("enableDataConnectivity");
					Log.i("Net on", "On");
				} else {
					dataConnSwitchmethod = ITelephonyClass
							.getDeclaredMethod("disableDataConnectivity");
				}

				dataConnSwitchmethod.setAccessible(true);

				dataConnSwitchmethod.invoke(ITelephonyStub);

			} catch (InvocationTargetException e) {
				e.printStackTrace();
				Throwable cause = e.getCause();
				System.out.format("Invocation of %s failed because of: %s%n",
						" methodName", cause.getMessage());
			}

			catch (Exception e) {

				Log.e("Error:", e.toString());
			}
		} else {
			try {
				Log.i("version:", "Found Gingerbread+");

				ConnectivityManager conman = (ConnectivityManager) this
						.getApplicationContext().getSystemService(
								Context.CONNECTIVITY_SERVICE);
				Class conmanClass = Class.forName(conman.getClass().getName());
				// mService holds the object that ConnectivityManager delegates to;
				// setMobileDataEnabled is looked up on its runtime class with a primitive boolean
				// parameter.
				Field iConnectivityManagerField = conmanClass
						.getDeclaredField("mService");
				iConnectivityManagerField.setAccessible(true);
				Object iConnectivityManager = iConnectivityManagerField
						.get(conman);
				Class iConnectivityManagerClass = Class
						.forName(iConnectivityManager.getClass().getName());
				Method setMobileDataEnabledMethod = iConnectivityManagerClass
						.getDeclaredMethod("setMobileDataEnabled",
								Boolean.TYPE);
				setMobileDataEnabledMethod.setAccessible(true);
				setMobileDataEnabledMethod.invoke(iConnectivityManager, ON);
				// The toast appears only if the reflective call returned without throwing.
				Toast.makeText(getApplicationContext(), "Login now",
						Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Builds one row per header, pairing heaher_str[i] with body_array[i]; body_array has one slot
	 * per header, and a header the body left without a value shows an empty cell.
	 */
	private void setalldat(){

	    for (int current = 0; current < heaher_str.length; current++) 
	    {

		TableRow row = new TableRow(this); 
		TextView t1 = new TextView(this);
		t1.setLayoutParams(
				new TableRow.LayoutParams
				(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)
				);              
		// Both cells share the colour and differ in size only, 18 for the header and 15 for the
		// value.
		t1.setTextColor(Color.parseColor("#E60000"));
		t1.setPadding(5, 5, 5, 5); 
		t1.setTextSize(18);
		TextView t2 = new TextView(this);
		t2.setLayoutParams(
				new TableRow.LayoutParams
				(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)
				);              
		t2.setTextColor(Color.parseColor("#E60000"));
		t2.setPadding(5, 5, 5, 5); 
		t2.setTextSize(15);
		// For example, headers ["A","B"] with body_array ["1","2"] give two rows, A|1 and B|2.
		t1.setText(heaher_str[current]); 
		t2.setText(body_array[current]); 
		row.addView(t1);
		row.addView(t2);

		country_table.addView(row,new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
	    }}
	
	/**
	 * Does no network work of its own: it parses the json already fetched and returns "true" only
	 * when at least one body object produced a non-empty value array.
	 */
	private class LoadDataFromServer extends AsyncTask<String, Integer, String>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Runs on the UI thread before doInBackground; onPostExecute hides the bar again.
			waitBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected String doInBackground(String... params) {
			// pooled worker threads may already have a Looper
			if (Looper.myLooper() == null) {
				Looper.prepare();
			}
			String result = "false";
			try {
				if (json != null) {
					JSONArray list = json.getJSONArray("result");
					if (list != null) {
						// Unlike the click handler, this walks every result entry, and each entry
						// replaces heaher_str and body_array, so the last entry that parses
						// decides the table.
						for (int j = 0; j < list.length(); j++) {
							JSONObject elem = list.getJSONObject(j);
							if (elem != null) {
								boolean eTrow = false;
								Exception e = null;
								try {
									JSONArray header_list = elem.getJSONArray("header");
									if(header_list != null){
										// The header array is sized to this entry's header list
										// and rebuilt for every entry.
										heaher_str = new String[header_list.length()];
									for(int k=0; k < header_list.length(); k++){
										heaher_str[k] = header_list.getString(k);
										
									}
									}
								} catch (Exception e1) {
									eTrow = true;
									e = e1;
								}

								// A header failure is reported, but the body is still parsed,
								// using whatever heaher_str holds from before.
								if (eTrow == true) {
									Toast.makeText(context,
											"no value for table header",
											Toast.LENGTH_LONG).show();
									e.printStackTrace();
								}
								
								try {
									JSONArray header_list_body = elem.getJSONArray("body");
									
									if (header_list_body != null) {
										
										for (int l = 0; l < header_list_body.length(); l++) {
										JSONObject innerElem_header_body = header_list_body.getJSONObject(l);
									if (innerElem_header_body != null) {
										// A new array per body object, so only the last body
										// object reaches the table. The header count sets the
										// length, so a body with fewer keys leaves the rest null.
										body_array = new String[heaher_str.length];
									// Position m picks the header name and the value is looked up
									// under that name: headers ["A","B"] with body
									// {"A":"1","B":"2"} give ["1","2"]. A missing key, or more
									// body keys than headers, throws, and the catch below leaves
									// result as it was.
									for (int m = 0; m < innerElem_header_body.length(); m++) {
										String val = heaher_str[m];
										body_array[m] = innerElem_header_body
												.getString(val);
										
									}
									
									// The length equals the header count, so an entry with zero
									// headers leaves result as "false".
									if(body_array.length != 0){
										result = "true";
									}
									}
									}
								}
								} catch (Exception e1) {
									e1.printStackTrace();
								}

							}
						}
						return result;
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
				Log.d("Exce", "Exce" + e);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			waitBar.setVisibility(View.GONE);
			// Any value other than "true" ends in a toast, and the table stays empty after the
			// clear made by the click handler.
			if(result.equalsIgnoreCase("true")){
				setalldat();
			}else {
				Toast.makeText(getApplicationContext(), "Data Not Store Properly !", Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			Toast.makeText(getApplicationContext(), "Data Not Store Properly !", Toast.LENGTH_SHORT).show();
		}		
	}
	
}
