/*
 * Holds four string fields of one contract behind getters; it is Serializable so a screen can pass
 * it in an Intent extra, as OrderDetailActivity reads it under "contract".
 */
package com.peldenia.anaunt.bean;

import java.io.Serializable;

/**
 * One contract of the member.
 */
public class ContractBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String contractno;
	private String employename;
	private String servicetype;
	private String createtime;

	public String getContractno() {
		return contractno;
	}

	public String getEmployename() {
		return employename;
	}

	public String getServicetype() {
		return servicetype;
	}

	public String getCreatetime() {
		return createtime;
	}
}
