/*
 * Serializable description of a shop service project. It holds the id, code table id, shop number,
 * project number and name, price, image name, code and code value, status, and its list of
 * workstation commission rates. Only toString does more than store values: it prints every field,
 * and the rate list through the list's own toString.
 */
package app.bean;

import java.io.Serializable;
import java.util.List;

public class ShopProjectBean implements Serializable {

	private String id;

	private String shopCodeId; // 码表id

	private String shopSerial; // 门店号

	private String projNo; // 项目编号

	private String projName; // 项目名称

	/**
	 * Boxed Double, so a project without a price reads null rather than zero.
	 */
	private Double projPrice; // 项目价格

	/**
	 * Spelled prjoImgName, and the accessors follow that spelling, so lookups by property name
	 * must use it.
	 */
	private String prjoImgName; // 图片

	private String showIndex; // 商品码

	private String name; // 商品码value

	/**
	 * Kept as a string; no status values are defined here.
	 */
	private String status;

	/**
	 * setShopProjDed stores the given list and getShopProjDed returns that same instance, so edits
	 * made through either change this bean.
	 */
	private List<ShopProjDed> shopProjDed;

	

	@Override
	public String toString() {
		return "ShopProjectBean [id=" + id + ", shopCodeId=" + shopCodeId + ", prjoImgName=" + prjoImgName
				+ ", shopSerial=" + shopSerial + ", projNo=" + projNo + ", projName=" + projName + ", projPrice="
				+ projPrice + ", showIndex=" + showIndex + ", name=" + name + ", status=" + status + ", shopProjDed="
				+ shopProjDed + "]";
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getShopCodeId() {
		return shopCodeId;
	}

	public void setShopCodeId(String shopCodeId) {
		this.shopCodeId = shopCodeId;
	}

	public String getShopSerial() {
		return shopSerial;
	}

	public void setShopSerial(String shopSerial) {
		this.shopSerial = shopSerial;
	}

	public String getProjNo() {
		return projNo;
	}

	public void setProjNo(String projNo) {
		this.projNo = projNo;
	}

	public String getProjName() {
		return projName;
	}

	public void setProjName(String projName) {
		this.projName = projName;
	}

	public Double getProjPrice() {
		return projPrice;
	}

	public void setProjPrice(Double projPrice) {
		this.projPrice = projPrice;
	}

	public String getPrjoImgName() {
		return prjoImgName;
	}

	public void setPrjoImgName(String prjoImgName) {
		this.prjoImgName = prjoImgName;
	}

	

	public String getShowIndex() {
		return showIndex;
	}

	public void setShowIndex(String showIndex) {
		this.showIndex = showIndex;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<ShopProjDed> getShopProjDed() {
		return shopProjDed;
	}

	public void setShopProjDed(List<ShopProjDed> shopProjDed) {
		this.shopProjDed = shopProjDed;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
