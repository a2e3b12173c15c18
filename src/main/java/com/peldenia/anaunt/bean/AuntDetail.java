package com.peldenia.anaunt.bean;

import java.io.Serializable;

/**
 * Reply of employedetail: the result code and the carer.
 */
public class AuntDetail implements Serializable {

	private static final long serialVersionUID = 1L;
	private int rescode;
	private AuntDetailBean rescnt;

	public AuntDetailBean getRescnt() {
		return rescnt;
	}
}
