/*
 * Carries one summary record: a total value, a call count, a route id, distributor, beat and date
 * text, a status, two codes, a creation date and categories. The constructor sets all of them, and
 * getters and setters expose each one. It can also look up a dealer name through DatabaseHelper
 * without touching its own fields.
 */
package Helpers;

import android.content.Context;

import com.valderen.vodafonegujrat.DatabaseHelper;

public class Emp {

	String d_code;
	String l_code;
	String Distributor_s;
	String beat_s;
	String date_s;
	
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	int total_cell_value;
	int total_call;
	String status;
	String c_date;
	
	String categories;
	int root_id;

	/**
	 * Arguments are stored under the names they carry, except that call_value goes into
	 * total_call. The many adjacent String parameters share one type, so callers must match this
	 * exact order or values land in the wrong fields.
	 */
	public Emp(int total_cell_value, int call_value, int root_id, String Distributor_s, String beat_s, String date_s,String status,String d_code,String l_code,String c_date, String categories) {
		this.total_cell_value = total_cell_value;
		this.total_call = call_value;
		this.root_id = root_id;
		this.Distributor_s = Distributor_s;
		this.beat_s = beat_s;
		this.date_s=date_s;
		this.status=status;
		this.d_code=d_code;
		this.l_code=l_code;
		this.c_date=c_date;
		this.categories=categories;
		
	}
	
	

	public String getCategories() {
		return categories;
	}



	public void setCategories(String categories) {
		this.categories = categories;
	}

	public String getc_date() {
		return c_date;
	}

	public void setc_date(String c_date) {
		this.c_date = c_date;
	}



	public String getD_code() {
		return d_code;
	}



	public void setD_code(String d_code) {
		this.d_code = d_code;
	}



	public String getL_code() {
		return l_code;
	}



	public void setL_code(String l_code) {
		this.l_code = l_code;
	}



	public String getDate_s() {
		return date_s;
	}



	public void setDate_s(String date_s) {
		this.date_s = date_s;
	}



	public String getDistributor_s() {
		return Distributor_s;
	}



	public void setDistributor_s(String distributor_s) {
		Distributor_s = distributor_s;
	}



	public String getBeat_s() {
		return beat_s;
	}



	public void setBeat_s(String beat_s) {
		this.beat_s = beat_s;
	}



	public int getTotal_call() {
		return total_call;
	}



	public void setTotal_call(int total_call) {
		this.total_call = total_call;
	}



	public int getTotal_cell_value() {
		return total_cell_value;
	}



	public void setTotal_cell_value(int total_cell_value) {
		this.total_cell_value = total_cell_value;
	}



	/**
	 * Works the same way as Dealer.getDealerName: it builds a fresh DatabaseHelper for each call
	 * and returns GetDealer's result unchanged.
	 */
	public String getDealerName(Context con, int Dealer) {
		DatabaseHelper db = new DatabaseHelper(con);
		String DealerName = db.GetDealer(Dealer);
		return DealerName;
	}



	public int getRoot_id() {
		return root_id;
	}



	public void setRoot_id(int root_id) {
		this.root_id = root_id;
	}

}
