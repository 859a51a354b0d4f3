package saman.zamani.persiandate;

/**
 * Stand-in for the PersianDate library's formatter (not served here). format(date, pattern,
 * digits) formats a Jalali date: "j" is the day, "F" the Persian month name, "Y" the year;
 * PersianDateNumberCharacter.FARSI writes the digits in Persian.
 */
public class PersianDateFormat {
    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    public enum PersianDateNumberCharacter {
        ENGLISH, FARSI
    }

    public static String format(PersianDate date, String pattern, PersianDateNumberCharacter digits) {
        StringBuilder out = new StringBuilder();
        for (char ch : pattern.toCharArray()) {
            if (ch == 'j') {
                out.append(date.day);
            } else if (ch == 'F') {
                out.append(MONTHS[date.month - 1]);
            } else if (ch == 'Y') {
                out.append(date.year);
            } else {
                out.append(ch);
            }
        }
        String s = out.toString();
        if (digits == PersianDateNumberCharacter.FARSI) {
            StringBuilder fa = new StringBuilder();
            for (char ch : s.toCharArray()) {
                fa.append(ch >= '0' && ch <= '9' ? (char) ('۰' + (ch - '0')) : ch);
            }
            s = fa.toString();
        }
        return s;
    }
}
