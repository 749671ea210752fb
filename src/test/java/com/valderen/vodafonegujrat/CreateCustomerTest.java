/*
 * Tests customer creation against seeded master rows. Every submit must first show the
 * image-capture question. Answering no saves straight to customer_store_table and restarts the
 * form. Answering yes first writes a cust_img row and launches the camera, and the customer row
 * appears only once the camera result comes back. The menu upload is expected to send queued
 * photos and clear those whose upload succeeds, and a static day-difference helper is also
 * checked.
 */
package com.valderen.vodafonegujrat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * CreateCustomer with the master rows that the missing master download would have stored: a
 * dealer with one beat, an outlet type, a bank and the retailer counter at 500.
 */
public class CreateCustomerTest extends AppTest {

	/**
	 * Rebuilt by a test that changes the master rows, so that its spinners reload from the changed
	 * tables.
	 */
	CreateCustomer form;

	@Before
	public void masterRowsAndForm() {
		DataManipulate dm = new DataManipulate(app);
		new DatabaseHelper(app).InsertData("Dealer", row("id=11,DealerName=Patel Traders"), null);
		ContentValues beat = new ContentValues();
		beat.put("l_code", 21);
		beat.put("l_name", "Navrangpura");
		// The beat's dis_id "11" ties it to dealer 11, which is why saved customers carry d_code
		// 11 and l_code 21.
		beat.put("dis_id", "11");
		dm.InsertData("location_data_insert_sale_table", beat, null);
		dm.InsertData("outlets", row("id=3,outlet_names=Mobile shop"), null);
		dm.InsertData("banks", row("id=7,bank_name=State Bank"), null);
		ContentValues counter = new ContentValues();
		// The counter is the next retailer id: two saves are stored as 500 and 501 and leave 502
		// behind.
		counter.put("retailer_id", 500);
		dm.InsertData("retailer_increment_id", counter, null);
		form = fromHome(CreateCustomer.class);
	}

	/**
	 * Only four fields are set; the ten-digit contact number passes the length check that a
	 * five-digit one fails.
	 */
	void fill(String firm) {
		((EditText) form.findViewById(R.id.cust_firm_name)).setText(firm);
		((EditText) form.findViewById(R.id.cust_retailer_name)).setText("Ramesh");
		((EditText) form.findViewById(R.id.cust_Contact_no)).setText("9824012345");
		((EditText) form.findViewById(R.id.cust_avg)).setText("25000");
	}

	/** Submits the filled form and answers "Do you want to capture image?". */
	void submit(int answer) {
		form.findViewById(R.id.cust_submit_btn).performClick();
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		// Asserting the question before answering makes a save that skipped the dialog fail here
		// rather than further on.
		assertEquals("Do you want to capture image?", shadowOf(ask).getMessage().toString());
		ask.getButton(answer).performClick();
		idle();
	}

	/**
	 * Columns are listed in a fixed order and the rows are ordered by retailer id, so the expected
	 * strings can be compared whole.
	 */
	String customers() {
		return rows("select retailer_id, d_code, l_code, c_name, contact_name, c_mob, outlettype, mobid, cust_avg,"
				+ " mcc_mnc_lac_cellId, swipe, currentac, bankid from customer_store_table order by retailer_id");
	}

	@Test
	public void emptyFieldsAreRefusedInOrder() {
		// The message order shows the fields are checked top to bottom, and each error appears
		// only once the fields before it are filled.
		assertEquals("Please fill retailer name\nPlease fill contact person name\nPlease fill contact number\n"
				+ "Please fill customer average\n",
				DealerFormsTest.errors(form, R.id.cust_submit_btn, R.id.cust_firm_name, R.id.cust_retailer_name,
						R.id.cust_Contact_no, R.id.cust_avg));
		assertEquals("", customers());
	}

