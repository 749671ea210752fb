/*
 * Lists the customer names that dm.today_dealerwisecust_record returns for the dealer in the
 * "dcode" extra and the date from Validation.getDate(). dataShow1 fills the cust_names array, and
 * onCreate copies it into a list that backs a simple ArrayAdapter. Tapping a name opens
 * Today_Saling_Record1 with that name in the "cname" extra. MyCustomAdapter is a ViewHolder-based
 * adapter over States objects.
 */
package com.valderen.vodafonegujrat;

import Helpers.Helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class Today_Saleing_Record extends Activity {
	DataManipulate dm;
	TextView targetCall,totalCall, targetSellValue, totalSellValue;

	String dcode;
	DatabaseHelper dbHelper;
	MyCustomAdapter dataAdapter = null;
	String cust_names[] = null;
	ListView listView;
	/**
	 * Row counter shared with dataShow1; it starts at 0 and is never reset, so it equals the row
	 * count only on the first call.
	 */
	int i = 0;

	private ListView listViewScore = null;
	private ArrayList<String> usernameArrLst = null;
    ArrayList<String> nameList;
	private String cust_name;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.today_saleing_record);
		listView = (ListView)findViewById(R.id.list_selling);
		dm = new DataManipulate(getApplicationContext());
		dcode = getIntent().getStringExtra("dcode");
		String date1 = Validation.getDate();
        dbHelper = new DatabaseHelper(getApplicationContext());

		// Must run before the loop below, which reads cust_names as filled by it.
		dataShow1(date1,dcode);
        nameList = new ArrayList<String>();
        // This loop's own i hides the field; cust_names must be non-null here, which dataShow1
        // above ensures even when no rows come back (length 0).
        for(int i=0; i<cust_names.length; i++)
        {
            nameList.add(cust_names[i]);
        }

        // Convert ArrayList to object array
        String[] stringArray = nameList.toArray(new String[nameList.size()]);

        //setting adapter
        ListAdapter adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, stringArray);
        listView.setAdapter(adapter);
        Helper.getListViewSize(listView);

        //setting on item listener
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // The item is one of the name strings from stringArray, sent on as the "cname"
                // extra.
                String cname = (String) parent.getItemAtPosition(position);
                Intent in = new Intent(getApplicationContext(),Today_Saling_Record1.class);
                in.putExtra("cname",cname);
                startActivity(in);
            }
        });
	}


	/**
	 * Runs the same query twice: first to count rows into i, then to fill cust_names of that size; the
	 * row count must not change between the two calls.
	 */
	public void dataShow1(String date, String dcode)
	{
		Cursor cursor1 = dm.today_dealerwisecust_record(date, dcode);
		// A null or empty cursor leaves i at 0, so cust_names becomes an empty array and the list
		// shows nothing.
		if (cursor1 != null && cursor1.moveToFirst()) {
			do {
				// In this first pass cust_name just holds the latest row; only the count in i is
				// used afterwards.
				cust_name = cursor1.getString(cursor1.getColumnIndex("cust_name"));

				i++;
			} while (cursor1.moveToNext());
		}
		if (cursor1 != null) {
			cursor1.close();
		}
		// Example: if the first pass counts 3 rows, the array has length 3; if the second query
		// then returns 4 rows, writing cust_names[3] throws ArrayIndexOutOfBoundsException, and if
		// it returns 2 rows, the last slot stays null.
		cust_names =new String [i];
		Cursor cursor11 = dm.today_dealerwisecust_record(date, dcode);
		if(cursor11!=null)
		{
			int j = 0;
			if (cursor11.moveToFirst())
			{
				do {
					cust_name = cursor11.getString(cursor11.getColumnIndex("cust_name"));

					cust_names[j] = cust_name;

					j++;
				} while (cursor11.moveToNext());
			}
			cursor11.close();
		}


		for (int p=0; p < i; p++)
		{
		}
	}
	/**
	 * Inflates list_item only when no recycled view is given and caches its TextView in a
	 * ViewHolder stored as the view's tag, so reused rows skip findViewById.
	 */
	private class MyCustomAdapter extends ArrayAdapter<States>
	{
		private ArrayList<States> stateList = new ArrayList<States>();
		public MyCustomAdapter(Context context, int textViewResourceId,
				ArrayList<States> stateList) {
			super(context, textViewResourceId,stateList);
			// getView reads from this private copy, so later additions to the caller's list do not
			// show up in the rows it returns.
			this.stateList.addAll(stateList);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder 	= null;
			Log.v("ConvertView", String.valueOf(position));
			if (convertView == null) {
				LayoutInflater vi = (LayoutInflater)getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);				
				convertView = vi.inflate(R.layout.list_item, null);
				holder = new ViewHolder();
				holder.code = (TextView) convertView.findViewById(R.id.customer_name_for_today_saleing);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}				

			States state = stateList.get(position);
			holder.code.setText(state.getName());
			// Tagging the TextView with its States object lets code that has only the view get the
			// row's data back.
			holder.code.setTag(state);

			return convertView;

		}

		class ViewHolder {
			TextView code;
		}

	}
}
