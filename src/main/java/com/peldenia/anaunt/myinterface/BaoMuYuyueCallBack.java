package com.peldenia.anaunt.myinterface;

/**
 * Books a 保姆 (checkType "2" with the chosen ids) or asks a consultant (checkType "1", employeid "-1").
 */
public interface BaoMuYuyueCallBack {
	void baoMuCheck(String checkType, String employeid, int fromWhere);
}
