/*
 * Describes one selectable booking time slot: its display name, whether it is fully booked, and a
 * display state string.
 */
package app.bean;

public class SelectTime {
    /**
     * Primitive, so a new slot starts as false, meaning not full.
     */
    private boolean isSubscribe;  //true表示预约满 false 表示没满

    private String state;   //时间状态 置灰等

    private String timeName;

    public String getTimeName() {
        return timeName;
    }

    public void setTimeName(String timeName) {
        this.timeName = timeName;
    }

    public boolean isSubscribe() {
        return isSubscribe;
    }

    public void setSubscribe(boolean subscribe) {
        isSubscribe = subscribe;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
