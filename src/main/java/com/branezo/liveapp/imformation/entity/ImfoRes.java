/*
 * Response bean for one page of information articles. data wraps a list of ListBean rows, and each
 * row carries its counters and cover settings, which pick the row layout. There is no logic beyond
 * the accessors.
 */
package com.branezo.liveapp.imformation.entity;

import java.util.List;

/**
 * One page of information articles.
 */
public class ImfoRes {

    /**
     * Null until set, so readers reach the articles through two levels that can each be null:
     * data, then data.list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One article row. coverType "1" (Const.DISPLAY_VERTICAL) shows the big cover, "0"
         * (Const.DISPLAY_HORIZONTAL) the small covers, anything else no cover.
         */
        public static class ListBean {

            private int id;
            private String title;
            private String columnName;
            /**
             * reads and likes are plain int counters that default to 0 when the server leaves them
             * out.
             */
            private int reads;
            private int likes;
            /**
             * Held as a String, so the layout values to match are the texts "1" and "0", not the
             * ints 1 and 0.
             */
            private String coverType;
            /**
             * Cover image urls for the layout that coverType picks; the field is null until set,
             * so a row without a cover may carry no list at all.
             */
            private List<String> cover;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getColumnName() {
                return columnName;
            }

            public void setColumnName(String columnName) {
                this.columnName = columnName;
            }

            public int getReads() {
                return reads;
            }

            public void setReads(int reads) {
                this.reads = reads;
            }

            public int getLikes() {
                return likes;
            }

            public void setLikes(int likes) {
                this.likes = likes;
            }

            public String getCoverType() {
                return coverType;
            }

            public void setCoverType(String coverType) {
                this.coverType = coverType;
            }

            public List<String> getCover() {
                return cover;
            }

            public void setCover(List<String> cover) {
                this.cover = cover;
            }
        }
    }
}
