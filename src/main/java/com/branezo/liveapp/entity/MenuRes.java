/*
 * Parsed menu-switch response as a plain bean with getters and setters: data nests the status int
 * and the MenuBean of switches.
 */
package com.branezo.liveapp.entity;

/**
 * Menu switch response: data.menu holds the per-feature switches, data.status the overall state.
 */
public class MenuRes {
    /**
     * Null until it is set or parsed, so callers of getData().getMenu() must check both levels.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int status;
        private MenuBean menu;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public MenuBean getMenu() {
            return menu;
        }

        public void setMenu(MenuBean menu) {
            this.menu = menu;
        }
    }
}
