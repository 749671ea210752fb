/*
 * Shows a grid of product lines (name, quantity, value) for the dealer and customer handed in as
 * intent extras, and passes those extras on. onCreate reads the extras and shows the names.
 * onStart rereads the dealer name into Dept and calls LoadGrid, which queries
 * DatabaseHelper.getEmpByDealer by dealer name and customer code. The "next" menu item opens
 * GiftActivity and Back opens SecondarySale. Both then finish all activities and kill the process.
 * onDestroy clears the app cache directory.
 */
package com.valderen.vodafonegujrat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import org.apache.http.NameValuePair;

public class Next extends MyRootActivity{

	String Dept;
	TextView deler_txt;
	TextView custom;
	TextView txtTest;
	DatabaseHelper dbHelper;
	List<NameValuePair> nameValuePairs;
	/**
	 * Starts as "0" but onCreate overwrites it with the "loc" extra, which is null if the extra is
	 * absent.
	 */
	String location="0";
	String dealer_nam;
	String customer_code;
	Util u;
	DataManipulate dm;
	private Uri fileUri;
	EditText cust;
	public static GridView grid;
	String customer;
	String Tm=null;  
	String orderId=null;
	SharedPreferences preferences;
	String timeStamp;
	String d_id;
	Spinner spinDept1;
	private FileInputStream in1;

