/*
 * Plain mutable holder for one record: customer, order, agent, cost and employee details as text,
 * plus one int rescode. Each accessor only reads or overwrites its own field. Nothing is
 * validated, converted or derived, and no field depends on another, so callers may fill and read
 * it in any order. Unlike the other beans in this package, it does not implement Serializable.
 */
package com.peldenia.anaunt.bean;

public class CommentOperator {
	private String ordercontent;
	private String customerinfo;
	/**
	 * The only numeric field, so it reads 0 until set, while every String field reads null until
	 * set.
	 */
	private int rescode;
	private String agent;
	/**
	 * Kept apart from idcard: the two are read and written independently and never copied into
	 * each other.
	 */
	private String customeridcard;
	/**
	 * Cost is held as a String, so any arithmetic or formatting needs the caller to parse it
	 * first.
	 */
	private String onecost;
	private String customername;
	private String telephone;
	private String orderid;
	private String orderno;
	private String employename;
	private String employemobile;
	private String employeimage;
	private String employeid;
	private String employecompany;
	private String idcard;
	private String companytelephone;
	public String getAgent() {
		return agent;
	}
	public void setAgent(String agent) {
		this.agent = agent;
	}
	public String getCustomeridcard() {
		return customeridcard;
	}
	public void setCustomeridcard(String customeridcard) {
		this.customeridcard = customeridcard;
	}
	public String getOnecost() {
		return onecost;
	}
	public void setOnecost(String onecost) {
		this.onecost = onecost;
	}
	public String getCustomername() {
		return customername;
	}
	public void setCustomername(String customername) {
		this.customername = customername;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public int getRescode() {
		return rescode;
	}
	/**
	 * Any int is stored as given; no range is enforced here.
	 */
	public void setRescode(int rescode) {
		this.rescode = rescode;
	}
	public String getOrderid() {
		return orderid;
	}
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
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
	public String getEmployeid() {
		return employeid;
	}
	public void setEmployeid(String employeid) {
		this.employeid = employeid;
	}
	public String getEmployecompany() {
		return employecompany;
	}
	public void setEmployecompany(String employecompany) {
		this.employecompany = employecompany;
	}
	public String getIdcard() {
		return idcard;
	}
	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}
	public String getCompanytelephone() {
		return companytelephone;
	}
	public void setCompanytelephone(String companytelephone) {
		this.companytelephone = companytelephone;
	}
	
	
	
}
