/*
 * Collects five entered values (gls, ftl, cfl, clum and led, going by its messages) for a brand
 * picked from a spinner, and saves them through dm.insertOtherCompanyDetails with the "mobid"
 * extra as an int. Pressing OK first checks that every field is filled, then inserts the row.
 * After each successful insert it drops that brand from the item array and rebuilds the spinner
 * through showItem, so every brand except OTHERS can be saved only once per screen instance. The
 * options menu and the back key both finish all activities and open CreateCustomer.
 */
package com.valderen.vodafonegujrat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Selling_Brands extends MyRootActivity implements AdapterView.OnItemSelectedListener{
	int pos;
	ArrayAdapter<String> ad;
	DataManipulate dm;
	DatabaseHelper dbHelper;
	ConnectionDetector cd;
	Spinner cmpny_name;
	String gls_str = null, tl_str = null, CFL_str = null, c_Lum_str = null, led_str = null,items;
	EditText gls_edit,tl_edit,CFL_edit,c_Lum_edit,led_edit;
	Button ok;
	Boolean isNet=false;
	Spinner  iDocStCatSpinner; Spinner iDocUnitSpinner; Spinner iDocStItemSpinner;
	/**
	 * Source array for the brand spinner; it is replaced by a shorter copy after each successful
	 * insert, so its length drops from 9 toward 1.
	 */
	String item[] = {"SURYA","PHILIPS","HAVELLS","CGL","HELLONIX","HPL","OSRAM","AJANTA","OTHERS"};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selling__brands);
		gls_edit = (EditText)findViewById(R.id.cust2_gi);	
		tl_edit = (EditText)findViewById(R.id.cust2_blk);
		CFL_edit = (EditText)findViewById(R.id.cust2_hlsec);
		c_Lum_edit = (EditText)findViewById(R.id.cust2_clum);
		led_edit = (EditText)findViewById(R.id.cust2_led);
		cmpny_name = (Spinner)findViewById(R.id.cust2_cmpny_name);
		ok = (Button)findViewById(R.id.cust2_ok_btn);
		ad = new ArrayAdapter<String>(Selling_Brands.this, 
				android.R.layout.simple_spinner_item, item);

		ad.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		cmpny_name.setAdapter(ad);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// dcode is parsed with Integer.parseInt only at insert time, so a missing or
				// non-numeric "mobid" extra throws NumberFormatException there rather than here.
				String selectedCOmpany = cmpny_name.getSelectedItem().toString();	String dcode = getIntent().getStringExtra("mobid");
				gls_str = gls_edit.getText().toString();
				tl_str = tl_edit.getText().toString(); 
				CFL_str = CFL_edit.getText().toString();
				c_Lum_str = c_Lum_edit.getText().toString();
				led_str = led_edit.getText().toString();
				// The outer test is true if any field is empty, and the inner chain then flags
				// only the first empty field in the order gls, ftl, cfl, clum, led; for example,
				// with gls and ftl filled but cfl and led empty, only the cfl error and toast
				// appear.
				if(gls_str.equals("")||gls_str.equals(null)||tl_str.equals("")||tl_str.equals(null)||
						CFL_str.equals("")||CFL_str.equals(null)||c_Lum_str.equals("")||c_Lum_str.equals(null)||
						led_str.equals("")||led_str.equals(null))
				{
					if(gls_str.equals("")||gls_str.equals(null))
					{
						gls_edit.setError("Please fill gls value");
						Toast.makeText(getApplicationContext(), "Please fill gls value", Toast.LENGTH_LONG).show();
					}
					else if(tl_str.equals("")||tl_str.equals(null))
					{
						tl_edit.setError("Please fill  ftl value");
						Toast.makeText(getApplicationContext(), "Please fill ftl value", Toast.LENGTH_LONG).show();
					}
					else if(CFL_str.equals("")||CFL_str.equals(null))
					{
						CFL_edit.setError("Please fill cfl value");
						Toast.makeText(getApplicationContext(), "Please fill cfl value", Toast.LENGTH_LONG).show();
					}
					else if(c_Lum_str.equals("")||c_Lum_str.equals(null))
					{
						c_Lum_edit.setError("Please fill clum value");
						Toast.makeText(getApplicationContext(), "Please fill clum value", Toast.LENGTH_LONG).show();
					}

					else if(led_str.equals("")||led_str.equals(null))
					{
						led_edit.setError("Please fill led value");
						Toast.makeText(getApplicationContext(), "Please fill lead value", Toast.LENGTH_LONG).show();
					}
				}
				else
				{
					// A rowId above 0 counts as success; 0 or a negative value takes the "Not able
					// to insert" branch and leaves the brand in the list and the fields filled.
					long rowId = dm.insertOtherCompanyDetails(selectedCOmpany, gls_str, 
							tl_str, CFL_str, c_Lum_str, led_str, Integer.parseInt(dcode));
					if(rowId>0)
					{
						// Example: with all 9 brands present, saving PHILIPS leaves 8 entries;
						// saving OTHERS removes nothing, but the spinner is still rebuilt below.
						List<String>list = new ArrayList<String>(Arrays.asList(item));
						if(!selectedCOmpany.equals("OTHERS"))
						{
							list.remove(selectedCOmpany);
						}
						// Reassigning the field makes later inserts and showItem work from the
						// shortened list, not the original nine.
						item = list.toArray(new String[list.size()]);
						Toast.makeText(getApplicationContext(), "inserted sucessfully", Toast.LENGTH_LONG).show();
						showItem(item);
						// The fields are cleared only after a successful insert, so a failed
						// insert keeps the user's input for another try.
						gls_edit.setText("");
						tl_edit.setText("");
						CFL_edit.setText("");
						c_Lum_edit.setText("");
						led_edit.setText("");
					}
					else
					{
						Toast.makeText(getApplicationContext(), "Not able to insert", Toast.LENGTH_LONG).show();
					}
				}
			}
		});
		// dm is created after the OK listener is registered; this order works because the listener
		// reads dm only when clicked, after onCreate has returned. Any exception here is handed to
		// SDCard_Location.SD, and onCreate carries on.
		try
		{
			dm = new DataManipulate(getApplicationContext());
			dbHelper = new DatabaseHelper(Selling_Brands.this);

			cd = new ConnectionDetector(getApplicationContext());
			isNet = cd.isConnectingToInternet();
		}
		catch(Exception e)
		{
			SDCard_Location.SD(e);
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {  
		super.onCreateOptionsMenu(menu);  
		getMenuInflater().inflate(R.menu.activity_selling__brands, menu);
		return true;
	}
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		super.onOptionsItemSelected(item); 
		// Only menu_settings is handled; for every item the method returns false.
		switch (item.getItemId())
		{
		case R.id.menu_settings:
			onStop();
			MyRootActivity.finishAll();
			finish();
			Intent in = new Intent(getApplicationContext(),CreateCustomer.class);
			startActivity(in);
			break;
		}
		return false;
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		// On selecting a spinner item
		items = parent.getItemAtPosition(pos).toString(); 
		// The removal works on a local copy, so item and the spinner's adapter stay unchanged
		// here.
		List<String>list = new ArrayList<String>(Arrays.asList(item));
		list.remove(items);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * Puts a new adapter over the given array in place of the old one; this is how the spinner
	 * shows the shortened brand list.
	 */
	public void showItem(String item[])
	{
		ad = new ArrayAdapter<String>(Selling_Brands.this, 
				android.R.layout.simple_spinner_item, item);
		ad.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		cmpny_name.setAdapter(ad);
	}
	@Override
	public void onBackPressed()
	{
		// Finishes all activities and this one, then ends the process with killProcess before the
		// CreateCustomer intent is sent.
		onStop();
		MyRootActivity.finishAll();
		finish();
		android.os.Process.killProcess(android.os.Process.myPid());
		Intent in = new Intent(getApplicationContext(),CreateCustomer.class);
		startActivity(in);
	}
}
