/*
 * Binds one HotWord as a ranked row: a 1-based rank number and the word. Each of the first three
 * ranks gets its own badge background, and every later rank shares one. Row taps pass the HotWord
 * itself to an optional OnHotWordClickListener.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.HotWord;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 热门搜索
 */
public class HotSearchViewBinder extends ItemViewBinder<HotWord, HotSearchViewBinder.Holder> {

    private OnHotWordClickListener onClickListener;

    /**
     * Badge backgrounds for adapter positions 0, 1 and 2, indexed directly by position.
     */
    private int[] topThreeBg = {R.drawable.shape_bg_hot_word_first, R.drawable.shape_bg_hot_word_second, R.drawable.shape_bg_hot_word_third};


    @NonNull
    @Override
    protected HotSearchViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_hot_search, viewGroup, false);
        return new HotSearchViewBinder.Holder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull HotSearchViewBinder.Holder holder, @NonNull final HotWord item) {
        // The rank comes from the adapter position, not from the item. Example: position 0 shows
        // "1" with the first badge; position 3 shows "4" with the shared background.
        int position = getPosition(holder);
        holder.tvIndex.setText(String.valueOf(position+1));
        if(position>2){
            holder.tvIndex.setBackgroundResource(R.drawable.shape_bg_hot_word_after_three);
        }else {
            holder.tvIndex.setBackgroundResource(topThreeBg[position]);
        }
        holder.tvWord.setText(item.getWord());
        holder.itemView.setOnClickListener(v->{
            if (onClickListener != null)
                onClickListener.onClick(item);
        });
    }

    public void setOnClickListener(OnHotWordClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvIndex;
        TextView tvWord;
        public Holder(@NonNull View itemView) {
            super(itemView);
            tvIndex = itemView.findViewById(R.id.tv_index);
            tvWord = itemView.findViewById(R.id.tv_word);
        }
    }

    /**
     * Receives the tapped HotWord rather than its position.
     */
    public interface OnHotWordClickListener {
        void onClick(HotWord item);
    }
}
