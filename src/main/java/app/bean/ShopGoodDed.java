/*
 * Serializable commission rate for one workstation on one shop good. It holds the rate id, good
 * id, shop serial, workstation name, the rate as a Double and a flag string. It has the same
 * layout as ShopProjDed, but is keyed by a good instead of a project.
 */
package app.bean;

import java.io.Serializable;

public class ShopGoodDed implements Serializable {

    private Integer goodDedId; // 商品扣率id

    private String shopGoodId; // 商品id

    private String shopSerial;
    
    private String workName; // 工位名称

    /**
     * Boxed Double, so it reads null until set; this class applies no range to it.
     */
    private Double workDed; // 提成扣率

    /**
     * Free-form string; this class gives its values no meaning.
     */
    private String flag;

	public Integer getGoodDedId() {
		return goodDedId;
	}

	public void setGoodDedId(Integer goodDedId) {
		this.goodDedId = goodDedId;
	}

	public String getShopGoodId() {
		return shopGoodId;
	}

	public void setShopGoodId(String shopGoodId) {
		this.shopGoodId = shopGoodId;
	}

	public String getShopSerial() {
		return shopSerial;
	}

	public void setShopSerial(String shopSerial) {
		this.shopSerial = shopSerial;
	}
	public String getWorkName() {
		return workName;
	}

	public void setWorkName(String workName) {
		this.workName = workName;
	}

	public Double getWorkDed() {
		return workDed;
	}

	public void setWorkDed(Double workDed) {
		this.workDed = workDed;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	
	
}
