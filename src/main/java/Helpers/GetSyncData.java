/*
 * Reads pending rows from the local database through DataManipulate and DatabaseHelper and turns
 * each row into one query string for a PHP endpoint, which is handed to SyncDataFille.writeData.
 * Each public method handles one kind of record: it gets a cursor, walks it from the first row,
 * encodes most column values with Uri.encode, and ends the string with the "##|##" separator so
 * that the written records can be split apart later. A failure inside a method is caught and
 * written as an error record into the same stream, so it does not reach the caller. The
 * constructor must run first, because it builds the helpers that every method uses. Among the
 * fields, only cursor changes after construction, and only getUserLocationData and checkout use
 * it.
 */
package Helpers;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.valderen.vodafonegujrat.DataManipulate;
import com.valderen.vodafonegujrat.DatabaseHelper;
import com.valderen.vodafonegujrat.Util;
import com.valderen.vodafonegujrat.Validation;
import com.valderen.vodafonegujrat.Variables;

public class GetSyncData {
	/**
	 * Ends every record, both data and error, so the reader of the written stream can split
	 * records on this exact five-character sequence.
	 */
	String seaprater="##|##";
	/**
	 * Separates the fields inside an error record only. Data records use normal query syntax with
	 * "&" between fields.
	 */
	String errseaprater="#=#";
	/**
	 * Instance cursor shared by getUserLocationData and checkout, so that their finally blocks can
	 * close it. The other methods keep their cursors in locals, and some of those locals shadow
	 * this field by name.
	 */
	Cursor cursor;
    DataManipulate dm;
	DatabaseHelper dbhelper;
	/**
	 * Static, so every new GetSyncData overwrites the context seen by all instances. The helpers
	 * built in the constructor keep whatever context they were given.
	 */
	private static Context context;
	Util util;
	/**
	 * Must run before any sync method. dm, dbhelper and util are only set here, and each method
	 * calls at least one of them.
	 */
	public GetSyncData(Context context) {
		this.context = context;
		dm = new DataManipulate(this.context);
		dbhelper = new DatabaseHelper(this.context);
		util=new Util(GetSyncData.context);
	}
	
	
	/*For Cell Tower location */
	
	public void getUserLocationData() {
		// Each value is encoded with Uri.encode, and a null column goes in as "null". If the loop
		// throws, the catch writes one error record, and the rows after the failing one are not
		// written on this run. The same applies to every method below.
		try {

			cursor = dm.getLocationData();
			int cursor_count = cursor.getCount();
			// getCount is checked before moveToFirst, so an empty result writes nothing and skips
			// the loop.
			if(cursor_count>0 && cursor.moveToFirst()){
				
				do {
					String imei=cursor.getString(cursor.getColumnIndex("imei"));
					String current_date=cursor.getString(cursor.getColumnIndex("current_date"));
					String current_time=cursor.getString(cursor.getColumnIndex("current_time"));
					String location_value=cursor.getString(cursor.getColumnIndex("value"));
					String appv_code=cursor.getString(cursor.getColumnIndex("v_code"));
					
					// This query is the only one built with Variables.main_url in front. Every
					// other method writes a path relative to the endpoint, such as
					// "submitTracking.php?...".
					String dsr_url = Variables.main_url
							+ "get_location.php?imei="+Uri.encode(imei)+"&date="+Uri.encode(current_date)+"&time="+Uri.encode(current_time)
							+"&v_code="+Uri.encode(appv_code)+"&cell_id="+Uri.encode(location_value)+seaprater;
					Log.d("dsr_url", ""+dsr_url);
					
					SyncDataFille.writeData(dsr_url);

				} while (cursor.moveToNext());
			}
			
			
		} catch (Exception e) {
			// Error record layout is "moberr", imei, date and time joined with no separator, then
			// the message with the exception text. Fields are split by "#=#" and the record ends
			// with "##|##".
			SyncDataFille.writeData("moberr"+errseaprater+util.imei()+errseaprater+Validation.getDate()+Validation.getTime()+errseaprater+" Error in salereporting"+e+seaprater);
		} finally {
			// Closes the shared field cursor whether the loop finished or threw.
			if (cursor != null)
				cursor.close();
		}
	}
		
	
	/*For Daily Sales status*/

