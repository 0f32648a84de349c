/*
 * Holds one booking: its number, status, shop, user and customer ids, customer details, chosen
 * project types, assigned employee or designer, and source. Status, customer name, mobile and sex,
 * date, project list, empId and the designer fields can be read and set. id, reserveNo, shopId,
 * userId, customerId, source and sourceText are read-only here.
 */
package app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 预约
 */
public class Reserve implements Serializable {

	private String id;
	private String reserveNo;
	/**
	 * Status is a boxed Integer whose values are not defined in this class. It may be null, so
	 * compare with equals or check for null before unboxing.
	 */
	private Integer status;
	private String shopId;
	private String userId;
	private String customerId;
	private String userRealName;
	private String userMobile;
	private Integer userSex;
	/**
	 * reserveDate is a boxed Long, so it is null when unset, and unboxing it, for example to
	 * format it, then throws.
	 */
	private Long reserveDate;
	/**
	 * The list is stored and returned by reference, so a caller that edits it changes this
	 * booking.
	 */
	private List<ProjectType> projectTypes;
	private String empId;
	private String designerId;
	private String designerName;
	private String designerRealName;
	private String source;
	private String sourceText;

	public String getId() {
		return id;
	}

	public String getReserveNo() {
		return reserveNo;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getShopId() {
		return shopId;
	}

	public String getUserId() {
		return userId;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getUserRealName() {
		return userRealName;
	}

	public void setUserRealName(String userRealName) {
		this.userRealName = userRealName;
	}

	public String getUserMobile() {
		return userMobile;
	}

	public void setUserMobile(String userMobile) {
		this.userMobile = userMobile;
	}

	public Integer getUserSex() {
		return userSex;
	}

	public void setUserSex(Integer userSex) {
		this.userSex = userSex;
	}

	public Long getReserveDate() {
		return reserveDate;
	}

	public void setReserveDate(Long reserveDate) {
		this.reserveDate = reserveDate;
	}

	public List<ProjectType> getProjectTypes() {
		return projectTypes;
	}

	public void setProjectTypes(List<ProjectType> projectTypes) {
		this.projectTypes = projectTypes;
	}

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public String getDesignerId() {
		return designerId;
	}

	public void setDesignerId(String designerId) {
		this.designerId = designerId;
	}

	public String getDesignerName() {
		return designerName;
	}

	public void setDesignerName(String designerName) {
		this.designerName = designerName;
	}

	public String getDesignerRealName() {
		return designerRealName;
	}

	public void setDesignerRealName(String designerRealName) {
		this.designerRealName = designerRealName;
	}

	public String getSource() {
		return source;
	}

	public String getSourceText() {
		return sourceText;
	}
}
