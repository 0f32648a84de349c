/*
 * Read-only ranking row for one employee's bookings: id, name, real name, Profession, and seven
 * counters for reserved, completed, waiting, accepted, cancelled, broken-promise and overdue
 * bookings. The counters are boxed Integers with no setters, so each may be null. Nothing in this
 * class ties reservedCnt to the sum of the others.
 */
package app.bean;

import java.io.Serializable;

/**
 * 员工预约排行
 */
public class ReserveRankEmp implements Serializable {

	private String empId;
	private String name;
	private String realName;
	private Profession profession;
	private Integer reservedCnt;
	private Integer completeCnt;
	private Integer waitCnt;
	private Integer acceptedCnt;
	private Integer cancelCnt;
	private Integer promisesBreakCnt;
	private Integer overdueCnt;

	public String getEmpId() {
		return empId;
	}

	public String getName() {
		return name;
	}

	public String getRealName() {
		return realName;
	}

	public Profession getProfession() {
		return profession;
	}

	public Integer getReservedCnt() {
		return reservedCnt;
	}

	public Integer getCompleteCnt() {
		return completeCnt;
	}

	public Integer getWaitCnt() {
		return waitCnt;
	}

	public Integer getAcceptedCnt() {
		return acceptedCnt;
	}

	public Integer getCancelCnt() {
		return cancelCnt;
	}

	public Integer getPromisesBreakCnt() {
		return promisesBreakCnt;
	}

	public Integer getOverdueCnt() {
		return overdueCnt;
	}
}
