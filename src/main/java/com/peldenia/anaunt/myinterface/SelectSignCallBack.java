package com.peldenia.anaunt.myinterface;

/**
 * Called when the user signs with one of the listed carers.
 */
public interface SelectSignCallBack {
	void selectSign(String auntId, String auntName, String idCard, String company, String icon);
}