	public void getSyncSalesReporting() {
		try {
			Cursor cursor3 = dbhelper.check_dailyStatus();
			int dsr = cursor3.getCount();
			if (dsr > 0 && cursor3.moveToFirst()) {
				do {
					

					String distributor_s = cursor3.getString(cursor3.getColumnIndex("distributor"));
					String location_s = cursor3.getString(cursor3.getColumnIndex("location"));
					// Counts and value are read with getInt and turned back into text with
					// String.valueOf, so a stored 12 is sent as "12" and any fractional part is
					// lost.
					int daily_total_call = cursor3.getInt(cursor3.getColumnIndex("daily_totel_call"));
					int daily_total_prod = cursor3.getInt(cursor3.getColumnIndex("daily_total_prod"));
					String remark_s = cursor3.getString(cursor3.getColumnIndex("remark"));
					cursor3.getInt(cursor3.getColumnIndex("dsr_id"));
					int totalvalue_s = cursor3.getInt(cursor3.getColumnIndex("daily_totalvalue"));
					String latitude = cursor3.getString(cursor3.getColumnIndex("latitude"));
					String longitude = cursor3.getString(cursor3.getColumnIndex("longitude"));
					String tim = cursor3.getString(cursor3.getColumnIndex("time"));
					String date_str = cursor3.getString(cursor3.getColumnIndex("current_date"));
					String override = cursor3.getString(cursor3.getColumnIndex("override"));
					String mcc_mnc_lac_cellId_final = cursor3.getString(cursor3.getColumnIndex("mcc_mnc_lac_cellId"));
					String daily_total_call1 = String.valueOf(daily_total_call);
					String daily_total_prod1 = String.valueOf(daily_total_prod);
					String totalvalue_s1 = String.valueOf(totalvalue_s);
					// The imei comes from util on every row, not from the row itself.
					String im1 = util.imei();

					// The location column is sent as l_code and the time column as submittime. The
					// server names differ from the column names, so keep this mapping when
					// renaming either side.
					String dsr_url = "submitDailySalesReport.php?dis_code=" + Uri.encode(distributor_s) + "&submittime=" + Uri.encode(tim) + "&override=" + Uri.encode(override)
							+ "&l_code=" + Uri.encode(location_s) + "&tot_calls=" + Uri.encode(daily_total_call1)
							+ "&tot_prod_calls=" + Uri.encode(daily_total_prod1)+ "&imei=" + Uri.encode(im1) + "&submitdate="
							+ Uri.encode(date_str) + "&remark=" + Uri.encode(remark_s) + "&totalvalue=" + Uri.encode(totalvalue_s1)
							+ "&lat=" + Uri.encode(latitude) + "&lng=" + Uri.encode(longitude) + "&mccmnclaccellid=" + Uri.encode(mcc_mnc_lac_cellId_final)+seaprater;

					Log.d("dsr_url", dsr_url + "");
					SyncDataFille.writeData(dsr_url);
					
				} while (cursor3.moveToNext());
			}
		} catch (Exception e) {
			SyncDataFille.writeData("moberr"+errseaprater+util.imei()+errseaprater+Validation.getDate()+Validation.getTime()+errseaprater+" Error in salereporting"+e+seaprater);
		} 
	}
	
	
	/*For Expence */
	
	public void getSyncExpense() {
		try {

			// Unlike the other methods, this one returns early on an empty cursor. The return is
			// inside the try, so no error record is written.
			Cursor cursor2 = dm.checkDailyWorkStatus();
			int count = cursor2.getCount();
			if (count == 0)
				return;
			
			if (cursor2.moveToFirst()) {
				do {
					cursor2.getString(cursor2.getColumnIndex("id"));
					String im = cursor2.getString(cursor2.getColumnIndex("imei"));
					String t_mode = cursor2.getString(cursor2.getColumnIndex("t_mode"));
					String str_jrny = cursor2.getString(cursor2.getColumnIndex("str_jrny"));
					String end_jrny = cursor2.getString(cursor2.getColumnIndex("end_jrny"));
					String tot_calls = cursor2.getString(cursor2.getColumnIndex("total_calls"));
					String ta = cursor2.getString(cursor2.getColumnIndex("ta_exp"));
					String da = cursor2.getString(cursor2.getColumnIndex("da_exp"));
					String misc = cursor2.getString(cursor2.getColumnIndex("misc_exp"));
					cursor2.getString(cursor2.getColumnIndex("total_exp"));
					String cr_date = cursor2.getString(cursor2.getColumnIndex("daily_report_date"));
					String cr_time = cursor2.getString(cursor2.getColumnIndex("time"));
					String remarks = cursor2.getString(cursor2.getColumnIndex("remark"));
					// The imei, expdate and exptime values are used without encoding. A space
					// inside them stays raw in the query.
					String daily_url = "submitExpense.php?imei=" + im
							+ "&travel_mode="
							+ Uri.encode(t_mode) + "&start_jrny="
							+ Uri.encode(str_jrny) + "&end_jrny="
							+ Uri.encode(end_jrny) + "&ta="
							+ Uri.encode(ta) + "&da="
							+ Uri.encode(da) + "&misc="
							+ Uri.encode(misc) + "&expdate="
							+ cr_date + "&exptime=" + cr_time + "&ttl_calls="
							+ Uri.encode(tot_calls)+"&remarks="+Uri.encode(remarks)+ seaprater;
					SyncDataFille.writeData(daily_url);
				} while (cursor2.moveToNext());

			}
		} catch (Exception e) {
			SyncDataFille.writeData("moberr"+errseaprater+util.imei()+errseaprater+Validation.getDate()+Validation.getTime()+errseaprater+"No data for Expence Data"+e+seaprater);
		} 
	}

	
	/*for tour plan */
	
