package com.peldenia.anaunt.bean;

import java.io.Serializable;

/**
 * Reply of contractlist: the result code and the contracts in rescnt.list.
 */
public class ContractListBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private int rescode;
	private ContractBeanList rescnt;

	public ContractBeanList getRescnt() {
		return rescnt;
	}
}
