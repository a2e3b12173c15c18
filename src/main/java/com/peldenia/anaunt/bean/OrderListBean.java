package com.peldenia.anaunt.bean;

import java.io.Serializable;

/**
 * Reply of orderlist: the result code and the orders in rescnt.list.
 */
public class OrderListBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private int rescode;
	private OrderBeanList rescnt;

	public OrderBeanList getRescnt() {
		return rescnt;
	}
}
