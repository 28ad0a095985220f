/*
 * Shows the injuries and the favourable, unfavourable and neutral notes of one football match for
 * the team picked in the tabs. Two requests run on each visit. Each response is kept in its own
 * field and triggers showData, which rebuilds the four lists for curTeam from whatever responses
 * are held at that moment. A tab switch only changes curTeam and calls showData, so it shows the
 * last answers without a new request. Every list that ends up empty holds a String placeholder,
 * which its adapter draws as the no-data row.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.branezo.liveapp.R;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.football.detail.data.adapter.CompetitionNoDataViewBinder;
import com.branezo.liveapp.score.football.detail.data.adapter.InfoAdvantageousViewBinder;
import com.branezo.liveapp.score.football.detail.data.adapter.InfoHarmfulViewBinder;
import com.branezo.liveapp.score.football.detail.data.adapter.InfoInjuredViewBinder;
import com.branezo.liveapp.score.football.detail.data.adapter.InfoNeutralityViewBinder;
import com.branezo.liveapp.score.football.detail.data.entity.InjuryRes;
import com.branezo.liveapp.score.football.detail.data.entity.ScoreInfoBean;
import com.branezo.liveapp.score.football.detail.data.entity.ScoreInfoRes;
import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;
import com.branezo.liveapp.score.select.utils.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 足球详情-情报: for the team chosen in the segment tabs (home first), its injured and suspended
 * players, then favourable, unfavourable and neutral notes. Both requests are made again each time
 * the page becomes visible; switching teams only refills the lists.
 */
public class ScoreInfoMainFragment extends BaseMainFragment {

    private String compId;
    private DTMain dtMain;
    private View rootView;

    /**
     * These are the last successful answers; a later failure keeps them, so the lists are rebuilt
     * with the same content rather than going empty.
     */
    private ScoreInfoRes scoreInfoRes;
    private InjuryRes injuryRes;
    /**
     * 0 home, 1 away.
     */
    private int curTeam;

    /**
     * There is one adapter and one backing list per section; setupList hands each list to its
     * adapter, and showData changes the lists in place.
     */
    private final MultiTypeAdapter adapterInjured = new MultiTypeAdapter();
    private final MultiTypeAdapter adapterGood = new MultiTypeAdapter();
    private final MultiTypeAdapter adapterBad = new MultiTypeAdapter();
    private final MultiTypeAdapter adapterNeutral = new MultiTypeAdapter();
    private final List<Object> injuredList = new ArrayList<>();
    private final List<Object> goodList = new ArrayList<>();
    private final List<Object> badList = new ArrayList<>();
    private final List<Object> neutralList = new ArrayList<>();

