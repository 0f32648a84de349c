/*
 * Describes a job position by id, code, name and employee count. jobCode and empCount have getters
 * but no setters, so only id and jobName can be changed through this class.
 */
package app.bean;

import java.io.Serializable;

/**
 * 职位
 */
public class EmpJobs implements Serializable {

	private String id;
	private String jobCode;
	private String jobName;
	private Integer empCount;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getJobCode() {
		return jobCode;
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public Integer getEmpCount() {
		return empCount;
	}
}
