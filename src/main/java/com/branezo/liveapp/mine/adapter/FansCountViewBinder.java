/*
 * Shows a single fans-count row. The integer item is formatted into the fans-count string
 * resource, and the text between the first character and the last six characters is drawn in the
 * primary color. It reuses the banned-user count layout and its text view id.
 */
package com.branezo.liveapp.mine.adapter;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

public class FansCountViewBinder extends ItemViewBinder<Integer,FansCountViewBinder.Holder> {
    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_banned_user_count,parent,false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull Integer item) {
        String text = ResourceUtils.getString(R.string.args_fans_count,item);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Uses the same range rule as the banned count: for a 9-character text, indices 1 to 2 are
        // colored. A text shorter than 7 characters makes setSpan throw.
        builder.setSpan(
                new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary)),
                1,
                text.length() -6,
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        holder.tvCount.setText(builder);
    }

    static class Holder extends RecyclerView.ViewHolder{

        TextView tvCount;
        Holder(@NonNull View itemView) {
            super(itemView);
            tvCount = (TextView) itemView.findViewById(R.id.tv_banned_user_count);
        }
    }
}
