/*
 * Places 22 player markers over a pitch background to show a football lineup, 11 home and 11 away,
 * each with a name, avatar and two rows of incident icons. The attribute constructor inflates the
 * background and all 22 markers up front, and a layout listener records the view's height. setData
 * then waits briefly and calls battleArray for each side. battleArray positions the markers from
 * the lineup coordinates and hands each one to setViewData, which fills in the player's details.
 * Clicks on an avatar or an incident icon all go to the one OnPLayerListener set through
 * setItemOnClickListener.
 */
package com.branezo.liveapp.score.football.detail.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.data.adapter.BattleImgViewBinder;
import com.branezo.liveapp.score.football.detail.data.entity.LineupRes;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class BattleArrayWeight extends RelativeLayout {
    /**
     * width, height, viewWidth and viewHeight are captured only once by the layout listener and
     * are not read anywhere else in this class.
     */
    private int height;
    private int width;
    Context context;
    private int viewHeight;
    private int viewWidth;
    /**
     * Height of this view, refreshed on every global layout; battleArray scales each player's Y
     * coordinate by it.
     */
    private int mHeight;
    /**
     * Indices 0–10 hold home markers and 11–21 hold away markers, and each view's tag is its
     * index.
     */
    private List<View> mListViews = new ArrayList<>();

    public interface OnPLayerListener{
        void onPlayerClick(LineupRes.DataBean.FirstPlayerBean.FirstBean bean);
    }

    private OnPLayerListener onPLayerListener;

    /**
     * Inflates nothing here, so mListViews stays empty and only the attribute constructor yields
     * usable markers.
     */
    public BattleArrayWeight(Context context) {
        super(context);
        this.context=context;
    }

    public BattleArrayWeight(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context=context;
        LayoutInflater.from(context).inflate(R.layout.weight_battlearray, this, true);

        // 22 markers are added directly to this layout; addView without params gives each one
        // default layout params, and battleArray later moves it with setX/setY.
        for (int i = 0; i < 22; i++) {
            View view = getTeamView();
            view.setTag(i);
            mListViews.add(view);
            addView(view);
        }
        ViewTreeObserver vto = getViewTreeObserver();
        // Fires on every layout pass, so mHeight always follows the current height.
        vto.addOnGlobalLayoutListener(()->{
            mHeight = getHeight();
            ViseLog.i("阵容背景图高度 "+mHeight);
            // viewWidth == 0 restricts the capture to the first pass in which the first marker has
            // been measured to a non-zero width.
            if (mListViews.size() > 0 && viewWidth == 0 && mListViews.get(0).getWidth() != 0) {
                width = getWidth();
                viewHeight = mListViews.get(0).getHeight();
                viewWidth = mListViews.get(0).getWidth();
                height = getHeight();
            }
        });
    }

    /**
     * The 100 ms delay runs the placement after a layout pass has usually set mHeight; if mHeight
     * is still 0, every Y collapses to -dp2px(38). A null side list is skipped, but getData() and
     * getFirstPlayer() are not null-checked.
     */
    public void setData(LineupRes lineupRes){
        new Handler().postDelayed(() -> {
            if (lineupRes.getData().getFirstPlayer().getHome() != null)
                battleArray(true, lineupRes.getData().getFirstPlayer().getHome());
            if (lineupRes.getData().getFirstPlayer().getAway() != null)
                battleArray(false, lineupRes.getData().getFirstPlayer().getAway());
        }, 100);
    }

    public  void setItemOnClickListener(OnPLayerListener onPLayerListener){
        this.onPLayerListener=onPLayerListener;
    }

    /**
     * 显示布阵
     */
    private void battleArray(boolean home, List<LineupRes.DataBean.FirstPlayerBean.FirstBean> list) {
        // Each list needs at least 11 entries; list.get throws IndexOutOfBoundsException on fewer,
        // and any entries past 11 are ignored.
        int screenWidth = AppUtil.getScreenWidth(MyApp.getContext());
        if (home){
            for (int i = 0; i < 11; i++) {
                // X is a percentage of screen width, shifted left by fixed offsets; e.g. x = 50 on
                // a 1080 px screen gives 540 px minus pt2px(10) and dp2px(8).
                mListViews.get(i).setX(list.get(i).getX() * screenWidth / 100F - ResourceUtils.pt2px(10) - ResourceUtils.dp2px(8));
                // Y is read on a 0–200 scale of mHeight; e.g. y = 100 with mHeight 1600 gives 800
                // px minus dp2px(38).
                mListViews.get(i).setY( list.get(i).getY() / 200F *  mHeight- ResourceUtils.dp2px(38) );
                setViewData(true, mListViews.get(i), list.get(i));
            }
        }else {
            // 客队视图占 11~21 位，坐标按镜像翻转
            for (int i = 11; i < 22; i++) {
                // Mirroring maps x = 20 to 80, so on a 1080 px screen the marker starts near 864
                // px before the offsets.
                mListViews.get(i).setX((100-list.get(i-11).getX()) * screenWidth / 100F - ResourceUtils.pt2px(10)- ResourceUtils.dp2px(8));
                // y = 40 becomes 160/200 of mHeight, which places the away side in the opposite
                // half.
                mListViews.get(i).setY( (200-list.get(i-11).getY()) / 200F *  mHeight- ResourceUtils.dp2px(38) );
                setViewData(false, mListViews.get(i), list.get(i-11));
            }
        }
    }

    /**
     * 球员位置布局
     */
    private View getTeamView() {
        // Inflating with a null parent means the layout_ attributes on the XML root are not
        // applied.
        return LayoutInflater.from(context).inflate(R.layout.layout_battle_array, null, false);
    }

    /**
     * 设置球员信息及事件
     */
    @SuppressLint("CheckResult")
    private void setViewData(boolean home, View mView, LineupRes.DataBean.FirstPlayerBean.FirstBean player) {
        // Any exception is printed and the marker keeps whatever had been bound up to that point.
        try {
            TextView name = mView.findViewById(R.id.name);
            ImageView icon_head = mView.findViewById(R.id.imageView);
            TextView minutes = mView.findViewById(R.id.minutes);
            RecyclerView top = mView.findViewById(R.id.recycler_view_event_top);
            LayoutUtil.setLinearLayoutHorizontal(top);
            RecyclerView bottom = mView.findViewById(R.id.recycler_view_event_bottom);
            LayoutUtil.setLinearLayoutHorizontal(bottom);
            // The listener is read when the click happens, so a listener set after setData still
            // receives clicks.
            icon_head.setOnClickListener(v -> {
                if (onPLayerListener!=null)
                    onPLayerListener.onPlayerClick(player);
            });
            if (home){
                name.setTextColor(MyApp.getContext().getResources().getColor(R.color.white));
            }else {
                name.setTextColor(MyApp.getContext().getResources().getColor(R.color.black2));
            }

            // 名称处理
            String[] nameArr = player.getName().split("·");
            String nameS;
            // Reached only when split returns an empty array, e.g. a name made only of "·"
            // characters, in which case the full name is shown.
            if (nameArr.length == 0){
                nameS=player.getName();
            }else {
                nameS = nameArr[nameArr.length - 1];
            }
            name.setText(player.getNumber() + " " + nameS);
            ImageUtils.loadCircle(context, player.getLogo(), R.drawable.icon_default_avatar, icon_head);


            List<LineupRes.DataBean.FirstPlayerBean.FirstBean.IncidentsListBean> topList = new ArrayList<>();
            List<LineupRes.DataBean.FirstPlayerBean.FirstBean.IncidentsListBean> bottomList = new ArrayList<>();

            // With null incidents both rows stay empty and the minutes label is left untouched.
            if (player.getIncidentsList() != null) {
                // 按事件类型分到上下两行
                for (int j = 0; j < player.getIncidentsList().size(); j++) {
                    LineupRes.DataBean.FirstPlayerBean.FirstBean.IncidentsListBean incident = player.getIncidentsList().get(j);
                    // Incidents of types 1, 8, 17 and 71 go to the bottom row and types 3, 4, 9
                    // and 15 to the top row; any other type is dropped.
                    if (incident.getType() == 1) {
                        bottomList.add(incident);
                    } else if (incident.getType() == 3) {
                        topList.add(incident);
                    } else if (incident.getType() == 4) {
                        topList.add(incident);
                    } else if (incident.getType() == 8) {
                        bottomList.add(incident);
                    } else if (incident.getType() == 9) {
                        topList.add(incident);
                        // Only type 9 sets the minutes label, and if there are several, the last
                        // one wins.
                        String min = incident.getMinute() + "";
                        if (StringUtils.isNotNull(min)) {
                            minutes.setText(min + "'");
                            minutes.setVisibility(VISIBLE);
                        } else {
                            minutes.setVisibility(GONE);
                        }
                    } else if (incident.getType() == 15) {
                        topList.add(incident);
                    } else if (incident.getType() == 17) {
                        bottomList.add(incident);
                    } else if (incident.getType() == 71) {
                        bottomList.add(incident);
                    }
                }
            }

            // Each row gets its own adapter and binder, and a tap on any icon reports this
            // marker's player.
            MultiTypeAdapter adapterTop = new MultiTypeAdapter();
            adapterTop.register(LineupRes.DataBean.FirstPlayerBean.FirstBean.IncidentsListBean.class, new BattleImgViewBinder(new BattleImgViewBinder.OnViewBinderInterface() {
                @Override
                public void onItemClick() {
                    if (onPLayerListener!=null)
                        onPLayerListener.onPlayerClick(player);
                }
            }));
            top.setAdapter(adapterTop);
            adapterTop.setItems(topList);
            adapterTop.notifyDataSetChanged();


            MultiTypeAdapter adapterBottom = new MultiTypeAdapter();
            adapterBottom.register(LineupRes.DataBean.FirstPlayerBean.FirstBean.IncidentsListBean.class, new BattleImgViewBinder(new BattleImgViewBinder.OnViewBinderInterface() {
                @Override
                public void onItemClick() {
                    if (onPLayerListener!=null)
                        onPLayerListener.onPlayerClick(player);
                }
            }));
            bottom.setAdapter(adapterBottom);
            adapterBottom.setItems(bottomList);
            adapterBottom.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
