/*
 * Shows a panel holding a list of RoomBean entries, or an empty-state text when there are none,
 * inside a layout that hides itself when tapped. The panel is inflated and bound once in the
 * constructor. setData builds the adapter on its first non-empty call, and after that refills the
 * same Items list in place.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.live.viewbinder.MyAttentionRoomViewBinder;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class MyAttentionsLayout extends RelativeLayout {

    private MultiTypeAdapter mAdapter;
    @BindView(R.id.recycler_my_attention)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_no_attention)
    TextView tvNoData;

    private MyAttentionRoomViewBinder viewBinder;

    private Items items = new Items();

    public MyAttentionsLayout(Context context) {
        super(context);
        initView(context);
    }

    public MyAttentionsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyAttentionsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View popupView = inflate(context, R.layout.popup_my_attention, null);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        // The panel sits vertically centered against the end edge. Binding has to follow addView
        // so ButterKnife can find the panel's views under this layout.
        addView(popupView, params);
        ButterKnife.bind(this);
        // The lambda takes a view argument, so it registers a plain View click listener rather
        // than the see-more OnClickListener declared below. Tapping this layout hides it.
        setOnClickListener(v -> setVisibility(View.GONE));
    }

    @OnClick(R.id.tv_see_more)
    public void onClickSeeMore() {
        if (onClickListener != null) {
            onClickListener.onSeeMore();
        }
    }

    public void setData(List<RoomBean> beans) {
        // When Utils.isEmpty reports the list empty, only the empty text shows, and any existing
        // adapter keeps its old items.
        tvNoData.setVisibility(Utils.isEmpty(beans) ? View.VISIBLE : View.GONE);
        if (Utils.isEmpty(beans)) {
            Utils.hideView(mRecyclerView);
            Utils.showView(tvNoData);
            return;
        }
        Utils.showView(mRecyclerView);
        Utils.hideView(tvNoData);

        // The adapter is only created once data first arrives, so the binder picks up whatever
        // video listener has been set by then.
        if (mAdapter == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            mAdapter = new MultiTypeAdapter();
            viewBinder = new MyAttentionRoomViewBinder();
            viewBinder.setVideoItemClickListener(videoClickListener);
            mAdapter.register(RoomBean.class, viewBinder);
            items.addAll(beans);
            mAdapter.setItems(items);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            // items is the same list the adapter holds, so it is cleared and refilled in place and
            // the adapter is told the whole set changed.
            items.clear();
            items.addAll(beans);
            mAdapter.notifyDataSetChanged();
        }
    }

    private OnClickListener onClickListener;

    public interface OnClickListener {

        void onSeeMore();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private MyAttentionRoomViewBinder.VideoItemClickListener videoClickListener;

    /**
     * The listener is stored for a binder that setData has not created yet, and is also pushed to
     * the current binder if one exists.
     */
    public void setVideoClickListener(MyAttentionRoomViewBinder.VideoItemClickListener videoClickListener) {
        this.videoClickListener = videoClickListener;
        if (viewBinder != null) {
            viewBinder.setVideoItemClickListener(videoClickListener);
        }
    }
}
