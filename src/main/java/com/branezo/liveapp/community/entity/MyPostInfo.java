package com.branezo.liveapp.community.entity;

/**
 * 我的帖子
 */
public class MyPostInfo extends CommunityInfo {
}
