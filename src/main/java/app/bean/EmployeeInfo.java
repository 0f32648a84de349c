/*
 * Holds one employee record as plain mutable state. Every field is a String, including counts,
 * salary, dates and the gender code, so parsing and validation happen wherever values are read or
 * written, not here. Each field has a getter and setter with no checks. toString dumps every field
 * for logging. EmployeeInfoEx extends this class with ranking and sales figures.
 */
package app.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the runtime derives one from the class
 * structure. Adding, removing or retyping a field changes that value, and instances serialized
 * before the change will then fail to deserialize.
 */
public class EmployeeInfo implements Serializable {

	/**
	 * Numeric values such as this count are stored as text, so callers must parse them. Empty or
	 * non-numeric strings are stored unchanged and only fail when someone parses them.
	 */
	private String apptCount;// 预约次数
    private String apptEndTime;// 结束时间
    private String apptInterval;// 间隔时间
    private String apptStartTime;// 开始时间 
	private String apptStatus;// 是否可以约
    private String createDate;// 创建时间
    /**
     * Nothing here enforces the three gender codes, so any string, including null, can be set and
     * is returned as is.
     */
    private String empGender;// 员工性别（-1保密、0女、1男）
   
    private String empHeadImgUrl;// 员工头像地址
    
	private String empId;// 员工ID
	private String empMobile;// 员工手机号
	private String empName;// 员工真实名字
	private String empStatus;// 员工状态
    
	/**
	 * id, empId and userId are independent fields. No method here links them or checks that they
	 * agree, so each must be set on its own.
	 */
	private String id;// 唯一ID
    private String jobsId;// 员工职位
    
    private String jobsName;// 员工职位Name    
	private String nickName;// 员工外号 
    private String orderCount;// 预约次数
    private String salary;// 员工工资
    private String shopSerial;// 店铺序列
    private String updateDate;// 修改时间
    private String userId;// 用户ID
    
	/**
	 * Builds a bracketed name=value list of all 21 fields, in a fixed order that differs from
	 * declaration order. Unset fields print as the text null rather than being skipped.
	 * EmployeeInfoEx appends this whole string to its own output.
	 */
	@Override
	public String toString() {
		return "EmployeeInfo [id=" + id + ", empId=" + empId + ", empGender=" + empGender + ", shopSerial=" + shopSerial
				+ ", empMobile=" + empMobile + ", empHeadImgUrl=" + empHeadImgUrl + ", empName=" + empName
				+ ", apptStatus=" + apptStatus + ", userId=" + userId + ", nickName=" + nickName + ", apptStartTime="
				+ apptStartTime + ", apptEndTime=" + apptEndTime + ", apptInterval=" + apptInterval + ", createDate="
				+ createDate + ", updateDate=" + updateDate + ", empStatus=" + empStatus + ", jobsId=" + jobsId
				+ ", jobsName=" + jobsName + ", salary=" + salary + ", apptCount=" + apptCount + ", orderCount="
				+ orderCount + "]";
	}
	/**
	 * The accessors below read and write fields directly, with no trimming, null checks or format
	 * checks, so whatever a setter receives is exactly what the getter returns.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public String getEmpGender() {
		return empGender;
	}

	public void setEmpGender(String empGender) {
		this.empGender = empGender;
	}

	public String getShopSerial() {
		return shopSerial;
	}

	public void setShopSerial(String shopSerial) {
		this.shopSerial = shopSerial;
	}

	public String getEmpMobile() {
		return empMobile;
	}

	public void setEmpMobile(String empMobile) {
		this.empMobile = empMobile;
	}

	public String getEmpHeadImgUrl() {
		return empHeadImgUrl;
	}

	public void setEmpHeadImgUrl(String empHeadImgUrl) {
		this.empHeadImgUrl = empHeadImgUrl;
	}

	public String getEmpName() {
		return empName;
	}

	public void setEmpName(String empName) {
		this.empName = empName;
	}

	public String getApptStatus() {
		return apptStatus;
	}

	public void setApptStatus(String apptStatus) {
		this.apptStatus = apptStatus;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getApptStartTime() {
		return apptStartTime;
	}

	public void setApptStartTime(String apptStartTime) {
		this.apptStartTime = apptStartTime;
	}

	public String getApptEndTime() {
		return apptEndTime;
	}

	public void setApptEndTime(String apptEndTime) {
		this.apptEndTime = apptEndTime;
	}

	public String getApptInterval() {
		return apptInterval;
	}

	public void setApptInterval(String apptInterval) {
		this.apptInterval = apptInterval;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public String getEmpStatus() {
		return empStatus;
	}

	public void setEmpStatus(String empStatus) {
		this.empStatus = empStatus;
	}

	public String getJobsId() {
		return jobsId;
	}

	public void setJobsId(String jobsId) {
		this.jobsId = jobsId;
	}

	public String getJobsName() {
		return jobsName;
	}

	public void setJobsName(String jobsName) {
		this.jobsName = jobsName;
	}

	public String getSalary() {
		return salary;
	}

	/**
	 * Salary is held as text, so arithmetic needs parsing first, and string comparison does not
	 * follow numeric order: "9" compares greater than "10".
	 */
	public void setSalary(String salary) {
		this.salary = salary;
	}

	public String getApptCount() {
		return apptCount;
	}

	public void setApptCount(String apptCount) {
		this.apptCount = apptCount;
	}

	/**
	 * Kept separately from apptCount. Neither setter updates the other, so a caller changing one
	 * count must decide for itself whether the other changes too.
	 */
	public String getOrderCount() {
		return orderCount;
	}

	public void setOrderCount(String orderCount) {
		this.orderCount = orderCount;
	}

}
