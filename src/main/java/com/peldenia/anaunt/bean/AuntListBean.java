package com.peldenia.anaunt.bean;

import java.io.Serializable;

/**
 * Reply of employecheck: the result code and the carers in rescnt.list.
 */
public class AuntListBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private int rescode;
	private PregnacyMatchingList rescnt;

	public PregnacyMatchingList getRescnt() {
		return rescnt;
	}
}