	public void getSyncTourPrograme() {
		try {
			// The device imei is read once, before the loop, and the same value is used for every
			// row.
			String imei = util.imei();
			String date, status, distri, beat, tot_call,category,
					tot_sale_val;
			Cursor cursor1 = dbhelper.getRootPlanStatus();
			int count = cursor1.getCount();
			// With no pending tour rows the method returns at once and writes nothing.
			if (count == 0)
				return;

			String c1_date;
			if (cursor1.moveToFirst()) {
				do {
					date = cursor1.getString(cursor1.getColumnIndex("date"));
					status = cursor1.getString(cursor1.getColumnIndex("status"));
					distri = cursor1.getString(cursor1.getColumnIndex("DCode"));
					beat = cursor1.getString(cursor1.getColumnIndex("LCode"));
					tot_call = cursor1
							.getString(cursor1.getColumnIndex("Total_call"));
					tot_sale_val = cursor1.getString(cursor1
							.getColumnIndex("Total_cell_value"));
					// Two dates are sent: date is the planned day and c_date goes out as
					// mtp_smt_date.
					c1_date = cursor1.getString(cursor1.getColumnIndex("c_date"));
					category =cursor1.getString(cursor1.getColumnIndex("category"));

					// A null category goes into the query as "null".
					String url = "submitmtp.php?date="
							+ Uri.encode(date) + "&status="
							+ Uri.encode(status) + "&dis_code="
							+ Uri.encode(distri) + "&locations="
							+ Uri.encode(beat) + "&tot_call="
							+ Uri.encode(tot_call) + "&tot_sale_val="
							+ Uri.encode(tot_sale_val)+"&category="
							+ Uri.encode(category) + "&imei="
							+ Uri.encode(imei) + "&mtp_smt_date="
							+ Uri.encode(c1_date) + seaprater;
					Log.d("URL", "URL=" + url);
					SyncDataFille.writeData(url);

				} while (cursor1.moveToNext());
			}

		} catch (Exception ex) {
			SyncDataFille.writeData("moberr"+errseaprater+util.imei()+errseaprater+Validation.getDate()+Validation.getTime()+errseaprater+"Exception in TourPlan"+ex+seaprater);
		} 
	}
	
	/*For tracking data */
	
