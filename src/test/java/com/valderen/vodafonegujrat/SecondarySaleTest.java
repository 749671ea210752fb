/*
 * Drives a secondary sale through its chain of screens. SecondrySaleMtp, or SecondarySale when no
 * plan exists for today, picks the retailer. AddSecondaryProduct prices products and writes Sale
 * rows, Next lists them, and GiftActivity records gifts, creates an order id and saves the sale
 * with or without a photo. Tests either follow real screen starts with next() or build a screen
 * straight from an intent made by visit(), so each step can be checked alone. Saved data is read
 * with sales() from DatabaseHelper tables and with saved() from temp_sale_store_table.
 */
package com.valderen.vodafonegujrat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Helpers.Emp;
import Helpers.Employee;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.provider.MediaStore;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * A secondary sale from Home: on today's tour plan or picked by hand, productive (products, gifts,
 * order id, optional photo) or not, and the upload of the shop photos.
 */
public class SecondarySaleTest extends AppTest {

	DatabaseHelper dh;
	DataManipulate dm;

	/** What the missing master-data loader would store (GUIDE section 7). */
	@Before
	public void master() {
		dh = new DatabaseHelper(app);
		// Seeds master data before each test. Dealer 11 owns beat 101 with retailers R5001 and
		// R5002, and dealer 12 owns beat 102 with R5003. Products cost 50 and 100 per unit.
		dh.InsertData("Dealer", row("id=11,DealerName=Patel Distributors"), null);
		dh.InsertData("Dealer", row("id=12,DealerName=Shah Agencies"), null);
		dm = new DataManipulate(app);
		dm.InsertData("location_data_insert_sale_table", row("l_code=101,l_name=Navrangpura,dis_id=11"), null);
		dm.InsertData("location_data_insert_sale_table", row("l_code=102,l_name=Maninagar,dis_id=12"), null);
		dm.InsertData("customer_data_insert_sale_table", row("c_code=R5001,c_name=Shree Mobile,l_id=101"), null);
		dm.InsertData("customer_data_insert_sale_table", row("c_code=R5002,c_name=Jay Telecom,l_id=101"), null);
		dm.InsertData("customer_data_insert_sale_table", row("c_code=R5003,c_name=Krishna Communication,l_id=102"), null);
		dm.InsertData("product_data_insert_sale_table", row("p_code=1,p_name=Sim Card,p_value=50"), null);
		dm.InsertData("product_data_insert_sale_table", row("p_code=2,p_name=Recharge 100,p_value=100"), null);
		dm.InsertData("gifts", row("id=1,gift=Wobbler"), null);
		dm.InsertData("gifts", row("id=2,gift=Poster"), null);
	}

	void plan() {
		String today = Validation.getDate();
		// Adds today's tour plan on Patel Distributors' Navrangpura beat (dealer 11, beat 101),
		// the plan that SecondrySaleMtp shows as its dealer and beat.
		dh.dataInsert(new Emp(5000, 10, 1, "Patel Distributors", "Navrangpura", today, "1", "11", "101", today, "No"));
	}

	/** DatabaseHelper rows joined with "," (null when there are none). */
	String sales(String columns, String table) {
		// Each comma in columns becomes ||'|'||, so "ProId,Qty" yields
		// group_concat(ProId||'|'||Qty, ','): one id|qty per row, with rows joined by commas. In
		// SQLite a NULL column makes that row's concatenation NULL, and group_concat leaves the
		// row out.
		return DatabaseUtils.stringForQuery(dh.getReadableDatabase(),
				"select group_concat(" + columns.replace(",", "||'|'||") + ", ',') from " + table, null);
	}

	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static String started(Activity from) {
		// For screens in the app package, getShortClassName drops the package and keeps a leading
		// dot, as in .SecondarySale.
		return shadowOf(from).getNextStartedActivity().getComponent().getShortClassName();
	}

	static void visit(Activity sale, String retailer, int kind) {
		((TextView) sale.findViewById(R.id.sec_sale_cust_name)).setText(retailer);
		sale.findViewById(kind).performClick();
		idle();
	}