	@Test
	public void customersAreSavedWithoutPhotoAndTheCounterAdvances() {
		fill("Shree Mobile");
		submit(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("Customer Created Successfully.", ShadowToast.getTextOfLatestToast());
		assertEquals(CreateCustomer.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
		fill("Jay Telecom");
		submit(DialogInterface.BUTTON_NEGATIVE);
		// mobid counts 1, 2 across saves; outlettype 3 and bankid 7 are master ids rather than
		// list positions; and the location string is the current cell.
		assertEquals("500|11|21|Shree Mobile|Ramesh|9824012345|3|1|25000|404:5:1001:2001|Yes|Yes|7\n"
				+ "501|11|21|Jay Telecom|Ramesh|9824012345|3|2|25000|404:5:1001:2001|Yes|Yes|7\n", customers());
		assertEquals("500|Shree Mobile|21\n501|Jay Telecom|21\n",
				rows("select c_code, c_name, l_id from customer_data_insert_sale_table"));
		assertEquals("502\n", rows("select retailer_id from retailer_increment_id"));
		// Deleting by retailer id removes only customer 500.
		new DataManipulate(app).deleteAllCustomerData("500");
		assertEquals("501\n", rows("select retailer_id from customer_store_table"));
	}

	@Test
	public void aPhotoIsTakenSavedWithTheCustomerAndSentFromTheMenu() throws Exception {
		camera();
		fill("Shree Mobile");
		submit(DialogInterface.BUTTON_POSITIVE);
		Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The photo row exists before any camera result, while the customer row is still absent.
		assertEquals("1|21|" + IMEI + "\n", rows("select mobId, l_id, imei from cust_img"));
		File photo = new File(Uri.parse(rows("select c_img from cust_img").trim()).getPath());
		// Writes a small real JPEG at the URI that c_img names, so the later upload has a file to
		// send.
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo);
		assertEquals("", customers());

		// A null data intent means the camera wrote to the URI it was given.
		shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
		idle();
		assertEquals(photo.getName() + "\n", rows("select imagename from customer_store_table where mobid=1"));

		shadowOf(form).clickMenuItem(R.id.custImage);
		idle();
		// The time parameter is the file name without ".jpg"; a successful upload then empties
		// cust_img.
		assertTrue(received(), received().contains("submitImage.php?time=" + photo.getName().replace(".jpg", "")
				+ "&imei=" + IMEI + "&image_name=" + photo.getName()));
		assertEquals("", rows("select * from cust_img"));
	}

	@Test
	public void aContactNumberOfWrongLengthIsRefused() {
		fill("Shree Mobile");
		((EditText) form.findViewById(R.id.cust_Contact_no)).setText("98240");
		submit(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("Please fill valid contact number", String.valueOf(((EditText) form.findViewById(R.id.cust_Contact_no)).getError()));
		assertEquals("", customers());
	}

	@Test
	public void aCustomerIsSavedWhenNoOutletTypeIsStored() {
		// Master rows are removed through the static db1 handle, and the form is rebuilt so its
		// outlet spinner is empty; the customer is still saved, with outlettype 0.
		DataManipulate.db1.delete("outlets", null, null);
		form = fromHome(CreateCustomer.class);
		fill("Shree Mobile");
		submit(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("Shree Mobile|0\n", rows("select c_name, outlettype from customer_store_table"));
	}

	@Test
	public void aCameraThatReturnsAnIntentStillSavesTheCustomer() {
		camera();
		fill("Shree Mobile");
		submit(DialogInterface.BUTTON_POSITIVE);
		Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
		// A non-null but empty result intent must not stop the save.
		shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent());
		idle();
		assertEquals("Shree Mobile\n", rows("select c_name from customer_store_table"));
	}

	/** The first row names no file, so the server refuses its upload. */
	@Test
	public void aPhotoWhoseUploadFailedStaysWhenALaterOneIsSent() throws Exception {
		File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "RetailerCard");
		folder.mkdirs();
		File photo = new File(folder, "20240105143012.jpg");
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo);
		DataManipulate dm = new DataManipulate(app);
		// The first row's c_img is the folder URI with a trailing slash, so it names no file; only
		// the second row points at a real photo.
		dm.cust_img_insert("1", Uri.fromFile(folder) + "/", "21", "20240105140000", IMEI, "2024-01-05");
		dm.cust_img_insert("2", Uri.fromFile(photo).toString(), "21", "20240105143012", IMEI, "2024-01-05");
		shadowOf(form).clickMenuItem(R.id.custImage);
		idle();
		// Only the row whose upload failed remains, so a failure neither blocks the later upload
		// nor loses its own row.
		assertEquals("20240105140000\n", rows("select time from cust_img"));
	}

	@Test
	public void daysAreCountedAcrossMonths() throws Exception {
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		// Whole days are counted across month ends: 31 Jan to 1 Feb is 1, and 1 Jan to 5 Feb is 30
		// + 5 = 35.
		assertEquals(1, CreateCustomer.getDiffdate(day.parse("2024-01-31"), day.parse("2024-02-01")));
		assertEquals(35, CreateCustomer.getDiffdate(day.parse("2024-01-01"), day.parse("2024-02-05")));
	}

}
