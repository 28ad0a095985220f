package com.branezo.liveapp.score.football.detail.service;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * 指数显示工具
 */
public class IndexNumService {

    /**
     * Colour of a value compared with the older one: red when it rose, green when it fell, 0 when
     * it stayed (the caller then keeps the default colour).
     */
    public static int getColor(double current, double old) {
        if (current > old) {
            return ResourceUtils.getColorById(R.color.red);
        } else if (current < old) {
            return ResourceUtils.getColorById(R.color.green_ml);
        }
        return 0;
    }

    /**
     * Same as the double version for numeric text; text that is not a number gives 0.
     */
    public static int getColor(String current, String old) {
        Double c = parse(current);
        Double o = parse(old);
        if (c == null || o == null) {
            return 0;
        }
        return getColor(c, o);
    }

    /**
     * A whole number without its decimals (2.0 gives "2"), anything else as it is (2.5 gives
     * "2.5").
     */
    public static String getIntegerStr(double value) {
        if (value == Math.rint(value) && !Double.isInfinite(value)) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }

    public static String getIntegerStr(String value) {
        Double d = parse(value);
        if (d == null) {
            return value == null ? "" : value;
        }
        return getIntegerStr(d.doubleValue());
    }

    private static Double parse(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
