/*
 * Serializable wrapper around one list of PregnacyTestMatchBean; the setter stores the passed
 * reference and the getter returns it unchanged, null until set.
 */
package com.peldenia.anaunt.bean;

import java.io.Serializable;
import java.util.List;

public class PregnacyMatchingList implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<PregnacyTestMatchBean> list;

	public List<PregnacyTestMatchBean> getList() {
		return list;
	}

	public void setList(List<PregnacyTestMatchBean> list) {
		this.list = list;
	}

}
