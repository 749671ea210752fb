/*
 * Shows stored root plans in a grid and opens Root_Plan for a tapped plan. LoadGrid binds the
 * date, distributor, beat and total-call columns of the full plan query to four cells per item. A
 * tap turns the grid position into a 1-based plan number, reads that plan's row into fields, and
 * passes them to Root_Plan as Bundle extras.
 */
package com.valderen.vodafonegujrat;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

public class Root_Plan_Preview extends Activity {
	int pos, root_plan_id;
	// initialize component
	public static GridView grid_root_plan_priview;
	Bundle b = null;
	String cat = " ";

	DataManipulate data_mnplate;

	// intialize class
	Util u;
	DatabaseHelper dbHelper;
	/**
	 * These hold the last plan read by a tap and keep their values across taps, so an empty query
	 * or a caught failure sends the previous plan's values to Root_Plan, or "null" before any plan
	 * has been read.
	 */
	String date, status, distri, beat, tot_call, tot_sale_val, dcode, lcode;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.root_plan_preview);

		u = new Util(getApplicationContext());
		dbHelper = new DatabaseHelper(getApplicationContext());
		data_mnplate = new DataManipulate(getApplicationContext());
		grid_root_plan_priview = (GridView) findViewById(R.id.grid_root_plan_preview);

		LoadGrid();

		try {
			new DatabaseHelper(this);

			grid_root_plan_priview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							// getting variable

							try {
								// Grid positions start at 0 and plan numbers at 1, so the third
								// cell, position 2, asks for plan 3.
								pos = position+1;
								String imei = u.imei();
								Cursor c = dbHelper.getRootPlan1(pos);
								int count = c.getCount();
								if (count != 0) {
									if (c.moveToFirst()) {
										// If several rows match, the last row's values are the
										// ones kept.
										do {
											date = c.getString(c
													.getColumnIndex("date"));
											status = c.getString(c
													.getColumnIndex("status"));
											distri = c.getString(c
													.getColumnIndex("distributor"));
											beat = c.getString(c
													.getColumnIndex("beat"));

											tot_call = c.getString(c
													.getColumnIndex("Total_call"));

											tot_sale_val = c.getString(c
													.getColumnIndex("Total_cell_value"));

											dcode = c.getString(c
													.getColumnIndex("DCode"));
											lcode = c.getString(c
													.getColumnIndex("LCode"));

											cat = c.getString(c
													.getColumnIndex("category"));
											root_plan_id=c.getInt(c
													.getColumnIndex("Root_plan_id"));

										} while (c.moveToNext());
									}
								}
								c.close();
							} catch (Exception ex) {
								ex.printStackTrace();
							}

							Intent in = new Intent(getApplicationContext(),
									Root_Plan.class);
							Bundle b = new Bundle();
							// Concatenating with "" turns a null column into the text "null"; cat
							// is put as is and can be null, and the plan id is sent as text.
							b.putString("date", "" + date);
							b.putString("Root_plan_id", "" + root_plan_id);
							b.putString("status", "" + status);
							b.putString("distri", "" + distri);
							b.putString("beat", "" + beat);
							b.putString("tot_call", "" + tot_call);

							b.putString("tot_sale_val", "" + tot_sale_val);

							b.putString("dcode", "" + dcode);
							b.putString("lcode", "" + lcode);

							b.putString("cat", cat);
							
							b.putInt("pos", pos);
							in.putExtras(b);
							startActivity(in);
						}
					});

		} catch (Exception ex) {
			SDCard_Location.SD(ex);
		}
	}

	public void LoadGrid() {
		try {
			String imei = u.imei();

			Cursor cursor = dbHelper.select_Root_Plan();
			int count = cursor.getCount();

			if (count != 0) {
				if (cursor.moveToFirst()) {
					do {

						String date1 = cursor.getString(cursor
								.getColumnIndex("date"));

						String distri = cursor.getString(cursor
								.getColumnIndex("distributor"));
						String beat = cursor.getString(cursor.getColumnIndex("beat"));
						String tot_call = cursor.getString(cursor
								.getColumnIndex("Total_call"));
					} while (cursor.moveToNext());
				}
			}
			// The activity manages the cursor with its own lifecycle, because the adapter below
			// keeps reading it after this method returns.
			startManagingCursor(cursor);

			String[] from = { "date", "distributor", "beat", "Total_call" };
			int[] to = { R.id.mtp_sn, R.id.mtp_dis, R.id.mtp_beat,
					R.id.mtp_totelcalls };
			// SimpleCursorAdapter needs an "_id" column in the cursor; from[i] fills the view with
			// id to[i].
			SimpleCursorAdapter sca = new SimpleCursorAdapter(this,
					R.layout.root_plan_preview1, cursor, from, to);
			grid_root_plan_priview.setAdapter(sca);
		} catch (Exception ex) {
			SDCard_Location.SD(ex);
			Toast.makeText(getApplicationContext(), "Load Grid Eror=" + ex,
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onBackPressed() {
		// Back goes to Root_Plan rather than closing, and this screen is not finished.
		Intent in = new Intent(getBaseContext(), Root_Plan.class);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		in.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivity(in);
	}

}
