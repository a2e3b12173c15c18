package com.peldenia.anaunt.myinterface;

/**
 * Asks the implementing screen to load and show the detail of the aunt with this id.
 */
public interface AuntDetailCallBack {
	void getAuntDetail(String id);
}
