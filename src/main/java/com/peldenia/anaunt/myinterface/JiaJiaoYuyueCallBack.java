package com.peldenia.anaunt.myinterface;

/**
 * Books a 陪伴式家教 (checkType "2" with the chosen ids) or asks a consultant (checkType "1", employeid "-1").
 */
public interface JiaJiaoYuyueCallBack {
	void jiaJiaoCheck(String checkType, String employeid, int fromWhere);
}
