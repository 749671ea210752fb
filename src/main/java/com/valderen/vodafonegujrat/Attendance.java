/*
 * Records a day's attendance: the user picks a status from a spinner filled from the local
 * database, may type a remark, and taps submit. onCreate gathers its context once: the selected
 * status id, the serving cell as mcc:mnc:lac:cid, and a latitude/longitude pair. The click handler
 * then stores these with the current date, time and device IMEI through DataManipulate. A
 * successful insert also updates the check status for the following day and opens BtsDetails,
 * which is also where back navigation goes.
 */
package com.valderen.vodafonegujrat;

import Helpers.CheckStatusVo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Attendance extends Activity {
    
	
	EditText remark;
	Button atten_submit,btnCheckUpdates; TextView tvApkStatus,tvInstallVersion;
	 double check_in_lat,check_in_long;
	 public String ApkName,AppName,InstallAppPackageName,packageName,urlpath;
	Spinner work_status;Util util;
	/**
	 * statusid and status_str hold the _id of the chosen spinner row; status_str is null until the
	 * first selection callback runs, and that value is what the insert receives.
	 */
	DatabaseHelper dbHelper; int statusid;String status_str;
	 String check_mcc_mnc_lac_cellId="";	 
	    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
	    private ProgressDialog mProgressDialog;
	    public String VersionName = "";
	    public int VersionCode;
	  
	    public String Text="";
	    GPSTracker gps; 
	    LocationListener locationListener;
		
		ConnectionDetector cd;
   
		DataManipulate dm;
		private static String MY_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"; 
		   private AdView adView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		setContentView(R.layout.attendance);
		Text="New";
		ApkName   = "application.apk";
        AppName   = "Field Sales";
        packageName = "package:com.example.fieldsales.dsr";
        
        urlpath   = "http://203.0.113.45/superadmin/download.php?filename=application.apk";
	
	
		
		
		atten_submit=(Button)findViewById(R.id.attandance_submit_btn);
		work_status=(Spinner)findViewById(R.id.attn_workstatus_spin);
		remark =(EditText)findViewById(R.id.atten_remark_edit);
		

		 
		

		
		
		  try{
			  dm = new DataManipulate(getApplicationContext());
				dbHelper = new DatabaseHelper(getApplicationContext());
				
				 cd = new ConnectionDetector(getApplicationContext());
		         
		          Cursor c = dm.getAllAttnStatus();
		  		
		  		// Hands the cursor to the activity so it is deactivated and requeried along with
		  		// the activity lifecycle instead of being closed here.
		  		startManagingCursor(c);
		  		
		  		// The cursor must contain an _id column, because CursorAdapter uses it as the item
		  		// id that getSelectedItemId returns in the listener below.
		  		SimpleCursorAdapter ca = new SimpleCursorAdapter(this,R.layout.deptspinnerrow,c,new String[]{"attn_status","_id"}
		  		,new int[]{R.id.txtDeptName});
		  			
		  			
		  			work_status.setAdapter(ca);
		  			
		  			work_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

		  				@Override
		  				public void onItemSelected(AdapterView<?> arg0,
		  						View arg1, int arg2, long arg3) {
		  					
		  					
		  					// The selected item id is the cursor row's _id, not the list position,
		  					// so the stored status matches the database key.
		  					statusid = (int) work_status.getSelectedItemId();
		  					status_str = statusid + "";
		  					
		  					
		  				
		  				}

		  				@Override
		  				public void onNothingSelected(AdapterView<?> arg0) {
		  					
		  					
		  				}
		  				
		  				
		  			});
		  		
			  
			 
			  
		        // Get the location manager
				
				LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
				locationListener =new LocationListener(){

					@Override
					public void onLocationChanged(Location arg0) {
						
					}

					@Override
					public void onProviderDisabled(String arg0) {
						
					}

					@Override
					public void onProviderEnabled(String arg0) {
						
					}

					@Override
					public void onStatusChanged(String arg0, int arg1,
							Bundle arg2) {
						
					}
					
				};
				// The listener ignores every callback; registering it only keeps network location
				// updates running for the lifetime of this screen (onDestroy removes it).
				locationManager.requestLocationUpdates( LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
				
				TelephonyManager telephonyManager =
				        (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);

			    if (telephonyManager != null) {
			        // Uses GsmCellLocation to get CID and LAC:
			        GsmCellLocation cellLocation =
			                (GsmCellLocation) telephonyManager.getCellLocation();

			        String networkOperator = telephonyManager.getNetworkOperator();
			       // If reading the cell throws, the generic catch below shows the SIM toast and
			       // the cell string keeps its initial value.
			       int cellid = cellLocation.getCid();
			       int lac=cellLocation.getLac();
			   	   // getNetworkOperator gives the MCC followed by the MNC. The first three digits
			   	   // become mcc and the rest mnc, so "40405" gives mcc 404 and mnc 5, losing the
			   	   // leading zero to parseInt, and the stored string reads 404:5:lac:cid.
			   	   int mcc=Integer.parseInt(networkOperator.substring(0, 3));
				   int mnc=Integer.parseInt(networkOperator.substring(3));
			    check_mcc_mnc_lac_cellId=mcc+":"+mnc+":"+lac+":"+cellid;
			    }
			    else {
	                Toast.makeText(getApplicationContext(), "Please Insert The Sim", Toast.LENGTH_LONG)
					.show();
			    }
		  }catch(IllegalArgumentException illegal)
		  {
			  // An IllegalArgumentException in this block, for example from requesting updates on
			  // a provider the device lacks, ends the block early and shows the configuration
			  // toast. Every later step, including the cell lookup, is skipped.
			  illegal.printStackTrace();
			  Toast.makeText(getApplicationContext(), "No configration found", Toast.LENGTH_LONG)
				.show();
		  } catch (Exception e) {
		
			  Toast.makeText(getApplicationContext(), "Please Insert The Sim", Toast.LENGTH_LONG)
				.show();
			
		}
		  
		  util = new Util(this);
		  gps = new GPSTracker(this);
			 
		  // Coordinates are read once when the screen opens and reused by every submit. When none
		  // of the tracker's three availability checks passes, 0,0 is recorded.
		  if (gps.canGetLocation() || gps.isGPSEnabled || gps.isNetworkEnabled) {
				check_in_lat = gps.getLatitude();
				check_in_long = gps.getLongitude();
				

			}
		  else
		  {
			  check_in_lat =0;
				check_in_long = 0;
		  }
		  
		  try {
			
				atten_submit.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						
						String remark_str  = remark.getText().toString();
						String imei = util.imei();
						
						try {
						// Date and time are taken at the moment of the tap, while the location and
						// cell values come from onCreate.
						String date_str = Validation.getDate();
						String time_str = Validation.getTime();
					    String attn_id = Validation.getDate_deleteRecord();
							long add;
							add = dm.atten_insert(attn_id,status_str,remark_str,time_str,date_str,imei,check_in_lat,check_in_long,check_mcc_mnc_lac_cellId);
							// Only a positive return from the insert counts as success; zero or a
							// negative value shows the failure toast and leaves the user on this
							// screen.
							if(add > 0){
								Toast.makeText(getApplicationContext(), "Attendance Submitted.", Toast.LENGTH_LONG)
								.show();
									
								remark.setText("");
								
								 final String date = Validation.getDate();
									// The date string is parsed with the yyyy-MM-dd pattern, moved
									// one day ahead and formatted back the same way, so the check
									// status is keyed to the next day's date.
									SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

									
										Date myDate	 = null;
											
											try {
												myDate = format.parse(date);
											} catch (ParseException e) {
												e.printStackTrace();
											}
									
									    
										
										myDate = Root_Plan.DateUtil.addDays(myDate,1);
										SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
										String nextdate = sdf.format(myDate);
										CheckStatusVo checkstatusvo = new CheckStatusVo(nextdate);
										
										long l = dm.update_checkstatus(checkstatusvo);
	                             
										
								Intent start=new Intent(getApplicationContext(),BtsDetails.class);
								// CLEAR_TOP brings an existing BtsDetails in the task forward and
								// removes the activities above it, this one included, rather than
								// stacking a new copy.
								start.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(start);
								
							}else{
								
								Toast.makeText(getApplicationContext(), "Attendance Not Submitted.", Toast.LENGTH_LONG)
								.show();	
						
								}
						} catch (Exception e) {
							// Any failure during submit, whether in the insert or the date step,
							// is only logged and shows no toast.
							e.printStackTrace();
						}
						
					}
				});
			
			} catch (Exception e) {
				e.printStackTrace();
			}
		  
		 
		
	}

	
	
  
   @Override
   public void onBackPressed() {
    // Back does not pop this activity normally; it opens BtsDetails with the same CLEAR_TOP
    // behaviour as a successful submit.
    Intent start=new Intent(getApplicationContext(),BtsDetails.class);
		start.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(start);
    }
  
  class PInfo {
	    private String appname = "";
	    private String pname = "";
	    private String versionName = "";
	    private int versionCode = 0;
	   
	}

   
   @Override
   public void onPause() {
     if (adView != null) {
       adView.pause();
     }
     super.onPause();
   }
   @Override
   public void onDestroy() {
     if (adView != null) {
       adView.destroy();
     }
     if (locationListener != null) {
       ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
     }
     super.onDestroy();
   }
	 
}
