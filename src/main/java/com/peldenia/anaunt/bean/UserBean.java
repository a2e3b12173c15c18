package com.peldenia.anaunt.bean;

import java.io.Serializable;

/**
 * The logged-in member as login and register return it.
 */
public class UserBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String memberid;
	private String mobile;
	private String username;

	public String getMemberid() {
		return memberid;
	}

	public String getMobile() {
		return mobile;
	}

	public String getUsername() {
		return username;
	}
}
