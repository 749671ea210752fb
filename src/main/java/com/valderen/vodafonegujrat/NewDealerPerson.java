/*
 * Records a new dealer person in the local "new_dealer_person" table from a form. onCreate binds
 * the views and fills the role, bank and field-experience spinners from DataManipulate cursors.
 * Spinner listeners store the selected row ids in role_id, bank_id and fieldexp_id, which the
 * submit handler reads later. Two date fields are filled only through date pickers. On submit, the
 * handler either flags the first empty field or builds a ContentValues row and inserts it,
 * clearing the text fields on success.
 */
package com.valderen.vodafonegujrat;

import Helpers.NewDealerPersonHelper;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.Calendar;

public class NewDealerPerson extends Activity {

	/**
	 * All nine text fields must be non-empty before a row is inserted; the submit handler reads
	 * them as plain strings.
	 */
	EditText dsp_name,dsp_address,dsp_pin,dsp_email,dsp_dob,dsp_doma,dsp_contact,dsp_account_no,dsp_pan;
	Spinner dsp_bankname,dsp_role,dsp_fieldexp;
	Button dsp_submit;
	/**
	 * These hold the "_id" of the row chosen in each spinner. They are set only by the spinner
	 * listeners and stay null until a listener fires.
	 */
	Integer role_id,bank_id,fieldexp_id;
	ArrayAdapter<String> ad;
	DatabaseHelper dbHelper;
	DataManipulate dm;
	ConnectionDetector cd;
	Boolean isNet = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_dealer_person);

		dsp_name=(EditText)findViewById(R.id.dsp_name);
		dsp_address=(EditText)findViewById(R.id.dsp_address);
		dsp_pin=(EditText)findViewById(R.id.dsp_pin);
		dsp_email=(EditText)findViewById(R.id.dsp_email);
		dsp_dob=(EditText)findViewById(R.id.dsp_dob);
		dsp_doma=(EditText)findViewById(R.id.dsp_doma);
		dsp_contact=(EditText)findViewById(R.id.dsp_Contact_no);
		dsp_account_no=(EditText)findViewById(R.id.dsp_account_no);
		dsp_pan=(EditText)findViewById(R.id.dsp_pan);
		dsp_bankname=(Spinner)findViewById(R.id.dsp_bank_sp);
		dsp_role=(Spinner)findViewById(R.id.dsp_role_sp);
		dsp_fieldexp=(Spinner)findViewById(R.id.dsp_field_exp_sp);
		dsp_submit=(Button)findViewById(R.id.dsp_submit_btn);

		// Without focus these fields never show a keyboard. A tap goes to their click listeners,
		// so their text comes only from the date pickers.
		dsp_dob.setFocusable(false);
		dsp_doma.setFocusable(false);

		// dm is created before the try so the cursor queries after it have an instance even if
		// DatabaseHelper or ConnectionDetector throws inside the try.
		dm = new DataManipulate(getApplicationContext());

		try {
			dm = new DataManipulate(getApplicationContext());
			dbHelper = new DatabaseHelper(this);

			cd = new ConnectionDetector(getApplicationContext());
			isNet = cd.isConnectingToInternet();
		} catch (Exception e) {
			e.printStackTrace();
		}

		//////////////// GETTING DATA FROM ROLE TABLE /////////////
		Cursor c= dm.getAllRole();
		// The activity manages this cursor's lifecycle, so it is not closed by hand here.
		startManagingCursor(c);

		// A cursor adapter needs an "_id" column; the spinner returns it as the item id. Only
		// "role" is shown, because just one target view id is given.
		SimpleCursorAdapter roleAdapter=new SimpleCursorAdapter(this,R.layout.deptspinnerrow, c, new String[]{ "role", "_id" },
				new int[]{R.id.txtDeptName});

		dsp_role.setAdapter(roleAdapter);

		//////// ROLE ITEM SELECTED LISTENER
		dsp_role.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
				// Spinner fires this once after layout for its initial position. So with at least
				// one role row, role_id holds the first row's _id even if the user never touches
				// it.
				role_id=(int) dsp_role.getSelectedItemId();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}

		});

		//////////////// GETTING DATA FROM BANK TABLE /////////////
		Cursor bankCursor= dm.getAllBanks();
		startManagingCursor(bankCursor);

		SimpleCursorAdapter bankAdapter=new SimpleCursorAdapter(this,R.layout.deptspinnerrow, bankCursor, new String[]{ "bank_name", "_id" },
				new int[]{R.id.txtDeptName});

		dsp_bankname.setAdapter(bankAdapter);

		////////BANK ITEM SELECTED LISTENER
		dsp_bankname.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
				// As with role_id, bank_id is the selected row's _id cast to int, and is set on
				// first layout when the bank table has rows.
				bank_id=(int) dsp_bankname.getSelectedItemId();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		//////////////// GETTING DATA FROM FIELD EXPERIENCE TABLE /////////////
		Cursor cur= dm.getAllFieldExperience();
		startManagingCursor(cur);

		// The displayed column is named "filed_experience", which must match the column returned
		// by getAllFieldExperience.
		SimpleCursorAdapter adapter=new SimpleCursorAdapter(this,R.layout.deptspinnerrow, cur, new String[]{ "filed_experience", "_id" },
				new int[]{R.id.txtDeptName});

		dsp_fieldexp.setAdapter(adapter);

		/////////Field Experience SELECTED LISTENER
		dsp_fieldexp.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
				fieldexp_id=(int) dsp_fieldexp.getSelectedItemId();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		//  SETTING DATE ON CLICKING OF DATE OF BIRTH
		OnDateSetListener dobListener=new OnDateSetListener() {


			@Override
			public void onDateSet(DatePicker arg0, int arg1, int arg2, int arg3) {
				// The listener gives year, month and day in that order, so the call passes month,
				// day and year. The month is zero-based, for example March arrives as 2.
				String date_format = Validation.dateFormat(arg2, arg3, arg1);
				dsp_dob.setText(date_format);

			}

		};

		dsp_dob.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Calendar cal = Calendar.getInstance();
				// The picker opens on today's date. Calendar.MONTH is zero-based, like the month
				// the picker takes.
				DatePickerDialog  datePickDiag = new DatePickerDialog(NewDealerPerson.this, dobListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
				datePickDiag.show();

			}
		}); 


		OnDateSetListener domaListener=new OnDateSetListener() {


			@Override
			public void onDateSet(DatePicker arg0, int arg1, int arg2, int arg3) {
				// Same argument order as the date-of-birth listener: month (zero-based), day, then
				// year.
				String date_format = Validation.dateFormat(arg2, arg3, arg1);
				dsp_doma.setText(date_format);

			}

		};

		dsp_doma.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Calendar cal = Calendar.getInstance();
				DatePickerDialog  datePickDiag = new DatePickerDialog(NewDealerPerson.this, domaListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
				datePickDiag.show();

			}
		}); 

		//////////Submit Button click listener/////////////////
		dsp_submit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				String name = dsp_name.getText().toString();
				String address = dsp_address.getText().toString();
				String pin = dsp_pin.getText().toString();
				String email = dsp_email.getText().toString();
				String dob = dsp_dob.getText().toString();
				String doma = dsp_doma.getText().toString();
				String contact = dsp_contact.getText().toString();
				String account_no = dsp_account_no.getText().toString();
				String pan = dsp_pan.getText().toString();

				// With no row in a spinner's table nothing is selected, and the code reads "null"
				// as the stored columns below do.
				String rolecode = String.valueOf(role_id);
				String fieldexpcode = String.valueOf(fieldexp_id);
				String bankcode = String.valueOf(dsp_bankname.getSelectedItem());



				// The outer test only decides whether any field is empty. The nested chain then
				// flags just the first empty one, in the order name, address, pin, email, dob,
				// doma, contact, account_no, pan. For example, if name and address are filled but
				// pin and email are empty, only pin gets an error.
				if(name.equals("") || address.equals("") || pin.equals("") || email.equals("")|| dob.equals("") ||doma.equals("") 
						||account_no.equals("")||pan.equals("")||contact.equals(""))
				{
					if(!name.equals("") && !name.equals(null)){ 
						if(!address.equals("") && !address.equals(null)){
							if(!pin.equals("") && !pin.equals(null)){
								if(!email.equals("") && !email.equals(null)){
									if(!dob.equals("") && !dob.equals(null)){
										if(!doma.equals("") && !doma.equals(null)){
											if(!contact.equals("") && !contact.equals(null)){
												if(!account_no.equals("") && !account_no.equals(null)){
													if(pan.equals("")|| pan.equals(null)){
														dsp_pan.setError("Please fill pan");
													}
												}else{
													dsp_account_no.setError("Please fill account no");
												}

											}else{
												dsp_contact.setError("Please fill contact number");
											}	     
										}else{
											dsp_doma.setError("Please fill doma");
										}	    
									}else{
										dsp_dob.setError("Please fill dob");
									}	  
								}else{
									dsp_email.setError("Please fill email");
								}	    
							}else{
								dsp_pin.setError("Please fill pin");
							}	 	 
						}else{
							dsp_address.setError("Please fill address");
						}	 
					}else{
						dsp_name.setError("Please fill  name");
					}	 	 
				}
				else{    
					// Reached only when all nine fields are non-empty.
					NewDealerPersonHelper newdlrpersonhelper= new NewDealerPersonHelper(name,rolecode,address,pin,email,
							dob,doma,fieldexpcode,bankcode,contact,account_no,pan);

					ContentValues cv = new ContentValues();
					cv.put("name", newdlrpersonhelper.getName());
					// rolecode and field_experiencecode are taken straight from the spinner ids.
					// bank_code uses bank_id, not the bankcode string given to the helper.
					cv.put("rolecode", String.valueOf(role_id));
					cv.put("address", newdlrpersonhelper.getAddress());
					cv.put("pin", newdlrpersonhelper.getPin());
					cv.put("email", newdlrpersonhelper.getEmail());
					cv.put("dob", newdlrpersonhelper.getDob());
					cv.put("doma", newdlrpersonhelper.getDoma());
					cv.put("field_experiencecode", String.valueOf(fieldexp_id));
					cv.put("bank_code", String.valueOf(bank_id));
					cv.put("contact_no", newdlrpersonhelper.getContact_no());
					cv.put("bank_account_no", newdlrpersonhelper.getBank_account_no());
					cv.put("Pan_no", newdlrpersonhelper.getPan_no());

					// The handler treats a result above zero as a stored row. Zero or less shows
					// the failure toast and leaves the form as typed.
					long respo = dm.InsertData("new_dealer_person", cv, "name");
					if (respo>0) {
						Toast.makeText(getApplicationContext(), "Submitted", Toast.LENGTH_LONG).show();
						// Only the text fields are cleared. The spinners keep their selection, so
						// the next submit reuses the same ids.
						dsp_name.setText("");dsp_address.setText("");dsp_pin.setText("");dsp_email.setText("");
						dsp_dob.setText("");dsp_doma.setText("");dsp_contact.setText("");dsp_account_no.setText("");dsp_pan.setText("");
					} else {
						Toast.makeText(getApplicationContext(),
								"Problem in inserting data", Toast.LENGTH_LONG)
								.show();

					}
				}
			}
		});	
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.create_dealer_sales_person, menu);
		return true;
	}


}
