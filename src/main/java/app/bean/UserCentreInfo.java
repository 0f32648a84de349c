/*
 * Holds member-centre figures: appointments added, appointments that reached the shop, the amount
 * awaiting settlement, and service orders awaiting payment. Every field is boxed, so each reads
 * null until set rather than zero.
 */
package app.bean;

/**
 * 会员中心信息
 *
 */
public class UserCentreInfo {
    // 添加预约次数
    private Integer addApptCount;
    // 预约到店次数
    private Integer apptShopCount;
    // 待结算金额
    private Double busAmount;
    // 待付款的服务单
    private Integer waitPayCount;

    public Integer getAddApptCount() {
        return addApptCount;
    }

    public void setAddApptCount(Integer addApptCount) {
        this.addApptCount = addApptCount;
    }

    public Integer getApptShopCount() {
        return apptShopCount;
    }

    public void setApptShopCount(Integer apptShopCount) {
        this.apptShopCount = apptShopCount;
    }

    public Integer getWaitPayCount() {
        return waitPayCount;
    }

    public void setWaitPayCount(Integer waitPayCount) {
        this.waitPayCount = waitPayCount;
    }

    /**
     * The only Double here; the other three figures are Integer counts.
     */
    public Double getBusAmount() {
        return busAmount;
    }

    public void setBusAmount(Double busAmount) {
        this.busAmount = busAmount;
    }
}
