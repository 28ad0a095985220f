/*
 * Shows one Category per row in a MultiType list, placing the category's getNavName text into the
 * single TextView of layout_item_category_task_list.
 */
package com.branezo.liveapp.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.entity.Category;

import me.drakeet.multitype.ItemViewBinder;

public class TaskCategoryViewBinder extends ItemViewBinder<Category, TaskCategoryViewBinder.Holder> {

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.layout_item_category_task_list, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull Category category) {
        holder.tvCategory.setText(category.getNavName());
    }

    static class Holder extends RecyclerView.ViewHolder {
        /**
         * Found once by id in the constructor and reused each time the row is bound.
         */
        TextView tvCategory;

        Holder(@NonNull View itemView) {
            super(itemView);
            tvCategory = itemView.findViewById(R.id.tv_category);
        }
    }
}
