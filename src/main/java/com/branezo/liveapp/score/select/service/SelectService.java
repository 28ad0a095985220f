package com.branezo.liveapp.score.select.service;

import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.entity.Imdl;
import com.branezo.liveapp.score.football.entity.ImdlRes;
import com.branezo.liveapp.score.football.entity.ResultsRes;
import com.branezo.liveapp.score.select.dao.CompetitionSelectDao;
import com.branezo.liveapp.score.select.entity.CompRes;
import com.branezo.liveapp.score.select.entity.CompSelect;
import com.branezo.liveapp.score.select.utils.SelectConst;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 足球赛事筛选
 * The competition option (0 全部, 1 一级, 2 竞彩, 3 北单, 4 足彩) and the competitions the user
 * chose on the select screen. The chosen list is kept in the CompSelect table with every
 * competition of the confirmed page: Const.SELECT_TRUE shown, Const.SELECT_FALSE hidden. Option 0
 * hides only the hidden competitions; the other options show only the shown ones. Matches are
 * matched to competitions by league name, the only league field a football match carries.
 */
public class SelectService {

    /**
     * Ids of the matches the last filter calls took out, for isHide.
     */
    private static final Set<Integer> hideMatchIds = new HashSet<>();

    private static SharedPreferencesUtil getSp() {
        return SharedPreferencesUtil.getInstance(MyApp.getContext());
    }

    /**
     * Option of the live list; 0 until the user confirms a select page.
     */
    public static int getCurrentOptions_immediately() {
        return getSp().getInt(SelectConst.CURRENT_OPTIONS_IMMEDIATELY, 0);
    }

    /**
     * Option of the schedule and result lists, sent as matchType.
     */
    public static int getCurrentOptions_others() {
        return getSp().getInt(SelectConst.CURRENT_OPTIONS_OTHERS, 0);
    }

    /**
     * The football select screen does not know which list opened it, so the option applies to
     * all football lists.
     */
    public static void updateCurrentOptions(int type) {
        getSp().putInt(SelectConst.CURRENT_OPTIONS_IMMEDIATELY, type);
        getSp().putInt(SelectConst.CURRENT_OPTIONS_OTHERS, type);
    }

    /**
     * Replaces the stored choice with the confirmed page's competitions and their states.
     */
    public static void saveHideCompList(List<CompSelect> list) {
        CompetitionSelectDao.deleteAll();
        if (list != null) {
            for (CompSelect select : list) {
                CompSelect row = new CompSelect(null, select.getLeagueId(), select.getCompName(),
                        select.getCount(), select.getColor(), select.getState());
                CompetitionSelectDao.insert(row);
            }
        }
        getSp().putBoolean(SelectConst.SELECTED_VALID, true);
    }

