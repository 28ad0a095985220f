package com.branezo.liveapp.score.basketball.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.basketball.detail.entity.BBTextLiveBtn;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A section button ("第一节", ...) above the basketball text live. The selected one is filled with
 * the primary colour; a click reports the button's position.
 */
public class TextLiveBtnViewBinder extends ItemViewBinder<BBTextLiveBtn, TextLiveBtnViewBinder.UIViewHolder> {

    private final TextListBtnInterface textListBtnInterface;

    public TextLiveBtnViewBinder(TextListBtnInterface textListBtnInterface) {
        this.textListBtnInterface = textListBtnInterface;
    }

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bb_text_live_btn, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull BBTextLiveBtn item) {
        holder.compNum.setText(item.getCompNum());
        holder.compNum.setSelected(item.isSelected());
        if (item.isSelected()) {
            holder.compNum.setTextColor(ResourceUtils.getColorById(R.color.white));
            holder.compNum.setBackgroundColor(ResourceUtils.getColorById(R.color.colorPrimary));
        } else {
            holder.compNum.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
            holder.compNum.setBackgroundColor(ResourceUtils.getColorById(R.color.colorPrimaryBg));
        }
        // The position is read at click time, so it is right even after the list changed.
        holder.itemView.setOnClickListener(v -> {
            if (textListBtnInterface != null) {
                textListBtnInterface.onBtnClick(getPosition(holder));
            }
        });
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView compNum;

        UIViewHolder(View itemView) {
            super(itemView);
            compNum = (TextView) itemView.findViewById(R.id.comp_num);
        }
    }

    public interface TextListBtnInterface {
        /**
         * @param position the button's adapter position, or -1 when the row is no longer in the list
         */
        void onBtnClick(int position);
    }
}
