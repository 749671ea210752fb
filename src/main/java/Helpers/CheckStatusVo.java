package Helpers;

/**
 * The single check_status row: status id 1 with the date of the last attendance check.
 */
public class CheckStatusVo {

	String date;
	/**
	 * Fixed at 1, since neither the constructor nor any setter changes it.
	 */
	int status_id = 1;

	public CheckStatusVo(String date) {
		this.date = date;
	}

	public String getDate() {
		return date;
	}

	public int getStatus_id() {
		return status_id;
	}

}
