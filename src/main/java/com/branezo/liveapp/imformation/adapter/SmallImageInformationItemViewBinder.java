/*
 * Binds a news list item to the small-image layout: read and like counts, the column name behind a
 * fixed label, the title, and the first cover image. The count and title views are inherited from
 * the no-image holder, and this holder adds the cover and a shadow overlay. The overlay is shown
 * only when an item has more than one cover. Taps go to a listener that can be replaced or cleared
 * after construction.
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

/**
 * 资讯 -- 小图模式视图解析器
 */
public class SmallImageInformationItemViewBinder extends ItemViewBinder<ImfoRes.DataBean.ListBean, SmallImageInformationItemViewBinder.Holder> {

    private InformationItemClickListener onItemClickListener;

    public SmallImageInformationItemViewBinder(InformationItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemClickListener(InformationItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_information_small_image, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull ImfoRes.DataBean.ListBean information) {
        // Counts are placed into string resources that take the number as a format argument.
        holder.reads.setText(ResourceUtils.getString(R.string.read_count, information.getReads()));
        holder.likes.setText(ResourceUtils.getString(R.string.like_count, information.getLikes()));
        holder.tagName.setText(String.format("%s%s", ResourceUtils.getString(R.string.information_tagName), information.getColumnName()));
        holder.tvContent.setText(information.getTitle());

        // With no cover, the placeholder drawable is shown and the overlay is hidden, so a
        // recycled row never keeps an older item's image or overlay.
        if (Utils.isEmpty(information.getCover())) {
            holder.ivCover.setImageResource(R.drawable.home_column_unloaded_picture);
            holder.shadow_img.setVisibility(View.GONE);
            holder.shadow_text.setVisibility(View.GONE);
        } else {
            // Only index 0 of the cover list is loaded, with the same placeholder used while it
            // loads.
            ImageUtils.load(MyApp.getContext(), information.getCover().get(0),
                    R.drawable.home_column_unloaded_picture, holder.ivCover, 4);

            // For example, one cover hides the overlay, while three covers show it.
            if (information.getCover().size() == 1) {
                holder.shadow_img.setVisibility(View.GONE);
                holder.shadow_text.setVisibility(View.GONE);
            } else {
                holder.shadow_img.setVisibility(View.VISIBLE);
                holder.shadow_text.setVisibility(View.VISIBLE);
            }
        }

        // The listener is read when the tap happens, so setOnItemClickListener(null) is allowed,
        // and getPosition(holder) gives the row's position at that moment rather than at bind
        // time.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(getPosition(holder), information);
            }
        });
    }

    /**
     * reads, likes, tagName and tvContent come from the parent holder; this class looks up only
     * the cover and the overlay views.
     */
    static class Holder extends NoImageInformationItemViewBinder.Holder {
        ImageView ivCover;
        ImageView shadow_img;
        TextView shadow_text;

        Holder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.img_horizontal);
            shadow_img = itemView.findViewById(R.id.shadow_img);
            shadow_text = itemView.findViewById(R.id.shadow_text);
        }
    }
}
