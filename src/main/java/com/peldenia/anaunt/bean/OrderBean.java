/*
 * Holds one order of the orderlist reply. OrderFragment has Gson parse that reply into
 * OrderListBean and OrderBeanList, which yields these objects. With no setters, the fields come
 * only from that parse and are read back through the getters.
 */
package com.peldenia.anaunt.bean;

import java.io.Serializable;

/**
 * One order of the member; noticenum is the number of notices on it.
 */
public class OrderBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String id;
	private String orderno;
	private String createtime;
	private String servicetype;
	private String address;
	private String employename;
	private String employephone;
	/**
	 * noticenum is an int, so a reply without it reads as 0 rather than null.
	 */
	private int noticenum;

	public String getId() {
		return id;
	}

	public String getOrderno() {
		return orderno;
	}

	public String getCreatetime() {
		return createtime;
	}

	public String getServicetype() {
		return servicetype;
	}

	public String getAddress() {
		return address;
	}

	public String getEmployename() {
		return employename;
	}

	public String getEmployephone() {
		return employephone;
	}

	public int getNoticenum() {
		return noticenum;
	}
}
