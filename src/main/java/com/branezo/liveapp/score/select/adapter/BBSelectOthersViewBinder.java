/*
 * Renders BBCompSelect items as rows for the MultiType list library. onCreateViewHolder inflates
 * the row layout and the holder binds its views through ButterKnife. onBindViewHolder then fills
 * the views through initData and wires a click that passes the bound item to the
 * OnViewBinderInterface given at construction. Each row shows a selected flag, the name, a
 * formatted count and a swatch coloured from the item's colour string.
 */
package com.branezo.liveapp.score.select.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.score.select.entity.BBCompSelect;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

public class BBSelectOthersViewBinder extends ItemViewBinder<BBCompSelect, BBSelectOthersViewBinder.UIViewHolder> {

    /**
     * Receives the item of each tapped row; it is fixed once, in the constructor.
     */
    private OnViewBinderInterface onViewBinderInterface;

    public BBSelectOthersViewBinder(OnViewBinderInterface onViewBinderInterface)
    {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_contact, viewGroup, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull final BBCompSelect item) {
        initData(holder, item);

        // A new listener is set on each bind and captures this item, so a recycled row reports the
        // item it currently shows rather than an earlier one.
        holder.itemView.setOnClickListener(view->
                onViewBinderInterface.onItemClick(item));
    }

    private void initData(@NonNull UIViewHolder holder, @NonNull final BBCompSelect item)
    {
        // State, text and colour are all rewritten on every bind, so nothing from a recycled row's
        // previous item remains.
        holder.imgStatus.setSelected(Const.SELECT_TRUE.equals(item.getState()));
        holder.tvName.setText(item.getCompName());
        String countStr = ResourceUtils.getString(R.string.count_select_item, item.getCount());
        holder.tvCount.setText(countStr);
        // The background is cast to GradientDrawable and recoloured in place.
        GradientDrawable myGrad = (GradientDrawable) holder.tvColor.getBackground();
        try {
            // A null colour, the literal text "null", or a string that Color.parseColor rejects by
            // throwing all fall back to the primary colour.
            if (item.getColor() != null && !"null".equals(item.getColor())){
                myGrad.setColor(Color.parseColor(item.getColor()));
            }else {
                myGrad.setColor(ResourceUtils.getColorById(R.color.colorPrimary));
            }
        }catch (Exception e){
            e.printStackTrace();
            myGrad.setColor(ResourceUtils.getColorById(R.color.colorPrimary));
        }
    }

    /**
     * Implemented by the caller to learn which item sits behind a tapped row.
     */
    public interface OnViewBinderInterface
    {
        void onItemClick(final BBCompSelect item);
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_color)
        TextView tvColor;
        @BindView(R.id.img_status)
        ImageView imgStatus;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_count)
        TextView tvCount;

        UIViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields from itemView; each view must exist in the inflated
            // layout, or binding fails.
            ButterKnife.bind(this, itemView);
        }
    }
}
