/*
 * Pairs an employee job with its list of auth entries; it is built either empty and filled by
 * setters, or in one step through the two-argument constructor.
 */
package app.bean;

import java.util.List;

public class ReqJobAndAuth {

    private EmpJobs empJobs;

    private List<AuthBean> authBean;

    public ReqJobAndAuth() {
    }

    public ReqJobAndAuth(EmpJobs empJobs, List<AuthBean> authBean) {
        this.empJobs = empJobs;
        this.authBean = authBean;
    }

    public EmpJobs getEmpJobs() {
        return empJobs;
    }

    public void setEmpJobs(EmpJobs empJobs) {
        this.empJobs = empJobs;
    }

    public List<AuthBean> getAuthBean() {
        return authBean;
    }

    public void setAuthBean(List<AuthBean> authBean) {
        this.authBean = authBean;
    }

    /**
     * Calls toString on both fields directly, so printing an instance whose empJobs or authBean is
     * null throws NullPointerException.
     */
    @Override
    public String toString() {
        return "ReqJobAndAuth [empJobs=" + empJobs.toString() +  ", authBean=" + authBean.toString() + "]";
    }
}
