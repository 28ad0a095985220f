/*
 * A MultiType binder for String rows with a cut line under each row and an optional highlighted
 * row. Both settings apply to the whole binder: setVisible shows or hides the cut line on every
 * row, and setSelectedItem marks the row whose position matches through setSelected on its text. A
 * change takes effect only when rows are bound again, so the caller has to notify the adapter.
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

public class StringViewBinder extends ItemViewBinder<String, StringViewBinder.ViewHolder> {

    private OnItemClickListener onItemClickListener;
    private boolean isVisible = true;

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    /**
     * -1 matches no row, since positions start at 0.
     */
    private int selectedItem = -1;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_simple_text_bottom_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull String item) {
        holder.tvContent.setText(TextUtils.isEmpty(item)
                ? ""
                : item);
        // This applies to every row alike, the last one included.
        holder.cutLine.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // The position is taken when the click happens, so the callback gets the row's current
        // adapter position.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(getPosition(holder));
            }
        });
        // The comparison uses the position at bind time. Rows already on screen keep their old
        // selected state until they are rebound.
        holder.tvContent.setSelected(selectedItem == getPosition(holder));
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        View cutLine;

        ViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            cutLine = itemView.findViewById(R.id.cut_line);
        }

    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

}
