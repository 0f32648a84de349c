/*
 * Holds a province, city and area, each as a code and a name. The six-argument constructor takes
 * them in the order province, provinceName, city, cityName, area, areaName, so swapping a code
 * argument with a name argument still compiles. The codes can be set but not read here; the names
 * can be read and set.
 */
package app.bean;

import java.io.Serializable;

/**
 * 省市区 (codes and names).
 */
public class Region implements Serializable {

	private String province;
	private String provinceName;
	private String city;
	private String cityName;
	private String area;
	private String areaName;

	public Region() {
	}

	public Region(String province, String provinceName, String city, String cityName, String area, String areaName) {
		this.province = province;
		this.provinceName = provinceName;
		this.city = city;
		this.cityName = cityName;
		this.area = area;
		this.areaName = areaName;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
}
