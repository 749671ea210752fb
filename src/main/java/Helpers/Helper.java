package Helpers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class Helper {

	/** Sets the list's height to the sum of its rows, so the whole list shows inside a ScrollView. */
	public static void getListViewSize(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		// With no adapter yet, the list keeps whatever height it already had.
		if (adapter == null) {
			return;
		}
		int height = 0;
		// Each row is built fresh and measured with no limit on width or height.
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, listView);
			row.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			height += row.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Dividers sit only between rows: 3 rows of 40 px with 2 px dividers give 120 + 4 = 124,
		// and an empty list gets 0.
		params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		listView.setLayoutParams(params);
		listView.requestLayout();
	}

}
