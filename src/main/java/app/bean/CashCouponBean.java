package app.bean;

/**
 * 现金券实体类
 */
public class CashCouponBean {

}
