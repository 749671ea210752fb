/*
 * Keeps a device-local SQLite store for a field sales app: attendance, dealers, locations,
 * customers, products, sale lines, daily reports, images, damage returns and location-tracking
 * points. The constructor opens the database through the nested OpenHelper, which creates every
 * table and two views on first use. It then compiles one reusable insert statement per table.
 * Callers fill tables through the typed insert methods or InsertData, read them back as Cursors,
 * string arrays or maps, and clear them with the delete methods. FireTracking is the one network
 * path: it reads stored tracking points, sends each to the server, and deletes the ones the server
 * accepts.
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

public class CopyOfDataManipulate {
	/**
	 * Evaluated once, when the instance is constructed, so it keeps that value for the life of the
	 * object.
	 */
	String currentDate = Validation.getDate();
	/**
	 * Time and Date hold damage_replace_table column names, not values; deleteAllReplace builds
	 * its WHERE clause from them.
	 */
	private String Time = "time";
	private String Date = "date";
	
	static final String TABLE_NAME1 = "attendance_store_table";
	
	static final String Cust_id = "id";
	static final String Attn_id = "attn_id";
	public static final String attn_status = "attn_status";
	public static final String location = "location";
	
	/**
	 * The same spelling appears in onCreate and in status_insert_query; all three must stay
	 * identical or inserts and reads hit a missing table.
	 */
	static final String TABLE_NAME2 = "stauts_master";
	static final String id = "id";
	public static final String status = "status";
	
	/**
	 * Executed by OpenHelper.onCreate. status_id is the primary key, so a second insert with the
	 * same status_id fails; update_checkstatus always targets the row with status_id 1.
	 */
	public static final String check_status_tabel= "create table check_status(status_id INTEGER primary key ,attn_status TEXT,dsr_status TEXT);";
	public static final String dsr_status = "dsr_status";
	public static final String check_status = "check_status";
	public static final String status_id = "status_id";
	public static final String c_date="c_date";
	
	static final String TABLE_NAME3 = "dealer_data_insert_sale_table";

	static final String Daily_id = "id";
	public static final String dsr_id = "dsr_id";
	public static final String current_date="current_date";
	public static final String distributor="distributor";
	public static final String beat_s="beat";
	public static final String distributor_s="distributor";
	public static final String dealer_id_s="Customer";
	public static final String remark="remark";
	public static final String gls="gls";
	public static final String time="time";
	public static final String pop_id_s="pop_id";
	public static final String pop_s="pop";
	public static final String tl="tl";
	public static final String clm="clm";
	public static final String cfl="cfl";
	public static final String longitude="longitude";
	public static final String latitude="latitude";
	public static final String dCode="DCode";
	public static final String lCode="LCode";
	
	//daily sales report table.
	public static final String Daily_Sales_Report_t="Daily_Sales_Report";
	public static final String daily_totel_call="daily_totel_call";
	public static final String daily_total_prod="daily_total_prod";
	public static final String daily_totalvalue="daily_totalvalue";
	public static final String Daily_Sales_Report_table="create table Daily_Sales_Report(dsr_id INTEGER primary key autoincrement,distributor TEXT,location TEXT,daily_totel_call INTEGER,daily_total_prod INTEGER,gls INTEGER ,tl INTEGER,cfl INTEGER,clm INTEGER,time TEXT,remark TEXT,current_date TEXT,daily_totalvalue INTEGER,latitude TEXT,longitude Text,mcc_mnc_lac_cellId Text);";
	
	//pop table.
	public static final String pop_table="create table pop(pop_id INTEGER primary key autoincrement,gift TEXT,quantity INTEGER,Customer Text,orderId Text);";
	
	//root-plan table
	public static final String Root_plan_s="Root_Plan";
	public static final String Root_plan_id="Root_plan_id";
	public static final String date_s="date";
	public static final String GLS_edt="mtp_gls";
	public static final String FTL_edt="mtp_ftl";
	public static final String Clum_edt="mtp_clm";
	public static final String CFL_edt="mtp_cfl";
	public static final String Total_call_s="Total_call";
	public static final String Total_cell_value_s="Total_cell_value";
	/**
	 * Root_plan_id is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite assigns the
	 * next rowid when no id is given.
	 */
	public static final String Root_Plan_table="create table Root_Plan(Root_plan_id Integer primary key ,date TEXT,mtp_gls INTEGER,mtp_ftl INTEGER,mtp_clm INTEGER,mtp_cfl INTEGER,distributor TEXT,beat TEXT,Total_call INTEGER,Total_cell_value INTEGER ,status TEXT,DCode TEXT,LCode TEXT,c_date TEXT);";

	/**
	 * Placeholders are bound by position, so the column order here fixes the bind index in
	 * atten_insert; for example imei is index 6 and lat is index 7.
	 */
	private static final String atten_insert_query="insert into attendance_store_table (attn_id,work_status,remark,attn_time,attn_date,imei,lat,lng,check_mcc_mnc_lac_cellId) values (?,?,?,?,?,?,?,?,?)";
	private static final String status_insert_query="insert into stauts_master (status_code,work_status) values (?,?)";
	private static final String dealer_insert_query="insert into dealer_data_insert_sale_table (d_code,d_name,l_code,l_name,p_code,p_name) values (?,?,?,?,?,?)";
	private static final String brand_query="insert into brands (brand_names) values (?)";
	private static final String outlet_query="insert into outlets (outlet_names) values (?)";
	private static final String category_query="insert into category (catCode,catName,catDate) values (?,?,?)";
	private static final String travelling_query="insert into travelling_modes (travelling_mode_names) values (?)";
	
	static final String CUST_NAME_COL="c_name";

	//for dealer table.
	static final String colDealer="companydetailsdcode";
	static final String colDealerID="DealerID";

	//**************for new dealer person***************//
	static final String dsp_name="name";
	static final String dsp_rolecode="rolecode";
	static final String dsp_contactno="contact_no";
	static final String dsp_adddress="address";
	static final String dsp_pin="pin";
	static final String dsp_email="email";
	static final String dsp_dob="dob";
	static final String dsp_doma="doma";
	static final String dsp_expcode="field_experiencecode";
	static final String dsp_bankcode="bank_code";
	static final String dsp_bankaccountno="bank_account_no";
	static final String dsp_pan_no="Pan_no";
	
	static final String ColLocName="l_name";

	static final String TABLE_NAME4 = "customer_data_insert_sale_table";
	static final String Retailer_id = "r_id";
	static final String Retailer_name = "r_name";

	private static final String customer_insert_query = "insert into customer_data_insert_sale_table (r_id,r_name,loc_id,cust_code,loc_code,fatch_custmr_crtDate) values (?,?,?,?,?,?)";
	
	static final String ColLocId="l_code";
	static final String TABLE_NAME5 = "product_data_insert_sale_table";
	
	static final String productId = "p_id";
	static final String productName = "prod_name";
	static final String productValue = "p_value";
	static final String productUnit = "p_unit";

	static final String viewProduct1="viewProduct1";
	static final String productCode1 = "p_code";
	static final String productName1 = "p_name";
	static final String productQuantity1 = "p_qty";
	static final String productWeight1 = "p_weight";
	static final String productValue1 = "p_value";
	static final String product_date1 = "create_date";
	
	static final String viewProduct="viewProduct";
	/**
	 * Holds "p_name", so every query built with productCode reads the p_name column.
	 */
	static final String productCode = "p_name";
	static final String productQuantity = "p_qty";
	static final String productWeight = "p_weight";
	static final String product_date = "create_date";
	static final String product_cust = "cust_name";
	static final String product_cust1 = "c_name";
	
	/**
	 * This column list omits the table's unit column, so rows inserted through prod_insert leave
	 * unit NULL.
	 */
	private static final String prod_insert_query = "insert into product_data_insert_sale_table (p_id,prod_name,p_value,prod_code,prodCat,proDate) values (?,?,?,?,?,?)";
	
	static final String TABLE_NAME6 = "userNamePass_Store_from_url";
	static final String pr_id1 = "id";
	private static final String user_insert_query = "insert into userNamePass_Store_from_url (user,pass,imei) values (?,?,?)";
	
	static final String TABLE_NAME7 = "location_data_insert_sale_table";
	
	private static final String location_insert_query = "insert into location_data_insert_sale_table (loc_id,loc_name,deal_id,dis_code,loc_code,createdon_date) values (?,?,?,?,?,?)";

	// daily report table.
	static final String TABLE_NAME8 = "daily_report_store_table";
	
	private static final String daily_report_insert_query = "insert into daily_report_store_table (t_mode,str_jrny,end_jrny,total_calls,ta_exp,da_exp,misc_exp,total_exp,daily_report_date,time,imei) values (?,?,?,?,?,?,?,?,?,?,?)";
	
	static final String TABLE_NAME9 = "customer_store_table";
	static final String CUST_NAME_CODE="c_code";
	public static final String mcc_mnc_lac_cellId="mcc_mnc_lac_cellId";
	
	private static final String cust_creation_insert_query="insert into customer_store_table (d_code,l_code,c_name,contact_name,c_mob,create_date,create_time,imei,pin,e_mail,dob,doma,outlettype,tin,mobid,cust_avg,cust_associate,lat,longi,imagename,mcc_mnc_lac_cellId,adres_str) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	
	static final String TABLE_NAME10 = "temp_sale_store_table";
	static final String Sale_id = "sale_id";
	
	public static final String orderId="orderId";
	public static final String quantity_s="quantity";
	public static final String other_s="other";
	public static final String gift_s="gift";
	
	/**
	 * Column order here must match the bind order in temp_sale; the table's catCode column is not
	 * listed and stays NULL.
	 */
	private static final String temp_sales_insert_query="insert into temp_sale_store_table (sale_id,d_name,c_name,l_name,p_name,p_qty,p_value,create_date,order_id,tim,cust_name,prod_name,productive) values (?,?,?,?,?,?,?,?,?,?,?,?,?)";
	
		static final String TABLE_NAME11 = "RefineCustomer";

		private static final String refine_customer_insert = "insert into RefineCustomer (rc_code,rc_name,rl_id) values (?,?,?)";
		
		static final String TABLE_NAME12 = "UserName_Return";
		
		private static final String user_pass_query = "insert into UserName_Return (user,pass,imei) values (?,?,?)";
	
		static final String TABLE_NAME13 = "img";
		
		private static final String img_insert_query="insert into img (c_code,c_img,l_id,time,imei,date) values (?,?,?,?,?,?)";
		
		static final String TABLE_NAME14 = "flag";
		
		private static final String flag_insert_query="insert into flag (f_code) values (?)";
		
		static final String TABLE_NAME15 = "newDealer";
		
		private static final String d_code_insert_query="insert into newDealer (d_code) values (?)";
		
		static final String TABLE_NAME16 = "jc_report_table";
		
		private static final String jc_report_query="insert into jc_report_table (p_code,p_name,p_qty,p_value,create_date,c_name,orderid) values (?,?,?,?,?,?,?)";
		
		//For damage and replacement.
		static final String TABLE_NAME17 = "damage_replace_table";
		
		static final String DAMAGE_VALUE = "damage_value";
		static final String DAMAGE_P_MRP = "p_mrp";
		static final String Outlets = "outlet_names";
		static final String SELLING_BRANDS = "brand_names";
		static final String Travel_Mode = "travelling_mode_names";
		static final String REASON_EXCHANGE = "reason_exc";
		static final String PROD_NAME_Id = "p_code";
		static final String CATEGORY_CODE = "catCode";
		static final String PROD_NAME_COL = "p_name";
		static final String PROD_NAME = "p_name";
		static final String PROD_QTY = "p_qty";
		static final String PROD_VAL = "p_value";	
		
		/**
		 * The table's mobid column is not listed, so damage rows inserted through damage_replace
		 * leave it NULL.
		 */
		private static final String damage_replace_query = "insert into damage_replace_table (d_code,l_code,c_code,reason_exc,p_code,p_qty,p_mrp,p_value,orderid,damage_value,time,date,imei,returnVal) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		
		static final String TABLE_NAME18 = "other_copmanyDetails_table";
		
		private static final String companydetails_query = "insert into other_copmanyDetails_table (cname,gls,ti,cfl,clum,led,mobid) values (?,?,?,?,?,?,?)";
		
		static final String TABLE_NAME19 = "cust_img";
		
		private static final String cust_img_insert_query="insert into cust_img (mobId,c_img,l_id,time,imei,date) values (?,?,?,?,?,?)";
		
		static final String TABLE_NAME20 = "trcking_time_master";
		
		private static final String track_time="insert into trcking_time_master (t1) values (?)";
		
		static final String TABLE_NAME21 = "track_location";
		
		private static final String track_query="insert into track_location (track_date,track_time,lat,lng,imei,mcc_mnc_lac_cellId) values (?,?,?,?,?,?)";

		static final String TABLE_NAME22= "category";
		
		static final String TABLE_NAME23= "brands";
		
		static final String TABLE_NAME24= "outlets";
		
		static final String TABLE_NAME25 = "travelling_modes";
		
		 static final String TABLE_NAME26 = "banks";
		 
		 static final String TABLE_NAME30 = "role_table";
		
		 static final String  role= "role";
		
		 static final String TABLE_NAME31 = "field_experience";
		 
		 static final String  filed_experience= "filed_experience";
		 static final String TABLE_NAME32 = "new_dealer_person";
		
		/**
		 * Passed to SQLiteOpenHelper. Raising DATABASE_VERSION makes onUpgrade run once on devices
		 * that already hold an older database.
		 */
		private static final String DATABASE_NAME = "ds_group.db";
		private static final int DATABASE_VERSION = 1;
		
		/**
		 * Each statement is compiled once in the constructor and reused. Every insert method binds
		 * all of its placeholders again before executeInsert, so no value from an earlier call
		 * carries over.
		 */
		private SQLiteStatement atten_insert,daily_report_insert,customer_store_insert,temp_sale_statement,img_insert,flag_insert,d_code_insert;
		 private SQLiteStatement customer_insert,refine_customer;
		 private SQLiteStatement work_status_insert,jc_report_insert;
		 private SQLiteStatement dealer_insert;
		 private SQLiteStatement user_insert,user_pass,damage_replace_insert,othercompanydetails_insert,cust_img_insert,track_time_insert,track_statement;
		private SQLiteStatement product_insert;
		private SQLiteStatement location_insert; 
		/**
		 * db1 and context are static, so each new instance replaces them for all instances, and
		 * every method uses the handle opened by the most recent constructor.
		 */
		static SQLiteDatabase db1;
		private static Context context;
		OpenHelper openHelper1;
		private SQLiteStatement cat_statement;
		private SQLiteStatement brand_Statement;
		private SQLiteStatement outlet_statement;
		private SQLiteStatement travelling_mode_statement;
		Util util;
		
		
		/**
		 * Opening the writable database runs onCreate the first time. Only after that are the
		 * statements compiled, because compileStatement needs the tables to exist.
		 */
		public CopyOfDataManipulate(Context context1)
		{  context=context1;
				 
			   openHelper1=new OpenHelper(context);
			  
			   db1=openHelper1.getWritableDatabase();
			   
			   // compileStatement throws if a query names a table or column that onCreate did not
			   // create, so every insert query must match the schema below.
			   atten_insert		 	= db1.compileStatement(atten_insert_query);
			   work_status_insert   = db1.compileStatement(status_insert_query);
			   dealer_insert		 = db1.compileStatement(dealer_insert_query);
			   customer_insert		 = db1.compileStatement(customer_insert_query);
			   product_insert		 = db1.compileStatement(prod_insert_query);
			   user_insert		     = db1.compileStatement(user_insert_query);
			   location_insert		     = db1.compileStatement(location_insert_query);
			   daily_report_insert		     = db1.compileStatement(daily_report_insert_query);
			   customer_store_insert		     = db1.compileStatement(cust_creation_insert_query);
			   temp_sale_statement		     = db1.compileStatement(temp_sales_insert_query);
			   refine_customer		     = db1.compileStatement(refine_customer_insert);
			   user_pass		     = db1.compileStatement(user_pass_query);
			   img_insert		     =db1.compileStatement(img_insert_query);
			   flag_insert		     =db1.compileStatement(flag_insert_query);
			   d_code_insert		     =db1.compileStatement(d_code_insert_query);
			   jc_report_insert		     = db1.compileStatement(jc_report_query);
			   damage_replace_insert		     = db1.compileStatement(damage_replace_query);
			   othercompanydetails_insert		     = db1.compileStatement(companydetails_query);
			   
			   cust_img_insert		     = db1.compileStatement(cust_img_insert_query);
			   
			   track_time_insert		     = db1.compileStatement(track_time);
			   track_statement		     = db1.compileStatement(track_query);
			   
			   cat_statement		     = db1.compileStatement(category_query);
			   brand_Statement		     = db1.compileStatement(brand_query);
				outlet_statement		     = db1.compileStatement(outlet_query);
				travelling_mode_statement		     = db1.compileStatement(travelling_query);
				
				
		}public void   FireTracking() {
			
			 // Reads every stored tracking point and posts up to ten of them, one request at a
			 // time, deleting each point the server confirms.
			 try {
			// check_tracking returns all rows of track_location, with the id, date, time, lat, lng
			// and cell columns that are read below.
			Cursor track_cursor = check_tracking();
			if(track_cursor!=null){
				if(track_cursor.moveToFirst()){
					// count counts only the points actually sent. The loop still walks the rest of
					// the cursor after ten but does nothing with those rows.
					int count = 0;
					do{
						// only the first ten stored points are sent
						if(count<10){
							// A new Util is created for every sent point.
							util=new Util(context);
							String dat = track_cursor.getString(track_cursor.getColumnIndex("track_date"));
							String tim = track_cursor.getString(track_cursor.getColumnIndex("track_time"));
							// lat and lng are stored in numeric columns by track_location, so they
							// are read back as doubles.
							double lat = track_cursor.getDouble(track_cursor.getColumnIndex("lat"));
							double lng = track_cursor.getDouble(track_cursor.getColumnIndex("lng"));
							String mcc_mnc_lac_cellId_final=track_cursor.getString(track_cursor.getColumnIndex("mcc_mnc_lac_cellId"));
							// Values are appended without URL encoding; the doubles go in through
							// Double.toString, so lat 12.5 becomes "&lat=12.5".
							String url_str=Variables.main_url+"atten_tracking.php?imei="+util.imei()+"&lat="+lat+"&lng="+lng+"&mob_date="+dat+"&mob_time="+tim+"&mccmnclaccellid="+mcc_mnc_lac_cellId_final;		
							
							Log.d("track_url", url_str+"");
							
							System.out.println(url_str);
							
							Json_Response1 re = new Json_Response1();
							String responsestr = null;
							 
							 // get() blocks the calling thread until the task finishes, so points
							 // are sent strictly one after another.
							 responsestr = re.new getResponseTask()
									.execute(url_str).get();
							
							Log.d(" trackig response",  responsestr+"");
							// Only the exact string "Y" counts as accepted; a null or any other
							// reply leaves the point stored.
							if ("Y".equals(responsestr)) {
								// Deletes by the current row's id, so only the point just sent is
								// removed.
								db1.delete(TABLE_NAME21, "id=?", new String[]{track_cursor.getString(track_cursor.getColumnIndex("id"))});
							}
							
							count++;
						}
					}while(track_cursor.moveToNext());
				}
			}
			// Only the points the server answered with "Y" were removed. Those past the tenth, and
			// those whose request failed, stay for the next run.
			} catch(Exception e) {
				// An exception ends the whole loop. Points already deleted stay deleted and the
				// remaining points stay stored.
				e.printStackTrace();
			}
		}

		/**
		 * Creates the schema on first open and rebuilds it on a version change; it is used only by
		 * the constructor.
		 */
		private static class OpenHelper extends SQLiteOpenHelper
		{ 
			OpenHelper(Context context) 
			{
				// A null CursorFactory gives the default cursors.
				super(context,DATABASE_NAME,null,DATABASE_VERSION);
			}
			@Override
			public void onCreate(SQLiteDatabase _db) 
			{ 
				// lat and lng have TEXT affinity, so the doubles bound by atten_insert are stored
				// as their text form.
				_db.execSQL("CREATE TABLE attendance_store_table (id INTEGER PRIMARY KEY AUTOINCREMENT, attn_id Text,work_status Text,remark Text,attn_time Text,attn_date Text,imei Text,lat Text,lng Text,check_mcc_mnc_lac_cellId Text)");
				_db.execSQL("CREATE TABLE stauts_master (id INTEGER PRIMARY KEY AUTOINCREMENT, status_code Text,work_status Text)");
				_db.execSQL("CREATE TABLE dealer_data_insert_sale_table (id INTEGER PRIMARY KEY AUTOINCREMENT, d_code Text,d_name Text,l_code Text,l_name Text,p_code Text,p_name Text)");
				_db.execSQL("CREATE TABLE customer_data_insert_sale_table (id INTEGER PRIMARY KEY AUTOINCREMENT, r_id Text,r_name Text,loc_id Text,cust_code Text,loc_code Text,fatch_custmr_crtDate Text)");
				_db.execSQL("CREATE TABLE product_data_insert_sale_table (id INTEGER PRIMARY KEY AUTOINCREMENT, p_id Text,prod_name Text,p_value Text,unit Text,prod_code Text,prodCat Text,proDate Text)");
				_db.execSQL("CREATE TABLE userNamePass_Store_from_url (id INTEGER PRIMARY KEY AUTOINCREMENT, user Text,pass Text,imei Text)");
				// loc_id has no AUTOINCREMENT and is bound by location_insert, so inserting an
				// existing loc_id violates the primary key and the insert fails.
				_db.execSQL("CREATE TABLE location_data_insert_sale_table (loc_id INTEGER PRIMARY KEY ,loc_name Text,deal_id Text,dis_code Text,loc_code Text,createdon_date Text)");
				_db.execSQL("CREATE TABLE daily_report_store_table (id INTEGER PRIMARY KEY AUTOINCREMENT, t_mode Text,str_jrny Text,end_jrny Text,total_calls Text,ta_exp Text,da_exp Text,misc_exp Text,total_exp Text,daily_report_date Text,time Text,imei Text)");
				// mobid is the link that insertOtherCompanyDetails, getBrandData and getMaxmobid
				// use to tie other-company rows to a stored customer.
				_db.execSQL("CREATE TABLE customer_store_table (id INTEGER PRIMARY KEY AUTOINCREMENT, d_code Text,l_code Text,c_name Text,contact_name Text,c_mob Text,create_date Text,create_time Text,imei Text,pin Text,e_mail Text,dob Text,doma Text,outlettype text,tin Text,mobid Integer, cust_avg Text,cust_associate Text,lat text,longi text,imagename text,mcc_mnc_lac_cellId Text,adres_str Text)");
				_db.execSQL("CREATE TABLE temp_sale_store_table(id INTEGER PRIMARY KEY AUTOINCREMENT, sale_id Text,d_name Text,l_name Text,c_name Text,p_name Text,p_qty Text,p_value Text,create_date Text,order_id Text,tim Text,cust_name Text,prod_name Text,catCode Text,productive Text)");
				_db.execSQL("CREATE TABLE RefineCustomer(id INTEGER PRIMARY KEY AUTOINCREMENT, rc_code Text,rc_name Text,rl_id Text)");
				_db.execSQL("CREATE TABLE UserName_Return(id INTEGER PRIMARY KEY AUTOINCREMENT, user Text,pass Text,imei Text)");
			_db.execSQL("CREATE TABLE img(id INTEGER PRIMARY KEY AUTOINCREMENT, c_code Text,c_img Text,l_id Text,time Text,imei Text,date Text)");
			_db.execSQL("CREATE TABLE flag(id INTEGER PRIMARY KEY AUTOINCREMENT, f_code Text)");
			_db.execSQL("CREATE TABLE newDealer(id INTEGER PRIMARY KEY AUTOINCREMENT, d_code INTEGER)");
			_db.execSQL("CREATE TABLE jc_report_table(id INTEGER PRIMARY KEY AUTOINCREMENT, p_code Text, p_name Text, catCode Text, p_qty Text, p_value Text, create_date Text, c_name Text, orderid Text)");
			_db.execSQL("CREATE TABLE damage_replace_table(id INTEGER PRIMARY KEY AUTOINCREMENT, d_code Text, l_code Text, c_code Text, reason_exc Text, p_code Text, p_qty Text, p_mrp Text, p_value Text, orderid Text, damage_value Text, time Text, date Text, imei Text, returnVal Text,mobid INTEGER)");
			// The REFERENCES clause is enforced by SQLite only when foreign keys are switched on,
			// which this code does not do.
			_db.execSQL("CREATE TABLE other_copmanyDetails_table(id INTEGER PRIMARY KEY AUTOINCREMENT, cname Text, gls Text,ti text,cfl Text,clum Text,led Text,mobid Integer REFERENCES customer_store_table(mobid) )");
			_db.execSQL("CREATE TABLE cust_img(id INTEGER PRIMARY KEY AUTOINCREMENT, mobId Text,c_img Text,l_id Text,time Text,imei Text,date Text)");
			_db.execSQL("CREATE TABLE trcking_time_master (id INTEGER PRIMARY KEY AUTOINCREMENT, t1 Text)");
			// lat and lng are numeric here, unlike the TEXT columns of attendance_store_table, so
			// FireTracking can read them with getDouble.
			_db.execSQL("CREATE TABLE track_location (id INTEGER PRIMARY KEY AUTOINCREMENT, track_date Text,track_time Text,lat numeric,lng numeric,imei Text,mcc_mnc_lac_cellId Text)");
			_db.execSQL("CREATE TABLE category (id INTEGER PRIMARY KEY AUTOINCREMENT, catCode Text, catName Text,catDate Text)");
			_db.execSQL("CREATE TABLE brands (id INTEGER PRIMARY KEY AUTOINCREMENT , brand_names Text)");
			_db.execSQL("CREATE TABLE outlets (id INTEGER PRIMARY KEY AUTOINCREMENT, outlet_names Text)");
			_db.execSQL("CREATE TABLE travelling_modes (id INTEGER PRIMARY KEY AUTOINCREMENT , travelling_mode_names Text)");
			_db.execSQL("CREATE TABLE banks (id INTEGER PRIMARY KEY , bank_name Text)");
			_db.execSQL("CREATE TABLE role_table (id INTEGER PRIMARY KEY, role Text)");
			_db.execSQL("CREATE TABLE field_experience (id INTEGER PRIMARY KEY, filed_experience Text)");
			_db.execSQL("CREATE TABLE new_dealer_person (id INTEGER PRIMARY KEY AUTOINCREMENT, name Text,rolecode Text,contact_no Text,address Text,pin Text,email Text,dob Text,doma Text,field_experiencecode Text,bank_code Text,bank_account_no Text,Pan_no Text)");
			_db.execSQL(check_status_tabel);
			// The _id alias gives each row the column name that Android's CursorAdapter requires;
			// today_cust_sale reads this view.
			_db.execSQL("CREATE VIEW viewProduct AS SELECT temp_sale_store_table.sale_id AS _id, temp_sale_store_table.prod_name, temp_sale_store_table.p_qty, temp_sale_store_table.p_value, temp_sale_store_table.create_date, temp_sale_store_table.p_name, temp_sale_store_table.cust_name FROM temp_sale_store_table");
			// Exposes jc_report_table.id as _id. select_JC_Report1 and today_cust_jc_report read this
			// view.
			_db.execSQL("CREATE VIEW viewProduct1 AS SELECT jc_report_table.id AS _id, jc_report_table.p_name, jc_report_table.p_qty, jc_report_table.p_value, jc_report_table.create_date, jc_report_table.p_code, jc_report_table.c_name FROM jc_report_table");
			
		} 
	@Override 
	public void onUpgrade(SQLiteDatabase _db, int arg1, int arg2) 
	{
		// Drops the seventeen tables named TABLE_NAME1 through TABLE_NAME17, so their stored data
		// is lost on upgrade.
		_db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME1); 
		_db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME2); 
		_db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME3); 
		_db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME4); 
		_db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME5); 
		_db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME6);
		_db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME7);
		_db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME8);
		_db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME9);
		_db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME10);
		_db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME11);
		_db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME12);
		_db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME13);
		_db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME14);
		_db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME15);
		_db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME16);
		_db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME17);
		// Rebuilds the schema by running the same statements as a first install.
		onCreate(_db);
		}
	} 
	
	/**
	 * bindString rejects null, so all six arguments must be non-null. Returns the new row id, or
	 * -1 if the insert fails.
	 */
	public long img_insert(String c_code1,String c_img1,String l_id1,String Time1,String imei,String date)
	{
		img_insert.bindString(1,c_code1);
		img_insert.bindString(2,c_img1);
		img_insert.bindString(3,l_id1);
		img_insert.bindString(4,Time1);
		img_insert.bindString(5,imei);
		img_insert.bindString(6,date);
		
		return img_insert.executeInsert();		
	}
	
	/**
	 * Stores a customer image keyed by the customer's mobid as text, unlike img_insert, which keys
	 * by c_code.
	 */
	public long cust_img_insert(String mobID,String c_img1,String l_id1,String Time1,String imei,String date)
	{
		cust_img_insert.bindString(1,mobID);
		cust_img_insert.bindString(2,c_img1);
		cust_img_insert.bindString(3,l_id1);
		cust_img_insert.bindString(4,Time1);
		cust_img_insert.bindString(5,imei);
		cust_img_insert.bindString(6,date);
		
		return cust_img_insert.executeInsert();		
	}
	
	public long flag_insert(String f_code1)
	{
		flag_insert.bindString(1,f_code1);
		return flag_insert.executeInsert();		
	}
	
	/**
	 * d_code is bound as a long into the INTEGER column of newDealer.
	 */
	public long d_code_insert(int d_code1)
	{
		d_code_insert.bindLong(1,d_code1);
		return d_code_insert.executeInsert();		
	}
	
	/**
	 * The coordinates are bound with bindDouble but land in TEXT columns; all string arguments
	 * must be non-null.
	 */
	public long atten_insert(String Attn_id1,String work_sta,String remark1,String attn_time1,String attn_date,String imei1,double check_in_lat,double check_in_long,String check_mcc_mnc_lac_cellId)
	{
		atten_insert.bindString(1,Attn_id1);
		atten_insert.bindString(2,work_sta);
		atten_insert.bindString(3,remark1);
		atten_insert.bindString(4,attn_time1);
		atten_insert.bindString(5,attn_date);
		atten_insert.bindString(6,imei1);
		atten_insert.bindDouble(7,check_in_lat);
		atten_insert.bindDouble(8,check_in_long);
		atten_insert.bindString(9,check_mcc_mnc_lac_cellId);
		return atten_insert.executeInsert();
	}
	
	/**
	 * Appends a status code and label to stauts_master. check_work_status reads the pair back and
	 * deleteAllWorkStatus clears it.
	 */
	public long work_status_insert(String status_code1,String work_sta)
	{
		work_status_insert.bindString(1,status_code1);
		work_status_insert.bindString(2,work_sta);
		return work_status_insert.executeInsert();
	}
	
	/**
	 * brand_insert, outlet_insert and travelling_mode_insert each add one name row;
	 * deleteAllConstants clears all three tables.
	 */
	public long brand_insert(String brand) {
		brand_Statement.bindString(1, brand);
		return brand_Statement.executeInsert();
	}

	public long outlet_insert(String outlet) {
		outlet_statement.bindString(1, outlet);
		return outlet_statement.executeInsert();
	}
	
	
	public long travelling_mode_insert(String travelling_mode) {
		travelling_mode_statement.bindString(1, travelling_mode);
		return travelling_mode_statement.executeInsert();
	}
	
	
	
	/**
	 * catDate is stored as text; getAllCategory returns catName to catCode pairs from this table.
	 */
	public long catInsert(String catCode,String catName, String catDate)
	{
		cat_statement.bindString(1,catCode);
		cat_statement.bindString(2,catName);
		cat_statement.bindString(3, catDate);
		return cat_statement.executeInsert();
	}
	
	/**
	 * Parameters map by position onto r_id, r_name, loc_id, cust_code, loc_code and
	 * fatch_custmr_crtDate. The third argument lands in loc_id, which getAllItemFilter,
	 * getCustomer and check_customer filter on.
	 */
	public long customer_insert(String c_code,String c_name,String l_name,String cust_code,String loc_code,String fatch_custmr_crtDate)
	{
		customer_insert.bindString(1,c_code);
		customer_insert.bindString(2,c_name);
		customer_insert.bindString(3,l_name);
		customer_insert.bindString(4,cust_code);
		customer_insert.bindString(5,loc_code);
		customer_insert.bindString(6,fatch_custmr_crtDate);
		
		return customer_insert.executeInsert();		
	}
	
	/**
	 * Each call adds a row, so repeated calls with the same code store duplicates.
	 */
	public long refined_customer_insert(String rc_code,String rc_name,String rc_l_id)
	{
		refine_customer.bindString(1,rc_code);
		refine_customer.bindString(2,rc_name);
		refine_customer.bindString(3,rc_l_id);
		return refine_customer.executeInsert();		
	}
	
	/**
	 * Clears brands, outlets and travelling_modes but returns only the number of rows deleted from
	 * travelling_modes.
	 */
	public int deleteAllConstants() {
		db1.delete(TABLE_NAME23, null, null);
		db1.delete(TABLE_NAME24, null, null);
		return db1.delete(TABLE_NAME25, null, null);
	}	
	
	/**
	 * Returns the retailer names stored for one loc_id, in cursor order.
	 */
	public String[] getAllItemFilter(String lid){
		String[] str;
		Cursor cursor = db1.query(TABLE_NAME4, new String[]{Retailer_name}, "loc_id=?", new String[]{String.valueOf(lid)}, null, null, null);
		if(cursor.getCount()>0){
			 str = new String[cursor.getCount()];
			
			   // The cursor starts before the first row and moveToNext returns false after the
			   // last, so i runs from 0 to getCount()-1 and fills the array exactly.
			   for( int i = 0; cursor.moveToNext(); i++ ) {
				   str[i] = cursor.getString(cursor.getColumnIndex(Retailer_name));
			   }
		}else{
			 // With no match the result is an empty array, never null.
			 str = new String[]{};
		}
		
		return       str;
	}

	/**
	 * Builds a name-to-code map for one loc_id. Names are keys, so two retailers with the same
	 * name keep only the code of the later row; for example "Shop A" with 7 and then 9 maps to 9.
	 */
	public Map<String, String>  getCustomer(String  lid){
		Map<String,  String>       itemMaps = new HashMap<String,  String>();
		Cursor  cursor = db1.query(TABLE_NAME4, new String[]{Retailer_name,  Retailer_id}, "loc_id=?", new String[]{String.valueOf(lid)}, null, null, null);
		 String[]       names;
		if(cursor.getCount()>0){
			 names = new String[cursor.getCount()];
			 String[] codes = new String[cursor.getCount()];
			   for( int i =  0, j = 0; cursor.moveToNext(); i++, j++){
				   names[i] = cursor.getString(cursor.getColumnIndex(Retailer_name));
				   codes[j] = cursor.getString(cursor.getColumnIndex(Retailer_id));
				   
				   itemMaps.put(names[i]  , codes[j]);
			}
		}else{
			// With no rows the map is simply empty.
			itemMaps = new HashMap<String,  String>();
		}
		return itemMaps;
	}
	
	/**
	 * All six values are required non-null strings; check_dealer reads the same columns back.
	 */
	public long dealer_insert(String dealer_id,String dealer_name,String dealer_location_id,String dealer_location_name,String dealer_product_id,String dealer_product_name)
	{
		dealer_insert.bindString(1,dealer_id);
		dealer_insert.bindString(2,dealer_name);
		dealer_insert.bindString(3,dealer_location_id);
		dealer_insert.bindString(4,dealer_location_name);
		dealer_insert.bindString(5,dealer_product_id);
		dealer_insert.bindString(6,dealer_product_name);
		return dealer_insert.executeInsert();
	}
	
	/**
	 * Binds six of the table's columns; getProdCode and getFatchProductCreatedonDate later read
	 * prod_code and proDate.
	 */
	public long prod_insert(String p_id,String prod_name,String p_value, String prod_code,String prodCat,String proDate)
	{
		product_insert.bindString(1,p_id);
		product_insert.bindString(2,prod_name);
		product_insert.bindString(3,p_value);
		product_insert.bindString(4,prod_code);
		product_insert.bindString(5,prodCat);
		product_insert.bindString(6,proDate);
		return product_insert.executeInsert();
	}
	
	/**
	 * Returns every prod_name in the product table; the result is an empty array when the table is
	 * empty.
	 */
	public String[] getAllProd(){
		
		
		String[] s;
		int i=0;
		Cursor cursor= db1.query(TABLE_NAME5,  new String[]{productName}, null, null, null, null, null);
		if(cursor.getCount()>0){
		   s = new String[cursor.getCount()];

		   while(cursor.moveToNext()) {
			   s[i] = cursor.getString(cursor.getColumnIndex(productName));
			   i++;
		   }
		}else{
			 s = new String[]{};
		}

		
		return s;
		
	}
	/**
	 * ids is spliced in as a comma-separated id list, for example "3,5,9", and must contain ids
	 * only. An empty ids string produces invalid SQL.
	 */
	public Cursor delete_entries(String table, String ids){
		String query="delete from "+table+" where id in ("+ids+")";
		Cursor cur = db1.rawQuery(query, null);
		return cur;		
	}
	/**
	 * Runs the same query as getAllProd, so it returns the same names; no category column is read.
	 */
	public String[] getAllProdwithCat(){
		
		String[] s;
		int i=0;
		Cursor cursor= db1.query(TABLE_NAME5,  new String[]{productName}, null, null, null, null, null);
		if(cursor.getCount()>0){
		   s = new String[cursor.getCount()];

		   while(cursor.moveToNext()) {
			   s[i] = cursor.getString(cursor.getColumnIndex(productName));
			   i++;
		   }
		}else{
			 s = new String[]{};
		}

		return s;
		
	}


	/**
	 * user_insert_from_url and user_pass store the same three values in two separate tables;
	 * check_user_from_url and check_user_pass read them back.
	 */
	public long user_insert_from_url(String u_id,String u_pass,String imei1)
	{
		user_insert.bindString(1,u_id);
		user_insert.bindString(2,u_pass);
		user_insert.bindString(3,imei1);
		
		return user_insert.executeInsert();
	}
	public long user_pass(String u_id,String u_pass,String imei1)
	{
		user_pass.bindString(1,u_id);
		user_pass.bindString(2,u_pass);
		user_pass.bindString(3,imei1);
		
		return user_pass.executeInsert();
	}
	
	/**
	 * Uses ContentValues and SQLiteDatabase.insert, which returns -1 instead of throwing when the
	 * row cannot be added, for example on a duplicate status_id.
	 */
	public long insert_checkstatus(CheckStatusVo checkstatusvo){
		
		ContentValues cv=new ContentValues();
		cv.put(attn_status, checkstatusvo.getDate());
		cv.put(dsr_status, checkstatusvo.getDate());
		cv.put(status_id, Integer.valueOf(checkstatusvo.getStatus_id()));
		long rowId = db1.insert("check_status", null, cv);
		
		
		return rowId;
		
	}
	
	/**
	 * loc_id is the primary key (see onCreate), so it must be unique across calls.
	 * deleteAllLocation is needed before reloading the same ids.
	 */
	public long location_insert(int loc_id,String loc_name, String dis_id1,String dis_code1, String loc_code, String createdon_date)
	{
		location_insert.bindLong(1,loc_id);
		location_insert.bindString(2,loc_name);
		location_insert.bindString(3,dis_id1);
		location_insert.bindString(4,dis_code1);
		location_insert.bindString(5,loc_code);
		location_insert.bindString(6,createdon_date);
		return location_insert.executeInsert();
	}
	
	/**
	 * Every figure, including counts and expenses, is stored as text in the column order of
	 * daily_report_insert_query.
	 */
	public long daily_report(String t_mode,String str_jrny,String end_jrny,String tot_calls,String ta_exp,String da_exp,String misc_exp,String tot_exp,String cr_date,String tim,String imei1)
	{
		daily_report_insert.bindString(1,t_mode);
		daily_report_insert.bindString(2,str_jrny);
		daily_report_insert.bindString(3,end_jrny);
		daily_report_insert.bindString(4,tot_calls);
		daily_report_insert.bindString(5,ta_exp);
		daily_report_insert.bindString(6,da_exp);
		daily_report_insert.bindString(7,misc_exp);
		daily_report_insert.bindString(8,tot_exp);
		daily_report_insert.bindString(9,cr_date);
		daily_report_insert.bindString(10,tim);
		daily_report_insert.bindString(11,imei1);
		
		return daily_report_insert.executeInsert();
	}
	
	/**
	 * Binds 22 values; only Cust_mobid1 is bound as a number, into the INTEGER mobid column. The
	 * largest stored mobid can be read with getMaxmobid.
	 */
	public long cust_creation(String Dis_Code1,String Location_id1,String Cust_name1,String Cust_con_name1,String Cust_mobno1,String Cust_credt1,String Cust_crt_time1,String Cust_imei1,String Cust_pin1,String Cust_email1,String Cust_dob1,String Cust_doma1,String Cust_outlettype1,String Cust_tin1,int Cust_mobid1,String Cust_avg1,String Cust_associate1,String lat1,String longi1,String image1,String mcc_mnc_lac_cellId2,String address_1)
	{
		customer_store_insert.bindString(1,Dis_Code1);
		customer_store_insert.bindString(2,Location_id1);
		customer_store_insert.bindString(3,Cust_name1);
		customer_store_insert.bindString(4,Cust_con_name1);
		customer_store_insert.bindString(5,Cust_mobno1);
		customer_store_insert.bindString(6,Cust_credt1);
		customer_store_insert.bindString(7,Cust_crt_time1);
		customer_store_insert.bindString(8,Cust_imei1);
		customer_store_insert.bindString(9,Cust_pin1);
		customer_store_insert.bindString(10,Cust_email1);
		customer_store_insert.bindString(11,Cust_dob1);
		customer_store_insert.bindString(12,Cust_doma1);
		customer_store_insert.bindString(13,Cust_outlettype1);
		customer_store_insert.bindString(14,Cust_tin1);
		customer_store_insert.bindLong(15,Cust_mobid1);
		customer_store_insert.bindString(16,Cust_avg1);
		customer_store_insert.bindString(17,Cust_associate1);
		customer_store_insert.bindString(18,lat1);
		customer_store_insert.bindString(19,longi1);
		customer_store_insert.bindString(20,image1);
		customer_store_insert.bindString(21,mcc_mnc_lac_cellId2);
		customer_store_insert.bindString(22,address_1);
		return customer_store_insert.executeInsert();
	}
	
	/**
	 * Adds one sale line; lines with the same sale_id belong together and deleteAllTempSales
	 * removes them as a group.
	 */
	public long temp_sale(String sale_id1,String d_name1,String c_name1,String l_name1,String p_name1,String p_qty1,String p_value1,String create_date1,String order,String tim,String cust_name,String prod_name,String productive)
	{
		
		
		temp_sale_statement.bindString(1,sale_id1);
		temp_sale_statement.bindString(2,d_name1);
		temp_sale_statement.bindString(3,c_name1);
		temp_sale_statement.bindString(4,l_name1);
		temp_sale_statement.bindString(5,p_name1);
		temp_sale_statement.bindString(6,p_qty1);
		temp_sale_statement.bindString(7,p_value1);
		temp_sale_statement.bindString(8,create_date1);
		temp_sale_statement.bindString(9,order);
		temp_sale_statement.bindString(10,tim);
		temp_sale_statement.bindString(11,cust_name);
		temp_sale_statement.bindString(12,prod_name);
		temp_sale_statement.bindString(13,productive);
		return temp_sale_statement.executeInsert();
		
	}
	


	/**
	 * Fourteen string values, all non-null; deleteAllReplace later removes rows by the stored time
	 * and date pair.
	 */
	public long damage_replace(String dcode,String lcode,String custcode,String reason_exc, String p_code, String p_qty, String p_mrp, String p_value1, String  orderid1,String damage_value, String time, String date, String imei1,String returnVal)
	{
		damage_replace_insert.bindString(1,dcode);
		damage_replace_insert.bindString(2,lcode);
		damage_replace_insert.bindString(3,custcode);
		damage_replace_insert.bindString(4,reason_exc);
		damage_replace_insert.bindString(5,p_code);
		damage_replace_insert.bindString(6,p_qty);
		damage_replace_insert.bindString(7,p_mrp);
		damage_replace_insert.bindString(8,p_value1);
		damage_replace_insert.bindString(9,orderid1);
		damage_replace_insert.bindString(10,damage_value);
		damage_replace_insert.bindString(11,time);
		damage_replace_insert.bindString(12,date);		
		damage_replace_insert.bindString(13,imei1);
		damage_replace_insert.bindString(14,returnVal);
		
		return damage_replace_insert.executeInsert();
	}
	
	
	
	/**
	 * Feeds viewProduct1, which select_JC_Report1, today_cust_jc_report and today_jc_customers
	 * read by create_date.
	 */
	public long jc_Report(String p_code,String p_name,String p_qty, String p_value, String create_date, String c_name, String orderid)
	{
		jc_report_insert.bindString(1,p_code);
		jc_report_insert.bindString(2,p_name);
		jc_report_insert.bindString(3,p_qty);
		jc_report_insert.bindString(4,p_value);
		jc_report_insert.bindString(5,create_date);
		jc_report_insert.bindString(6,c_name);
		jc_report_insert.bindString(7,orderid);
		
		return jc_report_insert.executeInsert();
	}
	
	
	
	/**
	 * Each read method returns an open Cursor that the caller owns and must close.
	 */
	public Cursor getDamageData(){
		String p_query="select * from damage_replace_table";
		
		Cursor cur= db1.rawQuery(p_query, null);			
		return cur;
	}
	public Cursor check_Img()
	{
		String p_query="select * from img";
		
		Cursor cur= db1.rawQuery(p_query, null);			
		return cur;
	}
	
	public Cursor check_CustImg()
	{
		String p_query="select * from cust_img";
		
		Cursor cur= db1.rawQuery(p_query, null);			
		return cur;
	}
	
	public Cursor check_d_code()
	{
		String p_query="select * from newDealer";
		
		Cursor cur= db1.rawQuery(p_query, null);			
		return cur;
	}
	
	public Cursor check_Flag()
	{
		String p_query="select * from flag";
		
		Cursor cur= db1.rawQuery(p_query, null);			
		return cur;
	}
	public Cursor check_attendance()
	{
		String p_query="select * from attendance_store_table";
		
		Cursor cur= db1.rawQuery(p_query, null);			
		return cur;
	}
	
	/**
	 * Returns only the code and label columns, without the id.
	 */
	public Cursor check_work_status()
    {
		String p_query="select status_code,work_status from "+TABLE_NAME2;
		Cursor cur= db1.rawQuery(p_query, null);			
		return cur;
	}
	
	public Cursor check_dealer()
	{
		String p_query="select d_code,d_name,l_code,l_name,p_code,p_name from "+TABLE_NAME3;
		
		Cursor cur= db1.rawQuery(p_query, null);			
		return cur;
	}
	/**
	 * Renames columns for callers: r_id becomes c_code, r_name becomes c_name and loc_id becomes
	 * l_id.
	 */
	public Cursor check_customer(String lo_id)
	{
		String p_query="select r_id as c_code,r_name as c_name,loc_id as l_id  from "+TABLE_NAME4 + " where loc_id=?" ;
		
		Cursor cur= db1.rawQuery(p_query, new String[]{String.valueOf(lo_id)});			
		return cur;
	}
	/**
	 * Despite the parameter name, filters on loc_id and returns loc_name as l_name with loc_id as
	 * _id.
	 */
	public Cursor check_location_name(String l_code)
	{
		String p_query="select loc_name as "+ColLocName+" ,loc_id as _id "+ " from "+TABLE_NAME7 + " where loc_id=?" ;
		
		Cursor cur= db1.rawQuery(p_query, new String[]{String.valueOf(l_code)});			
		return cur;
	}
	
	/**
	 * Matches on the retailer name, so duplicate names yield several rows, one per matching r_id.
	 */
	public Cursor check_customer_code(String cust_name)
	{
		String p_query="select "+Retailer_id+" as "+CUST_NAME_CODE+" from "+TABLE_NAME4 + " where "+Retailer_name+"=?" ;
		
		Cursor cur= db1.rawQuery(p_query, new String[]{String.valueOf(cust_name)});			
		return cur;
	}
	
	/**
	 * Returns p_id under the alias p_code together with p_value for rows whose prod_name matches.
	 */
	public Cursor check_product_code (String product_name)
	{
		String p_query="select "+productId+" as "+productCode1+","+productValue+" from "+TABLE_NAME5 + " where "+productName+"=?" ;
		
		Cursor cur= db1.rawQuery(p_query, new String[]{String.valueOf(product_name)});			
		return cur;
	}
	
	public Cursor check_product_weight (String p_code)
	{
		
		String p_query="select "+productWeight+" from "+TABLE_NAME5 + " where "+productCode1+"=?" ;
		
		Cursor cur= db1.rawQuery(p_query, new String[]{String.valueOf(p_code)});			
		return cur;
	}
	
	/**
	 * Returns all locally created customers; cust_creation fills this table and
	 * deleteAllCustomerData removes rows by id.
	 */
	public Cursor getCustomerData(){
		String p_query="select * from "+TABLE_NAME9;
		
		Cursor cur= db1.rawQuery(p_query, null);			
		return cur;
	}
	
	/**
	 * Returns the other-company rows stored for one customer mobid by insertOtherCompanyDetails.
	 */
	public Cursor getBrandData(String mobId){
		String p_query="select * from "+TABLE_NAME18 + " where mobid=?";
		
		Cursor cur= db1.rawQuery(p_query, new String[]{String.valueOf(mobId)});			
		return cur;
	}
	
	public Cursor check_product()
	{
		String p_query="select "+productId+" as "+productCode1+","+productName+" as "+productName1+","+productValue+" from "+TABLE_NAME5;
		
		Cursor cur= db1.rawQuery(p_query, null);			
		return cur;
	}
	/**
	 * Aliases the dealer row id to _id and d_name to dealer_name.
	 */
	public Cursor getAllDealers(){
		Cursor cur= db1.rawQuery("SELECT "+Cust_id+" as _id, d_name as dealer_name from "+TABLE_NAME3, new String[]{});
		return cur;
	}
	/**
	 * getAllRole and getAllFieldExperience read lookup tables that no insert method here fills.
	 */
	Cursor getAllRole(){
		Cursor cur= db1.rawQuery("SELECT "+Cust_id+" as _id, "+role+" from "+TABLE_NAME30, new String[]{});
		return cur;
	}
	Cursor getAllFieldExperience(){
		Cursor cur= db1.rawQuery("SELECT "+Cust_id+" as _id, "+filed_experience+" from "+TABLE_NAME31, new String[]{});
		return cur;
	}
	public Cursor check_product_value(String  pName)
	{
		String p_query="select "+productValue+" from "+TABLE_NAME5 + " where "+productName+"=?" ;
		
		Cursor cur= db1.rawQuery(p_query, new String[]{String.valueOf(pName)});			
		return cur;
	}
