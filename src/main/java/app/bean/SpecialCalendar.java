/*
 * Month-layout helpers that treat months as 1 to 12; the last result is kept in instance fields.
 */
package app.bean;

import java.util.Calendar;

public class SpecialCalendar {  
     
    private int daysOfMonth = 0;    
     
    private int dayOfWeek = 0;  
         
     
    /**
     * For example, 2000 is a leap year (divisible by 400), 1900 is not (divisible by 100 only),
     * and 2024 is (divisible by 4, not by 100).
     */
    public boolean isLeapYear(int year) { 
    	if ((year % 100 == 0) && (year % 400 == 0)
				|| ((year % 100 != 0) && (year % 4 == 0)))
			return true;
		else
			return false;
    }  
     
     
    /**
     * A month outside 1 to 12 matches no case and returns the value daysOfMonth already holds,
     * which is 0 on a new instance.
     */
    public int getDaysOfMonth(boolean isLeapyear, int month) {   
        switch (month) {   
        case 1:   
        case 3:   
        case 5:   
        case 7:   
        case 8:   
        case 10:   
        case 12:   
            daysOfMonth = 31;    
            break;   
        case 4:   
        case 6:   
        case 9:   
        case 11:   
            daysOfMonth = 30;    
            break;   
        case 2:   
            if (isLeapyear) {   
                daysOfMonth = 29;    
            } else {   
                daysOfMonth = 28;  
            }  
     
        }   
        return daysOfMonth;   
    }  
     
    public int getWeekdayOfMonth(int year, int month) {   

		Calendar cal = Calendar.getInstance();
		// Shifts the 1-based month to Calendar's 0-based month. Subtracting 1 from DAY_OF_WEEK
		// maps Sunday (1) to 0 and Saturday (7) to 6.
		cal.set(year, month-1, 1);
		dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
		dayOfWeek = dayOfWeek - 1;
		return dayOfWeek;
    }  
}
