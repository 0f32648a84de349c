/*
 * Serializable record of a reserved service. It holds the customer and contact number, the
 * reservation id and date, the advisor acting as operator, and the project types and consuming
 * employees. It also holds the amount, photos, shop, visit status, remark and the reserved
 * beautician. Plain getters and setters pass every value through unchanged.
 */
package app.bean;

import java.io.Serializable;
import java.util.List;

public class ReserveServiceInfo implements Serializable {

    /**
     * Distinct from reserveId; the two are set independently and nothing in this class ties them
     * together.
     */
    private String id;

    private String customerId;

    private String customerMobile;

    private String reserveId;
    
    //记账员ID 即服务顾问Id
    private String operatorId;
    
    private List<ProjectType> projectTypes;
    
    /**
     * This list, projectTypes and consumePhotos are stored and returned as the same instances and
     * may each be null.
     */
    private List<ConsumeEmp> emps;

    /**
     * Boxed Double, so it reads null until set.
     */
    private Double amount;

    /**
     * Primitive int, so it reads 0 when never set rather than null.
     */
    private int visitDay;

    /**
     * Boxed Long, so unlike visitDay it can be null when no date was set.
     */
    private Long reserveDate;

    private String shopId;

    private List<ConsumePhoto> consumePhotos;

    // 预约状态：0 未知 1 新预约 2已上门 3已消费(付款) 4已到店 5已取消
    private int visitStatus;

    private String remark;

    // 预约美容师id
    private String reserveDesignerId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReserveDesignerId() {
        return reserveDesignerId;
    }

    public void setReserveDesignerId(String reserveDesignerId) {
        this.reserveDesignerId = reserveDesignerId;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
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

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public int getVisitDay() {
        return visitDay;
    }

    public void setVisitDay(int visitDay) {
        this.visitDay = visitDay;
    }

    public int getVisitStatus() {
        return visitStatus;
    }

    /**
     * Accepts any int; nothing limits it to the codes 0 to 5 listed on the field. A status that is
     * never set reads 0, the unknown code.
     */
    public void setVisitStatus(int visitStatus) {
        this.visitStatus = visitStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getReserveDate() {
        return reserveDate;
    }

    public void setReserveDate(Long reserveDate) {
        this.reserveDate = reserveDate;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public List<ProjectType> getProjectTypes() {
        return projectTypes;
    }

    public void setProjectTypes(List<ProjectType> projectTypes) {
        this.projectTypes = projectTypes;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
    public List<ConsumePhoto> getConsumePhotos() {
        return consumePhotos;
    }

    public void setConsumePhotos(List<ConsumePhoto> consumePhotos) {
        this.consumePhotos = consumePhotos;
    }

	public List<ConsumeEmp> getEmps() {
		return emps;
	}

	public void setEmps(List<ConsumeEmp> emps) {
		this.emps = emps;
	}
	
}
