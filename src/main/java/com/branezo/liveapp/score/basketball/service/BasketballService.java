/*
 * Fetches basketball live scores, results and schedules, and toggles match follows, through the
 * shared Api layer. Each public request method wraps its own RequestCallback and turns every
 * outcome into a single call on a small listener interface declared at the end of the class. For
 * the score lists, a success is passed through BBSelectService.filter before the listener sees it.
 * Failure is reported as null for the list requests and as an integer status for follow requests.
 * getRanking is a static formatting helper used apart from the requests.
 */
package com.branezo.liveapp.score.basketball.service;

import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.basketball.imdl.entity.BBImdlRes;
import com.branezo.liveapp.score.basketball.result.entity.BBResultRes;

import java.util.HashMap;
import java.util.Map;

public class BasketballService {

    /**
     *
     * 篮球即时数据
     *
     */
    public void getImmediately(FbCallback callback) {
        String url = HttpConst.ADDRESS_BB_COMP;
        // The saved filter option becomes the matchType parameter: options 1 and 2 pass through
        // unchanged, and any other value, for example 3, falls back to 0.
        int option = BBSelectService.getCurrentOptions_immediately();
        int matchType = 0;
        if (option == 1) {
            matchType = 1;
        } else if (option == 2) {
            matchType = 2;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("matchType", matchType);
        params.put("type", 0);
        Api.requestImdlList_bb(url, params, new RequestCallback<BBImdlRes>() {
            @Override
            public void onSucceed(BBImdlRes res) {
                // Filtering and merging the locally followed matches both change res in place, so
                // any exception here reports null instead of handing on a half-processed list.
                try {
                    BBSelectService.filter(res);
                    BBAttentionService.addNativeAttemtion(res);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.result(null);
                    return;
                }
                callback.result(res);
            }

            @Override
            public void onFailed(int status, String msg) {
                callback.result(null);
            }

            @Override
            public void onError() {
                callback.result(null);
            }
        });
    }

    /**
     *
     * 篮球赛果
     *
     */
    public void getResults(String ids, int type, String date, ResultsCallback callback) {
        Api.requestBBAttention(ids, type, date, new RequestCallback<BBResultRes>() {
            @Override
            public void onSucceed(BBResultRes res) {
                // An empty payload is reported as null, the same as a network failure, so callers
                // need only one null check.
                if (res.getData() != null) {
                    BBSelectService.filter(res);
                    callback.result(res);
                } else {
                    callback.result(null);
                }
            }

            @Override
            public void onFailed(int status, String msg) {
                callback.result(null);
            }

            @Override
            public void onError() {
                callback.result(null);
            }
        });
    }

    /**
     *
     * 篮球赛程
     *
     */
    public void getResults(int type, String date, ResultsCallback callback) {
        // This overload takes no match ids and requests the schedule rather than the results.
        Api.requestBBProcess( type, date, new RequestCallback<BBResultRes>() {
            @Override
            public void onSucceed(BBResultRes res) {
                if (res.getData() != null) {
                    BBSelectService.filter(res);
                    callback.result(res);
                } else {
                    callback.result(null);
                }
            }

            @Override
            public void onFailed(int status, String msg) {
                callback.result(null);
            }

            @Override
            public void onError() {
                callback.result(null);
            }
        });
    }

    /**
     *
     * 篮球赛果 - 关注(或取消关注)
     *
     */
    public void addAttention(String url, Integer matchId, AttentionCallback callback) {
        Api.addMatchAttention_bb(url, matchId, new RequestCallback<String>() {
            @Override
            public void onSucceed(String res) {
                // Success is reported as 200, a server rejection passes the server's own status
                // through, and a request that never completed is reported as 100, so callers
                // compare the number to tell the three apart.
                callback.result(200);
            }

            @Override
            public void onFailed(int status, String msg) {
                callback.result(status);
            }

            @Override
            public void onError() {
                callback.result(100);
            }
        });
    }

    /**
     * Wraps a ranking in square brackets, so "5" becomes "[5]". Any value that
     * StringUtils.isNotNull rejects yields an empty string, which lets callers append the result
     * without their own null check.
     */
    public static String getRanking(String ranking){
        if(StringUtils.isNotNull(ranking)){
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("[");
            stringBuffer.append(ranking);
            stringBuffer.append("]");
            return stringBuffer.toString();
        }else{
            return "";
        }
    }

    public interface FbCallback {
        void result(BBImdlRes res);
    }

    public interface ResultsCallback {
        void result(BBResultRes res);
    }

    public interface AttentionCallback {
        void result(int status);
    }

}
