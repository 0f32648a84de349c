/*
 * Serializable record of a serving employee's ids and names, kept in plain fields with accessors.
 */
package app.bean;

import java.io.Serializable;

/**
 * 服务员工
 */
public class ConsumeEmp implements Serializable {

	private String userId;
	private String empId;
	private String name;
	private String realName;

	/**
	 * userId has a setter but no getter, so this class only writes it.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}
}