    /**
     * dtMain and compId are kept in fields, as the other football detail pages do.
     */
    public static ScoreInfoMainFragment getInstance(DTMain dtMain, String compId) {
        ScoreInfoMainFragment fragment = new ScoreInfoMainFragment();
        fragment.dtMain = dtMain;
        fragment.compId = compId;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fr_score_info_fb, container, false);
        initView();
        return rootView;
    }

    private void initView() {
        // setupList registers the String no-data binder before each section's own item binder, so
        // each section can show either kind of item.
        setupList(R.id.recycler_view_injured, adapterInjured, injuredList);
        adapterInjured.register(InjuryRes.DataBean.InjuryBean.class, new InfoInjuredViewBinder());
        setupList(R.id.recycler_view_good, adapterGood, goodList);
        adapterGood.register(ScoreInfoBean.class, new InfoAdvantageousViewBinder());
        setupList(R.id.recycler_view_bad, adapterBad, badList);
        adapterBad.register(ScoreInfoBean.class, new InfoHarmfulViewBinder());
        setupList(R.id.recycler_view_neutral, adapterNeutral, neutralList);
        adapterNeutral.register(ScoreInfoBean.class, new InfoNeutralityViewBinder());

        // Tab labels fall back to 主队 and 客队 only when the match bean or its data is missing; the
        // names from the data are used as they are.
        String homeName = "主队";
        String awayName = "客队";
        if (dtMain != null && dtMain.getData() != null) {
            homeName = dtMain.getData().getHomeName();
            awayName = dtMain.getData().getAwayName();
        }
        SegmentTabLayout tabLayout = (SegmentTabLayout) rootView.findViewById(R.id.tl_tabs);
        tabLayout.setTabData(new String[]{homeName, awayName});
        // Tab position equals curTeam because the labels go home first, so position 1 selects the
        // away lists.
        tabLayout.setCurrentTab(curTeam);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                curTeam = position;
                showData();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * A String item in any list shows the no-data row.
     */
    private void setupList(int recyclerViewId, MultiTypeAdapter adapter, List<Object> items) {
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(recyclerViewId);
        LayoutUtil.setLinearLayoutVertical(recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.register(String.class, new CompetitionNoDataViewBinder());
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The two requests are independent and their answers can arrive in either order. The lists
        // are rebuilt after each answer, so on a first visit one half shows while the other still
        // has placeholders.
        getInfoData();
        getInjuryData();
    }

    private void getInfoData() {
        Api.requestScoreInfo(compId, new RequestCallback<ScoreInfoRes>() {
            @Override
            public void onSucceed(ScoreInfoRes res) {
                // isViewDestroyed guards every callback so that answers arriving after the view is
                // gone do not touch the adapters.
                if (isViewDestroyed) return;
                scoreInfoRes = res;
                showData();
            }

            @Override
            public void onError() {
                // Failures still rebuild the lists, so sections without data get their no-data row
                // instead of staying blank.
                if (isViewDestroyed) return;
                showData();
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) return;
                showData();
            }
        });
    }

    private void getInjuryData() {
        Api.requestInjureInfo(compId, new RequestCallback<InjuryRes>() {
            @Override
            public void onSucceed(InjuryRes res) {
                if (isViewDestroyed) return;
                injuryRes = res;
                showData();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                showData();
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) return;
                showData();
            }
        });
    }

    /**
     * Refills the four lists for the chosen team from the last responses; an empty list gets the
     * no-data row.
     */
    private void showData() {
        // Example: with curTeam 1, the injuries come from getAway and the good and bad notes from
        // the away lists.
        boolean home = curTeam == 0;
        List<InjuryRes.DataBean.InjuryBean> injuries = null;
        if (injuryRes != null && injuryRes.getData() != null) {
            injuries = home ? injuryRes.getData().getHome() : injuryRes.getData().getAway();
        }
        List<ScoreInfoRes.DataBean.InfoBean> good = null;
        List<ScoreInfoRes.DataBean.InfoBean> bad = null;
        List<ScoreInfoRes.DataBean.InfoBean> neutral = null;
        if (scoreInfoRes != null && scoreInfoRes.getData() != null) {
            good = home ? scoreInfoRes.getData().getHomeGood() : scoreInfoRes.getData().getAwayGood();
            bad = home ? scoreInfoRes.getData().getHomeBad() : scoreInfoRes.getData().getAwayBad();
            // The neutral notes concern both teams.
            neutral = scoreInfoRes.getData().getNeutral();
        }

        injuredList.clear();
        // Injury beans go into the list unchanged, since InfoInjuredViewBinder is registered for
        // that class; a null or empty list gives the single placeholder.
        if (injuries == null || injuries.isEmpty()) {
            injuredList.add("noData");
        } else {
            injuredList.addAll(injuries);
        }
        fillInfo(goodList, good);
        fillInfo(badList, bad);
        fillInfo(neutralList, neutral);

        adapterInjured.notifyDataSetChanged();
        adapterGood.notifyDataSetChanged();
        adapterBad.notifyDataSetChanged();
        adapterNeutral.notifyDataSetChanged();
    }

    /**
     * Each note becomes a ScoreInfoBean carrying only its description, the class the three note
     * binders are registered for. A null source, like an empty one, leaves just the placeholder.
     */
    private void fillInfo(List<Object> target, List<ScoreInfoRes.DataBean.InfoBean> source) {
        target.clear();
        if (source != null) {
            for (ScoreInfoRes.DataBean.InfoBean infoBean : source) {
                ScoreInfoBean bean = new ScoreInfoBean();
                bean.setContent(infoBean.getDescription());
                target.add(bean);
            }
        }
        if (target.isEmpty()) {
            target.add("noData");
        }
    }
}
