package com.branezo.liveapp.mine.entity;

import com.branezo.liveapp.score.basketball.chat.entity.BaseExtBean;

import java.util.List;

/**
 * One page of coin records. next is 0 when no later page exists.
 */
public class TaskRecordListResponse extends BaseExtBean {

    private List<CoinDetailBean> list;
    private int next;

    public List<CoinDetailBean> getList() {
        return list;
    }

    public void setList(List<CoinDetailBean> list) {
        this.list = list;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }
}
