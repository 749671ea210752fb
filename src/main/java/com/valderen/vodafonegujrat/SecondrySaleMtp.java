/*
 * Screen for recording a secondary sale visit against today's tour plan. onCreate reads today's
 * plan row to fill the read-only dealer and location fields and to load the customer dropdown for
 * that location; picking a suggestion stores that customer's code. Checking Productive passes the
 * customer, code, dealer and location to AddSecondaryProduct. Checking Non-Productive saves a
 * zero-value Employee row, hands over to GiftActivity and ends the process. A menu item uploads
 * pending retailer images one at a time through GetImageResponseTask and deletes the local rows
 * the server accepted.
 */
package com.valderen.vodafonegujrat;

import Helpers.Emp;
import Helpers.Employee;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import net.iharder.Base64;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * The dropdown listener writes cust_code and cust_code_name, and the radio listener reads them;
 * onCreate writes the plan values d_code, locationCode, disname and locname once.
 */
public class SecondrySaleMtp extends MyRootActivity {
	Emp em;
	/**
	 * Source of customer codes, customer name lists and pending image rows; built in onCreate from
	 * the application context.
	 */
	DataManipulate dm;
	String value, val;
	/**
	 * Holds the response body stream while convertResponseToString reads it; it is set on the
	 * AsyncTask's background thread.
	 */
	InputStream inputStream;
	String pro_code;
	String id,prodqty;
	String cust_id;
	int l_code;
	String giftRespo = null;

	DatabaseHelper dbHelper;
	AutoCompleteTextView customer;
	Map categoryItemsMap, promap, productmap;
	EditText locationed, dealered;
	Context con;
	Employee emp;
	/**
	 * Dealer code from today's plan; it stays 0 without a plan. Then Productive refuses to go on,
	 * and Non-Productive saves its row but shows a toast instead of the hand-off.
	 */
	int d_code;
	String text, catcode, back_dealer_name, prodname;
	ArrayAdapter<String> adapter;
	/**
	 * Read once in onCreate; the image menu item checks connectivity again for itself instead of
	 * reading this.
	 */
	Boolean isNet = false;
	Util u;
	RadioGroup rg;
	SharedPreferences preferences;

	String sale_dealer_str, sale_location_str, sale_customer_str,
			sale_product_str, sale_product_qty_str, sale_product_val_str;
	LinearLayout sale_linearLayout_Qty_Show, sale_linearLayout_Value_Show;
	ConnectionDetector cd;

	/**
	 * Code of the chosen customer; an empty string means none is resolved yet, and the radio
	 * handler then looks it up by the typed name.
	 */
	String cust_code = "";
	// The customer name that cust_code was picked for.
	String cust_code_name = "";
	Button overridebtn;
	Boolean sale_res = false;
	Boolean ss = false;
	

