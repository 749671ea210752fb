/*
 * Shows one notification text passed in the "data" extra. On OK, it marks the local notification
 * row whose id is the "dataid" extra as deleted, then calls the server. Nothing changes without an
 * active network; a toast appears instead. With a network but no id, the button does nothing and
 * the screen stays open.
 */
package com.valderen.vodafonegujrat;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.ExecutionException;

public class Notification_act extends Activity{
	
	TextView shownotification;
	Button oknotification;
	DataManipulate dm;
	Util u;
	String getdataId=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The action bar feature is requested before setContentView, which Android requires for
		// window features.
		requestWindowFeature(Window.FEATURE_ACTION_BAR);
		setContentView(R.layout.notification);
		shownotification = (TextView)findViewById(R.id.textnotification);
		oknotification = (Button)findViewById(R.id.okbuttonnotification);
		dm = new DataManipulate(getBaseContext());
		u= new Util(getBaseContext());
	
		Bundle extras= getIntent().getExtras();
		if(extras != null)
		{
			String getdata= extras.getString("data");
			getdataId =extras.getString("dataid");
			System.out.println("Ddata : "+ getdata);
			shownotification.setText(getdata);
		}
		
		oknotification.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//Connectivity manager
				ConnectivityManager cn=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo nf=cn.getActiveNetworkInfo();

				// Both the local update and the server call need a connected network. The local
				// row is left unchanged while offline.
				if(nf != null && nf.isConnected()==true){
					if (getdataId!=null) {
				ContentValues cv = new ContentValues();
				cv.put("delete_status", 1);
				// Sets delete_status to 1 where "id" equals getdataId. The server is told only
				// when at least one row changed, but the screen closes either way.
				long updates = dm.UpdateData("notification", cv, "id", getdataId);
				if (updates>0) {
					String url=Variables.main_url+ "circulardelete.php?imei="+u.imei()+"&c_id="+getdataId;
					Json_Response1 re = new Json_Response1();
					// notify the server that the circular was deleted
					try {
						// get() waits on this thread for the task's result, so finish() runs only
						// after the request completes or fails.
						re.new getResponseTask().execute(url).get();
					} catch (InterruptedException e) {
						e.printStackTrace();
					} catch (ExecutionException e) {
						e.printStackTrace();
					}
					
				}
				Log.w("delete after ok",""+updates);
				finish();
					}}else{ 
						Toast.makeText(getBaseContext(), "No Internet Connection" , Toast.LENGTH_LONG).show();
					}
			}
		});
	}
	
	//// on press of back button , please click message 
	@Override
	public void onBackPressed(){
		// super.onBackPressed runs first, so the screen closes and the toast still appears.
		super.onBackPressed();
		Toast.makeText(getBaseContext(), "Please Press Ok button", Toast.LENGTH_LONG).show();
		
	
	}
}
