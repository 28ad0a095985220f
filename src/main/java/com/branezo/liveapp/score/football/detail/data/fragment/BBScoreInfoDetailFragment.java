/*
 * Shows three lists of text notes for one competition: favourable, unfavourable and neutral, for
 * the home side when type is 0 and the away side otherwise. The factory passes the id and type
 * through arguments that onCreate reads back. initView gives each list its own adapter over a
 * backing list, and each time the fragment becomes visible a request refills all three. A list
 * with no entries holds the single string "noData" in place of rows, as does every list on
 * failure, and the adapters render it with the no-data binder.
 */
package com.branezo.liveapp.score.football.detail.data.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.basketball.detail.entity.BBScoreInfoRes;
import com.branezo.liveapp.score.football.detail.data.adapter.CompetitionNoDataViewBinder;
import com.branezo.liveapp.score.football.detail.data.adapter.ScoreInfoChildViewBinder;
import com.branezo.liveapp.score.football.detail.data.entity.ScoreInfoBean;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class BBScoreInfoDetailFragment extends BaseMainFragment {
    private int type;
    private String compId;
    /**
     * Each adapter owns one of the three backing lists below. The lists are typed Object so they
     * can hold either ScoreInfoBean rows or the "noData" placeholder string.
     */
    private MultiTypeAdapter adapter_advantageous;
    private MultiTypeAdapter adapter_harmful;
    private MultiTypeAdapter adapter_neutrality;
    private List<Object> goodBeanList = new ArrayList<>();
    private List<Object> badBeanList = new ArrayList<>();
    private List<Object> neutralBeanList = new ArrayList<>();

    @BindView(R.id.recycler_view_good)
    RecyclerView recyclerViewGood;
    @BindView(R.id.recycler_view_bad)
    RecyclerView recyclerViewBad;
    @BindView(R.id.recycler_view_neutral)
    RecyclerView recyclerViewNeutral;

    public static BBScoreInfoDetailFragment getInstance(String id, int type) {
        BBScoreInfoDetailFragment fragment = new BBScoreInfoDetailFragment();
        // onCreate reads the type back from the arguments, which are what survive a recreation of
        // the fragment.
        fragment.type = type;
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", id);
        args.putInt("EXTRA_TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("EXTRA_TYPE");
            compId = getArguments().getString("EXTRA_ID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_score_info_detail, null);
        // Binding must come before initView, which configures the three bound RecyclerViews.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // A fresh request runs every time the fragment becomes visible, so returning to it reloads
        // all three lists.
        getInfoData();
    }

    private void initView() {
        LayoutUtil.setLinearLayoutVertical(recyclerViewGood);
        LayoutUtil.setLinearLayoutVertical(recyclerViewBad);
        LayoutUtil.setLinearLayoutVertical(recyclerViewNeutral);

        adapter_advantageous = new MultiTypeAdapter();
        // Registering String lets the "noData" marker render through CompetitionNoDataViewBinder
        // in the same list as real rows.
        adapter_advantageous.register(ScoreInfoBean.class, new ScoreInfoChildViewBinder());
        adapter_advantageous.register(String.class, new CompetitionNoDataViewBinder());
        recyclerViewGood.setAdapter(adapter_advantageous);
        adapter_advantageous.setItems(goodBeanList);

        adapter_harmful = new MultiTypeAdapter();
        adapter_harmful.register(ScoreInfoBean.class, new ScoreInfoChildViewBinder());
        adapter_harmful.register(String.class, new CompetitionNoDataViewBinder());
        recyclerViewBad.setAdapter(adapter_harmful);
        adapter_harmful.setItems(badBeanList);

        adapter_neutrality = new MultiTypeAdapter();
        adapter_neutrality.register(ScoreInfoBean.class, new ScoreInfoChildViewBinder());
        adapter_neutrality.register(String.class, new CompetitionNoDataViewBinder());
        recyclerViewNeutral.setAdapter(adapter_neutrality);
        adapter_neutrality.setItems(neutralBeanList);
    }

    private void getInfoData() {
        Api.requestBBScoreInfo(compId, new RequestCallback<BBScoreInfoRes>() {
            @Override
            public void onSucceed(BBScoreInfoRes res) {
                List<ScoreInfoBean> goodList = new ArrayList<>();
                List<ScoreInfoBean> badList = new ArrayList<>();
                List<ScoreInfoBean> neutralList = new ArrayList<>();
                List<BBScoreInfoRes.DataBean.ScoreInfoBean> homeGood;
                List<BBScoreInfoRes.DataBean.ScoreInfoBean> homeBad;
                // Type 0 reads the home good and bad lists; any other value reads the away ones
                // into the same variables.
                if (type == 0) {
                    homeGood = res.getData().getHomeGood();
                    homeBad = res.getData().getHomeBad();
                } else {
                    homeGood = res.getData().getAwayGood();
                    homeBad = res.getData().getAwayBad();
                }
                // Only the description of each response item is copied into a new ScoreInfoBean;
                // its other fields are dropped.
                for (int i = 0; i < homeGood.size(); i++) {
                    ScoreInfoBean scoreInfoBean = new ScoreInfoBean();
                    scoreInfoBean.setContent(homeGood.get(i).getDescription());
                    goodList.add(scoreInfoBean);
                }
                for (int i = 0; i < homeBad.size(); i++) {
                    ScoreInfoBean scoreInfoBean = new ScoreInfoBean();
                    scoreInfoBean.setContent(homeBad.get(i).getDescription());
                    badList.add(scoreInfoBean);
                }
                // The neutral list is the same whichever type is set.
                for (int i = 0; i < res.getData().getNeutral().size(); i++) {
                    ScoreInfoBean scoreInfoBean = new ScoreInfoBean();
                    scoreInfoBean.setContent(res.getData().getNeutral().get(i).getDescription());
                    neutralList.add(scoreInfoBean);
                }
                // The lists are built locally, and the shared lists are cleared only after all
                // three are built.
                goodBeanList.clear();
                badBeanList.clear();
                neutralBeanList.clear();
                // For example, two good items and no bad items leave goodBeanList with two beans
                // and badBeanList with the single "noData" string.
                if (Utils.isEmpty(goodList)) {
                    goodBeanList.add("noData");
                } else {
                    goodBeanList.addAll(goodList);
                }
                if (Utils.isEmpty(badList)) {
                    badBeanList.add("noData");
                } else {
                    badBeanList.addAll(badList);
                }
                if (Utils.isEmpty(neutralList)) {
                    neutralBeanList.add("noData");
                } else {
                    neutralBeanList.addAll(neutralList);
                }
                // All three adapters are notified because their lists were changed in place.
                adapter_advantageous.notifyDataSetChanged();
                adapter_harmful.notifyDataSetChanged();
                adapter_neutrality.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                setNoData();
            }

            @Override
            public void onError() {
                setNoData();
            }
        });
    }

    /**
     * On failure every list shows the placeholder, discarding any rows from an earlier successful
     * load.
     */
    private void setNoData() {
        goodBeanList.clear();
        badBeanList.clear();
        neutralBeanList.clear();
        goodBeanList.add("noData");
        badBeanList.add("noData");
        neutralBeanList.add("noData");
        adapter_advantageous.notifyDataSetChanged();
        adapter_harmful.notifyDataSetChanged();
        adapter_neutrality.notifyDataSetChanged();
    }
}
