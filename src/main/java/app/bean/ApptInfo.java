package app.bean;

import java.io.Serializable;

/**
 * 预约信息 (an order opened from a booking).
 */
public class ApptInfo implements Serializable {

	private String id;
	private String userPhone;

	public String getId() {
		return id;
	}

	public String getUserPhone() {
		return userPhone;
	}
}
