/*
 * Holds one goods item of a shop: category id, names, goods number, price, image name, display
 * order, status and its list of ShopGoodDed entries. shopSerial and status can be set but not read
 * here, while the other fields can be read and set.
 */
package app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 门店商品
 */
public class ShopGood implements Serializable {

	private String id;
	private String shopSerial;
	private String shopCodeId;
	/**
	 * name and goodName are independent fields, and nothing here keeps them equal, so set each one
	 * the reader expects.
	 */
	private String name;
	private String goodName;
	private String goodNo;
	private Double goodPrice;
	private String goodImgName;
	/**
	 * showIndex is a boxed Integer, so handle null explicitly when sorting by it, because unboxing
	 * null throws.
	 */
	private Integer showIndex;
	private String status;
	/**
	 * Like the other lists in these beans, this one is stored and returned by reference without
	 * copying.
	 */
	private List<ShopGoodDed> shopGoodDed;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setShopSerial(String shopSerial) {
		this.shopSerial = shopSerial;
	}

	public String getShopCodeId() {
		return shopCodeId;
	}

	public void setShopCodeId(String shopCodeId) {
		this.shopCodeId = shopCodeId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGoodName() {
		return goodName;
	}

	public void setGoodName(String goodName) {
		this.goodName = goodName;
	}

	public String getGoodNo() {
		return goodNo;
	}

	public void setGoodNo(String goodNo) {
		this.goodNo = goodNo;
	}

	public Double getGoodPrice() {
		return goodPrice;
	}

	public void setGoodPrice(Double goodPrice) {
		this.goodPrice = goodPrice;
	}

	public String getGoodImgName() {
		return goodImgName;
	}

	public void setGoodImgName(String goodImgName) {
		this.goodImgName = goodImgName;
	}

	public Integer getShowIndex() {
		return showIndex;
	}

	public void setShowIndex(Integer showIndex) {
		this.showIndex = showIndex;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public List<ShopGoodDed> getShopGoodDed() {
		return shopGoodDed;
	}

	public void setShopGoodDed(List<ShopGoodDed> shopGoodDed) {
		this.shopGoodDed = shopGoodDed;
	}
}
