/*
 * Serializable envelope that pairs an int rescode and an orderId with a PregnacyMatchingList, so
 * the matches are reached through getRescnt().getList(). rescode reads 0 and the other two read
 * null until set.
 */
package com.peldenia.anaunt.bean;

import java.io.Serializable;

public class PregnacyMatchingListBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private int rescode;
	private String orderId;
	private PregnacyMatchingList rescnt;

	public int getRescode() {
		return rescode;
	}

	public void setRescode(int rescode) {
		this.rescode = rescode;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public PregnacyMatchingList getRescnt() {
		return rescnt;
	}

	public void setRescnt(PregnacyMatchingList rescnt) {
		this.rescnt = rescnt;
	}

}
