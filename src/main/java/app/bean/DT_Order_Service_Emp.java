/*
 * Records one employee credited on an order line, with an employee id, nickname, work name, a
 * workDed value and an amount. userId can be set but has no getter here, while the other fields
 * can be read and set.
 */
package app.bean;

import java.io.Serializable;

/**
 * 订单业绩员工
 */
public class DT_Order_Service_Emp implements Serializable {

	private String userId;
	private String employeeId;
	private String empId;
	private String empNickName;
	private String workName;
	/**
	 * Both Doubles are boxed, so they are null when unset and unboxing them throws.
	 */
	private Double workDed;
	private Double amount;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public String getEmpNickName() {
		return empNickName;
	}

	public void setEmpNickName(String empNickName) {
		this.empNickName = empNickName;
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

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}
}
