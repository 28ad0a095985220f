/*
 * Binds BBCompSelect entries into an indexed list from the indexablerv library, which asks this
 * adapter for header holders for its index titles and for content holders for each entity. One
 * layout is inflated for each kind of row. Content rows switch between a selected and an
 * unselected background and text colour according to the entity's state, and show getCompName and
 * getATOz in their two text views.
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
import com.branezo.liveapp.score.select.entity.BBCompSelect;

import me.yokeyword.indexablerv.IndexableAdapter;

public class BBContactAdapter2 extends IndexableAdapter<BBCompSelect> {
    private LayoutInflater mInflater;
    /**
     * Kept so that binding can resolve colour resources; the inflater is built from it once, in
     * the constructor.
     */
    private Context context;

    public BBContactAdapter2(Context context) {
        this.context = context;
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
        // The cast holds because onCreateTitleViewHolder is the only source of title holders here
        // and it always returns IndexVH.
        IndexVH vh = (IndexVH) holder;
        vh.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, BBCompSelect entity) {
        ContentVH vh = (ContentVH) holder;
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // look of the item it showed before.
        if (Const.SELECT_TRUE.equals(entity.getState())) {
            vh.tvName.setBackgroundResource(R.drawable.round_corner_1dp_selected);
            vh.tvName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            vh.tvName.setBackgroundResource(R.drawable.round_corner_1dp);
            vh.tvName.setTextColor(context.getResources().getColor(R.color.colorPrimaryText_2));
        }
        vh.tvName.setText(entity.getCompName());
        vh.tvMobile.setText(entity.getATOz());
    }

    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    /**
     * Holds the name view and the second text view of a content row, looked up once so binding
     * does not search the layout again.
     */
    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvMobile;

        public ContentVH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvMobile = itemView.findViewById(R.id.tv_mobile);
        }
    }

}
