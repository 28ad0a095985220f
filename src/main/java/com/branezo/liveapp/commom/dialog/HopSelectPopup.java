/*
 * Builds a full-width, 247 dp tall popup whose grid lists HotRound items and reports the tapped
 * item's round to a callback. The constructor stores the list and listener and then calls init.
 * init inflates the layout, binds the items through a MultiTypeAdapter with this popup as the
 * binder's click target, and sets the window options. The listener must not be null, because init
 * calls onShowSuccess at the end of construction and routes every dismissal to onCancel.
 */
package com.branezo.liveapp.commom.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.adapter.HotSelectViewBinder;
import com.branezo.liveapp.score.hot.entity.HotRound;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.utils.AppUtil;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class HopSelectPopup extends PopupWindow implements HotSelectViewBinder.OnViewBinderInterface {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private int height;
    private List<HotRound> list;

    public HopSelectPopup(Context mContext, List<HotRound> list, int height, OnItemClickListener onItemClickListener) {
        super(mContext);
        this.mContext = mContext;
        this.list = list;
        this.height = height;
        this.onItemClickListener = onItemClickListener;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_window_hot_select, null);
        RecyclerView hotSelectRecycler = view.findViewById(R.id.recycler_view);
        LayoutUtil.setGridLayoutHorizontal(hotSelectRecycler, 5);
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(HotRound.class, new HotSelectViewBinder(HopSelectPopup.this));
        hotSelectRecycler.setAdapter(adapter);
        adapter.setItems(list);
        adapter.notifyDataSetChanged();

        setContentView(view);
        setWidth(AppUtil.getScreenWidth(mContext));
        setHeight(AppUtil.dp2px(mContext, 247));
        setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.white)));
        // Being focusable lets a back press dismiss the popup. That dismissal then reaches
        // onCancel through the dismiss listener below.
        setFocusable(true);
        setOutsideTouchable(false);

        onItemClickListener.onShowSuccess();

        setOnDismissListener(() -> onItemClickListener.onCancel());
    }

    @Override
    public void onItemClick(HotRound item) {
        // Passes the item's round value rather than its adapter position, so onItem's index is
        // whatever getRound returns.
        onItemClickListener.onItem(item.getRound());
    }

    public interface OnItemClickListener {
        void onItem(int index);

        void onCancel();

        void onShowSuccess();
    }
}
