/*
 * Carries one user's shop binding, login and device data as fourteen String fields: user, shop,
 * mobile and employee identifiers, several flags, and app version, OS version and device id. Each
 * field has a plain getter and setter with no check or conversion. Any value, including null, is
 * stored as given, and flags keep whatever text form the caller uses. toString is the only method
 * with logic of its own.
 */
package app.bean;

import java.io.Serializable;

public class UserShopInfo implements Serializable {

	private String userId;
	private String shopId;
	private String mobile;
	private String employeeId;
	private String empNo;
	private String regchannel;
	private String ownerflag;
	private String bindiFlg;
	private String appVersion;
	private String source;// 数据来源(0:ios1:android)
	private String osversion;
	private String deviceId;
	private String loginFlg;
	private String jobsId;
	/**
	 * Builds a debug string by concatenation, so a null field prints as "null" and nothing throws.
	 * Each of the fourteen fields appears twice: once read directly and once through its getter.
	 * Both give the same text because every getter here just returns its field. It then appends
	 * getClass(), hashCode() and super.toString(). The class extends only Object and does not
	 * override hashCode, so these are Object's identity hash and Object's class-name-plus-hex-hash
	 * form.
	 */
	@Override
	public String toString() {
		return "UserShopInfo [userId=" + userId + ", shopId=" + shopId
				+ ", mobile=" + mobile + ", employeeId=" + employeeId
				+ ", empNo=" + empNo + ", regchannel=" + regchannel
				+ ", ownerflag=" + ownerflag + ", bindiFlg=" + bindiFlg
				+ ", appVersion=" + appVersion + ", source=" + source
				+ ", osversion=" + osversion + ", deviceId=" + deviceId
				+ ", loginFlg=" + loginFlg + ", jobsId=" + jobsId
				+ ", getUserId()=" + getUserId() + ", getShopId()="
				+ getShopId() + ", getMobile()=" + getMobile()
				+ ", getRegchannel()=" + getRegchannel() + ", getOwnerflag()="
				+ getOwnerflag() + ", getBindiFlg()=" + getBindiFlg()
				+ ", getAppVersion()=" + getAppVersion() + ", getSource()="
				+ getSource() + ", getOsversion()=" + getOsversion()
				+ ", getDeviceId()=" + getDeviceId() + ", getLoginFlg()="
				+ getLoginFlg() + ", getJobsId()=" + getJobsId()
				+ ", getEmployeeId()=" + getEmployeeId() + ", getEmpNo()="
				+ getEmpNo() + ", getClass()=" + getClass() + ", hashCode()="
				+ hashCode() + ", toString()=" + super.toString() + "]";
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getShopId() {
		return shopId;
	}
	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getRegchannel() {
		return regchannel;
	}
	public void setRegchannel(String regchannel) {
		this.regchannel = regchannel;
	}
	public String getOwnerflag() {
		return ownerflag;
	}
	public void setOwnerflag(String ownerflag) {
		this.ownerflag = ownerflag;
	}
	public String getBindiFlg() {
		return bindiFlg;
	}
	public void setBindiFlg(String bindiFlg) {
		this.bindiFlg = bindiFlg;
	}
	public String getAppVersion() {
		return appVersion;
	}
	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public String getOsversion() {
		return osversion;
	}
	public void setOsversion(String osversion) {
		this.osversion = osversion;
	}
	public String getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public String getLoginFlg() {
		return loginFlg;
	}
	public void setLoginFlg(String loginFlg) {
		this.loginFlg = loginFlg;
	}
	public String getJobsId() {
		return jobsId;
	}
	public void setJobsId(String jobsId) {
		this.jobsId = jobsId;
	}
	public String getEmployeeId() {
		return employeeId;
	}
	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}
	public String getEmpNo() {
		return empNo;
	}
	public void setEmpNo(String empNo) {
		this.empNo = empNo;
	}
}
