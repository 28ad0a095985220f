/*
 * Presents a bottom popup, half the screen tall, with a league list and a team list, and saves the
 * team the user picks as their fan identity. Construction inflates the view, wires both recyclers
 * and immediately requests the league list. Show must follow before the reply arrives, because
 * every success handler returns early while the popup is not showing. Tapping a league moves the
 * selection and fetches that league's teams. Tapping a team saves it on the server; only on
 * success does the checked mark move and the caller get told. curPosition_main and
 * curPosition_detail carry the current selections across these callbacks.
 */
package com.branezo.liveapp.commom.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.BallFanMoreDetail;
import com.branezo.liveapp.live.entity.BallFanMoreDetailRes;
import com.branezo.liveapp.live.entity.BallFanMoreMainRes;
import com.branezo.liveapp.live.viewbinder.BallFanMoreDetailViewBinder;
import com.branezo.liveapp.live.viewbinder.BallFanMoreMainViewBinder;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 球迷圈“更多”弹窗
 *
 */
public class MoreBallFanTeamsPopup extends PopupWindow {

    public interface OnItemClickListener {
        void onItemSelect(int position, BallFanMoreDetail item);
    }

    /**
     * Must be an Activity if setBackgroundAlpha is used, because that method casts it. The layout
     * itself is inflated from the app's current activity rather than from this context.
     */
    private final Context mContext;
    private OnItemClickListener onItemClickListener;

    public MoreBallFanTeamsPopup(Context mContext, OnItemClickListener onItemClickListener) {
        super(mContext);
        this.mContext = mContext;
        this.onItemClickListener = onItemClickListener;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(MyApp.getContext().getCurrentActivity()).inflate(R.layout.popup_more_ball_fan_teams, null);
        initRecycleView(view);
        initBaseSettings(view);
        initListener();
    }

