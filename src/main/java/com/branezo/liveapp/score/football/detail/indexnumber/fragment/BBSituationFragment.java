/*
 * Shows a basketball match's detail tab: a main list holding an optional odds-index card, the
 * match progress row and player statistics, plus a text-live section with one button per period.
 * The match bean and id come in through the arguments. Each time the tab becomes visible it issues
 * HTTP requests. While the event exists and its status is not 10, a 10-second timer re-polls the
 * index and statistics. Socket frames arrive in onReceive and are routed to score, odds or
 * text-live updates, which edit the shared models in place and notify the adapters. The adapters
 * and list positions built in onCreateView must exist before any of these callbacks write into
 * them.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.BaseSupportFragment;
import com.branezo.liveapp.commom.dialog.IndexNumCompanyPopup;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.basketball.detail.adapter.TecStatisticsViewBinder;
import com.branezo.liveapp.score.basketball.detail.adapter.TextLiveBtnViewBinder;
import com.branezo.liveapp.score.basketball.detail.adapter.TextLiveViewBinder;
import com.branezo.liveapp.score.basketball.detail.entity.BBDTMain;
import com.branezo.liveapp.score.basketball.detail.entity.BBImdlIndexNum;
import com.branezo.liveapp.score.basketball.detail.entity.BBLiveImdlRes;
import com.branezo.liveapp.score.basketball.detail.entity.BBTextLive;
import com.branezo.liveapp.score.basketball.detail.entity.BBTextLiveBtn;
import com.branezo.liveapp.score.basketball.detail.fragment.BBLiveDetailMainActivity;
import com.branezo.liveapp.score.basketball.detail.indexnumber.adapter.BbSituationProcessViewBinder;
import com.branezo.liveapp.score.basketball.detail.indexnumber.adapter.BbSituationZhiViewBinder;
import com.branezo.liveapp.score.basketball.imdl.entity.BBEvent;
import com.branezo.liveapp.score.basketball.imdl.entity.BBEventBean;
import com.branezo.liveapp.score.basketball.imdl.entity.BBOddsBean;
import com.branezo.liveapp.score.basketball.imdl.entity.BBSocketEvent;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.socket.util.BBSocketReceiver;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.MenuUtil;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 目录: 篮球-比分-详情-指数
 */

public class BBSituationFragment extends BaseSupportFragment implements TextLiveBtnViewBinder.TextListBtnInterface, BBSocketReceiver.Message {

    /**
     * Root view inflated in onCreateView; it is also the source for the text-live views.
     */
    private View v;
    private static final String KEY_ID = "KEY_ID";
    private static final String KEY_BEAN = "KEY_BEAN";

    /**
     * Match id as a string; socketRefresh parses it with Integer.parseInt, so it must be numeric
     * for pushes to be matched.
     */
    private String compId;
    /**
     * Match detail model rendered by the progress row; score pushes mutate it in place rather than
     * replacing it.
     */
    private BBDTMain dtMain;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Main list adapter backed by mItems, whose order init fixes: optional index card, then
     * dtMain, then the statistics holder.
     */
    private MultiTypeAdapter mAdapter = new MultiTypeAdapter();
    private List<Object> mItems = new ArrayList<>();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Puts both values into the arguments bundle, which Android restores when it re-creates the
     * fragment, so onCreate reads them back from there.
     */
    public static BBSituationFragment getInstance(BBDTMain bean, String compId) {
        BBSituationFragment fragment = new BBSituationFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ID, compId);
        bundle.putParcelable(KEY_BEAN, bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and onCreateView then returns the bare layout.
        if (getArguments() != null) {
            compId = getArguments().getString(KEY_ID);
            dtMain = getArguments().getParcelable(KEY_BEAN);
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fr_bb_score_detail_situation, null);
        ButterKnife.bind(this, v);
        // Without match data nothing is wired, and onSupportVisible skips its requests for the
        // same condition, so no callback touches an empty list.
        if (dtMain == null || dtMain.getData() == null) {
            return v;
        }
        recyclerView.setItemAnimator(null);
        RecycleViewUtil.setLinearLayoutVertical(recyclerView);
        recyclerView.setAdapter(mAdapter);
        // The index card binder is registered only when this menu switch is on; init and
        // getZhiData check the same switch, so the card class is never added without a binder.
        if (MenuUtil.displayBbLiveZS()) {
            mAdapter.register(BBImdlIndexNum.class, new BbSituationZhiViewBinder(new BbSituationZhiViewBinder.OnViewInterface() {
                @Override
                public void onCompanyClick(View view) {
                    showItemMenu(view);
                }

                @Override
                public void onRangFenClick() {
                    // Index 0 and 1 are forwarded as the position extra of the detail screen.
                    toDetail(0);
                }

                @Override
                public void onTotalClick() {
                    toDetail(1);
                }
            }));
        }
        mAdapter.register(BBDTMain.class, new BbSituationProcessViewBinder());
        mAdapter.register(BBLiveImdlRes.class, new TecStatisticsViewBinder());
        mAdapter.setItems(mItems);
        // Must run after the null check above because it reads both team logos from dtMain.
        initTextLiveView(v);
        init();
        return v;
    }

