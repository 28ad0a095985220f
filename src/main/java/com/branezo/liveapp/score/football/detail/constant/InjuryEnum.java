/*
 * Maps single-letter player position codes to their Chinese names; getValueByKey is the lookup.
 */
package com.branezo.liveapp.score.football.detail.constant;

/**
 * 球员位置
 */
public enum InjuryEnum {
    FORWARD("F", "前锋"), MIDFIELDER("M", "中场"), DEFENDER("D", "后卫"), GOALKEEPER("G", "门将");

    private String key;//位置代码
    private String value;//位置名称

    InjuryEnum(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * 根据key查询value. Keys are matched ignoring case; an unknown or null key gives "".
     */
    public static String getValueByKey(String key) {
        if (key == null) {
            return "";
        }
        for (InjuryEnum injuryEnum : InjuryEnum.values()) {
            // The key is trimmed before each compare, so " f " finds FORWARD, while a key of only
            // spaces matches none.
            if (injuryEnum.getKey().equalsIgnoreCase(key.trim())) {
                return injuryEnum.getValue();
            }
        }
        return "";
    }
}
