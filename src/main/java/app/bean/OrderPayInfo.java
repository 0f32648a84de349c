/*
 * Serializable record of one payment entry. It holds a pay type given by name and code, the amount
 * paid with it, a signature image string, a member discount string and a member card id. Every
 * field is private and is reached only through its plain getter and setter, with no checks or
 * defaults.
 */
package app.bean;

import java.io.Serializable;

public class OrderPayInfo implements Serializable{
    private  String payTypeName;
    private  String payTypeCode;
    /**
     * Boxed, so it stays null until set; unboxing it into a double while it is still null throws
     * NullPointerException.
     */
    private  Double payTypeAmount;
    private  String signImg;
    private  String memDis;
    private String memCardId;

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getPayTypeCode() {
        return payTypeCode;
    }

    public void setPayTypeCode(String payTypeCode) {
        this.payTypeCode = payTypeCode;
    }

    public Double getPayTypeAmount() {
        return payTypeAmount;
    }

    public void setPayTypeAmount(Double payTypeAmount) {
        this.payTypeAmount = payTypeAmount;
    }

    public String getSignImg() {
        return signImg;
    }

    public void setSignImg(String signImg) {
        this.signImg = signImg;
    }

    public String getMemDis() {
        return memDis;
    }

    public void setMemDis(String memDis) {
        this.memDis = memDis;
    }

    public String getMemCardId() {
        return memCardId;
    }

    public void setMemCardId(String memCardId) {
        this.memCardId = memCardId;
    }
}
