package com.peldenia.anaunt.bean;

/**
 * One carer of an order (MaternityCheckRescnt's list): a matched carer with the id card and the
 * company she works for.
 */
public class MaternityCheckItem extends PregnacyTestMatchBean {

	private static final long serialVersionUID = 1L;
	private String idcard;
	private String company;

	public String getIdcard() {
		return idcard;
	}

	public String getCompany() {
		return company;
	}
}
