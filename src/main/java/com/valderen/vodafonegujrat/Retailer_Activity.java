/*
 * Lists the retailers mapped to the beat saved in the "BEATID" preference, or shows an info text
 * when there are none. initData must run first because it creates the lists that prepareListData
 * fills from the database cursor. The list adapter reads the static id list through getRetailerId,
 * so a tapped row's position finds its id. A button opens retailer creation, and back returns to
 * the beat list.
 */
package com.valderen.vodafonegujrat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class Retailer_Activity extends Activity implements View.OnClickListener {
	private Context mContext;
	private TextView info_text;
	private ListView listview;
	public ArrayList<String> Retailer_namearray;
	/**
	 * This list is static so the adapter can look up ids without a reference to this activity; it
	 * is replaced on every initData, so it holds the newest instance's ids. Index i matches
	 * Retailer_namearray index i because both are appended in the same loop.
	 */
	public static ArrayList<String> Retailer_idarray;
	private String beat_id = "";
	private DataManipulate dm;
	Retailer_Adapter retailer_adapter;
	Button retailer_new;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_retailer);
		initData();

		beat_id = Constants.getPrefrence(mContext, "BEATID");
		prepareListData(beat_id);
		// An empty result hides the list, so no adapter is attached.
		if (Retailer_idarray.size() == 0) {
			info_text.setVisibility(View.VISIBLE);
			listview.setVisibility(View.GONE);
		} else {
			info_text.setVisibility(View.GONE);
			listview.setVisibility(View.VISIBLE);
			setRetailers();
		}
	}

	private void prepareListData(String beatid) {
		String retailer_id;
		String retailer_name;
		Cursor cursor = dm.getRetailerMapping(beatid);
		// Rows are appended in cursor order, one id and one name per row; an empty cursor leaves
		// both lists empty.
		if (cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				do {
					retailer_id = cursor.getString(cursor.getColumnIndex("retailer_id"));
					retailer_name = cursor.getString(cursor.getColumnIndex("retailer_name"));

					Retailer_idarray.add(retailer_id);
					Retailer_namearray.add(retailer_name);

				} while (cursor.moveToNext());
			}
		}
		if (cursor != null) {
			cursor.close();
		}
	}

	@Override
	public void onBackPressed() {
		Intent in = new Intent(mContext, Beat_Activity.class);
		startActivity(in);
		finish();
		overridePendingTransition(R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);
	}

	public static String getRetailerId(int position) {
		return Retailer_idarray.get(position);
	}

	private void initData() {
		mContext = this;
		dm = new DataManipulate(mContext);
		Retailer_namearray = new ArrayList<String>();
		Retailer_idarray = new ArrayList<String>();
		listview = (ListView) findViewById(R.id.retailerlistview);
		info_text = (TextView) findViewById(R.id.retailerinfoText);
		retailer_new = (Button) findViewById(R.id.retailer_new);
		retailer_new.setOnClickListener(this);

	}

	private void setRetailers() {
		listview.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		listview.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		
		retailer_adapter = new Retailer_Adapter(mContext,
				Retailer_namearray);
		listview.setAdapter(retailer_adapter);
	}

	@Override
	public void onClick(View v) {
		Intent in = new Intent(mContext, CreateRetailerActivity.class);
		startActivity(in);
		finish();
		overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			ConnectivityManager manager;
			NetworkInfo mWifi;
			// On resume, when Wi-Fi is not connected, Constants.DataConnectionOn is called with
			// true; a null NetworkInfo or other failure here is caught and printed, so it does not
			// escape onResume.
			manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			mWifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (!mWifi.isConnected()) {
				Constants.DataConnectionOn(mContext, true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
