/*
 * Shows a list row whose text comes from a BottomItem, takes its colour and size from the item
 * with fallbacks, and reports taps by position to the listener passed in. The holder looks up its
 * title view when it is created. Each bind then sets text, colour and size again, so a recycled
 * holder keeps no styling from its last item.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.data.entity.BottomItem;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

public class BottomCommomSelectViewBinder extends ItemViewBinder<BottomItem,
        BottomCommomSelectViewBinder.UIViewHolder> {
    private OnViewBinderInterface onViewBinderInterface;

    public BottomCommomSelectViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bottom_select, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull BottomItem item) {
        initData(holder, item);
        // The position is read from the holder when the tap happens, not when the row is bound, so
        // it follows the row if items shift; the listener must be non-null or a tap throws.
        holder.itemView.setOnClickListener(v -> onViewBinderInterface.onItemSelect(getPosition(holder)));
    }

    private void initData(UIViewHolder holder, BottomItem item) {
        holder.title.setText(item.getTitle());
        // Zero means no colour was set, so the default dark text colour is used; any other value
        // is used as a colour resource id.
        if (item.getColorId() != 0) {
            holder.title.setTextColor(ResourceUtils.getColorById(item.getColorId()));
        } else {
            holder.title.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        }
        // A size of 0 likewise falls back to 16sp, while a size of 14 gives 14sp.
        if (item.getTextSize_sp() != 0) {
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSize_sp());
        } else {
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;

        UIViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            title = itemView.findViewById(R.id.title);
        }
    }

    public interface OnViewBinderInterface {
        void onItemSelect(int pos);
    }
}
