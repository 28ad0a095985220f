/*
 * Login-token error codes with messages. Alongside the list and key-to-message helpers shared with
 * the status enums, isLogin() treats any code found in the table as a lost login.
 */
package com.branezo.liveapp.commom.constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登录令牌错误码
 */
public enum ResEnum {

    /**
     * Keys run from 20001 to 20007 without gaps.
     */
    E_20001(20001,"令牌已过期,请重新登录"),E_20002(20002,"令牌已重置"),E_20003(20003,"被迫下线"),
    E_20004(20004,"未登录,请重新登录后操作"),E_20005(20005,"令牌校验失败"),E_20006(20006,"授权信息为空"),
    E_20007(20007,"令牌刷新失败");

    private String value;//对象名称
    private int key;//对象key

    ResEnum(int key,String value)
    {
        this.value = value;
        this.key = key;
    }

    public int getKey() {
        return key;
    }
    /**
     * The setters change the shared constant for every caller, so they also change which codes
     * isLogin() recognises.
     */
    public void setKey(int key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }
    public void setValue(String value) {
        this.value = value;
    }


    /**
     * 查询所有
     * @return
     */
    public static List<Map<Integer,String>> queryAll(){
        List<Map<Integer,String>> allList = new ArrayList<>();
        for(ResEnum resEnum : ResEnum.values()){
            Map<Integer,String> entry = new HashMap<Integer, String>();
            entry.put(resEnum.getKey(),resEnum.getValue());
            allList.add(entry);
        }

        return allList;
    }

    /**
     * 根据key查询value
     * @return
     */
    public static String getValueByKey(int key){
        for(ResEnum resEnum : ResEnum.values()){
            if(resEnum.getKey() == key){
                return resEnum.getValue();
            }
        }

        // Any code outside the table, such as 200, gives "".
        return "";
    }


    /**
     * 是否仍为登录状态，key 为令牌错误码时返回 false
     * @return
     */
    public static boolean isLogin(int key){
        // flag starts true, and the loop returns false on a match: isLogin(200) is true, while
        // isLogin(20003) is false.
        boolean flag = true;
        for(ResEnum resEnum : ResEnum.values()){
            if(resEnum.getKey() == key){
                return false;
            }
        }

        return flag;
    }
}
