/*
 * Basketball match status codes with display labels. queryAll() turns each constant, in
 * declaration order, into a one-entry map of key to label, and getValueByKey() scans for the first
 * constant with a matching key.
 */
package com.branezo.liveapp.commom.constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 篮球比赛状态
 */
public enum BBCompEnum {

    /**
     * Keys run from 0 to 15 without gaps, though the names do not always track the keys: STATUS5_1
     * holds key 6.
     */
    STATUS0(0,"比赛异常"),STATUS1(1,"未开"),STATUS2(2,"1st"),STATUS3(3,"1st 完")
    ,STATUS4(4,"2nd"),STATUS5(5,"2nd 完"),STATUS5_1(6,"3rd"),STATUS7(7,"3rd 完")
    ,STATUS8(8,"4th"),STATUS9(9,"加时"),STATUS10(10,"完场"),STATUS11(11,"中断"),STATUS12(12,"取消")
    ,STATUS13(13,"推迟"),STATUS14(14,"腰斩"),STATUS15(15,"待定");

    private String value;//对象名称
    private int key;//对象key

    BBCompEnum(int key, String value)
    {
        this.value = value;
        this.key = key;
    }

    public int getKey() {
        return key;
    }
    /**
     * Each constant is one shared instance, so these setters change its key or label for every
     * caller, including later lookups.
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
        for(BBCompEnum bbCompEnum : BBCompEnum.values()){
            Map<Integer,String> entry = new HashMap<Integer, String>();
            entry.put(bbCompEnum.getKey(),bbCompEnum.getValue());
            allList.add(entry);
        }

        return allList;
    }

    /**
     * 根据key查询value
     * @return
     */
    public static String getValueByKey(int key){
        for(BBCompEnum bbCompEnum : BBCompEnum.values()){
            if(bbCompEnum.getKey() == key){
                return bbCompEnum.getValue();
            }
        }

         // Unknown keys give an empty string, not null; for example, getValueByKey(16) returns "".
         return "";
    }

    public static void main(String[] args) {
        System.out.println(queryAll());
        System.out.println(getValueByKey(1));
    }
}
