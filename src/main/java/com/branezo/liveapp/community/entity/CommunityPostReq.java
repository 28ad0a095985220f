package com.branezo.liveapp.community.entity;

public class CommunityPostReq {
}
