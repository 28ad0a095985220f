/*
 * Renders a text-only information feed entry. The holder gets reads and likes through ButterKnife
 * and the other two text views by hand. Each bind fills the read and like counts from string
 * resources, a column label joined to the column name, and the title. A click anywhere on the row
 * goes to the listener, which can be replaced through the setter at any time.
 */
package com.branezo.liveapp.imformation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.imformation.entity.ImfoRes;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

public class NoImageInformationItemViewBinder extends ItemViewBinder<ImfoRes.DataBean.ListBean, NoImageInformationItemViewBinder.Holder> {
    private InformationItemClickListener onItemClickListener;

    public NoImageInformationItemViewBinder(InformationItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClickListener(InformationItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_information_no_image, parent, false));
    }

    @Override
    protected void onBindViewHolder(Holder holder, final ImfoRes.DataBean.ListBean item) {
        holder.reads.setText(ResourceUtils.getString(R.string.read_count, item.getReads()));
        holder.likes.setText(ResourceUtils.getString(R.string.like_count, item.getLikes()));
        // The label and column name are joined with no separator, so label "X" and column "Y" give
        // "XY".
        holder.tagName.setText(String.format("%s%s", ResourceUtils.getString(R.string.information_tagName), item.getColumnName()));
        holder.tvContent.setText(item.getTitle());

        // The position is looked up when the click happens, not at bind time, so it reflects moves
        // since binding. The null check lets the row ignore clicks while no listener is set.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(getPosition(holder), item);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.reads)
        TextView reads;
        @BindView(R.id.likes)
        TextView likes;
        TextView tvContent;
        TextView tagName;

        Holder(View itemView) {
            super(itemView);
            // ButterKnife fills only the two annotated fields. tvContent and tagName must be found
            // here, after the bind, or onBindViewHolder would dereference null.
            ButterKnife.bind(this, itemView);
            tvContent = itemView.findViewById(R.id.content_horizontal);
            tagName = itemView.findViewById(R.id.tagName);
        }
    }
}
