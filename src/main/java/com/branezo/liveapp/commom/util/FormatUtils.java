/*
 * Number-to-text helpers that produce a whole percent, a thousands-separated value with two
 * decimals, a Chinese numeral, and a round label.
 */
package com.branezo.liveapp.commom.util;

import java.text.DecimalFormat;

public class FormatUtils {
    /**
     * 给定一个数 返回百分号样式
     */
    public static String getPercentFormat(double p) {
        // The "0%" pattern multiplies by 100 and rounds to a whole number, so 0.256 becomes "26%".
        DecimalFormat decimalFormat = new DecimalFormat("0%");
        return decimalFormat.format(p);
    }

    /**
     * 给定一个浮点数字符串 返回加入千位符样式的字符串
     */
    public static String formatDouble(String numStr) {
        DecimalFormat decimalFormat = new DecimalFormat(
                "#,##0.00");//千分位分隔，千分符，逗号

        // Throws NumberFormatException for non-numeric text and NullPointerException for null.
        double num = Double.parseDouble(numStr);
        return decimalFormat.format(num);
    }
    /**
     * 给定一个浮点数 返回加入千位符样式的字符串
     */
    public static String formatDouble(double num) {
        DecimalFormat decimalFormat = new DecimalFormat(
                "#,##0.00");//千分位分隔，千分符，逗号

        return decimalFormat.format(num);
    }

    /**
     * Builds a digit and unit pair for each position, starting from the lowest, then collapses the
     * zeros. For 1005 the raw form is "一千零百零十五", which reduces to "一千零五". Ten gives "一十", and zero
     * or negatives give "".
     */
    public static String int2chineseNum(int i) {
        String[] s1 = {"零", "一", "二","三","四","五","六","七","八","九"};
        String[] s2 = {"", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};

        String result = "";
        int n;
        int j = 0;
        while (i > 0){
            n = i%10;
            result = s1[n]+s2[j]+result;
            j++;
            i = i /10;
        }
        return result.replaceAll("零[千百十]", "零").replaceAll("零+万", "万")
                .replaceAll("零+亿", "亿").replaceAll("亿万", "亿零")
                .replaceAll("零+", "零").replaceAll("零$", "");
    }

    public static String getRound(int round) {
        return "第"+round+"轮";
    }
}
