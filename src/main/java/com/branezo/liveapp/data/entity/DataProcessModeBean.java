package com.branezo.liveapp.data.entity;

/**
 * Plain copy of one schedule match, filled field by field by TabDataService.convert: the fields
 * of DataProcessGroupDetailRes.DataBean.
 */
public class DataProcessModeBean extends DataProcessGroupDetailRes.DataBean {
}