public Cursor check_user_pass()
{
	String p_query="select * from "+TABLE_NAME12;
	
	Cursor cur= db1.rawQuery(p_query, null);			
	return cur;
}

public Cursor check_user_from_url(){
	
	String p_query="select * from "+TABLE_NAME6;
	
	Cursor cur= db1.rawQuery(p_query, null);			
	return cur;
	
}
/**
 * Returns null, not an empty cursor, when the query throws, so callers must check for null.
 */
public Cursor check_location(String d_id){
	Cursor cur = null;
	try{
	String p_query="select loc_name as "+ColLocName+" ,loc_id as _id "+ " from "+TABLE_NAME7 + " where deal_id=?" ;
	cur= db1.rawQuery(p_query, new String[]{String.valueOf(d_id)});			
	}catch(Exception e){
		System.out.println(e);
	}
	
	return cur;
}
public Cursor check_daily_work(){
	String p_query="select * from "+TABLE_NAME8;
	
	Cursor cur= db1.rawQuery(p_query, null);			
	return cur;
}

public Cursor check_temp_sale(){
	String p_query="select * from "+TABLE_NAME10;
	
	Cursor cur= db1.rawQuery(p_query, null);			
	return cur;
}

/**
 * Expects a matching loc_id; with none, moveToFirst returns false and getString on the
 * unpositioned cursor throws.
 */
