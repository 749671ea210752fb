/*
 * Keeps the app's local data in one SQLite file and is the only gateway to it shown here. The
 * nested OpenHelper builds every table and view the first time the file is opened. The constructor
 * then opens the file for writing and compiles the reusable insert statements that the single-row
 * insert methods bind and run. Field records such as attendance, sale lines, new customers, images
 * and GPS track points are written with delete_status 0 and read back by the check_* and *Status
 * queries, which mostly filter on that flag. The deleteAll* methods clear tables in bulk, and
 * FireTracking is the one method that also sends stored rows to the server.
 */
package com.valderen.vodafonegujrat;

import Helpers.CheckStatusVo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataManipulate {

	/**
	 * Computed once when the instance is built, so an instance that is kept past midnight still
	 * holds the earlier day's date.
	 */
	String todayDate = Validation.getDate();
	/**
	 * SQLiteOpenHelper compares this number with the version stored in the file. Raising it makes
	 * onUpgrade run on the next open instead of onCreate.
	 */
	private static final int DATABASE_VERSION = 1;
	/**
	 * The string constants below are column, table and view names that are spliced into SQL.
	 * Several hold the same text: productCode, productName1, PROD_NAME_COL and PROD_NAME all hold
	 * "p_name". Editing one of them therefore changes only the queries that use that exact
	 * constant.
	 */
	static final String dsp_name = "name";
	static final String dsp_rolecode = "rolecode";
	static final String dsp_contactno = "contact_no";
	static final String dsp_adddress = "address";
	static final String dsp_pin = "pin";
	static final String dsp_email = "email";
	static final String dsp_dob = "dob";
	static final String dsp_doma = "doma";
	static final String dsp_bankcode = "bank_code";
	static final String dsp_bankaccountno = "bank_account_no";
	static final String dsp_pan_no = "Pan_no";
	static final String dsp_expcode = "field_experiencecode";
	/**
	 * Used as the key column name by getAllCategory and as the _id source of viewProduct1.
	 */
	static final String id = "id";
	public static final String orderId = "orderId";
	static final String role = "role";
	static final String filed_experience = "filed_experience";
	public static final String location = "location";
	static final String Date = "current_date";
	static final String Time = "current_time";
	static final String Outlets = "outlet_names";
	static final String Travel_Mode = "travelling_mode_names";
	static final String Working_With = "working_with";
	static final String SELLING_BRANDS = "brand_names";
	static final String Retailer_id = "r_id";
	static final String Retailer_name = "r_name";
	static final String colDealer = "companydetailsdcode";
	static final String colDealerID = "DealerID";
	static final String ColLocName = "l_name";
	static final String ColLocId = "l_code";
	static final String CUST_NAME_COL = "c_name";
	static final String CUST_NAME_CODE = "c_code";
	static final String PROD_NAME_COL = "p_name";
	static final String PROD_NAME_Id = "p_code";
	static final String PROD_VAL = "p_value";
	static final String PROD_QTY = "p_qty";
	static final String delete_status = "delete_status";
	static final String DAMAGE_VALUE = "damage_value";
	static final String REASON_EXCHANGE = "reason_exc";
	static final String DAMAGE_P_MRP = "p_mrp";
	/**
	 * productCode holds "p_name" while productCode1 holds "p_code". viewProduct selects
	 * productCode, so that view exposes the p_name column, not p_code.
	 */
	static final String productCode = "p_name";
	static final String viewProduct = "viewProduct";
	static final String viewProduct1 = "viewProduct1";
	static final String viewTotalsale="ciewtotalsale";
	static final String productCode1 = "p_code";
	static final String productName = "prod_name";
	static final String productName1 = "p_name";
	static final String productId = "p_id";
	static final String productQuantity = "p_qty";
	static final String productQuantity1 = "p_qty";
	static final String productValue = "p_value";
	static final String productValue1 = "p_value";
	static final String productUnit = "p_unit";
	static final String productWeight = "p_weight";
	static final String productWeight1 = "p_weight";
	static final String saleId = "sale_id";
	static final String Sale_id = "sale_id";
	static final String product_cust = "cust_name";
	static final String product_date = "create_date";
	static final String product_cust1 = "c_name";
	static final String product_date1 = "create_date";
	static final String viewSku = "viewskus";
	static final String dealer_id = "dis_id";
	static final String dealercode = "d_name";
	static final String location_name = "l_name";
	static final String location_id = "id";
	static final String Location_table = "location";
	static final String Locationtable_id = "id";
	static final String Locationtable_value = "value";
	static final String Locationtable_v_code = "v_code";
	static final String pr_id1 = "id";
	static final String Daily_id = "id";
	static final String Attn_id = "attn_id";
	static final String Imei = "imei";
	static final String Cust_id = "id";
	static final String PROD_NAME = "p_name";
	static final String CATEGORY_CODE = "catCode";
	/**
	 * Read by getLatLongOfAllDealer_AND_Retailer. The table itself is created in
	 * OpenHelper.onCreate.
	 */
	static final String GEO_FANCING_TABLE = "geo_fancing_table";
	/**
	 * Replaced with a fresh Util for every track point that FireTracking sends.
	 */
	Util util;
	/**
	 * File name handed to SQLiteOpenHelper. Every instance of this class opens this same file.
	 */
	private static final String DATABASE_NAME = "testdemomanipulator.db";

	/*******************************************************************************
	 * Attendance Insert*******************************************
	 ******************************************************************************/
	static final String TABLE_NAME1 = "attendance_store_table";
	/**
	 * Holds the same text as TABLE_NAME29. getAllAttnStatus reads the table through this name, and
	 * deleteAllConstants clears it through the other.
	 */
	static final String attn_status_table = "attn_status_table";
	static final String TABLE_NAME2 = "stauts_master";
	static final String TABLE_NAME3 = "dealer_data_insert_sale_table";
	static final String TABLE_NAME4 = "customer_data_insert_sale_table";
	static final String TABLE_NAME5 = "product_data_insert_sale_table";
	static final String TABLE_NAME6 = "userNamePass_Store_from_url";
	static final String TABLE_NAME7 = "location_data_insert_sale_table";
	static final String TABLE_NAME8 = "daily_report_store_table";
	static final String TABLE_NAME9 = "customer_store_table";
	static final String TABLE_NAME10 = "temp_sale_store_table";
	static final String TABLE_NAME11 = "RefineCustomer";
	static final String TABLE_NAME12 = "UserName_Return";
	static final String TABLE_NAME13 = "img";
	static final String TABLE_NAME14 = "flag";
	static final String TABLE_NAME15 = "newDealer";
	static final String TABLE_NAME16 = "jc_report_table";
	static final String TABLE_NAME17 = "damage_replace_table";
	static final String TABLE_NAME18 = "other_copmanyDetails_table";
	static final String TABLE_NAME19 = "cust_img";
	static final String TABLE_NAME20 = "trcking_time_master";
	static final String TABLE_NAME21 = "track_location";
	static final String TABLE_NAME22 = "category";
	static final String TABLE_NAME23 = "brands";
	static final String TABLE_NAME24 = "outlets";
	static final String TABLE_NAME25 = "travelling_modes";
	static final String TABLE_NAME26 = "banks";
	static final String TABLE_NAME27 = "ownership_type";
	static final String TABLE_NAME28 = "gifts";
	static final String TABLE_NAME29 = "attn_status_table";
	static final String TABLE_NAME30 = "role_table";
	static final String TABLE_NAME31 = "field_experience";
	static final String TABLE_NAME32 = "new_dealer_person";
	static final String TABLE_NAME33 = "new_dealer_details";
	static final String TABLE_NAME34 = "marital_status_table";
	static final String TABLE_NAME37 = "beat_insert_table";
	static final String TABLE_NAME47 = "startend_time";
	static final String TABLE_NAME48 = "track_internet_cancel";
	static final String TABLE_NAME49 = "retailer_increment_id";
	static  final String TABLE_NAME50="constants_flag";
	static final  String TABLE_NAME51="constants_tracking";
	public static final String TABLE_NAME52="notification";

	// DataBase Varuiables..
	static SQLiteDatabase db1;
	OpenHelper openHelper1;

	// DATABASE QUERIES..

	private static final String atten_insert_query = "insert into "
			+ TABLE_NAME1
			+ " (attn_id,work_status,remark,attn_time,attn_date,imei,lat,lng,check_mcc_mnc_lac_cellId)"
			+ " values (?,?,?,?,?,?,?,?,?)";
	/**
	 * Each SQLiteStatement field is compiled once in the constructor and reused on every call. A
	 * binding stays on the statement until it is bound again, and passing null to bindString
	 * throws IllegalArgumentException instead of storing NULL.
	 */
	private SQLiteStatement atten_insert;

	private static final String status_insert_query = "insert into "
			+ TABLE_NAME2 + " (status_code,work_status)" + " values (?,?)";
	private SQLiteStatement work_status_insert;
	/**
	 * Each dealer row carries the dealer, one location and one product side by side, so a dealer
	 * with several locations or products takes several rows.
	 */
	private static final String dealer_insert_query = "insert into "
			+ TABLE_NAME3
			+ " (d_code,d_name,l_code,l_name,p_code,p_name)"
			+ " values (?,?,?,?,?,?)";
	private SQLiteStatement dealer_insert;
	private static final String customer_insert_query = "insert into "
			+ TABLE_NAME4 + " (c_code,c_name,l_id,cust_code,loc_code,fatch_custmr_crtDate)" + " values (?,?,?,?,?,?)";
	private SQLiteStatement customer_insert;
	/**
	 * p_code is the INTEGER PRIMARY KEY of the product table. Inserting a code that already exists
	 * makes executeInsert throw a constraint exception.
	 */
	private static final String prod_insert_query = "insert into "
			+ TABLE_NAME5 + " (p_code,p_name,p_value,prod_code,prodCat,proDate)"
			+ " values (?,?,?,?,?,?)";
	private SQLiteStatement product_insert;
	/**
	 * l_code is the INTEGER PRIMARY KEY of the location table, so each location code can be stored
	 * only once.
	 */
	private static final String location_insert_query = "insert into "
			+ TABLE_NAME7 + " (l_code,l_name,dis_id,dis_code,loc_code,createdon_date)" + " values (?,?,?,?,?,?)";
	private SQLiteStatement location_insert;
	private static final String user_insert_query = "insert into "
			+ TABLE_NAME6 + " (user,pass,imei)" + " values (?,?,?)";
	private SQLiteStatement user_insert;
	private static final String daily_report_insert_query = "insert into "
			+ TABLE_NAME8
			+ " (t_mode,str_jrny,end_jrny,total_calls,ta_exp,da_exp,misc_exp,remark,total_exp,daily_report_date,time,imei) "
			+ "values (?,?,?,?,?,?,?,?,?,?,?,?)";
	private SQLiteStatement daily_report_insert;
	/**
	 * Twenty-three placeholders, filled by cust_creation in the same order. retailer_id is the
	 * table's INTEGER PRIMARY KEY and is supplied by the caller, not generated.
	 */
	private static final String cust_creation_insert_query = "insert into "
			+ TABLE_NAME9
			+ " (retailer_id,d_code,l_code,c_name,contact_name,c_mob,create_date,create_time,imei,pin,e_mail,outlettype,tin,mobid,cust_avg,lat,longi,imagename,mcc_mnc_lac_cellId,adres_str,swipe,currentac,bankid)"
			+ " values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	private SQLiteStatement customer_store_insert;
	/**
	 * Twenty placeholders. catCode is not in the list, so it stays NULL. delete_status takes its
	 * default 0, so a new line shows up in viewProduct and checkTempSaleStatus straight away.
	 */
	private static final String temp_sales_insert_query = "insert into "
			+ TABLE_NAME10
			+ " (sale_id,d_name,c_name,l_name,p_name,p_qty,p_value,create_date,order_id,tim,cust_name,prod_name,productive,basevalue,override,lat,longi,mcc_mnc_lac_cellId,imagename,scheme)"
			+ " values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	private SQLiteStatement temp_sale_statement;
	/**
	 * Fills the RefineCustomer table, which deleteAllRefineCustomer empties.
	 */
	private static final String refine_customer_insert = "insert into "
			+ TABLE_NAME11 + " (rc_code,rc_name,rl_id)"
			+ " values (?,?,?)";
	private SQLiteStatement refine_customer;
	/**
	 * Shared by user_insert_from_url and user_pass(). Both write the UserName_Return table, which
	 * getUserid and check_user_pass read.
	 */
	private static final String user_pass_query = "insert into "
			+ TABLE_NAME12 + " (user,pass,imei,user_id)"
			+ " values (?,?,?,?)";
	private SQLiteStatement user_pass;
	private static final String img_insert_query = "insert into "
			+ TABLE_NAME13 + " (c_code,c_img,l_id,time,imei,date)"
			+ " values (?,?,?,?,?,?)";
	private SQLiteStatement img_insert;
	private static final String flag_insert_query = "insert into "
			+ TABLE_NAME14 + " (f_code)"
			+ " values (?)";
	private SQLiteStatement flag_insert;
	private static final String d_code_insert_query = "insert into "
			+ TABLE_NAME15 + " (d_code)"
			+ " values (?)";
	private SQLiteStatement d_code_insert;

	/**
	 * catCode is not listed, so JC report rows keep it NULL. The rows are read through
	 * viewProduct1.
	 */
	private static final String jc_report_query = "insert into "
			+ TABLE_NAME16
			+ " (p_code,p_name,p_qty,p_value,create_date,c_name,orderid)"
			+ " values (?,?,?,?,?,?,?)";
	private SQLiteStatement jc_report_insert;

	/**
	 * The table's mobid column is not in this list and stays NULL for rows written here.
	 */
	private static final String damage_replace_query = "insert into "
			+ TABLE_NAME17 + " (d_code,l_code,c_code,reason_exc,p_code,p_qty,p_mrp,p_value,orderid,damage_value,time,date,imei,returnVal)"
			+ " values (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	private SQLiteStatement damage_replace_insert;
	
	/**
	 * The seventh value lands in the mobid column, which getBrandData filters on.
	 */
	private static final String companydetails_query = "insert into "
			+ TABLE_NAME18
			+ " (cname,gls,ti,cfl,clum,led,mobid)"
			+ " values (?,?,?,?,?,?,?)";
	private SQLiteStatement othercompanydetails_insert;
	
	private static final String cust_img_insert_query = "insert into "
			+ TABLE_NAME19 + " (mobId,c_img,l_id,time,imei,date)"
			+ " values (?,?,?,?,?,?)";
	private SQLiteStatement cust_img_insert;
	
	/**
	 * track() always binds status 0, marking a new timing entry as not yet handled.
	 */
	private static final String track_time = "insert into "
			+ TABLE_NAME20 + " (t1,status)"
			+ " values (?,?)";
	private SQLiteStatement track_time_insert;
	
	/**
	 * lat and lng go into numeric columns and are bound as doubles, which FireTracking reads back
	 * with getDouble.
	 */
	private static final String track_query = "insert into "
			+ TABLE_NAME21 + " (track_date,track_time,lat,lng,imei,mcc_mnc_lac_cellId)"
			+ " values (?,?,?,?,?,?)";
	private SQLiteStatement track_statement;
	
	private static final String brand_query = "insert into "
			+ TABLE_NAME23 + " (brand_names)"
			+ " values (?)";
	private SQLiteStatement brand_Statement;

	private static final String outlet_query = "insert into "
			+ TABLE_NAME24 + " (outlet_names)"
			+ " values (?)";
	private SQLiteStatement outlet_statement;
	
	/**
	 * id is supplied by the caller, and the travelling_modes id is a plain INTEGER PRIMARY KEY, so
	 * a repeated id fails the insert.
	 */
	private static final String travelling_query = "insert into "
			+ TABLE_NAME25 + " (id,travelling_mode_names)"
			+ " values (?,?)";
	private SQLiteStatement travelling_mode_statement;

	public static final String pop_table = "create table pop(pop_id INTEGER primary key autoincrement,gift TEXT,gift_id TEXT,quantity INTEGER,Customer Text,orderId Text,delete_status Integer DEFAULT 0 );";
	// QUERIES FOR SYNC_STATUS
	public static final String check_status_tabel = "create table check_status(status_id INTEGER primary key ,attn_status TEXT,dsr_status TEXT);";

	public static final String login_mapping = "login_mapping";

	public static final String Remarks = "Remarks";

	// QUERIES FOR Daily Sales Report
	public static final String Daily_Sales_Report_t = "Daily_Sales_Report";
	/**
	 * Created in onCreate. Its delete_status default of 0 is what check_data_record filters on.
	 */
	public static final String Daily_Sales_Report_table = "create table "
			+ Daily_Sales_Report_t
			+ "(dsr_id INTEGER primary key autoincrement," +
					"daily_totel_call INTEGER," +
					"daily_total_prod INTEGER," +

					"daily_total_pri INTEGER," + "daily_total_sec INTEGER,"
					+ "imei TEXT," + "time TEXT," + "remark TEXT,"
					+ "current_date " + "TEXT," + "latitude TEXT,"
					+ "longitude Text,mcc_mnc_lac_cellId Text, delete_status Integer DEFAULT 0);";
	public static final String dsr_id = "dsr_id";
	public static final String daily_totel_call = "daily_totel_call";
	public static final String daily_total_prod = "daily_total_prod";
	public static final String daily_total_pri = "daily_total_pri";
	public static final String daily_total_sec = "daily_total_sec";
	public static final String daily_totalvalue = "daily_totalvalue";
	public static final String imei = "imei";
	public static final String time = "time";
	public static final String remark = "remark";
	public static final String current_date = "current_date";
	public static final String longitude = "longitude";
	public static final String latitude = "latitude";
	public static final String mcc_mnc_lac_cellId = "mcc_mnc_lac_cellId";
	public static final String check_status = "check_status";
	public static final String attn_status = "attn_status";
	public static final String dsr_status = "dsr_status";
	public static final String status_id = "status_id";
	public static final String del_status = "delete_status";

	// QUERIES FOR Root Plan
	public static final String Root_plan_s = "Root_Plan";
	public static final String Root_Plan_table = "create table "
			+ Root_plan_s
			+ "(Root_plan_id Integer primary key ," + "date TEXT,"
			+ "distributor TEXT," + "beat TEXT," + "Total_call INTEGER,"
			+ "Total_cell_value INTEGER ," + "status TEXT," + "DCode TEXT,"
			+ "LCode TEXT, " + "c_date TEXT, " + "category Text "
			+ "DEFAULT 'No', delete_status Integer DEFAULT 0);";
	public static final String Root_plan_id = "Root_plan_id";
	public static final String date_s = "date";
	public static final String c_date = "c_date";
	public static final String distributor_s = "distributor";
	public static final String distributor = "distributor";
	public static final String beat_s = "beat";
	public static final String Total_call_s = "Total_call";
	public static final String Total_cell_value_s = "Total_cell_value";
	public static final String status = "status";
	public static final String dCode = "DCode";
	public static final String lCode = "LCode";

	// QUERIES FOR POP
	public static final String pop_s = "pop";
	public static final String gift_s = "gift";
	public static final String gift_id = "gift_id";
	public static final String quantity_s = "quantity";
	public static final String dealer_id_s = "Customer";
	public static final String pop_id_s = "pop_id";
	public static final String other_s = "other";

	// QUERIES FOR NEW RETAILER ENTRY

	public static final String New_Retailer = "New_Retailer";

	// QUERIES FOR CHECK OUT

	public static final String check_out = "check_out";

	// Other column
	public static final String override = "override";

	/**
	 * Static like db1, so it points at the context from the most recent constructor call.
	 * FireTracking builds its Util from it.
	 */
	private static Context context;

	// Methods..
	public DataManipulate(Context context) {
		this.context = context;
		openHelper1 = new OpenHelper(this.context);
		// getWritableDatabase creates the file and runs OpenHelper.onCreate on first use, or
		// onUpgrade after a version bump. It must come before the compileStatement calls below,
		// because compiling an insert fails if its table does not exist yet.
		db1 = openHelper1.getWritableDatabase();

		// Attenadnce Statement..
		atten_insert = db1.compileStatement(atten_insert_query);

		// Work Status Statement
		work_status_insert = db1.compileStatement(status_insert_query);

		// Dealer Statement
		dealer_insert = db1.compileStatement(dealer_insert_query);
		user_insert = db1.compileStatement(user_insert_query);

		// Customer, product and location masters
		customer_insert = db1.compileStatement(customer_insert_query);
		product_insert = db1.compileStatement(prod_insert_query);
		location_insert = db1.compileStatement(location_insert_query);

		// Daily Work Report..
		daily_report_insert = db1.compileStatement(daily_report_insert_query);

		// Customer Creattion..
		customer_store_insert = db1.compileStatement(cust_creation_insert_query);
		temp_sale_statement = db1.compileStatement(temp_sales_insert_query);

		// Customer Creattion..
		refine_customer = db1.compileStatement(refine_customer_insert);

		// user pass from url
		user_pass = db1.compileStatement(user_pass_query);

		// Insert IMage..
		img_insert = db1.compileStatement(img_insert_query);

		// Insert flag..
		flag_insert = db1.compileStatement(flag_insert_query);

		// Insert new dcoe..
		d_code_insert = db1.compileStatement(d_code_insert_query);

		// Insert JC Report..
		jc_report_insert = db1.compileStatement(jc_report_query);
		
		// Insert damage replace..
		damage_replace_insert = db1.compileStatement(damage_replace_query);
		
		// other company details..
		othercompanydetails_insert = db1.compileStatement(companydetails_query);
		
		// customer image
		cust_img_insert = db1.compileStatement(cust_img_insert_query);
		
		// tracktime
		track_time_insert = db1.compileStatement(track_time);
		
		// tracklocation
		track_statement = db1.compileStatement(track_query);
		
		// insert brands
		brand_Statement = db1.compileStatement(brand_query);
		
		// insert outlet
		outlet_statement = db1.compileStatement(outlet_query);
		
		// insert travelling modes
		travelling_mode_statement = db1.compileStatement(travelling_query);
	}
	
	/**
	 * Sends up to ten stored track points to the server one request at a time, and deletes each
	 * point the server answers with "Y". Exceptions are printed and swallowed, so callers never
	 * learn whether anything was sent.
	 */
	public void FireTracking() 
	{

		try 
		{
			// check_tracking returns only rows with delete_status 0 and has no ORDER BY, so SQLite
			// decides which stored points come first.
			Cursor cursor=check_tracking();

			if (cursor!=null) 
			{
				if (cursor.moveToFirst()){

					do{
						// only the first 10 stored points are sent
						if (cursor.getPosition() < 10) 
						{
							util= new Util(context);


							// Values are read by column name so the order of the table's columns
							// does not matter. lat and lng come back as doubles because
							// track_location stored them into numeric columns.
							String dat =cursor.getString(cursor.getColumnIndex("track_date"));
							String tim=cursor.getString(cursor.getColumnIndex("track_time"));
							double lat =cursor.getDouble(cursor.getColumnIndex("lat"));
							double lng =cursor.getDouble(cursor.getColumnIndex("lng"));
							String mcc_mnc_lac_cellId_final = cursor.getString(cursor.getColumnIndex("mcc_mnc_lac_cellId"));

							String track_url=Variables.main_url+"atten_tracking.php?imei="+ util.imei() +"&lat="+ lat +"&lng="+ lng +"&mob_date=" +dat+"&mob_time="+tim +"&mccmnclaccellid="+mcc_mnc_lac_cellId_final;
							Log.d("track_url", track_url+"");

							System.out.println(track_url);
							Json_Response1 re=new Json_Response1();

							String user_respo =null;
							// get() waits for the request's result before the loop moves on. A
							// null or any answer other than "Y" leaves the row in place.
							user_respo = re.new getResponseTask().execute(track_url).get();
							Log.d(" trackig response", user_respo+"");
							if ("Y".equals(user_respo)) {
								// Deletes by the row's own id, so only the point just confirmed is
								// removed and every other stored point stays.
								db1.delete(TABLE_NAME21, "id=?", new String[] { cursor.getString(cursor.getColumnIndex("id")) });
							}

						} 
						else 
						{
							// With 15 stored points, positions 0 to 9 are sent and the loop stops
							// on reaching position 10, the eleventh row.
							break;
						}

					}while(cursor.moveToNext());

				}

			}

			// Points past the tenth, and points whose request failed, stay for the next run.
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * The l_name argument is stored in the img table's l_id column. deleteAllImgSecondry empties
	 * this table.
	 */
	public long img_insert(String c_code, String c_img, String l_name,
			String time, String imei, String date) {

		img_insert.bindString(1, c_code);
		img_insert.bindString(2, c_img);
		img_insert.bindString(3, l_name);
		img_insert.bindString(4, time);
		img_insert.bindString(5, imei);
		img_insert.bindString(6, date);

		return img_insert.executeInsert();

	}
//Customer image insertion 
	public long cust_img_insert(String mobId, String c_img, String l_name,
			String time, String imei, String date) {

		cust_img_insert.bindString(1, mobId);
		cust_img_insert.bindString(2, c_img);
		cust_img_insert.bindString(3, l_name);
		cust_img_insert.bindString(4, time);
		cust_img_insert.bindString(5, imei);
		cust_img_insert.bindString(6, date);

		return cust_img_insert.executeInsert();

	}

	/**
	 * Adds one flag row. check_Flag reads the rows back and deleteAllFlag removes them.
	 */
	public long flag_insert(String f_code) {
		flag_insert.bindString(1, f_code);
		return flag_insert.executeInsert();

	}

	/**
	 * d_code is bound as an integer into the newDealer table's INTEGER column. check_d_code lists
	 * the rows.
	 */
	public long d_code_insert(int d_code) {
		d_code_insert.bindLong(1, d_code);
		return d_code_insert.executeInsert();

	}

	/**
	 * Renames id to _id because Android's CursorAdapter widgets require a column named _id. The
	 * same alias is used in getAllBanks, getAllOwnershipTypes and the other lookup readers.
	 */
	Cursor getAllAttnStatus() {
		Cursor cur = db1.rawQuery(
				"SELECT id as _id, attn_status from " + attn_status_table,
				new String[] {});
		return cur;

	}

	/**
	 * Latitude and longitude are bound as doubles, but the attendance table declares lat and lng
	 * as Text. SQLite's text affinity stores them as text, so 23.5 becomes '23.5'.
	 */
	public long atten_insert(String Attn_id, String work_sta, String remark,
			String attn_time, String attn_date, String imei,
			double check_in_lat, double check_in_long,
			String check_mcc_mnc_lac_cellId) {

		atten_insert.bindString(1, Attn_id);
		atten_insert.bindString(2, work_sta);
		atten_insert.bindString(3, remark);
		atten_insert.bindString(4, attn_time);
		atten_insert.bindString(5, attn_date);
		atten_insert.bindString(6, imei);
		atten_insert.bindDouble(7, check_in_lat);
		atten_insert.bindDouble(8, check_in_long);
		atten_insert.bindString(9, check_mcc_mnc_lac_cellId);

		return atten_insert.executeInsert();

	}

	/**
	 * Adds one status pair to stauts_master. check_work_status reads the pairs back and
	 * deleteAllWorkStatus clears them.
	 */
	public long work_status_insert(String status_code, String work_sta) {
		work_status_insert.bindString(1, status_code);
		work_status_insert.bindString(2, work_sta);
		return work_status_insert.executeInsert();

	}

	/**
	 * brands has an autoincrement id, so the same brand name can be stored more than once.
	 */
	public long brand_insert(String brand_names) {
		brand_Statement.bindString(1, brand_names);
		return brand_Statement.executeInsert();

	}

	/**
	 * Like brands, outlets gets its id from autoincrement. getAllOutlets and getAllOutletTypes
	 * read the names back.
	 */
	public long outlet_insert(String outlet_name) {
		outlet_statement.bindString(1, outlet_name);
		return outlet_statement.executeInsert();

	}

	/**
	 * The id is bound explicitly, so inserting a mode id that already exists fails with a
	 * constraint exception.
	 */
	public long travelling_mode_insert(int id, String travelling_modes) {
		travelling_mode_statement.bindLong(1, id);
		travelling_mode_statement.bindString(2, travelling_modes);
		return travelling_mode_statement.executeInsert();

	}

	/**
	 * l_name is stored as the row's l_id.
	 */
	public long customer_insert(String c_code, String c_name, String l_name,
			String cust_code, String loc_code, String fatch_custmr_crtDate) {

		// getAllItemFilter, getCustomer, check_customer and getRetailer all filter on the l_id
		// value bound here as the third argument.
		customer_insert.bindString(1, c_code);
		customer_insert.bindString(2, c_name);
		customer_insert.bindString(3, l_name);
		customer_insert.bindString(4, cust_code);
		customer_insert.bindString(5, loc_code);
		customer_insert.bindString(6, fatch_custmr_crtDate);

		return customer_insert.executeInsert();

	}

	/**
	 * Arguments map to rc_code, rc_name and rl_id in that order.
	 */
	public long refined_customer_insert(String rc_code, String rc_name,
			String rl_name) {

		refine_customer.bindString(1, rc_code);
		refine_customer.bindString(2, rc_name);
		refine_customer.bindString(3, rl_name);

		return refine_customer.executeInsert();

	}

	/**
	 * Clears eleven lookup tables one by one, outside a single transaction. The return value is
	 * only the row count of the last delete, on new_dealer_details.
	 */
	public int deleteAllConstants() {
		db1.delete(TABLE_NAME23, null, null);
		db1.delete(TABLE_NAME22, null, null);
		db1.delete(TABLE_NAME24, null, null);
		db1.delete(TABLE_NAME25, null, null);
		db1.delete(TABLE_NAME26, null, null);
		db1.delete(TABLE_NAME27, null, null);
		db1.delete(TABLE_NAME28, null, null);
		db1.delete(TABLE_NAME29, null, null);
		db1.delete(TABLE_NAME30, null, null);
		db1.delete(TABLE_NAME31, null, null);
		return db1.delete(TABLE_NAME33, null, null);
	}

	/**
	 * Sizes the array from getCount and fills it in cursor order, so the array length equals the
	 * number of matching rows. Example: three customers with l_id "4" give a three-element array.
	 * No match gives a zero-length array, never null.
	 */
	public String[] getAllItemFilter(String lid) {
		Cursor cursor = db1.query(TABLE_NAME4, new String[] { CUST_NAME_COL },
				"l_id=?", new String[] { lid }, null, null, null);
		String[] ss;
		if (cursor.getCount() > 0) {
			ss = new String[cursor.getCount()];
			int i = 0;
			while (cursor.moveToNext()) {
				ss[i] = cursor.getString(cursor.getColumnIndex(CUST_NAME_COL));
				i++;
			}
			return ss;
		}
		ss = new String[0];
		return ss;
	}

	/**
	 * Reads l_name from the attendance store table, one entry per row, duplicates included.
	 */
	public String[] getAllCityNames() {
		Cursor cursor = db1.query(TABLE_NAME1, new String[] { location_name },
				null, null, null, null, null);
		String[] ss;
		if (cursor.getCount() > 0) {
			ss = new String[cursor.getCount()];
			int i = 0;
			while (cursor.moveToNext()) {
				ss[i] = cursor.getString(cursor.getColumnIndex(location_name));
				i++;
			}
			return ss;
		}
		ss = new String[0];
		return ss;
	}

	/**
	 * Same as getAllItemFilter but without the l_id filter, so it covers every stored customer in
	 * every location.
	 */
	public String[] getAllItemRetailer() {
		Cursor cursor = db1.query(TABLE_NAME4, new String[] { CUST_NAME_COL },
				null, null, null, null, null);
		String[] ss;
		if (cursor.getCount() > 0) {
			ss = new String[cursor.getCount()];
			int i = 0;
			while (cursor.moveToNext()) {
				ss[i] = cursor.getString(cursor.getColumnIndex(CUST_NAME_COL));
				i++;
			}
			return ss;
		}
		ss = new String[0];
		return ss;
	}

	/**
	 * Returns outlet names in cursor order. An empty table gives a zero-length array.
	 */
	public String[] getAllOutlets() {
		Cursor cursor = db1.query(TABLE_NAME24, new String[] { Outlets },
				null, null, null, null, null);
		String[] ss;
		if (cursor.getCount() > 0) {
			ss = new String[cursor.getCount()];
			int i = 0;
			while (cursor.moveToNext()) {
				ss[i] = cursor.getString(cursor.getColumnIndex(Outlets));
				i++;
			}
			return ss;
		}
		ss = new String[0];
		return ss;
	}

	/**
	 * Reads the gift column of the gifts table. check_gift_code turns a chosen name back into its
	 * id.
	 */
	public String[] getAllGift() {
		Cursor cursor = db1.query(TABLE_NAME28, new String[] { gift_s },
				null, null, null, null, null);
		String[] ss;
		if (cursor.getCount() > 0) {
			ss = new String[cursor.getCount()];
			int i = 0;
			while (cursor.moveToNext()) {
				ss[i] = cursor.getString(cursor.getColumnIndex(gift_s));
				i++;
			}
			return ss;
		}
		ss = new String[0];
		return ss;
	}

	Cursor getAllBanks() {
		Cursor cur = db1.rawQuery(
				"SELECT id as _id, bank_name from " + TABLE_NAME26,
				new String[] {});
		return cur;

	}

	// map of customer name to customer code for a location
	public Map<String, String> getCustomer(String lid) {
		Map<String, String> map = new HashMap<String, String>();
		Cursor cursor = db1.query(TABLE_NAME4, new String[] { CUST_NAME_COL,
				CUST_NAME_CODE }, "l_id=?", new String[] { lid }, null, null, null);
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				String name = cursor.getString(cursor.getColumnIndex(CUST_NAME_COL));
				String code = cursor.getString(cursor.getColumnIndex(CUST_NAME_CODE));
				// HashMap.put overwrites earlier entries, so if two customers share a name, the
				// code of the later row wins. Iteration order of the map is not the cursor order.
				map.put(name, code);
			}
			return map;
		}
		// With no matching rows the method still returns an empty map, never null.
		map = new HashMap<String, String>();
		return map;
	}

	Cursor getAllOwnershipTypes() {
		Cursor cur = db1.rawQuery(
				"SELECT id as _id, ownership_type from " + TABLE_NAME27,
				new String[] {});
		return cur;

	}

	Cursor getAllOutletTypes() {
		Cursor cs = db1.rawQuery(
				"SELECT id as _id, outlet_names from " + TABLE_NAME24,
				new String[] {});
		return cs;

	}

	/**
	 * Reads the first row's user_id, which is declared Text. getInt converts a value like "42" to
	 * 42. The table must hold at least one row; with none, reading the column throws.
	 */
	public int getUserid() {
		String quString = "select  user_id from " + TABLE_NAME12;
		Cursor cursor = db1.rawQuery(quString, null);
		cursor.moveToFirst();
		int index = cursor.getColumnIndex("user_id");
		int id = cursor.getInt(index);
		return id;

	}

	/**
	 * Adds one flattened dealer row. check_dealer and getAllDealers read these rows.
	 */
	public long dealer_insert(String d_code, String d_name, String l_code,
			String l_name, String p_code, String p_name) {

		dealer_insert.bindString(1, d_code);
		dealer_insert.bindString(2, d_name);
		dealer_insert.bindString(3, l_code);
		dealer_insert.bindString(4, l_name);
		dealer_insert.bindString(5, p_code);
		dealer_insert.bindString(6, p_name);

		return dealer_insert.executeInsert();

	}

	public long prod_insert(String p_code, String p_name, String p_value,
			String prod_code, String prodCat, String proDate) {

		// The code arrives as a String and goes into the INTEGER PRIMARY KEY column. SQLite stores
		// "12" as the integer 12, but rejects text that is not a whole number with a datatype
		// mismatch.
		product_insert.bindString(1, p_code);
		product_insert.bindString(2, p_name);
		product_insert.bindString(3, p_value);
		product_insert.bindString(4, prod_code);
		product_insert.bindString(5, prodCat);
		product_insert.bindString(6, proDate);

		return product_insert.executeInsert();

	}

	/**
	 * Lists every product name, duplicates and all, in cursor order.
	 */
	public String[] getAllProd() {
		Cursor cursor = db1.query(TABLE_NAME5, new String[] { PROD_NAME_COL },
				null, null, null, null, null);
		String[] ss;
		if (cursor.getCount() > 0) {
			ss = new String[cursor.getCount()];
			int i = 0;
			while (cursor.moveToNext()) {
				ss[i] = cursor.getString(cursor.getColumnIndex(PROD_NAME_COL));
				i++;
			}
			return ss;
		}
		ss = new String[0];
		return ss;
	}

	public Cursor delete_entries(String table, String id, String wherecolumn) {
		// Example: id "3, 5,7" splits into ["3"," 5","7"] and is trimmed to ["3","5","7"]. The
		// loop builds "?,?,?", giving "delete from T where col in (?,?,?)" with the ids bound to
		// the placeholders. The table and column names are concatenated into the SQL as passed.
		String[] ids = id.split(",");
		StringBuilder placeholders = new StringBuilder();
		for (int i = 0; i < ids.length; i++) {
			ids[i] = ids[i].trim();
			if (i > 0) {
				placeholders.append(",");
			}
			placeholders.append("?");
		}
		String quString = "delete from " + table + " where " + wherecolumn
				+ " in (" + placeholders + ")";
		Cursor cursor = db1.rawQuery(quString, ids);
		// A raw delete runs only when its cursor is stepped.
		cursor.moveToFirst();

		return cursor;
	}

	/**
	 * Runs the same query as getAllProd: every product name, with no category filter.
	 */
	public String[] getAllProdwithCat() {
		Cursor cursor = db1.query(TABLE_NAME5, new String[] { PROD_NAME_COL },
				null, null, null, null, null);
		String[] ss;
		if (cursor.getCount() > 0) {
			ss = new String[cursor.getCount()];
			int i = 0;
			while (cursor.moveToNext()) {
				ss[i] = cursor.getString(cursor.getColumnIndex(PROD_NAME_COL));
				i++;
			}
			return ss;
		}
		ss = new String[0];
		return ss;
	}

	/**
	 * Arguments bind to user, pass, imei and user_id in that order on the shared user_pass
	 * statement.
	 */
	public long user_insert_from_url(String user, String pass, String imei,
			String userid) {

		user_pass.bindString(1, user);
		user_pass.bindString(2, pass);
		user_pass.bindString(3, imei);
		user_pass.bindString(4, userid);

		return user_pass.executeInsert();

	}

	/**
	 * Writes to userNamePass_Store_from_url (TABLE_NAME6), the table that checkUserPassStatus and
	 * check_user_from_url read.
	 */
	public long userPass(String user, String pass, String imei) {

		user_insert.bindString(1, user);
		user_insert.bindString(2, pass);
		user_insert.bindString(3, imei);

		return user_insert.executeInsert();

	}

	/**
	 * Aliases id to _id for adapter use, like the other lookup readers.
	 */
	Cursor getAllTravellingModes() {
		Cursor cs = db1.rawQuery(
				"SELECT id as _id, travelling_mode_names from " + TABLE_NAME25,
				new String[] {});
		return cs;

	}

	/**
	 * Uses the same compiled statement and target table as user_insert_from_url.
	 */
	public long user_pass(String user, String pass, String imei) {

		user_pass.bindString(1, user);
		user_pass.bindString(2, pass);
		user_pass.bindString(3, imei);

		return user_pass.executeInsert();

	}

	public long location_insert(int l_code, String l_name, String dis_id,
			String dis_code, String loc_code, String createdon_date) {

		// l_code is bound as a long into the location table's INTEGER PRIMARY KEY, so a repeated
		// code throws on insert.
		location_insert.bindLong(1, l_code);
		location_insert.bindString(2, l_name);
		location_insert.bindString(3, dis_id);
		location_insert.bindString(4, dis_code);
		location_insert.bindString(5, loc_code);
		location_insert.bindString(6, createdon_date);

		return location_insert.executeInsert();

	}

	/**
	 * Every field, expenses included, is stored as text. Any arithmetic on them is left to whoever
	 * reads the rows.
	 */
	public long daily_report(String t_mode, String str_jrny, String end_jrny,
			String tot_calls, String ta_exp, String da_exp, String misc_exp,
			String remark, String tot_exp, String cr_date, String tim,
			String imei) {

		daily_report_insert.bindString(1, t_mode);
		daily_report_insert.bindString(2, str_jrny);
		daily_report_insert.bindString(3, end_jrny);
		daily_report_insert.bindString(4, tot_calls);
		daily_report_insert.bindString(5, ta_exp);
		daily_report_insert.bindString(6, da_exp);
		daily_report_insert.bindString(7, misc_exp);
		daily_report_insert.bindString(8, remark);
		daily_report_insert.bindString(9, tot_exp);
		daily_report_insert.bindString(10, cr_date);
		daily_report_insert.bindString(11, tim);
		daily_report_insert.bindString(12, imei);

		return daily_report_insert.executeInsert();

	}

	/**
	 * Binding order follows the 23 columns of cust_creation_insert_query. retalerid and mobid are
	 * bound as integers and the rest as text. A retalerid that is already stored makes the insert
	 * throw.
	 */
	public long cust_creation(int retalerid, String d_code, String l_code,
			String c_name, String contact_name, String c_mob,
			String create_date, String create_time, String imei,
			String pin_str, String e_mail_str, String outlettype, String tin,
			int mobid, String cust_avg, String lat, String longi,
			String imagename, String mcc_mnc_lac_cellId, String adres_str,
			String swipefacility, String currntac, String bankid) {

		customer_store_insert.bindLong(1, retalerid);
		customer_store_insert.bindString(2, d_code);
		customer_store_insert.bindString(3, l_code);
		customer_store_insert.bindString(4, c_name);
		customer_store_insert.bindString(5, contact_name);
		customer_store_insert.bindString(6, c_mob);
		customer_store_insert.bindString(7, create_date);
		customer_store_insert.bindString(8, create_time);
		customer_store_insert.bindString(9, imei);
		customer_store_insert.bindString(10, pin_str);
		customer_store_insert.bindString(11, e_mail_str);
		customer_store_insert.bindString(12, outlettype);
		customer_store_insert.bindString(13, tin);
		customer_store_insert.bindLong(14, mobid);
		customer_store_insert.bindString(15, cust_avg);
		customer_store_insert.bindString(16, lat);
		customer_store_insert.bindString(17, longi);
		customer_store_insert.bindString(18, imagename);
		customer_store_insert.bindString(19, mcc_mnc_lac_cellId);
		customer_store_insert.bindString(20, adres_str);
		customer_store_insert.bindString(21, swipefacility);
		customer_store_insert.bindString(22, currntac);
		customer_store_insert.bindString(23, bankid);

		return customer_store_insert.executeInsert();

	}

	/**
	 * SQLiteOpenHelper calls onCreate once when the file has no schema, and onUpgrade when the
	 * stored version is lower than DATABASE_VERSION. Each of those callbacks runs inside a
	 * transaction.
	 */
	private static class OpenHelper extends SQLiteOpenHelper {

		OpenHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Every table and view is created with plain CREATE statements, so a failing statement
			// aborts onCreate as a whole.
			String createQuery = "CREATE TABLE "
					+ TABLE_NAME1
					+ " (id INTEGER PRIMARY KEY AUTOINCREMENT, attn_id Text,work_status Text,l_name Text,working_with Text,remark Text,attn_time Text,attn_date Text,imei Text,lat Text,lng Text,check_mcc_mnc_lac_cellId Text,delete_status Integer default 0)";
			db.execSQL(createQuery);
			
			String table2 = "CREATE TABLE "
					+ TABLE_NAME2
					+ " (id INTEGER PRIMARY KEY AUTOINCREMENT, status_code Text,work_status Text)";
			db.execSQL(table2);
			String table3 = "CREATE TABLE "
					+ TABLE_NAME3
					+ " (id INTEGER PRIMARY KEY AUTOINCREMENT, d_code Text,d_name Text,l_code Text,l_name Text,p_code Text,p_name Text)";
			db.execSQL(table3);
			String table4 = "CREATE TABLE "
					+ TABLE_NAME4
					+ " (id INTEGER PRIMARY KEY AUTOINCREMENT, c_code Text ,c_name Text,l_id Text,cust_code Text,loc_code Text,fatch_custmr_crtDate Text)";
			db.execSQL(table4);
			// p_code is an INTEGER PRIMARY KEY without autoincrement, so product codes come from
			// the caller.
			String table5 = "CREATE TABLE "
					+ TABLE_NAME5
					+ " (p_code INTEGER PRIMARY KEY ,p_name Text,p_value Text,unit Text,prod_code Text,prodCat Text,proDate Text)";
			db.execSQL(table5);
			String table6 = "CREATE TABLE "
					+ TABLE_NAME6
					+ " (id INTEGER PRIMARY KEY AUTOINCREMENT, user Text,pass Text,imei Text)";
			db.execSQL(table6);
			String table7 = "CREATE TABLE "
					+ TABLE_NAME7
					+ " (l_code INTEGER PRIMARY KEY ,l_name Text,dis_id Text,dis_code Text,loc_code Text,createdon_date Text)";
			db.execSQL(table7);
			String table8 = "CREATE TABLE "
					+ TABLE_NAME8
					+ " (id INTEGER PRIMARY KEY AUTOINCREMENT, t_mode Text,str_jrny Text,end_jrny Text,total_calls Text,ta_exp Text,da_exp Text,misc_exp Text,remark Text,total_exp Text,daily_report_date Text,time Text,imei Text,delete_status Integer default 0)";
			db.execSQL(table8);
			// retailer_id is the primary key and mobid is a separate integer column. getMaxmobid
			// returns the largest mobid.
			String table9 = "CREATE TABLE "
					+ TABLE_NAME9
					+ " (retailer_id INTEGER PRIMARY KEY, d_code Text,l_code Text,c_name Text,contact_name Text,c_mob Text,create_date Text,create_time Text,imei Text,pin Text,e_mail Text,outlettype text,tin Text,mobid Integer, cust_avg Text,lat text,longi text,imagename text,mcc_mnc_lac_cellId Text,adres_str Text,swipe Text,currentac Text,bankid Text,delete_status Integer default 0)";
			db.execSQL(table9);
			// The column order differs from temp_sales_insert_query, which is harmless because the
			// insert names its columns explicitly.
			String table10 = "CREATE TABLE "
					+ TABLE_NAME10
					+ "(id INTEGER PRIMARY KEY AUTOINCREMENT, sale_id Text,d_name Text,l_name Text,c_name Text,p_name Text,p_qty Text,p_value Text,create_date Text,order_id Text,tim Text,cust_name Text,prod_name Text,catCode Text,productive Text,basevalue Text,override Text,lat Text,longi Text,mcc_mnc_lac_cellId Text,imagename Text,scheme  Text,delete_status Integer default 0)";
			db.execSQL(table10);

			String table11 = "CREATE TABLE "
					+ TABLE_NAME11
					+ "(id INTEGER PRIMARY KEY AUTOINCREMENT, rc_code Text,rc_name Text,rl_id Text)";
			db.execSQL(table11);
			String table12 = "CREATE TABLE "
					+ TABLE_NAME12
					+ "(id INTEGER PRIMARY KEY AUTOINCREMENT, user Text,pass Text,imei Text,user_id Text)";
			db.execSQL(table12);
			String table13 = "CREATE TABLE "
					+ TABLE_NAME13
					+ "(id INTEGER PRIMARY KEY AUTOINCREMENT, c_code Text,c_img Text,l_id Text,time Text,imei Text,date Text)";
			db.execSQL(table13);
			String table14 = "CREATE TABLE "
					+ TABLE_NAME14
					+ "(id INTEGER PRIMARY KEY AUTOINCREMENT, f_code Text)";
			db.execSQL(table14);
			String table15 = "CREATE TABLE "
					+ TABLE_NAME15
					+ "(id INTEGER PRIMARY KEY AUTOINCREMENT, d_code INTEGER)";
			db.execSQL(table15);
			String table16 = "CREATE TABLE "
					+ TABLE_NAME16
					+ "(id INTEGER PRIMARY KEY AUTOINCREMENT, p_code Text, p_name Text, catCode Text, p_qty Text, p_value Text, create_date Text, c_name Text, orderid Text)";
			db.execSQL(table16);
			String table17 = "CREATE TABLE "
					+ TABLE_NAME17
					+ "(id INTEGER PRIMARY KEY AUTOINCREMENT, d_code Text, l_code Text, c_code Text, reason_exc Text, p_code Text, p_qty Text, p_mrp Text, p_value Text, orderid Text, damage_value Text, time Text, date Text, imei Text, returnVal Text,mobid INTEGER)";
			db.execSQL(table17);
			
				// SQLite enforces a REFERENCES clause only when foreign-key checking is switched
				// on for the connection, and nothing in this class switches it on.
				String table18 = "CREATE TABLE "
						+ TABLE_NAME18
						+ "(id INTEGER PRIMARY KEY AUTOINCREMENT, cname Text, gls Text,ti text,cfl Text,clum Text,led Text,mobid Integer REFERENCES customer_store_table(mobid),delete_status Integer default 0 )";
			db.execSQL(table18);
			
			// cust_image
			String table19 = "CREATE TABLE "
					+ TABLE_NAME19
					+ "(id INTEGER PRIMARY KEY AUTOINCREMENT, mobId Text,c_img Text,l_id Text,time Text,imei Text,date Text)";
			db.execSQL(table19);

			
			// status holds 0 for pending timing entries and 1 for handled ones. track, getIdMini,
			// UpdateStatus and SelectId move entries along this queue.
			String table20 = "CREATE TABLE " + TABLE_NAME20
					+ " (id INTEGER PRIMARY KEY AUTOINCREMENT, t1 Text,status Integer)";

			db.execSQL(table20);
			
			
			// delete_status defaults to 0, so every point written by track_location is picked up
			// by check_tracking and FireTracking.
			String table21 = "CREATE TABLE " + TABLE_NAME21
					+ " (id INTEGER PRIMARY KEY AUTOINCREMENT, track_date Text,track_time Text,lat numeric,lng numeric,imei Text,mcc_mnc_lac_cellId Text,delete_status Integer default 0)";

			db.execSQL(table21);
			
			String table22 = "CREATE TABLE " + TABLE_NAME22
					+ " (id INTEGER PRIMARY KEY , catname Text)";

			db.execSQL(table22);
			String table23 = "CREATE TABLE " + TABLE_NAME23
					+ " (id INTEGER PRIMARY KEY AUTOINCREMENT ,"+
					" brand_names Text)";
			db.execSQL(table23);

			String table24 = "CREATE TABLE " + TABLE_NAME24
					+ " (id INTEGER PRIMARY KEY AUTOINCREMENT,"+
					" outlet_names Text)";
			db.execSQL(table24);

			// These lookup tables take their ids from the caller instead of autoincrement, so the
			// ids stay as supplied.
			String table25 = "CREATE TABLE " + TABLE_NAME25
					+ " (id INTEGER PRIMARY KEY ,"+
					" travelling_mode_names Text)";
			db.execSQL(table25);

			String table26 = "CREATE TABLE " + TABLE_NAME26
					+ " (id INTEGER PRIMARY KEY ,"+
					" bank_name Text)";
			db.execSQL(table26);

			String table27 = "CREATE TABLE " + TABLE_NAME27
					+ " (id INTEGER PRIMARY KEY ,"+
					" ownership_type Text)";
			db.execSQL(table27);

			String table28 = "CREATE TABLE " + TABLE_NAME28
					+ " (id INTEGER PRIMARY KEY ,"+
					" gift Text)";
			db.execSQL(table28);

			String table29 = "CREATE TABLE " + TABLE_NAME29
					+ " (id INTEGER PRIMARY KEY," +
					"attn_status Text)";
			db.execSQL(table29);

			String table30 = "CREATE TABLE " + TABLE_NAME30
					+ " (id INTEGER PRIMARY KEY," +
					" role Text)";
			db.execSQL(table30);

			String table31 = "CREATE TABLE " + TABLE_NAME31
					+ " (id INTEGER PRIMARY KEY," +
					" filed_experience Text)";
			db.execSQL(table31);

			String table32 = "CREATE TABLE " + TABLE_NAME32
					+ " (id INTEGER PRIMARY KEY AUTOINCREMENT," +
					" name Text,rolecode Text,contact_no Text,address Text,pin Text,email Text,dob Text,doma Text,field_experiencecode Text,bank_code Text,bank_account_no Text,Pan_no Text)";
			db.execSQL(table32);

			String table33 = "CREATE TABLE " + TABLE_NAME33
					+ " (id INTEGER PRIMARY KEY," +
					"mobid Integer,headplumbername Text,headplumbernumber Integer,plumbername Text,plumbernumber Integer,personname Text,relation Text,personcontact Text,date Text,time Text)";
			db.execSQL(table33);

			String table34 = "CREATE TABLE " + TABLE_NAME34
					+ " (id INTEGER PRIMARY KEY ," +
					" marital_status Text)";
			db.execSQL(table34);
			
			String table37 = "CREATE TABLE "
					+ TABLE_NAME37
					+ " (b_code INTEGER PRIMARY KEY ,b_name Text,dis_id Text)";
			db.execSQL(table37);

			// checkStarttime reads the row with id 1 and checkEndtime the row with id 2.
			// deleteAllTrackingTime resets the counter so that new rows start again at id 1.
			db.execSQL("CREATE TABLE startend_time(id INTEGER PRIMARY KEY AUTOINCREMENT, t1 Text)");
			db.execSQL("CREATE TABLE track_internet_cancel(id INTEGER PRIMARY KEY AUTOINCREMENT, date Text,time Text,delete_status Integer default 0)");
			// Has no key at all. getMaxmRetailerid reads max(retailer_id), which is 0 when the
			// table is empty.
			db.execSQL("CREATE TABLE retailer_increment_id(retailer_id Integer)");
			// Holds feature switches stored as text. getAllbtnStatus, getMTPConstants and
			// getDebugStatus each read a subset of these columns.
			db.execSQL("CREATE TABLE constants_flag(id INTEGER PRIMARY KEY  ,callwisereporting Text ,salessummry Text ,debug_on Text ,trackatsale Text ,mtpapproverequire Text ,mtpextended Text,buffurdays Text )");
			// time defaults to 0. SelectConstantsTrack returns the value from the last row.
			db.execSQL("CREATE TABLE constants_tracking(id INTEGER PRIMARY KEY  ,time Text default 0)");


			
			// Location table
			db.execSQL("CREATE TABLE location (id INTEGER PRIMARY KEY AUTOINCREMENT, imei Text,current_date Text,current_time Text,value Text,v_code Text)");
			
			//notification
			db.execSQL("CREATE TABLE notification(id INTEGER PRIMARY KEY  ,date Text,msg text, delete_status Integer default 0)");
			
			//geo_fancing_table
			db.execSQL("CREATE TABLE geo_fancing_table(id INTEGER PRIMARY KEY AUTOINCREMENT ,dealer_and_retailer_id Text,latitude text,longitude text,role text)");
			
			// Check Status
			db.execSQL(check_status_tabel);

			// Daily Sales Report, read by check_data_record
			db.execSQL(Daily_Sales_Report_table);

			// QUERIES FOR VIEW
			db.execSQL("CREATE VIEW "
					+ viewProduct
					+ " AS SELECT "
					+ TABLE_NAME10
					+ "."
					+ saleId
					+ " AS _id, "
					+ TABLE_NAME10 + "." + productName + ", " + TABLE_NAME10
					+ "." + productQuantity + ", " + TABLE_NAME10 + "."
					+ productValue + ", " + TABLE_NAME10 + "." + product_date
					+ ", " + TABLE_NAME10 + "." + productCode + ", "
					+ "" + TABLE_NAME10 + "." + product_cust + " FROM "
					+ TABLE_NAME10 +" where delete_status=0");
			
			// Exposes the JC report rows with id renamed to _id, and applies no delete_status
			// filter. select_JC_Report1 and today_cust_jc_report query this view.
			db.execSQL("CREATE VIEW "
					+ viewProduct1
					+ " AS SELECT "
					+ TABLE_NAME16
					+ "."
					+ id
					+ " AS _id, "
					+ TABLE_NAME16 + "." + PROD_NAME_COL + ", " + TABLE_NAME16
					+ "." + PROD_QTY + ", " + TABLE_NAME16 + "."
					+ PROD_VAL + ", " + TABLE_NAME16 + "." + product_date1
					+ ", " + TABLE_NAME16 + "." + PROD_NAME_Id + ", "
					+ "" + TABLE_NAME16 + "." + CUST_NAME_COL + " FROM "
					+ TABLE_NAME16);

			// for distinct product

			db.execSQL("CREATE VIEW "
					+ viewSku
					+ " AS SELECT "
					+ TABLE_NAME10
					+ "."
					+ saleId
					+ " AS _id, "
					+ TABLE_NAME10 + "." + productName + ", " + TABLE_NAME10
					+ "." + dealercode + ", " + TABLE_NAME10 + "."
					+ productQuantity + ", " + TABLE_NAME10 + "."
					+ productValue + ", " + TABLE_NAME10 + "." + product_date
					+ " FROM " + TABLE_NAME10);

			// check_outdetail reads rows with delete_status 0. deleteCheckOutDetails removes all
			// of them.
			String check_out_details = "CREATE TABLE "
					+ check_out
					+ "(id INTEGER PRIMARY KEY AUTOINCREMENT  ,imei Text, date Text, time Text, lat Text, lng Text, mcc_mnc_lac_cellId Text, address Text, delete_status Integer default 0)";
			db.execSQL(check_out_details);

			// check_Remarks reads pending rows. deleteRemarks and deleteRemarkDetails both clear
			// the whole table.
			String Remarks_details = "CREATE TABLE "
					+ Remarks
					+ "(id INTEGER PRIMARY KEY AUTOINCREMENT  ,imei Text, date Text, time Text, lat Text, lng Text, mcc_mnc_lac_cellId Text, beat_id Text, retailer_id Text, remarks Text,address Text, delete_status Integer default 0)";
			db.execSQL(Remarks_details);

			String New_Retailer_details = "CREATE TABLE "
					+ New_Retailer
					+ "(id INTEGER PRIMARY KEY AUTOINCREMENT  ,imei Text, date Text, time Text, lat Text, lng Text, mcc_mnc_lac_cellId Text, retailer_name Text, retailer_number Text, retailer_id Text,address Text,beat_id Text, delete_status Integer default 0)";

			// check_New_Retailers reads pending rows and deleteNewRetailersDetails clears them.
			db.execSQL(New_Retailer_details);

			// getRetailerMapping looks up retailers by the b_id column.
			String table43 = "CREATE TABLE "
					+ login_mapping
					+ "(id INTEGER PRIMARY KEY AUTOINCREMENT, retailer_id Text, retailer_name Text, b_id Text, delete_status Integer default 0)";

			db.execSQL(table43);
			
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Drops the listed tables and then calls onCreate to rebuild the schema, so every row
			// in the dropped tables is lost.
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME1);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME2);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME3);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME4);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME5);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME6);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME7);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME8);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME9);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME10);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME11);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME12);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME13);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME14);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME15);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME16);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME17);
			// DROP TABLE Notification..
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME52);
			db.execSQL("DROP TABLE IF EXISTS " + check_out);
			db.execSQL("DROP TABLE IF EXISTS " + Remarks);
			db.execSQL("DROP TABLE IF EXISTS " + New_Retailer);
			db.execSQL("DROP TABLE IF EXISTS " + login_mapping);
			onCreate(db);

		}

	}

	// *************************************************************
	// **************TODAY**********************
	// ************************************************************

	public long temp_sale(String sale_id, String d_name, String c_name,
			String l_name, String p_name, String p_qty, String p_value,
			String create_date, String order, String tim, String cust_name,
			String prod_name, String productive, String basevalue,
			String override, String lat, String longi,
			String mcc_mnc_lac_cellId, String imagename, String scheme) {

		// productive is stored as text. TotalReport and getCount count rows where it equals
		// 'true', and today_prod_nonprod counts rows where it equals 'false'.
		temp_sale_statement.bindString(1, sale_id);
		temp_sale_statement.bindString(2, d_name);
		temp_sale_statement.bindString(3, c_name);
		temp_sale_statement.bindString(4, l_name);
		temp_sale_statement.bindString(5, p_name);
		temp_sale_statement.bindString(6, p_qty);
		temp_sale_statement.bindString(7, p_value);
		temp_sale_statement.bindString(8, create_date);
		temp_sale_statement.bindString(9, order);
		temp_sale_statement.bindString(10, tim);
		temp_sale_statement.bindString(11, cust_name);
		temp_sale_statement.bindString(12, prod_name);
		temp_sale_statement.bindString(13, productive);
		temp_sale_statement.bindString(14, basevalue);
		temp_sale_statement.bindString(15, override);
		temp_sale_statement.bindString(16, lat);
		temp_sale_statement.bindString(17, longi);
		temp_sale_statement.bindString(18, mcc_mnc_lac_cellId);
		temp_sale_statement.bindString(19, imagename);
		temp_sale_statement.bindString(20, scheme);

		return temp_sale_statement.executeInsert();
	}

	
	// Save Damage Product Details
	public long damage_replace(String d_code, String l_code, String c_code,
			String reason_exc, String p_code, String p_qty, String p_mrp,
			String p_value, String orderid, String damage_value, String time,
			String date, String imei, String returnVal) {

		// deleteAllReplace later removes rows by matching both the time and the date bound here.
		damage_replace_insert.bindString(1, d_code);
		damage_replace_insert.bindString(2, l_code);
		damage_replace_insert.bindString(3, c_code);
		damage_replace_insert.bindString(4, reason_exc);
		damage_replace_insert.bindString(5, p_code);
		damage_replace_insert.bindString(6, p_qty);
		damage_replace_insert.bindString(7, p_mrp);
		damage_replace_insert.bindString(8, p_value);
		damage_replace_insert.bindString(9, orderid);
		damage_replace_insert.bindString(10, damage_value);
		damage_replace_insert.bindString(11, time);
		damage_replace_insert.bindString(12, date);
		damage_replace_insert.bindString(13, imei);
		damage_replace_insert.bindString(14, returnVal);
		
		return damage_replace_insert.executeInsert();
	}
	/**
	 * Reads ids and names from the category table. deleteAllCat empties it.
	 */
	public Cursor getAllCat() {
		String qry = "select id ,catname from category";
		return db1.rawQuery(qry, null);
	}
	// save JC Report details
	public long jc_Report(String p_code, String p_name, String p_qty,
			String p_value, String create_date, String c_name, String orderid) {

		// create_date and c_name are the columns that select_JC_Report1 and today_cust_jc_report
		// filter on through viewProduct1.
		jc_report_insert.bindString(1, p_code);
		jc_report_insert.bindString(2, p_name);
		jc_report_insert.bindString(3, p_qty);
		jc_report_insert.bindString(4, p_value);
		jc_report_insert.bindString(5, create_date);
		jc_report_insert.bindString(6, c_name);
		jc_report_insert.bindString(7, orderid);

		return jc_report_insert.executeInsert();

	}
	

	public Cursor check_gift_code(String gift_name) {
		// Matches the gift name exactly and case-sensitively under SQLite's default binary
		// collation.
		String quString = "select id from gifts where gift=?";
		Cursor cursor = db1.rawQuery(quString, new String[] { String.valueOf(gift_name) });

		return cursor;
	}

	public Cursor getDamageData() {
		String quString = "select * from " + TABLE_NAME17;
		Cursor cursor = db1.rawQuery(quString, null);

		return cursor;
	}
	public Cursor check_Img() {
		String quString = "select * from " + TABLE_NAME13 + "";
		Cursor cursor = db1.rawQuery(quString, null);

		return cursor;
	}
	
	public Cursor check_CustImg() {
		String quString = "select * from " + TABLE_NAME19 + "";
		Cursor cursor = db1.rawQuery(quString, null);

		return cursor;
	}
	
	public Cursor check_d_code() {
		String quString = "select * from " + TABLE_NAME15 + "";
		Cursor cursor = db1.rawQuery(quString, null);

		return cursor;
	}

	// Check Flag..
	public Cursor check_Flag() {

		String quString = "select * from " + TABLE_NAME14 + "";
		Cursor cursor = db1.rawQuery(quString, null);

		return cursor;
	}

	public Cursor check_attendance() {

		// Returns only attendance rows whose delete_status is still 0.
		String quString = "select * from " + TABLE_NAME1 + " where delete_status=0";
		Cursor cursor = db1.rawQuery(quString, null);

		return cursor;
	}

	public Cursor check_data_record() {

		String quString = "select * from "
				+ Daily_Sales_Report_t + " where delete_status=0";
		Cursor cursor = db1.rawQuery(quString, null);

		return cursor;
	}

	public Cursor check_work_status() {

		String quString = "select status_code,work_status from " + TABLE_NAME2
				+ "";
		Cursor cursor = db1.rawQuery(quString, null);

		return cursor;
	}

	public Cursor check_dealer() {

		String quString = "select d_code,d_name,l_code,l_name,p_code,p_name from "
				+ TABLE_NAME3 + "";
		Cursor cursor = db1.rawQuery(quString, null);

		return cursor;
	}

	public Cursor check_customer(String lo_id) {

		// Cursor columns are c_code, c_name and l_id for customers whose l_id equals lo_id.
		String quString = "select c_code,c_name,l_id  from " + TABLE_NAME4
				+ " where l_id=?";
		Cursor cursor = db1.rawQuery(quString, new String[] { String.valueOf(lo_id) });

		return cursor;
	}

	public Cursor check_location_name(String l_code) {

		// l_code has integer affinity, so a bound text value like "5" still matches the stored
		// integer 5. The code comes back renamed to _id.
		String quString = "select l_name ,l_code as _id  from "
				+ TABLE_NAME7 + " where l_code=?";
		Cursor cursor = db1.rawQuery(quString, new String[] { String.valueOf(l_code) });

		return cursor;
	}

	public Cursor check_customer_code(String cust_name) {

		String quString = "select c_code from " + TABLE_NAME4
				+ " where c_name=?";
		Cursor cursor = db1.rawQuery(quString, new String[] { String.valueOf(cust_name) });

		return cursor;
	}
	
	public Cursor check_product_code(String product_name) {
		  
		  // Returns code and price for products whose name matches exactly. Several rows come back
		  // if names repeat.
		  String quString = "select p_code,p_value from " + TABLE_NAME5 + " where p_name=?"; Cursor cursor = db1.rawQuery(quString,
		  new String[] { String.valueOf(product_name) });
		  
		  return cursor; }
	  
	  public Cursor check_product_weight(String p_code) {
	  
		  String quString = "select p_weight from " + TABLE_NAME5 +
		  " where p_code=?"; Cursor cursor = db1.rawQuery(quString,
		  new String[] { String.valueOf(p_code) });
		  
		  return cursor; }
	 

	public Cursor getCustomerData() {

		String quString = "select * from " + TABLE_NAME9 + "";
		Cursor cursor = db1.rawQuery(quString, null);

		return cursor;
	}

	public Cursor getCustomerDataStatus() {

		// Returns new customers still flagged 0, as opposed to getCustomerData, which returns
		// every row.
		String quString = "select * from " + TABLE_NAME9 + " where delete_status=0";
		Cursor cursor = db1.rawQuery(quString, null);

		return cursor;
	}


	public Cursor getBrandData(String mobId) {

		// mobid has integer affinity, so a text mobId like "7" matches the stored 7. Rows with
		// delete_status other than 0 are excluded.
		String quString = "select * from " + TABLE_NAME18 + " where mobid=? AND delete_status=0";
		Cursor cursor = db1.rawQuery(quString, new String[] { mobId });

		return cursor;
	}

	

	public Cursor check_product() {

		String quString = "select p_code,p_name,p_value from " + TABLE_NAME5
				+ "";
		Cursor cursor = db1.rawQuery(quString, null);

		return cursor;
	}

	public Cursor getAllDealers() {
		// d_name is renamed dealer_name and id is renamed _id. A dealer spread over several
		// flattened rows appears once per row.
		String quString = "SELECT id as _id, d_name as dealer_name from " + TABLE_NAME3
				+ "";
		Cursor cursor = db1.rawQuery(quString, new String[] {});

		return cursor;
	}
	Cursor getAllRole() {
		Cursor cur = db1.rawQuery(
				"SELECT id as _id, role from " + TABLE_NAME30,
				new String[] {});
		return cur;

	}
	Cursor getAllFieldExperience() {
		Cursor cur = db1.rawQuery(
				"SELECT id as _id, filed_experience from " + TABLE_NAME31,
				new String[] {});
		return cur;

	}

	public Cursor check_product_value(String pName) {
		String quString = "select p_value from " + TABLE_NAME5
				+ " where p_name=?";
		Cursor cursor = db1.rawQuery(quString, new String[] { String.valueOf(pName) });

		return cursor;
	}

	// checkin User Pass
	public Cursor check_user_pass() {

		String quString = "select * from " + TABLE_NAME12;
		Cursor cursor = db1.rawQuery(quString, null);
		return cursor;
	}

	// checkinf user name password
	public Cursor checkUserPassStatus() {

		String quString = "select * from " + TABLE_NAME6;
		Cursor cursor = db1.rawQuery(quString, null);
		return cursor;
	}

	// checkin User Pass
	public Cursor check_user_from_url() {

		String quString = "select * from " + TABLE_NAME6;
		Cursor cursor = db1.rawQuery(quString, null);

		return cursor;
	}

	// check location
	public Cursor check_location(String d_id) {
		Cursor cursor = null;

		try {
			String quString = "select l_name ,l_code as _id  from "
					+ TABLE_NAME7 + " where dis_id=?";
			// Throws are caught and printed, so callers get null instead of a cursor and must
			// check for it.
			cursor = db1.rawQuery(quString, new String[] { String.valueOf(d_id) });
		} catch (Exception e) {
			System.out.println(e);
		}
		return cursor;
	}
	public Cursor checkAll_location() {
		Cursor cursor = null;

		try {
			// Lists beats from beat_insert_table with b_code renamed to _id. Like check_location,
			// it returns null when the query throws.
			String quString = "select b_name , b_code as _id  from "
					+ TABLE_NAME37 + " ";
			cursor = db1.rawQuery(quString, new String[] {});
		} catch (Exception e) {
			System.out.println(e);
		}
		return cursor;
	}

	public Cursor check_daily_work() {

		String quString = "select * from " + TABLE_NAME8 + "";
		Cursor cursor = db1.rawQuery(quString, null);

		return cursor;
	}

	public Cursor checkDailyWorkStatus() {

		// Returns daily reports still flagged 0.
		String quString = "select * from " + TABLE_NAME8 + " where delete_status=0";
		Cursor cursor = db1.rawQuery(quString, null);

		return cursor;
	}

	public Cursor check_temp_sale() {

		String quString = "select * from " + TABLE_NAME10 + "";
		Cursor cursor = db1.rawQuery(quString, null);

		return cursor;
	}
	
	public Cursor getAllbtnStatus() {

		String quString = "select callwisereporting ,salessummry from " + TABLE_NAME50 + "";
		Cursor cursor = db1.rawQuery(quString, null);

		return cursor;
	}
	
	public Cursor checkTempSaleStatus() {

		// Returns every sale line still flagged 0, one row per product line.
		String quString = "select * from " + TABLE_NAME10 + " where delete_status=0";
		Cursor cursor = db1.rawQuery(quString, null);

		return cursor;
	}

	public Cursor checkTempSaleStatusByGroup() {
		// Returns one row per order_id. Other columns come from some row of that order, as SQLite
		// picks them for bare columns in a grouped query.
		String quString = "select * from " + TABLE_NAME10 + " where delete_status=0 group by order_id";
		Cursor cursor = db1.rawQuery(quString, null);


		return cursor;
	}
	
	public String getBeatCode(String ID) {
		String[] params = { String.valueOf(ID) };
		// l_code is the primary key, so at most one row matches. With no match, moveToFirst leaves
		// no current row and getString throws.
		Cursor c = db1.rawQuery("SELECT loc_code FROM "
				+ TABLE_NAME7 + " WHERE l_code=?", params);
		c.moveToFirst();
		int index = c.getColumnIndex("loc_code");
		return c.getString(index);

	}
	public String getProdCode(String ID) {
		String[] params = { String.valueOf(ID) };
		// Looks up prod_code for one product. Like getBeatCode, it throws when no product matches.
		Cursor c = db1.rawQuery("SELECT prod_code FROM "
				+ TABLE_NAME5 + " WHERE p_code=?", params);
		c.moveToFirst();
		int index = c.getColumnIndex("prod_code");
		return c.getString(index);

	}
	
	
	
	public String getCustCode(String ID) {
		String[] params = { String.valueOf(ID) };
		// c_code is not unique in the customer table, so this returns the first matching row's
		// cust_code, and throws when nothing matches.
		Cursor c = db1.rawQuery("SELECT cust_code FROM "
				+ TABLE_NAME4 + " WHERE c_code=?", params);
		c.moveToFirst();
		int index = c.getColumnIndex("cust_code");
		return c.getString(index);

	}

	public Cursor getCustCode1() {
		String quString = "select * from " + TABLE_NAME4;
		Cursor cursor = db1.rawQuery(quString, null);

		return cursor;
	}

	public Cursor today_dealerwisecust_record(String date, String dcode) {
		// d_name in the temp sale table is compared with dcode, so the caller must pass the value
		// that was stored in d_name.
		String quString = "select distinct(cust_name) from "
				+ TABLE_NAME10 + " where create_date=? AND d_name = ?";
		Cursor cursor = db1.rawQuery(quString, new String[] { String.valueOf(date), String.valueOf(dcode) });

		return cursor;
	}

	public Cursor TotalReport(String date) {
		// SUM converts the text p_value to numbers. Example: two productive rows with values "100"
		// and "50.5", both named A, give totalsale 150.5 and sku 1. A date with no productive rows
		// gives NULL for totalsale and 0 for sku.
		String qry = "select SUM("+productValue1+") as totalsale , COUNT(DISTINCT p_name) as sku from "+TABLE_NAME10 +" where "+product_date+"= ? AND productive='true'";
		Cursor c=db1.rawQuery(qry, new String[] { String.valueOf(date) });
		return c;
	}

	public String today_prod_nonprod(String date) {
		// count() always yields exactly one row, so the "0" default applies only if moveToFirst
		// fails. A date with three non-productive rows returns "3".
		String quString = "select count(id) as id from " +TABLE_NAME10 +" where create_date = ? AND productive ='false'";
		String nonproductive = "0";
		Cursor cursor = db1.rawQuery(quString, new String[] { String.valueOf(date) });
		if (cursor.moveToFirst()){

			nonproductive=cursor.getString(cursor.getColumnIndex("id"));
		}
		return nonproductive;
	}
	
	public String getCount(String date) {
		// Counts distinct orders, not lines. Five productive lines spread over two order_ids
		// return "2".
		String quString = "select count(DISTINCT order_id) as orderid from " +TABLE_NAME10 +" where create_date=? AND  productive= 'true'";
		String count = "0";
		Cursor cursor = db1.rawQuery(quString, new String[] { String.valueOf(date) });
		if (cursor.moveToFirst()){

			count=cursor.getString(cursor.getColumnIndex("orderid"));
		}
		return count;
	}

	public String SelectConstantsTrack() 
	{
		String p_query = "select time from constants_tracking";
		Cursor cursor = db1.rawQuery(p_query, null);
		String existtime="0";
		if (cursor != null) 
		{
			if (cursor.moveToFirst()) 
			{
				do 
				{
					// Every row overwrites existtime, so the result is the last row's time. An
					// empty table leaves the default "0".
					existtime = cursor.getString(cursor.getColumnIndex("time"));
				} while (cursor.moveToNext());
			}
		}
		return existtime;

	}

	public Cursor select_JC_Report1(String date) {
		// The third string holds two expressions separated by a comma. query() joins the column
		// array with commas, so the SQL gets two result columns named p_qty and p_value.
		String[] columns = { "_id", PROD_NAME_COL,"sum(p_qty) as p_qty, sum("+ PROD_VAL+ ") as p_value" };
		// Groups view rows by p_code and sums quantity and value per product for the date. The
		// report table keeps no weight.
		Cursor c = db1.query(viewProduct1, columns, product_date1+"=?", new String[]{date}, PROD_NAME_Id, null, null);
		return c;
	}
	
	public Cursor select_JC_Report2(String date) {
		
		// Sums p_value over every temp sale line of the date, whatever its productive or
		// delete_status value. A date with no lines gives NULL.
		String quString = "select  sum(" + PROD_VAL + ") as "+ PROD_VAL+ " from "
						+ TABLE_NAME10+ " where create_date=? ";
		Cursor cursor = db1.rawQuery(quString, new String[] { String.valueOf(date) });

		return cursor;
	}
	
	public Cursor today_cust_sale(String date, String customer) {
		String[] columns = { "_id", productName, productQuantity, productValue,product_date,product_cust};
		// viewProduct exposes only temp sale lines whose delete_status is 0, with sale_id renamed
		// to _id, so lines of one sale share the same _id.
		Cursor c = db1.query(viewProduct, columns, product_date+"=? AND "+product_cust+"=?", new String[]{date,customer}, null, null, null);	
		
		return c;
	}
	

	public Cursor today_cust_jc_report(String date, String customer) {
		String[] columns = { "_id", PROD_NAME_COL, PROD_QTY, PROD_VAL};
		// Filters viewProduct1 on the date and the c_name column. product_cust1 holds "c_name".
		Cursor c = db1.query(viewProduct1, columns, product_date1+"=? AND "+product_cust1+"=?", new String[]{date,customer}, null, null, null);	
		
		return c;
	}

	public Cursor today_sku(String date, String dcode) {
		// viewSku covers every temp sale line regardless of delete_status. Example: lines for
		// product X with quantities 2 and 3 on the date and dealer give one row with p_qty 5, and
		// rows come out sorted by prod_name.
		String qry = "select _id, SUM("+productQuantity1+") as "+productQuantity1+", SUM("+productValue1+") as "+productValue1+" , "+productName+" from "+viewSku +" where "+product_date+"=? AND d_name = ? group by prod_name order by prod_name";
		Cursor c=db1.rawQuery(qry, new String[] { String.valueOf(date), String.valueOf(dcode) });
		return c;
	}

	public int deleteAllAttandance(String id) {
		// Removes every attendance row carrying this attn_id and returns how many were deleted.
		return db1.delete(TABLE_NAME1, "attn_id=?", new String[] { id });

	}
	
	public int update_checkstatus(CheckStatusVo checkstatusvo) {
		ContentValues cv=new ContentValues();
		// Only attn_status is changed and dsr_status is left as it was. The update returns 0 when
		// no row has status_id 1, for instance before insert_checkstatus has run.
		cv.put(attn_status, checkstatusvo.getDate());
		int pos=1;
		int result=db1.update(check_status, cv, "status_id=?", new String[]{String.valueOf(pos)});
		return result;

	}

	public long insert_checkstatus(CheckStatusVo v)
	{

		ContentValues cv=new ContentValues();
		// Both status columns receive the same date. insert returns -1 instead of throwing when
		// the row cannot be added, for example when status_id is already taken.
		cv.put(attn_status, v.getDate());
		cv.put(dsr_status, v.getDate());
		cv.put(status_id, v.getStatus_id());
		long result=db1.insert(check_status, null, cv);
		return result;
	}

	long InsertData(String tablename, ContentValues cv, String whereclm) {

		// whereclm is passed as the null-column hack: the column SQLite sets to NULL if cv is
		// empty. It is not a where clause.
		long result = db1.insert(tablename, whereclm, cv);
		return result;
	}

	long UpdateData(String tablename, ContentValues cv, String whereclm,
			String equlvalue) {

		// whereclm is concatenated as a column name in front of "=?", and equlvalue is bound to
		// the placeholder. Example: "id", "9" becomes "id=?" with 9.
		long result = db1.update(tablename, cv, whereclm + "=?",
				new String[] { equlvalue });
		return result;
	}

	long UpdateDataStatus(String tablename, ContentValues cv) {

		// A null where clause updates every row of the table.
		long result = db1.update(tablename, cv, null, null);
		return result;
	}

	public int Alldelete(String table) {
		// Empties whichever table is named and returns the number of rows removed.
		return db1.delete(table, null, null);
	}
	
	public int deleteAllWorkStatus() {
		return db1.delete(TABLE_NAME2, null, null);
	}

	public int deleteAlldealer() {
		return db1.delete(TABLE_NAME3, null, null);
	}

	public int deleteAllCustomer() {
		return db1.delete(TABLE_NAME4, null, null);
	}

	public int deleteAllProduct() {
		return db1.delete(TABLE_NAME5, null, null);
	}
	
	public int deleteAllCat() {
		return db1.delete(TABLE_NAME22, null, null);
	}

	public int deleteAllUrlUser() {
		return db1.delete(TABLE_NAME12, null, null);
	}

	public int deleteAllcheck_status() {
		return db1.delete(check_status, null, null);
	}

	public int deleteAllLocation() {
		return db1.delete(TABLE_NAME7, null, null);
	}

	public int deleteAllDailyReport(String id) {
		return db1.delete(TABLE_NAME8, "id=?", new String[] { id });

	}

	public int deleteAllCustomerData(String id) {
		// Deletes one new customer by its retailer_id primary key.
		return db1.delete(TABLE_NAME9, "retailer_id=?", new String[] { id });

	}
	
	public int deleteAllBrandData(String id) {
		return db1.delete(TABLE_NAME18, "id=?", new String[] { id });

	}

	public int deleteAllTempSales(String id) {
		// Deletes every line carrying this sale_id, so a multi-line sale is removed as a whole.
		return db1.delete(TABLE_NAME10, "sale_id=?", new String[] { id });

	}

	public int deleteAllReplace(String time, String date) {
		// Only rows matching both the time and the date are removed.
		return db1.delete(TABLE_NAME17, "time=? AND date=?", new String[] { time ,date});

	}
	public int checkNull(String id)
	{

		return 0;
	}

	public int deleteAllRefineCustomer() {
		return db1.delete(TABLE_NAME11, null, null);
	}

	public int deleteAllUserPass() {
		return db1.delete(TABLE_NAME12, null, null);
	}

	public int deleteAllSummary() {
		return db1.delete(TABLE_NAME16, null, null);
	}

	public Cursor getUserCount() {
		// Returns the full cursor, and callers can use getCount on it as the number of stored
		// users.
		String p_query = "select * from " + TABLE_NAME12 + "";
		Cursor cursor = db1.rawQuery(p_query, null);
		return cursor;
	}

	public Cursor getUserStatusCount() {
		String p_query = "select * from " + TABLE_NAME6 + "";
		Cursor cursor = db1.rawQuery(p_query, null);
		return cursor;
	}
	public Cursor getCustomerCount() {
		String p_query = "select * from " + TABLE_NAME4 + "";
		Cursor cursor = db1.rawQuery(p_query, null);
		return cursor;
	}

	public int deleteAllImg() {
		// Clears cust_img (TABLE_NAME19). deleteAllImgSecondry clears the separate img table.
		return db1.delete(TABLE_NAME19, null, null);
	}

	public int deleteAllImgSecondry() {
		return db1.delete(TABLE_NAME13, null, null);
	}

	public int deleteAllFlag() {
		return db1.delete(TABLE_NAME14, null, null);
	}

	public int deleteAllDcode() {
		return db1.delete(TABLE_NAME15, null, null);
	}
	public Cursor getImgCount() {
		String p_query = "select * from " + TABLE_NAME13 + "";
		Cursor cursor = db1.rawQuery(p_query, null);
		return cursor;
	}
	public Cursor getCustImgCount() {
		String p_query = "select * from " + TABLE_NAME19 + "";
		Cursor cursor = db1.rawQuery(p_query, null);
		return cursor;
	}
	public Cursor getMTPConstants() {
		// Reads the three plan-related switches from constants_flag.
		String p_query = "select mtpapproverequire, mtpextended, buffurdays from " + TABLE_NAME50 + "";
		Cursor cursor = db1.rawQuery(p_query, null);
		return cursor;
	}
	public long insertOtherCompanyDetails(String cname, String gls,
			String ti, String cfl, String clum, String led, int dcode) {

		othercompanydetails_insert.bindString(1, cname);
		othercompanydetails_insert.bindString(2, gls);
		othercompanydetails_insert.bindString(3, ti);
		othercompanydetails_insert.bindString(4, cfl);
		othercompanydetails_insert.bindString(5, clum);
		othercompanydetails_insert.bindString(6, led);
		// The int passed as dcode goes into the mobid column that getBrandData filters on.
		othercompanydetails_insert.bindLong(7, dcode);

		return othercompanydetails_insert.executeInsert();

	}
	public String getMaxmobid() {
		// max() always yields one row. With no customers the value is NULL and the method returns
		// null. With mobids 3 and 7 it returns "7".
		String quString = "select  max(mobid) as mobid from customer_store_table";
		Cursor cursor = db1.rawQuery(quString, null);
		cursor.moveToFirst();
		int index = cursor.getColumnIndex("mobid");
		String mob = cursor.getString(index);
		return mob;

	}
	
	public String getDebugStatus() {
		// Reads the first row of constants_flag. An empty table makes getString throw because
		// there is no current row.
		String quString = "select  debug_on from constants_flag";
		Cursor cursor = db1.rawQuery(quString, null);
		cursor.moveToFirst();
		int index = cursor.getColumnIndex("debug_on");
		String debudstatus = cursor.getString(index);
		return debudstatus;

	}

	public String getStatusDate() {
		// Reads attn_status from the first check_status row, and throws when the table is empty.
		String qry = "select attn_status  from check_status";
		Cursor cursor = db1.rawQuery(qry, null);
		cursor.moveToFirst();
		String date = cursor.getString(cursor.getColumnIndex("attn_status"));
		return date;

	}
	
	public int getMaxmRetailerid() {
		String quString = "select  max(retailer_id) as retailer_id from retailer_increment_id";
		Cursor cursor = db1.rawQuery(quString, null);
		cursor.moveToFirst();
		int index = cursor.getColumnIndex("retailer_id");
		// An empty table makes max() NULL, and getInt returns 0 for that NULL.
		int id = cursor.getInt(index);
		
		return id;

	}
	
	public Cursor check_track_time() 
	{
		// check_track_time and getTrackTimeDelay run the same query and return every timing entry.
		String quString = "select * from " + TABLE_NAME20;
		Cursor cursor1 = db1.rawQuery(quString, null);
		return cursor1;
	}
	
	public Cursor getTrackTimeDelay() 
	{
		String quString = "select * from " + TABLE_NAME20;
		Cursor cursor1 = db1.rawQuery(quString, null);
		return cursor1;
	}
	
	
	public String checkStarttime() {
		
		String starttime = "00:00:00";
		// Reads the row with id 1. When no such row exists, the default "00:00:00" is returned.
		String quString = "select t1 from startend_time where id=1";
		Cursor cursor1 = db1.rawQuery(quString, null);
			
				if (cursor1 != null) {
					if (cursor1.moveToFirst()) {
						do {
							starttime = cursor1.getString(cursor1
									.getColumnIndex("t1"));
						} while (cursor1.moveToNext());
					}

				}

		return starttime;
	}
	
	public String checkEndtime() {
		
		String endtime = "00:00:00";
		// Reads the row with id 2, falling back to "00:00:00" like checkStarttime.
		String quString = "select t1 from startend_time where id=2";
		Cursor cursor1 = db1.rawQuery(quString, null);
			
				if (cursor1 != null) {
					if (cursor1.moveToFirst()) {
						do {
							endtime = cursor1.getString(cursor1
									.getColumnIndex("t1"));
						} while (cursor1.moveToNext());
					}

				}

		return endtime;
	}
	
	public Cursor checkFirstTrackTime() 
	{
		// Returns the oldest pending entry: lowest id with status 0. The "limit 0,1" means offset
		// 0, one row.
		String quString="select * from "+TABLE_NAME20+" where status=0  order by id ASC limit 0,1";
		Cursor cursor1 = db1.rawQuery(quString, null);
		return cursor1;
	}
	
	public long track_location(String dat, String time, double lat, double lng, String imei, String mcc_mnc_lac_cellId) {

		// Only the bound columns are set, and delete_status defaults to 0, so the point waits for
		// FireTracking.
		track_statement.bindString(1, dat);
		track_statement.bindString(2, time);
		track_statement.bindDouble(3, lat);
		track_statement.bindDouble(4, lng);
		track_statement.bindString(5, imei);
		track_statement.bindString(6, mcc_mnc_lac_cellId);

		return track_statement.executeInsert();

	}
	public Cursor check_tracking() {

		String quString = "select * from " + TABLE_NAME21 + " where delete_status=0";
		Cursor cursor = db1.rawQuery(quString, null);

		return cursor;
	}
	
	// check tracking cancel by internet
	public Cursor checkTrackInternetStatus() {

		// Returns rows of track_internet_cancel still flagged 0.
		String quString = "select * from " + TABLE_NAME48 + " where delete_status=0";
		Cursor cursor = db1.rawQuery(quString, null);

		return cursor;
	}
	
	public Cursor check_status_date() {

		// Returns every check_status row. getStatusDate reads only the first.
		String quString = "select * from " + check_status;
		Cursor cursor = db1.rawQuery(quString, null);

		return cursor;
	}

	
	
	public int deleteAllTracking() 
	{
		// Empties the track point table, including any points FireTracking has not sent yet.
		return db1.delete(TABLE_NAME21, null, null);
		
	}
	//delete All Brand Details
	public int deleteAllBrand() 
	{
		return db1.delete(TABLE_NAME18, null, null);
		
	}
	public void deleteAllTrackingTime() 
	{
		db1.delete(TABLE_NAME47, null, null);
		db1.delete(TABLE_NAME20, null, null);
		
		// Removing a table's row from sqlite_sequence resets its AUTOINCREMENT counter, so the
		// next rows get ids from 1. checkStarttime and checkEndtime depend on those ids being 1
		// and 2.
		String qry1="delete from sqlite_sequence where name='"+TABLE_NAME47+"'";
		String qry2="delete from sqlite_sequence where name='"+TABLE_NAME20+"'";
		db1.execSQL(qry1);
		db1.execSQL(qry2);
	}

	public long track(String t1) 
	{

		track_time_insert.bindString(1, t1);
		// Status 0 marks the new entry as pending.
		track_time_insert.bindLong(2, 0);

		return track_time_insert.executeInsert();

	}
	
		
	public int SelectId() {

		// Returns the newest handled entry, the highest id with status 1, or 0 when none exists.
		String p_query = "select id from trcking_time_master where status=1 order by id DESC  limit 0,1";
		Cursor cursor = db1.rawQuery(p_query, null);
		int max_id=0;
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					max_id = cursor.getInt(cursor.getColumnIndex("id"));

				} while (cursor.moveToNext());
			}

		}
		return max_id;
	}
	
	/**
	 * Marks one timing entry as status 1. id is an int, so concatenating it into the where clause
	 * cannot add other SQL.
	 */
	public long UpdateStatus(int id) {

		ContentValues cv=new ContentValues();
		cv.put(status, 1);

		// Returns the number of rows changed: 1 when an entry with that id exists, otherwise 0.
		long result=db1.update(TABLE_NAME20, cv, "id"+"="+id, null);
		return result;
	}


	public Cursor getIdMini() {

		// Returns the oldest pending entry's id and t1, the one UpdateStatus should mark next.
		String p_query = "select id,t1 from trcking_time_master where status=0 order by id ASC limit 0,1 ";
		Cursor cursor = db1.rawQuery(p_query, null);
		
		return cursor;
	}
	
   public Cursor getVerificationCount() {
		
		// Returns every timing entry, handled or not. Callers can count the rows.
		String p_query = "select * from trcking_time_master";
		Cursor cursor = db1.rawQuery(p_query, null);
		return cursor;
	}



	public List<Map<String, String>> getAllLocation(String dis_code) {
		List<Map<String, String>> locationList = new ArrayList<Map<String, String>>();

		Cursor cur = null;
		// Returns one single-entry map per location row, name to code, in cursor order. Repeated
		// names stay as separate maps, and no match gives an empty list.
		cur = db1.rawQuery(
				"SELECT * from location_data_insert_sale_table where dis_id=?",
				new String[] { String.valueOf(dis_code) });
		if (cur != null) {

			if (cur.moveToFirst()) {
				do {
					Map<String, String> locationMap = new HashMap<String, String>();
					String loc_code = cur.getString(cur
							.getColumnIndex(ColLocId));
					String loc_name = cur.getString(cur
							.getColumnIndex(ColLocName));

					locationMap.put(loc_name, loc_code);
					locationList.add(locationMap);
				} while (cur.moveToNext());
			}

		}
		return locationList;

	}
	// get Category names From Category Table
	public List<Map<String, String>> getAllCategory() {
		List<Map<String, String>> categoryList = new ArrayList<Map<String, String>>();


		Cursor cur = null;
		cur = db1.rawQuery(
				"SELECT * from category",
				null);
		if (cur != null) {

			if (cur.moveToFirst()) {
				do {
					Map<String, String> categoryMap = new HashMap<String, String>();
					String cat_code = cur.getString(cur
							.getColumnIndex(id));
					String cat_name = cur.getString(cur
							.getColumnIndex("catname"));

					// Example: a row with id 4 and catname "A" adds the map {"A"="4"} to the list.
					categoryMap.put(cat_name, cat_code);
					categoryList.add(categoryMap);
				} while (cur.moveToNext());
			}

		}
		return categoryList;

	}
	
	public String getFatchLocationCreatedonDate() {
		
		Cursor cur = null;

		// Dates are ordered as text, so the newest date wins only if the stored format sorts
		// lexically, as yyyy-MM-dd does. An empty table returns null.
		cur = db1.rawQuery("Select "+ "createdon_date from " + TABLE_NAME7 +" order by createdon_date DESC limit 0,1", null);

		String created_date = null;
		if (cur != null) {

			if (cur.moveToFirst()) {
				do {

					created_date = cur
							.getString(cur
									.getColumnIndex("createdon_date"));

				} while (cur.moveToNext());
			}

		}
		return created_date;
		
	}

	public String getCustomerCreatedonDate() {
		
		Cursor cur = null;

		// Picks the largest fatch_custmr_crtDate by text order, or null when there are no
		// customers.
		cur = db1
				.rawQuery(
						"Select fatch_custmr_crtDate from "+ TABLE_NAME4 +" order by fatch_custmr_crtDate DESC limit 0,1", null);

		String created_date = null;
		if (cur != null) {

			if (cur.moveToFirst()) {
				do {

					created_date = cur
							.getString(cur
									.getColumnIndex("fatch_custmr_crtDate"));

				} while (cur.moveToNext());
			}

		}
		return created_date;
		
	}
	
	
	
	public String getFatchProductCreatedonDate() {
	
		Cursor cur = null;

		// Picks the largest proDate by text order, or null when there are no products.
		cur = db1
				.rawQuery(
						"Select proDate from "+ TABLE_NAME5 +" order by proDate DESC limit 0,1", null);

		String created_date = null;
		if (cur != null) {

			if (cur.moveToFirst()) {
				do {

					created_date = cur
							.getString(cur
									.getColumnIndex("proDate"));

				} while (cur.moveToNext());
			}

		}
		return created_date;
		
	}
	
	public long UpdateStatusnew() {

		ContentValues cv=new ContentValues();
		cv.put(status, 0);

		// The where clause "id" matches every row whose id is non-zero. AUTOINCREMENT ids start at
		// 1, so every timing entry is set back to status 0.
		long result=db1.update(TABLE_NAME20, cv, "id", null);
		return result;
	}

	public Cursor getLocationData() {
	
		// Returns every row of the location table with no filter.
		String query = "select * from location";
		Cursor cursor = db1.rawQuery(query, null);
		return cursor;
	}
	
	public Cursor getNotification() {
		
		// Returns notifications still flagged 0, while getNotificationtocheck returns them all.
		String p_query = "select * from "+TABLE_NAME52+" where delete_status=0";
		Cursor cursor = db1.rawQuery(p_query, null);
		return cursor;
	}
	
	public Cursor getNotificationtocheck() {
		
		String p_query = "select * from "+TABLE_NAME52;
		Cursor cursor = db1.rawQuery(p_query, null);
		return cursor;
	}
	
	public Cursor check_outdetail() {

		// Returns check-out rows still flagged 0.
		String quString = "select * from " + check_out + " where delete_status=0";
		Cursor cursor = db1.rawQuery(quString, null);

		return cursor;
	}
	public int deleteCheckOutDetails() 
	{
		return db1.delete(check_out, null, null);
	}
	
	public int deleteRemarks() 
	{
		return db1.delete(Remarks, null, null);
	}

	public Cursor getRetailer(String beat_id) {
		// Returns code and name of the customers stored under this beat id in the l_id column.
		String quString = "select " + CUST_NAME_CODE + ", " + CUST_NAME_COL
				+ " from " + TABLE_NAME4 + " where " + "l_id" + "=?";
		Cursor cursor = db1.rawQuery(quString, new String[] { String.valueOf(beat_id) });

		return cursor;
	}
	
	public Cursor getRetailerMapping(String beat_id) {
		// Reads login_mapping instead of the customer table, matching on b_id.
		String quString = "select " + "retailer_id" + ", " + "retailer_name"
				+ " from " + login_mapping + " where " + "b_id" + "=?";
		Cursor cursor = db1.rawQuery(quString, new String[] { String.valueOf(beat_id) });

		return cursor;
	}
	// check Remarks details..
	public Cursor check_Remarks() {
		String quString = "select * from " + Remarks + " where delete_status=0";
		Cursor cursor = db1.rawQuery(quString, null);

		return cursor;
	}

	public int deleteRemarkDetails() {
		return db1.delete(Remarks, null, null);
	}
	
	// check new retailers
	public Cursor check_New_Retailers() {
		// Returns new retailer rows still flagged 0.
		String quString = "select * from " + New_Retailer + " where delete_status=0";
		Cursor cursor = db1.rawQuery(quString, null);

		return cursor;
	}

	public int deleteNewRetailersDetails() {
		return db1.delete(New_Retailer, null, null);
	}
	
			/********************** GET DEALER AND RETAILER LAT LONG BY DB*********************/
	
		public Cursor getLatLongOfAllDealer_AND_Retailer() {
			 
			// Returns one row per dealer_and_retailer_id. The other columns come from some row of
			// each group, so duplicate coordinates collapse into one.
			String quString = "select * from " + GEO_FANCING_TABLE + " group by dealer_and_retailer_id";
			Cursor cursor = db1.rawQuery(quString, null);
			return cursor;
		} 
			

}
