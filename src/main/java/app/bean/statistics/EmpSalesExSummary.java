/*
 * Adds an employee number and name, both read through getters only, to the employee sales summary
 * it extends.
 */
package app.bean.statistics;

import java.io.Serializable;

/**
 * 员工销售汇总扩展
 */
public class EmpSalesExSummary extends EmpSalesSummary implements Serializable {

	private String empNo;
	private String empName;

	public String getEmpNo() {
		return empNo;
	}

	public String getEmpName() {
		return empName;
	}
}
