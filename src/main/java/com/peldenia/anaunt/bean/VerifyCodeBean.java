package com.peldenia.anaunt.bean;

import java.io.Serializable;

/**
 * Reply of sendVerificationCode: the result code and the code sent to the phone.
 */
public class VerifyCodeBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private int rescode;
	private String code;

	public String getCode() {
		return code;
	}
}
