package com.valderen.vodafonegujrat;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * A spinner over plain names (Root_Plan's distributors and beats); the selected item is the name
 * itself, which Root_Plan looks up to find its code.
 */
public class SpinnerAdapter extends ArrayAdapter<String> {

	/**
	 * Nothing is overridden: the views and selected items are ArrayAdapter's plain names.
	 */
	public SpinnerAdapter(Context context, int resource, String[] names) {
		super(context, resource, names);
	}

}
