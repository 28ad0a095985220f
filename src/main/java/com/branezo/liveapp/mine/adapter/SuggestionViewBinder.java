/*
 * Binds String items into a grid of images. A null or empty string stands for the "add picture"
 * cell, and any other string is a local file path shown as a preview with a remove button. Taps
 * are passed to an optional ItemListener stored on the binder, with the position read at tap time.
 */
package com.branezo.liveapp.mine.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ImageUtils;

import me.drakeet.multitype.ItemViewBinder;

public class SuggestionViewBinder extends ItemViewBinder<String, SuggestionViewBinder.ViewHolder> {


    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.recycleview_item_suggestion, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull String item) {
        // TextUtils.isEmpty is true for both null and "", so either value produces the add cell.
        if (TextUtils.isEmpty(item)) {
            //添加图
            holder.ivPreview.setImageResource(R.drawable.icon_add_pic);
            // INVISIBLE, not GONE, so the add cell keeps the same layout space as the image cells.
            holder.ivRemove.setVisibility(View.INVISIBLE);
            holder.ivPreview.setOnClickListener(view -> {
                if (itemListener != null) {
                    itemListener.onAdd();
                }
            });
            // The remove listener is cleared because holders are recycled: a holder last bound to
            // an image would otherwise keep a delete handler for that old path.
            holder.ivRemove.setOnClickListener(null);
        } else {
            //item是本地路径
            ImageUtils.loadFileImage(holder.ivPreview, item);
            holder.ivRemove.setVisibility(View.VISIBLE);
            holder.ivPreview.setOnClickListener(view -> {
                if (itemListener != null) {
                    // getPosition is called inside the click, so the position matches the row's
                    // place at tap time rather than at bind time.
                    itemListener.onClick(getPosition(holder), item);
                }
            });
            holder.ivRemove.setOnClickListener(view -> {
                if (itemListener != null) {
                    itemListener.onDelete(getPosition(holder), item);
                }
            });
        }
    }


    public interface ItemListener {

        /**
         * Called when the empty add cell is tapped.
         */
        void onAdd();

        void onClick(int position, String item);

        void onDelete(int position, String item);
    }

    /**
     * Stays null until setItemListener is called, and while it is null, taps are ignored.
     */
    private ItemListener itemListener;


    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Its annotated fields are filled by SuggestionViewBinder$ViewHolder_ViewBinding through
     * ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_preview)
        ImageView ivPreview;
        @BindView(R.id.iv_remove)
        ImageView ivRemove;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
