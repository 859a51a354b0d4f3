package saman.zamani.persiandate;

import java.util.Calendar;

import calendar.GregorianToJalali;

/**
 * Stand-in for the PersianDate library's date (not served here): a new one holds today's date in
 * the Jalali calendar.
 */
public class PersianDate {
    final int year;
    final int month;
    final int day;

    public PersianDate() {
        Calendar c = Calendar.getInstance();
        int[] j = new GregorianToJalali().convert(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH));
        year = j[0];
        month = j[1];
        day = j[2];
    }
}
