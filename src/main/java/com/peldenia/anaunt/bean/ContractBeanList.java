package com.peldenia.anaunt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the contracts; list is null until set.
 */
public class ContractBeanList implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<ContractBean> list;

	public List<ContractBean> getList() {
		return list;
	}
}