public String getBeatCode(String ID) {
    String[] params = {String.valueOf(ID)};
    Cursor c = db1.rawQuery("SELECT loc_code FROM " + TABLE_NAME7 + " WHERE loc_id=?", params);
    c.moveToFirst();
    int index = c.getColumnIndex("loc_code");
    return c.getString(index);

	}

/**
 * Looks up by p_id and, like getBeatCode, needs a matching row; with several matches the first
 * row's code is returned.
 */
public String getProdCode(String ID) {
    String[] params = {String.valueOf(ID)};
    Cursor c = db1.rawQuery("SELECT prod_code FROM " + TABLE_NAME5 + " WHERE " + productId + "=?", params);
    c.moveToFirst();
    int index = c.getColumnIndex("prod_code");
    return c.getString(index);
}

/**
 * Looks up cust_code by r_id and needs a matching row in customer_data_insert_sale_table.
 */
public String getCustCode(String ID) {
    String[] params = {String.valueOf(ID)};
    Cursor c = db1.rawQuery("SELECT cust_code FROM " + TABLE_NAME4 + " WHERE " + Retailer_id + "=?", params);
    c.moveToFirst();
    int index = c.getColumnIndex("cust_code");
    return c.getString(index);
}
 public Cursor getCustCode1()
	{
		String p_query="select * from "+TABLE_NAME4;
		Cursor cur= db1.rawQuery(p_query, null);			
		return cur;
	}




