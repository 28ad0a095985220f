/*
 * Response bean for the article detail screen. data carries the article body, its column and
 * author details and the reader's like and follow state. Everything goes through plain accessors,
 * with no logic.
 */
package com.branezo.liveapp.imformation.entity;

import java.util.List;

/**
 * One information article with the reader's like and follow state.
 */
public class InfoDetailRes {

    /**
     * Null until set; every detail field is reached through it, so a response without data leaves
     * nothing to show.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * content may hold image tags; images lists the image urls in the order the tags appear. follow
     * is 1 while the reader follows the author. comments and likes are counts.
     */
    public static class DataBean {

        private int id;
        private String title;
        private String columnNo;
        private String columnName;
        private String columnLogo;
        private String author;
        private String authorLogo;
        /**
         * Kept as the text the server sends; nothing here parses or formats the time.
         */
        private String createTime;
        private String content;
        /**
         * Matches the image tags in content by position, so the third tag maps to images.get(2);
         * reordering either side breaks that match.
         */
        private List<String> images;
        /**
         * An int rather than a boolean like likeState, so follow state is tested against 1, while
         * like state is read directly.
         */
        private int follow;
        private int comments;
        /**
         * likes is the total count and likeState is this reader's own like; they are separate
         * fields, so each has to be set on its own.
         */
        private int likes;
        /**
         * A boolean read through isLikeState(), the JavaBean getter form for boolean fields.
         */
        private boolean likeState;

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

        public String getColumnNo() {
            return columnNo;
        }

        public void setColumnNo(String columnNo) {
            this.columnNo = columnNo;
        }

        public String getColumnName() {
            return columnName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public String getColumnLogo() {
            return columnLogo;
        }

        public void setColumnLogo(String columnLogo) {
            this.columnLogo = columnLogo;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getAuthorLogo() {
            return authorLogo;
        }

        public void setAuthorLogo(String authorLogo) {
            this.authorLogo = authorLogo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public int getComments() {
            return comments;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }

        public int getLikes() {
            return likes;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public boolean isLikeState() {
            return likeState;
        }

        public void setLikeState(boolean likeState) {
            this.likeState = likeState;
        }
    }
}
