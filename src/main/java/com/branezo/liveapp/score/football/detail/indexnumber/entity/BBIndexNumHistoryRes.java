package com.branezo.liveapp.score.football.detail.indexnumber.entity;

/**
 * Response of the change history of one company's basketball index: the same answer as the
 * football one (IndexNumHistoryRes), with its DataBean.
 */
public class BBIndexNumHistoryRes extends IndexNumHistoryRes {
}
