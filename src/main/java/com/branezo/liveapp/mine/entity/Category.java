/*
 * Holds one navigation category: a display name, a numeric id, an icon and top and bottom line
 * heights, all reached through plain getters and setters. It extends BaseExtBean, and no value is
 * checked or derived here.
 */
package com.branezo.liveapp.mine.entity;

import com.branezo.liveapp.score.basketball.chat.entity.BaseExtBean;

public class Category extends BaseExtBean {

    private String icon;
    private String navName;
    private int navId;

    /**
     * Both line heights start at zero, so a category built by either constructor has no top or
     * bottom line height until a setter sets it.
     */
    private int topLineHeight = 0;
    private int bottomLineHeight = 0;


    /**
     * This constructor leaves navId at the int default of zero; use the two-argument constructor
     * when an id is needed.
     */
    public Category(String navName) {
        this.navName = navName;
    }

    public Category(String navName, int navId) {
        this.navName = navName;
        this.navId = navId;
    }


    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNavName() {
        return navName;
    }

    public void setNavName(String navName) {
        this.navName = navName;
    }

    public int getNavId() {
        return navId;
    }

    public void setNavId(int navId) {
        this.navId = navId;
    }

    public int getTopLineHeight() {
        return topLineHeight;
    }

    public void setTopLineHeight(int topLineHeight) {
        this.topLineHeight = topLineHeight;
    }

    public int getBottomLineHeight() {
        return bottomLineHeight;
    }

    public void setBottomLineHeight(int bottomLineHeight) {
        this.bottomLineHeight = bottomLineHeight;
    }
}