	String dealer_url;
	String customer_url;
	String product_url;
	String location_url;
	/**
	 * locationCode holds the LCode of today's plan and stays null when there is no plan row.
	 */
	String ll_code, locationCode = null;
	/**
	 * Dealer and beat names shown in the read-only fields; they stay empty when there is no plan.
	 */
	String disname = "", locname = "";
	String img_str;
	private FileInputStream in1;
	private String resppo;


	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.secondry_sale_mtp);

		u = new Util(this);
		
		
		dbHelper = new DatabaseHelper(this);
		dealered = (EditText) findViewById(R.id.sec_sale_dealer_edit);
		locationed = (EditText) findViewById(R.id.sec_sale_location_edit);
		overridebtn = (Button) findViewById(R.id.overridebtn);
		dm = new DataManipulate(getApplicationContext());
		customer = (AutoCompleteTextView) findViewById(R.id.sec_sale_cust_name);
		// Dealer and location come from the plan, so both fields are shown but cannot be focused
		// or edited.
		dealered.setFocusable(false);
		dealered.setEnabled(false);
		locationed.setFocusable(false);
		locationed.setEnabled(false);
		
		cd = new ConnectionDetector(getApplicationContext());
		isNet = cd.isConnectingToInternet();
		
		rg = (RadioGroup) findViewById(R.id.radio_gp);
		
		//get date in one string from date function
		String date = Validation.getDate();
		// Today's date selects the plan rows; the loop overwrites the four values on each row, so
		// when several rows match, the last one is used.
		Cursor cur = dbHelper.getRootPlandetail(date);
		if (cur != null) {
			if (cur.moveToFirst()) {
				do {
					disname = cur.getString(cur.getColumnIndex("distributor"));
					locname = cur.getString(cur.getColumnIndex("beat"));
					d_code = cur.getInt(cur.getColumnIndex("DCode"));
					locationCode = cur.getString(cur.getColumnIndex("LCode"));

				} while (cur.moveToNext());
			} else {
				// With no plan for today, this starts SecondarySale but does not finish this
				// activity. The code below still runs, with empty names, d_code 0 and locationCode null.
				Toast.makeText(getBaseContext(),
						"Please fill Tour Plan for Today", Toast.LENGTH_LONG)
						.show();
				Intent start = new Intent(getApplicationContext(),
						SecondarySale.class);
				start.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(start);
				
			}

		} else {
			// A null cursor is handled like an empty plan: the code below still runs with the
			// default values.
			Toast.makeText(getBaseContext(),
					"Please fill Tour Plan for Today", Toast.LENGTH_LONG)
					.show();
			Intent start = new Intent(getApplicationContext(),
					SecondarySale.class);
			start.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(start);
		}

		dealered.setText(disname);

		locationed.setText(locname);
		// locationCode is the LCode from today's plan, so the dropdown only offers customers for that
		// location.
		set_customer(locationCode);
		// radio button selection for Productive and Non-Productive
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				RadioButton checkedRadioButton = (RadioButton) findViewById(checkedId);
				text = checkedRadioButton.getText().toString();
				// A code picked for another name (the field was edited after the pick) is dropped,
				// so the lookups below find the code of the name now in the field.
				if (!customer.getText().toString().equals(cust_code_name)) {
					cust_code = "";
				}
				// Productive needs a resolved customer code, either from a dropdown pick or from a
				// lookup by name, before AddSecondaryProduct starts; this screen always sends
				// override "0".
				if (text.equalsIgnoreCase("Productive")) {
					Intent in = new Intent(getApplicationContext(),
							AddSecondaryProduct.class);
					sale_customer_str = customer.getText().toString();

					if (d_code != 0 && sale_customer_str != null) {
						String de_nam, dealer_Code;
						
						// No code from a pick, so it is looked up by the typed name; when several
						// rows match, the last c_code is kept.
						if(cust_code.equals("")){
							try {
								Cursor cursor1 = dm.check_customer_code(sale_customer_str);
								if (cursor1 != null && cursor1.moveToFirst()) {
									do {
										cust_code = cursor1.getString(cursor1.getColumnIndex("c_code"));
									} while (cursor1.moveToNext());
								}
								// A name with no matching customer leaves cust_code empty and
								// sends the user back to SecondarySale.
								if ((cust_code != null) && !(cust_code.equals(""))) {
									de_nam = dbHelper.GetDealer(d_code);
									dealer_Code = String.valueOf(d_code);
								
									in.putExtra("cust", sale_customer_str);
									in.putExtra("custcode", cust_code);
									in.putExtra("del", de_nam);
									in.putExtra("loc", locationCode);
									in.putExtra("code", dealer_Code);
									in.putExtra("override", "0");
									startActivity(in);
								} else {
									Toast.makeText(getApplicationContext(),"Retailer is not exist please create first..",Toast.LENGTH_LONG).show();
									Intent intnt = new Intent(getApplicationContext(),
											SecondarySale.class);
									startActivity(intnt);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}else
						{
							// A code picked from the dropdown for the name now in the field skips
							// the lookup.
							de_nam = dbHelper.GetDealer(d_code);
							dealer_Code = String.valueOf(d_code);
							
							in.putExtra("cust", sale_customer_str);
							in.putExtra("custcode", cust_code);
							in.putExtra("del", de_nam);
							in.putExtra("loc", locationCode);
							in.putExtra("code", dealer_Code);
							in.putExtra("override", "0");
							startActivity(in);
						}
						

					} else {
						// Reached when d_code is 0, that is, when there was no plan row; the user
						// is sent to SecondarySale.
						Toast.makeText(getApplicationContext(),
						"Please Select Customer and Fill All Record, Then go to Next Page.", Toast.LENGTH_LONG)
						.show();
						Intent intnt = new Intent(getApplicationContext(),
								SecondarySale.class);
						startActivity(intnt);
					}
				} else {
					// Non-Productive stores the visit as an Employee row built from the label "Non
					// Productive", "0.0" sale values, the customer code, the dealer code and
					// "false". The row is saved before the dealer check, so it is stored even when
					// that check fails.
					String proString = "false";

					String custStr = customer.getText().toString();
					if (!custStr.equals("")) {
						String de_nam, dealer_Code;
						
						// As in the Productive branch, a missing code is looked up by name; if
						// nothing matches, the row is still saved with an empty code.
						if(cust_code == null || cust_code.equals(""))
						{
							Cursor cursor1 = dm.check_customer_code(custStr);
							if (cursor1 != null && cursor1.moveToFirst()) {
								do {
									cust_code = cursor1.getString(cursor1.getColumnIndex("c_code"));
								} while (cursor1.moveToNext());
							}
							String emp_name = "Non Productive";
							String monsale = "0.0";
							String cusval = "0.0";
							String ucode = cust_code;
							int demcode = Integer.valueOf(d_code);
							
							emp = new Employee(0, emp_name, monsale, cusval,
									demcode, ucode, proString, "0", "0");

									dbHelper.AddEmployee(emp);
									if (d_code != 0 && !custStr.equals(null)) {
										de_nam = dbHelper.GetDealer(d_code);
										dealer_Code = String.valueOf(d_code);
										
										Intent start = new Intent(
												getApplicationContext(),
												GiftActivity.class);
										start.putExtra("cust_Code", cust_code);
										start.putExtra("cust", custStr);
										start.putExtra("custcode", cust_code);
										start.putExtra("del", de_nam);
										start.putExtra("loc", locationCode);
										start.putExtra("code", dealer_Code);
										start.putExtra("override", "0");
										startActivity(start);
										// After GiftActivity is started, the screens are closed
										// and the current process is killed, so any state held in
										// memory here is lost.
										SecondrySaleMtp.this.onStop();
										MyRootActivity.finishAll();
										finish();
										
										int pid = android.os.Process.myPid();
										android.os.Process.killProcess(pid);
										
									} else {
										Toast.makeText(
												getApplicationContext(),
												"Please Select Customer and Fill All Record, Then go to Next Page.",
												Toast.LENGTH_LONG).show();
									}
									
						}else
						{
							// A code from the dropdown pick is used as it is; the rest matches the
							// lookup branch above.
							String emp_name = "Non Productive";
							String monsale = "0.0";
							String cusval = "0.0";
							String ucode = cust_code;
							int demcode = Integer.valueOf(d_code);
							
							emp = new Employee(0, emp_name, monsale, cusval,
									demcode, ucode, proString, "0", "0");

									dbHelper.AddEmployee(emp);
									if (d_code != 0 && !custStr.equals(null)) {
										de_nam = dbHelper.GetDealer(d_code);
										dealer_Code = String.valueOf(d_code);
										
										Intent start = new Intent(
												getApplicationContext(),
												GiftActivity.class);
										start.putExtra("cust_Code", cust_code);
										start.putExtra("cust", custStr);
										start.putExtra("custcode", cust_code);
										start.putExtra("del", de_nam);
										start.putExtra("loc", locationCode);
										start.putExtra("code", dealer_Code);
										start.putExtra("override", "0");
										startActivity(start);
										SecondrySaleMtp.this.onStop();
										MyRootActivity.finishAll();
										finish();
										
										int pid = android.os.Process.myPid();
										android.os.Process.killProcess(pid);

									} else {
										Toast.makeText(
												getApplicationContext(),
												"Please Select Customer and Fill All Record, Then go to Next Page.",
												Toast.LENGTH_LONG).show();
									}
									
						}
						
					} else {
						// With an empty customer field, nothing is saved and no activity starts.
						Toast.makeText(
								getApplicationContext(),
								"Please fill customer then again select productive to non productive.",
								Toast.LENGTH_LONG).show();
					}
				}

			}
		});

		customer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Runs when a suggestion is chosen. It resolves the code at once and records the
				// name it belongs to, so the radio handler can tell whether the field was edited
				// since.
				Object item = arg0.getItemAtPosition(arg2);
				String name = item.toString();

				try {
					// look up the selected customer's code and keep it in cust_code

					Cursor cursor1 = dm.check_customer_code(name);
					if (cursor1 != null && cursor1.moveToFirst()) {
						do {
							cust_code = cursor1.getString(cursor1
									.getColumnIndex("c_code"));
						} while (cursor1.moveToNext());
					}
					cust_code_name = name;

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		
		
		overridebtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Leaves the plan flow by going back to SecondarySale. CLEAR_TOP reuses a
				// SecondarySale already in the task and closes the activities above it.
				Intent start = new Intent(
						getApplicationContext(),SecondarySale.class);
				start.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(start);
			}
		});

	}


	/**
	 * Fills the dropdown with every retailer name, unlike the overload that filters by location; a
	 * zero customer count changes nothing, and any failure is only printed.
	 */
	public void set_customer() {

		int cust_count = dm.getCustomerCount().getCount();
		try {
			if (cust_count > 0) {
				String[] names = dm.getAllItemRetailer();

				for (int i = 0; i < names.length; i++) {
					Log.i("customer name is=", names[i]);
				}

				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
						android.R.layout.simple_dropdown_item_1line, names);
				customer.setAdapter(adapter);
				// Threshold 1 shows suggestions from the first typed character.
				customer.setThreshold(1);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater mi = getMenuInflater();
		mi.inflate(R.menu.menu1, menu);
		return true;
	}

	/**
	 * Returns false in every case, including the two items it handles.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		if(item.getItemId() == R.id.home)
		{
			// Home finishes this and the other screens, then opens BtsDetails.
			SecondrySaleMtp.this.onStop();
			MyRootActivity.finishAll();
			SecondrySaleMtp.this.finish();
			Intent intnt = new Intent(getApplicationContext(),
					BtsDetails.class);
			intnt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intnt);
		}else if(item.getItemId() == R.id.image_send)
		{
			// Connectivity is checked at the moment of the tap; uploads start only when an active
			// network is connected.
			ConnectivityManager cn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo nf = cn.getActiveNetworkInfo();
			if (nf != null && nf.isConnected()) {
				try {
					imgBackUp();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				Toast.makeText(getApplicationContext(),
						"please connect internet and press menu again",
						Toast.LENGTH_LONG).show();
			}
		}
		
		return false;
	}
	/**
	 * Back does nothing but show a toast; leaving goes through the menu, the override button or a
	 * radio choice.
	 */
	@Override
	public void onBackPressed() {
		Toast.makeText(getBaseContext(), "Please Press HOME button.",
				Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Uploads pending images one row at a time. Each execute(...).get() waits for the task's
	 * result before moving to the next row, so the calling thread is held for the whole batch.
	 * Each request is bounded by the 5-second connect and read timeouts.
	 */
	public void imgBackUp() {
		
		int rows;
		
		Cursor cursor1 = dm.check_Img();
		int respo_length = 0;
		// The ids of the rows whose image the server took, comma-separated.
		String sent = "";
		// An empty table shows a toast, and the delete step at the end then does nothing.
		rows = cursor1.getCount();
		if (!(rows == 0)) {

			if (cursor1.moveToFirst()) {

				do {

						String c_code = cursor1.getString(cursor1
								.getColumnIndex("c_code"));
						String c_img = cursor1.getString(cursor1
								.getColumnIndex("c_img"));
						cursor1.getString(cursor1
								.getColumnIndex("l_id"));
						String time = cursor1.getString(cursor1
								.getColumnIndex("time"));
						String imei = cursor1.getString(cursor1
								.getColumnIndex("imei"));
						String date = cursor1.getString(cursor1
								.getColumnIndex("date"));

						Log.d("IMG", "IMG" + c_img);

						String pathtest = "file://"
								+ Environment
										.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
								+ "/" + "RetailerImage/";

						String imagee = c_img.replace(pathtest, "");
						String url;
						// Rows without a customer code get no upload and stay in the table.
						if (c_code != null) {
							// Time, IMEI, file name, date and the fixed source "Sales" travel in
							// the query string; the image itself goes in the POST body built by
							// getImageResponse.
							url = Variables.main_url
									+ "submitImage.php?time=" + time + "&imei="
									+ imei + "&image_name=" + imagee + "&date="
									+ date + "&image_source=" + "Sales";

							try {
								String reply = new GetImageResponseTask().execute(
										new String[] { url, c_img }).get();
								// A failed upload leaves reply null, which counts as an empty reply.
								respo_length = reply == null ? 0 : reply.length();
								// A reply of four or more characters counts as success.
								if (respo_length > 3) {
									// Example: if the rows with ids 7 and 9 succeed, sent becomes
									// "7,9", which is passed to delete_entries with the column
									// "id".
									sent += (sent.equals("") ? "" : ",") + cursor1.getString(cursor1.getColumnIndex("id"));
								}

							} catch (InterruptedException e) {
								e.printStackTrace();
							} catch (ExecutionException e) {
								e.printStackTrace();
							}
							Log.d("IMG", "url" + url);
						}


				} while (cursor1.moveToNext());
			}

		}else
		{
			Toast.makeText(getApplicationContext(), "Image already saved on server", Toast.LENGTH_LONG).show();
		}
		// Only the rows whose upload succeeded are deleted; a failed image stays for a later try.
		if(!sent.equals(""))
		{
			try {
				// The cursor returned by the delete is closed at once.
				dm.delete_entries("img", sent, "id").close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns the server's reply body, or null when decoding, encoding or posting fails; it runs
	 * on the task's background thread.
	 */
	public String getImageResponse(String url, String img_path) {
		String the_string_response = null;
	try {

		Bitmap bitmap;
		String pathtest = "file://"
				+ Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
				+ "/" + "RetailerImage/";

		String imagename = img_path.replace(pathtest, "");
		String pathnew = Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
				+ "/" + "RetailerImage/" + imagename;

		// If the file cannot be decoded, bitmap is null and compress throws; the outer catch takes
		// that, and the method returns null.
		bitmap = ShrinkBitmap(pathnew, 300, 300);

		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// Quality 100 leaves the size reduction to the shrink step.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

		byte[] byte_arr = stream.toByteArray();

		// The JPEG bytes are Base64-encoded so they can travel as a form field value.
		String image_str = Base64.encodeBytes(byte_arr);

		Log.d("IMGCODE", "" + image_str);
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("image_file", image_str));

	

		try {
			HttpClient httpclient = new DefaultHttpClient();
			HttpParams httpParams = httpclient.getParams();
			// A connect or read that takes longer than 5 seconds throws; the catch below takes it,
			// and the result stays null.
			HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
			HttpConnectionParams.setSoTimeout(httpParams, 5000);
			HttpPost httppost = new HttpPost(url);
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpclient.execute(httppost);


			the_string_response = convertResponseToString(response);


		} catch (Exception e) {
			e.printStackTrace();
			
		}
	} catch (Exception e) {
		SDCard_Location.SD(e);
	}
	return the_string_response;
	}
	
	/**
	 * Runs one upload off the UI thread; the parameters are the URL and the stored image path, in
	 * that order.
	 */
	class GetImageResponseTask extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {
			String url1 = params[0];
			String img_path1 = params[1];
			
			return getImageResponse(url1, img_path1);
		}

		@Override
		protected void onPostExecute(String the_string_response) {
			try {
					// Shows the raw server reply as a toast for each uploaded image.
					Toast.makeText(getBaseContext(),
							the_string_response,
							Toast.LENGTH_SHORT).show();
					
			} catch (Exception e) {

				e.printStackTrace();
				Toast.makeText(getBaseContext(), "error in submit" + e,
						Toast.LENGTH_SHORT).show();
			}
		}
		
	}

	
	/**
	 * Decodes in two passes: first only the dimensions, then the pixels with a sample size that
	 * brings the result near width x height. Example: a 1200x900 photo with a 300x300 target gives
	 * heightRatio 3 and widthRatio 4; the larger, 4, is used and returns a 300x225 bitmap. The
	 * decoder rounds a sample size down to a power of two, so a ratio of 3 decodes at half size.
	 */
	Bitmap ShrinkBitmap(String file, int width, int height) {

		BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
		bmpFactoryOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file, bmpFactoryOptions);

		int heightRatio = (int) Math.ceil(bmpFactoryOptions.outHeight
				/ (float) height);
		int widthRatio = (int) Math.ceil(bmpFactoryOptions.outWidth
				/ (float) width);

		// With both ratios at 1 or less, the image is decoded at full size and never enlarged.
		if (heightRatio > 1 || widthRatio > 1) {
			if (heightRatio > widthRatio) {
				bmpFactoryOptions.inSampleSize = heightRatio;
			} else {
				bmpFactoryOptions.inSampleSize = widthRatio;
			}
		}

		// This must be reset, or the second decode would again return only the bounds and a null
		// bitmap.
		bmpFactoryOptions.inJustDecodeBounds = false;
		Bitmap newbitmap = BitmapFactory.decodeFile(file, bmpFactoryOptions);
		return newbitmap;
	}
	
	/**
	 * Reads the whole entity body into a String in 512-byte chunks. A negative content length,
	 * which HttpEntity reports when the length is unknown, returns "" without reading, and
	 * imgBackUp then counts that upload as failed.
	 */
	public String convertResponseToString(HttpResponse response)
			throws IllegalStateException, IOException {

			String res = "";
			StringBuffer buffer = new StringBuffer();
			inputStream = response.getEntity().getContent();
			int contentLength = (int) response.getEntity().getContentLength(); // getting content length

			if (contentLength < 0) {
			} else {
			byte[] data = new byte[512];
			int len = 0;
			try {
			while (-1 != (len = inputStream.read(data))) {
			// Each chunk becomes text separately, using the platform default charset.
			buffer.append(new String(data, 0, len)); // converting to string
			}
			} catch (IOException e) {
			e.printStackTrace();
			}
			try {
			inputStream.close(); // closing the stream
			} catch (IOException e) {
			e.printStackTrace();
			}
			
			res = buffer.toString(); // converting stringbuffer to string
			}
			
			return res;
			}


	

	/**
	 * Fills the dropdown with the customer names for the given location code; onCreate passes
	 * today's LCode. A zero customer count leaves the adapter unset, so no suggestions appear, and
	 * exceptions are only printed.
	 */
	public void set_customer(String l_code) {

		int cust_count = dm.getCustomerCount().getCount();
		try {
			if (cust_count > 0) {
				String[] names = dm.getAllItemFilter(l_code);

				for (int i = 0; i < names.length - 1; i++) {
					Log.i("customer name is=", names[i]);
				}

				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
						android.R.layout.simple_dropdown_item_1line, names);
				customer.setAdapter(adapter);
				customer.setThreshold(1);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
