/*
 * Holds a date, a status and four integer counters with plain getters and setters and no
 * validation. The fields are package-private, so same-package code can also set them directly.
 */
package com.valderen.vodafonegujrat;

public class MTP_VO {
	String date;
	String status;
	int dis_code;
	int beate_code;
	int tot_call;
	int sale_val;
	
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public int getDis_code() {
		return dis_code;
	}
	public void setDis_code(int dis_code) {
		this.dis_code = dis_code;
	}
	public int getBeate_code() {
		return beate_code;
	}
	public void setBeate_code(int beate_code) {
		this.beate_code = beate_code;
	}
	public int getTot_call() {
		return tot_call;
	}
	public void setTot_call(int tot_call) {
		this.tot_call = tot_call;
	}
	public int getSale_val() {
		return sale_val;
	}
	public void setSale_val(int sale_val) {
		this.sale_val = sale_val;
	}

}
