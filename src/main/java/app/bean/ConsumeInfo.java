/*
 * Carries one consumption record with its follow-up visit data: ids for shop, reservation,
 * customer and operators, Long timestamps, the amount, and lists of ConsumeEmp, ConsumePhoto and
 * ProjectType. Because the class is Serializable, every type it holds, including the list element
 * types, must be serializable for an instance to be written out. The accessors pass values
 * straight through.
 */
package app.bean;

import java.io.Serializable;
import java.util.List;

public class ConsumeInfo implements Serializable{
	
	private String id;
	private String shopId;			
	private String reserveId;		//预约id
	private String customerId;		//顾客对象id 
	private String customerMobile;
	/**
	 * Stored as a nullable Integer but read through int accessors, so it must be set before
	 * getVisitStatus is called, because unboxing a null throws NullPointerException.
	 */
	private Integer visitStatus;				//回访状态
	/**
	 * Follows the same int accessor pattern as visitStatus, so reading it before a value is set
	 * throws NullPointerException.
	 */
	private Integer visitDay;				//回访天数
	private String remark;			//备注
	private String operatorId;		//回访操作人
	
	/**
	 * The Long dates are stored without any unit or time zone conversion and pass through as
	 * given.
	 */
	private Long createDate; 			//创建时间
	private Long updateDate;
	
	private Long visitDate;			//回访日
	/**
	 * Free text, unlike the numeric visitStatus.
	 */
	private String visitResult;
	
	private Long completeVisitDate;//实际回访完成日期
	private String visitPeopleId;			//回访人ID
	
	private Double amount;					//消费金额 
	private String reserveDesignerId;
	/**
	 * The list setters keep the caller's list reference, so later changes to that list show
	 * through the getters.
	 */
	private List<ConsumeEmp> emps;
	private List<ConsumePhoto> consumePhotos;
	private List<ProjectType> projectTypes;
	
	private Long reserveDate;
	
	private String tagsName;
	/**
	 * A nullable Integer with Integer accessors, so unlike visitStatus and visitDay its getter can
	 * return null.
	 */
	private Integer assess;

	public String getId() {
		return id;
	}
	
	public String getReserveDesignerId() {
		return reserveDesignerId;
	}

	public void setReserveDesignerId(String reserveDesignerId) {
		this.reserveDesignerId = reserveDesignerId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getReserveId() {
		return reserveId;
	}

	public void setReserveId(String reserveId) {
		this.reserveId = reserveId;
	}

	public Double getAmount() {
		return amount;
	}
	
	public String getCustomerMobile() {
		return customerMobile;
	}

	public void setCustomerMobile(String customerMobile) {
		this.customerMobile = customerMobile;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}
	
	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public int getVisitStatus() {
		return visitStatus;
	}

	public void setVisitStatus(int visitStatus) {
		this.visitStatus = visitStatus;
	}

	public int getVisitDay() {
		return visitDay;
	}

	public void setVisitDay(int visitDay) {
		this.visitDay = visitDay;
	}

	public Long getVisitDate() {
		return visitDate;
	}

	public void setVisitDate(Long visitDate) {
		this.visitDate = visitDate;
	}

	public Long getCompleteVisitDate() {
		return completeVisitDate;
	}

	public void setCompleteVisitDate(Long completeVisitDate) {
		this.completeVisitDate = completeVisitDate;
	}

	
	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Long createDate) {
		this.createDate = createDate;
	}

	public Long getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Long updateDate) {
		this.updateDate = updateDate;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public String getVisitPeopleId() {
		return visitPeopleId;
	}

	public void setVisitPeopleId(String visitPeopleId) {
		this.visitPeopleId = visitPeopleId;
	}

	public List<ProjectType> getProjectTypes() {
		return projectTypes;
	}

	public void setProjectTypes(List<ProjectType> projectTypes) {
		this.projectTypes = projectTypes;
	}

	public List<ConsumeEmp> getEmps() {
		return emps;
	}

	public void setEmps(List<ConsumeEmp> emps) {
		this.emps = emps;
	}

	public List<ConsumePhoto> getConsumePhotos() {
		return consumePhotos;
	}

	public void setConsumePhotos(List<ConsumePhoto> consumePhotos) {
		this.consumePhotos = consumePhotos;
	}

	public Long getReserveDate() {
		return reserveDate;
	}

	public void setReserveDate(Long reserveDate) {
		this.reserveDate = reserveDate;
	}
	
	public String getTagsName() {
		return tagsName;
	}

	public void setTagsName(String tagsName) {
		this.tagsName = tagsName;
	}

	public Integer getAssess() {
		return assess;
	}

	public void setAssess(Integer assess) {
		this.assess = assess;
	}

	public String getVisitResult() {
		return visitResult;
	}

	public void setVisitResult(String visitResult) {
		this.visitResult = visitResult;
	}

	
}
