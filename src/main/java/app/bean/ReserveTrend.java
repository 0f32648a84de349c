/*
 * Holds one point of a reservation trend: a date and that day's reservation count. Both are kept
 * as strings, so the count is neither parsed nor validated here.
 */
package app.bean;

public class ReserveTrend {

    // 预约日期
    private String resDate;

    // 当天预约订单
    private String resCount;

    public ReserveTrend() {
    }

    public ReserveTrend(String resDate, String resCount) {
        this.resDate = resDate;
        this.resCount = resCount;
    }

    public String getResDate() {
        return resDate;
    }

    public void setResDate(String resDate) {
        this.resDate = resDate;
    }

    public String getResCount() {
        return resCount;
    }

    public void setResCount(String resCount) {
        this.resCount = resCount;
    }

    /**
     * An unset field prints as 'null' inside the quotes, for example resDate='null'.
     */
    @Override
    public String toString() {
        return "ReserveTrend{" +
                "resDate='" + resDate + '\'' +
                ", resCount='" + resCount + '\'' +
                '}';
    }
}
