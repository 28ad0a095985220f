/*
 * Models a page of comments in three levels. data holds a DataBean with the overall total and the
 * page's CommentsBean list, and each comment holds a list of ChildrenBean replies. Only the
 * comment and reply levels are Serializable, so one comment and its replies can be passed on
 * alone, while the page wrapper cannot. Both are static nested classes, so serializing a comment
 * does not pull in the enclosing DataBean.
 */
package com.branezo.liveapp.community.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of comments, of a post, an article or the user's own.
 */
public class CommunityReplyRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * totalNum counts every comment, not just this page.
     */
    public static class DataBean {

        /**
         * Compare it with the number of comments loaded so far to see whether more pages remain:
         * totalNum 45 with 40 loaded leaves 5.
         */
        private int totalNum;
        private List<CommentsBean> comments;

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public void setComments(List<CommentsBean> comments) {
            this.comments = comments;
        }

        /**
         * One comment with its first replies in children. Serializable because the reply screens
         * receive it as an intent extra. circleName and postTitle are only set in the user's own
         * comment list.
         */
        public static class CommentsBean implements Serializable {

            /**
             * The comment's id, which a reply to this comment sends as parentId in
             * CommunityReplyReq.
             */
            private int id;
            /**
             * The post this comment belongs to. CommunityReplyReq needs this as postId when
             * replying, which matters most in the user's own list, where comments come from many
             * posts.
             */
            private int postId;
            private String userName;
            private String userImg;
            private String content;
            /**
             * Kept as text; nothing here parses it into a time.
             */
            private String pushTimeStr;
            private int likeNum;
            private int hasLike;
            /**
             * Counts all replies, while children holds only the first ones: replyNum 12 with 3
             * children leaves 9 replies that are not in this response.
             */
            private int replyNum;
            private int circleId;
            private String circleName;
            private String postTitle;
            /**
             * Its elements must be Serializable for the whole comment to serialize, which is why
             * ChildrenBean implements Serializable. Null unless set.
             */
            private List<ChildrenBean> children;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getPostId() {
                return postId;
            }

            public void setPostId(int postId) {
                this.postId = postId;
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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getPushTimeStr() {
                return pushTimeStr;
            }

            public void setPushTimeStr(String pushTimeStr) {
                this.pushTimeStr = pushTimeStr;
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

            public int getReplyNum() {
                return replyNum;
            }

            public void setReplyNum(int replyNum) {
                this.replyNum = replyNum;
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

            public String getPostTitle() {
                return postTitle;
            }

            public void setPostTitle(String postTitle) {
                this.postTitle = postTitle;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * One reply. showReply 0 shows it as a plain comment, otherwise as "userName reply
             * toUserName".
             */
            public static class ChildrenBean implements Serializable {

                private int id;
                private String userName;
                private String toUserName;
                private String content;
                private int showReply;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public String getToUserName() {
                    return toUserName;
                }

                public void setToUserName(String toUserName) {
                    this.toUserName = toUserName;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public int getShowReply() {
                    return showReply;
                }

                public void setShowReply(int showReply) {
                    this.showReply = showReply;
                }
            }
        }
    }
}