/**
 * Each customer name appears once however many report lines it has for that date.
 */
public Cursor today_jc_customers(String date){
	
	
	String p_query="select distinct(c_name) from "+TABLE_NAME16 + " where create_date=?" ;
	
	Cursor cur= db1.rawQuery(p_query, new String[]{String.valueOf(date)});			
	return cur;
	
}

public Cursor select_JC_Report1(String date){
	// The last element packs two aggregate expressions into one string; query joins the columns
	// with commas, so it still forms valid SQL. For example, two rows with the same p_code and
	// p_qty 2 and 3 give one row with p_qty 5.
	String[] columns = {"_id", productName1, "sum(p_qty) as p_qty, sum(p_value) as p_value"};
    // Grouped by p_code, so each product yields one row with summed quantity and value for that
    // date. The report table keeps no weight.
    Cursor c = db1.query(viewProduct1, columns, product_date1 + "=?", new String[]{date}, productCode1, null, null);
    return c;
}
/**
 * SUM always returns one row; p_value is NULL when no sale line has that date.
 */
public Cursor select_JC_Report2(String date1){
	
	String c_p_query="select  sum(p_value) as p_value from "+TABLE_NAME10 + " where create_date=? " ;
	
	Cursor cur1 = db1.rawQuery(c_p_query, new String[]{String.valueOf(date1)});			
	return cur1;
}



