/*
 * Names a booking project category. proName can be read and set, while proCode can only be set
 * here.
 */
package app.bean;

import java.io.Serializable;

/**
 * 预约项目类别
 */
public class ProjectType implements Serializable {

	private String proCode;
	private String proName;

	public void setProCode(String proCode) {
		this.proCode = proCode;
	}

	public String getProName() {
		return proName;
	}

	public void setProName(String proName) {
		this.proName = proName;
	}
}
