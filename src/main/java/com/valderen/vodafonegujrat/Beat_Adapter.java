/*
 * List adapter that shows one text row per beat name and turns a tap into navigation. The click
 * looks up the beat id for the row's position in Beat_Activity's static id list, saves it as the
 * BEATID preference, starts Retailer_Activity and finishes the host. The context passed in must
 * therefore be an Activity whose id list lines up with the names given here.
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

public class Beat_Adapter extends BaseAdapter {

	private Context _context;
	private ArrayList<String> _beatname_list; 

	public Beat_Adapter(Context context, ArrayList<String> beatname_list) {

		_context = context;
		_beatname_list=beatname_list;
	}

	@Override
	public int getCount() {
		return _beatname_list.size();
	}

	@Override
	public Object getItem(int position) {
		return _beatname_list.get(position);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		ViewPlaceHolder holder;
		if(convertView == null){
			holder = new ViewPlaceHolder();
			LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView=inflater.inflate(R.layout.common_adapter_list, parent, false);
			convertView.setTag(holder);
		}else
		{
			holder = (ViewPlaceHolder)convertView.getTag();
		}	
			holder.beat_name=(TextView) convertView.findViewById(R.id.listview_text);
			holder.beat_name.setText(_beatname_list.get(position));
			if(position ==_beatname_list.size()-1){
				// The end-of-list toast appears when the last row binds and there are at least
				// eight rows, for example at position 9 with ten beats. It shows again each time
				// that row is rebound.
				if(position >= 7)
				ToastMessage.getInstance(_context).showSmallMessage("No More Beat's !!");
			}
			// The listener is set on every bind, so a recycled row reports the position it
			// currently shows.
			holder.beat_name.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					String Beat_id = Beat_Activity.getBeatId(position);
					if(!Beat_id.equals("")){
						Intent in = new Intent(_context, Retailer_Activity.class);	
						Constants.setPrefrence(_context,"BEATID",Beat_id);
						_context.startActivity(in);
						((Activity) _context).finish();
						((Activity) _context).overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
					}
				}
			});
			return convertView;
	}
	public static class ViewPlaceHolder{
		TextView beat_name;
	}
}