    public void show(View parent) {
        parent.getLocationOnScreen(new int[2]);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Alpha runs from 0, fully transparent, to 1, fully opaque. A caller that dims the window
     * with, say, 0.5f must restore 1f itself.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        final WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    private void initBaseSettings(View view) {
        setContentView(view);
        setWidth(AppUtil.getScreenWidth(mContext));
        // Height is half the screen height in pixels, so a 1920 px tall screen gives 960 px; the
        // width is the full screen width.
        setHeight(AppUtil.getScreenHeight() / 2);
        setAnimationStyle(R.style.BottomDialog_Animation);
        setBackgroundDrawable(ResourceUtils.getDrawableById(R.drawable.round_corner_12dp_white_top));
        // Focusable lets the back key dismiss the popup, and the back button in the layout
        // dismisses it too.
        setFocusable(true);
        setOutsideTouchable(false);
    }

    private void initListener() {
        setOnDismissListener(() -> {
        });
    }

    private void initRecycleView(View view) {
        ImageView backBtn = view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(v -> dismiss());

        RecyclerView mainRecycler = view.findViewById(R.id.recyclerView_main);
        RecycleViewUtil.setLinearLayoutVertical(mainRecycler);
        RecyclerView detailRecycler = view.findViewById(R.id.recyclerView_detail);
        RecycleViewUtil.setLinearLayoutVertical(detailRecycler);

        // Clears the old league's flag before setting the new one, so exactly one row stays
        // marked. For example, going from row 0 to row 3 rebinds rows 0 and 3, sets
        // curPosition_main to 3, and then fetches league 3's teams.
        adapter_main.register(BallFanMoreMainRes.DataBean.class, new BallFanMoreMainViewBinder((position, item) -> {
            mainList.get(curPosition_main).setSelected(false);
            adapter_main.notifyItemChanged(curPosition_main);
            mainList.get(position).setSelected(true);
            adapter_main.notifyItemChanged(position);
            curPosition_main = position;
            getDetailList();
        }));
        mainRecycler.setAdapter(adapter_main);
        adapter_main.setItems(mainList);

        // A team tap only starts the save request; the checked mark does not move until the server
        // confirms.
        adapter_detail.register(BallFanMoreDetail.class, new BallFanMoreDetailViewBinder((position, item) -> saveBallFanIdentity(position)));
        detailRecycler.setAdapter(adapter_detail);
        adapter_detail.setItems(detailList);

        Api.getBallFanMoreLeagueList(new RequestCallback<BallFanMoreMainRes>() {
            @Override
            public void onSucceed(BallFanMoreMainRes res) {
                if (!isShowing()) {
                    return;
                }
                mainList.clear();
                mainList.addAll(res.getData());
                // An empty response still refreshes the adapter so any earlier rows disappear, and
                // it returns before index 0 is touched.
                if (mainList.isEmpty()) {
                    adapter_main.notifyDataSetChanged();
                    return;
                }
                mainList.get(0).setSelected(true);
                adapter_main.notifyDataSetChanged();

                // The first league's teams come embedded in this response, so no separate team
                // request is made for it. curPosition_detail stays 0 when no team is marked
                // checked.
                if ((mainList.get(0) != null) && !Utils.isEmpty(mainList.get(0).getTeams())) {
                    detailList.addAll(mainList.get(0).getTeams());
                    adapter_detail.notifyDataSetChanged();
                    for (int i = 0; i < detailList.size(); i++) {
                        if (detailList.get(i).getChecked() == 1) {
                            curPosition_detail = i;
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String errMessage) {

            }

            @Override
            public void onError() {

            }
        });
    }

    private void getDetailList() {
        // Requests teams for whichever league is selected when this runs. On failure or error the
        // team list is emptied rather than left showing the previous league.
        Api.getBallFanMoreTeams(mainList.get(curPosition_main).getLeagueId(),
                mainList.get(curPosition_main).getSportType(), new RequestCallback<BallFanMoreDetailRes>() {
                    @Override
                    public void onSucceed(BallFanMoreDetailRes res) {
                        if (!isShowing()) {
                            return;
                        }
                        detailList.clear();
                        detailList.addAll(res.getData());
                        // Resetting to 0 first means a list with no checked team points at its
                        // first row. A later save then unchecks row 0 before checking the new row.
                        curPosition_detail = 0;
                        for (int i = 0; i < detailList.size(); i++) {
                            if (detailList.get(i).getChecked() == 1) {
                                curPosition_detail = i;
                                break;
                            }
                        }
                        adapter_detail.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(int errCode, String errMessage) {
                        detailList.clear();
                        adapter_detail.notifyDataSetChanged();
                    }

                    @Override
                    public void onError() {
                        detailList.clear();
                        adapter_detail.notifyDataSetChanged();
                    }
                });
    }

    private void saveBallFanIdentity(int position) {
        Api.saveSelectedBallFan(detailList.get(position).getTeamId(),
                detailList.get(position).getSportType(), new RequestCallback<ResTrue>() {
                    @Override
                    public void onSucceed(ResTrue rt) {
                        if (!isShowing()) {
                            return;
                        }
                        // Unchecks the previously checked row and checks the tapped one, passing a
                        // payload so only a partial rebind is requested. For example, moving from
                        // row 2 to row 5 rebinds rows 2 and 5 and sets curPosition_detail to 5.
                        detailList.get(curPosition_detail).setChecked(0);
                        adapter_detail.notifyItemChanged(curPosition_detail, 0x10);
                        detailList.get(position).setChecked(1);
                        adapter_detail.notifyItemChanged(position, 0x10);
                        curPosition_detail = position;
                        // onItemClickListener must be non-null here, since it is called without a
                        // check.
                        onItemClickListener.onItemSelect(position, detailList.get(curPosition_detail));
                    }

                    @Override
                    public void onFailed(int errCode, String errMessage) {

                    }

                    @Override
                    public void onError() {

                    }
                });
    }

    /**
     * Field initializers run before the constructor body, so these adapters and lists already
     * exist when the constructor calls init.
     */
    private int curPosition_main;
    private int curPosition_detail;
    private final MultiTypeAdapter adapter_main = new MultiTypeAdapter();
    private final List<BallFanMoreMainRes.DataBean> mainList = new ArrayList<>();
    private final MultiTypeAdapter adapter_detail = new MultiTypeAdapter();
    private final List<BallFanMoreDetail> detailList = new ArrayList<>();

}
