/*
 * Shows today's tour-plan distributor and beat as read-only fields, collects the day's total
 * calls, productive calls, total value and a remark, and stores them in the local database.
 * onCreate reads the plan for today's date from DatabaseHelper; when there is none it starts
 * Daily_Sales_Report with a toast but still shows the (empty) form. Each submit tap first reads
 * the serving cell into mcc_mnc_lac_cellId and the GPS position, then checks and parses the three
 * counts and inserts them together with the device id, date, time and coordinates. The form is
 * cleared only after an insert that returns a positive id.
 */
package com.valderen.vodafonegujrat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class DailySalesReportMTP extends Activity {
	Button daily_report_submitbtn;
	EditText distributor, location, daily_totel_call_edit, daily_total_prod_edit,
			totalvalue_edit, remark_dsr_edit;
	Button overridebtn;

	String date_c, time;

	String distributorCode;
	int d_code, l_code;
	String location_edit_s, daily_totel_call_edit_i, daily_total_prod_edit_i,
			totalvalue_edit_i, remark_dsr_edit_s, value, totalvalue_edit_str;
	Json_Response1 re;
	SharedPreferences preferences;
	String distributor_edit_s, disname = "",locname="";
	DatabaseHelper dbhelper;
	Util u;
	private String OVERRIDE = "0";
	GPSTracker gpsTracker;
	private String date_str;
	private String dsr_respo;
	String locationCode = null;
	DataManipulate dmpluate;
	// "mcc:mnc:lac:cellId" of the serving cell, "0" until read
	String mcc_mnc_lac_cellId="0";
	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_daily_sales_report_mtp);
		u = new Util(this);
		gpsTracker = new GPSTracker(getApplicationContext());
		distributor = (EditText) findViewById(R.id.sec_sale_dealer_edit);
		location = (EditText) findViewById(R.id.sec_sale_location_edit);
		daily_totel_call_edit = (EditText) findViewById(R.id.dsr_total_call_edit);
		totalvalue_edit = (EditText) findViewById(R.id.dsr_totalvalue_edit);
		daily_total_prod_edit = (EditText) findViewById(R.id.dsr_total_prod_edit);
		overridebtn = (Button) findViewById(R.id.overridebtn);
		distributor.setFocusable(false);
		distributor.setEnabled(false);
		location.setFocusable(false);
		location.setEnabled(false);

		remark_dsr_edit = (EditText) findViewById(R.id.dsr_remark_edit);
		daily_report_submitbtn = (Button) findViewById(R.id.dsr_report_submitbtn);
		
		dmpluate = new DataManipulate(getApplicationContext());
		dbhelper = new DatabaseHelper(getApplicationContext());
		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		// Getting current date
		String date = Validation.getDate();

		// Getting data from daily tour plan based on current date
		Cursor cur = dbhelper.getRootPlandetail(date);
		// A null cursor and an empty cursor are handled the same way, but this activity is not
		// finished, so it stays underneath with blank names.
		if (cur != null) {
			if (cur.moveToFirst()) {
				// If several plan rows match today, each pass overwrites the fields, so the last
				// row's values are the ones used.
				do {

					disname = cur.getString(cur.getColumnIndex("distributor"));
					locname = cur.getString(cur.getColumnIndex("beat"));
					d_code = cur.getInt(cur.getColumnIndex("DCode"));
					locationCode = cur.getString(cur.getColumnIndex("LCode"));

				} while (cur.moveToNext());
			} else {

				// go to dsr plan activity for dsr plan submition
				Intent i = new Intent(getApplicationContext(),
						Daily_Sales_Report.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				Toast.makeText(getBaseContext(),
						"Please fill Tour Plan for Today", Toast.LENGTH_LONG)
						.show();
			}
			// Closed only on this path, since the null branch has no cursor to close.
			cur.close();
		} else {

			// go to dsr plan activity for dsr plan submition
			Intent i = new Intent(getApplicationContext(),
					Daily_Sales_Report.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			Toast.makeText(getBaseContext(),
					"Please fill Tour Plan for Today", Toast.LENGTH_LONG)
					.show();

		}

		// disname and locname start as "", so without a plan row both fields show empty text.
		distributor.setText(disname);
		location.setText(locname);
		
		// Lets the user reopen the plan entry screen; FLAG_ACTIVITY_CLEAR_TOP brings back an
		// existing instance instead of stacking a new one.
		overridebtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(getApplicationContext(),Daily_Sales_Report.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});

		

		daily_report_submitbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {
					// Any failure in this block is caught: a non-GSM cell location makes the cast
					// throw, a null location makes getCid throw, and a short operator string makes
					// substring throw.
					TelephonyManager tm = (TelephonyManager) DailySalesReportMTP.this.getSystemService(Context.TELEPHONY_SERVICE);
					GsmCellLocation loc = (GsmCellLocation) tm.getCellLocation();
					String strNetworkOperator = tm.getNetworkOperator();
					 int cid = loc.getCid();
					 int lac = loc.getLac();
					  // The operator string is MCC (three digits) followed by MNC; for example
					  // "40405" gives mcc 404 and mnc 5, since parseInt drops the leading zero, so
					  // the stored text is "404:5:lac:cid".
					  int mcc = Integer.parseInt(strNetworkOperator.substring(0, 3));
			          int mnc = Integer.parseInt(strNetworkOperator.substring(3));
			           mcc_mnc_lac_cellId=""+mcc+":"+mnc+":"+lac+":"+cid;
			           
					  
					
				} catch (Exception e) {
					// mcc_mnc_lac_cellId is not reset here, so it keeps "0" or the reading from an
					// earlier successful tap.
					Toast.makeText(getApplicationContext(), "Please Insert The Sim", Toast.LENGTH_LONG).show();
				}
				// Coordinates stay 0 and 0 when the tracker reports neither a location nor an
				// enabled provider.
				double latitude = 0, longitude = 0;
				if ( gpsTracker.canGetLocation()||gpsTracker.isGPSEnabled||gpsTracker.isNetworkEnabled ) {
					latitude = gpsTracker.getLatitude();
					longitude = gpsTracker.getLongitude();
					
					} 
				
				remark_dsr_edit_s = remark_dsr_edit.getText().toString();
				date_c = Validation.getDate();
				time = Validation.getTime();
				distributorCode=""+d_code;
				daily_totel_call_edit_i = daily_totel_call_edit.getText()
						.toString();
				daily_total_prod_edit_i = daily_total_prod_edit.getText()
						.toString();
				totalvalue_edit_i = totalvalue_edit.getText().toString();
				
			// Text from getText().toString() is never null, so in effect this branch needs all
			// three count fields to be non-empty.
			if(!daily_totel_call_edit_i.equals("") && !daily_totel_call_edit_i.equals(null) && !daily_total_prod_edit_i.equals("") && !daily_total_prod_edit_i.equals(null) && !totalvalue_edit_i.equals("") && !totalvalue_edit_i.equals(null)) {

					// Text that is not a whole number within int range (e.g. 3000000000) keeps the
					// form filled and says so.
					int total_calls, prod_calls, total_value;
					try {
						total_calls = Integer.parseInt(daily_totel_call_edit_i);
						prod_calls = Integer.parseInt(daily_total_prod_edit_i);
						total_value = Integer.parseInt(totalvalue_edit_i);
					} catch (NumberFormatException e) {
						Toast.makeText(getApplicationContext(), "Please Enter Whole Numbers, up to 2147483647.", Toast.LENGTH_LONG).show();
						return;
					}
					// Stored as Daily_Sales_Report stores it: the total value is the secondary sale.
					if (dbhelper.dsr_new_insert1(total_calls, prod_calls, 0, total_value, u.imei(), time, remark_dsr_edit_s, date_c,
							String.valueOf(latitude), String.valueOf(longitude), mcc_mnc_lac_cellId) > 0) {
					// When the insert returns 0 or less, the entries stay in the form and no
					// message is shown.
					daily_totel_call_edit.setText("");
					daily_total_prod_edit.setText("");
					totalvalue_edit.setText("");
					remark_dsr_edit.setText("");
					Toast.makeText(getApplicationContext(),"insert successfull in mobile",Toast.LENGTH_LONG).show();
					}
				} 
			else if(!daily_totel_call_edit_i.equals("") && !daily_totel_call_edit_i.equals(null)) {
				
			if(totalvalue_edit_i.equals("")|| totalvalue_edit_i.equals(null)) {
				totalvalue_edit.setError("Please fill total value");
				
				Toast.makeText(getApplicationContext(), "Please fill total value", Toast.LENGTH_LONG).show();
			}
			else if(daily_total_prod_edit_i.equals("") || daily_total_prod_edit_i.equals(null)) {
				daily_total_prod_edit.setError("Please fill total prod. call value");
				Toast.makeText(getApplicationContext(), "Please fill total prod. call value", Toast.LENGTH_LONG).show();
			}
			} 
			else {
				// Reached whenever total calls is empty, whatever the other fields hold.
				daily_totel_call_edit.setError("Please fill daily total call");
				Toast.makeText(getApplicationContext(), "Please fill daily total call", Toast.LENGTH_LONG).show();
			}

			
	}

			
		});

	}
	
}
