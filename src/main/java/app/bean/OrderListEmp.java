/*
 * Serializable holder pairing an employee id with that employee's nickname; the fields are public,
 * so callers can read or write them without the getters and setters.
 */
package app.bean;

import java.io.Serializable;

public class OrderListEmp implements Serializable{
    public String empNickName;    //nickName员工昵称
    public String empId;            // 员工id

    public String getEmpNickName() {
        return empNickName;
    }

    public void setEmpNickName(String empNickName) {
        this.empNickName = empNickName;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }
}
