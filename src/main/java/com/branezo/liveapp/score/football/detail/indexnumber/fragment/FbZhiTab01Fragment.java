/*
 * Shows a football match's index numbers as one row per company and refreshes them every three
 * seconds while the fragment is visible. Each successful poll joins the server's company list with
 * its zhi entries by company id, builds one FbZhiMain item and makes it the only entry in
 * mainList. A click on a company row stops polling, sets isDetail and replaces that item with an
 * FbZhiDetail built from the companies kept by the last poll. The request callback and the click
 * handlers share isDetail, mainList and companyList_temp.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.FormatUtils;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.football.detail.indexnumber.adapter.FBZhi01MainViewBinder;
import com.branezo.liveapp.score.football.detail.indexnumber.adapter.FbZhiDetailViewBinder;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.FbZhiDetail;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.FbZhiMain;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumRes;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumberEntity;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.drakeet.multitype.MultiTypeAdapter;

public class FbZhiTab01Fragment extends BaseMainFragment implements FBZhi01MainViewBinder.OnViewBinderInterface {
    private View v;
    private String compId;
    /**
     * Read from the arguments and passed unchanged both to the request and to the detail item.
     */
    private int indexNumber_type;
    private Timer timer_main;
    private MultiTypeAdapter mainAdapter;
    private List<Object> mainList = new ArrayList<>();
    private RecyclerView recycler_view_main;
    /**
     * True from a company click until the next startTimer; while true, poll results are discarded.
     */
    private boolean isDetail;
    /**
     * Companies from the last successful poll that had a matching zhi entry, in server order and
     * marked unselected; handed to the detail item on click.
     */
    private List<IndexNumRes.DataBean.CompanyListBean> companyList_temp = new ArrayList<>();
    /**
     * Lets the loading indicator appear only on the first time the fragment becomes visible, not
     * on later returns.
     */
    private boolean isOnCreate=true;

    /**
     * Stores the arguments under the keys that onCreate reads back.
     */
    public static FbZhiTab01Fragment getInstance(int indexNumber_type, String compId) {
        FbZhiTab01Fragment fm = new FbZhiTab01Fragment();
        Bundle b = new Bundle();
        b.putString("EXTRA_ID", compId);
        b.putInt("EXTRA_TYPE", indexNumber_type);
        fm.setArguments(b);
        return fm;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments compId stays null and indexNumber_type stays 0.
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            indexNumber_type = getArguments().getInt("EXTRA_TYPE");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fm_indexnumber_01_fb, null);
        TextView text = v.findViewById(R.id.text);
        text.setText("暂无数据");
        // Hidden at first so the empty-state placeholder appears only after a request has finished
        // with nothing to show.
        v.findViewById(R.id.noData).setVisibility(View.GONE);
        initView();
        return v;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (isOnCreate){
            isOnCreate=false;
            showLoading(getActivity());
        }
        // Runs on every return to visibility, so a detail view left open is replaced by the
        // company list at the first poll.
        startTimer();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        stopTimer();
    }


    private void startTimer() {
        // A cancelled Timer cannot be rescheduled, so any old one is cancelled and a new one
        // created, keeping at most one active.
        stopTimer();
        isDetail = false;
        timer_main = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // An exception escaping a TimerTask would end the Timer's thread and stop all
                // later polls; catching it keeps the three-second cycle going.
                try{
                    ViseLog.i("定时器——指数——主界面——正在执行");
                    getData();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        // Delay 0 fires the first request at once; later runs follow every 3000 ms.
        timer_main.schedule(timerTask, 0, 3 * 1000);
    }

    private void stopTimer() {
        if (timer_main != null) {
            ViseLog.i("定时器——指数——主界面——取消执行");
            timer_main.cancel();
        }
    }

    private void initView() {
        recycler_view_main = v.findViewById(R.id.recycler_view);
        recycler_view_main.setItemAnimator(null);
        LayoutUtil.setLinearLayoutVertical(recycler_view_main);

        mainAdapter = new MultiTypeAdapter();
        mainAdapter.register(FbZhiMain.class, new FBZhi01MainViewBinder(this));
        mainAdapter.register(FbZhiDetail.class, new FbZhiDetailViewBinder(new FbZhiDetailViewBinder.OnViewBinderInterface() {
            @Override
            public void onHideDetailClick() {
                // Leaving the detail view restarts polling. Restarting clears isDetail and the next
                // poll puts the company list back.
                startTimer();
            }

            @Override
            public void onCompanyItemClick(int position) {

            }
        }));
        recycler_view_main.setAdapter(mainAdapter);
        // Later updates clear and refill mainList and then call notifyDataSetChanged instead of
        // passing a new list.
        mainAdapter.setItems(mainList);
    }

    private void getData() {
        Api.requestFbDetailZhi(indexNumber_type, compId, new RequestCallback<IndexNumRes>() {
            @Override
            public void onSucceed(IndexNumRes res) {
                // The detail view replaced the list meanwhile; drop this result
                if (isDetail) {
                    return;
                }
                dismissLoading();
                companyList_temp.clear();
                List<IndexNumberEntity> list = new ArrayList<>();
                // Keyed by company id; if the server repeats an id, the later zhi entry wins.
                Map<Integer, IndexNumRes.DataBean.ZhiBean> map = new HashMap<>();
                for (int j = 0; j < res.getData().getZhi().size(); j++) {
                    map.put(res.getData().getZhi().get(j).getCompanyId(), res.getData().getZhi().get(j));
                }

                for (int i = 0; i < res.getData().getCompanyList().size(); i++) {
                    IndexNumRes.DataBean.CompanyListBean bean = res.getData().getCompanyList().get(i);
                    // Companies without a zhi entry are left out: ids 1, 2, 3 with zhi for 1 and 3
                    // give two rows, 1 then 3.
                    if (map.get(bean.getCompanyId()) == null) {
                        continue;
                    }
                    bean.setSelected(false);
                    companyList_temp.add(bean);

                    IndexNumberEntity entity = new IndexNumberEntity();
                    entity.setCompany(bean.getNameZh());
                    int key = bean.getCompanyId();
                    IndexNumRes.DataBean.ZhiBean zhiBean = map.get(key);
                    entity.setCompanyId(key);
                    // Left and right odds go through FormatUtils.formatDouble; the middle values
                    // are turned into text as they arrive.
                    entity.setStart1("" + FormatUtils.formatDouble(zhiBean.getLeft()));
                    entity.setStart2("" + zhiBean.getMiddle());
                    entity.setStart3("" + FormatUtils.formatDouble(zhiBean.getRight()));
                    entity.setImdl1("" + FormatUtils.formatDouble(zhiBean.getEndLeft()));
                    entity.setImdl2("" + zhiBean.getEndMiddle());
                    entity.setImdl3("" + FormatUtils.formatDouble(zhiBean.getEndRight()));
                    list.add(entity);
                }

                FbZhiMain main = new FbZhiMain();
                main.setList(list);
                // After any success mainList holds exactly one item, even when no company matched,
                // so the placeholder stays hidden from then on.
                mainList.clear();
                mainList.add(main);
                mainAdapter.notifyDataSetChanged();
                setListviewVisibility();
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                // A failure leaves the previous content in place; the placeholder shows only if no
                // poll has succeeded yet.
                dismissLoading();
                setListviewVisibility();
            }

            @Override
            public void onError() {
                dismissLoading();
                setListviewVisibility();
            }
        });
    }

    private void setListviewVisibility() {
        // Empty only before the first successful poll, because every later change puts exactly one
        // item back.
        if (mainList.size() == 0) {
            v.findViewById(R.id.noData).setVisibility(View.VISIBLE);
            recycler_view_main.setVisibility(View.GONE);
        } else {
            v.findViewById(R.id.noData).setVisibility(View.GONE);
            recycler_view_main.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMainItemClick(int position, int marketNumber) {
        // marketNumber is not used; position becomes the detail item's current position.
        stopTimer();
        // Set after stopping the timer so a request already in flight is dropped when its result
        // arrives.
        isDetail = true;
        FbZhiDetail zhiDetail = new FbZhiDetail();
        zhiDetail.setCompId(compId);
        zhiDetail.setCurPosition(position);
        zhiDetail.setIndexNumber_type(indexNumber_type);
        zhiDetail.setCompanyList(companyList_temp);
        mainList.clear();
        mainList.add(zhiDetail);
        mainAdapter.notifyDataSetChanged();
    }
}
