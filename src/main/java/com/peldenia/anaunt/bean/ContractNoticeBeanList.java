/*
 * Serializable wrapper around one list of ContractNoticeBean; the getter returns the same List
 * object the setter stored, null until set.
 */
package com.peldenia.anaunt.bean;

import java.io.Serializable;
import java.util.List;

public class ContractNoticeBeanList implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<ContractNoticeBean> list;

    public List<ContractNoticeBean> getList(){
        return this.list;
    }

    public void setList(List<ContractNoticeBean> list){
        this.list = list;
    }
}
