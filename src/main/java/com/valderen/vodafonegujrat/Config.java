package com.valderen.vodafonegujrat;

public interface Config {
 
        /**
         * Tag for log lines.
         */
        static final String TAG = "GCM Android Example";
    // Broadcast reciever intent filter
    public static final String DISPLAY_MESSAGE_ACTION = "sample.vendor.dsr.DISPLAY_MESSAGE";
 
    // Intent's extra that contains push notification message
    public static final String EXTRA_MESSAGE = "message";
}
