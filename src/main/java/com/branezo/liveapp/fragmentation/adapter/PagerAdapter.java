/*
 * Shows a list of strings as RecyclerView rows, one title per row, inflated from item_pager.
 * setDatas replaces the contents and redraws every row. Each holder gets one click handler when it
 * is created. At click time that handler reads the holder's current position and passes it, the
 * clicked view and the holder to the listener set last through setOnItemClickListener.
 */
package com.branezo.liveapp.fragmentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.fragmentation.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PagerAdapter extends RecyclerView.Adapter<PagerAdapter.MyViewHolder>
{

    /**
     * setDatas copies elements into this list rather than keeping the caller's list. Later changes
     * to the caller's list are not seen until setDatas is called again.
     */
    private List<String> mItems = new ArrayList<>();
    private LayoutInflater mInflater;
    private OnItemClickListener mClickListener;

    public PagerAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setDatas(List<String> datas) {
        // Clearing before addAll makes each call a full replacement rather than an append.
        // notifyDataSetChanged then rebinds every visible row.
        mItems.clear();
        mItems.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = mInflater.inflate(R.layout.item_pager, parent, false);
        final MyViewHolder holder = new MyViewHolder(view);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The position is read on each click rather than captured at creation, so it
                // follows the holder as rows move. It is passed on as is, including
                // RecyclerView.NO_POSITION (-1) while a row is being removed.
                int position = holder.getAdapterPosition();
                // The listener is looked up at click time, so one set after the holders exist is
                // still used; with no listener set, a click does nothing.
                if (mClickListener != null) {
                    mClickListener.onItemClick(position, v, holder);
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position)
    {
        String title = mItems.get(position);
        holder.tvTitle.setText(title);
    }

    @Override
    public int getItemCount()
    {
        return mItems.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;

        public MyViewHolder(View view)
        {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
        }
    }
}
