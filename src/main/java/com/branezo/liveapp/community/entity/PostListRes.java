/*
 * Models one page of a post feed. data holds a DataBean with a paging cursor, a count of new posts
 * and the PostListBean rows. Each row is a summary with title, author, circle names, images and
 * counts, but no body text; the body is only in PostDetailRes. Every field is null or 0 unless the
 * response or a setter fills it.
 */
package com.branezo.liveapp.community.entity;

import java.util.List;

/**
 * One page of posts.
 */
public class PostListRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * maxTs is the time cursor to send back with the next page; updateNum counts posts new since
     * the last visit.
     */
    public static class DataBean {

        /**
         * A long, so values above int's limit of 2,147,483,647 fit without overflow.
         */
        private long maxTs;
        private int updateNum;
        /**
         * Null unless set.
         */
        private List<PostListBean> postList;

        public long getMaxTs() {
            return maxTs;
        }

        public void setMaxTs(long maxTs) {
            this.maxTs = maxTs;
        }

        public int getUpdateNum() {
            return updateNum;
        }

        public void setUpdateNum(int updateNum) {
            this.updateNum = updateNum;
        }

        public List<PostListBean> getPostList() {
            return postList;
        }

        public void setPostList(List<PostListBean> postList) {
            this.postList = postList;
        }

        /**
         * One post row. parentCircle is the name of the circle's parent, if any. hasLike is 1 once
         * the user liked the post.
         */
        public static class PostListBean {

            private int id;
            private String title;
            private String userName;
            private String userImg;
            /**
             * Kept as text; nothing here parses it into a time.
             */
            private String pushTimeStr;
            /**
             * circleId and circleName identify the circle the post is in; parentCircle is a name
             * only, with no id for the parent.
             */
            private int circleId;
            private String circleName;
            private String parentCircle;
            /**
             * Null unless set, so check it before showing images.
             */
            private List<String> imageList;
            private int likeNum;
            /**
             * hasLike and likeNum are separate fields, so a like toggled in the list must update
             * both for the row to show a consistent state.
             */
            private int hasLike;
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

            public String getParentCircle() {
                return parentCircle;
            }

            public void setParentCircle(String parentCircle) {
                this.parentCircle = parentCircle;
            }

            public List<String> getImageList() {
                return imageList;
            }

            public void setImageList(List<String> imageList) {
                this.imageList = imageList;
            }

            public int getLikeNum() {
                return likeNum;
            }

            public void setLikeNum(int likeNum) {
                this.likeNum = likeNum;
            }

            public int getHasLike() {
                return hasLike;
            }

            public void setHasLike(int hasLike) {
                this.hasLike = hasLike;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }
        }
    }
}
