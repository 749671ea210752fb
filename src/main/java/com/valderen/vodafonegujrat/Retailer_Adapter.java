/*
 * Shows retailer names as rows and turns a tap on a name into opening the remarks screen for that
 * retailer. The position is the only link to the id: it is looked up in Retailer_Activity's static
 * id list, which must be in the same order as the names given here.
 */
package com.valderen.vodafonegujrat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class Retailer_Adapter extends BaseAdapter {

	private ArrayList<String> _retailername_list;
	private Context _context;

	public Retailer_Adapter(Context context, ArrayList<String> retailername_list) {
		_context = context;
		_retailername_list = retailername_list;
	}
	@Override
	public int getCount() {
		return _retailername_list.size();
	}

	@Override
	public Object getItem(int position) {
		return _retailername_list.get(position);
	}

	@Override
	public long getItemId(int Id) {
		return Id;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewPlaceHolder holder;
		if (convertView == null) {
			holder = new ViewPlaceHolder();
			LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.common_adapter_list, parent, false);
			convertView.setTag(holder);
		} else {
			holder = (ViewPlaceHolder) convertView.getTag();
		}

		// The TextView is looked up on every call, reused or not, so a recycled view points at its
		// current TextView.
		holder.retailer_name = (TextView) convertView.findViewById(R.id.listview_text);
		holder.retailer_name.setText(_retailername_list.get(position));	
		
		// When the last row is drawn and it sits at position 7 or beyond, meaning at least eight
		// rows, a short "No More Outlet" message appears.
		if (!(position == (_retailername_list.size() - 1))) {

		} else {
			if (position >= 7) {
				ToastMessage.getInstance(_context).showSmallMessage("No More Outlet !!");
			}
		}
		
		holder.retailer_name.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				String retailer_id = Retailer_Activity.getRetailerId(position);
				if (!retailer_id.equals("")) {
					Intent in = new Intent(_context,RemarksActivity.class);
					// The id is saved as a preference before the start, since RemarksActivity
					// reads "RETAILERID" in initData; the context must be an Activity for the
					// casts below.
					Constants.setPrefrence(_context, "RETAILERID", retailer_id);
					_context.startActivity(in);
					((Activity) _context).finish();
					((Activity) _context).overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
				}
			}
		});
		return convertView;

	}

	public static class ViewPlaceHolder {
		TextView retailer_name;

	}
}
