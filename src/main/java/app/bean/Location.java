/*
 * Holds a latitude and longitude pair as boxed Doubles. The no-argument constructor leaves both
 * null, and the two-argument one sets both in the order lat, lng.
 */
package app.bean;

import java.io.Serializable;

/**
 * 经纬度
 */
public class Location implements Serializable {

	private Double lat;
	private Double lng;

	public Location() {
	}

	public Location(Double lat, Double lng) {
		this.lat = lat;
		this.lng = lng;
	}

	public Double getLat() {
		return lat;
	}

	public void setLat(Double lat) {
		this.lat = lat;
	}

	public Double getLng() {
		return lng;
	}

	public void setLng(Double lng) {
		this.lng = lng;
	}
}
