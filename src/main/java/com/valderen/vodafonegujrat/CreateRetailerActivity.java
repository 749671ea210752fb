/*
 * Records a new retailer from a name and a number. Each submit also gathers device details: IMEI,
 * date and time, GPS coordinates, cell identifiers, a looked-up address and the saved beat id.
 * When online, the data goes to the server as one GET request, and the app waits for the reply. A
 * reply of "Y" adds only a local mapping row and returns to the retailer list. Being offline or
 * getting any other reply stores the full record in "New_Retailer" plus the mapping row, then
 * opens Home. The retailer id comes from a timestamp taken once at start-up.
 */
package com.valderen.vodafonegujrat;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutionException;

public class CreateRetailerActivity extends Activity implements
		View.OnClickListener {
	EditText retailer_name, retailer_number;
	Button submit;
	/**
	 * Values of the latest submit, shared between onClick and the two insert methods; all start as
	 * empty strings.
	 */
	private String beat_id = "",
			strName = "",
			strNumber = "",
			retailer_id = "",
			strlat = "",
			strloc = "",
			str_mcc_mnc_lac_cellId = "",
			imei = "",
			strDate = "",
			strTime = "",
			lat_lng = "",
			address = "";
	DataManipulate dm;
	Context mContext;
	Util u;
	ConnectionDetector cd;
	int version_code;
	/**
	 * One ContentValues reused by both insert methods, each of which clears it before filling it.
	 */
	ContentValues cv;
	GPSTracker gps;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_create_retailer);
		initData();
	}

	public void initData() {
		mContext = this;
		cv = new ContentValues();
		gps = new GPSTracker(mContext);
		dm = new DataManipulate(mContext);
		u = new Util(mContext);
		cd = new ConnectionDetector(mContext);
		// A 14-digit timestamp made once per screen, so every submit from the same screen reuses
		// the same retailer id.
		retailer_id = new SimpleDateFormat("yyyyMMddHHmmss")
				.format(new Date());
		version_code = Variables.getApplicationVersionCode(mContext);

		retailer_name = (EditText) findViewById(R.id.retailer_name_edit);
		retailer_number = (EditText) findViewById(R.id.retailer_number_edit);
		submit = (Button) findViewById(R.id.create_retailer_submit);
		// The beat id is read from preferences under the key "BEATID" and attached to every
		// record.
		beat_id = Constants.getPrefrence(mContext, "BEATID");
		Constants.turnGPSOn(mContext);
		submit.setOnClickListener(this);
		str_mcc_mnc_lac_cellId = Constants
				.getMcc_Mnc_Lac_CellId(mContext);
	}

	@Override
	public void onClick(View v) {
		strName = retailer_name.getText().toString().trim();
		strNumber = retailer_number.getText().toString().trim();
		imei = u.imei();
		strDate = Validation.getDate();
		strTime = Validation.getTime();

		String newRetailer__url = "";
		try {
			// Coordinates fall back to "0.0" only when all three checks report false; otherwise
			// the tracker's values are used, for example 12.5 becomes "12.5".
			if (!gps.canGetLocation() && !gps.isGPSEnabled
					&& !gps.isNetworkEnabled) {

				strlat = "0.0";
				strloc = "0.0";
			} else {
				strlat = Double.toString(gps.getLatitude());
				strloc = Double.toString(gps.getLongitude());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Joins the two coordinates with a comma, for example "12.5,77.25", or "0.0,0.0" when no
		// location is available.
		lat_lng = new StringBuilder(strlat).append(",").append(strloc)
				.toString();

		// If the address lookup throws, the address keeps its previous value, which is "" before
		// the first successful lookup.
		try {
			address = Constants.showLocatonString(gps.getLatitude(),
					gps.getLongitude(), mContext);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Both trimmed fields must be non-empty; otherwise nothing is sent or stored.
		if (!strName.equals("") && !strNumber.equals("")) {

			if (cd.isConnectingToInternet()) {
				// The name, number and address are encoded whole, so an "&", "=" or "#" in them
				// stays in its value; the other values only have spaces escaped.
				newRetailer__url = Variables.main_url + "new_retailer.php?"
						+ "imei=" + u.imei().replace(" ", "%20") + "&lat_lng="
						+ lat_lng.replace(" ", "%20") + "&track_date="
						+ strDate.replace(" ", "%20") + "&track_time="
						+ strTime.replace(" ", "%20") + "&mcc_mnc_lac_cellid="
						+ str_mcc_mnc_lac_cellId.replace(" ", "%20")
						+ "&outlet_name=" + Uri.encode(strName)
						+ "&mobile=" + Uri.encode(strNumber)
						+ "&outlet_id=" + retailer_id.replace(" ", "%20")
						+ "&beat_id=" + beat_id.replace(" ", "%20")
						+ "&attn_address=" + Uri.encode(address)
						+ "&v_code=" + version_code;

				System.out.println("remarks_url=========== " + newRetailer__url);

				try {
					Json_Response1 re = new Json_Response1();
					// get() makes the calling thread wait for the task's result, so the screen is
					// held until the request finishes.
					String response = re.new getResponseTask()
							.execute(newRetailer__url).get();
					// Only a reply of "Y" (any case) counts as success; any other reply, or none,
					// falls back to local storage.
					if ("Y".equalsIgnoreCase(response)) {
						Toast.makeText(mContext,
								"Retailer Successfully Created",
								Toast.LENGTH_SHORT).show();
						AddReatailerLocally();
						Intent in = new Intent(mContext, Retailer_Activity.class);
						startActivity(in);
						finish();
						overridePendingTransition(R.anim.animation_enter_from_right,
								R.anim.animation_leave_out_to_left);

					} else {
						InsertingData();
					}
				} catch (IllegalStateException e) {
					// On any of these exceptions the trace is printed and nothing is saved
					// locally, so the screen stays open.
					e.printStackTrace();
				} catch (InterruptedException e) {
					e.printStackTrace();
				} catch (ExecutionException e) {
					e.printStackTrace();
				}

			} else {
				Toast.makeText(mContext, "No internetConnection !!",
						Toast.LENGTH_SHORT).show();

				InsertingData();
			}
		} else {
			Toast.makeText(mContext, "Please Ener Mandatary Fields",
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Saves the full submit into "New_Retailer"; only when that insert succeeds does it add the
	 * mapping row and leave for Home.
	 */
	private synchronized void InsertingData() {
		cv.clear();
		cv.put("imei", imei);
		cv.put("date", strDate);
		cv.put("time", strTime);
		cv.put("lat", strlat);
		cv.put("lng", strloc);
		cv.put("mcc_mnc_lac_cellId", str_mcc_mnc_lac_cellId);
		cv.put("retailer_name", strName);
		cv.put("retailer_number", strNumber);
		cv.put("retailer_id", retailer_id);
		cv.put("address", address);
		cv.put("beat_id", beat_id);
		if (dm.InsertData("New_Retailer", cv, "id") > 0) {
			Toast.makeText(mContext, "Locally inserted", Toast.LENGTH_SHORT)
					.show();
			AddReatailerLocally();
			Intent in = new Intent(mContext, Home.class);
			startActivity(in);
			finish();
			overridePendingTransition(R.anim.animation_enter_from_right,
					R.anim.animation_leave_out_to_left);
		}
	}

	/**
	 * Adds the row that links the retailer id and name to the beat; it clears the shared
	 * ContentValues first, so it runs after any other insert that used it.
	 */
	private void AddReatailerLocally() {
		cv.clear();
		cv.put("retailer_id", retailer_id);
		cv.put("retailer_name", strName);
		cv.put("b_id", beat_id);
		if (dm.InsertData("login_mapping", cv, "id") > 0) {
			Toast.makeText(mContext, "Retailer Successfully Update ",
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Back always opens the retailer list as a new activity and closes this one, rather than
	 * returning to the previous screen.
	 */
	@Override
	public void onBackPressed() {
		Intent in = new Intent(mContext, Retailer_Activity.class);
		startActivity(in);
		finish();
		overridePendingTransition(R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);
	}

}