/**
 * Returns the sale lines for the date and customer from viewProduct, with _id
 * taken from sale_id.
 */
public Cursor today_cust_sale(String date, String customer){
	
    // Only lines whose create_date and cust_name both match are returned.
    String[] columns = {"_id", productName, productQuantity, productValue, product_date, product_cust};
    Cursor c = db1.query(viewProduct, columns, product_date + "=? AND " + product_cust + "=?", new String[]{date, customer}, null, null, null);
   
    return c;

	
}

/**
 * Reads report lines from viewProduct1 with _id taken from jc_report_table.id.
 */
public Cursor today_cust_jc_report(String date, String customer){
	
    String[] columns = {"_id", productName1, productQuantity1, productValue1};
    Cursor c = db1.query(viewProduct1, columns, product_date1 + "=? AND " + product_cust1 + "=?", new String[]{date, customer}, null, null, null);
    return c;

	
}



/**
 * Removes only attendance rows whose attn_id equals the argument, not the whole table.
 */
public int deleteAllAttandance(String id){
	
	return db1.delete("attendance_store_table", Attn_id +"=?", new String[]{id});
	
}

/**
 * Only changes attn_status of the row with status_id 1. If that row does not exist, nothing is
 * inserted and 0 is returned.
 */
public int update_checkstatus(CheckStatusVo checkstatusvo){
	ContentValues cv = new ContentValues();
	cv.put(CopyOfDataManipulate.attn_status, checkstatusvo.getDate());
	 
	return db1.update("check_status", cv,CopyOfDataManipulate.status_id+"=?",new String[]{String.valueOf(1)});

	}
	/**
	 * whereclm is passed as SQLiteDatabase.insert's nullColumnHack, the column set to NULL when cv
	 * is empty. Returns the row id, or -1 on failure.
	 */
	long InsertData(String tablename,ContentValues cv,String whereclm){
		
		long rowId=db1.insert(tablename, whereclm, cv);
		return rowId;
		
	}
	/**
	 * Returns the number of rows updated. The condition is built as text, so whereclm "id" with
	 * equlvalue "5" gives "id=5"; a text value must arrive already quoted.
	 */
	long UpdateData(String tablename,ContentValues cv,String whereclm,String equlvalue){
	
	long rowId=db1.update(tablename, cv, whereclm+"="+equlvalue, null);
	return rowId;
	
}

