/*
 * date and times have getters but no setters here, while fdate, ffdate, week and time can all be
 * read and set.
 */
package app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 可预约日期: the day and its free times (stamps), with the formatted forms the screens fill in.
 */
public class ReserveDate implements Serializable {

	private Long date;
	/**
	 * times and time are separate lists: times holds Long values and time holds Strings. Nothing
	 * here keeps their lengths or order in step.
	 */
	private List<Long> times;
	private String fdate;
	private String ffdate;
	private String week;
	private List<String> time;

	public Long getDate() {
		return date;
	}

	public List<Long> getTimes() {
		return times;
	}

	public String getFdate() {
		return fdate;
	}

	public void setFdate(String fdate) {
		this.fdate = fdate;
	}

	public String getFfdate() {
		return ffdate;
	}

	public void setFfdate(String ffdate) {
		this.ffdate = ffdate;
	}

	public String getWeek() {
		return week;
	}

	public void setWeek(String week) {
		this.week = week;
	}

	public List<String> getTime() {
		return time;
	}

	public void setTime(List<String> time) {
		this.time = time;
	}
}
