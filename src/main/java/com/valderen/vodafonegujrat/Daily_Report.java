/*
 * Daily expense entry screen: the user picks a travel mode from a cursor-backed spinner and enters
 * start and end places, total calls, T.A, D.A and other expenses, and a text watcher on the
 * other-expenses field adds the three amounts into a total label. Submit checks the fields in a
 * fixed order, then stores everything through DataManipulate.daily_report together with the total
 * label's text, the date, the time and the device id. After a positive insert the form is cleared
 * and BtsDetails is opened, and the back key also leads there.
 */
package com.valderen.vodafonegujrat;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

public class Daily_Report extends Activity {

	EditText start_jrny,end_jrny,tot_calls,ta_edit,da_edit,misc_edit,remark;
	Button daily_report_submit;
	String date,time,start_jrny_str,end_jrny_str,tot_calls_str,ta_edit_str,da_edit_str,misc_edit_str,mode_str,total_str,remark_str;
	Spinner travel_mode;
	Util u;
	String daily_respo;
	DataManipulate dm;
	int travel_mode_id;
	ArrayAdapter<String> ad;
	TextView total_txt;
	private static String MY_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	private AdView adView;
	ConnectionDetector cd;
	DatabaseHelper dbHelper;
	Boolean isNet=false;
	Boolean a2=false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	   
	    setContentView(R.layout.daily_report);
	    u=new Util(this);
	    u.imei();
	    daily_report_submit=(Button)findViewById(R.id.daily_report_submitbtn);
	    travel_mode=(Spinner)findViewById(R.id.travelling_mode_spinner);
	    start_jrny=(EditText)findViewById(R.id.daily_start_jrny);
	    end_jrny=(EditText)findViewById(R.id.daily_end_jrny);
	    tot_calls=(EditText)findViewById(R.id.daily_totel_call_edit);
	    ta_edit=(EditText)findViewById(R.id.daily_ta_edit);
	    da_edit=(EditText)findViewById(R.id.daily_da_edit);
	    misc_edit=(EditText)findViewById(R.id.daily_miscellaneous_edit);
	    total_txt=(TextView)findViewById(R.id.daily_total);
	    remark=(EditText)findViewById(R.id.daily_remarks_edit);
	    start_jrny.requestFocus();
	    
		// A failure here is only printed; the mode query below relies on dm having been created.
		try 
		{
		
		dm=new DataManipulate(getApplicationContext());
		
		dbHelper=new DatabaseHelper(this);
		
		
		cd=new ConnectionDetector(getApplicationContext());
		
		
		isNet=cd.isConnectingToInternet();
		
		}
		catch(Exception e) 
		{
			e.printStackTrace();
		}
	   Cursor modes= dm.getAllTravellingModes();
	   // Hands the cursor's lifecycle to the activity, so it is deactivated and closed along with
	   // the activity rather than by this code.
	   startManagingCursor(modes);
	   // There is only one target view, so only travelling_mode_names is bound to a row; the
	   // cursor must also contain an _id column for the adapter to work.
	   SimpleCursorAdapter mode_adapter= new SimpleCursorAdapter(this, R.layout.deptspinnerrow, modes, new String[] {"travelling_mode_names", "_id" }, new int[] { R.id.txtDeptName });
	   travel_mode.setAdapter(mode_adapter);
	   
	   
	   travel_mode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

