/*
 * Holds one order line for a customer: product id and name, quantity, value and base value as
 * strings, a dealer number, a productive flag text and a scheme. It has getters and setters for
 * each field and a dealer-name lookup through DatabaseHelper.
 */
package Helpers;

import android.content.Context;

import com.valderen.vodafonegujrat.DatabaseHelper;

public class Employee {

	int proId;
	/**
	 * The constructor does not set this, so it stays 0 until SetID is called.
	 */
	int _id;
	String _name;
	String _qty;
	String _val;
	String _cust;
	String _basevalue;
	int _dealer;
	String prod;
	
	String scheme;
	
	public String getScheme() {
		return scheme;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	/**
	 * The constructor leaves this null, and only setCatCode fills it.
	 */
	String catCode;
	
	

	public String getCatCode() {
		return catCode;
	}

	public void setCatCode(String catCode) {
		this.catCode = catCode;
	}

	/**
	 * The productive argument is stored in prod and read back through getProdctive. Dealer is a
	 * number, while Cust is text.
	 */
	public Employee(int PID, String Name, String Qty, String Val, int Dealer, String Cust,String productive, String basevalue,String scheme) {
		
		this.proId = PID;
		this._name = Name;
		this._qty = Qty;
		this._val = Val;
		this._dealer = Dealer;
		this._cust = Cust;
		this.prod=productive;
		this._basevalue=basevalue;
		this.scheme=scheme;

	}

	

	public String get_basevalue() {
		return _basevalue;
	}

	public void set_basevalue(String _basevalue) {
		this._basevalue = _basevalue;
	}

	public int getID() {
		return this._id;
	}

	public void SetID(int ID) {
		this._id = ID;
	}

	public int getPID() {
		return proId;
	}

	public void setPID(int pid) {
		this.proId = pid;
	}

	public String getName() {
		return this._name;
	}

	public void setName(String Name) {
		this._name = Name;
	}

	
	public String getQty() {
		return this._qty;
	}

	public void setQty(String Qty) {
		this._qty = Qty;
	}
	
	public String getVal() {
		return this._val;
	}

	public void setVal(String Val) {
		this._val = Val;
	}
	
	
	public String getCust() {
		return this._cust;
	}

	public void setCust(String Cust) {
		this._cust = Cust;
	}
	
	public int getDealer() {
		return this._dealer;
	}

	public void setDealer(int Dealer) {
		this._dealer = Dealer;
	}
	
	public String getProdctive() {
		return this.prod;
	}

	public void setProdctive(String prod) {
		this.prod = prod;
	}

	/**
	 * Opens a new DatabaseHelper on each call and returns GetDealer's result for the given id,
	 * independent of this object's _dealer.
	 */
	public String getDealerName(Context con, int Dealer) {
		DatabaseHelper db = new DatabaseHelper(con);
		String DealerName = db.GetDealer(Dealer);
		return DealerName;
	}
}
