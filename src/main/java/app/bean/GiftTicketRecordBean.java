/*
 * Holds one ticket record owned by a member: the shops where it was bought and redeemed, its
 * template and serial, validity and use dates, cost figures and usage counters. It extends
 * BaseBean, whose members no method here touches, and adds plain getters and setters with no
 * validation.
 */
package app.bean;

import java.io.Serializable;

public class GiftTicketRecordBean extends BaseBean implements Serializable
{
    private String buyDate;         //买入日期
    private Integer consume;		//消费次数
    private Double cost;            //入店费用
    private String endDate;         //到期日期
    private String id;              //唯一ID
    private Integer isReceive;      //领取赠票
    private String memberId;        //会员ID
    /**
     * The accessors for reShopID and serviceID use a capital ID (getReShopID, getServiceID),
     * unlike getShopId. Bean-property tools such as JSON mappers take property names from those
     * accessors, so renaming them changes the external names.
     */
    private String reShopID;       //领用店ID 
    /**
     * real and cost are separate Doubles. Nothing here derives one from the other or keeps real
     * within cost.
     */
    private Double real;            //实际费用
    private String serviceID;		//服务ID
    private String shopId;          //购票店ID
    private String templetId;       //优惠券模板ID
    private String ticketSerial;    //优惠券号
    /**
     * For example, -2 means two uses beyond the allowance and 3 means three still unused. The
     * value is set directly and is never recomputed from consume here.
     */
    private Integer usable;         //使用差额(负：超用，正：为使用)
    private String useDate;         //最后使用日期
    
    public Integer getIsReceive() {
		return isReceive;
	}
	public void setIsReceive(Integer isReceive) {
		this.isReceive = isReceive;
	}
	public String getServiceID() {
		return serviceID;
	}
	public void setServiceID(String serviceID) {
		this.serviceID = serviceID;
	}
	public String getReShopID() {
		return reShopID;
	}
	public void setReShopID(String reShopID) {
		this.reShopID = reShopID;
	}
	public Double getCost() {
        return cost;
    }
    public void setCost(Double cost) {
        this.cost = cost;
    }
    public Integer getConsume() {
        return consume;
    }
    public void setConsume(Integer consume) {
        this.consume = consume;
    }
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getTicketSerial() {
        return ticketSerial;
    }
    public void setTicketSerial(String ticketSerial) {
        this.ticketSerial = ticketSerial;
    }
    public String getTempletId() {
        return templetId;
    }
    public void setTempletId(String templetId) {
        this.templetId = templetId;
    }
    public String getMemberId() {
        return memberId;
    }
    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
    public String getBuyDate() {
        return buyDate;
    }
    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }
    public String getEndDate() {
        return endDate;
    }
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
    public String getUseDate() {
        return useDate;
    }
    public void setUseDate(String useDate) {
        this.useDate = useDate;
    }
    public Integer getUsable() {
        return usable;
    }
    public void setUsable(Integer usable) {
        this.usable = usable;
    }
    public String getShopId() {
        return shopId;
    }
    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
    public Double getReal() {
        return real;
    }
    public void setReal(Double real) {
        this.real = real;
    }
    
}
