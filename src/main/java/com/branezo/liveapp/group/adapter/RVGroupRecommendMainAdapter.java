/*
 * Binds a list of recommended-group entries into RecyclerView rows, filling each row's type label,
 * icon, name, group number, member count, description and join button from one list entry.
 * onBindViewHolder stores the holder in a field that initData, setItemClick and setGroupName then
 * read, so those helpers act on the row being bound and are meant to run only inside a bind. Taps
 * on the join button go to the join listener, and taps on the icon or the middle area go to the
 * item listener, each with the bound position. The middle area's width is captured by a layout
 * listener and cached in a field shared by all rows; once it is known, later binds cap the name's
 * width so it fits beside the type label.
 */
package com.branezo.liveapp.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.group.create.entity.GroupRecommendRes;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.vise.log.ViseLog;

import java.util.List;

public class RVGroupRecommendMainAdapter extends RecyclerView.Adapter<RVGroupRecommendMainAdapter.BookViewHolder> implements View.OnClickListener {
    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnJoinListener onJoinListener;
    /**
     * Holder of the row most recently bound; it is overwritten on every bind, so it only means
     * something during onBindViewHolder and the helpers it calls.
     */
    private BookViewHolder holder;
    private List<GroupRecommendRes.DataBean.ListBean> mainList;
    /**
     * Natural width in pixels of the type label in the last bound row, used by setGroupName.
     */
    private int groupTypeWidth;
    /**
     * Width of the middle area, cached from a layout pass and shared by every row; it stays 0
     * until a layout listener reports it, and while it is 0 the name width is not capped.
     */
    private int layoutMiddleWidth;

    public void setOnJoinListener(OnJoinListener onJoinListener) {
        this.onJoinListener = onJoinListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public RVGroupRecommendMainAdapter(Context context, List<GroupRecommendRes.DataBean.ListBean> mainList) {
        this.context = context;
        this.mainList = mainList;
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_item_group_recommend, parent, false);
        return new BookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, int position) {
        this.holder = holder;
        initData(position);
        if (onItemClickListener == null) {
            return;
        }
        // The position tag is set only when an item listener has been registered.
        holder.itemView.setTag(position);
    }

    private void initData(int position) {
        try {
            GroupRecommendRes.DataBean.ListBean bean = mainList.get(position);
            // A topic of 0 selects the first label with the unselected state and one color; any
            // other value selects the second label, the selected state and a different color.
            if (bean.getTopic() == 0) {
                holder.groupType.setText("普通群");
                holder.groupType.setSelected(false);
                holder.groupType.setTextColor(ResourceUtils.getColorById(R.color.cyan2_ml));
            } else {
                holder.groupType.setText("赛事群");
                holder.groupType.setSelected(true);
                holder.groupType.setTextColor(ResourceUtils.getColorById(R.color.time_player));
            }
            ImageUtils.loadCircle(context, bean.getGroupImg(), R.mipmap.my_nor_head, holder.icon);
            holder.name.setText(bean.getGroupName());
            holder.groupId.setText("群号:" + bean.getGroupNum());
            holder.totalPeople.setText("" + bean.getGroupCount());
            holder.desc.setText(bean.getDesc());

            // Any positive isJoin value counts as joined and gets the gray background; 0 or a
            // negative value shows the join text on the blue background.
            if (bean.getIsJoin() > 0) {
                holder.joinStatus.setText("已加入");
                holder.joinStatus.setBackground(context.getResources().getDrawable(R.drawable.round_corner_15dp_gray));
            } else {
                holder.joinStatus.setText("加入");
                holder.joinStatus.setBackground(context.getResources().getDrawable(R.drawable.round_corner_15dp_blue));
            }
            setItemClick(position);

            //测量文字宽度
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            holder.groupType.measure(w, h);
            groupTypeWidth = holder.groupType.getMeasuredWidth();

            //未缓存数据,重新计算距离
            if (layoutMiddleWidth == 0) {
                holder.layout_middle.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        layoutMiddleWidth = v.getMeasuredWidth();
                        ViseLog.i("group 测量宽度 addOnLayoutChangeListener : layout_middle = " + layoutMiddleWidth + "屏幕宽度" + ResourceUtils.getScreenWidth() + " ; groupTypeWidth = " + groupTypeWidth + " ; position = " + position);
                        if (layoutMiddleWidth > 0) {
                            v.post(() -> {
                                v.removeOnLayoutChangeListener(this);
                            });
                        }
                    }
                });
            }
            ViseLog.i("group 测量宽度 : layout_middle = " + layoutMiddleWidth + "屏幕宽度" + ResourceUtils.getScreenWidth() + " ; groupTypeWidth = " + groupTypeWidth + " ; position = " + position);

            // On binds made before the first layout the cache is still 0, so those rows keep an
            // uncapped name width.
            if (layoutMiddleWidth > 0) {//缓存了测量的距离
                setGroupName(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caps the name so that the name and the type label fit in the middle area with a 4dp gap. For
     * example, a 600px middle area, a 120px label and 4dp converting to 12px give a maximum width
     * of 468px.
     */
    private void setGroupName(GroupRecommendRes.DataBean.ListBean bean) {
        holder.name.setMaxWidth(layoutMiddleWidth - groupTypeWidth - ResourceUtils.dp2px(4.0F));
        holder.name.setText(bean.getGroupName());
    }

    /**
     * Each listener captures the position at bind time. The join and item listeners are called
     * without null checks, so both need to be set before a row can be tapped.
     */
    private void setItemClick(int position) {
        holder.joinStatus.setOnClickListener(v -> onJoinListener.OnJoin(position));
        holder.icon.setOnClickListener(v -> onItemClickListener.onItemClick(position));
        holder.layout_middle.setOnClickListener(v -> onItemClickListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return mainList.size();
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener == null) {
            return;
        }
    }

    /**
     * Ids equal positions, so an entry's id changes when entries before it are inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks up the row's child views once per inflated layout, so rebinding a recycled row reuses
     * them.
     */
    static class BookViewHolder extends RecyclerView.ViewHolder {
        TextView groupType;
        RelativeLayout layout_middle;
        TextView groupId;
        TextView totalPeople;
        TextView desc;
        TextView joinStatus;
        ImageView icon;
        TextView name;

        BookViewHolder(View view) {
            super(view);
            groupType = (TextView) view.findViewById(R.id.groupType);
            layout_middle = (RelativeLayout) view.findViewById(R.id.layout_middle);
            groupId = (TextView) view.findViewById(R.id.groupId);
            totalPeople = (TextView) view.findViewById(R.id.totalPeople);
            desc = (TextView) view.findViewById(R.id.desc);
            joinStatus = (TextView) view.findViewById(R.id.joinStatus);
            icon = (ImageView) view.findViewById(R.id.icon);
            name = (TextView) view.findViewById(R.id.name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int postion);
    }

    public interface OnJoinListener {
        void OnJoin(int postion);
    }
}
