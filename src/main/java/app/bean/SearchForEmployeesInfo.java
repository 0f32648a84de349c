package app.bean;

import java.io.Serializable;

/**
 * 员工搜索结果: an EmployeeInfo found by the staff search.
 */
public class SearchForEmployeesInfo extends EmployeeInfo implements Serializable {
}
