package com.branezo.liveapp.common;

import com.branezo.liveapp.commom.util.RegexUtils;
import com.branezo.liveapp.utils.ToastUtils;

/**
 * The password rule of the register and password screens: 6 to 16 characters, letters and digits
 * only, with at least one of each. A failed check shows its own toast, so callers just stop.
 */
public class PasswordUtils {

    private static final int MIN_LENGTH = 6;
    private static final int MAX_LENGTH = 16;

    public static boolean checkPassword(String password) {
        if (password == null || password.length() < MIN_LENGTH || password.length() > MAX_LENGTH) {
            ToastUtils.showCenter("密码长度须为" + MIN_LENGTH + "-" + MAX_LENGTH + "位");
            return false;
        }
        if (!RegexUtils.checkPassword(password)) {
            ToastUtils.showCenter("密码须由字母和数字组成，且同时包含字母和数字");
            return false;
        }
        return true;
    }
}
