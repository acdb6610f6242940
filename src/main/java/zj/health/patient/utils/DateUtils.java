/*
 * Formats and parses dates through shared SimpleDateFormat instances, and the one-argument helpers
 * use the yyyy-MM-dd pattern.
 */
package zj.health.patient.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期辅助类
 */
public final class DateUtils {

    /**
     * Only this format passes the locale explicitly, and the others get the default locale from
     * their constructor.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat chineseDateTimeFormat = new SimpleDateFormat("yyyy年-MM月dd日-HH时mm分ss秒");
    public static final SimpleDateFormat compactDateTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    public static String formatDate(Date date, SimpleDateFormat format) {
        return format.format(date);
    }

    public static String formatDate(Date date) {
        return formatDate(date, dateFormat);
    }

    public static Date parseDate(String date) {
        // Stays null and is returned as null when the text does not fit yyyy-MM-dd, for example
        // text using slashes, after the stack trace is printed.
        Date parsed = null;
        try {
            parsed = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parsed;
    }
}
