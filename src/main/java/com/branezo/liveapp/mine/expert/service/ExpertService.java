package com.branezo.liveapp.mine.expert.service;

import com.branezo.liveapp.utils.BallTypeConst;

import java.math.BigDecimal;

/**
 * Text helpers for expert plans and index numbers: play-method names and handicap / goal-line
 * values. Lines come in steps of a quarter; a quarter line is shown as its two neighbouring half
 * lines, e.g. 0.75 as "0.5/1".
 */
public class ExpertService {

    private static final String[] CN_NUMBERS = {"", "一", "两", "三", "四", "五", "六", "七", "八", "九", "十"};

    /**
     * Play-method name of a plan. type 1 is football, 2 basketball; lotType 2 is the handicap and
     * 3 the totals, the same ids the recommend filter offers. Unknown ids give an empty text.
     */
    public static String getLotType(int type, int lotType) {
        if (lotType == 2) {
            return type == BallTypeConst.TYPE_BASKETBALL ? "让分" : "让球";
        } else if (lotType == 3) {
            return type == BallTypeConst.TYPE_BASKETBALL ? "大小分" : "总进球";
        }
        return "";
    }

    /**
     * Football handicap in words: 0 平手, 0.5 半球, 0.75 半球/一球, 1.5 球半 ... A negative line is the
     * same text prefixed with 受.
     */
    public static String Goal2GoalCn(double goal) {
        String prefix = goal < 0 ? "受" : "";
        double abs = Math.abs(goal);
        if (!isQuarterStep(abs)) {
            return formatNumber(goal);
        }
        if (isHalfStep(abs)) {
            return prefix + handicapName(abs);
        }
        return prefix + handicapName(abs - 0.25) + "/" + handicapName(abs + 0.25);
    }

    /**
     * Football goal line (totals): 2.5 stays "2.5", 2.75 becomes "2.5/3".
     */
    public static String Goal2GoalCn2(double goal) {
        double abs = Math.abs(goal);
        if (!isQuarterStep(abs) || isHalfStep(abs)) {
            return formatNumber(goal);
        }
        return formatNumber(abs - 0.25) + "/" + formatNumber(abs + 0.25);
    }

    /**
     * Index number line with its sign: -0.25 becomes "-0/0.5", 1.75 becomes "1.5/2", 2.5 stays
     * "2.5".
     */
    public static String Goal2GoalCn3(double goal) {
        String sign = goal < 0 ? "-" : "";
        double abs = Math.abs(goal);
        if (!isQuarterStep(abs) || isHalfStep(abs)) {
            return formatNumber(goal);
        }
        return sign + formatNumber(abs - 0.25) + "/" + formatNumber(abs + 0.25);
    }

    /**
     * Name of a whole or half handicap (abs is a multiple of 0.5).
     */
    private static String handicapName(double abs) {
        if (abs == 0) {
            return "平手";
        }
        if (abs == 0.5) {
            return "半球";
        }
        if (abs == 1.5) {
            return "球半";
        }
        int whole = (int) Math.floor(abs);
        boolean half = abs - whole > 0;
        String wholeText = whole < CN_NUMBERS.length ? CN_NUMBERS[whole] : String.valueOf(whole);
        return wholeText + "球" + (half ? "半" : "");
    }

    private static boolean isQuarterStep(double abs) {
        double quarters = abs * 4;
        return Math.abs(quarters - Math.rint(quarters)) < 1e-6;
    }

    private static boolean isHalfStep(double abs) {
        double halves = abs * 2;
        return Math.abs(halves - Math.rint(halves)) < 1e-6;
    }

    /**
     * Shortest plain text of a number: 2.0 gives "2", 2.50 gives "2.5".
     */
    private static String formatNumber(double value) {
        BigDecimal decimal = BigDecimal.valueOf(value).stripTrailingZeros();
        if (decimal.signum() == 0) {
            return "0";
        }
        return decimal.toPlainString();
    }
}
