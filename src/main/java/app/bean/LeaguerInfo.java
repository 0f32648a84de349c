/*
 * Groups one member with that member's recharge-card records and ticket records so they can be
 * passed around together. It only stores the three references, does not check that the records
 * belong to the member, and each may be null until set.
 */
package app.bean;

import java.util.List;

/**
 * 
 * 会员信息
 *
 */
public class LeaguerInfo {
    /**
     * 会员
     */
    private LeaguerBean leaguer;
    /**
     * 会员充值卡信息
     */
    private List<RechargeCardRecordBean> cardRecords;
    /**
     * 会员优惠券信息
     */
    private List<GiftTicketRecordBean> ticketRecords;
    public LeaguerBean getLeaguer() {
        return leaguer;
    }
    public void setLeaguer(LeaguerBean leaguer) {
        this.leaguer = leaguer;
    }
    public List<RechargeCardRecordBean> getCardRecords() {
        return cardRecords;
    }
    public void setCardRecords(List<RechargeCardRecordBean> cardRecords) {
        this.cardRecords = cardRecords;
    }
    public List<GiftTicketRecordBean> getTicketRecords() {
        return ticketRecords;
    }
    public void setTicketRecords(List<GiftTicketRecordBean> ticketRecords) {
        this.ticketRecords = ticketRecords;
    }
}
