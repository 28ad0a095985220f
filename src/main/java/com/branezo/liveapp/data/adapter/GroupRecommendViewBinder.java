/*
 * Binds one row of the recommended-groups list: avatar, name, type badge, group number, member
 * count, description and a join button. Taps on the row, avatar or middle area call onItemClick,
 * and taps on the join button call onJoin. The name's maximum width uses the same scheme as the
 * joined-groups list. The middle area's width is captured once by a layout-change listener into a
 * binder field and reused by every later bind. Only the type badge is measured on each bind.
 */
package com.branezo.liveapp.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.group.create.entity.GroupRecommendRes;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.vise.log.ViseLog;

import me.drakeet.multitype.ItemViewBinder;

public class GroupRecommendViewBinder extends ItemViewBinder<GroupRecommendRes.DataBean.ListBean, GroupRecommendViewBinder.UIViewHolder> {

    private OnViewBinderInterface onViewBinderInterface;
    /**
     * Both widths are shared by every row of this binder instance; groupTypeWidth is re-measured
     * on each bind, and layoutMiddleWidth is set once after the first layout with a positive
     * width.
     */
    private int groupTypeWidth = 0;
    private int layoutMiddleWidth = 0;

    public GroupRecommendViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @Override
    protected UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.rv_item_group_recommend, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(UIViewHolder holder, GroupRecommendRes.DataBean.ListBean item) {
        initData(holder, item);
        holder.itemView.setOnClickListener((e) -> onViewBinderInterface.onItemClick(item));
    }

    private void initData(UIViewHolder holder, GroupRecommendRes.DataBean.ListBean item) {
        // Topic 0 gives the normal-group badge; any other value gives the event-group badge, shown
        // selected with another color.
        if (item.getTopic() == 0) {// 0：表示普通群 1：表示赛事群
            holder.groupType.setText("普通群");
            holder.groupType.setSelected(false);
            holder.groupType.setTextColor(ResourceUtils.getColorById(R.color.cyan2_ml));
        } else {
            holder.groupType.setText("赛事群");
            holder.groupType.setSelected(true);
            holder.groupType.setTextColor(ResourceUtils.getColorById(R.color.time_player));
        }

        ImageUtils.loadCircle(MyApp.getContext(), item.getGroupImg(), R.mipmap.my_nor_head, holder.icon);
        holder.groupId.setText("群号:" + item.getGroupNum());
        // The member count is formatted into the groupMember string resource, not joined by hand.
        holder.totalPeople.setText(ResourceUtils.getString(R.string.groupMember, item.getGroupCount()));
        holder.desc.setText(item.getDesc());

        // Any positive isJoin value counts as joined and shows the gray "已加入" button; 0 or less
        // shows the blue "加入" button.
        if (item.getIsJoin() > 0) {// 1代表已加入群组 0-未加入
            holder.joinStatus.setText("已加入");
            holder.joinStatus.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.round_corner_15dp_gray));
        } else {
            holder.joinStatus.setText("加入");
            holder.joinStatus.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.round_corner_15dp_blue));
        }
        // An UNSPECIFIED spec measures the badge's natural width for its current text, which
        // setGroupName subtracts from the middle width.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        holder.groupType.measure(w, h);
        groupTypeWidth = holder.groupType.getMeasuredWidth();

        // Only rows bound before any width is known get the listener; after the first successful
        // callback stores the width, later binds skip straight to setGroupName.
        if (layoutMiddleWidth == 0) {
            holder.layout_middle.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    layoutMiddleWidth = holder.layout_middle.getMeasuredWidth();
                    ViseLog.i("group 测量宽度 addOnLayoutChangeListener : layout_middle = " + layoutMiddleWidth +
                            "屏幕宽度" + ResourceUtils.getScreenWidth() + " ; groupTypeWidth = " + groupTypeWidth);
                    if (layoutMiddleWidth > 0) {
                        // The name update is posted so it runs after the current layout pass. The
                        // listener removes itself at that point, so it fires only for that first
                        // measurement.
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
        setItemClick(holder, item);
    }

    private void setGroupName(UIViewHolder holder, GroupRecommendRes.DataBean.ListBean item) {
        // At 1dp = 3px, with a middle width of 600 and a badge of 120, the name may grow to 600 -
        // 120 - 12 = 468px before it is cut off.
        holder.name.setMaxWidth(layoutMiddleWidth - groupTypeWidth - ResourceUtils.dp2px(4));
        holder.name.setText(item.getGroupName());
    }

    // 加入按钮点击处理，头像和中间区域点击进入群详情
    private void setItemClick(UIViewHolder holder, GroupRecommendRes.DataBean.ListBean item) {
        // onJoin is called whether or not the user has already joined, so the callback must check
        // isJoin itself.
        holder.joinStatus.setOnClickListener((e) -> onViewBinderInterface.onJoin(item));
        // The avatar and middle area each get their own listener that routes to onItemClick, so
        // taps there open the group details just as the row click set in onBindViewHolder does.
        holder.icon.setOnClickListener((e) -> onViewBinderInterface.onItemClick(item));
        holder.layout_middle.setOnClickListener((e) -> onViewBinderInterface.onItemClick(item));
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        UIViewHolder(View itemView) {
            super(itemView);
        }

        TextView groupType = itemView.findViewById(R.id.groupType);
        RelativeLayout layout_middle = itemView.findViewById(R.id.layout_middle);
        TextView groupId = itemView.findViewById(R.id.groupId);
        TextView totalPeople = itemView.findViewById(R.id.totalPeople);
        TextView desc = itemView.findViewById(R.id.desc);
        TextView joinStatus = itemView.findViewById(R.id.joinStatus);
        ImageView icon = itemView.findViewById(R.id.icon);
        TextView name = itemView.findViewById(R.id.name);

    }

    /**
     * Callback the hosting screen supplies: onItemClick opens a recommended group, and onJoin
     * handles a tap on its join button.
     */
    public interface OnViewBinderInterface {
        void onItemClick(GroupRecommendRes.DataBean.ListBean item);

        void onJoin(GroupRecommendRes.DataBean.ListBean item);
    }
}
