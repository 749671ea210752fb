/*
 * Keeps the app's local SQLite store of dealers, sales lines, product entries, gift (pop) rows,
 * route-plan (Root_Plan) rows, categories, attendance statuses and daily sales reports, and
 * answers the screens' queries over them. The framework calls onCreate on a fresh database and
 * onUpgrade when the stored version is lower; every other method opens the database on demand
 * through getWritableDatabase or getReadableDatabase, so no open call is needed first. Sale rows
 * must name a Dealer id that already exists, which AddDealer supplies before AddEmployee is
 * called. Methods returning a Cursor hand it to the caller, who owns and closes it.
 */
package com.valderen.vodafonegujrat;

import Helpers.Dealer;
import Helpers.Emp;
import Helpers.Employee;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Context kept only so the creation-date lookups can build a DataManipulate on demand.
	 */
	Context cont;
	/**
	 * Reassigned by many query methods to whatever getWritableDatabase or getReadableDatabase
	 * returns; others use a local of the same name instead.
	 */
	SQLiteDatabase db;
	private SQLiteStatement cat_statement;
	SQLiteDatabase dbdm;
	final static String DealerTable = "Dealer";
	/**
	 * Serves as both the Sale column holding the dealer id and the dealer table name, since both
	 * strings are "Dealer".
	 */
	final static String colDealer = "Dealer";
	final static String colDealerID = "id";
	final static String colDealerName = "DealerName";
	final static String colDealerCode = "DealerCode";
	final static String colDealerCr_Date = "CreatedonDate";
	final static String saleTable = "Sale";
	final static String saleID = "SaleID";
	final static String prodID = "ProId";
	final static String productName = "ProductName";
	final static String productQuantity = "Qty";
	final static String productValue = "Val";
	final static String customer = "Cust";
	final static String productive_s = "productive";
	final static String dbName = "testdemohelper.db";
	final static String viewSales = "viewSales";
	final static String viewRootPlan = "viewRootPlan";
	final static String scheme = "scheme";
	final static String basevalue = "basevalue";
	final static String add_products = "add_products";
	final static String create_new_dealer = "create_new_dealer";
	final static String catCode = "catCode";
	static final String attn_status_table = "attn_status_table";
	final static String attn_status_id = "id";
	final static String attn_status = "attn_status";

	public DatabaseHelper(Context context) {

		// Version 34 is compared with the version stored in the file; when the stored one is
		// lower, onUpgrade runs and wipes all local data.
		super(context, dbName, null, 34);
		cont = context;

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table Daily_Sales_Report(dsr_id INTEGER primary key autoincrement,"
				+ "daily_totel_call INTEGER,"
				+ "daily_total_prod INTEGER,"
				+ "daily_total_pri INTEGER,"
				+ "daily_total_sec INTEGER,"
				+ "imei TEXT,"
				+ "time TEXT,"
				+ "remark TEXT,"
				+ "current_date TEXT,"
				+ "latitude TEXT,"
				+ "longitude Text,"
				+ "mcc_mnc_lac_cellId Text, "
				+ "delete_status Integer DEFAULT 0"
				+ ");");

		db.execSQL("create table pop(pop_id INTEGER primary key autoincrement,"
				+ "gift TEXT,"
				+ "gift_id TEXT,"
				+ "quantity INTEGER,"
				+ "Customer Text,"
				+ "orderId Text,"
				+ "delete_status Integer DEFAULT 0 "
				+ ");");

		// Root_plan_id has no autoincrement, so dataInsert supplies the id itself; delete_status
		// defaults to 0, the value the status queries filter on.
		db.execSQL("create table Root_Plan(Root_plan_id Integer primary key ,"
				+ "date TEXT,"
				+ "distributor TEXT,"
				+ "beat TEXT,"
				+ "Total_call INTEGER,"
				+ "Total_cell_value INTEGER ,"
				+ "status TEXT,"
				+ "DCode TEXT,"
				+ "LCode TEXT, "
				+ "c_date TEXT, "
				+ "category Text DEFAULT 'No', "
				+ "delete_status Integer DEFAULT 0"
				+ ");");

		db.execSQL("CREATE TABLE category ("
				+ "id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "catCode Text, " + "catName Text,"
				+ "catDate Text)");

		db.execSQL("CREATE TABLE create_new_dealer ("
				+ "id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "firm_name Text, " + "dealer_name Text, "
				+ "contact_number Text," + "outlet_type Text," + "address Text,"
				+ "pin Text," + "tin Text," + "average_purchase Text,"
				+ "bank_name Text," + "account_no Text" + ")");

		db.execSQL("CREATE TABLE add_products("
				+ "SaleID INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "ProId Integer, " + "ProductName TEXT, " + "Qty Text, "
				+ "Val Text," + "Cust TEXT," + "basevalue Text" + ")");

		db.execSQL("CREATE TABLE " + DealerTable + " (" + colDealerID
				+ " INTEGER PRIMARY KEY, " + colDealerName + " Text, "
				+ colDealerCode + " Text, " + colDealerCr_Date + " Text)");

		// Sale.Dealer is NOT NULL and refers to Dealer.id, so every sale insert needs a dealer id;
		// the trigger below aborts the insert when that id is absent.
		db.execSQL("CREATE TABLE " + saleTable + " ("
				+ saleID
				+ " INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ productive_s + " Text, "
				+ prodID 
				+ " Integer, "
				+ productName 
				+ " TEXT, "
				+ productQuantity 
				+ " Text, "
				+ productValue + " Text,"
				+ scheme + " TEXT,"
				+ basevalue + " TEXT,"
				+ customer + " TEXT,"
				+ catCode + " TEXT,"
				+ colDealer + " INTEGER NOT NULL ," +

				"FOREIGN KEY (" + colDealer + ") REFERENCES " + DealerTable
				+ " (" + colDealerID + ")" + ");");

		db.execSQL("CREATE TABLE attn_status_table(id INTEGER PRIMARY KEY,"
				+ "attn_status Text)");

		// Emulates the foreign key constraint on Sale.Dealer
		db.execSQL("CREATE TRIGGER fk_empDealer_Dealerid  BEFORE INSERT  ON "
				+ saleTable + " FOR EACH ROW BEGIN" + " SELECT CASE WHEN (("
				+ "SELECT " + colDealerID + " FROM " + DealerTable + " WHERE "
				+ colDealerID + "=new." + colDealer + " ) IS NULL)"
				+ " THEN RAISE (ABORT,'Foreign Key Violation')"
				+ " END;" + "  END;");

		// Exposes SaleID as _id because Android cursor adapters require an _id column; the join
		// lets getEmpByDealer filter by dealer name instead of id.
		db.execSQL("CREATE VIEW " + viewSales + " AS " + "SELECT " + saleTable
				+ "." + saleID + " AS _id, " +

				saleTable + "." + prodID + ", " + saleTable + "." + productName
				+ ", " + saleTable + "." + productQuantity + ", " + saleTable
				+ "." + productValue + ", " + saleTable + "." + customer + ", "
				+ saleTable + "." + productive_s + ", " +

				DealerTable + "." + colDealerName + " FROM " + saleTable
				+ " JOIN " + DealerTable + " ON " + saleTable + "." + colDealer
				+ " =" + DealerTable + "." + colDealerID);

		// delete_status is carried into the view so select_Root_Plan can filter on it.
		db.execSQL("CREATE VIEW " + viewRootPlan + " AS " + "SELECT " + "Root_Plan"
				+ "." + "Root_plan_id" + " AS _id, " +

				"Root_Plan" + "." + "date" + ", " + "Root_Plan" + "." + "distributor"
				+ ", " + "Root_Plan" + "." + "beat" + ", " + "Root_Plan" + "."
				+ "Total_call" + ", " + "Root_Plan" + "." + "delete_status"
				+ " FROM " + "Root_Plan");

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Every drop uses IF EXISTS, so names that are not present are skipped without error.
		db.execSQL("DROP TABLE IF EXISTS " + saleTable);
		db.execSQL("DROP TABLE IF EXISTS " + DealerTable);
		db.execSQL("DROP TRIGGER IF EXISTS " + DealerTable + "_" + colDealerID + "_trigger");
		db.execSQL("DROP TRIGGER IF EXISTS " + DealerTable + "_" + colDealerID + "_trigger22");
		db.execSQL("DROP TRIGGER IF EXISTS fk_empDealer_Dealerid");
		db.execSQL("DROP VIEW IF EXISTS " + viewSales);
		db.execSQL("DROP VIEW IF EXISTS " + viewRootPlan);
		db.execSQL("DROP TABLE IF EXISTS " + "category");
		db.execSQL("DROP TABLE IF EXISTS Daily_Sales_Report");
		db.execSQL("DROP TABLE IF EXISTS pop");
		db.execSQL("DROP TABLE IF EXISTS Root_Plan");
		db.execSQL("DROP TABLE IF EXISTS " + create_new_dealer);
		db.execSQL("DROP TABLE IF EXISTS " + add_products);
		db.execSQL("DROP TABLE IF EXISTS " + attn_status_table);

		// onCreate runs again here. It recreates every dropped table, the trigger and the views
		// from the current definitions.
		onCreate(db);
	}

	/**
	 * Inserts one Sale row from the getters; the Dealer value must match an existing Dealer.id or
	 * the trigger aborts, and insert then returns -1 instead of the new row id.
	 */
	long AddEmployee(Employee emp) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues cv = new ContentValues();
		cv.put(prodID, emp.getPID());
		cv.put(productName, emp.getName());
		cv.put(productQuantity, emp.getQty());
		cv.put(productValue, emp.getVal());
		cv.put(colDealer, emp.getDealer());
		cv.put(productive_s, emp.getProdctive());
		cv.put(basevalue, emp.get_basevalue());
		cv.put(customer, emp.getCust());
		cv.put(scheme, emp.getScheme());

		// Passing productName as the null-column hack lets an all-empty ContentValues still insert
		// a row with ProductName NULL.
		return db.insert(saleTable, productName, cv);
	}
	/**
	 * Same fields as AddEmployee minus dealer and scheme, written to add_products, which has no
	 * dealer link, so no dealer needs to exist first.
	 */
	long addProducts(Employee emp) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues cv = new ContentValues();
		cv.put(prodID, emp.getPID());
		cv.put(productName, emp.getName());
		cv.put(productQuantity, emp.getQty());
		cv.put(productValue, emp.getVal());
		cv.put(customer, emp.getCust());
		cv.put(basevalue, emp.get_basevalue());

		return db.insert(add_products, null, cv);
	}

	public Cursor checkProducts(int pid) {
		this.db = this.getWritableDatabase();
		// pid is an int, so concatenating it puts only digits into the SQL.
		String qry = "SELECT * from "+add_products +" where " +prodID +"="+pid;
		Cursor cursor = db.rawQuery(qry, null);
		return cursor;
	}
	public Cursor getProductsForRetailer(String ret_code) {
		this.db = this.getWritableDatabase();
		String qry = "SELECT * from "+add_products +" where " +customer +"=?";
		Cursor cursor = db.rawQuery(qry, new String[] { ret_code });
		return cursor;
	}


	/**
	 * Stores the id given by the Dealer object rather than a generated one; a duplicate id makes
	 * the insert fail and the -1 result is discarded.
	 */
	void AddDealer(Dealer d) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues cv = new ContentValues();
		cv.put(colDealerID, d.getID());
		cv.put(colDealerCode, d.getCode());
		cv.put(colDealerName, d.getName());
		cv.put(colDealerCr_Date, d.getcr_date());
		db.insert(DealerTable, colDealerID, cv);
	}
	/**
	 * The third argument goes to insert as the null-column hack, not as a where clause; the result
	 * is the new row id or -1.
	 */
	long InsertData(String tablename,ContentValues cv,String whereclm) {
		SQLiteDatabase db = this.getWritableDatabase();
		return db.insert(tablename, whereclm, cv);
	}	
	
	long UpdateData(String tablename, ContentValues cv,String whereclm,String equlvalue) {
		SQLiteDatabase db = this.getWritableDatabase();
		// whereclm must be a bare column name because "=?" is appended; the return is the number
		// of rows changed, 0 when none match.
		return db.update(tablename, cv, whereclm+"=?", new String[] { equlvalue });
	}
	long UpdateDataStatus(String tablename,ContentValues cv) {
		SQLiteDatabase db = this.getWritableDatabase();
		// A null where clause applies cv to every row of the table.
		return db.update(tablename, cv, null, null);
	}
	/**
	 * Uses the status object's id as the primary key, so saving an existing id fails and the
	 * result is not reported.
	 */
	void saveAttnStatus(HelperAttnDropDown d) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues cv = new ContentValues();
		cv.put(attn_status_id, d.getId());
		cv.put(attn_status, d.getStatus());
		db.insert(attn_status_table, attn_status_id, cv);
	}

	/**
	 * Deletes rows whose wherecolumn is in a comma-separated id list, binding each id as a
	 * parameter; table and wherecolumn are concatenated into the SQL.
	 */
	public Cursor delete_entries(String table, String id, String wherecolumn) {
		SQLiteDatabase db = this.getWritableDatabase();
		// For "3, 5,7" this gives ids "3","5","7" after trimming and marks "?,?,?"; an empty
		// string still yields one id, the empty string, and one placeholder.
		String[] ids = id.split(",");
		StringBuilder marks = new StringBuilder();
		for (int i = 0; i < ids.length; i++) {
			ids[i] = ids[i].trim();
			marks.append(i == 0 ? "?" : ",?");
		}
		String quString = "delete from " + table + " where " + wherecolumn + " in (" + marks + ")";
		Cursor cursor = db.rawQuery(quString, ids);
		return cursor;
	}

	int getEmployeeCount() {
		SQLiteDatabase db = this.getWritableDatabase();
		// The cursor is opened only to read its row count.
		Cursor cur = db.rawQuery("Select * from Sale", null);
		return cur.getCount();
	}

	Cursor getAllSale(String c_code) {
		SQLiteDatabase db = this.getWritableDatabase();
		// SaleID is aliased to _id for cursor adapters; c_code is bound, so it matches Cust
		// exactly.
		Cursor cur = db.rawQuery("Select "+saleID+" as _id ,"
				+ prodID + ", " + productName + ", " + productQuantity
				+ "," + productValue + "," + customer + "," + productive_s
				+ "," + colDealer +"," + basevalue+ "," + scheme+ " from " + saleTable
				+" where " +customer + "=?", new String[] { c_code });
		return cur;
	}

	Cursor getAllDealers() {
		SQLiteDatabase db = this.getReadableDatabase();

		// Yields _id and DealerName pairs for a list or spinner; the empty argument array means
		// nothing is bound.
		Cursor cur = db.rawQuery("SELECT " + colDealerID + " as _id, "
				+ colDealerName + " from " + DealerTable, new String[] {});

		return cur;
	}
	
	Cursor getAllAttnStatus() {
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cur = db.rawQuery("SELECT " + attn_status_id + " as _id, "
				+ attn_status + " from " + attn_status_table, new String[] {});

		return cur;
	}

	/**
	 * Reads the first matching row; if no dealer has this id, moveToFirst returns false and
	 * getString then throws, so callers need an existing id.
	 */
	public String GetDealer(int ID) {
		SQLiteDatabase db = this.getReadableDatabase();

		String[] params = new String[] { String.valueOf(ID) };
		Cursor c = db.rawQuery("SELECT DealerName FROM Dealer WHERE id=?",
				params);
		c.moveToFirst();
		int index = c.getColumnIndex(colDealerName);
		return c.getString(index);
	}

	public String totalCall(String date) {
		SQLiteDatabase db = this.getReadableDatabase();

		String[] params = new String[] { date };
		// Takes the first Root_Plan row for that date; Total_call is an INTEGER column read back
		// as text through getString, and an unknown date throws as in GetDealer.
		Cursor c = db.rawQuery("SELECT Total_call FROM Root_Plan WHERE date=?",
				params);
		c.moveToFirst();
		int index = c.getColumnIndex("Total_call");
		return c.getString(index);
	}

	public String totalSellValue(String date) {
		SQLiteDatabase db = this.getReadableDatabase();

		String[] params = new String[] { date };
		Cursor c = db.rawQuery(
				"SELECT Total_cell_value FROM Root_Plan WHERE date=?", params);
		c.moveToFirst();
		int index = c.getColumnIndex("Total_cell_value");
		return c.getString(index);
	}

	public String GetDealerCode(int ID) {
		SQLiteDatabase db = this.getReadableDatabase();

		String[] params = new String[] { String.valueOf(ID) };
		// Same first-row rule and missing-id behaviour as GetDealer.
		Cursor c = db.rawQuery("SELECT " + colDealerCode + " FROM "
				+ DealerTable + " WHERE id=?", params);
		c.moveToFirst();
		int index = c.getColumnIndex(colDealerCode);
		return c.getString(index);
	}

	/**
	 * Queries viewSales, so only sales whose Dealer id joins to a Dealer row appear; Dealer here
	 * is the dealer name, not its id.
	 */
	public Cursor getEmpByDealer(String Dealer, String Cust) {
		SQLiteDatabase db = this.getReadableDatabase();
		// productive is stored as text, so only rows holding exactly "true" count as productive.
		String isprod = "true";
		String[] columns = { "_id", prodID, productName,
				productQuantity, productValue, colDealerName, customer,
				productive_s };
		Cursor c = db.query(viewSales, columns, colDealerName
				+ "=? AND " + customer + "=? AND productive=?", new String[] {
				Dealer, Cust, isprod }, null, null, null);
		return c;
	}

	public int GetDealerID(String Dealer) {
		SQLiteDatabase db = this.getReadableDatabase();

		// When several dealers share the name, the first row returned wins; an unknown name makes
		// getInt throw because the cursor has no row.
		Cursor c = db.query(DealerTable, new String[] {
				colDealerID + " as _id", colDealerName }, colDealerName + "=?",
				new String[] { Dealer }, null, null, null);
		c.moveToFirst();
		return c.getInt(c.getColumnIndex("_id"));
	}
	
	
	/**
	 * Rewrites name, quantity, value and dealer for the sale whose SaleID equals emp.getID(); the
	 * trigger guards inserts only, so a changed dealer id is not checked here.
	 */
	public int UpdateEmp(Employee emp) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues cv = new ContentValues();
		cv.put(productName, emp.getName());
		cv.put(productQuantity, emp.getQty());
		cv.put(productValue, emp.getVal());
		cv.put(colDealer, emp.getDealer());

		return db.update(saleTable, cv, saleID + "=?",
				new String[] { String.valueOf(emp.getID()) });
	}

	public void DeleteEmp(Employee emp) {
		SQLiteDatabase db = this.getWritableDatabase();

		db.delete(saleTable, saleID + "=?",
				new String[] { String.valueOf(emp.getID()) });

	}
	/**
	 * Removes every sale line for one customer code.
	 */
	public void DeleteSale(String cus_code) {
		SQLiteDatabase db = this.getWritableDatabase();

		db.delete(saleTable, customer+"=?",
				new String[] {cus_code });

	}
	public void DeleteDealer() {
		SQLiteDatabase db = this.getWritableDatabase();
		
		// Empties the Dealer table; Sale rows keep their Dealer values.
		db.delete(DealerTable,null,null);
		
	}

	/**
	 * The row id comes from getRoot_id(); an id already present makes insert return -1 rather than
	 * replace the row.
	 */
	public long dataInsert(Emp mtpEntry) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues cv = new ContentValues();
		cv.put("Total_cell_value", mtpEntry.getTotal_cell_value());
		cv.put("Total_call", mtpEntry.getTotal_call());
		cv.put("Root_plan_id", mtpEntry.getRoot_id());
		cv.put("distributor", mtpEntry.getDistributor_s());
		cv.put("beat", mtpEntry.getBeat_s());
		cv.put("date", mtpEntry.getDate_s());
		cv.put("status", mtpEntry.getStatus());
		cv.put("DCode", mtpEntry.getD_code());
		cv.put("LCode", mtpEntry.getL_code());
		cv.put("c_date", mtpEntry.getc_date());
		cv.put("category", mtpEntry.getCategories());

		return db.insert("Root_Plan", null, cv);
	}

	/**
	 * Updates, rather than inserts, the Root_Plan row whose id equals pos; the result is the
	 * updated-row count, 0 when pos matches nothing.
	 */
	public long dataInsert1(Emp mtpEntry, int pos) {
		// open database
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues cv = new ContentValues();
		cv.put("Total_cell_value", mtpEntry.getTotal_cell_value());
		cv.put("Total_call", mtpEntry.getTotal_call());
		cv.put("distributor", mtpEntry.getDistributor_s());
		cv.put("beat", mtpEntry.getBeat_s());
		cv.put("date", mtpEntry.getDate_s());
		cv.put("status", mtpEntry.getStatus());
		cv.put("DCode", mtpEntry.getD_code());
		cv.put("LCode", mtpEntry.getL_code());
		cv.put("c_date", mtpEntry.getc_date());
		cv.put("category", mtpEntry.getCategories());
		return db.update("Root_Plan", cv, "Root_plan_id=?",
				new String[] { String.valueOf(pos) });
	}

	/**
	 * delete_status is left to its default of 0, so new reports appear in check_dailyStatus and
	 * check_data_record.
	 */
	public long dsr_new_insert1(int tot_call, int tot_call_pro, int tot_pri,
			int tot_sec, String imei, String time, String rem, String c_date,
			String latitude, String longitude, String mcc_mnc_lac_cellId) {
		this.db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("daily_totel_call", tot_call);
		cv.put("daily_total_prod", tot_call_pro);
		cv.put("daily_total_pri", tot_pri);
		cv.put("daily_total_sec", tot_sec);
		cv.put("imei", imei);
		cv.put("time", time);
		cv.put("remark", rem);
		cv.put("current_date", c_date);
		cv.put("latitude", latitude);
		cv.put("longitude", longitude);
		cv.put("mcc_mnc_lac_cellId", mcc_mnc_lac_cellId);
		return db.insert("Daily_Sales_Report", null, cv);
	}

	/**
	 * Totals every Sale row into one map: a call count, productive count, summed Val, and
	 * per-category sums found by looking each row's catCode up in category.
	 */
	public HashMap<String, String> getDailyRecord() {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cur = db.rawQuery("Select * from Sale", null);
		String categorycode;
		int totalcalls = 0;
		float daily_totalvalue = 0;
		int totalproductive = 0;
		float clumtotal = 0;
		int cfltotal = 0;
		int glstotal = 0;
		int tltotal = 0;
	
		String catName = "";
		HashMap<String, String> map = new HashMap<String, String>();
		if (cur != null && cur.moveToFirst()) {
			do {
				String isproductive;
				// Any parse or lookup failure in a row is caught and only printed. Totals already
				// added for that row are kept, and the rest of the row is skipped.
				try {
					// Val is parsed before totalcalls is incremented, so a row whose Val is "abc"
					// throws here and is not counted at all.
					categorycode = cur.getString(cur.getColumnIndex("catCode"));
					daily_totalvalue = daily_totalvalue
							+ Float.valueOf(cur.getString(cur
									.getColumnIndex(productValue)));

				
					isproductive = cur.getString(cur
							.getColumnIndex(productive_s));
					totalcalls++;
					// A row with Val "120.5" and productive "true" adds 120.5 to the value total
					// and 1 to both call and productive counts.
					if (isproductive.equals("true")) {

						totalproductive++;
					}

					String quString = "select catName from category where catCode =?";
					// String.valueOf on a null catCode passes the text "null" as the bound value.
					Cursor catcur = db.rawQuery(quString, new String[] { String.valueOf(categorycode) });
					// If several category rows share the code, the last one read sets catName.
					if (catcur != null && catcur.moveToFirst()) {
						do {
							catName = catcur.getString(catcur.getColumnIndex("catName"));

						} while (catcur.moveToNext());

					}
					// clm sums Val as floats while cfl, gls and ftl sum Qty as integers, so a cfl
					// row with Qty "4" adds 4 to cfltotal.
					if (catName.equalsIgnoreCase("clm")) {
						clumtotal = clumtotal
								+ Float.valueOf(cur.getString(cur
										.getColumnIndex(productValue)));

					}
					if (catName.equalsIgnoreCase("cfl")) {
						cfltotal = cfltotal
								+ Integer.valueOf(cur.getString(cur
										.getColumnIndex(productQuantity)));

					}
					if (catName.equalsIgnoreCase("gls")) {
						glstotal = glstotal
								+ Integer.valueOf(cur.getString(cur
										.getColumnIndex(productQuantity)));

					}
					if (catName.equalsIgnoreCase("ftl")) {
						tltotal = tltotal
								+ Integer.valueOf(cur.getString(cur
										.getColumnIndex(productQuantity)));

					}

				} catch (Exception e) {
					System.out.println("Exception:" + e);
				}

				} while (cur.moveToNext());

		}

		// Every key is present even when Sale is empty; float totals then read "0.0" and integer
		// ones "0".
		map.put("clm", String.valueOf(clumtotal));
		map.put("cfl", String.valueOf(cfltotal));
		map.put("gls", String.valueOf(glstotal));
		
		// The ftl sum is published under the key "tl".
		map.put("tl", String.valueOf(tltotal));
		map.put("totalproductive", String.valueOf(totalproductive));
		map.put("daily_totalvalue", String.valueOf(daily_totalvalue));
		map.put("totalcalls", String.valueOf(totalcalls));
		return map;
	}

	/**
	 * Returns every report row; check_dailyStatus and check_data_record run the same
	 * delete_status=0 filter.
	 */
	public Cursor check_daily() {
		this.db = this.getReadableDatabase();
		String quString = "select * from Daily_Sales_Report";
		Cursor cursor = db.rawQuery(quString, null);
		return cursor;
	}

	public Cursor check_dailyStatus() {
		this.db = this.getReadableDatabase();
		String quString = "select * from Daily_Sales_Report where delete_status=0";
		Cursor cursor = db.rawQuery(quString, null);
		return cursor;
	}

	public int deleteAll_report() {
		// Removes all reports regardless of delete_status and returns how many rows went.
		return getWritableDatabase().delete("Daily_Sales_Report", null, null);

	}

	public Cursor get_gift(String customer) {
		this.db = this.getWritableDatabase();
		// Bound on the Customer column, so only exact matches return.
		String gift = "SELECT * from pop WHERE Customer=?";
		Cursor cursor = db.rawQuery(gift, new String[] { String.valueOf(customer) });
		return cursor;
	}

	public Cursor get_gift1() {
		this.db = this.getWritableDatabase();
		String gift = "SELECT * from pop where delete_status=0";
		Cursor cursor = db.rawQuery(gift, null);
		return cursor;
	}

	public Cursor check_data_record() {
		this.db = this.getWritableDatabase();
		String quString1 = "select * from Daily_Sales_Report where delete_status=0";

		Cursor cursor = db.rawQuery(quString1, null);
		return cursor;
	}

	public Cursor getRootPlan() {
		this.db = this.getWritableDatabase();
		String quString = "SELECT * from Root_Plan";
		Cursor cursor = db.rawQuery(quString, null);
		return cursor;
	}
	public Cursor getRootPlanStatus() {
		this.db = this.getWritableDatabase();
		String quString = "SELECT * from Root_Plan where delete_status=0";
		Cursor cursor = db.rawQuery(quString, null);
		return cursor;
	}

	public void addGifts(String gift, String gift_id, int qnty, String cust_id,
			String orderId) {
		this.db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("gift", gift);
		cv.put("quantity", qnty);
		cv.put("gift_id", gift_id);
		cv.put("Customer", cust_id);
		cv.put("orderId", orderId);
		db.insert( "pop", null, cv);

	}
	/**
	 * Builds one single-entry map per dealer, name to id as text, so duplicate names stay as
	 * separate list entries instead of overwriting each other.
	 */
	public List<Map<String, String>> getAllDealer() {
		List<Map<String, String>> dealerList = new ArrayList<Map<String, String>>();
		this.db = this.getReadableDatabase();
		Cursor cur = db.rawQuery("SELECT id,DealerName from Dealer", null);
		if (cur != null && cur.moveToFirst()) {
			do {
				Map<String, String> delaerMap = new HashMap<String, String>();
				String dis_code = cur.getString(cur.getColumnIndex("id"));
				String dis_name = cur.getString(cur
						.getColumnIndex("DealerName"));
				delaerMap.put(dis_name, dis_code);
				dealerList.add(delaerMap);
			} while (cur.moveToNext());
		}

		return dealerList;
	}

	public Cursor getRootPlan1(int pos) {
		this.db = this.getWritableDatabase();
		// pos is an int joined into the SQL; the row must also have delete_status 0.
		String quString = "SELECT * from Root_Plan where delete_status=0 AND Root_plan_id=" + pos;
		Cursor cursor = db.rawQuery(quString, null);
		return cursor;
	}
	/**
	 * Reads the view so the result has an _id column for adapters and only rows with delete_status
	 * 0.
	 */
	public Cursor select_Root_Plan() {
		SQLiteDatabase db = this.getReadableDatabase();

		String[] columns = { "_id", "date", "distributor", "beat", "Total_call" };
		Cursor c = db.query(viewRootPlan, columns, "delete_status=?",new String[] {"0"}, null,
				null, null);

		return c;
	}
	
	/**
	 * Returns the highest Root_plan_id, or 0 on an empty table; "limit 0,1" means offset 0, one
	 * row, and root_plan matches Root_Plan because SQLite names ignore case.
	 */
	public int getMtp_id() {
		SQLiteDatabase db = this.getWritableDatabase();

		String count = "Select Root_plan_id from root_plan order by Root_plan_id DESC limit 0,1";
		Cursor cur = db.rawQuery(count, null);
		int max_id = 0;
		if (cur != null && cur.moveToFirst()) {
			do {

				max_id = cur.getInt(cur.getColumnIndex("Root_plan_id"));
			} while (cur.moveToNext());
		}
		return max_id;
	}

	/**
	 * Returns the Root_plan_id of the last row read for that date, or 0 when none exists; with no
	 * ORDER BY, which row is last among several is up to SQLite.
	 */
	public int dataExist(String date) {
		SQLiteDatabase db = this.getWritableDatabase();

		String count = "Select Root_plan_id from root_plan where date=?";
		Cursor cur = db.rawQuery(count, new String[] { String.valueOf(date) });
		int max_id = 0;
		if (cur != null && cur.moveToFirst()) {
			do {

				max_id = cur.getInt(cur.getColumnIndex("Root_plan_id"));
			} while (cur.moveToNext());
		}
		return max_id;
	}


	/**
	 * Deletes one pop row by id and returns the deleted-row count.
	 */
	public int deleteAllPop(String id) {
		return getWritableDatabase().delete("pop", "pop_id=?", new String[] { id });
	}

	/**
	 * Same delete as deleteAllPop but run through rawQuery with id1 concatenated; the cursor is
	 * returned instead of a count.
	 */
	public Cursor deleteAllPop1(int id1) {
		this.db = this.getWritableDatabase();
		String gift = "delete from pop where pop_id=" + id1;
		Cursor cursor = db.rawQuery(gift, null);
		return cursor;
	}

	public int deleteAllMTP() {
		// This removes every Root_Plan row.
		return getWritableDatabase().delete("Root_Plan", null, null);

	}

	public Cursor getRootPlandetail(String date) {
		this.db = this.getWritableDatabase();
		String quString = "select * from Root_Plan where date=? ";
		Cursor cursor = db.rawQuery(quString, new String[] { String.valueOf(date) });
		return cursor;
	}

	/**
	 * Removes only the route-plan rows whose date text equals repeate_date, returning how many
	 * were deleted.
	 */
	public int deleteOnlydateMTP(String repeate_date) {
		SQLiteDatabase db = this.getWritableDatabase();
		return db.delete("Root_Plan", "date=?", new String[] { repeate_date });
	}

	/**
	 * Ordering is on text, so the newest date comes first only when stored dates sort as strings,
	 * for example a year-first fixed-width form; returns null when Dealer is empty.
	 */
	public String getDealerCreatedonDate() {
		String created_date = null;
		SQLiteDatabase db = this.getWritableDatabase();
		String countQuery = "Select CreatedonDate from Dealer order by CreatedonDate DESC limit 0,1";
		Cursor cur = db.rawQuery(countQuery, null);
		if (cur != null && cur.moveToFirst()) {
			do {
				created_date = cur.getString(cur
						.getColumnIndex(colDealerCr_Date));
			} while (cur.moveToNext());
		}
		return created_date;
	}

	/**
	 * Each of these three calls builds a new DataManipulate from the context kept in the
	 * constructor.
	 */
	public String getCustomerCreatedonDate() {
		// The table is DataManipulate's, in its database.
		return new DataManipulate(cont).getCustomerCreatedonDate();
	}

	public String getFatchLocationCreatedonDate() {
		// The table is DataManipulate's, in its database.
		return new DataManipulate(cont).getFatchLocationCreatedonDate();
	}

	public String getFatchProductCreatedonDate() {
		// The table is DataManipulate's, in its database.
		return new DataManipulate(cont).getFatchProductCreatedonDate();
	}

	/**
	 * Same text-ordering rule and null-on-empty result as getDealerCreatedonDate, applied to
	 * catDate.
	 */
	public String getCatCreatedonDate() {
		String created_date = null;
		SQLiteDatabase db = this.getWritableDatabase();
		String countQuery = "Select catDate from category order by catDate DESC limit 0,1";
		Cursor cur = db.rawQuery(countQuery, null);
		if (cur != null && cur.moveToFirst()) {
			do {
				created_date = cur.getString(cur
						.getColumnIndex("catDate"));
			} while (cur.moveToNext());
		}
		return created_date;
	}
	/**
	 * Clears category before a fresh load; getDailyRecord then finds no names until catInsert
	 * refills it.
	 */
	public int deleteAllCat() {
		this.db = this.getWritableDatabase();
		return db.delete("category", null, null);
	}

	/**
	 * Adds one code-to-name row that getDailyRecord reads to classify sales and
	 * getCatCreatedonDate reads for the latest catDate.
	 */
	public long catInsert(String catCode, String catName,
			String catDate) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues cv = new ContentValues();
		cv.put("catCode", catCode);
		cv.put("catName", catName);
		cv.put("catDate", catDate);
		return db.insert("category", null, cv);

	}
}
