package com.valderen.vodafonegujrat;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SDCard_Location {

	/** Appends the exception's stack trace to the log on external storage; never throws. */
	public static void SD(Exception e) {
		// The whole trace, with its line breaks, becomes the text of one log entry.
		StringWriter trace = new StringWriter();
		e.printStackTrace(new PrintWriter(trace));
		AlarmReceiver.SDlog(trace.toString());
	}

}
