package com.peldenia.anaunt.myinterface;

/**
 * Books a 孕检陪诊 carer (checkType "2" with the chosen ids) or asks a consultant (checkType "1", employeid "-1").
 */
public interface PregnancyYuyueCallBack {
	void pregnacyCheck(String checkType, String employeid, String dingjin, int fromWhere);
}
