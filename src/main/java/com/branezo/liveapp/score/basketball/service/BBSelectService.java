package com.branezo.liveapp.score.basketball.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.basketball.attention.entity.BBImdlEntity;
import com.branezo.liveapp.score.basketball.imdl.entity.BBImdlRes;
import com.branezo.liveapp.score.basketball.result.entity.BBResultRes;
import com.branezo.liveapp.score.select.dao.BBCompetitionSelectDao;
import com.branezo.liveapp.score.select.entity.BBCompSelect;
import com.branezo.liveapp.score.select.entity.CompRes;
import com.branezo.liveapp.score.select.utils.BBSelectConst;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 篮球赛事筛选. The chosen competitions are stored through BBCompetitionSelectDao, the chosen
 * options in SharedPreferences: one for the immediate page, one for the other pages.
 */
public class BBSelectService {

    private static final String PREFS = "bb_select";

    private static SharedPreferences prefs() {
        return MyApp.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * 获取赛事列表. The callback gets null on failure or error.
     */
    public void getAllCometition(int type, final CompCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("date", BBSelectConst.REQ_DATE);
        Api.requestSelectList_bb(map, new RequestCallback<CompRes>() {
            @Override
            public void onSucceed(CompRes res) {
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
     * Turns the response into adapter items. A competition stored as hidden under the same option
     * starts unselected; everything else starts selected.
     */
    public static List<BBCompSelect> change2AdapterList(CompRes res, int type) {
        List<BBCompSelect> list = new ArrayList<>();
        if (res == null || res.getData() == null) {
            return list;
        }
        Map<Integer, String> stored = new HashMap<>();
        if (isSelectedValid() && getSavedOption() == type) {
            List<BBCompSelect> all = BBCompetitionSelectDao.findAll();
            if (all != null) {
                for (BBCompSelect select : all) {
                    stored.put(select.getLeagueId(), select.getState());
                }
            }
        }
        for (CompRes.DataBean bean : res.getData()) {
            BBCompSelect select = new BBCompSelect();
            select.setLeagueId(bean.getLeagueId());
            select.setCompName(bean.getLeagueName());
            select.setATOz(indexLetter(bean.getLeagueName()));
            select.setCount(bean.getCount());
            select.setColor(bean.getColor());
            String state = stored.get(bean.getLeagueId());
            select.setState(Const.SELECT_FALSE.equals(state) ? Const.SELECT_FALSE : Const.SELECT_TRUE);
            list.add(select);
        }
        return list;
    }

    /**
     * First letter of the name, upper-cased when it is a Latin letter, otherwise "#".
     */
    private static String indexLetter(String name) {
        if (name == null || name.length() == 0) {
            return "#";
        }
        char c = Character.toUpperCase(name.charAt(0));
        return (c >= 'A' && c <= 'Z') ? String.valueOf(c) : "#";
    }

    /**
     * SELECT_All gives every item listState's new value, SELECT_REVERSE inverts every item, and any
     * other listState changes only the items in that state.
     */
    public static void setSelectAdapterState(String listState, String state, List<BBCompSelect> list) {
        if (list == null) {
            return;
        }
        for (BBCompSelect select : list) {
            if (Const.SELECT_All.equals(listState)) {
                select.setState(state);
            } else if (Const.SELECT_REVERSE.equals(listState)) {
                select.setState(Const.SELECT_TRUE.equals(select.getState()) ? Const.SELECT_FALSE : Const.SELECT_TRUE);
            } else if (listState != null && listState.equals(select.getState())) {
                select.setState(state);
            }
        }
    }

    /**
     * 隐藏的比赛场数: the match counts of the unselected competitions added up.
     */
    public static int count(List<BBCompSelect> list) {
        int count = 0;
        if (list == null) {
            return count;
        }
        for (BBCompSelect select : list) {
            if (!Const.SELECT_TRUE.equals(select.getState())) {
                count += select.getCount();
            }
        }
        return count;
    }

    /**
     * Replaces the stored competitions with the given list (selected and hidden alike).
     */
    public static void saveHideCompList(List<BBCompSelect> list) {
        BBCompetitionSelectDao.deleteAll();
        if (list != null) {
            for (BBCompSelect select : list) {
                select.setId(null);
            }
            BBCompetitionSelectDao.insertOrReplace(list);
        }
        prefs().edit().putBoolean(BBSelectConst.SELECTED_VALID_BB, true).apply();
    }

    /**
     * Records the confirmed option for the page the filter was opened from: the immediate page,
     * or the schedule/result/attention pages.
     */
    public static void updateCurrentOptions(int type) {
        String key = BBSelectConst.CURRENT_COMP_BB == BBSelectConst.PAGE_IMDL_BB
                ? BBSelectConst.CURRENT_OPTIONS_IMMEDIATELY_BB : BBSelectConst.CURRENT_OPTIONS_OTHERS_BB;
        prefs().edit().putInt(key, type).apply();
    }

    public static int getCurrentOptions_immediately() {
        return prefs().getInt(BBSelectConst.CURRENT_OPTIONS_IMMEDIATELY_BB, 0);
    }

    public static int getCurrentOptions_others() {
        return prefs().getInt(BBSelectConst.CURRENT_OPTIONS_OTHERS_BB, 0);
    }

    private static int getSavedOption() {
        return BBSelectConst.CURRENT_COMP_BB == BBSelectConst.PAGE_IMDL_BB
                ? getCurrentOptions_immediately() : getCurrentOptions_others();
    }

    private static boolean isSelectedValid() {
        return prefs().getBoolean(BBSelectConst.SELECTED_VALID_BB, false);
    }

    public static void filter(BBImdlRes res) {
        if (res != null) {
            filter(res.getData(), getCurrentOptions_immediately());
        }
    }

    public static void filter(BBResultRes res) {
        if (res != null && res.getData() != null) {
            filter(res.getData().getResult(), getCurrentOptions_others());
        }
    }

    /**
     * With option 0 a match is removed when its competition is stored unselected; with any other
     * option it is kept only when its competition is stored selected. Nothing is filtered until a
     * selection has been saved.
     */
    private static void filter(List<BBImdlEntity> list, int option) {
        if (list == null || list.isEmpty() || !isSelectedValid()) {
            return;
        }
        List<BBCompSelect> stored = BBCompetitionSelectDao.findAll();
        if (stored == null) {
            return;
        }
        Set<Integer> shown = new HashSet<>();
        Set<Integer> hidden = new HashSet<>();
        for (BBCompSelect select : stored) {
            if (Const.SELECT_TRUE.equals(select.getState())) {
                shown.add(select.getLeagueId());
            } else {
                hidden.add(select.getLeagueId());
            }
        }
        Iterator<BBImdlEntity> it = list.iterator();
        while (it.hasNext()) {
            int leagueId = it.next().getLeagueId();
            if (option == 0 ? hidden.contains(leagueId) : !shown.contains(leagueId)) {
                it.remove();
            }
        }
    }

    public interface CompCallback {
        void result(CompRes res);
    }
}
