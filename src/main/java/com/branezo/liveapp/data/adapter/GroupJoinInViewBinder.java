/*
 * Binds one row of the list of groups the user has joined: avatar, name, a type badge, a
 * last-message line and an unread-count badge. A click anywhere on the row goes to the
 * OnViewBinderInterface callback. The name's maximum width depends on the width of the middle
 * area, which is known only after layout. The first bind therefore adds a layout-change listener
 * to record that width in a binder field. From then on, every row bound by this binder instance
 * uses the cached width directly. The badge widths are also kept in binder fields and re-measured
 * on each bind before the name width is worked out.
 */
package com.branezo.liveapp.data.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.group.create.entity.GroupHasJoinRes;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.vise.log.ViseLog;

import me.drakeet.multitype.ItemViewBinder;

public class GroupJoinInViewBinder extends ItemViewBinder<GroupHasJoinRes.DataBean, GroupJoinInViewBinder.UIViewHolder> {

    private OnViewBinderInterface onViewBinderInterface;
    /**
     * These widths are shared by all rows of this binder instance, not stored per holder;
     * groupTypeWidth and joinStatusWidth are overwritten on every bind, and layoutMiddleWidth is
     * set once it is measured.
     */
    private int groupTypeWidth = 0;
    private int joinStatusWidth = 0;
    private int layoutMiddleWidth = 0;

    public GroupJoinInViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @Override
    protected UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.rv_item_group_has_join, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(UIViewHolder holder, GroupHasJoinRes.DataBean item) {
        initData(holder, item);
        // The listener is set again on every bind so that it captures the item now shown, not the
        // one from an earlier bind of this recycled holder.
        holder.itemView.setOnClickListener((e) -> onViewBinderInterface.onItemClick(item));
    }

