/*
 * Serializable record for one order: text fields for content, customer, agent, phone, cost and
 * order numbers, two int codes, and a nested MaternityCheckRescnt that holds the list of
 * MaternityCheckItem. A caller reaching the items goes through getRescnt().getList() and must
 * expect null at either step if nothing was set. The accessors only store and return fields.
 */
package com.peldenia.anaunt.bean;

import java.io.Serializable;

public class MaternityMatronCheck implements Serializable {

	/**
	 * A fixed version id lets Java serialization accept instances written before and after a field
	 * is added or removed, instead of rejecting them as a different class version.
	 */
	private static final long serialVersionUID = 1L;
	private String ordercontent;
    private String customerinfo;
    /**
     * rescode and orderstate are ints, so an unset value reads 0, not null.
     */
    private int rescode;
    private String agent;
    private String telephone;
    private String onecost;
    private int orderstate;
    private String orderno;
    private String orderid;
    private MaternityCheckRescnt rescnt;
    

    public String getAgent(){
        return this.agent;
    }

    public void setAgent(String agent){
        this.agent = agent;
    }

    public String getTelephone(){
        return this.telephone;
    }

    public void setTelephone(String telephone){
        this.telephone = telephone;
    }

    public String getOnecost(){
        return this.onecost;
    }

    public void setOnecost(String onecost){
        this.onecost = onecost;
    }

    public int getOrderstate(){
        return this.orderstate;
    }

    public void setOrderstate(int orderstate){
        this.orderstate = orderstate;
    }

    public String getOrderno(){
        return this.orderno;
    }

    public void setOrderno(String orderno){
        this.orderno = orderno;
    }

    public String getCustomerinfo(){
        return this.customerinfo;
    }

    public void setCustomerinfo(String customerinfo){
        this.customerinfo = customerinfo;
    }

    public String getOrdercontent(){
        return this.ordercontent;
    }

    public void setOrdercontent(String ordercontent){
        this.ordercontent = ordercontent;
    }
    
    public String getOrderid() {
		return orderid;
	}
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
	public int getRescode(){
        return this.rescode;
    }
    public void setRescode(int rescode){
        this.rescode = rescode;
    }
    
    
	public MaternityCheckRescnt getRescnt() {
		return rescnt;
	}
	public void setRescnt(MaternityCheckRescnt rescnt) {
		this.rescnt = rescnt;
	}
	
}
