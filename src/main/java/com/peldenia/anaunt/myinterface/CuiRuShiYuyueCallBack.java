package com.peldenia.anaunt.myinterface;

/**
 * Books a 催乳师 (checkType "2" with the chosen ids) or asks a consultant (checkType "1", employeid "-1").
 */
public interface CuiRuShiYuyueCallBack {
	void cuiRuShiCheck(String checkType, String employeid, String dingjin, int fromWhere);
}