	static Intent visit(String retailer, String code, String override) {
		// custcode and cust_Code both carry the code; extras() reads the first and one gift test
		// reads the second. The dealer, beat 101 and code 11 match plan().
		return new Intent().putExtra("cust", retailer).putExtra("custcode", code).putExtra("cust_Code", code)
				.putExtra("del", "Patel Distributors").putExtra("loc", "101").putExtra("code", "11").putExtra("override", override);
	}

	static String extras(Intent intent) {
		return intent.getStringExtra("cust") + "|" + intent.getStringExtra("custcode") + "|" + intent.getStringExtra("del")
				+ "|" + intent.getStringExtra("loc") + "|" + intent.getStringExtra("code") + "|" + intent.getStringExtra("override");
	}

	static List<String> offered(AutoCompleteTextView field) {
		List<String> items = new ArrayList<String>();
		// A field with no adapter yet offers nothing and gives an empty list.
		for (int i = 0; field.getAdapter() != null && i < field.getAdapter().getCount(); i++) {
			items.add(field.getAdapter().getItem(i).toString());
		}
		return items;
	}

	/** Picks an offered suggestion, as a tap in the dropdown does. */
	static void pick(AutoCompleteTextView field, String name) {
		// The listener gets a throwaway ListView over the field's adapter as its parent, at the
		// position of the name. A name that is not offered gives position -1.
		ListView list = new ListView(field.getContext());
		list.setAdapter((ListAdapter) field.getAdapter());
		int position = offered(field).indexOf(name);
		field.getOnItemClickListener().onItemClick(list, null, position, position);
	}

	static void answer(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		idle();
	}

	static AddSecondaryProduct sell(AddSecondaryProduct products, String... quantities) {
		// Quantities fill the product rows in order. Passing more quantities than there are rows
		// makes get(i) throw.
		for (int i = 0; i < quantities.length; i++) {
			products.allEds_prodqty.get(i).setText(quantities[i]);
		}
		products.calculate.performClick();
		return products;
	}

	static GiftActivity gifts(GiftActivity gifts, String gift, String quantity) {
		pick(gifts.gifts, gift);
		// Only the first gift row's quantity is set.
		gifts.allEds_qty.get(0).setText(quantity);
		gifts.ok.performClick();
		idle();
		return gifts;
	}

	String saved() {
		return rows("select d_name, c_name, l_name, p_name, p_qty, p_value, order_id, cust_name, prod_name, productive,"
				+ " basevalue, override, lat, longi, mcc_mnc_lac_cellId, imagename from temp_sale_store_table");
	}

	@Test
	public void planOffersItsBeatsRetailersAndProductiveOpensProducts() {
		plan();
		SecondrySaleMtp sale = fromHome(SecondrySaleMtp.class);
		assertEquals("Patel Distributors", ((TextView) sale.findViewById(R.id.sec_sale_dealer_edit)).getText().toString());
		assertEquals("Navrangpura", ((TextView) sale.findViewById(R.id.sec_sale_location_edit)).getText().toString());
		assertEquals("[Shree Mobile, Jay Telecom]", offered(sale.customer).toString());
		pick(sale.customer, "Shree Mobile");
		// the picked name is then typed over with another retailer's
		visit(sale, "Jay Telecom", R.id.productive);
		// The typed name decides the retailer, not the picked one: Jay Telecom's code R5002 is
		// passed on, with override 0 for a planned sale.
		assertEquals("Jay Telecom|R5002|Patel Distributors|101|11|0", extras(next(sale, AddSecondaryProduct.class).getIntent()));

		// A fresh screen on the same plan. An unknown retailer name is refused, and the manual
		// sale screen starts instead.
		sale = Robolectric.buildActivity(SecondrySaleMtp.class).setup().get();
		visit(sale, "Nobody Mobile", R.id.productive);
		assertEquals("Retailer is not exist please create first..", ShadowToast.getTextOfLatestToast());
		assertEquals(".SecondarySale", started(sale));
	}

