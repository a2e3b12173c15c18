package com.peldenia.anaunt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the hospitals; list is null until set.
 */
public class HospitalBeanList implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<HospitalBean> list;

	public List<HospitalBean> getList() {
		return list;
	}
}
