package com.peldenia.anaunt.bean;

import java.io.Serializable;

/**
 * Reply of contractnoticelist: the result code and the notices or appeals in rescnt.list.
 */
public class ContractNoticeListBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private int rescode;
	private ContractNoticeBeanList rescnt;

	public ContractNoticeBeanList getRescnt() {
		return rescnt;
	}
}
