/*
 * Holds the banner slot list parsed from the server response. Each DataBean carries the image, the
 * title and the jump target. The class adds nothing beyond getters, setters and a debug string.
 */
package com.branezo.liveapp.imformation.entity;

import java.util.List;

/**
 * Banner or advertising slots. A slot with jumpType 1 opens the inner page innerPageId with
 * targetId; jumpType 2 opens outerLink outside the app.
 */
public class BannerRes {

    /**
     * Stays null until setData is called, so readers have to handle a missing list as well as an
     * empty one.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String bannerImg;
        /**
         * Decides which target fields apply: 1 uses innerPageId and targetId, and 2 uses
         * outerLink. The int default 0, used when the field is absent, matches neither.
         */
        private int jumpType;
        private String outerLink;
        private int innerPageId;
        /**
         * Held as a String even though innerPageId is an int, so the target id is passed on as
         * text.
         */
        private String targetId;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBannerImg() {
            return bannerImg;
        }

        public void setBannerImg(String bannerImg) {
            this.bannerImg = bannerImg;
        }

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public String getOuterLink() {
            return outerLink;
        }

        public void setOuterLink(String outerLink) {
            this.outerLink = outerLink;
        }

        public int getInnerPageId() {
            return innerPageId;
        }

        public void setInnerPageId(int innerPageId) {
            this.innerPageId = innerPageId;
        }

        public String getTargetId() {
            return targetId;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        @Override
        public String toString() {
            // Prints every field, with strings in quotes, for logging; a null string field prints
            // as null through string concatenation.
            return "DataBean{" +
                    "title='" + title + '\'' +
                    ", bannerImg='" + bannerImg + '\'' +
                    ", jumpType=" + jumpType +
                    ", outerLink='" + outerLink + '\'' +
                    ", innerPageId=" + innerPageId +
                    ", targetId='" + targetId + '\'' +
                    '}';
        }
    }
}