    /**
     * 筛选联赛列表
     * Competitions of option type on the day in SelectConst.REQ_DATE. The callback gets null when
     * the request fails.
     */
    public void getAllCometition(int type, final CompCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("date", StringUtils.isNotNull(SelectConst.REQ_DATE) ? SelectConst.REQ_DATE : "");
        Api.requestSelectList(params, new RequestCallback<CompRes>() {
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
     * Turns the answer into select rows. A competition starts shown unless the stored choice,
     * made on the same option, has it hidden (or, for options other than 0, does not list it as
     * shown).
     */
    public static List<CompSelect> change2AdapterList(CompRes res, int type) {
        List<CompSelect> list = new ArrayList<>();
        if (res == null || res.getData() == null) {
            return list;
        }
        Map<String, String> stored = null;
        if (isSelectedValid() && getCurrentOptions_others() == type) {
            stored = getStoredStates();
        }
        for (CompRes.DataBean bean : res.getData()) {
            CompSelect select = new CompSelect();
            select.setLeagueId(bean.getLeagueId());
            select.setCompName(bean.getLeagueName() == null ? "" : bean.getLeagueName());
            select.setCount(bean.getCount());
            select.setColor(bean.getColor());
            String state = Const.SELECT_TRUE;
            if (stored != null && !stored.isEmpty()) {
                String old = stored.get(select.getCompName());
                if (type == 0) {
                    if (Const.SELECT_FALSE.equals(old)) state = Const.SELECT_FALSE;
                } else if (!Const.SELECT_TRUE.equals(old)) {
                    state = Const.SELECT_FALSE;
                }
            }
            select.setState(state);
            list.add(select);
        }
        return list;
    }

    /**
     * listState Const.SELECT_All gives every row the state; Const.SELECT_REVERSE flips every row
     * (shown to hidden and back); any other listState changes the rows in that state to state.
     */
    public static void setSelectAdapterState(String listState, String state, List<CompSelect> list) {
        if (list == null) {
            return;
        }
        for (CompSelect select : list) {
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
     * Number of matches the rows hide: the match counts of the hidden competitions added up.
     */
    public static int count(List<CompSelect> list) {
        int count = 0;
        if (list == null) {
            return count;
        }
        for (CompSelect select : list) {
            if (!Const.SELECT_TRUE.equals(select.getState())) {
                count += select.getCount();
            }
        }
        return count;
    }

    /**
     * Takes the live list's matches of hidden competitions out, under the live option.
     */
    public static void filter(ImdlRes res) {
        synchronized (hideMatchIds) {
            hideMatchIds.clear();
        }
        if (res == null) {
            return;
        }
        filter(res.getData(), getCurrentOptions_immediately());
    }

    /**
     * Same for a schedule or result list, under the option of those lists.
     */
    public static void filter(ResultsRes res) {
        if (res == null || res.getData() == null) {
            return;
        }
        filter(res.getData().getResult(), getCurrentOptions_others());
    }

    private static void filter(List<Imdl> matches, int option) {
        if (matches == null || matches.size() == 0 || !isSelectedValid()) {
            return;
        }
        Map<String, String> stored = getStoredStates();
        if (stored.isEmpty()) {
            return;
        }
        Iterator<Imdl> iterator = matches.iterator();
        while (iterator.hasNext()) {
            Imdl match = iterator.next();
            String state = stored.get(match.getL() == null ? "" : match.getL());
            boolean hide = option == 0 ? Const.SELECT_FALSE.equals(state) : !Const.SELECT_TRUE.equals(state);
            if (hide) {
                synchronized (hideMatchIds) {
                    hideMatchIds.add(match.getId());
                }
                iterator.remove();
            }
        }
    }

    /**
     * Whether the last filter took this match out of a list.
     */
    public static boolean isHide(int matchId) {
        synchronized (hideMatchIds) {
            return hideMatchIds.contains(matchId);
        }
    }

    public static void countMinutes(ImdlRes res) {
        if (res != null) {
            countMinutes(res.getData());
        }
    }

    /**
     * 计算比赛进行分钟
     * For matches in the first (2) or second (4) half: minutes since ot, the start of the half in
     * epoch seconds, counted from 1 or from 46. Past 45 or 90 the minute stays there and plus is
     * set for stoppage time. Matches without a readable ot keep their minutes.
     */
    public static void countMinutes(List<Imdl> list) {
        if (list == null) {
            return;
        }
        long now = System.currentTimeMillis() / 1000;
        for (Imdl match : list) {
            if (match == null || (match.getS() != 2 && match.getS() != 4)) {
                continue;
            }
            long start;
            try {
                start = Long.parseLong(match.getOt().trim());
            } catch (Exception e) {
                continue;
            }
            // Milliseconds are accepted too.
            if (start > 100000000000L) {
                start = start / 1000;
            }
            long played = Math.max(0, (now - start) / 60);
            int minutes;
            int max;
            if (match.getS() == 2) {
                minutes = (int) played + 1;
                max = 45;
            } else {
                minutes = (int) played + 46;
                max = 90;
            }
            if (minutes > max) {
                minutes = max;
                match.setPlus(1);
            } else {
                match.setPlus(0);
            }
            match.setMinutes(String.valueOf(minutes));
        }
    }

    private static boolean isSelectedValid() {
        return getSp().getBoolean(SelectConst.SELECTED_VALID, false);
    }

    /**
     * League name to stored state.
     */
    private static Map<String, String> getStoredStates() {
        Map<String, String> map = new HashMap<>();
        List<CompSelect> all;
        try {
            all = CompetitionSelectDao.findAll();
        } catch (Exception e) {
            e.printStackTrace();
            return map;
        }
        if (all != null) {
            for (CompSelect select : all) {
                map.put(select.getCompName() == null ? "" : select.getCompName(), select.getState());
            }
        }
        return map;
    }

    public interface CompCallback {
        void result(CompRes res);
    }
}
