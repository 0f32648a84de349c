/*
 * Wraps a single UserTO in the field emp and prints it through toString.
 */
package app.bean;

/**
 * 离职员工返回信息
 */
public class DepartureUserTO {
	private UserTO emp;

	@Override
	public String toString() {
		return "DepartureUserTO [emp=" + emp + "]";
	}

	public UserTO getEmp() {
		return emp;
	}

	public void setEmp(UserTO emp) {
		this.emp = emp;
	}

}
