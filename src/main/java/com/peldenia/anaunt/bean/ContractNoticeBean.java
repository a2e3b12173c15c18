/*
 * Carries one notice or appeal of an order. It has no setters or constructor, so its fields are
 * filled only when a reply is deserialized into it by reflection, as Gson does. Each getter
 * returns its field as received, or null if the reply lacked it.
 */
package com.peldenia.anaunt.bean;

import java.io.Serializable;

/**
 * One notice or appeal of an order.
 */
public class ContractNoticeBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String orderno;
	private String employename;
	private String employephone;
	private String address;
	/**
	 * createtime is kept as the reply's text and is never parsed into a date here.
	 */
	private String createtime;
	private String content;
	private String customername;
	private String type;

	public String getOrderno() {
		return orderno;
	}

	public String getEmployename() {
		return employename;
	}

	public String getEmployephone() {
		return employephone;
	}

	public String getAddress() {
		return address;
	}

	public String getCreatetime() {
		return createtime;
	}

	public String getContent() {
		return content;
	}

	public String getCustomername() {
		return customername;
	}

	public String getType() {
		return type;
	}
}
