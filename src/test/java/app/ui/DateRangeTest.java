/*
 * Drives the two-date range picker with from and to dates passed as yyyy-MM-dd extras, then taps
 * days and month arrows and checks the dates shown and returned. The left and right calendar
 * fields choose which end of the range the next tapped day fills. The confirm button either
 * finishes with result code 101 and both dates, or refuses an end before the start with a toast
 * and stays open.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.JobTest;

import com.rentelor.beautyorder.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The two-date range picker, started as the reservation ranking starts it. */
public class DateRangeTest extends JobTest {

    @Test
    public void pickAFromAndAToDayAndRefuseAToDayBeforeTheFromDay() {
        // Both extras fall in May, and the expected title shows that month.
        DateSelectorTwoActivity picker = launch(new Intent(RuntimeEnvironment.getApplication(), DateSelectorTwoActivity.class)
                .putExtra("fromDate", "2024-05-10").putExtra("toDate", "2024-05-20"));
        assertEquals("日期选择 2024年5月", text(picker, R.id.tv_title) + " " + text(picker, R.id.yy_mm_dd));
        click(picker, R.id.left_calendar);
        tapDayInRangePicker(picker, 3);
        click(picker, R.id.right_calendar);
        tapDayInRangePicker(picker, 25);
        assertEquals("2024-05-03 2024-05-25", text(picker, R.id.left_calendar) + " " + text(picker, R.id.right_calendar));
        click(picker, R.id.calendar_btn);
        Intent range = shadowOf(picker).getResultIntent();
        assertEquals(101, shadowOf(picker).getResultCode());
        assertEquals("2024-05-03 2024-05-25", range.getStringExtra("fromDate") + " " + range.getStringExtra("toDate"));

        // Only the start is given here. Tapping the 2nd for the end gives 2024-05-02, which is
        // earlier than 2024-05-10, so the confirm button must reject it.
        DateSelectorTwoActivity again = launch(new Intent(RuntimeEnvironment.getApplication(), DateSelectorTwoActivity.class)
                .putExtra("fromDate", "2024-05-10"));
        click(again, R.id.right_calendar);
        tapDayInRangePicker(again, 2);
        click(again, R.id.calendar_btn);
        assertEquals("日期格式不正确！", toast());
        // The refused range returns no result, so the picker stays open for another try.
        assertFalse(again.isFinishing());
    }

    @Test
    public void nextMonthAfterTappingADayInALaterMonth() {
        DateSelectorTwoActivity picker = launch(new Intent(RuntimeEnvironment.getApplication(), DateSelectorTwoActivity.class)
                .putExtra("fromDate", "2024-05-10"));
        // Two steps forward from May show July, so tapping 15 gives 2024-07-15. The third step
        // must then go on from July to August, not from the month the picker opened on.
        click(picker, R.id.calenda_right);
        click(picker, R.id.calenda_right);
        tapDayInRangePicker(picker, 15);
        click(picker, R.id.calenda_right);
        assertEquals("2024-07-15 2024年8月", text(picker, R.id.left_calendar) + " " + text(picker, R.id.yy_mm_dd));
    }
}
