/*
 * Collects a new retailer's details on one Android screen, checks the required fields, can
 * photograph the shop with the camera app, and saves the record to the local database through
 * DataManipulate. onCreate fills the outlet, dealer and bank spinners from database cursors, and
 * their listeners keep the chosen row ids in fields that later steps read. The submit button
 * records the cell identity and GPS position, then validates the form. If it passes, the user
 * chooses between Camera_On, whose result later reaches submitCustomer through onActivityResult,
 * and calling submitCustomer directly. The options menu uploads stored image rows with imgBackUp,
 * whose background task the UI thread waits on. Static helpers count the days or years between two
 * dates.
 */
package com.valderen.vodafonegujrat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateCustomer extends Activity implements OnItemSelectedListener {

    /**
     * Alias of the activity itself, for callers that need a Context.
     */
    final Context context = this;
    /**
     * timeStamp is set by getOutputMediaFile when a capture file is made, then reused by Camera_On
     * for the image row and by submitCustomer for the saved image name.
     */
    String custimagename = "", timeStamp, cust_respo;
    /**
     * isNet holds connectivity as it was in onCreate; the options menu checks it again live
     * instead of reading this field.
     */
    Boolean a1 = false, ca = false, isNet = false;
    ConnectionDetector connectionDetector;
    Util util;
    Json_Response1 jsonResponse;
    LinearLayout llayout;
    EditText retailer_edit, cust_owner_edit, cont_person_edit, retailer_mobile_edit,
            e_mail_edit, tin_edit, cust_avg, city_edit, district_edit, address_edt,
            personrelatedtoshop, pin_edit, remark_edit, cust_plumber_name, cust_plumber_no, cust_head_plumber_name, cust_head_plumber_no,
            outlet_type_edit;
    Spinner dealer, location, bankname, outlet_sp, swipe, current_ac;
    Button cust_submit;
    String cust_avg_str = "", cust_associate_str = "", dealer_str = "", location_str = "", retailer_str = "", cont_person_str = "",
            mob_str = "", outlet_str = "", date = "", time = "", outlet_type_str = "", adres_str = "", pin_str = "",
            e_mail_str = "", tin_str = "", dealerCode;
    /**
     * Row ids (the _id values) of the selected dealer and location; both stay 0 until a spinner
     * listener runs, and submitCustomer refuses to save while either is 0.
     */
    int d_code, l_code;
    /**
     * Set on each submit click; they stay 0 when no location provider is available.
     */
    double latitude = 0, longitude = 0;
    GPSTracker gpsTracker;
    /**
     * String forms of d_code and l_code; null until the matching listener has fired once.
     */
    String dealerCodeStr = null;
    String locationCodeStr = null;
    /**
     * bankid is the bank row id as text and stays "" if the bank listener never fires;
     * swipefacility and currntac are filled from spinner text only when a record is saved.
     */
    String bankid = "", swipefacility = "", currntac = "", bankName = "";
    int bankcode;
    DatabaseHelper dbhelper;
    SharedPreferences preferences;
    /**
     * Where the camera app writes its picture; Camera_On sets it before starting the capture.
     */
    private Uri fileUri;
    DataManipulate dataManipulate;
    String img_str;
    /**
     * Cell identity as "mcc:mnc:lac:cellid", or "0" until a submit click reads it; a failed read
     * keeps the previous value.
     */
    String mcc_mnc_lac_cellId = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_customer);
        // Util supplies the device IMEI used on image rows and saved records.
        util = new Util(CreateCustomer.this);
        retailer_edit = (EditText) findViewById(R.id.cust_firm_name);
        llayout = (LinearLayout) findViewById(R.id.newretailerhide);
        cust_owner_edit = (EditText) findViewById(R.id.cust_owner_name);
        cont_person_edit = (EditText) findViewById(R.id.cust_retailer_name);
        retailer_mobile_edit = (EditText) findViewById(R.id.cust_Contact_no);
        address_edt = (EditText) findViewById(R.id.cust_address);
        pin_edit = (EditText) findViewById(R.id.cust_pin);
        e_mail_edit = (EditText) findViewById(R.id.cust_email);
        tin_edit = (EditText) findViewById(R.id.cust_tin);
        dealer = (Spinner) findViewById(R.id.cust_dealer_name);
        location = (Spinner) findViewById(R.id.cust_location_name);
        outlet_sp = (Spinner) findViewById(R.id.cust_outlet_sp);
        cust_submit = (Button) findViewById(R.id.cust_submit_btn);
        cust_avg = (EditText) findViewById(R.id.cust_avg);
        swipe = (Spinner) findViewById(R.id.swipe_facility);
        current_ac = (Spinner) findViewById(R.id.current_ac);
        bankname = (Spinner) findViewById(R.id.bankname);

        retailer_edit.requestFocus();
        gpsTracker = new GPSTracker(getApplicationContext());

        // If any of these constructors throws, the error is only printed; a null dataManipulate or
        // dbhelper then makes the spinner block below fail into its own catch, leaving the
        // spinners empty.
        try {

            dataManipulate = new DataManipulate(getApplicationContext());
            dbhelper = new DatabaseHelper(getApplicationContext());
            connectionDetector = new ConnectionDetector(getApplicationContext());
            isNet = connectionDetector.isConnectingToInternet();

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            //------------------------------------Outlet------------------------------


            Cursor getOutlet_code = dataManipulate.getAllOutletTypes();
            // Hands the cursor to the activity so it is deactivated and requeried with the
            // activity's lifecycle.
            startManagingCursor(getOutlet_code);

            // SimpleCursorAdapter needs an _id column; only outlet_names is bound, because one
            // view id is given, and each item's id is its _id value.
            SimpleCursorAdapter outletspinner = new SimpleCursorAdapter(CreateCustomer.this, R.layout.deptspinnerrow,
                    getOutlet_code, new String[]{"outlet_names",
                    BaseColumns._ID},
                    new int[]{R.id.txtDeptName});
            outlet_sp.setAdapter(outletspinner);
            //--------------------------------------------------Get Dealer Name-------------------------------------------------------

            Cursor getDealer_code = dbhelper.getAllDealers();
            startManagingCursor(getDealer_code);

            SimpleCursorAdapter dealerspinner = new SimpleCursorAdapter(CreateCustomer.this, R.layout.deptspinnerrow,
                    getDealer_code, new String[]{"DealerName",
                    BaseColumns._ID},
                    new int[]{R.id.txtDeptName});
            dealer.setAdapter(dealerspinner);
            dealer.setOnItemSelectedListener(new OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int arg2, long arg3) {
                    // The selected item id is the _id of the chosen dealer row, cast to int for
                    // the location query.
                    d_code = (int) dealer.getSelectedItemId();

                    dealerCodeStr = d_code + "";

                    // Rebuilds the location spinner for this dealer; setting the new adapter
                    // selects its first row, which runs the location listener and updates l_code.
                    dataShow1(d_code);
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });

            //--------------------------------------------------Get Location Name-------------------------------------------------------

            location.setOnItemSelectedListener(new OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int arg2, long arg3) {
                    // Cast of the _id of the chosen location row; submitCustomer saves it as
                    // location_str.
                    l_code = (int) location.getSelectedItemId();
                    locationCodeStr = l_code + "";
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });

            //--------------------------------------------------bank spinner------------------------------------------------------------------------

            Cursor getBankName = dataManipulate.getAllBanks();
            startManagingCursor(getBankName);

            SimpleCursorAdapter bankSpinner = new SimpleCursorAdapter(CreateCustomer.this, R.layout.deptspinnerrow, getBankName, new String[]{"bank_name", BaseColumns._ID}, new int[]{R.id.txtDeptName});
            bankname.setAdapter(bankSpinner);
            bankname.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                    // The bank's row id is kept as text and passed to cust_creation unchanged.
                    bankcode = (int) bankname.getSelectedItemId();
                    bankid = bankcode + "";
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        // No action on selection; the chosen swipe text is only read when submitCustomer saves.
        swipe.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        current_ac.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 shows the newretailerhide section; any other position hides it and
                // frees its space (GONE).
                if (position == 0) {
                    llayout.setVisibility(View.VISIBLE);
                } else {
                    llayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //--------------------------------------------------Submit Button-------------------------------------------------------
        cust_submit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    // Any failure in this block, such as no cell location, a cell that is not GSM,
                    // or an operator string shorter than three characters, leads to the SIM toast
                    // and leaves mcc_mnc_lac_cellId unchanged.
                    TelephonyManager telephonyManager = (TelephonyManager)
                            getSystemService(CreateCustomer.this.TELEPHONY_SERVICE);

                    GsmCellLocation location = (GsmCellLocation) telephonyManager.getCellLocation();
                    String networkOperator = telephonyManager.getNetworkOperator();

                    int cellid = location.getCid();
                    int lac = location.getLac();
                    // The operator string begins with the three-digit MCC and the rest is the MNC;
                    // for "12305" this gives 123 and 5, so the leading zero of the MNC is lost and
                    // the result is "123:5:lac:cid".
                    int mcc = Integer.parseInt(networkOperator.substring(0, 3));
                    int mnc = Integer.parseInt(networkOperator.substring(3));
                    mcc_mnc_lac_cellId = mcc + ":" + mnc + ":" + lac + ":" + cellid;
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Please Insert The Sim", Toast.LENGTH_LONG).show();
                }

                // The position falls back to 0,0 only when all three checks fail; otherwise the
                // tracker's last values are used, even if only one of them is true.
                if (!gpsTracker.canGetLocation() && !gpsTracker.isGPSEnabled && !gpsTracker.isNetworkEnabled) {
                    latitude = 0;
                    longitude = 0;
                } else {
                    latitude = gpsTracker.getLatitude();
                    longitude = gpsTracker.getLongitude();
                }

                cont_person_str = cont_person_edit.getText().toString();
                retailer_str = retailer_edit.getText().toString();
                mob_str = retailer_mobile_edit.getText().toString();
                // With no outlet type stored nothing is selected, and the text is "null".
                String outlettype = String.valueOf(outlet_sp.getSelectedItem());
                adres_str = address_edt.getText().toString();
                pin_str = pin_edit.getText().toString();
                e_mail_str = e_mail_edit.getText().toString();
                tin_str = tin_edit.getText().toString();
                cust_avg_str = cust_avg.getText().toString();

                // This gate needs only non-empty name, contact person, average and mobile (and
                // mobile not the text "null"); the 10 to 13 character length check happens later
                // inside submitCustomer.
                if (!retailer_str.equalsIgnoreCase("") && !cont_person_str.equalsIgnoreCase("") && !outlettype.equalsIgnoreCase("")
                        && !cust_avg_str.equalsIgnoreCase("") && !mob_str.equalsIgnoreCase("") && !mob_str.equalsIgnoreCase("null")) {
                    try {
                        // The question is asked only after the gate passes, so both answers lead
                        // to submitCustomer with the same form data.
                        AlertDialog.Builder adb = new AlertDialog.Builder(CreateCustomer.this);
                        adb.setMessage("Do you want to capture image?");
                        adb.setIcon(android.R.drawable.btn_star_big_off);

                        adb.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Starts the camera; saving then waits for onActivityResult, and a
                                // cancelled capture does not save.
                                Camera_On();
                            }
                        });
                        adb.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Saves without a photo; custimagename is still built from
                                // whatever timeStamp holds.
                                submitCustomer();
                            }
                        });
                        adb.show();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // Marks only the first missing field in the order retailer name, contact
                    // person, mobile, average, so one click shows a single error.
                    if (!retailer_str.equalsIgnoreCase("") && !retailer_str.equalsIgnoreCase(null)) {
                        if (!cont_person_str.equalsIgnoreCase("") && !cont_person_str.equalsIgnoreCase(null)) {
                            if (!mob_str.equalsIgnoreCase("") && !mob_str.equalsIgnoreCase(null)) {
                                if (!cust_avg_str.equalsIgnoreCase("") && !cust_avg_str.equalsIgnoreCase(null)) {
                                    // Reached only when all four fields are filled; here a mobile
                                    // of 10 to 14 characters is accepted, while submitCustomer
                                    // allows 10 to 13.
                                    if (retailer_mobile_edit.getText().toString().length() < 10
                                            || retailer_mobile_edit.getText().toString().length() > 14) {

                                        retailer_mobile_edit.setError("Please fill valid contact number");
                                    }
                                } else {
                                    cust_avg.setError("Please fill customer average");
                                }
                            } else {
                                retailer_mobile_edit.setError("Please fill contact number");
                            }
                        } else {
                            cont_person_edit.setError("Please fill contact person name");
                        }
                    } else {
                        retailer_edit.setError("Please fill retailer name");
                    }

                }


            }
        });
    }

    //---------------------------------------------Option Menu----------------------------------------------------
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        MenuInflater blowup = getMenuInflater();
        // Builds the menu from menu_cust; returning true makes it shown.
        blowup.inflate(R.menu.menu_cust, menu);

        return true;
    }

    //    ---------------------------------------------On Option Menu Click Listner----------------------------------------------------
    @SuppressLint("NewApi")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        int id = item.getItemId();


        // The custImage item uploads the stored images, and only when a network is connected at
        // that moment.
        if (id == R.id.custImage) {
            // Checks the network now rather than trusting the isNet value saved in onCreate.
            Boolean isNet = isNetworkAvailable(CreateCustomer.this);
            if (isNet) {

                try {
                    imgBackUp();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                Toast.makeText(getApplicationContext(),
                        "please connect internet and press menu again", Toast.LENGTH_LONG).show();
            }


        }
        // Returning false tells the framework this method did not consume the selection.
        return false;
    }

    // --------------------------------Capture Image -------------------------------//

    public void Camera_On() {
        // Nothing happens on devices without a camera, and any exception here is only printed, so
        // the form stays as it is.
        try {
            String date = Validation.getDate();
            String imei = util.imei();

            boolean doesHaveCamera = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
            if (doesHaveCamera) {

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Creates the empty target file and sets timeStamp, which the image row below and
                // submitCustomer both use.
                fileUri = getOutputMediaFile();
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                // Request code 100 is the one onActivityResult checks for.
                startActivityForResult(intent, 100);
                String mobid = dataManipulate.getMaxmobid();
                if (mobid == null) {
                    mobid = "0";
                }
                // The row gets one more than the largest stored mobid: a stored maximum of "7"
                // gives "8", and no rows (null) gives "1".
                mobid = String.valueOf((Integer.parseInt(mobid) + 1));

                // The image row is written as soon as the camera starts, not when it returns;
                // locationCodeStr becomes the text "null" if no location was chosen.
                dataManipulate.cust_img_insert(mobid, fileUri.toString(), String.valueOf(locationCodeStr),
                        timeStamp, imei, date);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful capture with request code 100 continues; a cancel leaves the form
        // filled so the user can submit again.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                try {
                    // With EXTRA_OUTPUT set, the capture is saved to fileUri whether or not the
                    // camera also returns a data Intent, so the customer is submitted either way,
                    // if at least one image row exists.
                    int c_img = dataManipulate.getCustImgCount().getCount();
                    if (c_img > 0) {
                        try {
                            submitCustomer();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns a file Uri under Pictures/RetailerCard named by the current time to the second, and
     * stores that time string in timeStamp.
     */
    private Uri getOutputMediaFile() {
        File mediaFile = null;
        try {
            File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES), "RetailerCard");

            //Create a media file name
            timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + timeStamp + ".jpg");
            // Creates the folders and an empty file ahead of the capture; two captures in the same
            // second get the same name, and the existing file is reused.
            if (!mediaFile.exists()) {
                mediaFile.getParentFile().mkdirs();
                mediaFile.createNewFile();
            }
        } catch (Exception e) {
            // Errors go to SDCard_Location.SD instead of being thrown, so callers get whatever Uri
            // the file path allows.
            SDCard_Location.SD(e);
        }
        return Uri.fromFile(mediaFile);
    }

    /**
     * Uploads every pending image row, one blocking request each. After the loop the rows whose
     * response was longer than 3 characters are deleted.
     */
    public void imgBackUp() {

        int respo_length = 0;
        String url = "";
        // The ids of the rows whose image the server took, comma-separated.
        String sent = "";

        // Each row of this cursor is one stored image waiting for upload.
        Cursor cursor1 = dataManipulate.check_CustImg();

        if (cursor1.getCount() != 0) {

            if (cursor1.moveToFirst()) {
                do {
                    String c_code = cursor1.getString(cursor1.getColumnIndex("mobId"));
                    String c_img = cursor1.getString(cursor1.getColumnIndex("c_img"));
                    String time = cursor1.getString(cursor1.getColumnIndex("time"));
                    String imei = cursor1.getString(cursor1.getColumnIndex("imei"));
                    String date = cursor1.getString(cursor1.getColumnIndex("date"));

                    String pathtest = "file://" + Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES) + "/RetailerCard/";
                    String imagee = c_img.replace(pathtest, "");
                    Log.d("IMG", "IMG" + c_img);

                    // Rows without a mobId are skipped and are not deleted afterwards.
                    if (c_code != null) {
                        // The metadata goes in the query string, while the image itself goes in
                        // the POST body built by getImageResponse.
                        url = Variables.main_url + "submitImage.php?time=" + time + "&imei=" + imei + "&image_name="
                                + imagee + "&date=" + date + "&image_source=" + "New-Retailer";

                        try {
                            // get() blocks the UI thread until the upload finishes; a null
                            // response makes length() throw, which the last catch turns into the
                            // network toast.
                            String responseText = new GetImageResponseTask().execute(new String[]{url, c_img}).get();
                            respo_length = responseText.length();
                            // A response of 3 characters or fewer counts as a failed upload, so an
                            // empty body (length 0) leaves the row in place.
                            if (respo_length > 3) {
                                // Builds a comma list of row ids, such as "4,7,9", with no comma
                                // before the first id.
                                sent += (sent.equals("") ? "" : ",") + cursor1.getString(cursor1.getColumnIndex("id"));
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Network Problem Please Press Again ", Toast.LENGTH_LONG).show();
                        }

                        Log.d("IMG", "url" + url);
                    }


                } while (cursor1.moveToNext());
            }
        } else {
            // Shown only when the cursor has no rows at all, not when every upload failed.
            Toast.makeText(getApplicationContext(), "Image already saved on server", Toast.LENGTH_LONG).show();

        }

        // Only the rows whose upload succeeded are deleted; a failed image stays for a later try.
        if (!sent.equals("")) {
            try {
                // Deletes the rows whose id is in the list, then closes the returned cursor.
                dataManipulate.delete_entries("cust_img", sent, "id").close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //------------ Get All images async task code ----------------//

    class GetImageResponseTask extends AsyncTask<String, Void, String> {
        /**
         * Runs the network upload off the UI thread: params[0] is the request URL and params[1]
         * the stored image Uri string.
         */
        @Override
        protected String doInBackground(String... params) {
            String url1 = params[0];
            String img_path1 = params[1];
            return getImageResponse(url1, img_path1);
        }

        @Override
        protected void onPostExecute(String the_string_response) {
            // Shows the server's reply text, whatever it is, as a short toast.
            try {
                Toast.makeText(getBaseContext(), the_string_response, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getBaseContext(), "error in submit" + e, Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Returns the server's reply, or null if reading, encoding or posting fails, because every
     * exception goes to SDCard_Location.SD.
     */
    public String getImageResponse(String url, String img_path) {
        String the_string_response = null;

        try {
            // Turns the stored Uri back into a file path by stripping the Uri prefix and putting
            // back the plain directory path.
            String pathtest = "file://" + Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES) + "/RetailerCard/";
            String imagename = img_path.replace(pathtest, "");
            String pathnew = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES) + "/RetailerCard/" + imagename;

            // A missing or unreadable file gives a null bitmap, so compress throws and the method
            // returns null.
            Bitmap bitmap = ShrinkBitmap(pathnew, 300, 300);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Re-encodes the shrunk image at JPEG quality 100, then Base64 text is sent as the
            // form field image_file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] byte_arr = stream.toByteArray();
            String image_str = Base64.encodeBytes(byte_arr);

            Log.d("IMGENCODE", image_str + "");

            ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            nameValuePairs.add(new BasicNameValuePair("image_file", image_str));
            StringBuilder response = new StringBuilder();
            try {
                HttpClient httpclient = new DefaultHttpClient();
                HttpParams httpParams = httpclient.getParams();
                // Both connecting and waiting for data time out after 5000 ms, so a slow server
                // ends in a null result.
                HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
                HttpConnectionParams.setSoTimeout(httpParams, 5000);

                HttpPost httppost = new HttpPost(url);
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse httpresponse = httpclient.execute(httppost);
                the_string_response = convertResponseToString(httpresponse);
            } catch (Exception e) {
                SDCard_Location.SD(e);
            }


        } catch (Exception e) {
            SDCard_Location.SD(e);
        }

        return the_string_response;


    }


    /**
     * Returns the body as text, or "" when the body length is unknown, because getContentLength
     * gives a negative value then and nothing is read.
     */
    public String convertResponseToString(HttpResponse response) throws IllegalStateException, IOException {

        String res = "";

        StringBuffer buffer = new StringBuffer();
        InputStream inputStream = response.getEntity().getContent();

        int contentLength = (int) response.getEntity().getContentLength();

        if (contentLength >= 0) {
            byte[] data = new byte[512];
            int len = 0;
            try {
                // Reads in 512-byte chunks and decodes each chunk with the platform charset before
                // appending it.
                while (-1 != (len = inputStream.read(data))) {
                    buffer.append(new String(data, 0, len));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            res = buffer.toString();
        }

        return res;
    }

    /**
     * Loads a downsampled bitmap no larger than needed for the given size, without first decoding
     * the full-size image.
     */
    Bitmap ShrinkBitmap(String file, int width, int height) {

        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
        // Bounds-only decode: it fills outWidth and outHeight and returns no pixels.
        bmpFactoryOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, bmpFactoryOptions);

        // For a 2448x3264 photo and 300x300: heightRatio = ceil(10.88) = 11 and widthRatio =
        // ceil(8.16) = 9, so 11 is used.
        int heightRatio = (int) Math.ceil(bmpFactoryOptions.outHeight / (float) height);
        int widthRatio = (int) Math.ceil(bmpFactoryOptions.outWidth / (float) width);

        // Images already within the target keep the default sample size of 1.
        if (heightRatio > 1 || widthRatio > 1) {
            if (heightRatio > widthRatio) {
                bmpFactoryOptions.inSampleSize = heightRatio;
            } else {
                bmpFactoryOptions.inSampleSize = widthRatio;
            }
        }

        bmpFactoryOptions.inJustDecodeBounds = false;
        // The decoder rounds inSampleSize down to a power of two, so 11 becomes 8 and the
        // 2448x3264 photo comes out near 306x408, not exactly 300.
        Bitmap bitmap = BitmapFactory.decodeFile(file, bmpFactoryOptions);
        return bitmap;
    }

    /**
     * Fetches a JSON object from url and, for each entry of its Customer array, sends one blocking
     * request to updateCustomerNew with the device IMEI, then shows a toast.
     */
    public void fatch_Customer_name(String url) {

        JSONParser jParser = new JSONParser();
        JSONObject jsonObject = jParser.getJSONFromUrl(url);
        // A null JSON result ends the method silently with no toast.
        if (jsonObject != null) {
            try {
                // A missing Customer key or field throws JSONException, which stops the loop
                // before the toast.
                JSONArray customerArray = jsonObject.getJSONArray("Customer");

                for (int i = 0; i < customerArray.length(); i++) {

                    JSONObject customerObj = customerArray.getJSONObject(i);
                    String r_id = customerObj.getString("r_id");
                    String retailer_name = customerObj.getString("r_firmname");
                    String location_name = customerObj.getString("l_id");
                    String dealer_id = customerObj.getString("r_code");
                    String location_id = customerObj.getString("l_code");
                    String cre_date = customerObj.getString("cre_date");

                    String customer_url_updateRespo = Variables.main_url + "updateCustomerNew.php?imei="
                            + util.imei();

                    Json_Response1 jsonResponse = new Json_Response1();
                    String result = null;
                    try {
                        // get() waits for each request in turn, so the entries are sent one after
                        // another on the calling thread.
                        result = jsonResponse.new getResponseTask().execute(new String[]{customer_url_updateRespo}).get();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                }
                Toast.makeText(getApplicationContext(), "your customer record is updated", Toast.LENGTH_LONG).show();

            } catch (JSONException e) {
                SDCard_Location.SD(e);
                e.printStackTrace();
                Log.d("Exce", "Exce" + e);

            } finally {
                Message msg = new Message();
                Bundle data1 = new Bundle();
                data1.putString("message", "updatelist");
                msg.setData(data1);
            }
        }
    }

    //--------------------------------------------------------- Location Spinner ----------------------------------------------------
    protected void dataShow1(int code) {

        try {
            String dealerId = code + "";
            Cursor cursor1 = dataManipulate.check_location(dealerId);
            SimpleCursorAdapter L_spinner;
            // Binds l_name to txtlocName, and each item's id is the location's _id, which the
            // location listener reads as l_code.
            L_spinner = new SimpleCursorAdapter(CreateCustomer.this, R.layout.locspinnerrow, cursor1,
                    new String[]{"l_name",
                            BaseColumns._ID},
                    new int[]{R.id.txtlocName});
            location.setAdapter(L_spinner);
        } catch (Exception e) {
            SDCard_Location.SD(e);
        }
    }

    /**
     * The activity's own listener methods do nothing; every spinner here registers its own
     * anonymous listener instead.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    //--------------------------------------------- Save Data------------------------------------------//

    public void submitCustomer() {
        // The fields are read again because this method can run straight from the dialog or later
        // from onActivityResult.
        retailer_str = retailer_edit.getText().toString();
        cont_person_str = cont_person_edit.getText().toString();
        mob_str = retailer_mobile_edit.getText().toString();
        // With nothing selected getSelectedItemId returns INVALID_ROW_ID, whose low 32 bits are
        // zero, so this cast gives 0 and outlettype is "0".
        int outletid = (int) outlet_sp.getSelectedItemId();
        String outlettype = String.valueOf(outletid);
        adres_str = address_edt.getText().toString();
        pin_str = pin_edit.getText().toString();
        e_mail_str = e_mail_edit.getText().toString();
        tin_str = tin_edit.getText().toString();
        cust_avg_str = cust_avg.getText().toString();
        // When no capture happened in this activity instance, timeStamp is still null and the name
        // becomes "null.jpg".
        custimagename = timeStamp + ".jpg";
        // Saving needs a selected dealer and location. Both codes start at 0 until the spinner
        // listeners run. Any empty field or a contact number not of 10 to 13 characters is
        // marked below instead of saved.
        if (d_code != 0 && l_code != 0) {
            if (retailer_str.equals("") || retailer_str.equals(null)
                    || cont_person_str.equals("") || cont_person_str.equals(null)
                    || outlettype.equals("") || outlettype.equals(null)
                    || mob_str.length() < 10 || mob_str.length() > 13 || cust_avg_str.equals("")) {
                if (!retailer_str.equals("") && !retailer_str.equals(null)) {
                    if (!cont_person_str.equals("") && !cont_person_str.equals(null)) {
                        if (!mob_str.equals("") && !mob_str.equals(null)) {
                            // In this path a mobile of 10 to 13 characters is accepted; 14
                            // characters is rejected here although the click handler allowed it.
                            if (retailer_mobile_edit.getText().toString().length() < 10
                                    || retailer_mobile_edit.getText().toString().length() > 13) {
                                retailer_mobile_edit.setError("Please fill valid contact number");
                            } else {
                                if (!(outlettype.equals("")) && !outlettype.equals(null)) {
                                    if (!(cust_avg_str.equals(""))
                                            && !cust_avg_str.equals(null)) {
                                        if (!(cust_associate_str.equals(""))
                                                && !cust_associate_str.equals(null)) {

                                        } else {
                                            remark_edit.setError("Please fill customer association No.");
                                        }
                                    } else {
                                        remark_edit.setError("Please fill customer average");
                                    }
                                } else {
                                    outlet_type_edit.setError("Please fill outlet type");
                                }
                            }
                        } else {
                            retailer_mobile_edit.setError("Please fill contact number");
                        }
                    } else {
                        cont_person_edit.setError("Please fill contact person name");
                    }
                } else {
                    retailer_edit.setError("Please fill retailer name");
                }
            } else {
                // Save path: all fields are read once more and written as one record through
                // cust_creation.
                try {
                    String im = util.imei();

                    int outletid1 = (int) outlet_sp.getSelectedItemId();
                    String outlettype1 = String.valueOf(outletid1);
                    dealer_str = d_code + "";
                    location_str = l_code + "";
                    retailer_str = retailer_edit.getText().toString();
                    cont_person_str = cont_person_edit.getText().toString();
                    mob_str = retailer_mobile_edit.getText().toString();
                    adres_str = address_edt.getText().toString();
                    pin_str = pin_edit.getText().toString();
                    e_mail_str = e_mail_edit.getText().toString();
                    tin_str = tin_edit.getText().toString();
                    // The stored values are the display text of the chosen swipe and current
                    // account entries.
                    swipefacility = swipe.getSelectedItem().toString();
                    currntac = current_ac.getSelectedItem().toString();
                    date = Validation.getDate();
                    time = Validation.getTime();
                    String mobid = dataManipulate.getMaxmobid();
                    int retailerid = dataManipulate.getMaxmRetailerid();
                    if (mobid == null) {
                        mobid = "0";
                    }
                    // Same numbering as Camera_On: one more than the largest stored mobid, or 1
                    // when there are none.
                    mobid = String.valueOf((Integer.parseInt(mobid) + 1));
                    String lat = String.valueOf(latitude);
                    String longi = String.valueOf(longitude);

                    long customerData = 0;
                    // cust_creation returns a row id; any value above 0 is treated as a saved
                    // customer.
                    customerData = dataManipulate.cust_creation(retailerid, dealer_str, location_str, retailer_str, cont_person_str, mob_str,
                            date, time, im, pin_str, e_mail_str, outlettype1, tin_str, Integer.parseInt(mobid),
                            cust_avg_str, lat, longi, custimagename, mcc_mnc_lac_cellId, adres_str, swipefacility, currntac,
                            bankid);
                    if (customerData > 0) {

                        // Also copies the retailer id, name and location into the sales table so
                        // the new customer can be used there.
                        ContentValues ct = new ContentValues();

                        ct.put("c_code", retailerid);
                        ct.put("c_name", retailer_str);
                        ct.put("l_id", location_str);

                        long passing_to_Sale_Table = dataManipulate.InsertData(
                                "customer_data_insert_sale_table", ct, null);
                        if (passing_to_Sale_Table > 0) {
                            // The same ContentValues is reused, so it is cleared before putting
                            // the counter.
                            ct.clear();

                            // Writes retailerid + 1 into retailer_increment_id; for retailerid 25
                            // the customer is saved as 25 and 26 is stored.
                            ct.put("retailer_id", (retailerid + 1));

                            dataManipulate.UpdateDataStatus(
                                    "retailer_increment_id", ct);

                            ct.clear();


                        } else {
                            // When this insert fails, only this toast differs; the form is still
                            // cleared and the success toast still shown below.
                            Toast.makeText(getApplicationContext(), "Problem In Creating Customer", Toast.LENGTH_LONG).show();
                        }


                        retailer_edit.setText("");
                        cont_person_edit.setText("");
                        retailer_mobile_edit.setText("");
                        pin_edit.setText("");
                        e_mail_edit.setText("");
                        tin_edit.setText("");
                        cust_avg.setText("");
                        address_edt.setText("");
                        Toast.makeText(getApplicationContext(), "Customer Created Successfully.", Toast.LENGTH_LONG).show();

                        // Opens a fresh copy of this screen; this instance is not finished here,
                        // so it remains on the back stack.
                        Intent start = new Intent(getApplicationContext(), CreateCustomer.class);
                        startActivity(start);
                    } else {
                        Toast.makeText(getApplicationContext(), "Customer Not Created Successfully.", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Shown whenever the dealer or location code is still 0.
            Toast.makeText(getApplicationContext(), "Please wait for 5 minute  and try again", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Sends each brand row stored for mobID to submitBrand.php with respo attached, and returns
     * the reply of the last request, or null if there were none.
     */
    public String submitBrand(String mobID, String respo) {

        String brandRespo = null;

        try {
            Cursor cursor = dataManipulate.getBrandData(mobID);

            if (cursor.getCount() != 0) {
                if (cursor.moveToFirst()) {
                    do {
                        String id = cursor.getString(cursor.getColumnIndex("id"));
                        String cname = cursor.getString(cursor.getColumnIndex("cname"));
                        String gls = cursor.getString(cursor.getColumnIndex("gls"));
                        String ti = cursor.getString(cursor.getColumnIndex("ti"));
                        String cfl = cursor.getString(cursor.getColumnIndex("cfl"));
                        String clum = cursor.getString(cursor.getColumnIndex("clum"));
                        String led = cursor.getString(cursor.getColumnIndex("led"));
                        String mobid = cursor.getString(cursor.getColumnIndex("mobid"));

                        // Line breaks are removed from respo before it goes into the query string;
                        // a null respo throws, which ends the loop through the catch.
                        respo = respo.replace(System.getProperty("line.separator"), "");
                        String brand_url = Variables.main_url
                                + "submitBrand.php?cname=" + cname + "&gls=" + gls
                                + "&tl=" + ti + "&cfl=" + cfl + "&clum=" + clum
                                + "&led=" + led + "&mobid=" + mobid + "&respo=" + respo;

                        Log.d("BRAND", brand_url + "");
                        Json_Response1 jsonResponse = new Json_Response1();
                        // Each brand request blocks until its reply arrives.
                        brandRespo = jsonResponse.new getResponseTask().execute(new String[]{brand_url}).get();
                        // The row is deleted whether or not the reply is "Y"; a different reply
                        // only adds the warning toast.
                        if (brandRespo.trim().equals("Y")) {
                            dataManipulate.deleteAllBrandData(id);
                        } else {

                            Toast.makeText(getApplicationContext(), " internet problem Please Try Again Brand Not Saved On Server="
                                    , Toast.LENGTH_LONG).show();
                            dataManipulate.deleteAllBrandData(id);
                        }
                    } while (cursor.moveToNext());
                }
            } else {
                Toast.makeText(getApplicationContext(), "Brand already on server", Toast.LENGTH_LONG).show();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return brandRespo;

    }

    //----------------------------------------------check network connectivity-----------------------------------------------
    public static boolean isNetworkAvailable(Context in) {

        // True only when an active network exists and reports itself connected.
        ConnectivityManager conMan = (ConnectivityManager) in.getSystemService(Context.CONNECTIVITY_SERVICE);
        return conMan.getActiveNetworkInfo() != null
                && conMan.getActiveNetworkInfo().isConnected();
    }

    //-----------------------------get diff date --------------------------------//
    public static int getDiffdate(Date date1, Date date2) {

        Calendar ci, cf;
        ci = getCalendar(date1);
        cf = getCalendar(date2);
        // Whole calendar days from date1 to date2, rounded so a daylight-saving hour does not
        // count.
        int diff = (int) Math.round((cf.getTimeInMillis() - ci.getTimeInMillis()) / 86400000.0);

        return diff;
    }

    /**
     * Full years from date1 to date2: the year difference, minus one if date1's day of the year is
     * later than date2's; day 200 to day 100 three years later gives 3 - 1 = 2.
     */
    public static int getDiffYears(Date date1, Date date2) {

        Calendar ci, cf;
        ci = getCalendar(date1);
        cf = getCalendar(date2);
        int diff = cf.get(Calendar.YEAR) - ci.get(Calendar.YEAR);
        // Compares day-of-year numbers, so after February a date in a leap year counts one day
        // later than the same date in another year.
        if (ci.get(Calendar.DAY_OF_YEAR) > cf.get(Calendar.DAY_OF_YEAR))
            diff--;

        return diff;
    }

    /**
     * Calendar with Locale.US rules, in the device's default time zone.
     */
    public static Calendar getCalendar(Date date) {
        Calendar cal = Calendar.getInstance(Locale.US);
        cal.setTime(date);
        return cal;
    }

    /**
     * Returns the days from today to the attn_status date stored by check_status_date, both read
     * as yyyy-MM-dd.
     */
    public int getdiff() {
        int datediff;

        String dat = "";

        try {
            Cursor cursordate = dataManipulate.check_status_date();
            if (cursordate != null) {
                // When several rows come back, the last row's value is the one kept.
                if (cursordate.moveToFirst()) {
                    do {
                        dat = cursordate.getString(cursordate
                                .getColumnIndex("attn_status"));

                    } while (cursordate.moveToNext());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        String dateStart = Validation.getDate();
        String dateStop = dat;

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = null;
        Date d2 = null;

        try {
            d1 = format.parse(dateStart);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            d2 = format.parse(dateStop);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Positive when the stored date lies after today, negative when before, for example -2 for
        // a date two days ago.
        datediff = getDiffdate(d1, d2);

        return datediff;

    }


    @Override
    public void onBackPressed() {
        // Back closes this screen and opens BtsDetails instead of going back to the screen that
        // started this one.
        finish();
        Intent in = new Intent(getApplicationContext(), BtsDetails.class);
        startActivity(in);
    }
}
