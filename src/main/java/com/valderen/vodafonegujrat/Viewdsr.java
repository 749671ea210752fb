/*
 * Lets the user pick a date and look up the daily report stored for this device on that date.
 * Tapping the date field opens a date picker that writes the chosen date into it. Tapping the
 * button with a network connected builds a query URL from the device imei and that date.
 * view_detail then fetches the JSON reply and stores its values in string fields, and the click
 * handler copies six of those fields into display-only views.
 */
package com.valderen.vodafonegujrat;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Viewdsr extends Activity {

	Util u;
	Button reportbtn;

	EditText date_e;
	TextView distributor_edit, location_edit;
	String date_c;
	String dealer_name = "";

	EditText totalvalue_edit, daily_totel_call_edit, daily_total_prod_edit,
			remark_dsr_edit;

	/**
	 * These are view_detail's outputs; the report button's handler reads them right after that
	 * call returns.
	 */
	String daily_totel_call_edit_i, daily_total_prod_edit_i, tl_edit_i,
			gls_edit_i, clm_edit_i, cfl_edit_i, totalvalue_edit_i,
			totalvalue_edit_str, location_name = "", total_call = "",
			total_prod_call = "", gls = "", ftl = "", cfl = "", clum = "",
			totalvalue = "", remarks = "";

	String distributor_edit_s, location_edit_s, remark_dsr_edit_s;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewdsr);

		// Util's imei() value becomes the imei parameter of every report request URL.
		u = new Util(this);
		date_e = (EditText) findViewById(R.id.viewdsr_date_edit);
		daily_totel_call_edit = (EditText) findViewById(R.id.viewdsr_daily_total_call_edit);
		daily_total_prod_edit = (EditText) findViewById(R.id.viewdsr_daily_total_prod_edit);
		distributor_edit = (TextView) findViewById(R.id.viewdsr_delar_edit);
		location_edit = (TextView) findViewById(R.id.viewdsr_location_edit);
		totalvalue_edit = (EditText) findViewById(R.id.viewdsr_totalvalue_edit);
		remark_dsr_edit = (EditText) findViewById(R.id.viewdsr_remark_edit);
		reportbtn = (Button) findViewById(R.id.viewdsr_btn);
		
		// No field takes typed input, but clicks still reach date_e's listener, so the picker is
		// the only way to set the date.
		daily_totel_call_edit.setFocusable(false);
		daily_total_prod_edit.setFocusable(false);
		distributor_edit.setFocusable(false);
		location_edit.setFocusable(false);
		totalvalue_edit.setFocusable(false);
		remark_dsr_edit.setFocusable(false);
		date_e.setFocusable(false);

		DatePickerDialog.OnDateSetListener odsl = new DatePickerDialog.OnDateSetListener() {

			// month arrives zero-based (January is 0) and is passed unchanged to
			// Validation.dateFormat, whose result becomes the date sent in the query.
			public void onDateSet(DatePicker view, int year, int month, int day) {
				String date_format = Validation.dateFormat(month,day, year);
				date_e.setText(date_format);
			}
		};
		date_e.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The picker opens on today's date each time, not on the date already in the
				// field.
				Calendar cal = Calendar.getInstance();
				DatePickerDialog datePickDiag = new DatePickerDialog(
						Viewdsr.this, odsl, cal.get(Calendar.YEAR),
						cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
				datePickDiag.show();
			}
		});

		reportbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no active connected network, only a toast is shown and no request is made.
				ConnectivityManager cn = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
				NetworkInfo nf = cn.getActiveNetworkInfo();
				if (nf != null && nf.isConnected()) {
					String date = date_e.getText().toString();
					// Only spaces in the date are escaped, as %20; any other character goes into
					// the query unchanged.
					String viewdsr_url = Variables.main_url+"returnDSRforprev.php?imei="
							+ u.imei() + "&dsrdate="
							+ date.replace(" ", "%20");
					// view_detail stores its results in fields before these setText calls read
					// them. It clears them first, so if it finds nothing the views are empty.
					view_detail(viewdsr_url);
					distributor_edit.setText(dealer_name);
					location_edit.setText(location_name);
					daily_totel_call_edit.setText(total_call);
					daily_total_prod_edit.setText(total_prod_call);
					totalvalue_edit.setText(totalvalue);
					remark_dsr_edit.setText(remarks);
				} 
				else {
					Toast.makeText(getApplicationContext(),"No Internet Connection Availabel", Toast.LENGTH_LONG).show();
				}
			}
		});

	}
	
	public void view_detail(String url) {
		// The reset runs on every call, so values from an earlier date cannot carry over into this
		// lookup.
		dealer_name = location_name = total_call = total_prod_call = gls = ftl = cfl = clum = totalvalue = remarks = "";
		JSONParser jParser = new JSONParser();
		// getJSONFromUrl returns the parsed reply directly, so this method finishes only after the
		// reply arrives, before the click handler reads the fields.
		JSONObject json = jParser.getJSONFromUrl(url);
		try {
			// A null reply leaves the cleared fields and shows no toast.
			if (json != null) {
				// A reply without a DSR array throws JSONException here, skipping the loop and
				// going to the catch.
				JSONArray search = json.getJSONArray("DSR");
				// Each row overwrites the same fields, so the last row wins. An empty array leaves
				// them empty.
				for (int i = 0; i < search.length(); i++) {
					JSONObject br = search.getJSONObject(i);
					// A missing key throws JSONException, which ends the loop. Fields assigned
					// before the throw keep their new values, and the rest stay empty.
					dealer_name = br.getString("dis_name");
					location_name = br.getString("l_name");
					total_call = br.getString("ttl_calls");
					total_prod_call = br.getString("ttl_prod_calls");
					gls = br.getString("gls");
					ftl = br.getString("tl");
					cfl = br.getString("cfl");
					clum = br.getString("clum");
					totalvalue = br.getString("total_value");
					remarks = br.getString("remark");
				}
			}
		} catch (JSONException e) {
			// Every JSONException shows this toast and is passed to SDCard_Location.SD, printed
			// and logged; fields set before the throw keep their values.
			Toast.makeText(getApplicationContext(), " record not found ",
					Toast.LENGTH_LONG).show();
			SDCard_Location.SD(e);
			e.printStackTrace();
			Log.d("Exce", "Exce" + e);
		} finally {
			Message msg = new Message();
			Bundle data = new Bundle();
			data.putString("message", "updatelist");
			msg.setData(data);
		}
	}
}
