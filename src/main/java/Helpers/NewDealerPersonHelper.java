package Helpers;

/**
 * The values of one NewDealerPerson form, as typed (the codes are the spinners' row ids).
 */
public class NewDealerPersonHelper {

	/**
	 * These fields are package-private, and rolecode, fieldexpcode and bankcode have no getter, so
	 * code outside Helpers cannot read them.
	 */
	String name, rolecode, address, pin, email, dob, doma, fieldexpcode, bankcode, contact_no,
			bank_account_no, pan_no;

	/**
	 * All twelve arguments are Strings taken in field order, so swapping two of them still
	 * compiles.
	 */
	public NewDealerPersonHelper(String name, String rolecode, String address, String pin,
			String email, String dob, String doma, String fieldexpcode, String bankcode,
			String contact_no, String bank_account_no, String pan_no) {
		this.name = name;
		this.rolecode = rolecode;
		this.address = address;
		this.pin = pin;
		this.email = email;
		this.dob = dob;
		this.doma = doma;
		this.fieldexpcode = fieldexpcode;
		this.bankcode = bankcode;
		this.contact_no = contact_no;
		this.bank_account_no = bank_account_no;
		this.pan_no = pan_no;
	}

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public String getPin() {
		return pin;
	}

	public String getEmail() {
		return email;
	}

	public String getDob() {
		return dob;
	}

	public String getDoma() {
		return doma;
	}

	public String getContact_no() {
		return contact_no;
	}

	public String getBank_account_no() {
		return bank_account_no;
	}

	public String getPan_no() {
		return pan_no;
	}

}
