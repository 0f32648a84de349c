/*
 * Extends a ticket template with issue, receipt and consumption statistics plus the list of
 * members involved. Every counter is a boxed Integer filled by whoever builds the object, and none
 * is computed from another inside the class. usableTimes, unUsableTimes and unReceiveTimes are
 * declared below their accessors, which Java allows because field placement does not affect
 * methods.
 */
package app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 优惠券扩展实体
 *
 */
public class GiftTicketTempletExBean extends GiftTicketTempletBean implements Serializable{
	/**
	 * Null until set, so callers iterating it need a null check. Nothing here keeps its size in
	 * step with memberSum or countSum.
	 */
	private List<LeaguerBean> leaguers;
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
     * 优惠券剩余金额
     */
    private Integer unConsumeTimes;

    /**
     * 优惠券消费情况
     */
    private Integer consumeTimes;
    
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
	public Integer getUnReceiveTimes() {
		return unReceiveTimes;
	}
	public void setUnReceiveTimes(Integer unReceiveTimes) {
		this.unReceiveTimes = unReceiveTimes;
	}
	private Integer usableTimes; 	//使用金额+余额
	private Integer unUsableTimes; 	//超用金额
	private Integer unReceiveTimes;	//未领取（leaguers不为空，减此字段的值就是领取）
    
    
    public Integer getConsumeTimes() {
        return consumeTimes;
    }
    public void setConsumeTimes(Integer consumeTimes) {
        this.consumeTimes = consumeTimes;
    }
    public List<LeaguerBean> getLeaguers() {
        return leaguers;
    }
    public void setLeaguers(List<LeaguerBean> leaguers) {
        this.leaguers = leaguers;
    }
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
    /**
     * The accessors are spelled with a lowercase c, so bean introspection exposes this property as
     * unconsumeTimes, while GiftTicketTempletStatistical exposes unConsumeTimes.
     */
    public Integer getUnconsumeTimes() {
        return unConsumeTimes;
    }
    public void setUnconsumeTimes(Integer unConsumeTimes) {
        this.unConsumeTimes = unConsumeTimes;
    }
    
    
}
