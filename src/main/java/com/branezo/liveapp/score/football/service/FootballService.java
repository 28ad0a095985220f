/*
 * Issues the football score requests through Api and hands each parsed response to a one-method
 * callback. A response is first passed through SelectService.filter, and the live list also
 * through countMinutes. Both getResults overloads build a parameter map and share executeResults.
 * Failures reach the callback as null or as a numeric code, so callers must handle both. Static
 * helpers format ranking and team-name text, mark matches as followed, and build a fixed sample
 * list.
 */
package com.branezo.liveapp.score.football.service;

import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.entity.Imdl;
import com.branezo.liveapp.score.football.entity.ImdlRes;
import com.branezo.liveapp.score.football.entity.Immediately;
import com.branezo.liveapp.score.football.entity.ResultsRes;
import com.branezo.liveapp.score.select.service.SelectService;
import com.branezo.liveapp.score.select.utils.SelectConst;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FootballService {

    public void getImmediately(final FbCallback callback) {
        String address = HttpConst.ADDRESS_FOOTBALL_IMMEDIATELY;
        // The current live-list option picks the endpoint: 2, 3 and 4 select their own addresses,
        // and any other value keeps the default immediate address.
        int type = SelectService.getCurrentOptions_immediately();
        if (type == 2) {
            address = HttpConst.ADDRESS_FOOTBALL_JCZQ;
        } else if (type == 3) {
            address = HttpConst.ADDRESS_FOOTBALL_BJDC;
        } else if (type == 4) {
            address = HttpConst.ADDRESS_FOOTBALL_LOTTERY;
        }

        Api.requestScoreImdl_fb(address, new RequestCallback<ImdlRes>() {
            @Override
            public void onSucceed(ImdlRes res) {
                // Filtering runs before countMinutes, so minutes are computed only for matches
                // that pass the filter.
                SelectService.filter(res);
                SelectService.countMinutes(res);
                callback.result(res);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Both failure paths deliver null instead of an error object.
                callback.result(null);
            }

            @Override
            public void onError() {
                callback.result(null);
            }
        });
    }

    /**
     * ids is optional, while type is always sent.
     */
    public void getResults(String ids, int type, ResultsCallback callback) {// 全部赛事进来 选择赛事都走这个接口
        Map<String, Object> params = new HashMap<>();
        if (StringUtils.isNotNull(ids)) {
            params.put("ids", ids);
        }
        params.put("type", type);
        executeResults(params, callback);
    }

    public void getResults(int type, String date, ResultsCallback callback) {// 全部赛事进来 选择赛事都走这个接口
        ViseLog.d("赛程日期：" + date);
        Map<String, Object> params = new HashMap<>();
        if (StringUtils.isNotNull(date)) {
            params.put("date", date);
        } else {
            // The date key is always present, and it is an empty string when no date was given.
            params.put("date", "");
        }
        // matchType carries the current selection only while SelectConst.TO_SELECT is set, and 0
        // otherwise.
        if (SelectConst.TO_SELECT) {
            params.put("matchType", SelectService.getCurrentOptions_others());
        } else {
            params.put("matchType", 0);
        }
        params.put("type", type);
        executeResults(params, callback);
    }

    private void executeResults(Map<String, Object> params, final ResultsCallback callback) {
        Api.requestScoreResult_fb(params, new RequestCallback<ResultsRes>() {

            @Override
            public void onSucceed(ResultsRes res) {
                SelectService.filter(res);
                callback.result(res);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.result(null);
            }

            @Override
            public void onError() {
                callback.result(null);
            }
        });
    }

    /**
     * The callback gets 200 on success, the server's code on failure and 100 when the request
     * errors, so callers tell outcomes apart by the number alone.
     */
    public void addAttention(String url, Integer matchId, final AttentionCallback callback) {
        Api.addMatchAttention_fb(url, matchId, new RequestCallback<String>() {

            @Override
            public void onSucceed(String body) {
                callback.result(200);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.result(code);
            }

            @Override
            public void onError() {
                callback.result(100);
            }
        });
    }

    /**
     * Sets co to 1 on every item without checking the stored attentions, and a null list is
     * ignored.
     */
    public static void setHasAttention(List<Imdl> footballMatches) {
        int i, size;
        if (footballMatches == null)
            return;
        size = footballMatches.size();
        for (i = 0; i < size; i++) {
            Imdl footballMatch = footballMatches.get(i);
            footballMatch.setCo(1);
        }
    }

    /**
     * Builds 20 Immediately rows with fixed values that differ only in the numeric suffix of the
     * name, 0 to 19.
     */
    public static List get() {
        List list = new ArrayList();
        for (int i = 0; i < 20; i++) {
            Immediately immediately = new Immediately();
            immediately.setName("泰大学联" + i);
            immediately.setTime("16:00");
            immediately.setRound("中场");
            immediately.setTeam_left("杜尔兹特帮");
            immediately.setTeam_right("古利亚兰奇胡提");
            immediately.setScore("1-0");
            immediately.setWeek("周二");
            immediately.setNumber("001");

            immediately.setResult_01("2");
            immediately.setResult_02("1");
            immediately.setResult_03("╘2 ");

            immediately.setResult_04("2");
            immediately.setResult_05("1");
            immediately.setResult_06("1");

            immediately.setResult_07("1");
            immediately.setResult_final("半0-0");

            list.add(immediately);
        }
        return list;
    }

    /**
     * Wraps a present rank in brackets, so "3" becomes "[3]"; otherwise it returns an empty
     * string.
     */
    public static String getRanking(String rank) {
        if (StringUtils.isNotNull(rank))
            return "[" + rank + "]";
        else
            return "";
    }

    /**
     * Returns name_cn, and name_en is ignored, as in getTeamName_right.
     */
    public static String getTeamName_left(String name_cn, String name_en) {
        return name_cn;
    }

    public static String getTeamName_right(String name_cn, String name_en) {
        return name_cn;
    }

    public interface FbCallback {
        void result(ImdlRes fbRes);
    }

    public interface AttentionCallback {
        void result(int code);
    }

    public interface ResultsCallback {
        void result(ResultsRes resultsRes);
    }
}
