package com.peldenia.anaunt.myinterface;

/**
 * Books a 育婴师 (checkType "2" with the chosen ids) or asks a consultant (checkType "1", employeid "-1").
 */
public interface NurseryYuyueCallBack {
	void nurseryCheck(String checkType, String employeid, int fromWhere);
}
