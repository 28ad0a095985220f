/*
 * Reply to one hot competition's match request: code and message, plus a DataBean holding the
 * round shown, the rounds on offer and the matches. The hot fragments read only data. They treat a
 * null data or a null list as empty. A curRound of 0 counts as no round given, so they keep the
 * round they already hold.
 */
package com.branezo.liveapp.score.hot.entity;

import com.branezo.liveapp.score.football.entity.Imdl;
import java.util.List;

/**
 * Response of one hot competition's match list. curRound is the round shown, roundList the rounds
 * the user can pick.
 */
public class HotCompRes {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Any of these fields may come back null or 0; the fragments check each one before use.
     */
    public static class DataBean {
        private int curRound;// 当前轮次
        private List<HotRound> roundList;// 可选轮次
        private List<Imdl> list;// 比赛列表

        public int getCurRound() {
            return curRound;
        }

        public void setCurRound(int curRound) {
            this.curRound = curRound;
        }

        public List<HotRound> getRoundList() {
            return roundList;
        }

        public void setRoundList(List<HotRound> roundList) {
            this.roundList = roundList;
        }

        public List<Imdl> getList() {
            return list;
        }

        public void setList(List<Imdl> list) {
            this.list = list;
        }
    }
}
