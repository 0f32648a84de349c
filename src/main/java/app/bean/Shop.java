/*
 * Holds a shop's profile: name, brand, phone, address, Location, Region, catalogs, images, notice,
 * booking settings, account and cashier flag. Most fields can be read and set. status has a getter
 * only, while admin and creator have setters only. Nested beans and lists are stored and returned
 * by reference, not copied, so a change made through a getter's result shows up in this shop.
 */
package app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 门店
 */
public class Shop implements Serializable {

	private String id;
	private String name;
	private String chainName; // 品牌
	private String phone;
	private String address;
	/**
	 * loc and region stay null until set, so read their parts only after a null check.
	 */
	private Location loc;
	private Region region;
	private List<Catalog> catalogs;
	private List<ShopImage> images;
	private String notice;
	private ReserveInfo reserveInfo;
	private ShopAccount shopAccount;
	private Integer status;
	/**
	 * isCashier is a boxed Integer flag whose values are not defined here. Compare it with equals,
	 * because unboxing null throws.
	 */
	private Integer isCashier;
	private String admin;
	private String creator;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getChainName() {
		return chainName;
	}

	public void setChainName(String chainName) {
		this.chainName = chainName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Location getLoc() {
		return loc;
	}

	public void setLoc(Location loc) {
		this.loc = loc;
	}

	public Region getRegion() {
		return region;
	}

	public void setRegion(Region region) {
		this.region = region;
	}

	public List<Catalog> getCatalogs() {
		return catalogs;
	}

	public void setCatalogs(List<Catalog> catalogs) {
		this.catalogs = catalogs;
	}

	public List<ShopImage> getImages() {
		return images;
	}

	public void setImages(List<ShopImage> images) {
		this.images = images;
	}

	public String getNotice() {
		return notice;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public ReserveInfo getReserveInfo() {
		return reserveInfo;
	}

	public void setReserveInfo(ReserveInfo reserveInfo) {
		this.reserveInfo = reserveInfo;
	}

	public ShopAccount getShopAccount() {
		return shopAccount;
	}

	public void setShopAccount(ShopAccount shopAccount) {
		this.shopAccount = shopAccount;
	}

	public Integer getStatus() {
		return status;
	}

	public Integer getIsCashier() {
		return isCashier;
	}

	public void setIsCashier(Integer isCashier) {
		this.isCashier = isCashier;
	}

	public void setAdmin(String admin) {
		this.admin = admin;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}
}