	@Test
	public void productsAreCalculatedAndStoredThenGiftsOpen() {
		AddSecondaryProduct products = Robolectric.buildActivity(AddSecondaryProduct.class, visit("Shree Mobile", "R5001", "0")).setup().get();
		pick(products.product, "Sim Card");
		pick(products.product, "Recharge 100");
		sell(products, "3", "2");
		// Each value is quantity times unit price: 3 × 50 = 150.0 and 2 × 100 = 200.0.
		assertEquals("150.0", products.allEds_prodvalue.get(0).getText().toString());
		assertEquals("200.0", products.allEds_prodvalue.get(1).getText().toString());
		products.Add.performClick();
		// Add writes one Sale row per product, with dealer code 11 from the intent and the
		// retailer code. It also stores each product for the retailer in add_products.
		assertEquals("1|Sim Card|3|150.0|11|R5001|true|50,2|Recharge 100|2|200.0|11|R5001|true|100",
				sales("ProId,ProductName,Qty,Val,Dealer,Cust,productive,basevalue", "Sale"));
		assertEquals("1|Sim Card|R5001|50,2|Recharge 100|R5001|100", sales("ProId,ProductName,Cust,basevalue", "add_products"));
		GiftActivity gifts = next(products, GiftActivity.class);
		assertEquals("Shree Mobile|R5001|Patel Distributors|101|11|0", extras(gifts.getIntent()));
		assertEquals("R5001", gifts.getIntent().getStringExtra("cust_Code"));
	}

	@Test
	public void earlierProductsOfTheRetailerAreRowsThatCalculateAndAdd() {
		// A product stored for R5001 on an earlier visit.
		dh.InsertData("add_products", row("ProId=2,ProductName=Recharge 100,Qty=1,Val=100.0,Cust=R5001,basevalue=100"), null);
		AddSecondaryProduct products = Robolectric.buildActivity(AddSecondaryProduct.class, visit("Shree Mobile", "R5001", "0")).setup().get();
		// It comes back as row 0 without being picked, and it prices like a picked product: 4 ×
		// 100 = 400.0.
		assertEquals("Recharge 100", products.allEds_prodname.get(0).getText().toString());
		sell(products, "4");
		assertEquals("400.0", products.allEds_prodvalue.get(0).getText().toString());
		products.Add.performClick();
		assertEquals("2|Recharge 100|4|400.0|100", sales("ProId,ProductName,Qty,Val,basevalue", "Sale"));
		assertEquals(".GiftActivity", started(products));
	}

