/*
 * Reformats a "year-month-day time" string as "time | y/m/d", where y, m and d come from
 * GregorianToJalali.convert applied to the parsed date parts.
 */
package com.valtato.app.common;

import calendar.GregorianToJalali;

public class ConvertToJAlali {
    public String ConvertDate(String date) {
        date = date.trim();
        String[] dates = date.split(" ");
        dates[0] = dates[0].trim();
        String[] dateParts = dates[0].split("-");
        int year = Integer.parseInt(dateParts[0]);
        int month = Integer.parseInt(dateParts[1]);
        int day = Integer.parseInt(dateParts[2]);
        GregorianToJalali converter = new GregorianToJalali();
        int[] res = converter.convert(year, month, day);
        date = res[0] + "/" + res[1] + "/" + res[2];
        // Without a space-separated time part, dates[1] throws ArrayIndexOutOfBoundsException.
        date = dates[1] + " | " + date;
        return date;
    }
}
