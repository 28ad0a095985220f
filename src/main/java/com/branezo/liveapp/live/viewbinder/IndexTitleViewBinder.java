/*
 * Shows a fixed title row for the index table wherever a Category item appears; all of the row's
 * content comes from its layout.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.Category;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 指数-标题栏
 */
public class IndexTitleViewBinder extends ItemViewBinder<Category, IndexTitleViewBinder.Holder> {


    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_title_index, viewGroup, false);
        return new Holder(root);
    }

    /**
     * Nothing is read from the Category, so every title row looks the same.
     */
    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull Category item) {

    }
    static class Holder extends RecyclerView.ViewHolder {
        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
