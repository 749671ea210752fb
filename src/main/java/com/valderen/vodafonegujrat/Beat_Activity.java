/*
 * Shows the beats stored locally and lets the user pick one. onCreate reads every row of
 * checkAll_location into two parallel lists, with names in an instance list and ids in a static
 * one. It then shows the info text when there are no rows, or else attaches a Beat_Adapter to the
 * names. Because each name's index matches its id's index, the adapter turns a tapped position
 * into an id through getBeatId.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class Beat_Activity extends Activity{
	private ListView listview;
	private Context mContext;
	private TextView info_text;
	public ArrayList<String> Beat_namearray;
	/**
	 * Static so Beat_Adapter can read it without a reference to this activity; initData replaces
	 * it on every onCreate, so it holds the ids of the most recently created screen.
	 */
	public static ArrayList<String> Beat_idarray;
	DataManipulate dm;
	Beat_Adapter beat_adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_beat);
		
		initData();
		prepareListData();
		if (Beat_namearray.size() == 0) {
			info_text.setVisibility(View.VISIBLE);
			listview.setVisibility(View.GONE);
		}else
		{
			info_text.setVisibility(View.GONE);
			listview.setVisibility(View.VISIBLE);
			setBeats();
		}
	}
	private void prepareListData() {
		Cursor cursor = dm.checkAll_location();  
		if(cursor.getCount() > 0){
			if(cursor.moveToFirst()){
				// Each row appends its name and id together, keeping both lists the same length
				// and aligned by index.
				do {
					String beat_id=cursor.getString(cursor.getColumnIndex("_id"));
					String beat_name=cursor.getString(cursor.getColumnIndex("b_name"));
					Beat_namearray.add(beat_name);
					Beat_idarray.add(beat_id);
				} while (cursor.moveToNext());
			}
		}
		if(cursor != null){
			cursor.close();
		}
	}
	@Override 
	public void onBackPressed(){
		Intent in = new Intent(mContext,Home.class);
		startActivity(in);
		finish();
		overridePendingTransition(R.anim.exit_animation_enter_from_right,R.anim.exit_animation_leave_to_right);
	}
	public static String getBeatId(int  position){
		// Throws IndexOutOfBoundsException for a position outside the loaded rows.
		return Beat_idarray.get(position);
	}
	private void initData() {
		mContext = this;
		dm = new DataManipulate(mContext);
		Beat_namearray = new ArrayList<String>();
		Beat_idarray= new ArrayList<String>();
		listview = (ListView)findViewById(R.id.beatlistview);
		info_text = (TextView)findViewById(R.id.beatinfoText);
	}
	

	private void setBeats() {
			listview.setDescendantFocusability(ListView.FOCUS_AFTER_DESCENDANTS);
			listview.setDescendantFocusability(ListView.FOCUS_BLOCK_DESCENDANTS);
			beat_adapter = new Beat_Adapter(mContext, Beat_namearray);
			listview.setAdapter(beat_adapter);
	}
	@Override
	protected void onResume() {
		super.onResume();
			try {
				ConnectivityManager mConnectivity = (ConnectivityManager) mContext.getSystemService(CONNECTIVITY_SERVICE);
				NetworkInfo mWifi = mConnectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				// When Wi-Fi is not connected, Constants.DataConnectionOn is called with true; any
				// exception here is only logged.
				if (!mWifi.isConnected()) {
					Constants.DataConnectionOn(mContext, true);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

}
