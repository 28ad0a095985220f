/*
 * Binds an information article with a large cover into a list row, showing read and like counts, a
 * column tag, the title and the first cover image. The read, like and tag views come from
 * NoImageInformationItemViewBinder.Holder, which this Holder extends by adding the title and cover
 * views. Taps go to a listener that can be replaced after construction.
 */
package com.branezo.liveapp.imformation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.imformation.entity.ImfoRes;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import me.drakeet.multitype.ItemViewBinder;

public class BigImageInformationItemViewBinder extends ItemViewBinder<ImfoRes.DataBean.ListBean, BigImageInformationItemViewBinder.Holder> {
    private InformationItemClickListener onItemClickListener;

    public BigImageInformationItemViewBinder(InformationItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClickListener(InformationItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_information_big_image, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull BigImageInformationItemViewBinder.Holder holder, @NonNull final ImfoRes.DataBean.ListBean item) {
        holder.reads.setText(ResourceUtils.getString(R.string.read_count, item.getReads()));
        holder.likes.setText(ResourceUtils.getString(R.string.like_count, item.getLikes()));
        // The tag prefix string and the column name are joined with no separator between them.
        holder.tagName.setText(String.format("%s%s", ResourceUtils.getString(R.string.information_tagName), item.getColumnName()));
        holder.tvContent.setText(item.getTitle());
        // Only the first cover URL is loaded, and only when Utils.isEmpty reports the cover list
        // as non-empty. Otherwise the image view is not touched during this bind.
        if(!Utils.isEmpty(item.getCover()))
        ImageUtils.load(MyApp.getContext(), item.getCover().get(0), R.drawable.placeholder_home_big, holder.ivCover,4);
        // The listener field is read at tap time, so a listener set later through
        // setOnItemClickListener also applies to rows already bound. The position is looked up at
        // that moment as well.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(getPosition(holder), item);
            }
        });

    }

    /**
     * The title and cover ids must exist in item_information_big_image, alongside the ids the
     * parent Holder finds.
     */
    static class Holder extends NoImageInformationItemViewBinder.Holder {
        TextView tvContent;
        ImageView ivCover;

        Holder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.content_vertical);
            ivCover = itemView.findViewById(R.id.img_vertical);
        }
    }
}