/**
 * A null WHERE clause deletes every row of the named table and returns how many there were.
 */
public int Alldelete(String table) {
    return db1.delete(table, null, null);
  }

public int deleteAllWorkStatus(){
	
	return db1.delete(TABLE_NAME2, null, null);
	
}

public int deleteAlldealer(){
	
	return db1.delete(TABLE_NAME3, null, null);
	
}

public int deleteAllCustomer(){
	
	return db1.delete(TABLE_NAME4, null, null);
	
}

public int deleteAllProduct(){
	
	return db1.delete(TABLE_NAME5, null, null);
	
}

public int deleteAllCat() {
	return db1.delete(TABLE_NAME22, null, null);
	
}
public int deleteAllUrlUser(){
	
	return db1.delete(TABLE_NAME6, null, null);
	
}
/**
 * Clears the table created by check_status_tabel; the constant check_status holds that table name.
 */
public int deleteAllcheck_status(){
	
	return db1.delete(check_status, null, null);
	
}
public int deleteAllLocation(){

	return db1.delete(TABLE_NAME7, null, null);
	
}
/**
 * Deletes the single daily report whose id matches.
 */
public int deleteAllDailyReport(String id){
	
	return db1.delete(TABLE_NAME8, Cust_id + "=?", new String[]{id});
}

