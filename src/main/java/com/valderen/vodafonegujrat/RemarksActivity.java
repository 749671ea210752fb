/*
 * Records a free-text remark about the selected retailer, stamped with device id, date, time,
 * position and cell info. A click gathers these values into fields. When a connection is detected
 * they go to the server as one GET URL. A reply other than "Y", or no connection, saves the same
 * fields as a local "Remarks" row instead. The retailer id comes from the "RETAILERID" preference
 * that the retailer list writes on a tap, and each success path opens Home and finishes this
 * screen.
 */
package com.valderen.vodafonegujrat;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public class RemarksActivity extends Activity implements View.OnClickListener{

	private Context mContext;
	/**
	 * These are shared by onClick, InsertingData and the upload: onClick fills them, and
	 * InsertingData stores whatever they hold at that moment. address keeps its initial value
	 * unless an online click has overwritten it, so an offline save stores either that value or
	 * the last looked-up address.
	 */
	private String beat_id = "", retailer_id = "", strlat = "", strloc = "",
			str_mcc_mnc_lac_cellId = "", imei = "", strDate = "",
			strTime = "", remarks = "", lat_lng = "", address = "$$";
	ContentValues cv;
	JSONObject json;
	Util u;
	EditText remarks_edit;
	Button remarks_submit;
	DataManipulate dm;
	ConnectionDetector cd;
	GPSTracker gps;
	private int version_code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.remarks_activity);
		initData();

	}

	@Override
	public void onClick(View v) {
		remarks = remarks_edit.getText().toString().trim();
		imei = u.imei();
		strDate = Validation.getDate();
		strTime = Validation.getTime();
		// If the position cannot be read, the coordinates fall back to "0.0", which Double.valueOf
		// below can still parse; if a tracker call throws, the coordinates from the previous click
		// stay.
		try {
			if (gps.canGetLocation()) {
				strlat = Double.toString(gps.getLatitude());
				strloc = Double.toString(gps.getLongitude());
			} else {
				strlat = "0.0";
				strloc = "0.0";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Example: latitude 23.5 and longitude 72.25 give "23.5,72.25".
		lat_lng = strlat + "," + strloc;
		if (cd.isConnectingToInternet()) {
			address = Constants.showLocatonString(Double.valueOf(strlat),
					Double.valueOf(strloc), mContext);
			// The remark and address are encoded whole, so reserved characters in them stay in
			// their values; the other values only have spaces escaped.
			String remarks_url = Variables.main_url
					+ "submitretailertracking.php?imei="
					+ u.imei().replace(" ", "%20") + "&lat_lng="
					+ lat_lng.replace(" ", "%20") + "&track_date="
					+ strDate.replace(" ", "%20") + "&remark="
					+ Uri.encode(remarks) + "&outlet_id="
					+ retailer_id.replace(" ", "%20") + "&beat_id="
					+ beat_id.replace(" ", "%20") + "&track_time="
					+ strTime.replace(" ", "%20") + "&mccmnclaccellid="
					+ str_mcc_mnc_lac_cellId.replace(" ", "%20") + "&attn_address="
					+ Uri.encode(address)+ "&v_code="
					+ version_code;
			System.out.println("remarks_url=========== "+ remarks_url);
			SendDataToServer(remarks_url);
		} else {
			Toast.makeText(mContext, "No internetConnection !!",
					Toast.LENGTH_LONG).show();
			// Offline, the remark is kept locally, and InsertingData moves to Home only if the
			// insert reports a result above zero.
			InsertingData();
		}
	}

	private void initData() {
		mContext = this;
		cv = new ContentValues();
		gps = new GPSTracker(mContext);
		dm = new DataManipulate(mContext);
		u = new Util(mContext);
		cd = new ConnectionDetector(mContext);
		version_code = Variables.getApplicationVersionCode(mContext);

		remarks_submit = (Button) findViewById(R.id.remarks_submit);
		remarks_edit = (EditText) findViewById(R.id.remarks_edit);
		remarks_submit.setOnClickListener(this);

		beat_id = Constants.getPrefrence(mContext, "BEATID");
		retailer_id = Constants.getPrefrence(mContext, "RETAILERID");
		str_mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(mContext);
	}

	//----- INSERT DATA LOCALLY------------
	private synchronized void InsertingData() {
		// cv is one shared instance, so clearing it drops keys left from an earlier save before
		// the columns are refilled.
		cv.clear();
		cv.put("imei", imei);
		cv.put("date", strDate);
		cv.put("time", strTime);
		cv.put("lat", strlat);
		cv.put("lng", strloc);
		cv.put("mcc_mnc_lac_cellId", str_mcc_mnc_lac_cellId);
		cv.put("beat_id", beat_id);
		cv.put("retailer_id", retailer_id);
		cv.put("remarks", remarks);
		cv.put("address", address);
		
		long l = dm.InsertData("Remarks", cv,
				"id");
		// A non-positive result leaves the user on this screen with no message, so the remark can
		// be submitted again.
		if (l > 0) {
			Toast.makeText(mContext, "Locally inserted", Toast.LENGTH_LONG)
			.show();
			Intent in = new Intent(mContext, Home.class);
			startActivity(in);
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		Intent in = new Intent(mContext, Retailer_Activity.class);
		startActivity(in);
		finish();
		overridePendingTransition(R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new tracker is built each time the screen returns to the foreground, replacing the one
		// made in initData.
		gps = new GPSTracker(mContext);
	}

	private void SendDataToServer(final String url) {
		// The Handler belongs to the calling thread, the UI thread from onClick, so the Runnable
		// runs there after the click returns; get() waits for the task's string before it is
		// compared.
		Handler mHandler = new Handler();
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				try {
					Json_Response1 re = new Json_Response1();
					String response = re.new getResponseTask().execute(url)
							.get();
					// Only a reply equal to "Y", ignoring case, counts as accepted; any other text
					// falls back to the local save, so the remark is kept.
					if (response.equalsIgnoreCase("Y")) {
						Toast.makeText(mContext, "Send Successfully",
								Toast.LENGTH_LONG).show();
						Intent in = new Intent(mContext, Home.class);
						startActivity(in);
						finish();
					} else {
						InsertingData();
					}
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (InterruptedException e) {
					e.printStackTrace();
				} catch (ExecutionException e) {
					e.printStackTrace();
				}
			}
		});

	}
}