    /**
     * Runs on every show, so data is refreshed each time; the socket listener is registered even
     * when no match data exists.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (dtMain != null && dtMain.getData() != null) {
            initZhi();
            initTextLive();
        }
        initBroadcast_BB(this);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Pairs with startTimer; stopping here keeps repeated show/hide cycles from leaving extra
        // timers running.
        stopTimer();
        deleteBroadcast_BB();
    }


    private void initZhi() {
        // A missing event or status 10 means a single load with no polling; any other status
        // starts the periodic timer. With a missing event, getZhiData returns early and only
        // statistics load.
        if (dtMain.getData().getEvent() == null || dtMain.getData().getEvent().getStatus() == 10) {
            getZhiData();
            getPlayerList();
            return;
        }
        startTimer();
    }

    private void startTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    ViseLog.i("定时器——篮球-直播-指数——正在执行");
                    getZhiData();
                    getPlayerList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // First run has zero delay, then repeats every 10000 ms on the Timer's own thread;
        // exceptions are caught so one failed run does not kill the task.
        timer.schedule(timerTask, 0, 10000);
    }

    /**
     * Cancels and nulls both the Timer and its task so the next startTimer builds fresh ones,
     * since a cancelled Timer cannot be rescheduled.
     */
    private void stopTimer() {
        if (timer != null) {
            ViseLog.i("定时器——篮球-直播-指数——取消执行");
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * 球员技术统计
     */
    private void getPlayerList() {
        // Copies fresh data into the existing holder object instead of swapping it, so the adapter
        // item stays the same; failures and errors leave the last shown numbers.
        Api.requestBBSituationStatistics(compId, new RequestCallback<BBLiveImdlRes>() {
            @Override
            public void onSucceed(BBLiveImdlRes bbLiveImdlRes) {
                // isViewDestroyed guards against touching the list after the view is gone.
                if (isViewDestroyed) {
                    return;
                }
                if (bbLiveImdlRes.getData() != null) {
                    // The statistics holder is always the last item: position 2 when the index
                    // card is shown, position 1 when it is not.
                    int pos = mItems.size() - 1;
                    ((BBLiveImdlRes) mItems.get(pos)).setData(bbLiveImdlRes.getData());
                    mAdapter.notifyItemChanged(pos);
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Opens the index detail screen for the chosen tab, passing the team short names and the
     * company currently selected in the popup.
     */
    private void toDetail(int index) {
        if (dtMain == null) {
            return;
        }
        // The log prints full names while the intent below carries short names.
        Log.w("指数参数", "position:" + index + ";compId:" + compId + ";homeName:" + dtMain.getData().getHome().getNameZh() + ";awayName:" + dtMain.getData().getAway().getNameZh() + ";companyId:" + item_companyId[position_item]);
        Intent intent = new Intent(getActivity(), BBLiveDetailMainActivity.class);
        intent.putExtra("position", index);
        intent.putExtra("compId", compId);
        intent.putExtra("homeName", dtMain.getData().getHome().getShortNameZh());
        intent.putExtra("awayName", dtMain.getData().getAway().getShortNameZh());
        intent.putExtra("companyId", item_companyId[position_item]);
        startActivity(intent);
    }

    /**
     * Two company ids; position_item indexes this array, so it must stay 0 or 1. The saved default
     * of 1 selects id 3.
     */
    private int[] item_companyId = {2, 3};
    private int position_item = 0;
    private int[] location = new int[2];
    /**
     * Preferences key that keeps the popup choice across launches; init reads it back.
     */
    private String KEY_ITEM = "IndexNumCompany_SelectedItem_BB";

    /**
     * Records the anchor's screen position to size the drop-down, then dims the window to 0.7
     * while the popup is open; both listener paths restore alpha 1 and dismiss.
     */
    private void showItemMenu(View view) {
        view.getLocationOnScreen(location);
        final IndexNumCompanyPopup popup = new IndexNumCompanyPopup(getActivity(), position_item);
        popup.setOnClickListener(new IndexNumCompanyPopup.OnItemClickListener() {
            @Override
            public void onItem(int position) {
                // Selecting a company updates the in-memory index, saves it and refetches the
                // index card for the new company.
                position_item = position;
                //保存选中位置
                SharedPreferencesUtil.getInstance(getActivity()).putInt(KEY_ITEM, position);
                getZhiData();
                backgroundAlpha(1f);
                popup.dismiss();
            }

            @Override
            public void onCancel() {
                backgroundAlpha(1f);
                popup.dismiss();
            }
        });
        // Offsets use the full screen width and the height below the anchor's top, e.g. screen
        // height 2000 with the anchor at y 1500 gives 500.
        popup.showAsDropDown(view, AppUtil.getScreenWidth(getActivity()), AppUtil.getScreenHeight(getActivity()) - location[1]);
        backgroundAlpha(0.7f);
    }

    /**
     * Changes the alpha of the whole activity window, not just this fragment; skipped when
     * detached.
     */
    public void backgroundAlpha(float bgAlpha) {
        if (getActivity() == null) {
            return;
        }
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    private void init() {
        // Restores the saved company choice before any request uses item_companyId[position_item].
        position_item = SharedPreferencesUtil.getInstance(getActivity()).getInt(KEY_ITEM, 1);
        // Items are rebuilt in a fixed order because getZhiData writes to position 0,
        // getPlayerList to the last position and setValue looks up dtMain.
        mItems.clear();
        if (MenuUtil.displayBbLiveZS()) {
            mItems.add(new BBImdlIndexNum());
        }
        mItems.add(dtMain);
        mItems.add(new BBLiveImdlRes());
        mAdapter.notifyItemRangeInserted(0, 2);


    }

    /**
     * Requests odds for the current event status and selected company, then copies the result into
     * the card at position 0 so its identity is kept.
     */
    private void getZhiData() {
        if (!MenuUtil.displayBbLiveZS()) {
            return;
        }
        // Without an event there is no status to send, so no request is made.
        if (dtMain.getData().getEvent() == null) {
            return;
        }
        Api.requestBBSituationZhi(dtMain.getData().getEvent().getStatus(), item_companyId[position_item], compId, new RequestCallback<BBImdlIndexNum>() {
            @Override
            public void onSucceed(BBImdlIndexNum indexNum) {
                if (isViewDestroyed) {
                    return;
                }
                ((BBImdlIndexNum) mItems.get(0)).setData(indexNum.getData());
                mAdapter.notifyItemChanged(0);
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onError() {

            }
        });
    }

    private RecyclerView recycler_view_live;
    private RecyclerView recycler_view_btn;
    private MultiTypeAdapter adapter_live;
    private MultiTypeAdapter adapter_btn;

    /**
     * Builds the horizontal period-button bar and the vertical text-live list. Both adapters are
     * bound to field lists that later code clears and refills in place before notifying.
     */
    private void initTextLiveView(View view) {
        recycler_view_live = (RecyclerView) view.findViewById(R.id.recycler_view_text_live);
        recycler_view_btn = (RecyclerView) view.findViewById(R.id.recycler_view_btn);
        LayoutUtil.setLinearLayoutVertical(recycler_view_live);
        LayoutUtil.setLinearLayoutHorizontal(recycler_view_btn);
        recycler_view_btn.setItemAnimator(null);
        recycler_view_live.setItemAnimator(null);
        adapter_btn = new MultiTypeAdapter();
        adapter_btn.register(BBTextLiveBtn.class, new TextLiveBtnViewBinder(this));
        recycler_view_btn.setAdapter(adapter_btn);
        adapter_btn.setItems(mItems_live_btn);
        adapter_btn.notifyDataSetChanged();

        adapter_live = new MultiTypeAdapter();
        // The binder receives the away logo first and the home logo second.
        adapter_live.register(BBTextLive.DataBean.TextLiveBean.class, new TextLiveViewBinder(dtMain.getData().getAway().getLogo(), dtMain.getData().getHome().getLogo()));
        recycler_view_live.setAdapter(adapter_live);
        adapter_live.setItems(mItems_live);
        adapter_live.notifyDataSetChanged();
        recycler_view_live.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ViseLog.i("滑动的状态：newState = " + newState);
                // State 0 is RecyclerView.SCROLL_STATE_IDLE; any other state marks the user as
                // scrolling so scrollToTop leaves the list alone.
                if (newState == 0) {
                    mIsScrolling = false;
                } else {
                    mIsScrolling = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }


    /**
     * Entries of the currently selected period only; filled by copying from bbTextLive, so it is a
     * separate list from the ones held there.
     */
    private List<BBTextLive.DataBean.TextLiveBean> mItems_live = new ArrayList<>();
    /**
     * One button per period; CUR_POSITION indexes into it.
     */
    private List<BBTextLiveBtn> mItems_live_btn = new ArrayList<>();
    private boolean mIsScrolling = false;

    /**
     * Fetches the whole text-live record and rebuilds the buttons; addTextLive also calls this
     * when a push names a period not known yet.
     */
    private void initTextLive() {
        Api.requestBBSituationTextLive(compId, new RequestCallback<BBTextLive>() {
            @Override
            public void onSucceed(BBTextLive bbscoreLive) {
                if (isViewDestroyed) {
                    return;
                }
                bbTextLive = bbscoreLive;
                setBtnList();
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onError() {

            }
        });

    }

    /**
     * Full text-live record with per-period lists; pushed entries are prepended into these as well
     * as into the displayed list.
     */
    private BBTextLive bbTextLive;

    /**
     * Builds one button per period, labelled first to fourth quarter then overtime, selects the
     * last one and shows its entries. Example: sectionNum 4 gives four buttons, button 3 selected,
     * CUR_POSITION 3, and the fourth-quarter list shown.
     */
    private void setBtnList() {
        List<BBTextLiveBtn> btnLists = new ArrayList<>();
        for (int i = 0; i < bbTextLive.getData().getSectionNum(); i++) {
            BBTextLiveBtn listBtn = new BBTextLiveBtn();
            if (i == 0) {
                listBtn.setCompNum("第一节");
            } else if (i == 1) {
                listBtn.setCompNum("第二节");
            } else if (i == 2) {
                listBtn.setCompNum("第三节");
            } else if (i == 3) {
                listBtn.setCompNum("第四节");
            } else if (i == 4) {
                listBtn.setCompNum("加时赛");
            } else if (i == 5) {
                // Reached only when sectionNum is above 5; buttons 0 to 4 already exist, so
                // overtime is selected and no sixth button is made. With sectionNum 6,
                // setAdapter_live then gets 5, which also maps to overtime.
                btnLists.get(4).setSelected(true);
                CUR_POSITION = 4;
                break;
            }
            if (i == bbTextLive.getData().getSectionNum() - 1) {
                listBtn.setSelected(true);
                CUR_POSITION = i;
            } else {
                listBtn.setSelected(false);
            }
            btnLists.add(listBtn);
        }
        mItems_live_btn.clear();
        mItems_live_btn.addAll(btnLists);
        adapter_btn.notifyDataSetChanged();
        // With sectionNum 0 this passes -1, no list is copied and setNoData hides both views.
        setAdapter_live(bbTextLive.getData().getSectionNum() - 1);
    }

    /**
     * Copies the chosen period's entries into mItems_live: 0 to 3 are the four quarters, 4 and 5
     * both show ot1 followed by ot2. Any other position leaves the list empty.
     */
    private void setAdapter_live(int position) {
        // Loading is dismissed first so it also ends when the fragment is detached and the method
        // returns early.
        dismissLoading();
        if (getActivity() == null) {
            return;
        }
        mItems_live.clear();
        if (position == 0) {
            mItems_live.addAll(bbTextLive.getData().getSt1());
        } else if (position == 1) {
            mItems_live.addAll(bbTextLive.getData().getSt2());
        } else if (position == 2) {
            mItems_live.addAll(bbTextLive.getData().getSt3());
        } else if (position == 3) {
            mItems_live.addAll(bbTextLive.getData().getSt4());
        } else if (position == 4 || position == 5) {
            mItems_live.addAll(bbTextLive.getData().getOt1());
            mItems_live.addAll(bbTextLive.getData().getOt2());
        }
        adapter_live.notifyDataSetChanged();
        setNoData();
    }

    /**
     * Hides the button bar together with the list when the shown period is empty.
     */
    private void setNoData() {
        if (mItems_live.size() == 0) {
            recycler_view_live.setVisibility(View.GONE);
            recycler_view_btn.setVisibility(View.GONE);
        } else {
            recycler_view_live.setVisibility(View.VISIBLE);
            recycler_view_btn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Index of the selected button, which is also the period shown; addTextLive compares it with
     * pushed period numbers.
     */
    private int CUR_POSITION = 0;

    @Override
    public void onBtnClick(int position) {
        // Negative positions are ignored; otherwise the old button is cleared before the new one
        // is marked so exactly one stays selected.
        if (position < 0) {
            return;
        }
        mItems_live_btn.get(CUR_POSITION).setSelected(false);
        CUR_POSITION = position;
        mItems_live_btn.get(position).setSelected(true);
        adapter_btn.notifyDataSetChanged();
        setAdapter_live(position);
    }

    /**
     * Parses a JSON object keyed by period number whose values are arrays of caret-separated
     * strings. Field 1 is the time, 2 the event party, 4 the score as away-home, 5 the
     * description. Example: "a^08:12^1^b^45-50^c" gives time 08:12, party 1, away 45, home 50 and
     * description c.
     */
    private void addTextLive(String text) {
        Map<String, Object> map = JSON.parseObject(text, Map.class);
        Set<String> set = map.keySet();
        for (String key : set) {
            int nodeNum = Integer.parseInt(key);
            // A key above the known period count triggers a full reload and is skipped, except key
            // 6, which is stored with overtime.
            if (nodeNum > bbTextLive.getData().getSectionNum() && nodeNum != 6) {
                initTextLive();
                ViseLog.d("新增节数： " + text);
                continue;
            }
            JSONArray value = (JSONArray) map.get(key);
            if (value != null) {
                for (int i = 0; i < value.size(); i++) {
                    String[] texts = value.get(i).toString().split("\\^");
                    final BBTextLive.DataBean.TextLiveBean bean = new BBTextLive.DataBean.TextLiveBean();
                    bean.setSection(nodeNum);
                    bean.setTime(texts[1]);
                    bean.setEventParty(Integer.parseInt(texts[2]));
                    bean.setAwayScore(Integer.parseInt(texts[4].split("-")[0]));
                    bean.setHomeScore(Integer.parseInt(texts[4].split("-")[1]));
                    bean.setDescription(texts[5]);
                    // Keys 1 to 4 go to the quarter lists, 5 and 6 both to ot1; inserting at index
                    // 0 keeps newest entries first.
                    if (nodeNum == 1) {
                        bbTextLive.getData().getSt1().add(0, bean);
                    } else if (nodeNum == 2) {
                        bbTextLive.getData().getSt2().add(0, bean);
                    } else if (nodeNum == 3) {
                        bbTextLive.getData().getSt3().add(0, bean);
                    } else if (nodeNum == 4) {
                        bbTextLive.getData().getSt4().add(0, bean);
                    } else if (nodeNum == 5 || nodeNum == 6) {
                        bbTextLive.getData().getOt1().add(0, bean);
                    }
                    // The entry is shown only if it belongs to the visible period: CUR_POSITION 2
                    // matches key 3, and CUR_POSITION 4 matches key 5 or key 6.
                    if ((CUR_POSITION + 1 == nodeNum) || (nodeNum == 6 && (CUR_POSITION + 2 == nodeNum))) {
                        scrollToTop();
                        // The displayed list is a copy, so the entry is inserted there too, after
                        // 200 ms, with a scroll before and after.
                        recycler_view_live.postDelayed(() -> {
                            mItems_live.add(0, bean);
                            adapter_live.notifyItemInserted(0);
                            scrollToTop();
                        }, 200);
                    }
                }
                // Shows the views again once the visible period has entries.
                setNoData();
            }
        }
    }

    /**
     * Jumps to the newest entry only while the user is not scrolling.
     */
    private void scrollToTop() {
        if (!mIsScrolling) {
            recycler_view_live.scrollToPosition(0);
        }
    }

    /**
     * Frames for other matches are dropped by comparing the event id with compId. Types 1, 3, 4
     * and 5 update scores, 2 updates odds, 6 adds text-live; 7 and other types change nothing.
     */
    private void socketRefresh(BBSocketEvent bean) {
        final BBEvent event = JSON.parseObject(bean.getData(), BBEvent.class);
        if (event.getId() != Integer.parseInt(compId)) {
            return;
        }
        if (event.getType() == 1 || event.getType() == 3 || event.getType() == 4 || event.getType() == 5) {
            setScore(bean);
        } else if (event.getType() == 2) {
            setPL(bean);
        } else if (event.getType() == 7) {
        } else if (event.getType() == 6) {
            ViseLog.d("篮球比分详情——文字直播: 推送事件 = " + event.getText());
            addTextLive(event.getText());
        }
    }

    /**
     * Each branch re-parses the same payload as its own bean type. Reads the index card at
     * position 0.
     */
    private void setPL(BBSocketEvent bean) {
        final BBOddsBean oddsBean = JSON.parseObject(bean.getData(), BBOddsBean.class);
        final BBOddsBean.OddsBean odds = oddsBean.getOdds();
        // Only pushes for the currently selected company with odds type 2 or 3 are applied.
        if (odds.getCompanyId() != (item_companyId[position_item])) {
            return;
        }
        if (odds.getOddsType() != 2 && odds.getOddsType() != 3) {
            return;
        }
        // Only data types 2 and 3 are applied, for the Asian line (odds type 2) and the over/under
        // line (odds type 3).
        if (odds.getOddsType() == 2 && (odds.getDataType() == 2 || odds.getDataType() == 3)) {//亚盘
            if (((BBImdlIndexNum) mItems.get(0)).getData().getAsia().size() != 0) {
                for (int i = 0; i < ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().size(); i++) {
                    BBImdlIndexNum.DataBean.IndexNumberBean item = ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i);
                    if (item_companyId[position_item] == item.getCid()) {
                        // Compares the pushed value with the previous end value: lower gives
                        // colour 1, higher 2, equal 0. Example: endLeft "0.9" and pushed 0.85
                        // gives colour 1, then endLeft becomes "0.85".
                        if (odds.getLeft() < Double.parseDouble(item.getEndLeft())) {
                            ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndLeft_color(1);
                        } else if (odds.getLeft() > Double.parseDouble(item.getEndLeft())) {
                            ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndLeft_color(2);
                        } else {
                            ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndLeft_color(0);
                        }
                        if (odds.getRight() < Double.parseDouble(item.getEndRight())) {
                            ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndRight_color(1);
                        } else if (odds.getRight() > Double.parseDouble(item.getEndRight())) {
                            ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndRight_color(2);
                        } else {
                            ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndRight_color(0);
                        }
                        ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndRight(odds.getRight() + "");
                        ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndMiddle(odds.getMiddle() + "");
                        ((BBImdlIndexNum) mItems.get(0)).getData().getAsia().get(i).setEndLeft(odds.getLeft() + "");
                        break;
                    }
                }
            }

        } else if (odds.getOddsType() == 3 && (odds.getDataType() == 2 || odds.getDataType() == 3)) {//大小盘
            // Same comparison and overwrite as the Asian branch, applied to the over/under row of
            // the selected company.
            if (((BBImdlIndexNum) mItems.get(0)).getData().getBs().size() != 0) {
                for (int i = 0; i < ((BBImdlIndexNum) mItems.get(0)).getData().getBs().size(); i++) {
                    BBImdlIndexNum.DataBean.IndexNumberBean item = ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i);
                    if (item_companyId[position_item] == item.getCid()) {
                        if (odds.getLeft() < Double.parseDouble(item.getEndLeft())) {
                            ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndLeft_color(1);
                        } else if (odds.getLeft() > Double.parseDouble(item.getEndLeft())) {
                            ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndLeft_color(2);
                        } else {
                            ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndLeft_color(0);
                        }
                        if (odds.getRight() < Double.parseDouble(item.getEndRight())) {
                            ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndRight_color(1);
                        } else if (odds.getRight() > Double.parseDouble(item.getEndRight())) {
                            ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndRight_color(2);
                        } else {
                            ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndRight_color(0);
                        }
                        ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndRight(odds.getRight() + "");
                        ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndMiddle(odds.getMiddle() + "");
                        ((BBImdlIndexNum) mItems.get(0)).getData().getBs().get(i).setEndLeft(odds.getLeft() + "");
                        break;
                    }
                }
            }


        }
        // Redraws the card even when no row matched.
        mAdapter.notifyItemChanged(0);
    }

    /**
     * Scores are written into dtMain only when the match has an event. Totals and differences are
     * copied only when the push carries them.
     */
    private void setScore(BBSocketEvent bean) {
        if (dtMain.getData().getEvent() == null) {
            return;
        }
        final BBEventBean eventBean = JSON.parseObject(bean.getData(), BBEventBean.class);
        Integer state = eventBean.getState();

        Integer event = eventBean.getEvent();//null无效  0主队 1客队

        if (eventBean.getTotalScore() != null) {
            dtMain.getData().getEvent().setTotalScore(eventBean.getTotalScore());
        }
        if (eventBean.getDiffScore() != null) {
            dtMain.getData().getEvent().setDiffScore(eventBean.getDiffScore());
        }
        // Push value 0 calls setValue with 1, which updateBean writes to the home side; any other
        // non-null value writes to the away side. A null value leaves both teams' scores
        // unchanged.
        if (event != null) {
            if (event == 0) {
                setValue(1, eventBean);
            } else {
                setValue(0, eventBean);
            }
        }
    }

    /**
     * Score slots 0 to 3 are the quarters, 4 is overtime and 5 is the total. Null slots are
     * skipped. The match row is redrawn afterwards.
     */
    private void setValue(int isHome, BBEventBean eventBean) {
        if (eventBean.getOneScore() != null) {
            updateBean(isHome, 0, eventBean.getOneScore());
        }
        if (eventBean.getTwoScore() != null) {
            updateBean(isHome, 1, eventBean.getTwoScore());
        }
        if (eventBean.getThreeScore() != null) {
            updateBean(isHome, 2, eventBean.getThreeScore());
        }
        if (eventBean.getFourScore() != null) {
            updateBean(isHome, 3, eventBean.getFourScore());
        }
        if (eventBean.getOtScore() != null) {
            updateBean(isHome, 4, eventBean.getOtScore());
        }
        if (eventBean.getScore() != null) {
            updateBean(isHome, 5, eventBean.getScore());
        }
        // indexOf finds the progress row at 1 with the index card or 0 without it.
        mAdapter.notifyItemChanged(mItems.indexOf(dtMain));
    }

    /**
     * isHome 0 writes the away team, any other value the home team; positions outside 0 to 5
     * change nothing.
     */
    private void updateBean(int isHome, int position, int score) {
        if (isHome == 0) {
            if (position == 0) {
                dtMain.getData().getAway().setFirst(score);
            } else if (position == 1) {
                dtMain.getData().getAway().setSecond(score);
            } else if (position == 2) {
                dtMain.getData().getAway().setThird(score);
            } else if (position == 3) {
                dtMain.getData().getAway().setFourth(score);
            } else if (position == 4) {
                dtMain.getData().getAway().setOts(score);
            } else if (position == 5) {
                dtMain.getData().getAway().setScore(score);
            }
        } else {
            if (position == 0) {
                dtMain.getData().getHome().setFirst(score);
            } else if (position == 1) {
                dtMain.getData().getHome().setSecond(score);
            } else if (position == 2) {
                dtMain.getData().getHome().setThird(score);
            } else if (position == 3) {
                dtMain.getData().getHome().setFourth(score);
            } else if (position == 4) {
                dtMain.getData().getHome().setOts(score);
            } else if (position == 5) {
                dtMain.getData().getHome().setScore(score);
            }
        }
    }

    /**
     * Bare "1"/"0" frames and the two heartbeat messages are dropped. Everything else is parsed,
     * and any exception from parsing or handling is caught and printed so one malformed frame does
     * not break the listener.
     */
    @Override
    public void onReceive(String message) {
        try {
            if ("1".equals(message) || "0".equals(message)) {
                return;
            }
            if ("BB WebSocket 收到心跳包响应：1".equals(message) || "WebSocket 向后端发送心跳包 0".equals(message)) {
                return;
            }
            BBSocketEvent bean = JSON.parseObject(message, BBSocketEvent.class);
            socketRefresh(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
