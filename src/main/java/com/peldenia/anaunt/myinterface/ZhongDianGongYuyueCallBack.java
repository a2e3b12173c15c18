package com.peldenia.anaunt.myinterface;

/**
 * Books a 钟点工 (checkType "2" with the chosen ids) or asks a consultant (checkType "1", employeid "-1").
 */
public interface ZhongDianGongYuyueCallBack {
	void zhdgCheck(String checkType, String employeid, int fromWhere);
}
