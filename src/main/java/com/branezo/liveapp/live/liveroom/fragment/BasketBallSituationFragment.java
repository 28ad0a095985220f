/*
 * Results are kept in fields (dtMain, indexNum, bbTextLive), and each show method rebuilds its
 * list from them, so a callback and initViews on a recreated view both draw through the same code.
 * A timer tick calls requestHeader. A header that has its event and both teams replaces dtMain and
 * then fans out to requestIndex and requestTextLive, while an incomplete one changes nothing.
 * curPosition ties the button row to the text list: setButtons and onBtnClick set it, and
 * showTextLive reads it.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.commom.dialog.IndexNumCompanyPopup;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.FastJsonResultParse;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.basketball.detail.adapter.TextLiveBtnViewBinder;
import com.branezo.liveapp.score.basketball.detail.adapter.TextLiveViewBinder;
import com.branezo.liveapp.score.basketball.detail.entity.BBDTMain;
import com.branezo.liveapp.score.basketball.detail.entity.BBImdlIndexNum;
import com.branezo.liveapp.score.basketball.detail.entity.BBTextLive;
import com.branezo.liveapp.score.basketball.detail.entity.BBTextLiveBtn;
import com.branezo.liveapp.score.basketball.detail.fragment.BBLiveDetailMainActivity;
import com.branezo.liveapp.score.basketball.detail.indexnumber.adapter.BbSituationProcessViewBinder;
import com.branezo.liveapp.score.basketball.detail.indexnumber.adapter.BbSituationZhiViewBinder;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.MenuUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Live room - 战况 tab of a basketball room: the index (when the menu allows it), the score by
 * quarter, and the text live split into one button per quarter. Everything is requested again
 * every 10 s while the fragment is resumed; the match header comes first, because the index needs
 * the match status and the text rows need the team logos.
 */
public class BasketBallSituationFragment extends BaseFragment implements TextLiveBtnViewBinder.TextListBtnInterface {
    /**
     * Argument key under which newInstance stores the match id for onCreate to read back.
     */
    private static final String EXTRA_MATCH_ID = "extra_match_id";
    /**
     * Shared with BbSituationZhiViewBinder, which reads it to label and pick the company.
     */
    private static final String KEY_COMPANY = "IndexNumCompany_SelectedItem_BB";
    /**
     * companyPosition picks the value sent to the index and detail requests: a stored choice of 0
     * gives 2, and any other value, including the default 1, gives 3.
     */
    private static final int[] COMPANY_IDS = {2, 3};
    /**
     * Its length of five caps the button count in setButtons, and each label goes on the button at
     * the same position.
     */
    private static final String[] SECTION_NAMES = {"第一节", "第二节", "第三节", "第四节", "加时赛"};

    @BindView(R.id.recycler_view_situation)
    RecyclerView recyclerViewSituation;
    @BindView(R.id.recycler_view_btn)
    RecyclerView recyclerViewBtn;
    @BindView(R.id.recycler_view_text_live)
    RecyclerView recyclerViewTextLive;
    @BindView(R.id.tv_no_text_live)
    TextView tvNoTextLive;

    private long matchId;
    private BBDTMain dtMain;
    /**
     * One instance for the fragment's life: showHeader adds this same object and requestIndex
     * fills it through setData, so a new index result reaches the listed row without rebuilding
     * the header.
     */
    private BBImdlIndexNum indexNum = new BBImdlIndexNum();
    private BBTextLive bbTextLive;

    /**
     * Each list below is handed to its adapter once; later code clears and refills the same list
     * and then notifies, never swapping in a new one.
     */
    private final Items situationItems = new Items();
    private final MultiTypeAdapter situationAdapter = new MultiTypeAdapter();
    private final List<BBTextLiveBtn> btnItems = new ArrayList<>();
    private final MultiTypeAdapter btnAdapter = new MultiTypeAdapter();
    private final List<BBTextLive.DataBean.TextLiveBean> textItems = new ArrayList<>();
    /**
     * Built once the team logos are known.
     */
    private MultiTypeAdapter textAdapter;
    /**
     * Selected quarter button; -1 until the first text live arrives, then kept across reloads.
     */
    private int curPosition = -1;
    private Timer timer;
    private final int[] location = new int[2];

