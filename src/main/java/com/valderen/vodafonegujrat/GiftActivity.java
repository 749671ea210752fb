/*
 * Records gift handouts and pending sales for one customer, then moves the customer's sale rows
 * into temporary and report tables tagged with location data. Picking a gift from the autocomplete
 * box adds a read-only name field, a numeric quantity field and a divider to the layout. The OK
 * button stores each filled gift row under a new order id and asks whether to take a photo; the
 * order_book menu item asks the same question but stores no gifts. Answering No, or a successful
 * camera return, calls submit_Sale_to_Temp. On success that method opens SecondrySaleMtp and kills
 * the process.
 */
package com.valderen.vodafonegujrat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Camera;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GiftActivity extends MyRootActivity {
	EditText ed_giftname, ed_qty;
	Button ok;
	MultiAutoCompleteTextView gifts;
	DatabaseHelper db;
	DataManipulate dm;
	String[] item = { "E_Pad", "Wobler", "GLSTestor", "Ganesh Poster", "PPAD",
			"T-SHIRT", " LED BOARD", "OTHERS" };
	LinearLayout llayout;
	String qnty, cust, dealer_nam, d_id, customer_code, cust_in, customer,
			override;
	int quant;
	String gift_id;
	DrawView drawView;
	Spinner iDocStCatSpinner, iDocStItemSpinner, iDocUnitSpinner;
	ArrayAdapter<String> ad;
	/**
	 * allEds_qty, allEds_giftname and giftidList are appended together in onItemClick, so index i
	 * in each list refers to the same picked gift; the OK handler reads all three by that shared
	 * index.
	 */
	List<EditText> allEds_qty;
	List<EditText> allEds_giftname;
	String items;
	List<String> giftidList;
	ArrayList<String> list;
	Util util;
	Camera camera = null;
	GPSTracker gps;
	double latitude, longitude;
	int pos;
	String location = "0";
	private Uri fileUri;
	/**
	 * Set by getOutputMediaFile to the photo's base name and reused by submit_Sale_to_Temp as the
	 * image name; if no photo was taken, the name stays " .jpg" from this initial value.
	 */
	String timeStamp = " ";
	int cellid = 0;
	int lac = 0;
	int mcc = 0;
	int mnc = 0;
	/**
	 * Built in onCreate as mcc:mnc:lac:cellid, e.g. mcc 123, mnc 45, lac 6, cellid 7 gives
	 * "123:45:6:7"; it stays "" if anything throws before it is assigned.
	 */
	String mcc_mnc_lac_cellId = "";
	private String prod_weight = null;
	/**
	 * Tm and orderId must be set by the OK handler or the menu item before submit_Sale_to_Temp
	 * runs, since every temp sale row is written with them.
	 */
	String Tm = null;
	String orderId = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.giftlist);
		gift_id = "";
		gifts = (MultiAutoCompleteTextView) findViewById(R.id.sec_sale_gifts);
		llayout = (LinearLayout) findViewById(R.id.gift_main);
		allEds_giftname = new ArrayList<EditText>();
		allEds_qty = new ArrayList<EditText>();
		giftidList = new ArrayList<String>();
		ok = (Button) findViewById(R.id.customer_ok_btn);

		// getExtras() returns null when the intent carries no extras, so whoever starts this
		// screen must pass at least one.
		cust = getIntent().getExtras().getString("cust_Code");
		util = new Util(this);
		db = new DatabaseHelper(getApplicationContext());
		dm = new DataManipulate(getApplicationContext());
		customer = getIntent().getStringExtra("cust");
		customer_code = getIntent().getStringExtra("custcode");
		override = getIntent().getStringExtra("override");
		// cust_in is the customer key that addGifts writes into each gift row.
		cust_in = customer_code;
		location = getIntent().getStringExtra("loc");
		dealer_nam = getIntent().getStringExtra("del");
		d_id = getIntent().getStringExtra("code");
		// Binds the autocomplete list before the user can interact, so picks can start adding gift
		// rows.
		getGifts();

		try {

			// A CDMA cell location fails this cast, which the catch below absorbs, leaving the
			// cell fields at 0; the GPS block after it still runs.
			TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			GsmCellLocation cellLocation = (GsmCellLocation) telephonyManager
					.getCellLocation();
			String networkOperator = telephonyManager.getNetworkOperator();

			if (cellLocation != null) {
				cellid = cellLocation.getCid();
				lac = cellLocation.getLac();
				// The operator string is split after its third character, e.g. "12345" gives mcc
				// 123 and mnc 45; a shorter or empty string throws and the catch below leaves the
				// combined string empty.
				mcc = Integer.parseInt(networkOperator.substring(0, 3));
				mnc = Integer.parseInt(networkOperator.substring(3));
			} else {
				cellid = 0;
				lac = 0;
				mcc = 0;
				mnc = 0;

			}
			mcc_mnc_lac_cellId = mcc + ":" + mnc + ":" + lac + ":" + cellid;

			Log.d("tLocation1", "" + String.valueOf(cellLocation));
			Log.d("tLocation1", "" + String.valueOf(mcc));
			Log.d("tLocation1", "" + String.valueOf(lac));
		} catch (Exception gsmer) {
			Log.d("errr", "errr" + gsmer);
		}

		gps = new GPSTracker(getBaseContext());
		// Coordinates are read once, when the screen opens; any one of the three flags is enough,
		// and submit_Sale_to_Temp sends these same values even if the device has moved since.
		if (gps.canGetLocation() || gps.isGPSEnabled || gps.isNetworkEnabled) {
			latitude = gps.getLatitude();
			longitude = gps.getLongitude();
		}

		else {

			latitude = 0.0;
			longitude = 0.0;

		}
		ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// get Current time
				Calendar c = Calendar.getInstance();
				System.out.println("Current time => " + c.getTime());

				SimpleDateFormat df = new SimpleDateFormat("yyMMddHHmmss");
				String formattedDate = df.format(c.getTime());
				Validation.getCode();

				String Tm = Validation.getTime();
				String imei = util.imei();
				String finallasttwo = imei.substring(imei.length() - 2);
				// The id is the last two IMEI characters plus the 12 digits of yyMMddHHmmss, e.g.
				// an IMEI ending in 42 gives "42" followed by those digits, 14 characters in all.
				orderId = finallasttwo + formattedDate;
				GiftActivity.this.Tm = Tm;
				for (int i = 0; i < allEds_giftname.size(); i++) {

					String giftname = allEds_giftname.get(i).getText()
							.toString();
					qnty = allEds_qty.get(i).getText().toString();
					String gift_id = giftidList.get(i);
					// A row with an empty name or quantity is skipped; every stored row gets the
					// same orderId.
					if (!qnty.equals("") && !(giftname.equals(""))) {
						quant = Integer.parseInt(qnty);
						db.addGifts(giftname, gift_id, quant, cust_in,
								orderId);
					}
				}

				Calendar cal = Calendar.getInstance();
				System.out.println("Current time => " + cal.getTime());

				SimpleDateFormat dformat = new SimpleDateFormat("yyMMddHHmmss");
				String formatDate = dformat.format(c.getTime());
				Validation.getCode();

				String Tme = Validation.getTime();
				// Tm is replaced by a second Validation.getTime() call made after the gift rows
				// are saved, so the sale rows carry this later time.
				GiftActivity.this.Tm = Tme;

				try {
					AlertDialog.Builder adb = new AlertDialog.Builder(
							GiftActivity.this);

					// Yes leaves submission to onActivityResult after the photo; No submits at
					// once.
					adb.setMessage("Order Id=" + orderId
							+ "\nDo you Want to Capture Image?");
					adb.setIcon(android.R.drawable.btn_star_big_off);
					adb.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Camera_On();

								}
							});

					adb.setNegativeButton("No",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									submit_Sale_to_Temp(customer_code);
								}
							});
					adb.show();

				} catch (Exception ex) {
					ex.printStackTrace();
				}

			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.menu2, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		// Same prompt as the OK button, but ddHHmmss makes the id 2 + 8 = 10 characters and no
		// gift rows are stored.
		case R.id.order_book:

			// get Current time

			Calendar c = Calendar.getInstance();
			System.out.println("Current time => " + c.getTime());

			SimpleDateFormat df = new SimpleDateFormat("ddHHmmss");
			String formattedDate = df.format(c.getTime());
			Validation.getCode();

			String Tm = Validation.getTime();
			String imei = util.imei();
			String finallasttwo = imei.substring(imei.length() - 2);
			orderId = finallasttwo + formattedDate;
			GiftActivity.this.Tm = Tm;
			try {

				AlertDialog.Builder adb = new AlertDialog.Builder(this);
				adb.setMessage("Order Id=" + orderId
						+ "\nDo you Want to Capture Image?");
				adb.setIcon(android.R.drawable.btn_star_big_off);
				adb.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Camera_On();

							}
						});

				adb.setNegativeButton("No",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();

								submit_Sale_to_Temp(customer_code);

							}
						});
				adb.show();

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		// False is returned for every item, including one this method handled.
		return false;
	}

	/**
	 * When the device reports no camera, nothing is launched and nothing is submitted. The image
	 * row is inserted as soon as the capture activity is started, before any photo exists; request
	 * code 100 is the one onActivityResult checks.
	 */
	public void Camera_On() {
		try {
			String date = Validation.getDate();
			String imei = util.imei();

			boolean doesHaveCamera = getPackageManager().hasSystemFeature(
					PackageManager.FEATURE_CAMERA);

			if (doesHaveCamera == true) {
				Intent intent = new Intent(
						android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

				// create a file to save the image
				fileUri = getOutputMediaFile();
				// set the image file name
				intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

				// start the image capture Intent
				startActivityForResult(intent, 100);

				dm.img_insert(customer_code, fileUri.toString(), location,
						timeStamp, imei, date);

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Only request 100 with RESULT_OK submits; a cancelled capture leaves the sale
		// unsubmitted.
		if (requestCode == 100) {
			if (resultCode == RESULT_OK) {
				try {
					// Without result data, submission happens only when dm.getImgCount() reports
					// at least one stored image row.
					if (data == null) {
						int c_img = dm.getImgCount().getCount();
						if (c_img > 0) {
							try {
								submit_Sale_to_Temp(customer_code);

							} catch (Exception e1) {
								e1.printStackTrace();
							}
						}
					}

					else {
						data.getExtras();
						try {
							submit_Sale_to_Temp(customer_code);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

				catch (Exception e) {
					e.printStackTrace();
				}

			}
		}
	}

	/**
	 * Builds Pictures/RetailerImage/<yyyyMMddHHmmss>.jpg, creating the folder and an empty file
	 * when needed, and stores the stamp in timeStamp as a side effect.
	 */
	private Uri getOutputMediaFile() {
		File file = null;
		try {
			File mediaStorageDir = new File(
					Environment
							.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
					"RetailerImage");

			// Create a media file name

			timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
					.format(new Date());
			file = new File(mediaStorageDir.getPath() + File.separator
					+ timeStamp + ".jpg");

			// Two calls within the same second produce the same name, and the existing file is
			// reused.
			if (!file.exists()) {
				file.getParentFile().mkdirs();
				file.createNewFile();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return Uri.fromFile(file);
	}

	/**
	 * Copies each sale row for c_code into the temporary sale and report tables, adding orderId,
	 * Tm, coordinates, cell data and image name. If the cursor has no rows, nothing is written and
	 * no message appears.
	 */
	public void submit_Sale_to_Temp(String c_code) {
		try {
			String date = Validation.getDate();
			util.imei();
			String imagename = timeStamp + ".jpg";
			Cursor cursor1 = db.getAllSale(c_code);
			if (cursor1 != null && cursor1.moveToFirst()) {
				long temp;
				do {
					String id = cursor1.getString(cursor1
							.getColumnIndex("_id"));
					String P_id = cursor1.getString(cursor1
							.getColumnIndex("ProId"));
					String prodname = cursor1.getString(cursor1
							.getColumnIndex("ProductName"));
					String prodqty = cursor1.getString(cursor1
							.getColumnIndex("Qty"));
					String val = cursor1.getString(cursor1.getColumnIndex("Val"));
					String customer1 = cursor1.getString(cursor1
							.getColumnIndex("Cust"));
					String dealer = cursor1.getString(cursor1
							.getColumnIndex("Dealer"));
					String productive = cursor1.getString(cursor1
							.getColumnIndex("productive"));
					String basevl = cursor1.getString(cursor1
							.getColumnIndex("basevalue"));
					String scheme = cursor1.getString(cursor1
							.getColumnIndex("scheme"));

					// Doubles become text, so a missing fix is sent as "0.0".
					String lat = "" + latitude;
					String longi = "" + longitude;
					temp = dm.temp_sale(id, dealer, customer1, location, P_id,
							prodqty, val, date, orderId, Tm, customer,
							prodname, productive, basevl, override, lat, longi,
							mcc_mnc_lac_cellId, imagename, scheme);
					dm.jc_Report(P_id, prodname, prodqty, val, date,
							customer, orderId);
				} while (cursor1.moveToNext());
				// temp holds only the last row's result, so that row alone decides between moving
				// on and the error toast.
				if (temp > 0) {
					
					// The next screen is started first, and only then are the activities finished
					// and the process ended.
					Intent in = new Intent(getApplicationContext(),
							SecondrySaleMtp.class);
					startActivity(in);
					onStop();
					MyRootActivity.finishAll();
					finish();
					android.os.Process.killProcess(android.os.Process.myPid());

				} else {
					Toast.makeText(getApplicationContext(),
							"Sale Not Saved.Please try again.", Toast.LENGTH_LONG).show();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes the app's cache directory and everything in it; any exception is only printed.
	 */
	public static void trimCache(Context context) {
		try {
			File dir = context.getCacheDir();
			if (dir != null && dir.isDirectory()) {
				deleteDir(dir);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes depth-first and stops at the first child that cannot be deleted, returning false and
	 * leaving the parent in place; a plain file is deleted directly.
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
	public void onBackPressed() {

		// The next screen is started before the process is killed, else it would never open.
		Intent intent = new Intent(getApplicationContext(),
				SecondarySale.class);
		// Hands this screen's dCODE extra to the next screen as CODE.
		intent.putExtra("CODE", getIntent().getStringExtra("dCODE"));
		startActivity(intent);
		onStop();
		MyRootActivity.finishAll();
		finish();
		android.os.Process.killProcess(android.os.Process.myPid());

	}

	/**
	 * Loads every gift name into the autocomplete box. A comma tokenizer lets the box hold several
	 * names, and suggestions start after one typed character.
	 */
	public void getGifts() {
		try {
			final String[] getgift = dm.getAllGift();
			gifts.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());

			ArrayAdapter<String> adp = new ArrayAdapter<String>(this,
					android.R.layout.simple_dropdown_item_1line, getgift);
			gifts.setThreshold(1);
			gifts.setAdapter(adp);
			gifts.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@SuppressLint("NewApi")
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Object giftname = parent.getItemAtPosition(position);
					String selectedgift = giftname.toString();
					try {
						Cursor cursor1 = dm.check_gift_code(selectedgift);
						if (cursor1 != null && cursor1.moveToFirst()) {
							do {
								// When several rows match the name, the last row's id wins; when
								// none match, gift_id keeps its previous value, "" at first.
								gift_id = cursor1.getString(cursor1
										.getColumnIndex("id"));

							} while (cursor1.moveToNext());
						}

					} catch (Exception ex) {
						ex.printStackTrace();
					}

					ed_giftname = new EditText(GiftActivity.this);
					ed_qty = new EditText(GiftActivity.this);
					ed_qty.setHint("quantity");
					ViewId vw = new ViewId();
					// View.generateViewId exists only on API 17 and above, i.e. above 16, so older
					// devices take ids from ViewId.
					if (android.os.Build.VERSION.SDK_INT > 16) {
						ed_giftname.setId(View.generateViewId());
						ed_qty.setId(View.generateViewId());

					} else {
						ed_giftname.setId(vw.getUniqueId());
						ed_qty.setId(vw.getUniqueId());

					}

					drawView = new DrawView(getApplicationContext());
					drawView.setBackgroundColor(Color.RED);
					drawView.setLayoutParams(new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, 2));

					drawView.setPadding(10, 0, 10, 0);
					allEds_giftname.add(ed_giftname);
					allEds_qty.add(ed_qty);
					giftidList.add(gift_id);
					ed_giftname.setLayoutParams(new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));

					ed_qty.setLayoutParams(new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
					ed_qty.setInputType(InputType.TYPE_CLASS_NUMBER);
					ed_giftname.setFocusable(false);
					// The name field is disabled so only the quantity can be edited.
					ed_giftname.setEnabled(false);
					ed_giftname.setText(selectedgift);
					llayout.addView(ed_giftname);
					llayout.addView(ed_qty);

					llayout.addView(drawView);
					// Clears the box so the next gift can be picked.
					gifts.setText("");

				}
			});
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