/**
 * Deletes one locally created customer by row id; its other-company rows are removed separately by
 * deleteAllBrandData.
 */
public int deleteAllCustomerData(String id){
	
	return db1.delete(TABLE_NAME9, Cust_id + "=?", new String[]{id});
}
/**
 * Deletes every other-company row stored for that mobid.
 */
public int deleteAllBrandData(String id){
	
	return db1.delete(TABLE_NAME18, "mobid=?", new String[]{id});
}
/**
 * Deletes every sale line sharing the given sale_id.
 */
public int deleteAllTempSales(String id){
	
	return db1.delete(TABLE_NAME10, Sale_id + "=?", new String[]{id});
}

//------------------ Delete the All Replacement And Damage Data from table --------------------

public int deleteAllReplace(String time, String date){
	// A damage row is removed only when both its time and its date match.
	return db1.delete(TABLE_NAME17,  Time + "=?"+" AND "+ Date + "=?",  new String[]{time,date});
}

/**
 * Ignores r_code and returns 0 for every input.
 */
public int checkNull(String r_code)
{
return 0;
}

public int deleteAllRefineCustomer(){
	
	return db1.delete(TABLE_NAME11, null, null);
	
}
public int deleteAllUserPass(){
	
	return db1.delete(TABLE_NAME12, null, null);
	
}
public int deleteAllSummary(){
		
	return db1.delete(TABLE_NAME16, null, null);
		
}

