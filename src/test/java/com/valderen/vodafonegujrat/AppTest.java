package com.valderen.vodafonegujrat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import server.CompanyServer;

/**
 * The phone's part for every test: a registered device on cell 404:5:1001:2001 with a known
 * position, online, and the company server stand-in on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	/**
	 * The device id the shadow telephony returns, which tests match in sent and stored rows.
	 */
	static final String IMEI = "356938035643809";
	Application app;
	CompanyServer server;
	File received;

	@Before
	public void phone() throws Exception {
		app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
		TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
		shadowOf(telephony).setDeviceId(IMEI);
		// "40405" appears as 404:5 in Validation's "mcc:mnc:lac:cid".
		shadowOf(telephony).setNetworkOperator("40405");
		GsmCellLocation cell = new GsmCellLocation();
		cell.setLacAndCid(1001, 2001);
		shadowOf(telephony).setCellLocation(cell);
		// The network provider, which GPSTracker asks first; rows expect this fix as 23.03|72.58.
		Location location = new Location(LocationManager.NETWORK_PROVIDER);
		location.setLatitude(23.03);
		location.setLongitude(72.58);
		// GPSTracker skips a provider that is not enabled.
		shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
		// A fresh file for each test, which received() reads.
		received = File.createTempFile("received", ".log");
		// Port 0 takes a free port, and main_url follows it on the next line.
		server = new CompanyServer(0, new File("stubs/server/seed.txt"), received);
		// main_url is static and nothing resets it, so every test sets it here.
		Variables.main_url = "http://127.0.0.1:" + server.port() + "/";
		// AsyncTask background work runs inline, while onPostExecute still waits for idle().
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * The phone's camera, and its media store, which an app of this age asks to scan the file that
	 * a camera intent names (arg).
	 */
	void camera() {
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
	}

	public static class MediaScanner extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle scanned = new Bundle();
			// Echoes the path it was asked to scan as a file Uri under EXTRA_STREAM.
			scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return scanned;
		}

		public boolean onCreate() { return true; }
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		public String getType(Uri u) { return null; }
		public Uri insert(Uri u, ContentValues v) { return null; }
		public int delete(Uri u, String s, String[] a) { return 0; }
		public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	void offline() {
		// A null active network is what ConnectionDetector reads as offline.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
	}

	static void idle() {
		// The paused main looper runs queued work only when told to.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Presses Home's button for a screen and starts what it opened. */
	<T extends Activity> T fromHome(Class<T> screen) {
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		// Button tags are full class names, as Home.open expects.
		home.findViewById(R.id.home_buttons).findViewWithTag(screen.getName()).performClick();
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(screen, started).setup().get();
	}

	/** Columns from comma-separated "column=value" pairs. */
	static ContentValues row(String pairs) {
		ContentValues cv = new ContentValues();
		// Splits only at a comma that is followed by "name=", so "a=1,b=x, y" gives a=1 and "b=x,
		// y".
		for (String pair : pairs.split(",(?=\\w+=)")) {
			// Every value is put as a String.
			cv.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
		}
		return cv;
	}

	/** What the server stand-in logged as received. */
	String received() throws Exception {
		return new String(Files.readAllBytes(received.toPath()), "UTF-8");
	}

	/** The rows of a DataManipulate query, each as its columns joined with "|". */
	String rows(String sql) {
		// Constructed for its effect on the static db1, which is read next.
		new DataManipulate(app);
		return rows(DataManipulate.db1, sql);
	}

	/** The same for a DatabaseHelper (testdemohelper.db) query. */
	String helperRows(String sql) {
		return rows(new DatabaseHelper(app).getReadableDatabase(), sql);
	}

	static String rows(SQLiteDatabase db, String sql) {
		Cursor cursor = db.rawQuery(sql, null);
		StringBuilder rows = new StringBuilder();
		while (cursor.moveToNext()) {
			for (int i = 0; i < cursor.getColumnCount(); i++) {
				// A NULL column prints as "null".
				rows.append(i == 0 ? "" : "|").append(cursor.getString(i));
			}
			// Each row ends in a newline, and no rows give "".
			rows.append("\n");
		}
		cursor.close();
		return rows.toString();
	}

}