		    @Override
		    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		    	// With a cursor adapter, the selected item id is the row's _id, and that id (not
		    	// the position) is what gets stored as the mode; it stays 0 until this callback
		    	// runs.
		    	travel_mode_id=(int) travel_mode.getSelectedItemId();
		    }
		    @Override
		    public void onNothingSelected(AdapterView<?> arg0) {
		    }
		});
		
		// Recompute the expense total whenever the miscellaneous amount changes
		misc_edit.addTextChangedListener(new TextWatcher() 
		{
			
		        // The total is refreshed only when the other-expenses text changes; later edits to
		        // T.A or D.A leave the label as it was. Example: T.A "100", D.A "50", other "25"
		        // gives 175.
		        @Override
		        public void onTextChanged(CharSequence s, int start, int before, int count) 
		        {
		        	ta_edit_str=ta_edit.getText().toString();
				    da_edit_str=da_edit.getText().toString();
				    misc_edit_str=misc_edit.getText().toString();
				    
				    
		        	if(ta_edit_str !=null && da_edit_str!=null && misc_edit_str!=null )
		        	{
		        	try 
		        	{
		        		// An empty or non-numeric field makes parseInt throw; the error is passed
		        		// to SDCard_Location.SD and the label keeps its previous text.
		        		int ta=Integer.parseInt(ta_edit_str);
		        		int da=Integer.parseInt(da_edit_str);
		            	int misc=Integer.parseInt(misc_edit_str);
		            	int total=ta+da+misc;
		            	total_str=""+total;
		            	total_txt.setText(total_str);
		        	}catch(Exception e)
		        	{
		        		SDCard_Location.SD(e);
		        	}
		        } 
		        	else
		        	{
		        		Toast.makeText(getApplicationContext(), "Please fill all Field." , Toast.LENGTH_LONG).show();
		        	}
					
		        }

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
					
				}

				// Repeats the same sum, so each edit to the other-expenses field computes and sets
				// the total twice with the same result.
				@Override
				public void afterTextChanged(Editable s) {
					
					ta_edit_str=ta_edit.getText().toString();
				    da_edit_str=da_edit.getText().toString();
				    misc_edit_str=misc_edit.getText().toString();
				    
		        	if(ta_edit_str !=null && da_edit_str!=null && misc_edit_str!=null )
		        	{
		        	try 
		        	{
		        		int ta=Integer.parseInt(ta_edit_str);
		        		int da=Integer.parseInt(da_edit_str);
		            	int misc=Integer.parseInt(misc_edit_str);
		            	int total=ta+da+misc;
		            	total_str=""+total;
		            	total_txt.setText(total_str);
		        	}
		        	catch(Exception e)
		        	{
		        		SDCard_Location.SD(e);
		        	}
		        } 
		        	else
		        	{
		        		Toast.makeText(getApplicationContext(), "Please fill all Field." , Toast.LENGTH_LONG).show();
		        	}
				}     
  });
	   
	   daily_report_submit.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View arg0) {
			
		   		start_jrny_str=start_jrny.getText().toString();
		   		end_jrny_str=end_jrny.getText().toString();
		   		tot_calls_str=tot_calls.getText().toString();
		   		ta_edit_str=ta_edit.getText().toString();
		   		da_edit_str=da_edit.getText().toString();
		   		remark_str=remark.getText().toString();
		   		
		   		// Only the first empty field gets an error on each tap, in the order start, end,
		   		// calls, T.A, D.A, other expenses.
		   		if(start_jrny.getText().toString().length()==0) {
		                 start_jrny.setError("Please Enter  Journey  Starting  Place.");   
		       	}
		   		else if(end_jrny.getText().toString().length()==0) {
		                 end_jrny.setError("Please Enter  Journey  Ending  Place.");  
		       	}
		       	else if(tot_calls.getText().toString().length()==0) {
		                tot_calls.setError("Please Enter Total No. Of Calls");   
		       	}
		       	else if(ta_edit.getText().toString().length()==0) {
		                ta_edit.setError("Please Enter Your  T.A");   
		       	}
		       	else if(da_edit.getText().toString().length()==0) {
		       		 da_edit.setError("Please Enter Your  D.A");  
		       	}
		       	else if(misc_edit.getText().toString().length()==0) {
		       		 misc_edit.setError("Please Enter Your  Other Expenses.");   
		       	}
		   		else {
		   		
		   		try 
				{
		   			
		   		// The fields are read again here, so the stored values are the ones present at the
		   		// moment the checks passed.
		   		String im=u.imei();
		   		mode_str=String.valueOf(travel_mode_id);
		   		start_jrny_str=start_jrny.getText().toString();
		   		end_jrny_str=end_jrny.getText().toString();
		   		tot_calls_str=tot_calls.getText().toString();
		   		ta_edit_str=ta_edit.getText().toString();
		   		da_edit_str=da_edit.getText().toString();
		   		misc_edit_str=misc_edit.getText().toString();
		   		remark_str=remark.getText().toString();
		   		date=Validation.getDate();
		   		time=Validation.getTime();
		   		
		   		// The total expense is the T.A + D.A + other expenses shown in daily_total.
		   		long insert = dm.daily_report(mode_str, start_jrny_str, end_jrny_str, tot_calls_str, ta_edit_str, da_edit_str, misc_edit_str, remark_str,total_txt.getText().toString(),date,time,im);
		   		// daily_report returns the new row id; any value above 0 counts as stored.
		   		if(insert>0)
		   		{
		   			Toast.makeText(getApplicationContext(), "Daily Expense Report Submitted.", Toast.LENGTH_LONG).show();
		   		    start_jrny.setText("");
		   		    end_jrny.setText("");
		   		    tot_calls.setText("");
		   		    ta_edit.setText("");
		   		    da_edit.setText("");
		   		    // Clearing this field fires the watcher; T.A and D.A are already empty by
		   		    // then, so parsing fails and is logged, and the total is blanked on the next
		   		    // line.
		   		    misc_edit.setText("");
		   		    total_txt.setText("");
		   		    remark.setText("");
		   		    
		   		    // This activity is not finished here; CLEAR_TOP removes it if BtsDetails is
		   		    // already lower in the stack.
		   		    Intent i=new Intent(getApplicationContext(),BtsDetails.class);
		   			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		   			 startActivity(i);
		   		    
		   		 if(start_jrny_str.equals("") || start_jrny_str.equals(null)) {
		 					start_jrny.setError("Please fill start position");
		 					Toast.makeText(getApplicationContext(), "please submit value", Toast.LENGTH_LONG).show();
		 				}
		   		}
		   		
   		else
   		{
			Toast.makeText(getApplicationContext(), "Daily Report Not Submitted.", Toast.LENGTH_LONG).show();
   		}
		   		
				}
	    catch (Exception e) 
	    {
	    	// Any exception during the save is sent to SDCard_Location.SD and the user sees no
	    	// message.
	    	SDCard_Location.SD(e);
	    } 
			
		   		}

			}
		});
			
	}
	
	/**
	 * Replaces the default back action: instead of only closing, it opens BtsDetails on top of a
	 * cleared stack and then finishes this screen.
	 */
	public void onBackPressed()
	{

		Intent i=new Intent(getApplicationContext(),BtsDetails.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		 startActivity(i);
		 finish();
		 finish();
		
	}
	
	 @Override
	  public void onPause() {
	    // adView may be null, so pausing and destroying the ad happen only when a view exists.
	    if (adView != null) {
	      adView.pause();
	    }
	    super.onPause();
	  }

	  /** Called before the activity is destroyed */
	  @Override
	  public void onDestroy() {
	    if (adView != null) {
	      adView.destroy();
	    }
	    super.onDestroy();
	  }

}
