package com.peldenia.anaunt.bean;

import java.io.Serializable;

/**
 * Reply of login and register: the result code and the member.
 */
public class UserInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private int rescode;
	private UserBean rescnt;

	public UserBean getRescnt() {
		return rescnt;
	}
}
