/*
 * Carries one customer's visit record as plain data on top of BaseBean. It holds the customer id,
 * the advisors and visit purposes as string lists, and the visit time and shop. It also holds what
 * was consumed and its price, the record type, the satisfaction, and whether and how a follow-up
 * visit went. Every member is a getter or setter, so nothing is parsed, validated or computed
 * here. Coded values stay Integer or String exactly as set, and unset ones are null.
 */
package app.bean.service;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Title: CustomerConsumeBean</p>
 * <p>Description: 客户消费业务Bean</p>
 */
public class CustomerConsumeBean extends BaseBean implements Serializable {
    /**
     *  客户编号(顾客的ID)
     */
    private String customerId;

    /**
     * 接待顾问(0:没有员工，1：接待顾问（按多选差级一行），-1:不记录)
     */
    private List<String> users;
    /**
     * 到店目的(1:报价,	2:保养,	3:消费卡充值,	4:产品购买)
     */
    private List<String> projectes;
    /**
     * 到店时间(消费记录计划消费时间"yyyy-MM-dd HH:mm:ss")
     */
    private String consumeDate;
    /**
     * 消费门店
     */
    private String consumePlace;
    /**
     * 消费项目
     */
    private String consumeRecord;
    /**
     * 记录类型(0:到店消费记录,1事故车/推修车备注)
     */
    private Integer consumeRecordType;
    /**
     * 预算金额/实际消费 金额 二选一
     */
    private Double consumePrice;
    /**
     * 满意度(0:满意,	1:不满意,	2:其他,	-1:不记录)
     */
    private Integer satisfaction;
    /**
     * 备注
     */
    private String consumeDesc;
    /**
     * 是否回访(0:是，1.否)
     */
    private Integer visited;
    /**
     * 回访时间(回访时间"yyyy-MM-dd HH:mm:ss")
     */
    private String visitDate;
    /**
     * 回访情况(0:正常回访	1:失败回访)
     */
    private Integer visitResult;
    /**
     * 回访描述
     */
    private String visitDesc;

    /**
     * 获取客户ID
     */
    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getConsumeDate() {
        return consumeDate;
    }

    /**
     * Stores the text as given; nothing here checks it against the documented pattern, so a
     * malformed date reaches whoever reads it later.
     */
    public void setConsumeDate(String consumeDate) {
        this.consumeDate = consumeDate;
    }

    public String getConsumePlace() {
        return consumePlace;
    }

    public void setConsumePlace(String consumePlace) {
        this.consumePlace = consumePlace;
    }

    public String getConsumeRecord() {
        return consumeRecord;
    }

    public void setConsumeRecord(String consumeRecord) {
        this.consumeRecord = consumeRecord;
    }

    /**
     * The coded fields are Integer rather than int, so an unset value stays null, and unboxing it,
     * for example in a comparison with 0, throws NullPointerException.
     */
    public Integer getConsumeRecordType() {
        return consumeRecordType;
    }

    public void setConsumeRecordType(Integer consumeRecordType) {
        this.consumeRecordType = consumeRecordType;
    }

    public Double getConsumePrice() {
        return consumePrice;
    }

    /**
     * One Double serves both the budget and the actual amount, and the bean records nothing about
     * which one was set, so readers must know it from context.
     */
    public void setConsumePrice(Double consumePrice) {
        this.consumePrice = consumePrice;
    }

    public Integer getSatisfaction() {
        return satisfaction;
    }

    public void setSatisfaction(Integer satisfaction) {
        this.satisfaction = satisfaction;
    }

    public String getConsumeDesc() {
        return consumeDesc;
    }

    public void setConsumeDesc(String consumeDesc) {
        this.consumeDesc = consumeDesc;
    }

    public Integer getVisited() {
        return visited;
    }

    public void setVisited(Integer visited) {
        this.visited = visited;
    }

    public String getVisitDate() {
        return visitDate;
    }

    /**
     * Like consumeDate, the visit time stays a string with no format check.
     */
    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public Integer getVisitResult() {
        return visitResult;
    }

    public void setVisitResult(Integer visitResult) {
        this.visitResult = visitResult;
    }

    public String getVisitDesc() {
        return visitDesc;
    }

    public void setVisitDesc(String visitDesc) {
        this.visitDesc = visitDesc;
    }

    public List<String> getUsers() {
        return users;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so adding to that list later, or to
     * the one getUsers returns, changes this bean's advisors too.
     */
    public void setUsers(List<String> users) {
        this.users = users;
    }

    public List<String> getProjectes() {
        return projectes;
    }

    /**
     * Stored by reference in the same way as users; the purpose codes are strings here, unlike the
     * Integer codes in the other fields.
     */
    public void setProjectes(List<String> projectes) {
        this.projectes = projectes;
    }

}
