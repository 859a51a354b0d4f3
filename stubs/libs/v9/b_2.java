package v9;

/**
 * Stand-in for the PersianDate library's formatter (not served here). c(date, pattern, digits)
 * formats a Jalali date: "j" is the day, "F" the Persian month name, "Y" the year; a_2.FARSI
 * writes the digits in Persian.
 */
public class b_2 {
    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    public enum a_2 {
        ENGLISH, FARSI
    }

    public static String c(v9.a_2 date, String pattern, a_2 digits) {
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
        if (digits == a_2.FARSI) {
            StringBuilder fa = new StringBuilder();
            for (char ch : s.toCharArray()) {
                fa.append(ch >= '0' && ch <= '9' ? (char) ('۰' + (ch - '0')) : ch);
            }
            s = fa.toString();
        }
        return s;
    }
}
