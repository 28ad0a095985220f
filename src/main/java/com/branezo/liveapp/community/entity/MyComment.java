package com.branezo.liveapp.community.entity;

/**
 * 我的评论
 */
public class MyComment extends Comment {
}
