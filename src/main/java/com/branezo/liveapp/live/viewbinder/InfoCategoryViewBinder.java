/*
 * Binds an InfoCategory as a header row with an optional count and a title. Each branch sets the
 * view state both ways, hiding or showing the count and blanking or filling the title. A reused
 * holder therefore keeps no value from another item.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.InfoCategory;
import com.branezo.liveapp.mine.util.StringUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 *  资讯分类
 */
public class InfoCategoryViewBinder extends ItemViewBinder<InfoCategory, InfoCategoryViewBinder.Holder> {

    @NonNull
    @Override
    protected InfoCategoryViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.layout_category_info_detial, viewGroup, false);
        return new InfoCategoryViewBinder.Holder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull InfoCategoryViewBinder.Holder holder, @NonNull InfoCategory item) {
        // Visibility is set in both branches because holders are reused, so a count hidden for one
        // item must be shown again for the next. Example: count 12 with the flag off shows "12".
        if (item.isNotShowCount()) {
            holder.tv_count.setVisibility(View.GONE);
        } else {
            holder.tv_count.setVisibility(View.VISIBLE);
            holder.tv_count.setText(String.valueOf(item.getCount()));
        }
        // A null title clears whatever text the view already holds.
        if (StringUtils.isNotNull(item.getTitle())) {
            holder.tvTitle.setText(String.valueOf(item.getTitle()));
        } else {
            holder.tvTitle.setText("");
        }
    }


    /**
     * Both views are found by ButterKnife.bind from the annotated ids.
     */
    static
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
