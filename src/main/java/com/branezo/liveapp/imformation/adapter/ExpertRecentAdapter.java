/*
 * Shows a row of recent result codes, one TextView badge per Integer. The adapter itself is the
 * click and long-click listener for every item view. onCreateViewHolder registers it,
 * onBindViewHolder stores the position as the view's tag, and the handlers read that tag and
 * forward it to OnRecyclerViewItemClickListener. The first and last badges get their own margins.
 */
package com.branezo.liveapp.imformation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.imformation.view.OnRecyclerViewItemClickListener;
import com.branezo.liveapp.utils.AppUtil;

import java.util.List;

public class ExpertRecentAdapter extends RecyclerView.Adapter<ExpertRecentAdapter.BookViewHolder>implements View.OnClickListener,View.OnLongClickListener{
    private Context context;
    private List<Integer> list;
    /**
     * Null until set. Taps are then ignored and long presses are reported as unhandled.
     */
    private OnRecyclerViewItemClickListener itemClickListener = null;
    public ExpertRecentAdapter(Context context, List<Integer> list) {
        this.context = context;
        this.list = list;
    }

    public ExpertRecentAdapter.BookViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_expert_detail_recent, viewGroup, false);
        // Registered once per inflated view rather than on every bind; the position comes from the
        // tag written in onBindViewHolder.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return new BookViewHolder(view);
    }
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener){
        this.itemClickListener = listener;
    }
    public class BookViewHolder extends RecyclerView.ViewHolder{
        TextView status;
        ViewGroup.LayoutParams defaultParams;
        public BookViewHolder(View view){
            super(view);
            status=view.findViewById(R.id.status);
            // Captured from the inflated layout so that middle positions can restore the original
            // params after a recycled view held first or last position params.
            defaultParams=status.getLayoutParams();
        }
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, int position) {
        // The first badge gets a 12dp left and 11dp right margin, and the last gets only a 12dp
        // right margin. With a single item, position 0 matches first, so the last-item margin is
        // not applied.
        if (position == 0){
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(AppUtil.dp2px(context,12),0,AppUtil.dp2px(context,11),0);
            holder.status.setLayoutParams(layoutParams);
        }else if (position == list.size()-1){
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0,0,AppUtil.dp2px(context,12),0);
            holder.status.setLayoutParams(layoutParams);
        }else {
            holder.status.setLayoutParams(holder.defaultParams);
        }
        Integer code = list.get(position);
        // Codes 3, 0 and 1 use white text on red, gray and blue backgrounds. Codes 4 and 5 share
        // round_all_bg with colorPrimaryText_2 text.
        if (code ==3){ //中
            holder.status.setText("中");
            holder.status.setBackground(context.getDrawable(R.drawable.round_all_red));
            holder.status.setTextColor(context.getResources().getColor(R.color.white));
        }else if (code == 0){ // 失
            holder.status.setText("失");
            holder.status.setBackground(context.getDrawable(R.drawable.round_all_gray));
            holder.status.setTextColor(context.getResources().getColor(R.color.white));
        }else if (code == 1){ //走
            holder.status.setText("走");
            holder.status.setBackground(context.getDrawable(R.drawable.round_all_blue));
            holder.status.setTextColor(context.getResources().getColor(R.color.white));
        }else if (code == 4){ //近
            holder.status.setText("近");
            holder.status.setTextColor(context.getResources().getColor(R.color.colorPrimaryText_2));
            holder.status.setBackground(context.getDrawable(R.drawable.round_all_bg));
        }else if (code == 5){ //远
            holder.status.setText("远");
            holder.status.setTextColor(context.getResources().getColor(R.color.colorPrimaryText_2));
            holder.status.setBackground(context.getDrawable(R.drawable.round_all_bg));
        }
        // The tag is rewritten on every bind, so a recycled view reports its new position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener == null) {
            return;
        } else {
            // The tag is the Integer set in onBindViewHolder and is unboxed here.
            itemClickListener.onItemClick((int) view.getTag());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (itemClickListener == null) {
            // Returning false with no listener leaves the long press unconsumed. Returning true
            // after forwarding marks it as handled.
            return false;
        }
        itemClickListener.onItemLongClick((int) view.getTag());
        return true;
    }
}