	@Test
	public void giftsWithoutPhotoSaveTheSaleUnderOneOrderId() {
		// Sale lines seeded directly, as AddSecondaryProduct would leave them.
		dh.AddEmployee(new Employee(1, "Sim Card", "3", "150.0", 11, "R5001", "true", "50", "0"));
		dh.AddEmployee(new Employee(2, "Recharge 100", "2", "200.0", 11, "R5001", "true", "100", "0"));
		GiftActivity gifts = gifts(Robolectric.buildActivity(GiftActivity.class, visit("Shree Mobile", "R5001", "0")).setup().get(), "Poster", "5");
		String order = gifts.orderId;
		// The order id is 09 followed by twelve digits.
		assertTrue(order, order.matches("09\\d{12}"));
		assertEquals("Order Id=" + order + "\nDo you Want to Capture Image?",
				shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		// Declining the photo saves at once. It stores the gift, one temp_sale row per Sale line
		// under the same order id with image name " .jpg", and one jc_report_table row per line.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("Poster|2|5|R5001|" + order, sales("gift,gift_id,quantity,Customer,orderId", "pop"));
		assertEquals("11|R5001|101|1|3|150.0|" + order + "|Shree Mobile|Sim Card|true|50|0|23.03|72.58|404:5:1001:2001| .jpg\n"
				+ "11|R5001|101|2|2|200.0|" + order + "|Shree Mobile|Recharge 100|true|100|0|23.03|72.58|404:5:1001:2001| .jpg\n", saved());
		assertEquals("1|Sim Card|3|150.0|Shree Mobile|" + order + "\n2|Recharge 100|2|200.0|Shree Mobile|" + order + "\n",
				rows("select p_code, p_name, p_qty, p_value, c_name, orderid from jc_report_table"));
		// After saving, the flow returns to the planned sale screen.
		assertEquals(".SecondrySaleMtp", started(gifts));
	}

	@Test
	public void photoIsTakenThenTheSaleIsSaved() {
		camera();
		dh.AddEmployee(new Employee(1, "Sim Card", "3", "150.0", 11, "R5001", "true", "50", "0"));
		GiftActivity gifts = gifts(Robolectric.buildActivity(GiftActivity.class, visit("Shree Mobile", "R5001", "0")).setup().get(), "Wobbler", "1");
		answer(DialogInterface.BUTTON_POSITIVE);
		// Accepting opens the camera for a result, with EXTRA_OUTPUT naming where the photo goes.
		Intent camera = shadowOf(gifts).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The img row is written before the photo returns, holding the URI, beat, timestamp, IMEI
		// and today's date.
		assertEquals("R5001|" + photo + "|101|" + gifts.timeStamp + "|" + IMEI + "|" + Validation.getDate() + "\n",
				rows("select c_code, c_img, l_id, time, imei, date from img"));
		// The sale itself waits for the camera result.
		assertEquals("", saved());
		shadowOf(gifts).receiveResult(camera, Activity.RESULT_OK, null);
		// After RESULT_OK the sale is saved with image name timeStamp + ".jpg".
		assertTrue(saved(), saved().endsWith("|Sim Card|true|50|0|23.03|72.58|404:5:1001:2001|" + gifts.timeStamp + ".jpg\n"));
		assertEquals(".SecondrySaleMtp", started(gifts));
	}

	@Test
	public void nonProductiveVisitIsSavedAsNotProductive() {
		plan();
		SecondrySaleMtp sale = fromHome(SecondrySaleMtp.class);
		visit(sale, "Shree Mobile", R.id.non_productive);
		// Non Productive writes one placeholder Sale line before gifts open: product 0, zero
		// quantity and value, productive false.
		assertEquals("0|Non Productive|0.0|0.0|11|R5001|false", sales("ProId,ProductName,Qty,Val,Dealer,Cust,productive", "Sale"));
		GiftActivity gifts = next(sale, GiftActivity.class);
		assertEquals("Shree Mobile|R5001|Patel Distributors|101|11|0", extras(gifts.getIntent()));
		// OK with no gift picked still reaches the photo question.
		gifts.ok.performClick();
		idle();
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(saved(), saved().startsWith("11|R5001|101|0|0.0|0.0|" + gifts.orderId + "|Shree Mobile|Non Productive|false|0|0|"));
	}

	@Test
	public void withoutPlanTheSaleIsPickedByHandAndSavedAsOverride() {
		// With no plan for today, a toast asks for one and the manual screen starts.
		SecondrySaleMtp sale = fromHome(SecondrySaleMtp.class);
		assertEquals("Please fill Tour Plan for Today", ShadowToast.getTextOfLatestToast());
		SecondarySale manual = next(sale, SecondarySale.class);
		((Spinner) manual.findViewById(R.id.sale_distributor_spin)).setSelection(1);
		idle();
		// Distributor position 1 is Shah Agencies (dealer 12), so the beat becomes Maninagar and
		// only Krishna Communication is offered.
		assertEquals("Maninagar", ((Spinner) manual.findViewById(R.id.sale_beat_spin)).getSelectedItem());
		assertEquals("[Krishna Communication]", offered(manual.customer).toString());
		visit(manual, "Krishna Communication", R.id.productive);
		AddSecondaryProduct products = next(manual, AddSecondaryProduct.class);
		// A manual sale passes override 1 with the picked dealer and beat, 12 and 102.
		assertEquals("Krishna Communication|R5003|Shah Agencies|102|12|1", extras(products.getIntent()));
		pick(products.product, "Sim Card");
		sell(products, "1").Add.performClick();
		GiftActivity gifts = gifts(next(products, GiftActivity.class), "Poster", "2");
		answer(DialogInterface.BUTTON_NEGATIVE);
		// The stored line keeps override 1.
		assertTrue(saved(), saved().startsWith("12|R5003|102|1|1|50.0|" + gifts.orderId + "|Krishna Communication|Sim Card|true|50|1|"));
		assertEquals(".SecondrySaleMtp", started(gifts));
		// Back on the manual screen leads to BtsDetails.
		manual.onBackPressed();
		assertEquals(".BtsDetails", started(manual));
	}

	@Test
	public void nextListsTheRetailersProductiveLinesAndOpensGifts() {
		// Three lines: a productive and a non-productive one for R5001, and one for R5002.
		dh.AddEmployee(new Employee(1, "Sim Card", "3", "150.0", 11, "R5001", "true", "50", "0"));
		dh.AddEmployee(new Employee(0, "Non Productive", "0.0", "0.0", 11, "R5001", "false", "0", "0"));
		dh.AddEmployee(new Employee(2, "Recharge 100", "1", "100.0", 11, "R5002", "true", "100", "0"));
		Intent started = visit("Shree Mobile", "R5001", "0");
		// Next is started without any override extra here.
		started.removeExtra("override");
		Next next = Robolectric.buildActivity(Next.class, started).setup().get();
		assertEquals("Patel Distributors", ((TextView) next.findViewById(R.id.spinDept1)).getText().toString());
		assertEquals("Shree Mobile", ((TextView) next.findViewById(R.id.spinDept2)).getText().toString());
		GridView grid = (GridView) next.findViewById(R.id.grid);
		// Only R5001's productive line is listed.
		assertEquals(1, grid.getAdapter().getCount());
		Cursor line = (Cursor) grid.getAdapter().getItem(0);
		assertEquals("Sim Card|3|150.0", line.getString(line.getColumnIndex("ProductName")) + "|"
				+ line.getString(line.getColumnIndex("Qty")) + "|" + line.getString(line.getColumnIndex("Val")));
		shadowOf(next).clickMenuItem(R.id.next);
		GiftActivity gifts = gifts(next(next, GiftActivity.class), "Poster", "2");
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(saved(), saved().startsWith("11|R5001|101|1|3|150.0|" + gifts.orderId + "|Shree Mobile|Sim Card|true|50|0|23.03|"));
	}

	@Test
	public void backOnProductsOrGiftsOpensTheManualSaleBeforeTheAppEnds() {
		// Each screen started, and whether the process was already killed then.
		final StringBuilder starts = new StringBuilder();
		// The monitor records each start and whether the process had been marked killed at that
		// moment. Returning null lets the start go ahead normally.
		ShadowInstrumentation.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
			@Override
			public Instrumentation.ActivityResult onStartActivity(Intent intent) {
				starts.append(intent.getComponent().getShortClassName() + (ShadowProcess.wasKilled(Process.myPid()) ? " killed\n" : "\n"));
				return null;
			}
		});
		Robolectric.buildActivity(Next.class, visit("Shree Mobile", "R5001", "0")).setup().get().onBackPressed();
		// Clears any kill recorded after the first back press, so it cannot mark the second start.
		ShadowProcess.clearKilledProcesses();
		Robolectric.buildActivity(GiftActivity.class, visit("Shree Mobile", "R5001", "0")).setup().get().onBackPressed();
		// Both back presses start SecondarySale with no " killed" mark, so the start comes before
		// any kill.
		assertEquals(".SecondarySale\n.SecondarySale\n", starts.toString());
	}

	/** The sale screen on a network where the upload of the photo taken at 10:00:00 times out. */
	public static class TimedOut extends SecondrySaleMtp {
		@Override
		public String getImageResponse(String url, String img_path) {
			// Returns null for the upload whose URL holds time 20240105100000, which is R5003's
			// photo, and uses the real upload otherwise.
			return url.contains("time=20240105100000") ? null : super.getImageResponse(url, img_path);
		}
	}

	@Test
	public void shopPhotosAreUploadedAndDeletedOrKeptOffline() throws Exception {
		// One real 40x30 JPEG serves both img rows, which differ only in retailer and time.
		File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "RetailerImage/20240105101500.jpg");
		photo.getParentFile().mkdirs();
		Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.GREEN);
		try (FileOutputStream out = new FileOutputStream(photo)) {
			picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		dm.img_insert("R5003", Uri.fromFile(photo).toString(), "101", "20240105100000", IMEI, "2024-01-05");
		dm.img_insert("R5001", Uri.fromFile(photo).toString(), "101", "20240105101500", IMEI, "2024-01-05");
		plan();
		// The subclass makes R5003's upload fail while R5001's goes through.
		SecondrySaleMtp sale = Robolectric.buildActivity(TimedOut.class).setup().get();
		shadowOf(sale).clickMenuItem(R.id.image_send);
		idle();
		assertEquals("Uploaded", ShadowToast.getTextOfLatestToast());
		// Only R5001's request is logged, because the failing upload returns before anything is
		// sent.
		assertEquals("submitImage.php?time=20240105101500&imei=" + IMEI + "&image_name=20240105101500.jpg&date=2024-01-05&image_source=Sales\n", received());
		// The uploaded image is kept beside the log file, under the log's path with .log removed
		// plus -images.
		File stored = new File(received.getAbsolutePath().replaceFirst("\\.log$", "") + "-images", "20240105101500.jpg");
		Bitmap copy = BitmapFactory.decodeFile(stored.getPath());
		assertEquals("40x30", copy.getWidth() + "x" + copy.getHeight());
		// The uploaded row is deleted, while the failed R5003 row stays for a later try.
		assertEquals("R5003\n", rows("select c_code from img"));

		// A new row added while offline.
		dm.img_insert("R5002", Uri.fromFile(photo).toString(), "101", "20240105101500", IMEI, "2024-01-05");
		offline();
		shadowOf(sale).clickMenuItem(R.id.image_send);
		// Offline, the menu only shows a toast and keeps every row.
		assertEquals("please connect internet and press menu again", ShadowToast.getTextOfLatestToast());
		assertEquals("R5003\nR5002\n", rows("select c_code from img"));
	}

	@Test
	public void customerAndProductMastersAreStoredAndLookedUp() {
		dm.customer_insert("R5009", "Om Mobile", "103", "C9", "BT103", "2024-05-06");
		dm.prod_insert("9", "Data Pack", "90", "P9", "Data", "2024-05-06");
		// getAllItemFilter gives the retailer names on the beat code passed in.
		assertEquals("[Om Mobile]", Arrays.toString(dm.getAllItemFilter("103")));
		assertEquals("C9|P9|2024-05-06|2024-05-06", dm.getCustCode("R5009") + "|" + dm.getProdCode("9") + "|"
				+ dm.getCustomerCreatedonDate() + "|" + dm.getFatchProductCreatedonDate());
		DatabaseHelper dh = new DatabaseHelper(app);
		// DatabaseHelper returns the same created-on dates.
		assertEquals("2024-05-06|2024-05-06", dh.getCustomerCreatedonDate() + "|" + dh.getFatchProductCreatedonDate());
		CopyOfDataManipulate copy = new CopyOfDataManipulate(app);
		copy.customer_insert("R5009", "Om Mobile", "103", "C9", "BT103", "2024-05-06");
		copy.prod_insert("9", "Data Pack", "90", "P9", "Data", "2024-05-06");
		assertEquals("[Om Mobile]", Arrays.toString(copy.getAllItemFilter("103")));
		// The copy also maps each retailer name on beat 103 to its id.
		assertEquals("{Om Mobile=R5009}", copy.getCustomer("103").toString());
		assertEquals("[Data Pack]", Arrays.toString(copy.getAllProd()));
		assertEquals("C9|P9", copy.getCustCode("R5009") + "|" + copy.getProdCode("9"));
		// The check_ lookups go by name, and each finds the one stored row.
		assertEquals("1|1", copy.check_customer_code("Om Mobile").getCount() + "|" + copy.check_product_code("Data Pack").getCount());
	}

	@Test
	public void aDamageRecordIsDeletedByItsTimeAndDate() {
		dm.damage_replace("11", "101", "R5001", "Broken", "1", "1", "50", "50", "O1", "50", "10:00:00", "2024-05-06", IMEI, "0");
		// Deletion matches on the time and date given to damage_replace, which empties the table.
		dm.deleteAllReplace("10:00:00", "2024-05-06");
		assertEquals("", rows("select * from damage_replace_table"));
	}
}
