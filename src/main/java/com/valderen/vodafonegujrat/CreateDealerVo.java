package com.valderen.vodafonegujrat;

/**
 * The values of one CreateDealer form, as typed.
 */
public class CreateDealerVo {

	/**
	 * outlet and bank have no getter, so only this package can read them.
	 */
	String firmName, name, contact, address, pin, tin, average, outlet, bank, account_number;

	/**
	 * All ten arguments are Strings taken in field order, so swapping two of them still compiles.
	 */
	public CreateDealerVo(String firmName, String name, String contact, String address, String pin,
			String tin, String average, String outlet, String bank, String account_number) {
		this.firmName = firmName;
		this.name = name;
		this.contact = contact;
		this.address = address;
		this.pin = pin;
		this.tin = tin;
		this.average = average;
		this.outlet = outlet;
		this.bank = bank;
		this.account_number = account_number;
	}

	public String getFirmName() {
		return firmName;
	}

	public String getName() {
		return name;
	}

	public String getContact() {
		return contact;
	}

	public String getAddress() {
		return address;
	}

	public String getPin() {
		return pin;
	}

	public String getTin() {
		return tin;
	}

	public String getAverage() {
		return average;
	}

	public String getAccount_number() {
		return account_number;
	}

}
