package com.peldenia.anaunt.bean;

import java.io.Serializable;

/**
 * Reply of hospitalList: the result code and the hospitals in rescnt.list.
 */
public class HospitalListBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private int rescode;
	private HospitalBeanList rescnt;

	public HospitalBeanList getRescnt() {
		return rescnt;
	}
}
