/*
 * Describes one cash-flow ledger entry: amount, direction, time, operation and service type. It
 * also holds the ids that tie the entry to a consumption, customer, shop, ticket, named service
 * and operating user. Numbers are boxed Integer and Double and may be null until set, and the date
 * is a string. The class only carries data: accessors store and return values without checks. It
 * does not implement Serializable.
 */
package app.bean;

/**
 * 财务流水账
 */
public class FinancialFlowBean {
    private String          billStream;     // 单据序列
    /**
     * Money is held as a binary floating-point Double, so sums are not exact: 0.1 + 0.2 yields
     * 0.30000000000000004. Round before comparing or displaying totals.
     */
    private Double          cash;           // 现金
    /**
     * Kept as text, so sorting entries by cashDate compares strings. That matches time order only
     * if every value uses the same zero-padded format.
     */
    private String          cashDate;       // 资金时间
    /**
     * Direction code held as a boxed Integer. The allowed codes are not defined in this class, and
     * null means unset.
     */
    private Integer         cashIn;         // 资金出入
    private String          consumeId;      // 消费流水
    private String          customerId;     // 客户ID(member的ID，不是users的ID)
    private String          description;    // 描述
    private String          id;             // ID
    private String          managerId;      // jtyp_manager的ID
    private String          managerURL;     // 可需的URL参数
    private Integer         opType;         // 操作类型
    private String          serviceId;      // 记名服务 id
    private Integer         serviceType;    // 服务类型
    private String          shopId;         // 店铺ID
    private String          subject;        // 项目
    private String          thirdParty;     // 第三方凭据
    private String          ticketId;       // 优惠券ID
    private String          userId;         // 操作用户的id

    /**
     * Accessors return boxed values as stored. Code that unboxes cash, opType, serviceType or
     * cashIn into primitives throws NullPointerException when the field was never set.
     */
    public Double getCash() {
        return cash;
    }

    public void setCash(Double cash) {
        this.cash = cash;
    }

    public Integer getOpType() {
        return opType;
    }

    public void setOpType(Integer opType) {
        this.opType = opType;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public Integer getCashIn() {
        return cashIn;
    }

    public void setCashIn(Integer cashIn) {
        this.cashIn = cashIn;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCashDate() {
        return cashDate;
    }

    public void setCashDate(String cashDate) {
        this.cashDate = cashDate;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getConsumeId() {
        return consumeId;
    }

    public void setConsumeId(String consumeId) {
        this.consumeId = consumeId;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThirdParty() {
        return thirdParty;
    }

    public void setThirdParty(String thirdParty) {
        this.thirdParty = thirdParty;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBillStream() {
        return billStream;
    }

    public void setBillStream(String billStream) {
        this.billStream = billStream;
    }

    public String getManagerId() {
        return managerId;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }

    public String getManagerURL() {
        return managerURL;
    }

    public void setManagerURL(String managerURL) {
        this.managerURL = managerURL;
    }

}