    public static BasketBallSituationFragment newInstance(long matchId) {
        BasketBallSituationFragment fragment = new BasketBallSituationFragment();
        Bundle args = new Bundle();
        args.putLong(EXTRA_MATCH_ID, matchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments matchId stays 0 and every request is made for that id.
        if (getArguments() != null) {
            matchId = getArguments().getLong(EXTRA_MATCH_ID);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_basketball_situation;
    }

    @Override
    protected void initViews() {
        recyclerViewSituation.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerViewSituation.setItemAnimator(null);
        // The index binder is registered under the same check that showHeader uses before adding
        // indexNum, so the index row is listed only when a binder exists for it.
        if (MenuUtil.displayBbLiveZS()) {
            situationAdapter.register(BBImdlIndexNum.class, new BbSituationZhiViewBinder(new BbSituationZhiViewBinder.OnViewInterface() {
                @Override
                public void onCompanyClick(View view) {
                    showCompanyMenu(view);
                }

                @Override
                public void onRangFenClick() {
                    toDetail(0);
                }

                @Override
                public void onTotalClick() {
                    toDetail(1);
                }
            }));
        }
        situationAdapter.register(BBDTMain.class, new BbSituationProcessViewBinder());
        situationAdapter.setItems(situationItems);
        recyclerViewSituation.setAdapter(situationAdapter);

        recyclerViewBtn.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerViewBtn.setItemAnimator(null);
        btnAdapter.register(BBTextLiveBtn.class, new TextLiveBtnViewBinder(this));
        btnAdapter.setItems(btnItems);
        recyclerViewBtn.setAdapter(btnAdapter);

        recyclerViewTextLive.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerViewTextLive.setItemAnimator(null);
        // A view recreated after the header arrived builds its text adapter again.
        textAdapter = null;
        // Redraws whatever was loaded before this view existed; on a first creation the header
        // list stays empty and the no-text-live message shows.
        showHeader();
        showTextLive();
    }

    /**
     * Loading starts from onResume through startTimer, so the lazy-load and second-resume hooks
     * have nothing to do.
     */
    @Override
    protected void onLazyLoad() {
    }

    @Override
    protected void onSecondResume() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // startTimer cancels any running timer first, so repeated resumes never stack two polling
        // loops.
        startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimer();
    }

    private void startTimer() {
        stopTimer();
        timer = new Timer();
        // The first run is immediate (delay 0), then every 10 000 ms, on the Timer's own
        // background thread rather than the main thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // An exception escaping run() would end the Timer thread and all later polls.
                try {
                    requestHeader();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 0, 10 * 1000);
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void requestHeader() {
        Api.requestMatchDetail(Api.BASKETBALL, matchId, new FastJsonResultParse<BBDTMain>(BBDTMain.class), new RequestCallback<BBDTMain>() {
            @Override
            public void onSucceed(BBDTMain result) {
                // isViewDestroyed comes from BaseFragment; answers that arrive after the view is
                // gone are dropped so no detached view is touched.
                if (isViewDestroyed) return;
                // Each part checked here is dereferenced later without a check: the status in
                // requestIndex, the team names in toDetail and the logos in showTextLive. A
                // partial answer keeps the previous dtMain.
                if (result == null || result.getData() == null || result.getData().getEvent() == null
                        || result.getData().getHome() == null || result.getData().getAway() == null) {
                    return;
                }
                dtMain = result;
                showHeader();
                // Both follow-ups run on every accepted header, so the index and text live are
                // also refreshed each 10 s.
                requestIndex();
                requestTextLive();
            }

            @Override
            public void onFailed(int code, String message) {
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * The index row (when shown) and then the score-by-quarter row.
     */
    private void showHeader() {
        // Rebuilt from scratch each time: with no header the list is empty; otherwise the index
        // row, when allowed, comes before the score row.
        situationItems.clear();
        if (dtMain != null) {
            if (MenuUtil.displayBbLiveZS()) {
                situationItems.add(indexNum);
            }
            situationItems.add(dtMain);
        }
        situationAdapter.notifyDataSetChanged();
    }

    private int companyPosition() {
        // A stored 0 gives 0, while a stored 1, 2 or a missing key gives 1, so COMPANY_IDS is
        // never indexed out of range.
        return SharedPreferencesUtil.getInstance(MyApp.getContext()).getInt(KEY_COMPANY, 1) == 0 ? 0 : 1;
    }

    private void requestIndex() {
        if (!MenuUtil.displayBbLiveZS() || dtMain == null) {
            return;
        }
        // The match status comes from the latest accepted header, which is why the guard above
        // returns while dtMain is null.
        Api.requestIndexInfo(COMPANY_IDS[companyPosition()], matchId, dtMain.getData().getEvent().getStatus(), new RequestCallback<BBImdlIndexNum>() {
            @Override
            public void onSucceed(BBImdlIndexNum result) {
                if (isViewDestroyed || result == null) return;
                indexNum.setData(result.getData());
                int index = situationItems.indexOf(indexNum);
                // indexOf gives -1 when the index row is not listed, for example before the first
                // header; the data is then only stored and shows on the next showHeader.
                if (index >= 0) {
                    // A payload refreshes the values without re-attaching the click listeners.
                    situationAdapter.notifyItemChanged(index, "refresh");
                }
            }

            @Override
            public void onFailed(int code, String message) {
            }

            @Override
            public void onError() {
            }
        });
    }

    private void showCompanyMenu(View view) {
        if (getActivity() == null) {
            return;
        }
        view.getLocationOnScreen(location);
        final IndexNumCompanyPopup popup = new IndexNumCompanyPopup(getActivity(), companyPosition());
        popup.setOnClickListener(new IndexNumCompanyPopup.OnItemClickListener() {
            @Override
            public void onItem(int position) {
                // The choice is saved before requestIndex runs, because requestIndex reads the
                // company back through companyPosition.
                SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt(KEY_COMPANY, position);
                requestIndex();
                // Both outcomes restore full window opacity before dismissing, undoing the dimming
                // applied when the popup opened.
                backgroundAlpha(1f);
                popup.dismiss();
            }

            @Override
            public void onCancel() {
                backgroundAlpha(1f);
                popup.dismiss();
            }
        });
        // Offsets: x is the full screen width and y is the screen height minus the tapped view's
        // top; for a 2000 px screen and a view at y 600 that gives 1400.
        popup.showAsDropDown(view, AppUtil.getScreenWidth(getActivity()), AppUtil.getScreenHeight(getActivity()) - location[1]);
        // Dims the whole activity window to 70 % opacity while the popup is up.
        backgroundAlpha(0.7f);
    }

    private void backgroundAlpha(float alpha) {
        if (getActivity() == null) {
            return;
        }
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Index 0 opens the 让分 history and 1 the 总分 history of the selected company.
     */
    private void toDetail(int index) {
        // Without a header there are no team names to pass, so the tap does nothing.
        if (dtMain == null || getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), BBLiveDetailMainActivity.class);
        intent.putExtra("position", index);
        intent.putExtra("compId", String.valueOf(matchId));
        intent.putExtra("homeName", dtMain.getData().getHome().getShortNameZh());
        intent.putExtra("awayName", dtMain.getData().getAway().getShortNameZh());
        intent.putExtra("companyId", COMPANY_IDS[companyPosition()]);
        startActivity(intent);
    }

    private void requestTextLive() {
        Api.requestBasketTextLive(matchId, new RequestCallback<BBTextLive>() {
            @Override
            public void onSucceed(BBTextLive result) {
                if (isViewDestroyed) return;
                if (result == null || result.getData() == null) {
                    return;
                }
                bbTextLive = result;
                setButtons();
                showTextLive();
            }

            @Override
            public void onFailed(int code, String message) {
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * One button per played section, at most five: the fifth button holds all overtime. The
     * latest section is selected the first time; later reloads keep the user's choice.
     */
    private void setButtons() {
        // Example: sectionNum 6, four quarters and two overtimes, gives 5 buttons, and the last
        // covers both overtimes. sectionNum 0 gives no buttons and leaves curPosition at -1, so
        // showTextLive shows the empty message.
        int count = Math.min(bbTextLive.getData().getSectionNum(), SECTION_NAMES.length);
        // Out of range means either the first load (-1) or fewer sections than the saved choice;
        // both fall back to the latest section.
        if (curPosition < 0 || curPosition >= count) {
            curPosition = count - 1;
        }
        btnItems.clear();
        for (int i = 0; i < count; i++) {
            BBTextLiveBtn btn = new BBTextLiveBtn();
            btn.setCompNum(SECTION_NAMES[i]);
            btn.setSelected(i == curPosition);
            btnItems.add(btn);
        }
        btnAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBtnClick(int position) {
        // Positions outside the current button list are ignored and leave the selection unchanged.
        if (position < 0 || position >= btnItems.size()) {
            return;
        }
        curPosition = position;
        for (int i = 0; i < btnItems.size(); i++) {
            btnItems.get(i).setSelected(i == position);
        }
        btnAdapter.notifyDataSetChanged();
        showTextLive();
    }

    /**
     * Shows the selected section's rows; the overtime button shows both overtime lists.
     */
    private void showTextLive() {
        // Built only once a header exists, because the binder takes the away and home logos at
        // construction; a later header with different logos does not change this adapter.
        if (textAdapter == null && dtMain != null) {
            textAdapter = new MultiTypeAdapter();
            textAdapter.register(BBTextLive.DataBean.TextLiveBean.class,
                    new TextLiveViewBinder(dtMain.getData().getAway().getLogo(), dtMain.getData().getHome().getLogo()));
            textAdapter.setItems(textItems);
            recyclerViewTextLive.setAdapter(textAdapter);
        }
        textItems.clear();
        if (bbTextLive != null && curPosition >= 0) {
            BBTextLive.DataBean data = bbTextLive.getData();
            if (curPosition == 0) {
                addAll(data.getSt1());
            } else if (curPosition == 1) {
                addAll(data.getSt2());
            } else if (curPosition == 2) {
                addAll(data.getSt3());
            } else if (curPosition == 3) {
                addAll(data.getSt4());
            } else {
                // Any other position, which setButtons caps at 4, shows the first overtime rows
                // followed by the second.
                addAll(data.getOt1());
                addAll(data.getOt2());
            }
        }
        if (textAdapter != null) {
            textAdapter.notifyDataSetChanged();
        }
        // The message and the list swap visibility on the same test, and the button row hides
        // whenever there are no sections.
        boolean empty = textItems.isEmpty();
        tvNoTextLive.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerViewTextLive.setVisibility(empty ? View.GONE : View.VISIBLE);
        recyclerViewBtn.setVisibility(btnItems.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void addAll(List<BBTextLive.DataBean.TextLiveBean> list) {
        if (list != null) {
            textItems.addAll(list);
        }
    }
}
