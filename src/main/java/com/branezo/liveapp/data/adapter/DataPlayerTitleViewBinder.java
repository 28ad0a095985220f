/*
 * Binds one category title in the side strip. The selection lives in the beans themselves: each
 * bind picks the selected or plain colours from isSelected, and a tap rewrites the flag on every
 * DataPlayerTitleBean in the adapter, then redraws the whole list before calling back.
 */
package com.branezo.liveapp.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.DataPlayerTitleBean;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 数据-球员榜/球队榜-分类标题。
 * One category in the side strip. Tapping a category marks it as the only selected one and reports
 * its position and bean.
 */
public class DataPlayerTitleViewBinder extends ItemViewBinder<DataPlayerTitleBean, DataPlayerTitleViewBinder.UIViewHolder> {

    /**
     * May be null; a tap then still moves the selection but reports nothing.
     */
    private OnViewBinderInterface onViewBinderInterface;

    public DataPlayerTitleViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_viewbinder_data_player_title, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull DataPlayerTitleBean bean) {
        holder.title.setText(bean.getTitle());
        // A list in which no category is marked yet shows its first one as selected, which is the
        // category (id 1) the fragments request first.
        boolean selected = bean.isSelected() || (getPosition(holder) == 0 && !hasSelected());
        // The selected row gets the primary text colour on white; the others get the secondary
        // text colour on the plain background.
        if (selected) {
            holder.title.setTextColor(ResourceUtils.getColorById(R.color.colorPrimary));
            holder.itemView.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        } else {
            holder.title.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
            holder.itemView.setBackgroundColor(ResourceUtils.getColorById(R.color.colorPrimaryBg));
        }
        holder.itemView.setOnClickListener(v -> {
            int position = getPosition(holder);
            // A tap that comes while the row has no adapter position, for example during removal,
            // is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Selection goes by identity: only the tapped bean object becomes selected, and items
            // of other types are skipped.
            List<?> items = getAdapter().getItems();
            for (Object item : items) {
                if (item instanceof DataPlayerTitleBean) {
                    ((DataPlayerTitleBean) item).setSelected(item == bean);
                }
            }
            // The full refresh is needed because the row selected before changes too; the callback
            // runs after it, so the listener sees the new flags.
            getAdapter().notifyDataSetChanged();
            if (onViewBinderInterface != null) {
                onViewBinderInterface.onTitleItemClick(position, bean);
            }
        });
    }

    /**
     * Only reached when position 0 binds with an unselected bean, and it scans the whole item list
     * each time.
     */
    private boolean hasSelected() {
        for (Object item : getAdapter().getItems()) {
            if (item instanceof DataPlayerTitleBean && ((DataPlayerTitleBean) item).isSelected()) {
                return true;
            }
        }
        return false;
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        UIViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }

    public interface OnViewBinderInterface {
        void onTitleItemClick(int position, DataPlayerTitleBean bean);
    }
}
