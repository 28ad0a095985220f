package com.branezo.liveapp.commom.util;

import java.util.regex.Pattern;

/**
 * Input rules for phone numbers, nicknames and passwords, and page counting.
 */
public class RegexUtils {

    /**
     * Mainland mobile numbers: 11 digits starting with 1.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    /**
     * 2 to 12 Chinese characters, letters, digits or underscores.
     */
    private static final Pattern NICK_NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9_]{2,12}$");
    /**
     * 6 to 16 letters and digits, with at least one of each.
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");

    public static boolean checkMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean checkNickName(String nickName) {
        return nickName != null && NICK_NAME.matcher(nickName).matches();
    }

    public static boolean checkPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /**
     * Pages needed for total items at pageSize per page, e.g. 21 items at 20 per page gives 2.
     */
    public static int ceil(int total, int pageSize) {
        if (pageSize <= 0) {
            return 0;
        }
        return (total + pageSize - 1) / pageSize;
    }
}
