/*
 * Fills a spinner from the dealer rows that DatabaseHelper returns, showing each row's DealerName
 * column in the row layout's text view.
 */
package com.valderen.vodafonegujrat;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;

public class Utilities {
	public static void ManageDeptSpinner(Context context, Spinner view) {
		DatabaseHelper deptDb = new DatabaseHelper(context);
		// The cursor stays open because the adapter reads rows from it as the spinner draws them.
		Cursor c = deptDb.getAllDealers();

		SimpleCursorAdapter ca = new SimpleCursorAdapter(context,
				R.layout.deptspinnerrow, c, new String[] { "DealerName",
						"_id" }, new int[] { R.id.txtDeptName });
		view.setAdapter(ca);

	}
}
