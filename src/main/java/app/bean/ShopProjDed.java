/*
 * Serializable commission rate for one workstation on one shop project. It holds the rate id,
 * project id, shop serial, workstation name, the rate as a Double and a flag string.
 * ShopProjectBean keeps a list of these for each project.
 */
package app.bean;

import java.io.Serializable;

public class ShopProjDed implements Serializable {

    /**
     * Integer, unlike the String ids beside it, and boxed, so it may be null until set.
     */
    private Integer projDedId; // 项目扣率id

    private String shopProjId; // 项目id

    private String shopSerial;

    private String workName; // 工位名称

    private Double workDed; // 提成扣率

    private String flag;


	public Integer getProjDedId() {
		return projDedId;
	}

	public void setProjDedId(Integer projDedId) {
		this.projDedId = projDedId;
	}

	public String getShopProjId() {
		return shopProjId;
	}

	public void setShopProjId(String shopProjId) {
		this.shopProjId = shopProjId;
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
