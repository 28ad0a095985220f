/*
 * Shows a football match's data tab as one vertical list, driven by a MultiTypeAdapter that reads
 * the shared mItems list. The arguments carry the competition id and the DTMain as JSON, and
 * onCreate restores both. The first time the fragment becomes visible, a chain of loads starts: an
 * optional pre-match item, the points table, two local history entries and then the schedule. Each
 * request starts the next step from its success, failure and error callbacks, so one failed
 * request does not stop the rest; only the schedule step ends the chain. Each step appends to
 * mItems and then refreshes the adapter.
 */
package com.branezo.liveapp.score.football.detail.data.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.football.detail.data.adapter.CompetitionViewBinder;
import com.branezo.liveapp.score.football.detail.data.adapter.CupRankingViewBinder;
import com.branezo.liveapp.score.football.detail.data.adapter.HistoryViewBinder;
import com.branezo.liveapp.score.football.detail.data.adapter.LeagueRankingViewBinder;
import com.branezo.liveapp.score.football.detail.data.adapter.PreZhiViewBinder;
import com.branezo.liveapp.score.football.detail.data.entity.DataHistory;
import com.branezo.liveapp.score.football.detail.data.entity.PointsRes;
import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;
import com.branezo.liveapp.score.football.detail.imdl.entity.DataCompRes;
import com.branezo.liveapp.score.football.detail.imdl.entity.PreCompRes;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ClassLinker;
import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class FbDataFragment extends BaseMainFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private String compId;
    private View v;
    private DTMain dtMain;
    private MultiTypeAdapter adapter = new MultiTypeAdapter();
    /**
     * Shared with the adapter through setItems in onCreateView; the load steps add to this list
     * and then call notifyDataSetChanged.
     */
    private List<Object> mItems = new ArrayList<>();
    /**
     * Stays true until the first onSupportVisible, so data is loaded once per fragment instance
     * rather than on every return to view.
     */
    private boolean isOnCreate = true;

    public static FbDataFragment getInstance(DTMain dtMain, String compId) {
        FbDataFragment recommendFragment = new FbDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        // DTMain is stored in the Bundle as a fastjson string; onCreate parses it back into a
        // DTMain object.
        bundle.putString("EXTRA_DTMain", JSON.toJSONString(dtMain));
        recommendFragment.setArguments(bundle);
        return recommendFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, compId and dtMain stay null and are still passed on to the requests
        // and history items.
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            dtMain = JSON.parseObject(getArguments().getString("EXTRA_DTMain"), DTMain.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fr_data_fb, null);
        ButterKnife.bind(this, v);
        RecycleViewUtil.setLinearLayoutVertical(recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.register(DataCompRes.class, new CompetitionViewBinder());
        // Uses the same check as initData, so PreCompRes items are only added when their binder is
        // registered.
        if (MenuUtil.displayPreZS()) {
            adapter.register(PreCompRes.class, new PreZhiViewBinder());
        }
        adapter.register(DataHistory.class, new HistoryViewBinder());
        // A single class maps to two binders: the linker chooses one per item, so isCup 0 gives
        // the league table and any other value, such as 1, gives the cup table. It reads getData
        // without a null check, so it relies on initPoints adding only items with data.
        adapter.register(PointsRes.class).to(new LeagueRankingViewBinder(), new CupRankingViewBinder()).withClassLinker(new ClassLinker<PointsRes>() {
            @NonNull
            @Override
            public Class<? extends ItemViewBinder<PointsRes, ?>> index(int position, PointsRes pointsRes) {
                if (pointsRes.getData().getIsCup() == 0) {
                    return LeagueRankingViewBinder.class;
                } else {
                    return CupRankingViewBinder.class;
                }
            }
        });

        adapter.setItems(mItems);
        adapter.notifyDataSetChanged();
        return v;
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (isOnCreate) {
            isOnCreate = false;
            initData();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    //请求数据
    private void initData() {
        // In the pre-match branch, the list is cleared only when that request succeeds; the other
        // branch clears it here before the points step.
        if (MenuUtil.displayPreZS()) {
            initPreComp();
        } else {
            mItems.clear();
            initPoints();
        }
    }

    private void initPreComp() {
        Api.requestPreZhi(compId, new RequestCallback<PreCompRes>() {
            @Override
            public void onSucceed(PreCompRes item) {
                // Clearing first puts the pre-match item at the top of the list, before the
                // points, history and schedule items.
                mItems.clear();
                mItems.add(item);
                adapter.notifyDataSetChanged();
                // The chain goes on to the points table whether the pre-match request succeeds,
                // fails or errors.
                initPoints();
            }

            @Override
            public void onFailed(int code, String msg) {
                initPoints();
            }

            @Override
            public void onError() {
                initPoints();
            }
        });
    }

    //请求积分榜
    private void initPoints() {
        Api.requestDataFbPoint(compId, dtMain, new RequestCallback<PointsRes>() {
            @Override
            public void onSucceed(PointsRes item) {
                // An empty or missing statistic list adds no item, but the chain still moves on to
                // history.
                if (item.getData() != null && Utils.isNotEmpty(item.getData().getStatistic())) {
                    mItems.add(item);
                    adapter.notifyDataSetChanged();
                }

                initHistory();
            }

            @Override
            public void onFailed(int code, String msg) {
                initHistory();
            }

            @Override
            public void onError() {
                initHistory();
            }
        });
    }

    //加载历史交锋
    private void initHistory() {
        // Both history entries are built locally from dtMain with no request; type 1 and type 2
        // mark two kinds of history for HistoryViewBinder.
        DataHistory dataHistory = new DataHistory();
        dataHistory.setDtMain(dtMain);
        dataHistory.setType(1);

        DataHistory h = new DataHistory();
        h.setDtMain(dtMain);
        h.setType(2);

        mItems.add(dataHistory);
        mItems.add(h);
        adapter.notifyDataSetChanged();

        // History adds its items and then starts the schedule request directly, since there is no
        // callback to wait for.
        initCompetition();
    }


    //请求赛程
    private void initCompetition() {

        // Last step of the chain: on failure or error the list stays as it is and nothing further
        // loads.
        Api.requestDataFbCompetition(compId, new RequestCallback<DataCompRes>() {
            @Override
            public void onSucceed(DataCompRes item) {
                mItems.add(item);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onError() {

            }
        });
    }
}