/**
 * Returns a cursor over all stored login rows; callers count them with getCount.
 */
public Cursor getUserCount() {

	String p_query = "select * from " + TABLE_NAME12;
	Cursor cur = db1.rawQuery(p_query, null);		
	return cur;
}
/**
 * Returns every row of the customer table, not just a count.
 */
public Cursor getCustomerCount() {
	
	String p_query = "select * from " + TABLE_NAME4;
	Cursor cur = db1.rawQuery(p_query, null);		
	return cur;
}

public int deleteAllImg(){
	
	return db1.delete(TABLE_NAME19, null, null);
	
}

public int deleteAllImgSecondry(){
	
	return db1.delete(TABLE_NAME13, null, null);
	
}

public int deleteAllFlag(){
	
	return db1.delete(TABLE_NAME14, null, null);
	
}
public int deleteAllDcode(){
	
	return db1.delete(TABLE_NAME15, null, null);
	
}

public Cursor getImgCount() {

	String p_query = "select * from " + TABLE_NAME13;
	Cursor cur = db1.rawQuery(p_query, null);		
	return cur;
}

public Cursor getCustImgCount() {

	String p_query = "select * from " + TABLE_NAME19;
	Cursor cur = db1.rawQuery(p_query, null);		
	return cur;
}

/**
 * mobid ties these rows to a customer in customer_store_table; getBrandData and deleteAllBrandData
 * use the same value.
 */
public long insertOtherCompanyDetails(String cname1,String gls1,String ti1,String cfl1,String clum1,String led1,int mobid) {
	othercompanydetails_insert.bindString(1, cname1);
	othercompanydetails_insert.bindString(2, gls1);
	othercompanydetails_insert.bindString(3, ti1);
	othercompanydetails_insert.bindString(4, cfl1);
	othercompanydetails_insert.bindString(5, clum1);
	othercompanydetails_insert.bindString(6, led1);
	othercompanydetails_insert.bindLong(7, mobid);
	return othercompanydetails_insert.executeInsert();
}

/**
 * MAX on an empty table still yields one row with NULL, so the method returns null when no
 * customer is stored. Otherwise the integer comes back as text, e.g. 12 as "12".
 */
public String getMaxmobid() {
	String p_query="select  max(mobid) as mobid from "+TABLE_NAME9;
	
	Cursor cur= db1.rawQuery(p_query, null);
	cur.moveToFirst();
	int index=cur.getColumnIndex("mobid");
	String mob=cur.getString(index);
	return mob;
}
public Cursor check_track_time(){
	
	String p_query="select * from "+TABLE_NAME20;
	
	Cursor cur1= db1.rawQuery(p_query, null);		
	return cur1;
}
/**
 * Stores one tracking point; FireTracking later sends it and deletes it once the server accepts.
 */
public long track_location(String dat,String time,double lat,double lng,String imei,String mcc_mnc_lac_cellId) {
	track_statement.bindString(1,dat);
	track_statement.bindString(2,time);
	track_statement.bindDouble(3,lat);
	track_statement.bindDouble(4,lng);
	track_statement.bindString(5,imei);
	track_statement.bindString(6,mcc_mnc_lac_cellId);
	
	return track_statement.executeInsert();
}

/**
 * Returns every stored tracking point, in no set order.
 */
public Cursor check_tracking(){
	
	String p_query="select * from "+TABLE_NAME21;
	
	Cursor cur1= db1.rawQuery(p_query, null);		
	return cur1;
}

/**
 * Returns all rows of check_status, read back through the constant holding its table name.
 */
public Cursor check_status_date(){
	
	String p_query="select * from "+check_status;
	
	Cursor cur1= db1.rawQuery(p_query, null);		
	return cur1;
}
public int deleteAllTracking(){
	
	return db1.delete(TABLE_NAME21, null, null);
}

public int deleteAllBrand(){
	
	return db1.delete(TABLE_NAME18, null, null);
}
//**************************************************tracking*****************************************************

public int deleteAllTrackingTime(){
	return db1.delete(TABLE_NAME20, null, null);
}
/**
 * Adds a time value to trcking_time_master; check_track_time and getVerificationCount read that
 * table back.
 */
public long track(String time1) {
	track_time_insert.bindString(1, time1);
	return track_time_insert.executeInsert();
}
public Cursor getVerificationCount() {

	String p_query = "select * from " + TABLE_NAME20;
	Cursor cur = db1.rawQuery(p_query, null);		
	return cur;
}

/**
 * Each row becomes its own single-entry map from loc_name to loc_code, so duplicate names stay as
 * separate list entries.
 */
public List<Map<String, String>> getAllLocation(String dis_code) {
	List<Map<String, String>> locationList = new ArrayList<Map<String, String>>();
		Cursor cur= db1.rawQuery("SELECT * from "+TABLE_NAME7+" where dis_code=?", new String[]{String.valueOf(dis_code)});
		if (cur != null) {
			  if (cur.moveToFirst()) {
				    do {
					Map<String, String> locationMap = new HashMap<String, String>();
					String loc_code = cur.getString(cur.getColumnIndex("loc_code"));
					String loc_name = cur.getString(cur.getColumnIndex("loc_name"));
					locationMap.put(loc_name, loc_code);
					locationList.add(locationMap);
					
				      } while (cur.moveToNext());
			  }
			}

	return locationList;
	} 
/**
 * Builds one catName-to-catCode map per category row, in cursor order.
 */
public List<Map<String, String>> getAllCategory() {
	List<Map<String, String>> categoryList = new ArrayList<Map<String, String>>();
		Cursor cur= db1.rawQuery("SELECT * from "+TABLE_NAME22, null);
		if (cur != null) {
			  if (cur.moveToFirst()) {
				    do {
					Map<String, String> categoryMap = new HashMap<String, String>();
					String catCode = cur.getString(cur.getColumnIndex("catCode"));
					String catName = cur.getString(cur.getColumnIndex("catName"));
					categoryMap.put(catName, catCode);
					categoryList.add(categoryMap);
					
				      } while (cur.moveToNext());
			  }
			}

	return categoryList;
	}



/**
 * Returns the greatest createdon_date by text order, or null when the table is empty. "limit 0,1"
 * means offset 0 and one row, so the loop body runs at most once.
 */
public  String getFatchLocationCreatedonDate(){
	Cursor cur= db1.rawQuery("Select createdon_date from "+CopyOfDataManipulate.TABLE_NAME7+" order by createdon_date DESC limit 0,1", null);
	String created_date=null;
	if (cur != null) {
		  if (cur.moveToFirst()) {
			    do {
				 created_date = cur.getString(cur.getColumnIndex("createdon_date"));
				
			      } while (cur.moveToNext());
		  }
		}

return created_date;
}
  
/**
 * Returns the greatest fatch_custmr_crtDate by text order, or null when no customer is stored.
 */
public String getCustomerCreatedonDate() {
	Cursor cur = db1.rawQuery("Select fatch_custmr_crtDate from "
			+ CopyOfDataManipulate.TABLE_NAME4 + " order by "
			+ "fatch_custmr_crtDate DESC limit 0,1", null);
	String created_date = null;
	if (cur != null) {
		if (cur.moveToFirst()) {
			do {
				
				created_date = cur.getString(cur
						.getColumnIndex("fatch_custmr_crtDate"));
			} while (cur.moveToNext());
		}
	}

	return created_date;
}
  /**
   * Returns the greatest proDate by text order, or null when the product table is empty.
   */
  public String getFatchProductCreatedonDate(){
		Cursor cur= db1.rawQuery("Select proDate from "+TABLE_NAME5+" order by proDate DESC limit 0,1", null);
		String created_date=null;
		if (cur != null) {
			  if (cur.moveToFirst()) {
				    do {
					 created_date = cur.getString(cur.getColumnIndex("proDate"));
					
				      } while (cur.moveToNext());
			  }
			}

	return created_date;
	}

}
