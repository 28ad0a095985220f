package com.branezo.liveapp.commom.util;

import android.text.TextUtils;

/**
 * Shortens player names for narrow rows.
 */
public class NameUtil {

    /**
     * The last part of a full name, after its last "·", "•", "." or space: "Lionel Messi" gives
     * "Messi" and "C·罗纳尔多" gives "罗纳尔多". A name without a separator is returned as it is.
     */
    public static String subLastName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        String trimmed = name.trim();
        int index = -1;
        for (char separator : new char[]{'·', '•', '.', ' '}) {
            index = Math.max(index, trimmed.lastIndexOf(separator));
        }
        if (index < 0 || index == trimmed.length() - 1) {
            return trimmed;
        }
        return trimmed.substring(index + 1);
    }
}
