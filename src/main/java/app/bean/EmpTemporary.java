/*
 * Read-only view of an invited employee's name, mobile, employee number and job name, each exposed
 * by a getter with no setter.
 */
package app.bean;

import java.io.Serializable;

/**
 * 已邀请员工
 */
public class EmpTemporary implements Serializable {

	private String name;
	private String mobile;
	private String empNo;
	private String jobsName;

	public String getName() {
		return name;
	}

	public String getMobile() {
		return mobile;
	}

	public String getEmpNo() {
		return empNo;
	}

	public String getJobsName() {
		return jobsName;
	}
}
