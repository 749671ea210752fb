/*
 * Holds a dealer's id and name, with code and creation date left null until their setters run, and
 * looks a dealer name up through DatabaseHelper.
 */
package Helpers;

import android.content.Context;

import com.valderen.vodafonegujrat.DatabaseHelper;

public class Dealer {

	int _id;
	String _code;
	String _name;
	String _cr_date;

	public Dealer(int Id, String Name) {
		this._id = Id;
		this._name = Name;
	}

	public int getID() {
		return this._id;
	}

	public void setID(int ID) {
		this._id = ID;
	}

	public String getCode() {
		return this._code;
	}

	public void setCode(String Code) {
		this._code = Code;
	}

	public String getName() {
		return this._name;
	}

	public void setName(String Name) {
		this._name = Name;
	}
	
	public String getcr_date() {
		return this._cr_date;
	}

	public void setcr_date(String cr_date) {
		this._cr_date = cr_date;
	}

	/**
	 * Ignores this object's fields: it opens a new DatabaseHelper on the given context on each
	 * call and returns whatever GetDealer gives for the passed id.
	 */
	public String getDealerName(Context con, int Dealer) {
		DatabaseHelper db = new DatabaseHelper(con);
		String  DealerName =  db.GetDealer(Dealer);
		return DealerName;
	}

}
