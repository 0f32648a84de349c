/*
 * Holds a member's profile: id, member code, shop, name, sex, birthday, mobile and creation date.
 * shopId can be set but not read here, while sex and createDate can be read but not set.
 */
package app.bean;

import java.io.Serializable;

/**
 * 会员
 */
public class LeaguerBean implements Serializable {

	private String id;
	private String code; // 会员号
	private String shopId;
	private String name;
	/**
	 * This is a boxed Integer, so it may be null. The values it takes are not defined in this
	 * class.
	 */
	private Integer sex;
	private String birthDay;
	private String mobile;
	private String createDate;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getSex() {
		return sex;
	}

	public String getBirthDay() {
		return birthDay;
	}

	public void setBirthDay(String birthDay) {
		this.birthDay = birthDay;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getCreateDate() {
		return createDate;
	}
}
