/*
 * Serializable holder for order text (content, customer info, number, cost) and for an employee's
 * name, mobile, image, company and company telephone, all as Strings. It has no result code and no
 * nested list. Each accessor reads or overwrites one field, so every value is null until set and
 * nothing is checked.
 */
package com.peldenia.anaunt.bean;

import java.io.Serializable;

public class PregnacyCheck implements Serializable {

	/**
	 * A constant version id means that adding or removing fields does not make older serialized
	 * instances fail with a class mismatch.
	 */
	private static final long serialVersionUID = 1L;
	private String ordercontent;
	private String customerinfo;
	private String orderno;
	private String employename;
	private String employemobile;
	private String employeimage;
	private String employecompany;
	private String companytelephone;
	/**
	 * Cost stays text here; callers parse it if they need a number.
	 */
	private String onecost;

	public String getOrderno() {
		return orderno;
	}

	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}

	public String getCustomerinfo() {
		return customerinfo;
	}

	public void setCustomerinfo(String customerinfo) {
		this.customerinfo = customerinfo;
	}

	public String getOrdercontent() {
		return ordercontent;
	}

	public void setOrdercontent(String ordercontent) {
		this.ordercontent = ordercontent;
	}

	public String getOnecost() {
		return onecost;
	}

	public void setOnecost(String onecost) {
		this.onecost = onecost;
	}

	public String getEmployename() {
		return employename;
	}

	public void setEmployename(String employename) {
		this.employename = employename;
	}

	public String getEmployemobile() {
		return employemobile;
	}

	public void setEmployemobile(String employemobile) {
		this.employemobile = employemobile;
	}

	public String getEmployeimage() {
		return employeimage;
	}

	public void setEmployeimage(String employeimage) {
		this.employeimage = employeimage;
	}

	public String getEmployecompany() {
		return employecompany;
	}

	public void setEmployecompany(String employecompany) {
		this.employecompany = employecompany;
	}

	public String getCompanytelephone() {
		return companytelephone;
	}

	public void setCompanytelephone(String companytelephone) {
		this.companytelephone = companytelephone;
	}

}
