package com.branezo.liveapp.data.entity;

/**
 * Basketball cup schedule of one stage: the same answer as the football knockout schedule
 * (DataProcessOutRes), with its DataBean and DataBean.ListBean.
 */
public class BBDataProcessTitleRes extends DataProcessOutRes {
}
