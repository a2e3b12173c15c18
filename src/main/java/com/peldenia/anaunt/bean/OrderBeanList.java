package com.peldenia.anaunt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the orders; list is null until set.
 */
public class OrderBeanList implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<OrderBean> list;

	public List<OrderBean> getList() {
		return list;
	}
}
