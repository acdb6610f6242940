/*
 * Filters typed text for a money field: only digits and dots pass, with at most one dot, no
 * leading dot and no digit after a lone leading zero, and the combined value may not exceed
 * Integer.MAX_VALUE.
 */
package zj.health.patient.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 金额的输入验证器
 */
public class MoneyInputFilter implements InputFilter {

    /**
     * Matches any run of digits and dots, including an empty one, so the checks below must tell a
     * dot from a digit separately.
     */
    Pattern moneyPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String source_str = source.toString();
        String dest_str = dest.toString();
        if (TextUtils.isEmpty(source_str)) {
            return "";
        }
        Matcher matcher = moneyPattern.matcher(source);
        // 如果要输入的目标已经存在小数点，不允许输入小数点
        if (dest_str.contains(".")) {
            // 只允许数字
            if (!matcher.matches()) {
                return "";
            } else {
                // 不允许输入小数点
                if (".".equals(source_str)) {
                    return "";
                }
                // 小数点后不能超过2位小数
                if (dend - dest_str.indexOf(".") > 2) {
                    // Once the edit end is more than two places past the dot, the replaced range
                    // is returned, so nothing new is inserted; for example, dest "1.23" with dend
                    // 4 gives 4 - 1 = 3.
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            // 只允许数字
            if (!matcher.matches()) {
                return "";
            } else {
                // 在输入的目标不存在任何内容的情况下，不允许输入小数点
                if (".".equals(source_str) && TextUtils.isEmpty(dest_str)) {
                    return "";
                }
                // 处理0开头，0后面的内容为小数的情况
                if ("0".equals(dest_str) && !".".equals(source_str)) {
                    return "";
                }
            }
        }

        // 限制整数位范围
        double stringDouble;
        try {
            stringDouble = Double.parseDouble(dest_str + source_str);
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        if (stringDouble > Integer.MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        } else {
            return dest.subSequence(dstart, dend) + source_str;
        }
    }

}