    private void initData(UIViewHolder holder, GroupHasJoinRes.DataBean item) {
        // A null topic hides the type badge; 0 shows the normal-group badge, and any other value
        // shows the event-group badge in a selected state and another color.
        if (item.getTopic() == null) {
            holder.groupType.setVisibility(View.GONE);
        } else if (item.getTopic() == 0) {// 0：表示普通群 1：表示赛事群
            holder.groupType.setVisibility(View.VISIBLE);
            holder.groupType.setText("普通群");
            holder.groupType.setSelected(false);
            holder.groupType.setTextColor(ResourceUtils.getColorById(R.color.cyan2_ml));
        } else {
            holder.groupType.setVisibility(View.VISIBLE);
            holder.groupType.setText("赛事群");
            holder.groupType.setSelected(true);
            holder.groupType.setTextColor(ResourceUtils.getColorById(R.color.time_player));
        }

        ImageUtils.loadCircle(MyApp.getContext(), item.getGroupImg(), R.mipmap.my_nor_head, holder.icon);
        // If there is last-message content, the line reads "userName:content"; otherwise it falls
        // back to the group description.
        if (StringUtils.isNotNull(item.getContent())) {
            holder.desc.setText(item.getUserName()+":"+item.getContent());
        } else {
            holder.desc.setText(item.getDesc());
        }

        // 未读消息数-小于10：圆形背景；否则圆角背景，99及以上显示99并加图标
        int offlineCount = item.getOfflineCount();//离线消息计数

        // Examples: 0 hides the badge; 5 uses the round background; 42 uses the rounded-rectangle
        // background; 99 or 150 shows "99" with the extra icon on the right.
        if (offlineCount == 0) {// 无消息
            holder.joinStatus.setVisibility(View.GONE);
        } else {
            holder.joinStatus.setVisibility(View.VISIBLE);
            if (offlineCount < 10) {
                holder.joinStatus.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.round_all_orange));
                // The right-side icon is cleared in the lower branches because a recycled row may
                // still carry it from a count of 99 or more.
                holder.joinStatus.setCompoundDrawables(null, null, null, null);
            } else if (offlineCount < 99) {
                holder.joinStatus.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.round_corner_8dp_orange));
                holder.joinStatus.setCompoundDrawables(null, null, null, null);
            } else {// 99 及以上
                holder.joinStatus.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.round_corner_8dp_orange));
                Drawable drawable = MyApp.getContext().getResources().getDrawable(R.drawable.group_add);
                // setCompoundDrawables draws with the drawable's current bounds, so bounds must be
                // set first or the icon is not visible.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.joinStatus.setCompoundDrawables(null, null, drawable, null);
                offlineCount = 99;
            }
        }
        // The text is set even when the badge is hidden, so a hidden badge holds "0".
        holder.joinStatus.setText(offlineCount + "");

        // UNSPECIFIED specs let each badge report its natural width from its current text and
        // background, whatever the parent constraints.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        holder.groupType.measure(w, h);
        holder.joinStatus.measure(w, h);
        groupTypeWidth = holder.groupType.getMeasuredWidth();
        joinStatusWidth = holder.joinStatus.getMeasuredWidth();

        // Until a width is known, a listener is added to this row's middle area. Its first
        // callback with a positive width stores that width in the shared field. It then posts
        // setGroupName and removes itself. Because the field is shared, a row bound later sees a
        // non-zero width, adds no listener, and takes the branch below at once.
        if (layoutMiddleWidth == 0) {
            holder.layout_middle.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    layoutMiddleWidth = holder.layout_middle.getMeasuredWidth();
                    ViseLog.i("group 测量宽度 addOnLayoutChangeListener : layout_middle = " + layoutMiddleWidth +
                            "屏幕宽度" + ResourceUtils.getScreenWidth() + " ; groupTypeWidth = " + groupTypeWidth + " ; joinStatusWidth = " + joinStatusWidth);
                    if (layoutMiddleWidth > 0) {
                        // Posting runs setGroupName after the current layout pass instead of
                        // changing the TextView from inside the layout callback.
                        holder.name.post(() -> {
                            setGroupName(holder, item);
                            holder.layout_middle.removeOnLayoutChangeListener(this);
                        });
                    }
                }
            });
        }
        if (layoutMiddleWidth > 0) {
            setGroupName(holder, item);
        }
    }

    /**
     * Sets the name's maximum width from the cached middle-area width and the current badge
     * widths, then sets the text; layoutMiddleWidth must already be positive.
     */
    private void setGroupName(UIViewHolder holder, GroupHasJoinRes.DataBean item) {
        if (holder.joinStatus.getVisibility() == View.VISIBLE) {
            // At 1dp = 3px, with a middle width of 600, a type badge of 120 and the unread badge
            // shown: 600 - 120 - 12 - 12 = 456px.
            holder.name.setMaxWidth(layoutMiddleWidth - groupTypeWidth - ResourceUtils.dp2px(4) - ResourceUtils.dp2px(4));
        } else {
            // With the unread badge hidden and the same numbers, a measured badge width of 60 and
            // dp2px(23) = 69: 600 - 120 - 12 + 69 + 60 = 597px.
            holder.name.setMaxWidth(layoutMiddleWidth - groupTypeWidth - ResourceUtils.dp2px(4) + ResourceUtils.dp2px(23) + joinStatusWidth);
        }

        holder.name.setText(item.getGroupName());
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        UIViewHolder(View itemView) {
            super(itemView);
        }

        TextView groupType = itemView.findViewById(R.id.groupType);
        RelativeLayout layout_middle = itemView.findViewById(R.id.layout_middle);
        TextView desc = itemView.findViewById(R.id.desc);
        TextView joinStatus = itemView.findViewById(R.id.joinStatus);
        ImageView icon = itemView.findViewById(R.id.icon);
        TextView name = itemView.findViewById(R.id.name);

    }

    /**
     * Callback the hosting screen supplies to handle a tap on a joined-group row.
     */
    public interface OnViewBinderInterface {
        void onItemClick(GroupHasJoinRes.DataBean item);
    }
}
