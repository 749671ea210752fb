package Helpers;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;

/**
 * The app's files in MpsrlmData on external storage: sync.txt, the records MyService posts, and
 * the log.
 */
public class SyncDataFille {

	/** Appends text, as given, to MpsrlmData/sync.txt; never throws. */
	public static void writeData(String text) {
		append("sync.txt", text);
	}

	/** Appends text to a file in MpsrlmData, creating the folder; never throws. */
	public static void append(String name, String text) {
		try {
			File folder = new File(Environment.getExternalStorageDirectory(), "MpsrlmData");
			// mkdirs returns false when the folder already exists, and the result is ignored.
			folder.mkdirs();
			// Append mode keeps the earlier content, so the file is never truncated here.
			FileWriter writer = new FileWriter(new File(folder, name), true);
			writer.write(text);
			writer.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
