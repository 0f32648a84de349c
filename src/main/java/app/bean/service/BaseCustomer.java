/*
 * Serializable customer record: name, mobile, gender, avatar URL, birthday, age type, lists of
 * styles, sources and positions, and a description. The id has only a getter; every other field
 * has a getter and setter.
 */
package app.bean.service;

import java.io.Serializable;
import java.util.List;

/**
 * 顾客
 */
public class BaseCustomer implements Serializable {

	private String id;
	private String name;
	private String mobile;
	/**
	 * Primitive int, so gender is 0 until set, whereas ageType below is a boxed Integer that stays
	 * null.
	 */
	private int gender;
	private String headUrl;
	private String birthday;
	private Integer ageType;
	/**
	 * The three list setters store the caller's list itself, not a copy, so later changes to that
	 * list show through these getters.
	 */
	private List<String> styles;
	private List<String> sources;
	private List<String> positions;
	private String description;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public Integer getAgeType() {
		return ageType;
	}

	public void setAgeType(Integer ageType) {
		this.ageType = ageType;
	}

	public List<String> getStyles() {
		return styles;
	}

	public void setStyles(List<String> styles) {
		this.styles = styles;
	}

	public List<String> getSources() {
		return sources;
	}

	public void setSources(List<String> sources) {
		this.sources = sources;
	}

	public List<String> getPositions() {
		return positions;
	}

	public void setPositions(List<String> positions) {
		this.positions = positions;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
