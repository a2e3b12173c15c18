package com.peldenia.anaunt.http;

/**
 * The envelope every backend reply shares: a result code and its content. rescnt is whatever the
 * reply carries there (a String such as "预约成功", or Gson's map/list form of an object), so callers
 * that need a typed rescnt parse the reply again into their own bean.
 */
public class JsonBean {
	private int rescode;
	private Object rescnt;

	public int getRescode() {
		return rescode;
	}

	public Object getRescnt() {
		return rescnt;
	}
}
