/*
 * Adds summary values to a ticket record: the template's name and aggregate consumption figures,
 * set separately from the inherited per-record fields. It inherits every GiftTicketRecordBean
 * field, and LeaguerExBean holds lists of this type.
 */
package app.bean;

import java.io.Serializable;

/**
 * 
 * 优惠券扩展实体
 *
 */
public class GiftTicketRecordExBean extends GiftTicketRecordBean implements Serializable{
    
    //优惠券名称
    private String templetName;
    //优惠券消费次数
    private Integer consumeTimes;
    //优惠券消费限额
    private Double  consumeCostCount;
    //优惠券使用金额
    private Double consumeRealCount;
    
    public String getTempletName() {
        return templetName;
    }
    public void setTempletName(String templetName) {
        this.templetName = templetName;
    }
    public Integer getConsumeTimes() {
        return consumeTimes;
    }
    public void setConsumeTimes(Integer consumeTimes) {
        this.consumeTimes = consumeTimes;
    }
    /**
     * These two totals sit beside the inherited cost and real. Nothing here keeps the four amounts
     * consistent with each other.
     */
    public Double getConsumeCostCount() {
        return consumeCostCount;
    }
    public void setConsumeCostCount(Double consumeCostCount) {
        this.consumeCostCount = consumeCostCount;
    }
    public Double getConsumeRealCount() {
        return consumeRealCount;
    }
    public void setConsumeRealCount(Double consumeRealCount) {
        this.consumeRealCount = consumeRealCount;
    }
    
}
