package com.valderen.vodafonegujrat;

/**
 * Pairs an attendance status id with its text, as stored in attn_status_table.
 */
public class HelperAttnDropDown {

	/**
	 * The id is boxed, so it may be null.
	 */
	Integer id;
	String status;

	public HelperAttnDropDown(Integer id, String status) {
		this.id = id;
		this.status = status;
	}

	public Integer getId() {
		return id;
	}

	public String getStatus() {
		return status;
	}

}
