/*
 * A MultiType binder that shows String items as single text rows and passes clicks on by adapter
 * position to an optional listener. It can be registered for String on a MultiTypeAdapter such as
 * the one in IOSBottomListPopupWindow.
 */
package com.branezo.liveapp.widget.bottompopumenu;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;

import me.drakeet.multitype.ItemViewBinder;

public class IOSMenuItemViewBinder extends ItemViewBinder<String, IOSMenuItemViewBinder.ViewHolder> {
    /**
     * The listener is read when a click happens, so setting it after the rows are bound still
     * takes effect.
     */
    private OnItemClickListener onItemClickListener;

    @NonNull
    @Override
    protected IOSMenuItemViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_ios_text_bottom_menu, parent, false);
        return new IOSMenuItemViewBinder.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull IOSMenuItemViewBinder.ViewHolder holder, @NonNull String item) {
        // TextUtils.isEmpty also covers null, so a null item shows as empty text.
        holder.tvContent.setText(TextUtils.isEmpty(item)
                ? ""
                : item);
        // The position is looked up when the click happens, so the callback gets the row's current
        // adapter position even after items shift.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(getPosition(holder));
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
        }

    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

}
