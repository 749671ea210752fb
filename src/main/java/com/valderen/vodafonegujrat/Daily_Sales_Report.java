/*
 * Collects a daily sales entry (total calls, productive calls, primary and secondary sales values,
 * and an optional remark) and stores it in the local database through DatabaseHelper. onCreate
 * binds the form views and helpers, and all the real work happens in the submit button's click
 * handler. That handler first gathers the serving cell and the GPS position, then checks the four
 * number fields in order, then inserts a row stamped with the current date and time. A successful
 * insert clears the form and returns to BtsDetails, which is also where the back button leads.
 */
package com.valderen.vodafonegujrat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

public class Daily_Sales_Report extends Activity {
	EditText total_call_edit1, total_prod_edit1, total_pri_edit,
			total_sec_edit, total_remark_edit;

	String date_c, time;
	private String date_str;
	String totalcall_edit_str, totalprod_edit_str;
	String totalpri_edit_str;
	String totalsec_edit_str;
	String totalremarks_edit_str;
	String im = null;
	Json_Response1 re;
	String distributor_edit_s, daily_totel_call_edit_i,
			daily_total_prod_edit_i, totalvalue_edit_i, totalvalue_edit_str,
			remark_dsr_edit_s, location_edit_s;
	private String dsr_respo;
	Button total_submitbtn;
	Util u;
	GPSTracker gpsTracker;
	DataManipulate dmpluate;
	DatabaseHelper dbhelper;
	SharedPreferences preferences;
	private AdView adView;
	private static String MY_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	/**
	 * Colon-joined cell identity stored with each report; it stays "0" until a cell lookup
	 * succeeds, and after a failed lookup it keeps the last successful value.
	 */
	String mcc_mnc_lac_cellId = "0";

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.daily__sales__report);

		u = new Util(this);
		gpsTracker = new GPSTracker(getApplicationContext());

		total_call_edit1 = (EditText) findViewById(R.id.total_calls_edit);
		total_pri_edit = (EditText) findViewById(R.id.pri_calls_edit);
		total_prod_edit1 = (EditText) findViewById(R.id.prod_calls_edit);
		total_sec_edit = (EditText) findViewById(R.id.sec_calls_edit);
		total_remark_edit = (EditText) findViewById(R.id.total_remarks_edit);
		total_submitbtn = (Button) findViewById(R.id.total_submitbtn);
		dmpluate = new DataManipulate(getApplicationContext());

		dbhelper = new DatabaseHelper(getApplicationContext());
		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		total_submitbtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {

				// Any failure in this block (no cell location, a location that is not GSM, or an
				// operator code too short to split) only shows a toast, so the submission still
				// goes ahead with the previous cell value.
				try {

					im = u.imei();
					TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
					GsmCellLocation loc = (GsmCellLocation) tm.getCellLocation();

					String networkOperator = tm.getNetworkOperator();

					final int cellid = loc.getCid();
					final int lac = loc.getLac();
					// The operator code is three MCC digits followed by the MNC; for "123045" mcc
					// becomes 123 and mnc becomes 45, since parseInt drops the leading zero.
					int mcc = Integer.parseInt(networkOperator.substring(0, 3));
					int mnc = Integer.parseInt(networkOperator.substring(3));

					mcc_mnc_lac_cellId = mcc + ":" + mnc + ":" + lac + ":"
							+ cellid;
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(),
							"Please Insert The Sim", Toast.LENGTH_SHORT).show();
				}

				double lat = 0.0, lon = 0.0;

				// Coordinates are read when the tracker reports it can get a location or either
				// provider is on; otherwise the report carries 0.0 for both.
				if (gpsTracker.canGetLocation() == true
						|| (gpsTracker.isGPSEnabled == true || gpsTracker.isNetworkEnabled == true)) {
					lat = gpsTracker.getLatitude();
					lon = gpsTracker.getLongitude();
				} else {
					lat = 0;
					lon = 0;
				}

				totalremarks_edit_str = total_remark_edit.getText().toString();
				date_c = Validation.getDate();
				time = Validation.getTime();
				totalcall_edit_str = total_call_edit1.getText().toString();
				totalpri_edit_str = total_pri_edit.getText().toString();
				totalprod_edit_str = total_prod_edit1.getText().toString();
				totalsec_edit_str = total_sec_edit.getText().toString();
				// Each tap marks only the first empty field of these four, in this order; the
				// remark may stay empty.
				if (total_call_edit1.getText().toString().length() == 0) {

					total_call_edit1
							.setError("Please Enter  Total No. Of Calls.");
				} else if (total_prod_edit1.getText().toString().length() == 0) {

					total_prod_edit1
							.setError("Please Enter  Total  No. Of  Productive  Calls.");
				} else if (total_pri_edit.getText().toString().length() == 0) {

					total_pri_edit
							.setError("Please Enter Total Primary  Sales  Value.");
				} else if (total_sec_edit.getText().toString().length() == 0) {
					total_sec_edit
							.setError("Please Enter  Total Secondary  Sales  Value.");
				} else {

					// Text that is not a whole number within int range (e.g. 3000000000) keeps the
					// form filled and says so.
					int totalcallparse, totalprodparse, totalpriparse, totalsecparse;
					try {
						totalcallparse = Integer.parseInt(totalcall_edit_str);
						totalprodparse = Integer.parseInt(totalprod_edit_str);
						totalpriparse = Integer.parseInt(totalpri_edit_str);
						totalsecparse = Integer.parseInt(totalsec_edit_str);
					} catch (NumberFormatException e) {
						Toast.makeText(getApplicationContext(),
								"Please Enter Whole Numbers, up to 2147483647.",
								Toast.LENGTH_LONG).show();
						return;
					}

					// For example, 10 calls with 12 productive calls is rejected and nothing is
					// stored; the primary and secondary values are not compared with anything.
					if (totalprodparse > totalcallparse) {
						Toast.makeText(
								getApplicationContext(),
								"Please fill Total Prod. Value less than or equal to Total Calls",
								Toast.LENGTH_LONG).show();
					} else {

						long result = dbhelper.dsr_new_insert1(totalcallparse,
								totalprodparse, totalpriparse, totalsecparse,
								im, time, totalremarks_edit_str, date_c,
								String.valueOf(lat), String.valueOf(lon),
								mcc_mnc_lac_cellId);

						// A result of zero or less leaves the form filled and shows no message.
						if (result > 0) {

							total_call_edit1.setText("");
							total_prod_edit1.setText("");
							total_pri_edit.setText("");
							total_sec_edit.setText("");
							total_remark_edit.setText("");
							Toast.makeText(getApplicationContext(),
									"Daily Sales Report Submitted.",
									Toast.LENGTH_LONG).show();

							Intent i = new Intent(getApplicationContext(),
									BtsDetails.class);
							// With CLEAR_TOP, if BtsDetails is already in the task, the activities
							// above it are closed and that instance is brought to the front.
							i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(i);

						}

					}

				}

			}
		});

	}

	@Override
	public void onBackPressed() {

		// Back always opens BtsDetails and closes this screen instead of the default back
		// behaviour, because super is not called.
		Intent i = new Intent(getApplicationContext(), BtsDetails.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
		finish();

	}

	@Override
	public void onPause() {
		// The null checks here and in onDestroy skip the ad calls when no AdView has been set.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

}
