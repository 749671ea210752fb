/*
 * Notification screen with two buttons: OK opens Home, and Cancel closes this screen.
 */
package com.valderen.vodafonegujrat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class GeoFance_Activity extends Activity{
	Context mContext;
	TextView infoText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    setContentView(R.layout.geo_notification);
	    // initData must run before the listeners fire, because the OK handler builds its intent
	    // from mContext.
	    initData();
	    findViewById(R.id.okbuttonnotification).setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	// Home is started without finishing this activity, so this screen stays on the
            	// back stack beneath it.
            	Intent in=new Intent(mContext,Home.class);
            	startActivity(in);
            }
            });
	    findViewById(R.id.cancelbuttonnotification).setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	finish();
            }
            });
	  }
	  
	  private void initData() {
	   mContext = this;
	   infoText = (TextView) findViewById(R.id.textnotification);
	  }

}
