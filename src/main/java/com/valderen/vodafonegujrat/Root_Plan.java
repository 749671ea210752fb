/*
 * Collects one plan entry for a date (attendance status, distributor, beat, total calls, total
 * sale value and, in extension mode, per-category values) and saves it as a record through
 * DatabaseHelper. onCreate reads the plan constants, fills the spinners from DataManipulate and
 * DatabaseHelper, and wires the listeners. The selection listeners write the chosen names and
 * codes into fields, and the OK handler later reads those fields to build an Emp. A nonzero pos
 * from the launching intent switches the save from insert to update. The date field's text watcher
 * keeps the weekday field in step, and each save moves the date on by one day so entries can be
 * keyed in day after day.
 */
package com.valderen.vodafonegujrat;

import Helpers.Emp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Root_Plan extends Activity {
	/**
	 * b holds the launching intent's extras; when it is null the screen starts a new entry,
	 * otherwise it reopens a saved one.
	 */
	Bundle b=null;
	Bundle extras;
	Spinner status, distributor;
	EditText date_edit_s, total_call_edit, total_sale_value_edit, day_edt_s;
	Button ok, extention,next;
	DatabaseHelper dbHelper;
	DataManipulate data_mnplate;
	Emp mtpEntry;
	/**
	 * l_code and code are the beat and distributor codes, picked through the spinners or taken
	 * from the extras for a reopened entry; both go into the saved Emp, and code also chooses
	 * which beats getAllLocation returns.
	 */
	String l_code;
	String code;
	int d_code;
	String d_name;
	Map dealerItemsMap, locationItemsMap;
	String l_name;
	Util utility;
	DrawView drawView;
	List<EditText> allEds_cat,allEds_catvalue;
	List<String> catcodelist;
	Button savebtn;
	EditText ed_cat, ed_value;
	LinearLayout llayout = null; 
	Spinner beat;
	Context context;
	int cryear ,crmonth,  crday;
	Calendar cal;
	private String current_date,c1_date;
	/**
	 * Plan constants from getMTPConstants: bufferdays sets the earliest date the picker accepts,
	 * and mtpextended equal to 1 makes the sale value come from the category dialog.
	 */
	int mtpapproverequire, mtpextended,bufferdays;
	SharedPreferences preferences;
	SpinnerAdapter spinnerAdapter;
	 int code_id;
	 Cursor cur;
	 private String mtp_respo;
	 SimpleCursorAdapter ca;
	/**
	 * int_id is the record id put into the Emp on save.
	 */
	int int_id=0;
	String categoryText = "";
	/**
	 * categoryEntries holds the category string saved with the entry; the extension dialog
	 * rebuilds it and a successful save empties it.
	 */
	StringBuilder categoryEntries;
	String status1;
	private String beat_name;
	private String distri1 = null;
	/**
	 * pos, when nonzero, is used both as the record id and as the key for the update; sum is the
	 * total from the last accepted category dialog.
	 */
	int pos = 0;
	int sum = 0;
	/**
	 * stat is the status value saved with the entry; it starts as the reopened entry's status and
	 * then follows the status spinner.
	 */
	String stat = "";
	String categories = "";

	
	
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.root__plan);
		
		date_edit_s = (EditText) findViewById(R.id.mtp_date_edit);
		day_edt_s = (EditText) findViewById(R.id.mtp_Day_edt);
		total_call_edit = (EditText) findViewById(R.id.mtp_total_call_edt);
		total_sale_value_edit = (EditText) findViewById(R.id.mtp_total_sale_value_edit);
		distributor = (Spinner) findViewById(R.id.mtp_distributor_spin);
		status = (Spinner) findViewById(R.id.mtp_status_spin);
		ok = (Button) findViewById(R.id.mtp_ok);
		next = (Button)findViewById(R.id.mtp_Next);
		extention = (Button)findViewById(R.id.mtp_extention);
		beat = (Spinner) findViewById(R.id.mtp_beat_spin);
		
		// Today's date is kept as separate year, month and day fields; the date picker listener
		// compares picked dates with these, so they reflect the day the screen was created, not
		// the day the picker is used.
		cal = Calendar.getInstance();
		crday = cal.get(Calendar.DAY_OF_MONTH);
		crmonth = cal.get(Calendar.MONTH);
		cryear = cal.get(Calendar.YEAR);
		
		// The date field starts unfocusable, so it is set through the picker opened by its click
		// listener; the text watcher makes it focusable after its first change.
		date_edit_s.setFocusable(false);
		date_edit_s.requestFocus();
		day_edt_s.setFocusable(false);
		total_call_edit.requestFocus();
		utility = new Util(getBaseContext());
        categoryEntries = new StringBuilder();
		preferences=PreferenceManager.getDefaultSharedPreferences(this);
		dbHelper = new DatabaseHelper(this);
		data_mnplate = new DataManipulate(this);
		context = this;
		b = getIntent().getExtras();
		
		//Spinner data Cursor
		
		Cursor cd = data_mnplate.getAllAttnStatus();
		// startManagingCursor lets the activity deactivate and requery the status cursor along
		// with its own lifecycle.
		startManagingCursor(cd);
		// Only the attn_status column is bound to the row's text view; getItemId returns each
		// row's _id, which the reopen code compares with the saved status.
		ca = new SimpleCursorAdapter(this, R.layout.deptspinnerrow, cd,
				new String[] { "attn_status", "_id" },
				new int[] { R.id.txtDeptName});
		
		status.setAdapter(ca);

		
		// Each row overwrites the three constants, so with several rows the last one wins; with no
		// rows or a null cursor they keep their int default of 0, meaning no buffer days and no
		// extension mode.
		cur = data_mnplate.getMTPConstants();
		if (cur != null) {
			if(cur.moveToFirst()){				
				do {          
					mtpapproverequire = cur.getInt(cur.getColumnIndex("mtpapproverequire"));
					mtpextended 	  = cur.getInt(cur.getColumnIndex("mtpextended"));
					bufferdays 		  = cur.getInt(cur.getColumnIndex("buffurdays"));  
				}  // end of do while	              

				while (cur.moveToNext());
			}			
		}		
		// In extension mode the sale value cannot be typed; it is filled from the sum of the
		// category dialog instead.
		if(mtpextended == 1){
			total_sale_value_edit.setFocusable(false);
			total_sale_value_edit.setEnabled(false);
			extention.setVisibility(View.VISIBLE);
		}
		try {					
			// Extras are present when an existing entry is reopened. The spinners then hold just
			// the saved distributor and beat, and the status spinner starts at the saved status.
			// "pos" marks that the save should update that record rather than insert a new one,
			// until that update is saved.
			if (b != null){
				String date 	 =  b.getString("date");
				stat 	         =  b.getString("status");
				// The saved status is matched against each row's _id and every match calls
				// setSelection, so the last matching row is selected; with no match the spinner
				// stays on its first row.
				for (int i = 0; i < ca.getCount(); i++) {
					if (String.valueOf(ca.getItemId(i)).equals(stat)) status.setSelection(i);
				}
				distri1		     =  b.getString("distri");
				beat_name 			 =  b.getString("beat");
				String tot_call  =  b.getString("tot_call");
				String tot_sale_val =  b.getString("tot_sale_val");
				code             =  b.getString("dcode");
				l_code			 =  b.getString("lcode");
				categoryEntries = new StringBuilder();
				// The leading space is kept in categoryEntries, so the saved categories string for a reopened
				// entry starts with " ".
				categoryEntries.append(" "+b.getString("cat"));

				pos  			 =  b.getInt("pos");
				date_edit_s.setText(date);
				total_call_edit.setText(tot_call);
				total_sale_value_edit.setText(tot_sale_val);						
				datashow2();
				datashow3();
			}	
				// Touching the distributor spinner swaps in the full dealer list and a listener
				// that also rewires the beat spinner. It runs on every touch event and returns
				// false so the spinner still handles the touch and opens its list. This is how a
				// reopened entry, whose spinners hold only the saved names, can pick another
				// distributor.
				distributor.setOnTouchListener(new View.OnTouchListener() {
					
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						datashow5();
						distributor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
							@Override
							public void onItemSelected(AdapterView<?> arg0,View arg1, int arg2, long arg3) {
								SharedPreferences.Editor editor = preferences.edit();
								// The position is stored as a string under the preference key pos,
								// which is separate from the pos field.
								editor.putString("pos", String.valueOf(arg2));
								editor.commit();
								// The spinner position indexes getAllDealer's list, which holds
								// because getDealer builds the spinner's names from that list in
								// the same order; the dealer code is then looked up by the
								// selected name.
								List<Map<String, String>> dealerList = dbHelper.getAllDealer();
							Map<String, String> dealerCodeMap = dealerList.get(arg2);
							code = dealerCodeMap.get(distributor.getSelectedItem().toString());
							d_name = distributor.getSelectedItem().toString();		
					  	 try{
					  		 // Refills the beat spinner for the new dealer; the listener installed
					  		 // next resolves the chosen beat into l_code and l_name using the same
					  		 // code.
					  		 dataShow11(code); 
				        				        			
							beat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
								@Override
								public void onItemSelected(AdapterView<?> arg0,
										View arg1, int arg2, long arg3) {
									l_name = beat.getSelectedItem().toString();
									// As with dealers, the beat position indexes getAllLocation's
									// list for the current code, in the order getLocation used to
									// fill the spinner.
									List<Map<String, String>> locationList =data_mnplate.getAllLocation(code);
									Map<String, String> locationCodeMap = locationList.get(arg2);
									 l_code = locationCodeMap.get(beat	.getSelectedItem().toString());
									 l_name = beat.getSelectedItem().toString();
									
								}

								@Override
								public void onNothingSelected(AdapterView<?> arg0) {
								}
							});
							 }
							  catch(Exception ex) { ex.printStackTrace();}								
						}
						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
							
						}
					});
						return false;
					}
				});
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		

		// A new entry gets the full dealer list; a reopened one keeps the single saved distributor
		// that datashow2 set.
		if (distri1 == null) {
			 SpinnerAdapter adapter1 = new SpinnerAdapter(this, android.R.layout.simple_spinner_item, getDealer());
			 distributor.setAdapter(adapter1);	
				
		

		}
		OnDateSetListener odsl = new OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker arg0, int year, int month, int day) {

					// The picked date is compared as a whole date with today plus the buffer days,
					// so today the 28th with 3 buffer days accepts the 5th of next month.
					if(new GregorianCalendar(year, month, day).before(new GregorianCalendar(cryear, crmonth, crday+bufferdays)))
					 {
						showStatus();
						Log.v("Date chande error", "Plz select appropriate date");
						date_edit_s.setText("");
					 }
					 else
					 {
						 // Only a date that passes the check reaches the field. A rejected date
						 // clears the field and shows the buffer-day message.
						 String date_format = Validation.dateFormat(month, day, year);
							date_edit_s.setText(date_format);
											 						 
					 }
									

			}
		};
		date_edit_s.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each picker opens on the current date, not on the date already in the field.
				Calendar cal = Calendar.getInstance();
				DatePickerDialog datePickDiag = new DatePickerDialog(Root_Plan.this,
						odsl, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
						cal.get(Calendar.DAY_OF_MONTH));
				datePickDiag.show();
			}
		});
		// Each status selection copies column 0 of the cursor row into stat and column 1 into
		// status1.
		status.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0,
					View arg1, int arg2, long arg3) {
				
				Cursor c = (Cursor) ca.getItem(arg2);
				if(c!=null){
				stat = c.getString(0);
				status1= c.getString(1);
				}
			// For these five non-working statuses the call and sale fields are set to 0, so the OK
			// checks for empty fields pass without typing.
			if((status1.equals("Sunday")) || (status1.equals("Holiday"))||
			 (status1.equals("WeeklyOff")) || (status1.equals("Meeting"))||
			(status1.equals("Leave"))	)
			{
				total_call_edit.setText("0");
				total_sale_value_edit.setText("0");
			}
			 }
			  

			  @Override
			  public void onNothingSelected(AdapterView<?> arg0) {

			  }
	  });
		
		// A spinner keeps only its last listener. This one, which records just the name, stays
		// active for a reopened entry until the spinner is touched, and is replaced below for a
		// new entry.
		distributor.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				d_name = distributor.getSelectedItem().toString();					 
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		
		
		// This name-only beat listener is kept only when l_code came from the extras; otherwise it
		// is replaced below by one that also resolves the beat code.
		beat.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0,
					View arg1, int arg2, long arg3) {
				
				l_name = beat.getSelectedItem().toString();					
		
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
		try {
			 if (distri1 == null) {
			 // For a new entry this replaces the name-only listener: it stores the position
			 // preference, resolves the dealer code from getAllDealer at the same index, and
			 // refills the beat spinner for that dealer.
			 distributor.setOnItemSelectedListener(new OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> arg0,
							View arg1, int arg2, long arg3) {
					
						SharedPreferences.Editor editor = preferences.edit();
						editor.putString("pos", String.valueOf(arg2));
						editor.commit();
						List<Map<String, String>> dealerList = dbHelper.getAllDealer();
					Map<String, String> dealerCodeMap = dealerList.get(arg2);
					code = dealerCodeMap.get(distributor.getSelectedItem().toString());
					d_name = distributor.getSelectedItem().toString();		
					
				  	 try{
				  		 dataShow11(code); 
					
					 
				
					 }
					  catch(Exception ex) { ex.printStackTrace();}					
				}	 
			

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
					
				}
			});
			 }
			if(l_code == null){
			// l_code is null here only when no extras supplied it, so new entries resolve the beat
			// code from getAllLocation at the selected position.
			beat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> arg0,
						View arg1, int arg2, long arg3) {
					List<Map<String, String>> locationList =data_mnplate.getAllLocation(code);
					Map<String, String> locationCodeMap = locationList.get(arg2);
					 l_code = locationCodeMap.get(beat	.getSelectedItem().toString());
					 l_name = beat.getSelectedItem().toString();
					
				}
				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});
			}
			}
			catch(Exception e){
				e.printStackTrace();
			}
			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
										
					// current_date is the day of saving from Validation.getDate, stored in the Emp
					// beside the entry's own date.
					current_date = Validation.getDate();
					SimpleDateFormat dateFormat1 = new SimpleDateFormat(
							"yyyy-MM-dd");
					SimpleDateFormat dateFormat = new SimpleDateFormat(
							"yyyy-MM-dd");
					
					String date_s = date_edit_s.getText().toString();
					String call_value_s = total_call_edit.getText().toString();
					
					String total_cell_value = total_sale_value_edit.getText()
							.toString();
												
					// The checks run in the order date, total calls, sale value, and each press
					// flags only the first empty field.
					if (date_s.equals("") || (date_s.equals(null))) {
						date_edit_s.setError("Please fill date");
						Toast.makeText(
								getApplicationContext(),
								"Please fill date",
								Toast.LENGTH_LONG).show();
					} else if (call_value_s.equals("") || (call_value_s.equals(null))) {
						total_call_edit.setError("Please fill total call");
						Toast.makeText(
								getApplicationContext(),
								"Please fill total call",
								Toast.LENGTH_LONG).show();
					} else if (total_cell_value.equals("")
							|| (total_cell_value.equals(null))) {
						total_sale_value_edit.setError("Please fill total sale value");
						Toast.makeText(
								getApplicationContext(),
								"Please fill total sale value",
								Toast.LENGTH_LONG).show();

							} else {
										
									// Both fields are parsed as ints; in extension mode the sale
									// value is the category dialog's sum.
									int total_cell = Integer.parseInt(total_cell_value);
									int call_value = Integer.parseInt(call_value_s);
									categoryText = categoryEntries.toString();
									categories = categoryText;
						            // A new record's id is one more than what getMtp_id returns,
						            // so 7 gives 8; when it returns 0 the id is 1. A reopened
						            // entry keeps pos as its id.
						            int id = dbHelper.getMtp_id();
									if(pos != 0){
										int_id = pos;
									}
									
									else if(id != 0)
									{
										int_id=id;
										if (int_id>=1) {
											int_id=int_id+1;
										}
									}
									else{
										int_id =1;
									}
										// The Emp arguments are, in order: sale, calls, id,
										// distributor name, beat name, entry date, status,
										// distributor code, beat code, save date and categories.
										mtpEntry = new Emp(total_cell, call_value,int_id,
												d_name, l_name, date_s, stat,
												code, l_code, current_date,categories);
										if (pos != 0){
											// With a nonzero pos the record is written through
											// dataInsert1 keyed by pos; a result of 0 or less
											// leaves the call, sale and category values and pos as
											// they were.
											long row_up = dbHelper.dataInsert1(mtpEntry,pos);
											if (row_up > 0) {
												Toast.makeText(
														getApplicationContext(), "MTP RECORD UPDATED",
														Toast.LENGTH_LONG).show();
												total_call_edit.setText("");
												total_sale_value_edit.setText("");  
												// Clearing categoryEntries here stops the next entry's save from
												// reusing these category values, and clearing pos
												// makes it insert a new record.
												categoryEntries.setLength(0);
												categoryEntries.trimToSize();
												pos = 0;
											}  
										}
								
										else {
											// A new entry is written only when dataExist finds no
											// record for the same date string; otherwise the
											// duplicate-date message is shown and nothing is
											// saved.
											if(dbHelper.dataExist(date_s)==0){
												long row = dbHelper.dataInsert(mtpEntry);
												if (row > 0) {
													Toast.makeText(
															getApplicationContext(), "MTP RECORD INSERTED",
															Toast.LENGTH_LONG).show();
													// As in the update path, the call, sale and category
													// values are cleared; pos is already 0 on this path.
													total_call_edit.setText("");
													total_sale_value_edit.setText(""); 
													categoryEntries.setLength(0);
													categoryEntries.trimToSize();
												}
											}
											else
											{
												Toast.makeText(
														getApplicationContext(),
														"You are  repeating on this date",
														Toast.LENGTH_LONG).show();
											}
									
									   }
									
										// After any save attempt the date moves to the next day.
										// For example, 2024-01-31 becomes 2024-02-01, with
										// DateUtil handling the month rollover. A typed date that
										// does not parse stays as it is.
										String date = date_edit_s.getText().toString();  
										SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
										Date myDate = null;
										try {
											myDate = format.parse(date);
										} catch (ParseException e) {
											e.printStackTrace();
											return;
										}
										myDate = DateUtil.addDays(myDate, 1);
										SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
										// Setting the text fires the text watcher, which shows the
										// weekday of the new date.
										date_edit_s.setText(sdf.format(myDate));
										total_call_edit.requestFocus();
									
								}
					
			}
	
	});
		// Runs on each change of the date text, including changes made by the picker and by the
		// date advance after a save.
		date_edit_s.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int start,	int before, int count) {
				try {
					Calendar calendar = Calendar.getInstance();
					String date_sunday = date_edit_s.getText().toString();
					SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
					Date dt1 = null;
					try {
						dt1 = format.parse(date_sunday);
					} catch (ParseException e) {
						e.printStackTrace();
					}

					// When the text does not parse, dt1 stays null and setTime throws, so the
					// outer catch leaves the weekday field unchanged; clearing the field after a
					// rejected date takes this path too.
					calendar.setTime(dt1);
					// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, matching the indexes
					// of getWeekdays, whose slot 0 is unused; for example 2024-01-01 gives 2,
					// shown as Monday in the default locale.
					int weekday = calendar.get(Calendar.DAY_OF_WEEK);
					String number = String.valueOf(weekday);
					DateFormatSymbols dfs = new DateFormatSymbols(); 
					String dayName = dfs.getWeekdays()[calendar.get(Calendar.DAY_OF_WEEK)];
			
					day_edt_s.setText(dayName);
					

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
				
			}

			@Override
			public void afterTextChanged(Editable arg0) {
				date_edit_s.setFocusable(true);
				
			}
			
		});	
		next.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens the preview screen without passing any data.
				Intent in = new Intent(getApplicationContext(),Root_Plan_Preview.class);
				startActivity(in);				
			}
		});
	

		extention.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Each press builds a fresh dialog with one disabled name field, one numeric value
				// field and a red two-pixel separator for each row from getAllCat. The three lists
				// are parallel, so index i in each refers to the same category.
				LayoutInflater li = LayoutInflater.from(context);
				View promptView = li.inflate(R.layout.mtp_extend, null);
 				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						context);

				llayout = (LinearLayout) promptView.findViewById(R.id.mtpextend_main);
				allEds_cat = new ArrayList();
				allEds_catvalue = new ArrayList();
				catcodelist = new ArrayList<String>();

				Cursor cur = data_mnplate.getAllCat();
				if (cur != null && cur.moveToFirst()) {	

					do {

						                 String catid= cur.getString(cur.getColumnIndex("id"));
						                 String catname= cur.getString(cur.getColumnIndex("catname"));
						                 ed_cat = new EditText(promptView.getContext());
										 ed_value = new EditText(promptView.getContext());
										 ed_value.setHint("fill value here");
										 ViewId vw = new ViewId();
											// View.generateViewId exists from API 17, so older
											// devices take ids from the ViewId helper.
											if (Build.VERSION.SDK_INT > 16) {
												ed_cat.setId(View.generateViewId());
												ed_value.setId(View.generateViewId());
											}
											else {
												ed_cat.setId(vw.getUniqueId());
												ed_value.setId(vw.getUniqueId());
											}
											drawView = new DrawView(getApplicationContext());
											drawView.setBackgroundColor(Color.RED);
											drawView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,2));
											drawView.setPadding(10, 0, 10, 0);
															
											allEds_cat.add(ed_cat);
											allEds_catvalue.add(ed_value);	
											catcodelist.add(catid);
											ed_cat.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
											ed_value.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
											ed_value.setInputType(InputType.TYPE_CLASS_NUMBER);
											ed_cat.setFocusable(false);
											ed_cat.setEnabled(false);
											ed_cat.setText(catname);
											llayout.addView(ed_cat);
											llayout.addView(ed_value);
											llayout.addView(drawView);
						                 
				
					} while (cur.moveToNext());
					
				}
				
			
				alertDialogBuilder
				.setTitle("Please Enter Ctaegory Value")
				.setView(promptView)
				.setCancelable(false)
				.setPositiveButton("OK",new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog,int id) {			         
						boolean insert =false;
						// Each OK press rebuilds categoryEntries and sum from scratch. categoryEntries holds entries in
						// the form "code|value,". For example, codes 3 and 5 with values 10 and 20
						// give "3|10,5|20," and a sum of 30.
						categoryEntries = new StringBuilder();	
						sum = 0;
						 for(int i=0;i<allEds_cat.size();i++) {						
							 String catcode = catcodelist.get(i);
							 String cat  = allEds_cat.get(i).getText().toString();
							 String cat_value  = allEds_catvalue.get(i).getText().toString();
							 // A row is used only when its code is non-null and both its name and
							 // value are non-empty; other rows add nothing to the string or the
							 // sum.
							 if(catcodelist.get(i) != null && !cat_value.equals("") && !cat.equals("")  && !catcodelist.equals("")){
							try{								 
								// A code that does not parse throws before anything is appended
								// and sets insert to false; a later successful row sets it back to
								// true.
								int categrycode = Integer.parseInt(catcode);
									
								categoryEntries.append(categrycode+"|"+cat_value+",");
								sum = sum + Integer.valueOf(cat_value);
																
						     {	if(!categoryEntries.toString().equals("")){
						    	   insert = true;}
						    else insert = false;}
							}
						catch(Exception e)
						{e.printStackTrace(); insert =false;}
		
						}
					}

						     
					// Only an accepted dialog writes the sum into the sale field, which in
					// extension mode is the only way that field gets a value; categoryEntries
					// keeps its rebuilt content either way and is what the next save stores.
					if(insert){ Toast.makeText(getBaseContext(), "Submitted", Toast.LENGTH_LONG).show();
					Toast.makeText(getBaseContext(), "add"+categoryEntries.toString(), Toast.LENGTH_LONG).show();
					total_sale_value_edit.setText(String.valueOf(sum));}
					else
					{
					Toast.makeText(getBaseContext(), "Not Submitted", Toast.LENGTH_LONG).show();
					}			
                   

				}
				})
				
				.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {				
					@Override
					public void onClick(DialogInterface dialog,int id) {
						// Cancel closes the dialog without touching categoryEntries or sum, so an
						// earlier accepted breakdown is kept.
						dialog.cancel();
					}
				});
				AlertDialog alertD = alertDialogBuilder.create();
				alertD.show(); 

				
				
			}
		});
		
	}
	
	/**
	 * Replaces the beat spinner's adapter with the beat names for the given dealer code, in
	 * getAllLocation's order.
	 */
	private void dataShow11(String d_code) {
		SpinnerAdapter adapter1 = new SpinnerAdapter(Root_Plan.this,android.R.layout.simple_spinner_item,getLocation(d_code));
		beat.setAdapter(adapter1);
		
	}
	
	  	public  static class DateUtil { 
	 	 /**
	 	  * Calendar.add carries over month and year boundaries, and a negative count moves the
	 	  * date back.
	 	  */
	 	 public static Date addDays(Date date, int days)
		  	 { Calendar cal = Calendar.getInstance();
		  	   cal.setTime(date);
		  	   cal.add(Calendar.DATE, days);				  	  
		       return cal.getTime();}
	  
		      }
	   
		   /**
		    * Flattens the dealer list into the names shown by the distributor spinner, taking each
		    * map's keys in list order. The array has one slot per map, so a spinner position
		    * matches the list index only while each map holds a single name-to-code entry.
		    */
		   public String[] getDealer() {
	  	     List<Map<String,String>> dealerList = dbHelper.getAllDealer();
	  	     Iterator<Map<String,String>> dealerItemsItr = dealerList.iterator();
	  	     int i=0;  
	  	     String[] arr_name = new String[dealerList.size()];
	  	     while (dealerItemsItr.hasNext())  
		     {  
	  	    	 dealerItemsMap = dealerItemsItr.next();  
	  	        Iterator<?> iter = dealerItemsMap.entrySet().iterator();  
	  	        
	  	        while (iter.hasNext())   
	  	        {  
	  	        	@SuppressWarnings("unchecked")
					Map.Entry mEntry = (Map.Entry)iter.next();  
	  	             String dealerName=(String)mEntry.getKey();
	  	             arr_name[i]= dealerName;
	  	            i++;
	  	        }  
	  	     }  
	  		return arr_name;
	  		   
	  	   }
       	
		/**
		 * Same flattening as getDealer, for the beats of one dealer code; the beat listeners rely
		 * on the same one-entry-per-map layout to index getAllLocation's list by position.
		 */
		public String[] getLocation(String dis_code) {
			List<Map<String,String>> locationList = data_mnplate.getAllLocation(dis_code);
	  	     Iterator<Map<String,String>> locationItemsItr = locationList.iterator();
	  	     int i=0;  
	  	     String[] arr_name = new String[locationList.size()];
	  	     while (locationItemsItr.hasNext())  
		     {  
	  	    	 locationItemsMap = locationItemsItr.next();  
	  	        Iterator<?> iter = locationItemsMap.entrySet().iterator();  
	  	        
	  	        while (iter.hasNext())   
	  	        {  
	  	        	@SuppressWarnings("unchecked")
					Map.Entry mEntry = (Map.Entry)iter.next();  
	  	             String locationName=(String)mEntry.getKey();
	  	             arr_name[i]= locationName;
	  	            i++;
	  	        }  
	  	     }  
	  		return arr_name;
	  		   
	  	   }
		/**
		 * Replaces the status spinner's cursor adapter with a one-item list holding status1; the
		 * status listener still reads its items from ca, not from this adapter.
		 */
		public void datashow1(){
			ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item);
			adapter1.setDropDownViewResource(android.R.layout.simple_spinner_item);
			status.setAdapter(adapter1);
			adapter1.add(status1);
		}
			
		/**
		 * Shows only the saved distributor for a reopened entry, until a touch swaps in the full
		 * list through datashow5.
		 */
		public void datashow2(){
			ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item);
			adapter1.setDropDownViewResource(android.R.layout.simple_spinner_item);
			distributor.setAdapter(adapter1);
			adapter1.add(distri1);
			
		}
		/**
		 * Shows only the saved beat for a reopened entry, until choosing a distributor refills the
		 * beats through dataShow11.
		 */
		public void datashow3(){
			ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item);
			adapter1.setDropDownViewResource(android.R.layout.simple_spinner_item);
			beat.setAdapter(adapter1);
			adapter1.add(beat_name);
		}
		/**
		 * Rebuilds the full dealer list from getAllDealer; because it runs on every touch of the
		 * distributor spinner, the list reflects the dealers stored at that moment.
		 */
		public void datashow5(){
			 SpinnerAdapter adapter1 = new SpinnerAdapter(this, android.R.layout.simple_spinner_item, getDealer());
			 distributor.setAdapter(adapter1);
		}
		/**
		 * Returns true only when there is an active network and it reports connected;
		 * getActiveNetworkInfo returns null when there is none.
		 */
		public static boolean isNetworkAvailable(Context context) {
			ConnectivityManager conMan = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			return conMan.getActiveNetworkInfo() != null
					&& conMan.getActiveNetworkInfo().isConnected();

		}
		/**
		 * Back opens BtsDetails instead of the previous screen; CLEAR_TOP closes the activities
		 * above an existing BtsDetails in the task, this one included.
		 */
		@Override
		public void onBackPressed() {
 			Intent start = new Intent(getApplicationContext(), BtsDetails.class);
			start.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
 			startActivity(start);
			}

		@Override
		public void onResume() {
			super.onResume();
			// onResume also runs right after onCreate, so the constants are read twice on start;
			// reading them here picks up constants changed while the screen was away. Both reads
			// only ever turn extension mode on, never off.
			cur = data_mnplate.getMTPConstants();
			if (cur != null) {
				if(cur.moveToFirst()){				
					do {          
						mtpapproverequire = cur.getInt(cur.getColumnIndex("mtpapproverequire"));
						mtpextended 	  = cur.getInt(cur.getColumnIndex("mtpextended"));
						bufferdays 		  = cur.getInt(cur.getColumnIndex("buffurdays"));  
					}  // end of do while	              

					while (cur.moveToNext());
				}			
			}		
			if(mtpextended == 1){
				total_sale_value_edit.setFocusable(false);
				total_sale_value_edit.setEnabled(false);
				extention.setVisibility(View.VISIBLE);
			}
		}
		public void showStatus(){
			  // The message uses bufferdays as last read by onCreate or onResume.
			  Toast.makeText(this, "Plz select proper date at least after "+bufferdays+" days", 5000).show();
		}
}
