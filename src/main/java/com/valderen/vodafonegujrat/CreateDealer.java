/*
 * Shows a form for a new dealer and saves it to the local database. On creation it fills two
 * spinners from database cursors, one for ownership types and one for banks. Their selection
 * listeners copy the chosen row's _id into ownership_id and bank_id. On submit the required text
 * fields are checked in a fixed order. A row is then inserted into "create_new_dealer", with the
 * two spinner ids stored in place of their labels, and on success the text fields are cleared.
 */
package com.valderen.vodafonegujrat;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.Toast;

public class CreateDealer extends Activity {
	
	EditText dealer_firm_name , dealer_name , dealer_contact , dealer_pin , dealer_tin , dealer_avg , dealer_plumber_name ,dealer_plumber_no , dealer_dob , dealer_doma , dealer_head_plumber_name ,dealer_head_plumber_no , dealer_account ,dealer_associate;
	Spinner  dealer_bank , dealer_outlet_spinner;
	EditText dealer_email , dealer_street , dealer_landmark , dealer_tehsil , dealer_shop_house_no , dealer_address , dealer_district , dealer_area;
	Button dealer_submit ;
	DatabaseHelper dbHelper ;
	ArrayAdapter<String> ad ;
	Boolean isNet = false;
	DataManipulate dm ;
	ConnectionDetector cd ;
	/**
	 * Holds the _id of the selected outlet row, written only by the outlet spinner's listener and
	 * read when the form is saved; it starts at 0.
	 */
	int ownership_id ;
	/**
	 * Holds the _id of the selected bank row, kept by the bank spinner's listener in the same way
	 * as ownership_id.
	 */
	int bank_id ;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_dealer);
		
		dealer_firm_name = (EditText) findViewById(R.id.dealer_firm_name);
		dealer_name = (EditText) findViewById(R.id.dealer_name);
		dealer_contact = (EditText) findViewById(R.id.dealer_contact_no);
		dealer_address = (EditText) findViewById(R.id.dealer_address);
		dealer_bank = (Spinner) findViewById(R.id.dealer_bank_sp);
		dealer_pin = (EditText) findViewById(R.id.dealer_pin);
		dealer_account = (EditText) findViewById(R.id.dealer_account_no);
		dealer_tin = (EditText) findViewById(R.id.dealer_tin);
		dealer_avg = (EditText) findViewById(R.id.dealer_avg);
		dealer_outlet_spinner = (Spinner) findViewById(R.id.dealer_outlet_sp);
		dbHelper = new DatabaseHelper(getApplicationContext());
		dealer_submit = (Button) findViewById(R.id.dealer_submit_btn);
		
		try{
		dm = new DataManipulate(getApplicationContext());
		dbHelper = new DatabaseHelper(this);

		cd = new ConnectionDetector(getApplicationContext());
		// The connectivity result is only stored here; the save path below writes locally whatever
		// its value.
		isNet = cd.isConnectingToInternet();
		}catch(Exception e){
			e.printStackTrace();
		}
		
		Cursor cursor_outlet = dm.getAllOwnershipTypes();
		// Ties the cursor to this activity's lifecycle, so it is deactivated on stop, requeried on
		// restart and closed on destroy.
		startManagingCursor(cursor_outlet);
		
		// SimpleCursorAdapter needs an "_id" column in the cursor, and with a single target view
		// only "ownership_type" is drawn in each row.
		SimpleCursorAdapter ownershipAdapter = new SimpleCursorAdapter(CreateDealer.this,R.layout.deptspinnerrow,cursor_outlet,
				new String[]{"ownership_type", "_id"},
				new int[]{R.id.txtDeptName});
		dealer_outlet_spinner.setAdapter(ownershipAdapter);
		
		
		dealer_outlet_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent,
					View arg1, int position, long id) {
				// getSelectedItemId returns the selected cursor row's _id as a long, narrowed to
				// int here; a row with _id 3 sets ownership_id to 3.
				ownership_id = (int) dealer_outlet_spinner.getSelectedItemId();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
								
			}
		});		
		
		Cursor cursor_b = dm.getAllBanks();
		startManagingCursor(cursor_b);
		
		// Built the same way as the outlet adapter: only "bank_name" is shown, and the row's _id
		// becomes the selected item id.
		SimpleCursorAdapter bankAdapter = new SimpleCursorAdapter(CreateDealer.this,R.layout.deptspinnerrow,cursor_b,
				new String[]{"bank_name", "_id"},
				new int[]{R.id.txtDeptName});
		dealer_bank.setAdapter(bankAdapter);
		
		
		dealer_bank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent,
					View arg1, int position, long id) {
				bank_id = (int) dealer_bank.getSelectedItemId();
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
								
			}
		});		
		
		
		dealer_submit.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg0) {
						
						String firmName = dealer_firm_name.getText().toString();
						String name = dealer_name.getText().toString();
						String contact = dealer_contact.getText().toString();
						String address = dealer_address.getText().toString();
						String bank = dealer_bank.getSelectedItem().toString();
						String account_number = dealer_account.getText().toString();
						String pin = dealer_pin.getText().toString();
						String tin = dealer_tin.getText().toString();
						String average = dealer_avg.getText().toString();
						String outlet = dealer_outlet_spinner.getSelectedItem().toString();
						
						
						// Checks stop at the first empty field, in the order name, contact, pin,
						// tin, average, so each click marks at most one field; firm name, address
						// and account number are not checked.
						if((name.equals("")) || (name.equals(null))){
							dealer_name.setError("Please fill name");
						}
						else if((contact.equals("")) || (contact.equals(null))){
							dealer_contact.setError("Please fill contact  details");
						}
						else if((pin.equals("")) || (pin.equals(null))){
							dealer_pin.setError("Please fill pin");
						}
						else if((tin.equals("")) || (tin.equals(null))){
							dealer_tin.setError("Please fill tin");
						}
						else if((average.equals("")) || (average.equals(null))){
							dealer_avg.setError("Please fill average");
						}
						else{
							
							try{
								// The value object carries the spinner texts, but the columns
								// written below take the spinner ids instead.
								CreateDealerVo deal = new  CreateDealerVo(firmName, name, contact,address, pin , tin, average, outlet, bank, account_number);

								ContentValues cv1 = new ContentValues();
								cv1.put("firm_name", deal.getFirmName());
								cv1.put("dealer_name", deal.getName());
								cv1.put("contact_number",deal.getContact());
								// Saved as the id in text form, so ownership row 3 is stored as
								// "3".
								cv1.put("outlet_type", String.valueOf(ownership_id));
								cv1.put("address",deal.getAddress());
								cv1.put("pin",deal.getPin());
								cv1.put("tin",deal.getTin());
								cv1.put("average_purchase",deal.getAverage());
								// Like outlet_type, the bank column gets the selected bank's _id
								// as text rather than its name.
								cv1.put("bank_name", String.valueOf(bank_id));
								cv1.put("account_no",deal.getAccount_number());

								// A result above 0 is treated as a new row id and counts as
								// success.
								long n = dbHelper.InsertData("create_new_dealer", cv1,null);
								// Only the text fields are cleared; both spinners keep their
								// current selection for the next entry.
								if(n>0){
									Toast.makeText(getApplicationContext(), "Dealer Created Successfully", Toast.LENGTH_LONG).show();
									dealer_firm_name.setText("");
									dealer_name.setText("");
									dealer_contact.setText("");
									dealer_tin.setText("");
									dealer_pin.setText("");
									dealer_address.setText("");
									dealer_account.setText("");
									dealer_avg.setText("");
		
								}
								else{
									Toast.makeText(getApplicationContext(), "Daily Report Not Submitted.", Toast.LENGTH_LONG).show();
									
								}
														
								}
								catch(SQLException e){
								Toast.makeText(getApplicationContext(), "Insertion Exception", Toast.LENGTH_LONG).show();								}
							
						
					}
					}
		});
		

		
	}

	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.create_dealer, menu);
		return true;
	}

}
