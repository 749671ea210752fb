/*
 * Shows a day's summary in four text views: total sale and SKU count from dm.TotalReport, call
 * count from dm.getCount, and non-productive count from dm.today_prod_nonprod. LoadData runs on
 * creation for the date from Validation.getDate(), and LoadData1 reruns the same steps for the
 * date picked into the read-only field. A dealer spinner, filled from dbhelper.getAllDealers,
 * keeps the selected dealer's id in delrcode. The two buttons pass delrcode as the "dcode" extra
 * to Today_Saleing_Record and SkuReport; the summary queries take only the date.
 */
package com.valderen.vodafonegujrat;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Calendar;

public class TotalDetailsReport extends Activity{
	DatabaseHelper dbhelper;
	DataManipulate dm;
	Button summart_btn;
	EditText date_e;
	Spinner dealer;
	int d_code;
	/**
	 * These persist across loads; if TotalReport returns no rows for a new date, the sale and SKU
	 * views go on showing the previous date's values.
	 */
	String gettotalcall = "";
	String getsale = "";
	String gettotalsku = "";
	Button sku;
	Button totaldetail;
	/**
	 * delrcode stays null until onItemSelected runs, and the buttons pass whatever value it has at
	 * that moment.
	 */
	String delrcode;
	TextView totalproductive,nonproductive,totalsalevalue,totel_sku; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.total_details_report);

		date_e = (EditText)findViewById(R.id.date_edittt);
		dealer = (Spinner)findViewById(R.id.summrydealer_spin);
		dbhelper = new DatabaseHelper(getBaseContext());
		date_e.setFocusable(false);
		summart_btn = (Button)findViewById(R.id.report);
		totaldetail = (Button)findViewById(R.id.totalsale);
		sku = (Button)findViewById(R.id.sku_btn);
		totalproductive = (TextView)findViewById(R.id.totalproductive);
		nonproductive = (TextView)findViewById(R.id.nonproductive);
		totalsalevalue = (TextView)findViewById(R.id.totalsalevalue);
		totel_sku = (TextView)findViewById(R.id.totel_sku);
		dm = new DataManipulate(getBaseContext());

		LoadData();

		Cursor c = dbhelper.getAllDealers();
		startManagingCursor(c);
		// The from array has two columns but the to array has one view, so only DealerName is
		// bound to txtDeptName; "_id" is still needed by the cursor adapter.
		SimpleCursorAdapter ca = new SimpleCursorAdapter(this, R.layout.deptspinnerrow, c,
				new String[] { "DealerName","_id"}, new int[] { R.id.txtDeptName });
		dealer.setAdapter(ca);
		dealer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos,
					long id) 
			{
				// For a cursor adapter, getSelectedItemId returns the row's "_id", which is then
				// narrowed from long to int.
				d_code=(int) dealer.getSelectedItemId();
				// Turns the id into text for the intent extra; for example, id 7 becomes "7".
				delrcode = ""+d_code;
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		totaldetail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getApplicationContext(),Today_Saleing_Record.class);
				in.putExtra("dcode", delrcode);
				startActivity(in);
			}
		});
		sku.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getApplicationContext(),SkuReport.class);
				in.putExtra("dcode", delrcode);
				startActivity(in);
			}
		});
		final DatePickerDialog.OnDateSetListener odsl = new DatePickerDialog.OnDateSetListener(){
			public void onDateSet(DatePicker view, int year, int month, int day) {
				String date_format =  Validation.dateFormat(month, day, year);
				date_e.setText(date_format);
			}
		};
		date_e.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar cal=Calendar.getInstance();
				DatePickerDialog datePickDiag = new DatePickerDialog(TotalDetailsReport.this,odsl,cal.get(Calendar.YEAR),cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
				datePickDiag.show();
			}
		});
		summart_btn.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				String dd=date_e.getText().toString();
				LoadData1(dd);

			}
		});
	}
	public void LoadData() 
	{
		try
		{
			String date1 = Validation.getDate();
			Cursor c = dm.TotalReport(date1);
			// Each row overwrites getsale and gettotalsku, so with several rows only the last
			// row's values are shown.
			if(c!=null && c.moveToFirst())
			{
				do{
					getsale = c.getString(c.getColumnIndex("totalsale"));
					gettotalsku = c.getString(c.getColumnIndex("sku"));
				}while(c.moveToNext());
			}
			gettotalcall = dm.getCount(date1);
			String nonprod = dm.today_prod_nonprod(date1);
			// The count text is parsed and then turned back into text, so "07" shows as "7". A
			// null or non-numeric count throws NumberFormatException, which skips all four setText
			// calls and leaves the views as they were.
			int countprod = Integer.valueOf(gettotalcall);
			String prod = String.valueOf(countprod);
			totalproductive.setText(prod);
			nonproductive.setText(nonprod);
			totalsalevalue.setText(getsale);
			totel_sku.setText(gettotalsku);
		}
		catch (Exception ex) 
		{
			// Exceptions are handed to SDCard_Location.SD, and the screen stays up.
			SDCard_Location.SD(ex);
		}
	}


	public void LoadData1(String dd)
	{
		try
		{
			// Same steps as LoadData, with the date string taken from the picker field in place of
			// Validation.getDate().
			Cursor c = dm.TotalReport(dd);
			if(c!=null && c.moveToFirst())
			{
				do{
					getsale = c.getString(c.getColumnIndex("totalsale"));
					gettotalsku = c.getString(c.getColumnIndex("sku"));
				}while(c.moveToNext());
			}
			gettotalcall = dm.getCount(dd);
			String nonprod = dm.today_prod_nonprod(dd);
			int countprod = Integer.valueOf(gettotalcall);
			String prod = String.valueOf(countprod);
			totalproductive.setText(prod);
			nonproductive.setText(nonprod);
			totalsalevalue.setText(getsale);
			totel_sku.setText(gettotalsku);
		}
		catch (Exception ex) 
		{
			SDCard_Location.SD(ex);
		}
	}
}
