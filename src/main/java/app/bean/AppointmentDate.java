package app.bean;

import java.io.Serializable;

/**
 * 可预约日期 as the older booking screen names it; the same shape as ReserveDate.
 */
public class AppointmentDate extends ReserveDate implements Serializable {
}
