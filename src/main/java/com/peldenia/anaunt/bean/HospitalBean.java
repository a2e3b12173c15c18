package com.peldenia.anaunt.bean;

import java.io.Serializable;

/**
 * A hospital to pick in the 孕检 form, with its coordinates.
 */
public class HospitalBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;
	private double lng;
	private double lat;

	public String getName() {
		return name;
	}

	public double getLng() {
		return lng;
	}

	public double getLat() {
		return lat;
	}
}
