/*
 * Serializable shop summary holding ids, name, company name, address and a lock status. Only
 * shopId has a setter, and it has no getter; the other fields are read through getters only.
 */
package app.bean;

import java.io.Serializable;

/**
 * 门店简要信息 (search, claim and join screens).
 */
public class ShopInfo implements Serializable {

	private String id;
	private String shopId;
	private String name;
	private String compName;
	private String address;
	private Integer lockStatus; // 1 已锁定

	public String getId() {
		return id;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getName() {
		return name;
	}

	public String getCompName() {
		return compName;
	}

	public String getAddress() {
		return address;
	}

	public Integer getLockStatus() {
		return lockStatus;
	}
}
