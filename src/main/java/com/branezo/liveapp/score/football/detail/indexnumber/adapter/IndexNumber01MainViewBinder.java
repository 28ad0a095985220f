/*
 * Binds one IndexNumberEntity into a company row of a RecyclerView list and turns taps into
 * callbacks. onCreateViewHolder inflates the row, and the holder looks up its views once.
 * onBindViewHolder then copies the six formatted values and the company name into them, colours
 * the row by its position and wires three click listeners. Every listener reports to the single
 * OnViewBinderInterface given at construction.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumberEntity;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One company row of an odds table: the company, its opening odds (start1-3) and its live odds
 * (imdl1-3). A tap reports the row position and which half was tapped (0 opening, 1 live).
 */
public class IndexNumber01MainViewBinder extends ItemViewBinder<IndexNumberEntity, IndexNumber01MainViewBinder.UIViewHolder> {

    /**
     * Must not be null: the click handlers call it without a check, so a null listener would throw
     * on the first tap.
     */
    private final OnViewBinderInterface onViewBinderInterface;

    public IndexNumber01MainViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the root its layout params.
        View root = inflater.inflate(R.layout.item_index_number_01_main, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull IndexNumberEntity item) {
        // Strings go in as they are, with no formatting here, so any rounding must happen before
        // the entity is built.
        holder.company.setText(item.getCompany());
        holder.start1.setText(item.getStart1());
        holder.start2.setText(item.getStart2());
        holder.start3.setText(item.getStart3());
        holder.imdl1.setText(item.getImdl1());
        holder.imdl2.setText(item.getImdl2());
        holder.imdl3.setText(item.getImdl3());

        // Alternating rows: position 0 is white, 1 gray6, 2 white. Both branches set a colour
        // because recycled holders keep the last background they were given.
        if (getPosition(holder) % 2 == 0) {
            holder.itemView.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        } else {
            holder.itemView.setBackgroundColor(ResourceUtils.getColorById(R.color.gray6));
        }

        // getPosition is read when the tap happens, not at bind time, so the reported row stays
        // correct after inserts or removals. A tap on the live half reaches layoutImdl, whose own
        // listener consumes it, so it reports 1 rather than the row's 0.
        holder.itemView.setOnClickListener(v -> onViewBinderInterface.onMainItemClick(getPosition(holder), 0));
        holder.layoutStart.setOnClickListener(v -> onViewBinderInterface.onMainItemClick(getPosition(holder), 0));
        holder.layoutImdl.setOnClickListener(v -> onViewBinderInterface.onMainItemClick(getPosition(holder), 1));
    }

    /**
     * Caches the row's views so binding does not search the hierarchy again.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView company;
        View layoutStart;
        TextView start1, start2, start3;
        View layoutImdl;
        TextView imdl1, imdl2, imdl3;

        UIViewHolder(View itemView) {
            super(itemView);
            // If the layout lacks one of these ids, findViewById returns null and the next bind
            // throws when it calls setText.
            company = (TextView) itemView.findViewById(R.id.company);
            layoutStart = itemView.findViewById(R.id.layout_start);
            start1 = (TextView) itemView.findViewById(R.id.start1);
            start2 = (TextView) itemView.findViewById(R.id.start2);
            start3 = (TextView) itemView.findViewById(R.id.start3);
            layoutImdl = itemView.findViewById(R.id.layout_imdl);
            imdl1 = (TextView) itemView.findViewById(R.id.imdl1);
            imdl2 = (TextView) itemView.findViewById(R.id.imdl2);
            imdl3 = (TextView) itemView.findViewById(R.id.imdl3);
        }
    }

    /**
     * One method receives the row position and which half was tapped.
     */
    public interface OnViewBinderInterface {
        /**
         * @param position     the company row
         * @param itemPosition 0 for the opening odds, 1 for the live odds
         */
        void onMainItemClick(int position, int itemPosition);
    }
}
