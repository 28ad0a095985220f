/*
 * Wraps a single post in data. The DataBean carries the text and images, the author, the circle,
 * the reader's follow and like state, and the like and comment counts.
 */
package com.branezo.liveapp.community.entity;

import java.util.List;

/**
 * One post with the reader's like and follow state.
 */
public class PostDetailRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * content may hold image tags; imageList lists the image urls. follow is 1 while the reader
     * follows the circle, hasLike 1 once the reader liked the post.
     */
    public static class DataBean {

        /**
         * Unlike PostListRes.PostListBean, this carries content and the follow flag but no
         * parentCircle.
         */
        private int id;
        private String title;
        private String content;
        /**
         * Null unless set, so check it before reading images from it.
         */
        private List<String> imageList;
        /**
         * The author's name and avatar, as in the rows of PostListRes.
         */
        private String userName;
        private String userImg;
        /**
         * Kept as text; nothing here parses it.
         */
        private String pushTimeStr;
        /**
         * The circle the post sits in, with circleName as its name.
         */
        private int circleId;
        private String circleName;
        private int follow;
        /**
         * hasLike and likeNum are separate fields, so a like toggled locally has to change both
         * for the screen to stay consistent.
         */
        private int hasLike;
        private int likeNum;
        private int commentNum;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserImg() {
            return userImg;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public String getPushTimeStr() {
            return pushTimeStr;
        }

        public void setPushTimeStr(String pushTimeStr) {
            this.pushTimeStr = pushTimeStr;
        }

        public int getCircleId() {
            return circleId;
        }

        public void setCircleId(int circleId) {
            this.circleId = circleId;
        }

        public String getCircleName() {
            return circleName;
        }

        public void setCircleName(String circleName) {
            this.circleName = circleName;
        }

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public int getHasLike() {
            return hasLike;
        }

        public void setHasLike(int hasLike) {
            this.hasLike = hasLike;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }
    }
}
