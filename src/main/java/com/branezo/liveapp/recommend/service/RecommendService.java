/*
 * Returns true once the count reaches two: 1 gives false, 2 gives true.
 */
package com.branezo.liveapp.recommend.service;

public class RecommendService {



    /**
     * 是否显示小红点
     */
    public static boolean isRedShow(int times)
    {
        return times >= 2 ? true : false;
    }
}
