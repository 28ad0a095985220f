/*
 * Shows a plain list of BBCompSelect names, one text view per row, styled as selected or
 * unselected from each entry's state. The adapter registers itself as the click and long-click
 * listener of every row it creates. Binding stores the row's position as the view's tag, and the
 * two handlers read that tag back and pass it to the OnRecyclerViewItemClickListener the caller
 * set.
 */
package com.branezo.liveapp.score.select.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.imformation.view.OnRecyclerViewItemClickListener;
import com.branezo.liveapp.score.select.entity.BBCompSelect;

import java.util.List;

/**
 * recyclerview浏览适配器
 */
public class BBSelectOtherAdapter extends RecyclerView.Adapter<BBSelectOtherAdapter.BookViewHolder> implements View.OnClickListener,
        View.OnLongClickListener {
    public class BookViewHolder extends RecyclerView.ViewHolder {
        TextView content;

        public BookViewHolder(View view) {
            super(view);
            content = view.findViewById(R.id.content);
        }
    }

    /**
     * Held by reference, not copied. Binding and getItemCount read it directly, so changes the
     * caller makes appear once the adapter is notified.
     */
    List<BBCompSelect> list;
    Context context;

    public BBSelectOtherAdapter(Context context, List<BBCompSelect> list) {
        this.context = context;
        this.list = list;
    }

    private OnRecyclerViewItemClickListener itemClickListener = null;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recyclerview_select_other, parent, false);
        BookViewHolder holder = new BookViewHolder(view);
        // A single adapter instance listens to all rows, so the handlers can tell rows apart only
        // through the tag set in onBindViewHolder.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, int position) {
        holder.content.setText(list.get(position).getCompName());
        if (Const.SELECT_TRUE.equals(list.get(position).getState())) {
            holder.content.setBackgroundResource(R.drawable.round_corner_1dp_selected);
            holder.content.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.content.setBackgroundResource(R.drawable.round_corner_1dp);
            holder.content.setTextColor(context.getResources().getColor(R.color.colorPrimaryText_2));
        }
        // Applied after the background because setting a background drawable that carries its own
        // padding replaces the view's padding; the values are raw pixels.
        holder.content.setPadding(0, 30, 0, 30);

        // When no listener is set, the position tag is left unset, since no handler will pass it
        // on.
        if (itemClickListener == null) {
            return;
        }
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener == null) {
            return;
        }
        // The tag is the Integer position stored for this row at bind time.
        itemClickListener.onItemClick((Integer) v.getTag());
    }

    @Override
    public boolean onLongClick(View v) {
        if (itemClickListener == null) {
            return false;
        }
        itemClickListener.onItemLongClick((Integer) v.getTag());
        // Returning true consumes the long press, so no ordinary click is reported after it.
        return true;
    }
}
