/*
 * Carries summary counts for tickets: members holding them, issues, receipts and non-receipts,
 * consumptions and non-consumptions, and usable versus overused totals. Each value is a boxed
 * Integer set from outside, and no method relates them, so receiveTimes plus unReceiveTimes is
 * never checked against countSum. It has the same counters as GiftTicketTempletExBean but no
 * inheritance link to it.
 */
package app.bean;

/**
 * 
 * 优惠券统计
 *
 */
public class GiftTicketTempletStatistical {
    /**
     * 拥有优惠券会员总数(所有优惠券)
     */
    private Integer memberSum;
    /**
     * 发放次数（同会员总数）
     */
    private Integer countSum;
    /**
     * 优惠券领用次数
     */
    private Integer receiveTimes;
    /**
     * 优惠券未领取次数
     */
    private Integer unReceiveTimes;
    /**
     * 优惠券消费次数
     */
    private Integer consumeTimes;
    /**
     * 优惠券未消费次数
     */
    private Integer unConsumeTimes;
    
    public Integer getUsableTimes() {
        return usableTimes;
    }
    public void setUsableTimes(Integer usableTimes) {
        this.usableTimes = usableTimes;
    }
    public Integer getUnUsableTimes() {
        return unUsableTimes;
    }
    public void setUnUsableTimes(Integer unUsableTimes) {
        this.unUsableTimes = unUsableTimes;
    }
    /**
     * 使用次数+剩余次数
     */
    private Integer usableTimes;
    /**
     * 超出次数
     */
    private Integer unUsableTimes;
    public Integer getMemberSum() {
        return memberSum;
    }
    public void setMemberSum(Integer memberSum) {
        this.memberSum = memberSum;
    }
    public Integer getCountSum() {
        return countSum;
    }
    public void setCountSum(Integer countSum) {
        this.countSum = countSum;
    }
    public Integer getReceiveTimes() {
        return receiveTimes;
    }
    public void setReceiveTimes(Integer receiveTimes) {
        this.receiveTimes = receiveTimes;
    }
    public Integer getUnReceiveTimes() {
        return unReceiveTimes;
    }
    public void setUnReceiveTimes(Integer unReceiveTimes) {
        this.unReceiveTimes = unReceiveTimes;
    }
    public Integer getConsumeTimes() {
        return consumeTimes;
    }
    public void setConsumeTimes(Integer consumeTimes) {
        this.consumeTimes = consumeTimes;
    }
    /**
     * Spelled with a capital C, so property-based tools see unConsumeTimes here but unconsumeTimes
     * on the extension bean. Mapping between the two types by name needs that difference handled.
     */
    public Integer getUnConsumeTimes() {
        return unConsumeTimes;
    }
    public void setUnConsumeTimes(Integer unConsumeTimes) {
        this.unConsumeTimes = unConsumeTimes;
    }
    
    
}
