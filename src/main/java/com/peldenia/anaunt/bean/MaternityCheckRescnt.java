/*
 * Serializable wrapper around one list of MaternityCheckItem; setList stores the given reference
 * and getList returns that same object, null until set.
 */
package com.peldenia.anaunt.bean;

import java.io.Serializable;
import java.util.List;

public class MaternityCheckRescnt implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<MaternityCheckItem> list;

    public List<MaternityCheckItem> getList(){
        return this.list;
    }

    public void setList(List<MaternityCheckItem> list){
        this.list = list;
    }
}
