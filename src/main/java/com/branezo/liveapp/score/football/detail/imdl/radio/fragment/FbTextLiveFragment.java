/*
 * Shows a football match's text commentary in a list that reloads itself every minute while the
 * fragment is visible. getInstance packs the competition id and a JSON copy of the match object
 * into the arguments, and onCreate unpacks them. onCreateView binds an adapter to mainList.
 * Becoming visible starts a Timer whose task calls init to fetch the feed, and becoming invisible
 * or destroyed cancels it. Each successful response refills mainList in place and notifies the
 * adapter.
 */
package com.branezo.liveapp.score.football.detail.imdl.radio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.football.detail.imdl.adapter.FBTextLiveItemViewBinder;
import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;
import com.branezo.liveapp.score.football.detail.imdl.entity.RadioDatailRes;
import com.branezo.liveapp.utils.Utils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.drakeet.multitype.MultiTypeAdapter;

public class FbTextLiveFragment extends BaseMainFragment {
    private String compId;
    private DTMain dtMain;
    /**
     * Same list object the adapter receives in initView; init clears and refills it rather than
     * replacing it, so the adapter keeps seeing the current items.
     */
    private List<Object> mainList;
    private MultiTypeAdapter adapter;
    private Timer timer;
    View rootView;

    public static FbTextLiveFragment getInstance(DTMain mainList, String compId) {
        FbTextLiveFragment fr = new FbTextLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        // The match object travels as a JSON string, and onCreate parses it into a new DTMain, so
        // later changes to the caller's object do not reach this fragment.
        bundle.putString("EXTRA_DTMain", JSON.toJSONString(mainList));
        fr.setArguments(bundle);
        return fr;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            dtMain = JSON.parseObject(getArguments().getString("EXTRA_DTMain"), DTMain.class);
            mainList = new ArrayList<>();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fr_radio_main, null);
        initView();
        return rootView;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        showLayout();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Leaving view stops polling; the next onSupportVisible starts it again, with an immediate
        // first fetch.
        stopTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimer();
    }

    private void initView() {

        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        RecycleViewUtil.setLinearLayoutVertical(recyclerView);
        adapter = new MultiTypeAdapter();
        adapter.register(RadioDatailRes.DataBean.TextLiveBean.class, new FBTextLiveItemViewBinder());
        recyclerView.setAdapter(adapter);
        adapter.setItems(mainList);
        adapter.notifyDataSetChanged();
    }

    private void showLayout() {
        try {
            startTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startTimer() {
        // Cancelling any earlier timer first keeps only one poll running if the fragment becomes
        // visible twice without going invisible between.
        stopTimer();
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    ViseLog.i("定时器——文字直播——正在执行");
                    // Exceptions are caught inside the task because an uncaught one would end the
                    // Timer's thread and halt every later refresh.
                    init();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // A delay of 0 fetches at once; the period 1000 * 60 = 60000 ms repeats the fetch every
        // minute until cancelled.
        timer.schedule(timerTask, 0, 1000 * 60);
    }

    private void stopTimer() {
        if (timer != null) {
            ViseLog.i("定时器——文字直播——取消执行");
            timer.cancel();
            // A cancelled Timer cannot be scheduled again, so the field is cleared and startTimer
            // always builds a new one.
            timer = null;
        }
    }

    private void init() {
        Api.requestRadioData(compId, new RequestCallback<RadioDatailRes>() {
            @Override
            public void onSucceed(RadioDatailRes data) {
                // A response that arrives after the view is gone returns before touching the
                // loading state or the adapter.
                if (isViewDestroyed) {
                    return;
                }
                dismissLoading();
                List<RadioDatailRes.DataBean.TextLiveBean> textLiveList = data.getData().getTextLive();
                mainList.clear();
                // The single type 101 item, a fixed message plus the match time, appears only when
                // state is 1 and the feed is empty; any other empty feed leaves the list empty.
                if (dtMain.getData().getState() == 1 && Utils.isEmpty(textLiveList)) {
                    RadioDatailRes.DataBean.TextLiveBean bean = new RadioDatailRes.DataBean.TextLiveBean();
                    bean.setType(101);
                    bean.setData("客官请坐，比赛马上开始。开始时间：" + dtMain.getData().getMatchTime());
                    mainList.add(bean);
                } else if (textLiveList != null) {
                    // The feed is reversed in place before display, so items a, b, c from the
                    // server show as c, b, a.
                    Collections.reverse(textLiveList);
                    mainList.addAll(textLiveList);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String msg) { }

            @Override
            public void onError() { }
        });
    }
}
