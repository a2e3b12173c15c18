package com.peldenia.anaunt.bean;

/**
 * One carer's detail (yoohoo/data/employedetail): her list fields and the company she works for.
 */
public class AuntDetailBean extends PregnacyTestMatchBean {

	private static final long serialVersionUID = 1L;
	private String company;

	public String getCompany() {
		return company;
	}
}
