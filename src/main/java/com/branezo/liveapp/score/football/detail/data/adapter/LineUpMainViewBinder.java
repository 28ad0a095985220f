/*
 * Shows a match lineup in one list row, using a LineUpView formation and a share button. On bind,
 * the lineup data reaches the view after a short delay. Player taps and share taps both go to the
 * callback passed to the constructor. The share tap draws the lineup view into a bitmap and hands
 * it to onShare; when noShare is true the button is hidden and never gets a listener.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.data.entity.LineupRes;
import com.branezo.liveapp.score.football.detail.view.ShareLineup;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.widget.LineUpView;
import com.vise.log.ViseLog;

import me.drakeet.multitype.ItemViewBinder;

/**
 *  阵容  视图绑定器
 */
public class LineUpMainViewBinder extends ItemViewBinder<LineupRes, LineUpMainViewBinder.UIViewHolder> {
    private OnViewBinderInterface onViewBinderInterface;
    public static int REFRESH_LIKE = 16;
    /**
     * When true the share button is made INVISIBLE, so it keeps its space in the layout. The
     * one-argument constructor leaves it false, which shows the button.
     */
    private boolean noShare = false;

    public LineUpMainViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    public LineUpMainViewBinder(OnViewBinderInterface onViewBinderInterface, boolean noShare) {
        this.onViewBinderInterface = onViewBinderInterface;
        this.noShare = noShare;
    }

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view to the list itself.
        View root = inflater.inflate(R.layout.item_lineup, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(UIViewHolder holder, @NonNull LineupRes item) {
        initData(holder,item);
    }

    private void initData(UIViewHolder holder, LineupRes item) {
        // A null item skips both the lineup data and the player listener, but the share button
        // below is still set up.
        if(item != null){
            // The data is applied through postDelayed, so the view gets it about 50 ms after
            // binding rather than during it. A recycled holder can briefly show its earlier lineup
            // until the delayed task runs.
            holder.lineupLayout.postDelayed(() -> {
                if(holder.lineupLayout != null){
                    holder.lineupLayout.setData(item.getData());
                }
            }, 50);
            // The player listener is set right away, unlike the data. It forwards the tapped
            // player bean unchanged.
            holder.lineupLayout.setOnPlayerClick(bean -> onViewBinderInterface.onPlayerItemClick(bean));
        }
        if (noShare) {
            holder.tv_btn_shareLineUp.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_btn_shareLineUp.setVisibility(View.VISIBLE);
            holder.tv_btn_shareLineUp.setOnClickListener(view -> {
                // The bitmap is sized from the view's measured width and height at tap time, so it
                // matches the lineup as currently laid out. The two log lines record those sizes
                // next to the screen size.
                Bitmap bitmap = ShareLineup.createBitmapOnWhite(holder.lineupLayout, holder.lineupLayout.getMeasuredWidth(), holder.lineupLayout.getMeasuredHeight());
                ViseLog.i("阵容 宽 :" + holder.lineupLayout.getMeasuredWidth() + ";屏幕 :" + AppUtil.getScreenWidth());
                ViseLog.i("阵容 高 :" + holder.lineupLayout.getMeasuredHeight() + ";屏幕 :" + AppUtil.getScreenHeight());
                onViewBinderInterface.onShare(bitmap);
            });
        }
    }


    /**
     *  界面
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout layout_parent;
        TextView tv_btn_shareLineUp;
        LineUpView lineupLayout;


        UIViewHolder(View itemView) {
            super(itemView);
            layout_parent = itemView.findViewById(R.id.layout_parent);
            tv_btn_shareLineUp = itemView.findViewById(R.id.tv_btn_shareLineUp);
            lineupLayout = itemView.findViewById(R.id.lineupLayout);

        }
    }


    /**
     * Implemented by the host. onPlayerItemClick gets the bean reported by LineUpView, and onShare
     * gets the bitmap built from the lineup view.
     */
    public interface OnViewBinderInterface{
        public void onPlayerItemClick(LineupRes.DataBean.FirstPlayerBean.FirstBean bean);
        void onShare(Bitmap bitmap);
    }

}