	private String prod_weight=null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.next);
		u=new Util(Next.this);
		dm = new DataManipulate(getApplicationContext());
		grid = (GridView)findViewById(R.id.grid);
		txtTest=(TextView)findViewById(R.id.txtTest); 
		deler_txt = (TextView)findViewById(R.id.spinDept1);  
		custom = (TextView)findViewById(R.id.spinDept2);  
		new DatabaseHelper(this);


		/////////////////////////////////////////////////////////////////////////////////////////////////////////////
		/////////////////// FETCHING VALUES FROM PREVIOUS ACTIVITY ( CUSTOMER NAME , DEALER NAME),
		//////////////////// CUSTOMER AND DEALER NAME SELECTED FROM SPINNER ACROSS TO PREVIOUS ACTIVITIES IS DISPLAYED IN NEXT ACTIVITY 
		customer = getIntent().getStringExtra("cust");
		customer_code = getIntent().getStringExtra("custcode"); 
		location = getIntent().getStringExtra("loc");
		dealer_nam = getIntent().getStringExtra("del");
		d_id = getIntent().getStringExtra("code");
		
		custom.setText(customer);
		deler_txt.setText(dealer_nam); 

		try {/////code to call data after selecting particular item
			grid.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View v, int position,
						long id) {
					SQLiteCursor cr;
					try {
						// The grid's adapter is a cursor adapter, so the item is its cursor moved
						// to the clicked row. A missing column makes getColumnIndex return -1 and
						// the read throws, which lands in the catch.
						cr = (SQLiteCursor) parent.getItemAtPosition(position);
						int prodId = cr.getInt(cr.getColumnIndex("ProId"));
						String prodName = cr.getString(cr.getColumnIndex("ProductName"));
						String PQty = cr.getString(cr.getColumnIndex("Qty"));
						String PVal = cr.getString(cr.getColumnIndex("Val"));
						String fieldexpName = cr.getString(cr.getColumnIndex("DealerName"));

					} catch (Exception e) {
						SDCard_Location.SD(e);
					} 
				}
			});
		} catch (Exception e) {
			SDCard_Location.SD(e);
		} 

	}

	@Override
	public void onStart() {
		try {

			super.onStart(); 
			// onStart runs each time the screen becomes visible, so Dept is refreshed and the grid
			// is rebuilt with a fresh cursor on every return.
			dealer_nam = getIntent().getStringExtra("del");
			Dept = dealer_nam;
			deler_txt.setText(dealer_nam); 
			LoadGrid();
		} catch (Exception e) {
			SDCard_Location.SD(e);
		} 
	}
	@Override
	public void onPause() {
		super.onPause(); 

	}
	@Override
	public void onStop() {
		super.onStop();  
	}


	@Override
	protected void onDestroy() { 
		super.onDestroy(); 
		try {
			trimCache(this);
		} catch (Exception e) {
			SDCard_Location.SD(e);
		} 
	}

	public void LoadGrid()
	{ 
		// A new DatabaseHelper is made on each load rather than reusing one from onCreate.
		dbHelper = new DatabaseHelper(this);

		try { 
			customer_code = getIntent().getStringExtra("custcode");
			// Dept is set in onStart. Calling LoadGrid before onStart would query with a null
			// dealer name.
			Cursor c = dbHelper.getEmpByDealer(Dept, customer_code);
			this.startManagingCursor(c);
			// These three columns map in order onto the three TextViews of gridrow. The cursor
			// also needs an "_id" column for the adapter.
			String[] from = {  
					"ProductName","Qty","Val"
			};
			SimpleCursorAdapter sca = new SimpleCursorAdapter(this,
					R.layout.gridrow, c, from,
					new int[] { R.id.productName,R.id.productqty,R.id.productvalue } );
			grid.setAdapter(sca); 

		} catch (Exception e) {
			SDCard_Location.SD(e);
		}

	}



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.menu3, menu);

		return true;
	}

	//////////////FUNCTION CALLED WHEN NEXT MENU ITEM IS SELECTED

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		// This returns false even when the item was handled, because the method always ends with
		// return false.
		if (item.getItemId() == R.id.next) 
		{      
			Intent start = new Intent(getApplicationContext(),GiftActivity.class);
			
			start.putExtra("cust_Code", customer_code);
			start.putExtra("cust", customer);

			start.putExtra("custcode", customer_code);
			// Both "cust_Code" and "custcode" carry the same customer code, so either key works in
			// the next screen.
			Toast.makeText(getApplicationContext(), "CustomerCode="+customer_code, Toast.LENGTH_LONG).show();
			start.putExtra("del", dealer_nam);
			start.putExtra("loc", location);
			start.putExtra("code", d_id);				
			// Next lists the tour plan's lines, so its order is a plan sale unless Next was handed an
			// override.
			start.putExtra("override", getIntent().hasExtra("override") ? getIntent().getStringExtra("override") : "0");
			startActivity(start);	

			// Once killProcess runs, any activity still open in this process is gone. GiftActivity
			// is therefore started first, as the Back path also does.
			onStop();
			MyRootActivity.finishAll();
			finish();
			android.os.Process.killProcess(android.os.Process.myPid());

		}

		return false;
	}


	/**
	 * Does nothing if there is no cache directory. Errors are logged through SDCard_Location.SD
	 * instead of being thrown.
	 */
	public static void trimCache(Context context) {
		try {
			File dir = context.getCacheDir();
			if (dir != null && dir.isDirectory()) {
				deleteDir(dir);
			}
		} catch (Exception e) {
			SDCard_Location.SD(e);
		} 
	}

	/**
	 * Deletes depth-first and stops at the first child that fails, returning false and leaving the
	 * rest. A plain file skips the loop and is deleted directly. For example, with cache/a/b.txt,
	 * b.txt goes first, then a, then the cache directory itself.
	 */
	public static boolean deleteDir(File dir) {
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		return dir.delete();
	}

	@Override
	public void onBackPressed(){ 	
		// The next screen is started before the process is killed, else it would never open.
		Intent intent = new Intent(getApplicationContext(), SecondarySale.class);
		// The incoming "dCODE" extra is passed on under the key "CODE".
		intent.putExtra("CODE",getIntent().getStringExtra("dCODE"));		
		startActivity(intent);

		onStop();
		MyRootActivity.finishAll();
		finish();

		android.os.Process.killProcess(android.os.Process.myPid());	

	}





}
