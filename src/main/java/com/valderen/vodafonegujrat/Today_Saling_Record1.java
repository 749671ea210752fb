/*
 * Shows a grid of product name, quantity and value rows from dm.today_cust_jc_report, for the
 * customer name in the "cname" extra and the date from Validation.getDate(). dataShow1 runs
 * dm.today_cust_sale for a date and name and shows each row's fields as toasts.
 */
package com.valderen.vodafonegujrat;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

public class Today_Saling_Record1 extends Activity{
	DataManipulate dm;
	/**
	 * Static, so each new instance points this shared field at its own GridView in onCreate.
	 */
	public static GridView grid;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.today_saleing_record1);
		// These two locals are not passed on; LoadGrid reads the extra and the date again by
		// itself.
		String cname = getIntent().getStringExtra("cname");
		String date1 = Validation.getDate();
		dm = new DataManipulate(getApplicationContext());
		grid = (GridView) findViewById(R.id.grid_pooja);
		LoadGrid(); 
	}
	public void LoadGrid()
	{
		try
		{			
			String cname = getIntent().getStringExtra("cname");
			String date=Validation.getDate();
			Cursor c=dm.today_cust_jc_report(date,cname);
			// Keeps the cursor open as long as the activity needs it, while the adapter reads rows
			// from it.
			startManagingCursor(c);
			String[] from1=new String[]{"p_name","p_qty","p_value"};
			// Maps p_name, p_qty and p_value in that order onto the three text views; the cursor
			// must also have an "_id" column, or the constructor throws and the catch block shows
			// the error.
			SimpleCursorAdapter sca= new SimpleCursorAdapter(this,R.layout.gridrow1, c,from1,new int[]{R.id.productName_pooja,R.id.productqty_pooja,R.id.productvalue_pooja});
			grid.setAdapter(sca);
		} 
		catch (Exception ex)
		{
			AlertDialog.Builder b =new AlertDialog.Builder(this);
			b.setMessage(ex.toString());
			b.show();
			Toast.makeText(getApplicationContext(), "Load Grid Eror="+ex, Toast.LENGTH_LONG).show();
		}

	}
	public void dataShow1(String date, String cname)
	{
		// Makes three toasts for each row; for example, 2 rows queue 6 long toasts that show one
		// after another.
		Cursor cursor11 = dm.today_cust_sale(date, cname);
		if(cursor11!=null)
		{
			if (cursor11.moveToFirst())
			{
				do {
					String p_name = cursor11.getString(cursor11.getColumnIndex("p_name"));
					String p_qty = cursor11.getString(cursor11.getColumnIndex("p_qty"));
					String p_value = cursor11.getString(cursor11.getColumnIndex("p_value"));
					
					Toast.makeText(getApplicationContext(), "p_name="+p_name, Toast.LENGTH_LONG).show();
					Toast.makeText(getApplicationContext(), "p_qty="+p_qty, Toast.LENGTH_LONG).show();
					Toast.makeText(getApplicationContext(), "p_value="+p_value, Toast.LENGTH_LONG).show();
					} while (cursor11.moveToNext());
				}
			}
		}
}
