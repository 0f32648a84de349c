/*
 * Extends the member record with card and ticket consumption totals, a subset of those
 * LeaguerExBean holds. The two are separate subclasses of LeaguerBean, so neither can be used
 * where the other is expected. Values are boxed, stay null until set, and nothing here computes
 * them.
 */
package app.bean;

/**
 * 
 * 会员统计信息
 *
 */
public class LeaguerMemberStatistical extends LeaguerBean {
    //会员卡消费次数
    private Integer cardConTimes;
    //会员卡消费金额
    private Double  cardConCount;
    
    //消费次数
    private Integer ticketConTimes;
    //优惠券消费金额
    private Double  ticketConCount;
    //优惠券消费真实金额
    private Double  ticketConRealCount;
    /**
     * Sits beside ticketConCount, and nothing here keeps the real amount consistent with it.
     */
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
    
}
