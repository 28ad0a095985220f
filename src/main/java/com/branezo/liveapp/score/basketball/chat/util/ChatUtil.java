/*
 * Helpers for recognising the logged-in user by a chat display name and for masking phone numbers.
 * isMyself first compares the name with the current user's mobile and nickname. It then falls back
 * to comparing masked forms, so a name that getPhone has already masked still matches the user's
 * own number.
 */
package com.branezo.liveapp.score.basketball.chat.util;

import com.branezo.liveapp.mine.login.entity.UserRes;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;

/**
 * 聊天室工具类
 */
public class ChatUtil {

    /**
     * 判断是否是自己
     */
    public static boolean isMyself(String name){
        // With no logged-in user or no user data, no name can match. A null name throws
        // NullPointerException at the equals calls below.
        UserRes user = LoginService.getUser();
        if(user == null || user.getData() == null){
            return false;
        }
        if(name.equals(user.getData().getMobile())){
            return true;
        }
        if(name.equals(user.getData().getNickName())){
            return true;
        }
        if(StringUtils.isPhone(name)||(user.getData().getMobile()!=null&&StringUtils.isPhone(user.getData().getMobile()))){
            // 脱敏比较需要两边都至少有前三位
            if(user.getData().getMobile()==null||name.length()<3||user.getData().getMobile().length()<3){
                return false;
            }
            // Both sides are reduced to three leading characters, four stars and the last four
            // characters. For example, 12345678901 and 123****8901 both become 123****8901 and
            // match.
            String maskedName = name.substring(0,3)+"****"+(name.length()>4?name.substring(name.length()-4):"");
            String maskedMobile = user.getData().getMobile().substring(0,3)+"****"+(user.getData().getMobile().length()>4?user.getData().getMobile().substring(user.getData().getMobile().length()-4):"");
            return  maskedName.equals(maskedMobile);
        }
        return false;
    }

    /**
     * 获得脱敏的手机号码
     */
    public static String getPhone(String phone) {
        String result = phone;
        if(StringUtils.isPhone(phone)){
            // Keeps the first three and last four characters, so 12345678901 becomes 123****8901.
            // Input that isPhone rejects is returned as given.
            result = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
        }
        return result;
    }
}
