package com.branezo.liveapp.community.entity;

import java.util.List;

public class PostListRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private long maxTs;
        private List<PostListBean> postList;

        public long getMaxTs() {
            return maxTs;
        }

        public void setMaxTs(long maxTs) {
            this.maxTs = maxTs;
        }

        public List<PostListBean> getPostList() {
            return postList;
        }

        public void setPostList(List<PostListBean> postList) {
            this.postList = postList;
        }

        public static class PostListBean {
        }
    }
}
