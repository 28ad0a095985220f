package com.branezo.liveapp.score.basketball.detail.entity;

import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumRes;

/**
 * Response of the basketball index of every company for one match: the same answer as the
 * football index (IndexNumRes), with its DataBean and nested rows.
 */
public class BBIndexNum extends IndexNumRes {
}
