/*
 * Each of the four fields can be read and set, and all are boxed, so any of them may be null.
 */
package app.bean;

import java.io.Serializable;

/**
 * 预约设置: whether bookings are open, the hours and the slot length in minutes.
 */
public class ReserveInfo implements Serializable {

	/**
	 * Compare status with equals against 1, because unboxing a null status throws.
	 */
	private Integer status; // 1 可预约
	private Long startTime;
	private Long endTime;
	/**
	 * interval is a boxed Integer, so check it for null, and for zero, before dividing a time span
	 * by it.
	 */
	private Integer interval;

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Long getStartTime() {
		return startTime;
	}

	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}

	public Long getEndTime() {
		return endTime;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	public Integer getInterval() {
		return interval;
	}

	public void setInterval(Integer interval) {
		this.interval = interval;
	}
}
