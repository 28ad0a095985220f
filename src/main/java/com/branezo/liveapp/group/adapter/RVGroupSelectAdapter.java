/*
 * Binds selectable group entries into RecyclerView rows, showing the icon, name, group number,
 * member count and description. Each row also has a join button whose text, color and background
 * follow the join flag, and a selection image that follows the entry's selected flag. As in the
 * recommend adapter, onBindViewHolder stores the current holder in a field that initData and
 * setItemClick read, so those helpers work only during a bind. Taps on the selection image go to
 * the select listener, taps on the join button to the join listener, and taps on the icon or
 * middle area to the item listener, each with the bound position. The adapter itself never changes
 * the selected flag, so a caller that toggles it must notify the adapter before the image updates.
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
import com.branezo.liveapp.group.entity.SelectGroupRes;
import com.branezo.liveapp.utils.ImageUtils;

import java.util.List;

public class RVGroupSelectAdapter extends RecyclerView.Adapter<RVGroupSelectAdapter.BookViewHolder> implements View.OnClickListener {
    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnJoinListener onJoinListener;
    private OnSelectListener onSelectListener;
    /**
     * Holder of the row currently being bound; it is replaced on each bind.
     */
    private BookViewHolder holder;
    private List<SelectGroupRes.DataBean.ListBean> mainList;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setOnJoinListener(OnJoinListener onJoinListener) {
        this.onJoinListener = onJoinListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public RVGroupSelectAdapter(Context context, List<SelectGroupRes.DataBean.ListBean> mainList) {
        this.context = context;
        this.mainList = mainList;
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_item_group_select, parent, false);
        return new BookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, int position) {
        this.holder = holder;
        initData(position);
        if (onItemClickListener == null) {
            return;
        }
        // The position tag is set only when an item listener exists.
        holder.itemView.setTag(position);
    }

    /**
     * Any exception thrown while binding, such as an out-of-range position or a missing view, is
     * caught and printed, and the row is left partly filled.
     */
    private void initData(int position) {
        try {
            SelectGroupRes.DataBean.ListBean bean = mainList.get(position);
            ImageUtils.loadCircle(context, bean.getGroupImg(), R.mipmap.my_nor_head, holder.icon);
            holder.name.setText(bean.getGroupName());
            holder.groupId.setText("群号:" + bean.getGroupNum());
            holder.totalPeople.setText("" + bean.getGroupCount());
            holder.desc.setText(bean.getDesc());
            // A positive isJoin marks the row as joined, with white text on the gray background;
            // otherwise the text uses the primary color on the other rounded background.
            if (bean.getIsJoin() > 0) {
                holder.joinStatus.setText("已加入");
                holder.joinStatus.setTextColor(context.getResources().getColor(R.color.white));
                holder.joinStatus.setBackground(context.getResources().getDrawable(R.drawable.round_corner_15dp_gray));
            } else {
                holder.joinStatus.setText("加入");
                holder.joinStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.joinStatus.setBackground(context.getResources().getDrawable(R.drawable.round_corner_15dp_blue_white));
            }

            // The image reflects the entry's current selected flag, so rebinding after the flag
            // changes updates it.
            if (bean.isSelected()) {
                holder.selectStatus.setImageResource(R.drawable.create_group_sel);
            } else {
                holder.selectStatus.setImageResource(R.drawable.create_group_nor);
            }
            setItemClick(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The select and join listeners are called without null checks, so they must be set before
     * their views are tapped. Taps on the icon or middle area are ignored when no item listener is
     * set.
     */
    private void setItemClick(int position) {
        holder.selectStatus.setOnClickListener(v -> onSelectListener.OnSelect(position));
        holder.joinStatus.setOnClickListener(v -> onJoinListener.OnJoin(position));
        holder.icon.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
        holder.layout_middle.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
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

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift whenever entries are inserted or removed.
        return position;
    }

    /**
     * Finds each child view once per inflated row, so recycled rows reuse the lookups.
     */
    static class BookViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout_middle;
        TextView groupId;
        TextView totalPeople;
        TextView desc;
        TextView joinStatus;
        ImageView icon;
        ImageView selectStatus;
        TextView name;

        BookViewHolder(View view) {
            super(view);
            layout_middle = (RelativeLayout) view.findViewById(R.id.layout_middle);
            groupId = (TextView) view.findViewById(R.id.groupId);
            totalPeople = (TextView) view.findViewById(R.id.totalPeople);
            desc = (TextView) view.findViewById(R.id.desc);
            joinStatus = (TextView) view.findViewById(R.id.joinStatus);
            icon = (ImageView) view.findViewById(R.id.icon);
            selectStatus = (ImageView) view.findViewById(R.id.selectStatus);
            name = (TextView) view.findViewById(R.id.name);
        }
    }

    /**
     * Receives the adapter position captured when the row was bound, not a position looked up at
     * the moment of the tap.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnJoinListener {
        void OnJoin(int position);
    }

    public interface OnSelectListener {
        void OnSelect(int position);
    }


}
