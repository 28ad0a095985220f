/*
 * Fills an indexed list of CompSelect entries from the indexablerv library, using one layout for
 * index header rows and another for content rows. A content row shows an image whose selected
 * state mirrors the entity's state and a formatted count. It also shows the name, capped so that
 * it and the count fit a third of the screen, and a swatch coloured from the entity's colour
 * string, falling back to the primary colour.
 */
package com.branezo.liveapp.score.select.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.score.select.entity.CompSelect;
import com.branezo.liveapp.utils.ResourceUtils;

import me.yokeyword.indexablerv.IndexableAdapter;

public class SelectA2BAdapter extends IndexableAdapter<CompSelect> {


    /**
     * Built once from the constructor's context; both create methods reuse it.
     */
    private LayoutInflater mInflater;

    public SelectA2BAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_index_contact, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_contact, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // Safe to cast because onCreateTitleViewHolder only ever returns IndexVH.
        IndexVH vh = (IndexVH) holder;
        vh.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CompSelect entity) {
        ContentVH vh = (ContentVH) holder;
        // Reset on every bind because holders are recycled across entities.
        vh.img_status.setSelected(Const.SELECT_TRUE.equals(entity.getState()));

        String countStr = ResourceUtils.getString(R.string.count_select_item, entity.getCount());
        vh.tv_count.setText(countStr);
        //获取编译的字体宽度
        float textWith = vh.tv_count.getPaint().measureText(countStr);

        // Third of the screen width after removing 47 dp, minus 40 dp and the count's measured
        // width. For example, at 1080 px and 3 px per dp, (1080 − 141) / 3 = 313, and subtracting
        // 120 and a 60 px count leaves 133 px for the name.
        int maxWidth = (int) ((ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(47)) / 3
                - ResourceUtils.dp2px(40) - textWith);
        vh.tvName.setMaxWidth(maxWidth);
        vh.tvName.setText(entity.getCompName());

        // Recoloured in place on every bind, so a recycled swatch never shows the previous
        // entity's colour.
        GradientDrawable myGrad = (GradientDrawable) vh.tv_color.getBackground();
        try {
            // A null value and the literal string "null" both mean no colour was given. If
            // Color.parseColor throws on an unreadable value, the catch applies the same
            // primary-colour fallback.
            if (entity.getColor() != null && !"null".equals(entity.getColor())){
                myGrad.setColor(Color.parseColor(entity.getColor()));
            }else {
                myGrad.setColor(ResourceUtils.getColorById(R.color.colorPrimary));
            }
        }catch (Exception e){
            e.printStackTrace();
            myGrad.setColor(ResourceUtils.getColorById(R.color.colorPrimary));
        }
    }

    private static class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    /**
     * Caches the four content views so each bind skips the layout lookups.
     */
    private static class ContentVH extends RecyclerView.ViewHolder {
        TextView tv_count;
        TextView tv_color;
        TextView tvName;
        ImageView img_status;

        public ContentVH(View itemView) {
            super(itemView);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_color = itemView.findViewById(R.id.tv_color);
            tvName = itemView.findViewById(R.id.tv_name);
            img_status = itemView.findViewById(R.id.img_status);
        }
    }
}
