/*
 * Carries five String values describing one employee for display: two names, a job name, the last
 * login time already rendered as text, and a head image URL. Getters and setters store and return
 * values as given, with no parsing or check. The login time therefore keeps whatever format its
 * producer wrote, and any field may be null.
 */
package app.bean;

import java.io.Serializable;

/**
 * <p>Title: UserTopInfo</p>
 * <p>Description:[底部内容--员工个人信息] </p>
 */
public class UserTopInfo implements Serializable {
    private String name;
    private String empname;  //[昵称]
    private String jobname;
    private String  strLastLoginTime;
    private String empHeadImgUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmpname() {
        return empname;
    }

    public void setEmpname(String empname) {
        this.empname = empname;
    }

    public String getJobname() {
        return jobname;
    }

    public void setJobname(String jobname) {
        this.jobname = jobname;
    }

    public String getStrLastLoginTime() {
        return strLastLoginTime;
    }

    public void setStrLastLoginTime(String strLastLoginTime) {
        this.strLastLoginTime = strLastLoginTime;
    }

    public String getEmpHeadImgUrl() {
        return empHeadImgUrl;
    }

    public void setEmpHeadImgUrl(String empHeadImgUrl) {
        this.empHeadImgUrl = empHeadImgUrl;
    }
}
