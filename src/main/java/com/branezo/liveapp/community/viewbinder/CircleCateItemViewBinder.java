/*
 * Renders a list of circle categories in which one row is selected at a time. The selected index
 * lives in the binder, not in the items. Each bind compares its position with selectedIndex to
 * style the row. A tap moves the index, asks the adapter to rebind the old row so it loses its
 * styling, styles the tapped row at once and reports the choice through OnCateSelectListener.
 */
package com.branezo.liveapp.community.viewbinder;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.community.entity.CommunityAllRes;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

public class CircleCateItemViewBinder extends ItemViewBinder<CommunityAllRes.DataBean, CircleCateItemViewBinder.Holder> {

    /**
     * Starts at 1, so the second category shows as selected before any tap. getSelectedIndex lets
     * callers read the current choice.
     */
    private int selectedIndex = 1;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    private OnCateSelectListener onCateSelectListener;

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_circle_category, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull CommunityAllRes.DataBean item) {
        holder.title.setText(item.getTitle());
        int position = getPosition(holder);
        // Row 0 gets its own background selector, and every other row shares the common one.
        if (position == 0) {
            holder.layoutParent.setBackground(ResourceUtils.getDrawableById(R.drawable.selector_bg_item_circle_category_item_0));
        } else {
            holder.layoutParent.setBackground(ResourceUtils.getDrawableById(R.drawable.selector_bg_item_circle_category));
        }
        setItemSelected(holder, position == selectedIndex);

        // The click handler uses the position captured at bind time.
        holder.itemView.setOnClickListener(view -> {
            // Tapping the current selection does nothing and fires no callback.
            if (holder.itemView.isSelected()) return;
            // Example: with index 1 selected, a tap on row 3 stores 3 and rebinds row 1. That bind
            // sees 1 != 3 and unstyles it, and row 3 is then styled directly.
            int lastSelectedIndex = selectedIndex;
            selectedIndex = position;

            getAdapter().notifyItemChanged(lastSelectedIndex);
            setItemSelected(holder, true);

            if (onCateSelectListener != null) {
                onCateSelectListener.onCateSelected(position, item);
            }
        });
    }

    /**
     * The selected state drives the background selector and switches between a bold 14sp title and
     * a plain 13sp one.
     */
    private void setItemSelected(Holder holder, boolean selected) {
        holder.itemView.setSelected(selected);
        holder.title.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        holder.title.setTextSize(selected ? 14 : 13);
    }

    public void setOnCateSelectListener(OnCateSelectListener onCateSelectListener) {
        this.onCateSelectListener = onCateSelectListener;
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.indicator)
        View indicator;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.layout_parent)
        RelativeLayout layoutParent;

        Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnCateSelectListener {
        void onCateSelected(int position, CommunityAllRes.DataBean data);
    }
}
