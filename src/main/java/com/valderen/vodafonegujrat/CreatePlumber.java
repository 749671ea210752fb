/*
 * Shows the plumber entry form and keeps references to its name, pin, email, date and submit
 * views, and adds the options menu from its own menu resource.
 */
package com.valderen.vodafonegujrat;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;

public class CreatePlumber extends Activity {

	EditText  plumber_name , plumber_address ,plumber_doma ,plumber_pin, plumber_email, plumber_dob   ;
	Button plumber_submit ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_plumber);
		
		// Each view is looked up after setContentView, since findViewById searches the layout that
		// has just been inflated.
		plumber_name = (EditText) findViewById(R.id.plumber_name);
		plumber_pin = (EditText) findViewById(R.id.plumber_pin);
		plumber_email = (EditText) findViewById(R.id.plumber_email);
		plumber_dob = (EditText) findViewById(R.id.plumber_dob);
		plumber_doma = (EditText) findViewById(R.id.plumber_doma);
		plumber_submit = (Button) findViewById(R.id.plumber_submit_btn);
	}

	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.create_plumber, menu);
		return true;
	}

}
