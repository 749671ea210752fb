/*
 * Shows the day's sales summary as read-only text. One map comes from the database helper, and its
 * seven values go into fields for total calls, total value, productive calls, gls, tl, cfl and
 * clm. Every one of these fields is then made non-focusable. A key that is absent from the map
 * yields null, which an EditText shows as empty.
 */
package com.valderen.vodafonegujrat;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.widget.EditText;

import java.util.HashMap;

public class DailySalesRecordActivity extends Activity {

	EditText daily_totel_call_edit,
			location_edit, distributor_edit, remark_dsr_edit,
			tl_edit, clm_edit, gls_edit,
			cfl_edit, daily_total_prod_edit,
			totalvalue_edit;
	String daily_totel_call_edit_i,
			location_edit_s, distributor_edit_s, remark_dsr_edit_s,
			tl_edit_i, clm_edit_i,
			gls_edit_i, cfl_edit_i,
			daily_total_prod_edit_i, totalvalue_edit_i, totalvalue_edit_str;

	String date_c;

	DatabaseHelper dbhelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_daily_sales_record);

		// The empty map made here is replaced by the helper's result a few lines below.
		HashMap<String, String> hash = new HashMap<String, String>();
		daily_totel_call_edit = (EditText) findViewById(R.id.dailysalerecord_total_call_edit);
		totalvalue_edit = (EditText) findViewById(R.id.dailysalerecord_totalvalue_edit);
		daily_total_prod_edit = (EditText) findViewById(R.id.dailysalerecord_total_prod_edit);
		gls_edit = (EditText) findViewById(R.id.dailysalerecord_gls_edit);
		tl_edit = (EditText) findViewById(R.id.dailysalerecord_tl_edit);
		cfl_edit = (EditText) findViewById(R.id.dailysalerecord_cfl_edit);
		clm_edit = (EditText) findViewById(R.id.dailysalerecord_clm_edit);

		dbhelper = new DatabaseHelper(getApplicationContext());

		hash = dbhelper.getDailyRecord();

		// The lookup keys must match those produced by getDailyRecord; any key it leaves out gives
		// null here.
		String cflvalue = hash.get("cfl");
		String clumvalue = hash.get("clm");
		String glsvalue = hash.get("gls");
		String tlvalue = hash.get("tl");
		String totalproductive = hash.get("totalproductive");
		String totalcalls = hash.get("totalcalls");
		String daily_totalvalue = hash.get("daily_totalvalue");

		daily_totel_call_edit.setText(totalcalls);
		totalvalue_edit.setText(daily_totalvalue);
		daily_total_prod_edit.setText(totalproductive);
		gls_edit.setText(glsvalue);
		tl_edit.setText(tlvalue);
		cfl_edit.setText(cflvalue);
		clm_edit.setText(clumvalue);

		// Without focus the fields cannot be selected or typed into, so the loaded values stay as
		// shown.
		daily_totel_call_edit.setFocusable(false);
		totalvalue_edit.setFocusable(false);
		daily_total_prod_edit.setFocusable(false);
		gls_edit.setFocusable(false);
		tl_edit.setFocusable(false);
		cfl_edit.setFocusable(false);
		clm_edit.setFocusable(false);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.daily_sales_record, menu);
		return true;
	}

}
