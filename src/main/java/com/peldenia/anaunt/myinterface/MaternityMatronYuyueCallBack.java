package com.peldenia.anaunt.myinterface;

/**
 * Books a 月嫂 (checkType "2" with the chosen ids) or asks a consultant (checkType "1", employeid "-1").
 */
public interface MaternityMatronYuyueCallBack {
	void maternityMatronCheck(String checkType, String employeid, int fromWhere);
}
