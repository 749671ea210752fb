/*
 * Signs a user in, either against a server over the network or, when the user declines to turn on
 * data, against a stored user name and password hash. onCreate wires the button handler. A server
 * reply whose response is TRUE starts LoadPlaces. Its background step reloads tracking intervals,
 * beats and retailer mappings from the same JSON kept in the json field. Its post step rewrites
 * the tracking tables, stores the credential hash and opens Home. The fields json,
 * constants_status_id, user_id, name, pswd, cv and the time arrays carry state from the click
 * handler into the task, so the task only makes sense after a reply has been parsed.
 */
package com.valderen.vodafonegujrat;

import Helpers.CheckStatusVo;
import Helpers.Track;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Login extends Activity{
	Button login_submit;
	EditText u_name,u_pass;
	String name,pswd,imei;
	SharedPreferences preferences;
	/**
	 * Name of the private preferences file that onResume loads. Because onResume runs after
	 * onCreate, the preferences field points at this file by the time the button can be pressed,
	 * so LoadPlaces writes its login keys here.
	 */
	public static final String MyPREFERENCES = "MyPrefs";
	/**
	 * One ContentValues shared by the click handler, the offline dialog and both halves of
	 * LoadPlaces. Each use clears it or builds a new one first, so keys from an earlier insert
	 * don't end up in the next one.
	 */
	ContentValues cv;
	Context context;
	DatabaseHelper dbHelper;
	Validation validation;
	Util util; 
	DataManipulate dm;
	/**
	 * Starts true and is set to false when the server call throws. The click handler and
	 * onPostExecute show a connection toast while it is false.
	 */
	boolean networkStatus = true;
	/**
	 * sync_status_id, constants_status_id and user_id come from the first entry of the server's
	 * result array. constants_status_id must parse to 1 for doInBackground to reload constants,
	 * and user_id is stored with the hashed credentials.
	 */
	String sync_status_id,constants_status_id,user_id = "",flag_salessummry,flag_trackatsale,flag_callwisereporting,flag_mtpapproverequire,flag_mtpextended;
	String category_fetch_ids,product_fetch_ids,location_fetch_ids,retailer_fetch_ids,beat_fetch_ids,location_delete_ids,
	product_delete_ids,dealer_fetch_ids,dealer_delete_ids,retailer_increment_id,retailer_delete_ids,beat_delete_ids,flag_debugon,bufferdays;
	/**
	 * Today's date from Validation.getDate. It is parsed with sdf and written to
	 * constants_tracking as the date later logins compare against.
	 */
	String crunt_date = "";
	/**
	 * The sign-in reply is kept here by the click handler, so LoadPlaces can read its other arrays
	 * without a second request.
	 */
	JSONObject json;
	SimpleDateFormat sdf;
	long insertedRowId;
	TextView hyperlink;
	Json_Response1 re;
	ProgressBar waitBar;
	String chk_user,chk_pass;
	Boolean isNet = false;
	ConnectionDetector cd;
	/**
	 * Filled by doInBackground from the tracking and tracking_interval arrays and written to the
	 * database in onPostExecute. Null means no reload has filled them.
	 */
	String []startend_time_arr = null;
	String []time_arr = null;
	String []dealer_array = null;
	String []retailer_array = null;
	String []dealer_delete_array = null;
	String []retailer_delete_array = null;
	String []location_delete_array = null;
	String []product_delete_array = null;
	String []category_delete_array = null;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		context = this;
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		util = new Util(context);
		validation = new Validation();
		dm = new DataManipulate(context);
		dbHelper = new DatabaseHelper(context);
		cv = new ContentValues();
		sdf = new SimpleDateFormat("yyyy-MM-dd");
			
		login_submit= (Button)findViewById(R.id.login_btn);
		u_name= (EditText)findViewById(R.id.username_edit);
		u_pass= (EditText)findViewById(R.id.password_edit);
		waitBar = (ProgressBar) findViewById(R.id.waitProgressBar);
		cd = new ConnectionDetector(context);
		// The tracker is built only for what its constructor does; the instance is not kept.
		new GPSTracker(context);
		
		// Auto-login: when a stored user and password row exists, Home opens at once. The loop
		// keeps the values of the last row.
		try{
			int c_user = dm.getUserStatusCount().getCount();
			if(c_user>0){
				Cursor cursor1 = dm.checkUserPassStatus();
				if (cursor1 != null) {
					String sq_user = null, sq_pass = null;
					if (cursor1.moveToFirst()) {
						do {
							sq_user = cursor1.getString(cursor1
									.getColumnIndex("user"));
							sq_pass = cursor1.getString(cursor1
									.getColumnIndex("pass"));

						} while (cursor1.moveToNext());
					}

					if (sq_user != null && sq_pass != null) {
						int crtstatusdiff = util.getdiff();
						// Zero, above one or below zero covers every int except 1. So only a
						// getdiff result of exactly 1 keeps the user on this screen.
						if (crtstatusdiff == 0|| crtstatusdiff > 1 || crtstatusdiff < 0) {
							Intent in = new Intent(context, Home.class);
							startActivity(in);	
						}
					}
				}
			}		
		}catch(Exception e){
			e.printStackTrace();
		}
		
		// Checks both fields, resets the tracking date when no local credentials exist, then
		// either offers to enable data or calls the server.
		login_submit.setOnClickListener(new View.OnClickListener() {
			private String login_respo;
			@Override
			public void onClick(View arg0) {
				if (u_name.getText().toString().length() == 0) {
					u_name.setError("please Enter your name.");
				}					
				else if (u_pass.getText().toString().length() == 0) {
					u_pass.setError("please Enter your password");
				}
				else{
						try {

							System.out.println("APPLICATION code is"+ Variables.getApplicationVersionCode(context));
							Variables.getApplicationVersionCode(context);
							
							System.out.println("APPLICATION version name"+ Variables.getApplicationVersionName(context));
							Variables.getApplicationVersionName(context);
							
																
							// The trimmed values are the ones used by the server request and by
							// hash, so leading or trailing spaces never reach either.
							name = u_name.getText().toString().trim();
							pswd = u_pass.getText().toString().trim();
							
							// If there is no stored user row, or the row lacks user or pass,
							// constants_tracking is reset to a single row with id 1 that holds the
							// seed date string. onPostExecute treats that seed value as a reason
							// to reload tracking times.
							try {
								int c_user = dm.getUserCount().getCount();
								if (c_user > 0) {
									Cursor cursor1 = dm.check_user_pass();
									if (cursor1 != null) {
										String sq_user = null, sq_pass = null;
										if (cursor1.moveToFirst()) {
											do {
												sq_user = cursor1.getString(cursor1
														.getColumnIndex("user"));
												sq_pass = cursor1.getString(cursor1
														.getColumnIndex("pass"));
												cursor1.getString(cursor1
														.getColumnIndex("imei"));

											} while (cursor1.moveToNext());
										}
										if (sq_user == null || sq_pass == null) {
											dm.Alldelete("constants_tracking");
											cv = new ContentValues();
											cv.put("time", "2014-1-1");
											cv.put("id", 1);
											dm.InsertData("constants_tracking",
													cv, "id");
										}
									}
								} else {
									dm.Alldelete("constants_tracking");
									cv = new ContentValues();
									cv.put("time", "2014-1-1");
									cv.put("id", 1);
									dm.InsertData("constants_tracking",
											cv, "id");							
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							
							final String userUrl;
							ConnectivityManager cn = null;
							cn = (ConnectivityManager) Login.this.getSystemService(CONNECTIVITY_SERVICE);	
							NetworkInfo nf = cn.getActiveNetworkInfo();
							// With no active network, or one that is not connected, the user is
							// asked what to do. The return after adb.show ends this click, so the
							// server call below never runs from here. After turnData the user has
							// to tap login again.
							if (nf == null || nf.isConnected() == false) {
								AlertDialog.Builder adb = new AlertDialog.Builder(context);
								adb.setMessage("Please Open Internet Connection");
								adb.setIcon(android.R.drawable.btn_star_big_off);					
								adb.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface arg0,int arg1) {
										 try
										 {
									        turnData(true);
									      } 
										  catch (Exception e)
										  {
									    	  e.printStackTrace();
									      }								
									}
								});
								adb.setNegativeButton("no", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface arg0,int arg1) {	
										@SuppressWarnings("deprecation")
										Toast welcome = Toast.makeText(context,"Going Offline Welcome",Toast.LENGTH_LONG);
										welcome.show();
										// Each declined prompt is logged with the current date and
										// time.
										ContentValues cv = new ContentValues();
										cv.put("date", Validation.getDate());
										cv.put("time", Validation.getTime());
										dm.InsertData("track_internet_cancel", cv,"id");
										
										// Offline login: the entered name must equal the stored
										// user, and hash(name, pswd) must equal the stored pass.
										// That is the same SHA-256 format that onPostExecute saves
										// after an online login.
										try {
											int c_user = dm.getUserCount().getCount();
											if (c_user > 0) {
												Cursor cursor1 = dm.check_user_pass();
												if (cursor1 != null) {
													String sq_user = null, sq_pass = null;
													if (cursor1.moveToFirst()) {
														do {
															sq_user = cursor1.getString(cursor1
																	.getColumnIndex("user"));
															sq_pass = cursor1.getString(cursor1
																	.getColumnIndex("pass"));
															cursor1.getString(cursor1
																	.getColumnIndex("imei"));

														} while (cursor1.moveToNext());
													}
													if (sq_user != null && sq_pass != null) {
														if(name.equals(sq_user) && hash(name, pswd).equals(sq_pass)){
															Intent in = new Intent(context, Home.class);							
								     			 		    startActivity(in);
								     			 		    
								     			 			String tdate_exist ;
								    						Date crntdate = null ,existdate = null;
								    						crunt_date = Validation.getDate();
								    						tdate_exist = dm.SelectConstantsTrack();
								    						// A stored date that fails to parse is replaced by
								    						// the seed date, which today always follows, so the
								    						// block below runs.
								    						try {
								    							crntdate = sdf.parse(crunt_date);
								    							existdate = sdf.parse(tdate_exist);
								    						} catch (Exception e) {
								    							e.printStackTrace();
								    							try {
								    								existdate = sdf.parse("2014-1-1");	
								    							} catch (ParseException e1) {
								    								e1.printStackTrace();
								    							}
								    						}
								    					// This runs once per day. When today is later than
								    					// the stored date, every trcking_time_master row
								    					// gets status 0, the Track alarm is rescheduled and
								    					// today is stored. A second offline login on the
								    					// same day then skips this block.
								    					if(crntdate.compareTo(existdate)>0)
								    						{
								    							cv.clear();
								    							cv.put("status", 0);
								    							dm.UpdateDataStatus("trcking_time_master", cv);
								    							
								    							Track track = new Track(context);
							    								track.setDynamicAlarm();
							    								cv.clear();
								    							cv.put("time", crunt_date);
								    							dm.UpdateDataStatus("constants_tracking", cv);								    					
								    							
								    						}

														}else{
															u_name.setText("");
															u_pass.setText("");
															@SuppressWarnings("deprecation")
															Toast toast = Toast.makeText(context,"Incorrect Username Or Password,Login Again",
																						Toast.LENGTH_LONG);
															toast.show();
														}
													}else{
														@SuppressWarnings("deprecation")
														Toast toast = Toast.makeText(context,"Please Connect to Internet First Time,Login Again",
																					Toast.LENGTH_LONG);
														toast.show();
													}
												}
											}else{
												@SuppressWarnings("deprecation")
												Toast toast = Toast.makeText(
														context,
														"Please Connect to Internet First Time,Login Again",
														Toast.LENGTH_LONG);
												toast.show();
											}
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								});adb.show();return;
						}
						try {
							// The device id from util.imei, the name and the password are
							// URL-encoded into the query string. If building it throws, the click
							// ends here and nothing is sent.
							userUrl = Variables.main_url+ "signin.php?imei=" + Uri.encode(util.imei())+"&uname="+Uri.encode(name)+"&pass="+ Uri.encode(pswd);
						} catch (Exception e) {
							e.printStackTrace();
							return;
						}
						try {
							// Reset so that a reply with no usable result falls into the
							// empty-response branch below.
							login_respo = "";
							JSONParser jParser = new JSONParser();
							json = jParser.getJSONFromUrl(userUrl);

							if (json != null) {

								try {
									JSONArray search = json.getJSONArray("result");
									// Only index 0 is read. An empty result array makes
									// getJSONObject(0) throw, which leads to the Record not found
									// toast with login_respo still empty.
									for (int i = 0; i < 1 ; i++) {
										JSONObject br = search.getJSONObject(i);
										login_respo = br.getString("response");	
										user_id = br.getString("person_id");
										sync_status_id = br.getString("sync_status");
										constants_status_id = br.getString("constant_status");
									}
								} catch (JSONException e) {
									@SuppressWarnings("deprecation")
									Toast toast = Toast.makeText(context,"Record not found.",Toast.LENGTH_LONG);
									toast.show();
									e.printStackTrace();
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
							networkStatus = false;
						}

						try {
							if (networkStatus == false) {
								@SuppressWarnings("deprecation")
								Toast toast = Toast.makeText(context,"Internet Connection problem", Toast.LENGTH_LONG);
								toast.show();
							}

							// The three checks are independent. FALSE clears the form, empty means
							// there was no usable reply, and TRUE starts the online service if a
							// connection is still up, then LoadPlaces. Any other text does
							// nothing.
							if (login_respo.trim().equals("FALSE")) {
								u_name.setText("");
								u_pass.setText("");
								@SuppressWarnings("deprecation")
								Toast toast = Toast.makeText(context,
										"Invalid  User.", Toast.LENGTH_LONG);
								toast.show();
							}
							if (login_respo.trim().equals("")) {
								@SuppressWarnings("deprecation")
								Toast toast = Toast.makeText(context,
										"Bad Internet connection problem.",
										Toast.LENGTH_LONG);
								toast.show();
							}

							if (login_respo.trim().equals("TRUE")) {
								if (cn.getActiveNetworkInfo() != null
										&& cn.getActiveNetworkInfo().isConnected()) {
									Intent in = new Intent(context,
											MyServicesForIsAppOnline.class);
									context.startService(in);
								} 

								new LoadPlaces().execute();																

							
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					} catch (Exception ex) {
						// Any exception that escapes the steps above is handed to
						// SDCard_Location.SD instead of ending the click with a crash.
						SDCard_Location.SD(ex);
					}
				} 
			}
		});
		

	}//end of onCreate()
	
	// Defining Async Task Class
	class LoadPlaces extends AsyncTask<String, Integer, Object> {
		@Override
		protected void onPreExecute() {
			// Shows the spinner and locks both fields and the button so a second login can't start
			// while the task runs. onPostExecute reverses each of these calls.
			waitBar.setVisibility(View.VISIBLE);

			u_name.setFocusable(false);
			u_pass.setFocusable(false);
			login_submit.setFocusable(false);
			u_name.setEnabled(false);
			u_pass.setEnabled(false);
			login_submit.setEnabled(false);

			u_pass.setClickable(false);
			u_name.setClickable(false);
			login_submit.setClickable(false);
		}

		@Override
		protected Object doInBackground(String... params) {
			try {
				util.imei();
				try {
					// Integer.valueOf throws when constant_status is missing or not a number, and
					// the catch below absorbs it. In that case nothing is reloaded and both time
					// arrays keep whatever they held before.
					int constant_id = Integer.valueOf(constants_status_id);
					if (constant_id == 1) {
						dm.deleteAllConstants();
						if (json != null) {
							try {
								JSONArray list = json.getJSONArray("result");
								if (list != null) {
									// Each item is handled in four separate try blocks, so a
									// missing tracking_interval, tracking, beat or mapping array
									// skips only that part.
									for (int i = 0; i < list.length(); i++) {
										JSONObject item = list.getJSONObject(i);
										if (item != null) {						
											try {
												JSONArray search = item.getJSONArray("tracking_interval");	
												time_arr = new String[search.length()];
												for (int j = 0; j < search.length(); j++) {
													// Keys are numbered from 1. Entry j is read from
													// tm_time(j + 1), so the third entry (j = 2) comes
													// from tm_time3. The tracking loop below follows the
													// same rule with time(j + 1).
													int v = j + 1;
													JSONObject br = search.getJSONObject(j);
													time_arr[j] = br.getString("tm_time" + v);
												}		
											} catch (JSONException e3) {											
												e3.printStackTrace();
											} finally {
												Message msg = new Message();
												Bundle data = new Bundle();
												data.putString("message","updatelist");
												msg.setData(data);
											}																									
															
											try {
												JSONArray search = item.getJSONArray("tracking");	
												startend_time_arr = new String[search.length()];
												for (int j = 0; j < search.length(); j++) {
													int v = j + 1;
													JSONObject br = search.getJSONObject(j);
													startend_time_arr[j] = br.getString("time" + v);
												}													
											} catch (JSONException e) {												
												e.printStackTrace();
											} finally {
												Message msg = new Message();
												Bundle data = new Bundle();
												data.putString("message","updatelist");
												msg.setData(data);
											}	
										    try {
									        	JSONArray beat = item.getJSONArray("beat");
									        	if (beat != null) {
									        		for (int m = 0; m < beat.length(); m++) {
									        			JSONObject item2 = beat.getJSONObject(m);
									        			if (item2 != null) {
											                 String b_id = item2.getString("id");
											                 String beat_name = item2.getString("name");
											                 // The beat id arrives as a string and is stored as
											                 // an int in b_code. dis_id is always "0" for rows
											                 // written here.
											                 int beat_id = Integer.valueOf(b_id);
											                 cv.clear();
											                 cv.put("b_code",beat_id);
											                 cv.put("b_name",beat_name);
											                 cv.put("dis_id","0");
											                 long insertbeat = dm.InsertData("beat_insert_table", cv, "b_code");
											                 System.out.println("insertbeat  "+insertbeat);
									        			}
									        		}
									        	}
										    } catch (Exception e3) {
											  e3.printStackTrace();							
										    } finally {
											Message msg = new Message();
											Bundle data = new Bundle();
											data.putString("message","updatelist");
											msg.setData(data);
										    }	
										    
										    try {
									        	JSONArray retailer = item.getJSONArray("mapping");
									        	if (retailer != null) {
									        		for (int m = 0; m < retailer.length(); m++) {
									        			JSONObject item2 = retailer.getJSONObject(m);
									        			if (item2 != null) {
											                 String retailer_id = item2.getString("id");
											                 String retailer_name = item2.getString("name");
											                 String b_id = item2.getString("bid");
											                 cv.clear();
											                 cv.put("retailer_id",retailer_id);
											                 cv.put("retailer_name",retailer_name);
											                 cv.put("b_id",b_id);
											                 long insert = dm.InsertData("login_mapping", cv, "id");
											                 System.out.println("insert "+insert);
									        			}
									        		}
									        	}
										    } catch (Exception e3) {
											  e3.printStackTrace();							
										    } finally {
											Message msg = new Message();
											Bundle data = new Bundle();
											data.putString("message","updatelist");
											msg.setData(data);
										    }	
										}										
									}
								}
							} catch (JSONException e) {
								Toast.makeText(context,"records not found please login again", Toast.LENGTH_LONG)
										.show();
								e.printStackTrace();
							} finally {
								Message msg = new Message();
								Bundle data = new Bundle();
								data.putString("message","updatelist");
								msg.setData(data);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();						
				} finally {
					Message msg = new Message();
					Bundle data = new Bundle();
					data.putString("message","updatelist");
					msg.setData(data);
				}
			} catch (Exception e) {
				try {					
					e.printStackTrace();
					Toast.makeText(
									context,
									"record not load properly due to bad internet, please logout and login again",
									Toast.LENGTH_LONG).show();					
				} catch (Exception e1) {
					// networkStatus is cleared only if showing the error toast also throws.
					networkStatus = false;
				}
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			if (networkStatus == false) {
				@SuppressWarnings("deprecation")
				Toast toast = Toast.makeText(context, "record not load properly due to bad internet",Toast.LENGTH_LONG);
				toast.show();
			}	
			
			String tdate_exist ;
			Date crntdate = null ,existdate = null;
			crunt_date = Validation.getDate();
			tdate_exist = dm.SelectConstantsTrack();
			try {
				crntdate = sdf.parse(crunt_date);
				existdate = sdf.parse(tdate_exist);
			} catch (Exception e) {
				try {
					existdate = sdf.parse("2014-1-1");	
				} catch (ParseException e1) {
					e1.printStackTrace();
				}
			}
			// A refresh happens when the stored date is still the seed value written by the click
			// handler, or when today is later than the stored date. So signing in twice on one day
			// rewrites tracking times only once, unless the row was reset in between.
			if(tdate_exist.equals("2014-1-1") || crntdate.compareTo(existdate)>0)
			{
				// Old tracking times are removed first so the new list replaces the old one
				// instead of adding to it. Each interval is stored through dm.track, and each
				// start/end time becomes one startend_time row in column t1.
				dm.deleteAllTrackingTime();
				
				if(time_arr!=null){				
					for (int i = 0; i < time_arr.length; i++) {
						insertedRowId = dm.track(time_arr[i]);
					}
				}
				if(startend_time_arr!=null){
					cv.clear();
					for (int i = 0; i < startend_time_arr.length; i++) {
						cv.put("t1", startend_time_arr[i]);
						insertedRowId = dm.InsertData("startend_time", cv,"id");
						cv.clear();
					}
				}
				// Today, formatted back to yyyy-MM-dd, becomes the date that later logins compare
				// against.
				String nextdate = sdf.format(crntdate)+"";
				cv.clear();
				cv.put("time", nextdate);
				dm.UpdateDataStatus("constants_tracking", cv);
				
				Track track = new Track(context);
				track.setDynamicAlarm();
			}
			
			// As in onCreate, the check status is cleared and inserted again unless getdiff
			// returns exactly 1.
			int crtstatusdiff = util.getdiff();
			if(crtstatusdiff == 0 || crtstatusdiff > 1 || crtstatusdiff < 0){
				dm.deleteAllcheck_status();
				insert_checkstatus(crunt_date);
			}
		
			// The credentials are stored as hash(name, pswd), not as the typed password. One copy
			// goes through user_insert_from_url with the server's person_id. The other is the only
			// row of userNamePass_Store_from_url after that table is emptied.
			String passHash = hash(name, pswd);
			dm.deleteAllUrlUser();
			fatch_UserName(name,passHash,util.imei(),user_id);
			dm.Alldelete("userNamePass_Store_from_url");
			cv.clear();
			cv.put("user", name);
			cv.put("pass", passHash);
			cv.put("imei", util.imei());
			dm.InsertData("userNamePass_Store_from_url", cv, "user");
			waitBar.setVisibility(View.GONE);

			u_name.setFocusable(true);
			u_pass.setFocusable(true);
			login_submit.setFocusable(true);
			u_name.setEnabled(true);
			u_pass.setEnabled(true);
			login_submit.setEnabled(true);
			u_pass.setClickable(true);
			u_name.setClickable(true);
			login_submit.setClickable(true);
			Intent in = new Intent(context,Home.class);
			startActivity(in);					
			SharedPreferences.Editor editor = preferences.edit();
			String userText = u_name.getText().toString().trim();
			String passText= u_pass.getText().toString().trim();
			// The keys matter here: onResume tests whether name and hash(name, pswd) exist as
			// keys. The values are never read by the code shown, even when insert_checkstatus has
			// already cleared the fields.
			editor.putString(name, userText);
			editor.putString(passHash, hash(userText, passText));
			editor.commit();
		}
	}//end of class load place
	
	public void insert_checkstatus(String date) {
		// Writes a check-status row for the given date. A positive row id means the insert worked,
		// and only then are both fields cleared.
		CheckStatusVo checkstatusvo = new CheckStatusVo(date);
		
		long insert = dm.insert_checkstatus(checkstatusvo);
		if (insert > 0) {
			u_name.setText("");
			u_pass.setText("");
			
		}
	}
	
	
	/** What the phone keeps of a password: the SHA-256 of user and password, in hex. */
	static String hash(String user, String password) {
		try {
			// The input is the user, a colon and the password in UTF-8, so the same password for
			// two users gives different hashes. BigInteger(1, digest) reads the 32 bytes as a
			// positive number and drops leading zero bytes. %064x pads the result back to 64 hex
			// digits, so a digest starting with byte 0x0a still gives a string starting with 0a.
			byte[] digest = MessageDigest.getInstance("SHA-256").digest((user + ":" + password).getBytes("UTF-8"));
			return String.format("%064x", new BigInteger(1, digest));
		} catch (Exception e) {
			// Wraps the checked exceptions from getInstance and getBytes, so callers get an
			// unchecked failure rather than a null hash.
			throw new RuntimeException(e);
		}
	}

	public void fatch_UserName(String userName, String password, String imeiNo,String usrid) {
		// The password argument arrives already hashed from onPostExecute.
		dm.user_insert_from_url(userName, password, imeiNo,usrid);
	}
	
	public void userPass(String userName, String password, String imeiNo) {
		dm.userPass(userName, password, imeiNo);
	}
	
	public void get_time_value() {

		// Replaces time_arr with four fixed entries. A constants reload in doInBackground
		// overwrites them.
		time_arr = new String[4];
		time_arr[0] = "1";
		time_arr[1] = "2";
		time_arr[2] = "1";
		time_arr[3] = "2";
	}
	
	private PendingIntent getDistinctPendingIntent(Intent intent, int requestId) {
		// requestId tells apart PendingIntents built from otherwise equal intents. With flags 0,
		// an existing match is returned as it is, with its old extras.
		PendingIntent pi = PendingIntent.getBroadcast(context, requestId,intent, 0);
		return pi;
	}

	@Override
	protected void onResume() {		
		preferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);		
		// After a successful LoadPlaces in this activity, both keys exist in MyPrefs, so coming
		// back to this screen goes straight to Home.
		if (preferences.contains(name) && preferences.contains(hash(name, pswd))) {
			Intent i = new Intent(this,Home.class);
			startActivity(i);		
		}
		super.onResume();
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (re!=null){
			
			if (re.new getResponseTask() != null) {
		        re.new getResponseTask().cancel(true);
		    }
		}
		
	}
	
	@Override
	public void onBackPressed() {
		// Opens the launcher home screen and finishes this activity instead of the default Back
		// behaviour. setFlags replaces rather than adds, so the intent ends up with only
		// FLAG_ACTIVITY_NO_HISTORY.
		Intent startMain = new Intent(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);
		startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startMain.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
	    startActivity(startMain);
	    finish();
	 }
	
	
	// Switches mobile data via hidden platform APIs reached through reflection
	private void turnData(boolean on) {
		// Only API level 8 exactly uses the telephony path. Every other level, older ones
		// included, goes through the ConnectivityManager field.
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.FROYO) {
			Log.i("version:", "Found Froyo");
			try {
				TelephonyManager telephonyManager = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				final Class telephonyManagerClass = Class
						.forName(telephonyManager.getClass().getName());
				// getITelephony is a hidden TelephonyManager method. Invoking it returns the
				// internal telephony object, on which enableDataConnectivity or
				// disableDataConnectivity is looked up by name.
				final Method getITelephonyMethod = telephonyManagerClass
						.getDeclaredMethod("getITelephony");
				getITelephonyMethod.setAccessible(true);
				final Object ITelephonyStub = getITelephonyMethod
						.invoke(telephonyManager);

				final Class ITelephonyClass = Class.forName(ITelephonyStub
						.getClass().getName());

				final Method dataConnSwitchmethod;

				if (on) {
					dataConnSwitchmethod = ITelephonyClass
							.getDeclaredMethod("enableDataConnectivity");
				} else {
					dataConnSwitchmethod = ITelephonyClass
							.getDeclaredMethod("disableDataConnectivity");
				}

				dataConnSwitchmethod.setAccessible(true);
				dataConnSwitchmethod.invoke(ITelephonyStub);
			} catch (InvocationTargetException e) {
				e.printStackTrace();
				// The cause holds the failure thrown inside the invoked method, and its message is
				// shown in a toast.
				Throwable cause = e.getCause();
				System.out.format(
						"Invocation of %s failed because of: %s%n", " methodName",
						cause.getMessage());

				Toast.makeText(context, "Froyo"+cause.getMessage(),
						Toast.LENGTH_LONG).show();

			} catch (Exception e) {
				Log.e("Error:", e.toString());
			}
		} else {
			try {
				Log.i("version:", "Found Gingerbread+");

				ConnectivityManager conman = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				Class conmanClass = Class.forName(conman.getClass().getName());
				// mService is ConnectivityManager's private service field.
				// setMobileDataEnabled(boolean) is looked up on that object's class and called
				// with on. If the field or method is absent, the exception is only printed.
				Field iConnectivityManagerField = conmanClass
						.getDeclaredField("mService");
				iConnectivityManagerField.setAccessible(true);
				Object iConnectivityManager = iConnectivityManagerField
						.get(conman);
				Class iConnectivityManagerClass = Class
						.forName(iConnectivityManager.getClass().getName());
				Method setMobileDataEnabledMethod = iConnectivityManagerClass
						.getDeclaredMethod("setMobileDataEnabled",
								Boolean.TYPE);
				setMobileDataEnabledMethod.setAccessible(true);

				setMobileDataEnabledMethod.invoke(iConnectivityManager, on);
				// Shown after a successful switch to ask for another tap, because the click that
				// opened the dialog has already returned.
				Toast.makeText(context,"Login now",Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	
	
	 }
