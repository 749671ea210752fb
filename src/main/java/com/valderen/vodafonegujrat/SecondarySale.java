package com.valderen.vodafonegujrat;

import Helpers.Employee;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.List;
import java.util.Map;

/**
 * The manual (override) secondary sale: the distributor, beat and retailer are picked by hand
 * instead of coming from today's tour plan, then the visit goes on as in SecondrySaleMtp.
 */
public class SecondarySale extends MyRootActivity {

	DatabaseHelper dbHelper;
	DataManipulate dm;
	Spinner distributor, beat;
	AutoCompleteTextView customer;
	List<Map<String, String>> dealers, locations;
	String d_code, l_code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.secondary_sale);
		dbHelper = new DatabaseHelper(this);
		dm = new DataManipulate(getApplicationContext());
		distributor = (Spinner) findViewById(R.id.sale_distributor_spin);
		beat = (Spinner) findViewById(R.id.sale_beat_spin);
		customer = (AutoCompleteTextView) findViewById(R.id.sec_sale_cust_name);
		// Suggestions start after one typed character.
		customer.setThreshold(1);

		dealers = dbHelper.getAllDealer();
		distributor.setAdapter(adapter(dealers));
		distributor.setOnItemSelectedListener(new Selection() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Each map holds a single name-to-code entry, and its only value is the code.
				d_code = dealers.get(position).values().iterator().next();
				// Cleared so that a beat of the previous distributor is never used.
				l_code = null;
				locations = dm.getAllLocation(d_code);
				beat.setAdapter(adapter(locations));
			}
		});
		beat.setOnItemSelectedListener(new Selection() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Spinner positions match list indexes, which this lookup relies on.
				l_code = locations.get(position).values().iterator().next();
				customer.setAdapter(new ArrayAdapter<String>(SecondarySale.this,
						android.R.layout.simple_dropdown_item_1line, dm.getAllItemFilter(l_code)));
			}
		});
		((RadioGroup) findViewById(R.id.radio_gp)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				visit(((RadioButton) findViewById(checkedId)).getText().toString().equalsIgnoreCase("Productive"));
			}
		});
	}

	/** A productive visit goes on to its products, a non-productive one is stored and goes to gifts. */
	void visit(boolean productive) {
		String name = customer.getText().toString(), cust_code = "";
		// If several rows match the name, the last one's code is taken; none leaves "".
		Cursor cursor = dm.check_customer_code(name);
		while (cursor.moveToNext()) {
			cust_code = cursor.getString(0);
		}
		cursor.close();
		// Every one of these cases gets the same toast, including no distributor or no beat chosen
		// yet.
		if (d_code == null || l_code == null || cust_code.equals("")) {
			Toast.makeText(getApplicationContext(), "Retailer is not exist please create first..",
					Toast.LENGTH_LONG).show();
			return;
		}
		if (!productive) {
			// A non-productive visit is stored here with 0.0 coordinates, and Integer.valueOf
			// throws if d_code is not numeric.
			dbHelper.AddEmployee(new Employee(0, "Non Productive", "0.0", "0.0", Integer.valueOf(d_code),
					cust_code, "false", "0", "0"));
		}
		Intent next = new Intent(getApplicationContext(), productive ? AddSecondaryProduct.class : GiftActivity.class);
		// cust_Code and custcode carry the same value, and both keys are set.
		next.putExtra("cust_Code", cust_code);
		next.putExtra("cust", name);
		next.putExtra("custcode", cust_code);
		// This passes the distributor's shown name; its code goes under "code".
		next.putExtra("del", distributor.getSelectedItem().toString());
		next.putExtra("loc", l_code);
		next.putExtra("code", d_code);
		// "1" marks the manual path, as against the tour-plan one.
		next.putExtra("override", "1");
		startActivity(next);
	}

	/** A spinner over the names of one-entry name-to-code maps. */
	ArrayAdapter<String> adapter(List<Map<String, String>> rows) {
		String[] names = new String[rows.size()];
		for (int i = 0; i < names.length; i++) {
			// Names are listed in row order, so a spinner position indexes the same map.
			names[i] = rows.get(i).keySet().iterator().next();
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, names);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		return adapter;
	}

	abstract static class Selection implements AdapterView.OnItemSelectedListener {
		/**
		 * Nothing selected is ignored, and the last codes stay.
		 */
		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	@Override
	public void onBackPressed() {
		Intent intnt = new Intent(getApplicationContext(), BtsDetails.class);
		// CLEAR_TOP brings an existing BtsDetails forward and finishes the screens above it.
		intnt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intnt);
		finish();
	}

}
