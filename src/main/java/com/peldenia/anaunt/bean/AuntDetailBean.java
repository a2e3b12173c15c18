package com.peldenia.anaunt.bean;

import java.io.Serializable;

/**
 * One carer as AuntDetailActivity shows it; education is a code 1-8 (小学 … 博士), level a numeric String.
 */
public class AuntDetailBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;
	private String icon;
	private String age;
	private String level;
	private String salary;
	private String experience;
	private int education;
	private String company;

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

	public String getCompany() {
		return company;
	}
}