	public void getSyncFireTracking() {
		try {

			String  dat, tim;
			double lat, lng;
			String mcc_mnc_lac_cellId_final;
			Cursor cursor = dm.check_tracking();
			// Only a null cursor ends the method here. An empty cursor falls through, and
			// moveToFirst returns false, so nothing is written.
			if (cursor == null) {
				return;
			}
			if (cursor.moveToFirst()) {

				do {

					dat = cursor.getString(cursor.getColumnIndex("track_date"));
					tim = cursor.getString(cursor.getColumnIndex("track_time"));
					lat = cursor.getDouble(cursor.getColumnIndex("lat"));
					lng = cursor.getDouble(cursor.getColumnIndex("lng"));
					cursor.getString(cursor.getColumnIndex("imei"));
					mcc_mnc_lac_cellId_final = cursor.getString(cursor.getColumnIndex("mcc_mnc_lac_cellId"));
				
					// Doubles are joined with a comma and then encoded. For example, 23.03 and
					// 72.58 become "23.03,72.58" and, after Uri.encode, "23.03%2C72.58".
					String latlng = lat + "," + lng;

					// The imei is taken from util rather than from the row's imei column.
					String track_url = "submitTracking.php?imei=" + Uri.encode(util.imei()) + "&lat_lng=" + Uri.encode(latlng) + "&track_date=" + Uri.encode(dat)
							+ "&track_time=" + Uri.encode(tim) + "&mccmnclaccellid=" + Uri.encode(mcc_mnc_lac_cellId_final)+ seaprater;

					SyncDataFille.writeData(track_url);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			SyncDataFille.writeData("moberr"+errseaprater+util.imei()+errseaprater+Validation.getDate()+Validation.getTime()+errseaprater+"tracking Exception"+e+seaprater);
		} 
	}
	
	/*For Customer/retailer  data*/
	
	public void getSyncCreateCustomer() {

		try {

			Cursor cursor = dm.getCustomerDataStatus();
			// An empty customer result returns inside the try without writing anything.
			if (cursor.getCount() == 0)
				return;
			if (cursor.moveToFirst()) {
				do {
					String id = cursor.getString(cursor.getColumnIndex("retailer_id"));
					String im = cursor.getString(cursor.getColumnIndex("imei"));
					String d_code = cursor.getString(cursor.getColumnIndex("d_code"));
					String l_code = cursor.getString(cursor.getColumnIndex("l_code"));
					String r_name = cursor.getString(cursor.getColumnIndex("c_name"));
					String cont_name = cursor.getString(cursor.getColumnIndex("contact_name"));
					String mob = cursor.getString(cursor.getColumnIndex("c_mob"));
					String cr_date = cursor.getString(cursor.getColumnIndex("create_date"));
					String cr_time = cursor.getString(cursor.getColumnIndex("create_time"));
					String outlet_type = cursor.getString(cursor.getColumnIndex("outlettype"));
					String swipe = cursor.getString(cursor.getColumnIndex("swipe"));
					String currac = cursor.getString(cursor.getColumnIndex("currentac"));
					String bankid = cursor.getString(cursor.getColumnIndex("bankid"));
					String pin = cursor.getString(cursor.getColumnIndex("pin"));
					String e_mail = cursor.getString(cursor.getColumnIndex("e_mail"));
					String tin = cursor.getString(cursor.getColumnIndex("tin"));
					cursor.getString(cursor.getColumnIndex("mobid"));
					String cust_avg = cursor.getString(cursor.getColumnIndex("cust_avg"));
					String lat= cursor.getString(cursor.getColumnIndex("lat"));
					String longi=cursor.getString(cursor.getColumnIndex("longi"));
					String custimagename=cursor.getString(cursor.getColumnIndex("imagename"));
					String mcc_mnc_lac_cellId_final=cursor.getString(cursor.getColumnIndex("mcc_mnc_lac_cellId"));
					String add_str=cursor.getString(cursor.getColumnIndex("adres_str"));
					
					
					// The imei goes in without encoding, and all other fields are encoded.
					String cust_url = "submitRetailer.php?imei=" + im
							+ "&d_code=" + Uri.encode(d_code)
							+ "&l_code=" + Uri.encode(l_code)
							+ "&r_name=" + Uri.encode(r_name)
							+ "&cont_name=" + Uri.encode(cont_name)
							+ "&r_contact_no=" + Uri.encode(mob)
							+ "&cr_date=" + Uri.encode(cr_date)
							+ "&cr_time=" + Uri.encode(cr_time)
							+ "&r_type=" + Uri.encode(outlet_type)
							+ "&r_pin_no=" + Uri.encode(pin)
							+ "&r_email=" + Uri.encode(e_mail)
							+ "&image_name=" + Uri.encode(custimagename)
							+ "&r_tin=" + Uri.encode(tin)
							+ "&r_avg_pur=" + Uri.encode(cust_avg)
							+ "&lat=" + Uri.encode(lat)
							+ "&swipe=" + Uri.encode(swipe)
							+ "&currac=" + Uri.encode(currac)
							+"&long="+Uri.encode(longi)
							+"&bankid="+Uri.encode(bankid)
							+"&mccmnclaccellid="+Uri.encode(mcc_mnc_lac_cellId_final)
							+"&retailer_id="+Uri.encode(id)
							+"&r_address="+Uri.encode(add_str)
							+seaprater;
					
					// The record is written before it is logged. If logging fails, the record is
					// already in the stream.
					SyncDataFille.writeData(cust_url);
					Log.d("CUST", cust_url + "");
					

				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			SyncDataFille.writeData("moberr"+errseaprater+util.imei()+errseaprater+Validation.getDate()+Validation.getTime()+errseaprater+"Exception retailer"+e+seaprater);
		} 
	}
	
	/*
	 * Track Internet Status
	 */
	 public void getSyncInternetTrack() {
			try {
				 System.out.println("getSysnInternetCall");
				 String dat, tim;
					// A null cursor is checked in the if below, but getCount is called on it
					// first, in the println.
					Cursor cursor = dm.checkTrackInternetStatus();
					 System.out.println("getSysnInternetCall======="+cursor.getCount());
					if (cursor != null && cursor.moveToFirst()) {

						do {
							dat = cursor.getString(cursor.getColumnIndex("date"));
							tim = cursor.getString(cursor.getColumnIndex("time"));
							

							// The date and time go in raw, with no encoding, unlike most
							// other records.
							String track_url = "checkInternet.php?imei=" + util.imei() + "&mob_date=" + dat + "&mob_time=" + tim+ seaprater;

							Log.d("track_url", ""+track_url);
							System.out.println(track_url);
							SyncDataFille.writeData(track_url);
							 
						} while (cursor.moveToNext());
					}
			} catch (Exception e) {
				SyncDataFille.writeData("moberr"+errseaprater+util.imei()+errseaprater+Validation.getDate()+Validation.getTime()+errseaprater+" InternetTrack Exception"+e+seaprater);
			} 
			
		}
	 
	 /*For order */
    
    
	public void getSyncCallWiseReporting() {
		
		try {
			String prodname, prodqty, val, customer, dealer1,baseval,lat,lng;
			String imagename,imei, id, loc, date,time,mncmcc;
			String order, productive;

			imei = util.imei();

			Cursor cursor1 = dm.checkTempSaleStatusByGroup();
			int sec = cursor1.getCount();
			
			// Phase one writes one submitSalesSummary.php record per row of the grouped sale
			// query.
			if (sec != 0) {

				if (cursor1.moveToFirst()) {
					do {
						id = cursor1.getString(cursor1
								.getColumnIndex("sale_id"));
						prodname = cursor1.getString(cursor1
								.getColumnIndex("p_name"));
						prodqty = cursor1.getString(cursor1
								.getColumnIndex("p_qty"));
						val = cursor1.getString(cursor1
								.getColumnIndex("p_value"));
						customer = cursor1.getString(cursor1
								.getColumnIndex("c_name"));
						dealer1 = cursor1.getString(cursor1
								.getColumnIndex("d_name"));
						loc = cursor1.getString(cursor1
								.getColumnIndex("l_name"));
						date = cursor1.getString(cursor1
								.getColumnIndex("create_date"));
						order = cursor1.getString(cursor1
								.getColumnIndex("order_id"));
						time = cursor1.getString(cursor1
								.getColumnIndex("tim"));
						productive = cursor1.getString(cursor1
								.getColumnIndex("productive"));
						baseval = cursor1.getString(cursor1
								.getColumnIndex("basevalue"));
						lat = cursor1.getString(cursor1
								.getColumnIndex("lat"));
						lng = cursor1.getString(cursor1
								.getColumnIndex("longi"));
						mncmcc=cursor1.getString(cursor1
                                .getColumnIndex("mcc_mnc_lac_cellId"));

						imagename = cursor1.getString(cursor1
								.getColumnIndex("imagename"));

						// image_name, date and lat_lng go in without encoding. For example, lat
						// "23.03" and lng "72.58" appear as "&lat_lng=23.03,72.58" with a raw
						// comma, unlike the tracking records, which encode it as "%2C".
						String url = "submitSalesSummary.php?sale_id="
								+ Uri.encode(id) + "&dealer_id="
								+ Uri.encode(dealer1) + "&product_id="
								+ Uri.encode(prodname)
								+ "&retailer_id="
								+ Uri.encode(customer)
								+ "&image_name=" + imagename + "&date="
								+ date + "&imei=" + Uri.encode(imei)
								+ "&lat_lng=" +lat+","+lng
								+ "&mccmnclatcellid=" + Uri.encode(mncmcc)
								+ "&location_id=" + Uri.encode(loc)
								+ "&order="+ Uri.encode(order)
								+ "&time=" +Uri.encode(time)
								+ "&productive="+ Uri.encode(productive)
								
								+ seaprater;
						Log.d("URL", "URL=" + url);

						SyncDataFille.writeData(url);

					} while (cursor1.moveToNext());
				}
			}
			String scheme, override;
			// Phase two writes one submitSales.php record per row of the ungrouped sale query. It
			// reuses the variables from phase one and adds scheme and override.
			Cursor cur = dm.checkTempSaleStatus();
			int count = cur.getCount();
		
			if (count != 0) {

				if (cur.moveToFirst()) {
					do {
						id = cur.getString(cur.getColumnIndex("sale_id"));
						prodname = cur.getString(cur.getColumnIndex("p_name"));
						prodqty = cur.getString(cur.getColumnIndex("p_qty"));
						val = cur.getString(cur.getColumnIndex("p_value"));
						customer = cur.getString(cur.getColumnIndex("c_name"));
						dealer1 = cur.getString(cur.getColumnIndex("d_name"));
						loc = cur.getString(cur.getColumnIndex("l_name"));
						date = cur.getString(cur.getColumnIndex("create_date"));
						order = cur.getString(cur.getColumnIndex("order_id"));
						time = cur.getString(cur.getColumnIndex("tim"));
						productive = cur.getString(cur.getColumnIndex("productive"));
						baseval = cur.getString(cur.getColumnIndex("basevalue"));
						scheme = cur.getString(cur.getColumnIndex("scheme"));
						override = cur.getString(cur.getColumnIndex("override"));

						String url = "submitSales.php?sale_id="
								+ Uri.encode(id)+ "&product_id="
								+ Uri.encode(prodname)
								+ "&retailer_id="+ Uri.encode(customer)
								+ "&p_qty="+ Uri.encode(prodqty)
								+ "&rate=" + Uri.encode(baseval)
								+ "&p_value="+ Uri.encode(val) + "&date=" + date + "&imei="
								+ Uri.encode(imei) + "&location="
								+ Uri.encode(loc)+"&order="
								+ Uri.encode(order)+"&scheme="
								+ Uri.encode(scheme) + "&time="+Uri.encode(time)+ "&override="+ Uri.encode(override)
								+ seaprater;

						Log.d("URL", "URL=" + url);
						SyncDataFille.writeData(url);
						
					} while (cur.moveToNext());
				}
			}
			
			
		} catch (Exception ex) {

			// One handler covers both sale phases, so a failure in phase one also skips phase two.
			// The gift phase below has its own try and still runs.
			SyncDataFille.writeData("moberr"+errseaprater+util.imei()+errseaprater+Validation.getDate()+Validation.getTime()+errseaprater+" Secondary Sale Exception"+ex+seaprater);
		} 
		// Gift phase. It runs after the sale phases whether or not they succeeded.
		try {
		 String id, prodname, prodqty, gift_id, cust_id,orderId1;
		Cursor cursor2 = dbhelper.get_gift1();
		int sec1 = cursor2.getCount();

		// This return only ends the gift phase, which is the last step, so the sale records
		// written above are kept.
		if (sec1 == 0)
			return;

		if (cursor2.moveToFirst()) {
			do {
				id = cursor2.getString(cursor2.getColumnIndex("pop_id"));
				prodname = cursor2.getString(cursor2.getColumnIndex("gift"));
				prodqty = cursor2.getString(cursor2.getColumnIndex("quantity"));
				gift_id = cursor2.getString(cursor2.getColumnIndex("gift_id"));
				cust_id = cursor2.getString(cursor2.getColumnIndex("Customer"));
				orderId1 =cursor2.getString(cursor2.getColumnIndex("orderId"));
				String url = "submitRetailerGifts.php?sale_id="
						+ Uri.encode(id) + "&gift="
						+ Uri.encode(prodname) + "&qty="
						+ Uri.encode(prodqty) + "&gift_id="
						+ Uri.encode(gift_id) + "&cust_id="
						+ Uri.encode(cust_id)+ "&orderid="
						+ Uri.encode(orderId1) 
						+ "&imei="+ util.imei()
						+ seaprater;

				Log.d("Gift", url + "");

				SyncDataFille.writeData(url);
			} while (cursor2.moveToNext());

		}

	} catch (Exception e) {

		SyncDataFille.writeData("moberr"+errseaprater+util.imei()+errseaprater+Validation.getDate()+Validation.getTime()+errseaprater+" Gift Exception Exception"+e+seaprater);
		} 
	}
	
	/*For Attandance */
	
	public void getSyncAttandance() {
		try {
			String date_time;

			// Attendance rows come from DataManipulate. Each non-empty result writes one
			// submitAttendance.php record per row.
			Cursor cursor3 = dm.check_attendance();
			int atten = cursor3.getCount();
			// A work date is sent as date and time joined by one space, and then encoded. For
			// example, "2024-01-05" and "09:30" become "2024-01-05%2009%3A30".
			if (atten > 0 && cursor3.moveToFirst()) {
				do {
					cursor3.getString(cursor3.getColumnIndex("attn_id"));
					String status = cursor3.getString(cursor3.getColumnIndex("work_status"));
					String remark = cursor3.getString(cursor3.getColumnIndex("remark"));
					String cr_time = cursor3.getString(cursor3.getColumnIndex("attn_time"));
					String cr_date = cursor3.getString(cursor3.getColumnIndex("attn_date"));
					String im = 	 cursor3.getString(cursor3.getColumnIndex("imei"));
					String lat = 	 cursor3.getString(cursor3.getColumnIndex("lat"));
					String lan = 	 cursor3.getString(cursor3.getColumnIndex("lng"));
					// Latitude and longitude are read as text and joined as they are stored, so a
					// null column gives "null" on that side of the comma.
					String latlng =  lat + "," + lan;
					date_time = cr_date  + " " +cr_time;
					// The attendance cell-id comes from check_mcc_mnc_lac_cellId, not from the
					// mcc_mnc_lac_cellId column that the other tables use.
					String check_mcc_mnc_lac_cellId_final = cursor3.getString(cursor3.getColumnIndex("check_mcc_mnc_lac_cellId"));

					String attn_url = "submitAttendance.php?imei="+ Uri.encode(im)+"&work_status="+Uri.encode(status)
							         +"&work_date="+ Uri.encode(date_time)+"&lat_lng="+Uri.encode(latlng)
							         +"&mccmnclaccellid="+Uri.encode(check_mcc_mnc_lac_cellId_final)
							         +"&remarks="+Uri.encode(remark)+seaprater;

					Log.d("attn", attn_url + "");

					SyncDataFille.writeData(attn_url);
				} while (cursor3.moveToNext());
			}
		} catch (Exception e) {

			SyncDataFille.writeData("moberr"+errseaprater+util.imei()+errseaprater+Validation.getDate()+Validation.getTime()+errseaprater+" Attandance Exception Exception"+e+seaprater);
		} 
	}
	
	/*For Daily Report */
	
	public void getDailyReport() {
		try {
			Cursor cursor3 = dbhelper.check_data_record();
			int data=cursor3.getCount();
			 // A zero count skips the loop in the same way as a false moveToFirst, so an empty
			 // table writes nothing.
			 if (data != 0 && cursor3.moveToFirst()) {
	            	do {
	            		String tcall=cursor3.getString(cursor3.getColumnIndex("daily_totel_call"));
                        String tprod=cursor3.getString(cursor3.getColumnIndex("daily_total_prod"));
                        String tpri=cursor3.getString(cursor3.getColumnIndex("daily_total_pri"));
                        String tsec=cursor3.getString(cursor3.getColumnIndex("daily_total_sec"));
                        String cd_imei=cursor3.getString(cursor3.getColumnIndex("imei"));
                        String cd_time=cursor3.getString(cursor3.getColumnIndex("time"));
                        String tremarks=cursor3.getString(cursor3.getColumnIndex("remark"));
                        String cd_date=cursor3.getString(cursor3.getColumnIndex("current_date"));
                        String lat =  cursor3.getString(cursor3.getColumnIndex("latitude"));
					    String lan =  cursor3.getString(cursor3.getColumnIndex("longitude"));
					    String lat_lng = lat+","+ lan;
					    String check_mcc_mnc_lac_cellId_final = cursor3.getString(cursor3.getColumnIndex("mcc_mnc_lac_cellId"));

                        // Same endpoint as the grouped sale summary but a different set of fields.
                        // Here every field, lat_lng included, is encoded.
                        String report_url = "submitSalesSummary.php?total_calls="+Uri.encode(tcall)+"&total_productive_call="+Uri.encode(tprod)+"&primary_sale_value="+Uri.encode(tpri)
                       		             +"&date="+Uri.encode(cd_date)+"&imei="+Uri.encode(cd_imei)+"&time="+Uri.encode(cd_time)
                       		             +"&secondary_sale_value="+Uri.encode(tsec)+"&remarks="+Uri.encode(tremarks)+"&lat_lng="+Uri.encode(lat_lng)
                       		             +"&mccmnclatcellid="+Uri.encode(check_mcc_mnc_lac_cellId_final)+seaprater;

                       Log.d("report", report_url + "");
        
                       SyncDataFille.writeData(report_url);
	            	} while (cursor3.moveToNext());
	             }
			
	            	
	           	} catch (Exception e) {

	           		SyncDataFille.writeData("moberr"+errseaprater+util.imei()+errseaprater+Validation.getDate()+Validation.getTime()+errseaprater+"  Daily Report Exception"+e+seaprater);
		         }
	}
	
	/*For Check Out */
	public void checkout() {
		try {
			String.valueOf(Variables.getApplicationVersionCode(context));
			// Stored in the shared field rather than a local, so the finally block below can close
			// it.
			cursor = dm.check_outdetail();
			double lat, lng;
			// A null cursor returns at once. The finally block still runs and skips the close
			// because cursor is null.
			if (cursor == null) {
				return;
			}
			if (cursor.moveToFirst()) {

				do {
					cursor.getString(cursor.getColumnIndex("imei"));
					String date = cursor.getString(cursor.getColumnIndex("date"));
					String time = cursor.getString(cursor.getColumnIndex("time"));
					lat = cursor.getDouble(cursor.getColumnIndex("lat"));
					lng = cursor.getDouble(cursor.getColumnIndex("lng"));
					String mcc_mnc_lac_cellId = cursor.getString(cursor.getColumnIndex("mcc_mnc_lac_cellId"));
					String address = cursor.getString(cursor.getColumnIndex("address"));
					
				
					String latlng = lat + "," + lng;
		
					// The imei comes from util, not from the row. The address is sent as
					// attn_address.
					String checkout_url = "checkout.php?imei=" + Uri.encode(util.imei()) + "&lat_lng=" + Uri.encode(latlng) 
										 + "&track_date=" + Uri.encode(date) + "&track_time=" + Uri.encode(time) + "&mnc_mcc_lat_cellid=" + Uri.encode(mcc_mnc_lac_cellId) 
										 + "&attn_address=" + Uri.encode(address)
										 +seaprater;

					SyncDataFille.writeData(checkout_url);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			// The error message is the same text as the one written by getSyncFireTracking, so the
			// two failures cannot be told apart from the message alone.
			SyncDataFille.writeData("moberr"+errseaprater+util.imei()+errseaprater+Validation.getDate()+Validation.getTime()+errseaprater+"tracking Exception"+e+seaprater);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
	
	/*for Submit Retailers Remarks */
	public void SubmitRemarks(){
		
		try {
			// The application version code is read once and encoded into every remark record as
			// v_code.
			String version_code=String.valueOf(Variables.getApplicationVersionCode(context));
			double lat, lng;
			Cursor cursor = dm.check_Remarks();
			// A null cursor and an empty result both skip the loop and write nothing.
			if (cursor!=null &&  cursor.moveToFirst()) {

				do {
					
					String remarks =  cursor.getString(cursor.getColumnIndex("remarks"));
					String retailer_id =  cursor.getString(cursor.getColumnIndex("retailer_id"));
					String beat_id =  cursor.getString(cursor.getColumnIndex("beat_id"));
					String date =  cursor.getString(cursor.getColumnIndex("date"));
					String time =  cursor.getString(cursor.getColumnIndex("time"));
					lat = cursor.getDouble(cursor.getColumnIndex("lat"));
					lng = cursor.getDouble(cursor.getColumnIndex("lng"));
					String mcc_mnc_lac_cellId= cursor.getString(cursor.getColumnIndex("mcc_mnc_lac_cellId"));
					String address = cursor.getString(cursor.getColumnIndex("address"));
					 
					String latlng = lat + "," + lng;
					
					
					// The imei comes from util, while the retailer and beat come from the row and
					// go out as outlet_id and beat_id.
					String remarks_url="submitretailertracking.php?imei=" + Uri.encode(util.imei()) + "&lat_lng=" + Uri.encode(latlng)
					 					+"&track_date=" + Uri.encode(date) +"&remark=" + Uri.encode(remarks) +"&outlet_id=" + Uri.encode(retailer_id) 
					 					+"&beat_id=" + Uri.encode(beat_id) +"&track_time=" + Uri.encode(time) +"&mccmnclaccellid=" + Uri.encode(mcc_mnc_lac_cellId) 
					 					+"&attn_address="+Uri.encode(address) + "&v_code=" + Uri.encode(version_code) 
					 					+seaprater;
	
					SyncDataFille.writeData(remarks_url);
					
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			// The stack trace is printed and the error record is still written, so the failure
			// shows in both the log and the stream.
			e.printStackTrace();
			SyncDataFille.writeData("moberr"+errseaprater+util.imei()+errseaprater+Validation.getDate()+Validation.getTime()+errseaprater+"remarks Exception"+e+seaprater);
		} 
	}
	
	/*For Submit New Retailers */
	
	public void SubmitNewRetailers(){
		
		
			try {
				
				// The version code is added to the query without encoding.
				String version_code=String.valueOf(Variables.getApplicationVersionCode(context));

				double lat, lng;
				Cursor cursor = dm.check_New_Retailers();
				// Same guard as SubmitRemarks: a null or empty cursor writes nothing.
				if (cursor!=null &&  cursor.moveToFirst()) {

					do {
						// Here the imei is taken from the row, unlike checkout and SubmitRemarks,
						// which use util.
						String imei = cursor.getString(cursor.getColumnIndex("imei"));
						String retailer_id = cursor.getString(cursor.getColumnIndex("retailer_id"));
						String retailer_name = cursor.getString(cursor.getColumnIndex("retailer_name"));
						String retailer_number =  cursor.getString(cursor.getColumnIndex("retailer_number"));
						String date = cursor.getString(cursor.getColumnIndex("date"));
						String time = cursor.getString(cursor.getColumnIndex("time"));
						lat = cursor.getDouble(cursor.getColumnIndex("lat"));
						lng = cursor.getDouble(cursor.getColumnIndex("lng"));
						String mcc_mnc_lac_cellId = cursor.getString(cursor.getColumnIndex("mcc_mnc_lac_cellId"));
						String beat_id = cursor.getString(cursor.getColumnIndex("beat_id"));
						String address = cursor.getString(cursor.getColumnIndex("address"));
						
						String latlng = lat + "," + lng;
						// Field names use mcc_mnc_lac_cellid and outlet_name, which differ from
						// the mccmnclaccellid spelling used by the other endpoints. Keep each name
						// as it is.
						String newRetailer__url = "new_retailer.php?" + "imei="+ Uri.encode(imei)+ "&lat_lng=" + Uri.encode(latlng)
									+ "&track_date=" + Uri.encode(date)+ "&track_time=" + Uri.encode(time) + "&mcc_mnc_lac_cellid=" + Uri.encode(mcc_mnc_lac_cellId) 
									+ "&outlet_name=" + Uri.encode(retailer_name) + "&mobile=" + Uri.encode(retailer_number) + "&beat_id=" + Uri.encode(beat_id) 
									+ "&outlet_id=" + Uri.encode(retailer_id) + "&attn_address=" + Uri.encode(address) + "&v_code=" + version_code 
									+seaprater;
		
						SyncDataFille.writeData(newRetailer__url);
					} while (cursor.moveToNext());
				}
			} catch (Exception e) {
				// Like SubmitRemarks, this prints the trace and also writes the error record.
				e.printStackTrace();
				SyncDataFille.writeData("moberr"+errseaprater+util.imei()+errseaprater+Validation.getDate()+Validation.getTime()+errseaprater+"new retailer Exception"+e+seaprater);
			} 
		}
}
