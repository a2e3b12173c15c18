package com.peldenia.anaunt.bean;

import java.io.Serializable;

/**
 * One carer of a matching or sort list. education is a code 1-8 (小学 … 博士); authentication, test and train are 1 when the carer has them; level is a numeric String.
 */
public class PregnacyTestMatchBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private String icon;
	private String age;
	private String level;
	private String salary;
	private String experience;
	private int education;
	private int authentication;
	private int test;
	private int train;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getIcon() {
		return icon;
	}

	public String getAge() {
		return age;
	}

	public String getLevel() {
		return level;
	}

	public String getSalary() {
		return salary;
	}

	public String getExperience() {
		return experience;
	}

	public int getEducation() {
		return education;
	}

	public int getAuthentication() {
		return authentication;
	}

	public int getTest() {
		return test;
	}

	public int getTrain() {
		return train;
	}
}
