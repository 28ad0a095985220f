package com.branezo.liveapp.live.entity;

/**
 * Marker item for the "more recommendations" row.
 */
public class MoreRecommendBean {
}
