/*
 * Extends a member record with the member's recharge-card and ticket records. It also holds totals
 * for card, ticket and named-service consumption and for service credit earned and spent. The
 * lists and totals are independent fields filled from outside. Nothing here sums the lists into
 * the totals, so a caller changing one must update the other. toString prints only the fields
 * declared in this class, so inherited member data does not appear in it.
 */
package app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 会员扩展实体
 *
 */
public class LeaguerExBean extends LeaguerBean implements Serializable {
    /**
     * Generic lists are invariant, so only a List declared with exactly this element type can be
     * assigned here.
     */
    private List<RechargeCardRecordExBean>  reCardRecordEx;    //会员充值卡记录
    /**
     * The property name follows this spelling through its accessors, so anything binding by name
     * must use gfitTicketRecordEx.
     */
    private List<GiftTicketRecordExBean>    gfitTicketRecordEx;//会员优惠券记录
    /**
     * 会员卡状态统计
     */
    //会员卡消费次数
    private Integer cardConTimes;
    //会员卡消费金额
    private Double  cardConCount;
    /**
     * 会员优惠券状态统计
     */
    //消费次数
    private Integer ticketConTimes;
    //优惠券消费金额
    private Double  ticketConCount;
    //优惠券消费真实金额
    private Double  ticketConRealCount;
    /**
     * 会员记名服务状态统计
     */
    private Integer serviceConTimes;//记名服务消费次数
    private Double  serviceConCount; //记名服务消费金额
    
    /**
     * 服务积分统计
     */
    private Integer serviceCreditingTimes;//服务积分记录次数
    /**
     * These names differ from serviceCreditingTimes and serviceCreditingCount only by -ing. The
     * -ing pair counts credit earned and this pair counts credit used, and swapping them goes
     * unnoticed because all four are plain fields.
     */
    private Integer serviceCreditTimes;//服务抵扣记录次数
    private Double  serviceCreditCount; //服务抵扣金额
    private Double  serviceCreditingCount; //服务积分金额
    /**
     * One string combining several template names. Any separator comes from whoever fills it, not
     * from this class.
     */
    private String  cardTempletNames;  //卡template组合名
    
    public String getCardTempletNames() {
		return cardTempletNames;
	}
	public void setCardTempletNames(String cardTempletNames) {
		this.cardTempletNames = cardTempletNames;
	}
	public Double getServiceCreditingCount() {
        return serviceCreditingCount;
    }
    public void setServiceCreditingCount(Double serviceCreditingCount) {
        this.serviceCreditingCount = serviceCreditingCount;
    }
    public Integer getServiceCreditingTimes() {
        return serviceCreditingTimes;
    }
    public void setServiceCreditingTimes(Integer serviceCreditingTimes) {
        this.serviceCreditingTimes = serviceCreditingTimes;
    }
    public Integer getServiceCreditTimes() {
        return serviceCreditTimes;
    }
    public void setServiceCreditTimes(Integer serviceCreditTimes) {
        this.serviceCreditTimes = serviceCreditTimes;
    }
    public Double getServiceCreditCount() {
        return serviceCreditCount;
    }
    public void setServiceCreditCount(Double serviceCreditCount) {
        this.serviceCreditCount = serviceCreditCount;
    }
    public List<RechargeCardRecordExBean> getReCardRecordEx() {
        return reCardRecordEx;
    }
    public void setReCardRecordEx(List<RechargeCardRecordExBean> reCardRecordEx) {
        this.reCardRecordEx = reCardRecordEx;
    }
    public List<GiftTicketRecordExBean> getGfitTicketRecordEx() {
        return gfitTicketRecordEx;
    }
    public void setGfitTicketRecordEx(List<GiftTicketRecordExBean> gfitTicketRecordEx) {
        this.gfitTicketRecordEx = gfitTicketRecordEx;
    }
    public Integer getServiceConTimes() {
        return serviceConTimes;
    }
    public void setServiceConTimes(Integer serviceConTimes) {
        this.serviceConTimes = serviceConTimes;
    }
    public Double getServiceConCount() {
        return serviceConCount;
    }
    public void setServiceConCount(Double serviceConCount) {
        this.serviceConCount = serviceConCount;
    }
    public Double getTicketConRealCount() {
        return ticketConRealCount;
    }
    public void setTicketConRealCount(Double ticketConRealCount) {
        this.ticketConRealCount = ticketConRealCount;
    }
    public Integer getCardConTimes() {
        return cardConTimes;
    }
    public void setCardConTimes(Integer cardConTimes) {
        this.cardConTimes = cardConTimes;
    }
    public Double getCardConCount() {
        return cardConCount;
    }
    public void setCardConCount(Double cardConCount) {
        this.cardConCount = cardConCount;
    }
    public Integer getTicketConTimes() {
        return ticketConTimes;
    }
    public void setTicketConTimes(Integer ticketConTimes) {
        this.ticketConTimes = ticketConTimes;
    }
    public Double getTicketConCount() {
        return ticketConCount;
    }
    public void setTicketConCount(Double ticketConCount) {
        this.ticketConCount = ticketConCount;
    }
	/**
	 * Each list is printed through its own toString, so the output grows with the number of
	 * records, and a null list prints as null.
	 */
	@Override
	public String toString() {
		return "LeaguerExBean [reCardRecordEx=" + reCardRecordEx + ", gfitTicketRecordEx=" + gfitTicketRecordEx
				+ ", cardConTimes=" + cardConTimes + ", cardConCount=" + cardConCount + ", ticketConTimes="
				+ ticketConTimes + ", ticketConCount=" + ticketConCount + ", ticketConRealCount=" + ticketConRealCount
				+ ", serviceConTimes=" + serviceConTimes + ", serviceConCount=" + serviceConCount
				+ ", serviceCreditingTimes=" + serviceCreditingTimes + ", serviceCreditTimes=" + serviceCreditTimes
				+ ", serviceCreditCount=" + serviceCreditCount + ", serviceCreditingCount=" + serviceCreditingCount
				+ ", cardTempletNames=" + cardTempletNames + "]";
	}
    
}
