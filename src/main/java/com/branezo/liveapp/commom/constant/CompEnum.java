/*
 * Football match status codes with display labels and list and lookup helpers. The names and keys
 * are the same as CompDetailEnum's; only key 8's label differs.
 */
package com.branezo.liveapp.commom.constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 足球赛事
 */
public enum CompEnum {
    /**
     * Keys skip 6, so a lookup of 6, or of any key above 13 or below 0, returns "".
     */
    STATUS0(0,"比赛异常"),STATUS1(1,"未开"),STATUS2(2,"上半场"),STATUS3(3,"中场")
    ,STATUS4(4,"下半场"),STATUS5(5,"加时"),STATUS7(7,"点球决战"),STATUS8(8,"完场")
    ,STATUS9(9,"推迟"),STATUS10(10,"中断"),STATUS11(11,"腰斩"),STATUS12(12,"取消")
    ,STATUS13(13,"待定");

    private String value;//对象名称
    private int key;//对象key

    CompEnum(int key, String value)
    {
      this.value = value;
      this.key = key;
    }

    public int getKey() {
        return key;
    }
    /**
     * Changes the shared constant for every caller in the process.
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
        for(CompEnum compEnum : CompEnum.values()){
            Map<Integer,String> entry = new HashMap<Integer, String>();
            entry.put(compEnum.getKey(),compEnum.getValue());
            allList.add(entry);
        }

        return allList;
    }

    /**
     * 根据key查询value
     * @return
     */
    public static String getValueByKey(int key){
      // values() returns a fresh array on each call, and the first matching constant wins.
      for(CompEnum compEnum : CompEnum.values()){
        if(compEnum.getKey() == key){
            return compEnum.getValue();
        }
      }

     return "";
    }

    public static void main(String[] args) {
       System.out.println(queryAll());
       System.out.println(getValueByKey(1));
    }
}
