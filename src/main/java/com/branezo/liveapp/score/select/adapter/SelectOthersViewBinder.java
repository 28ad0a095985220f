/*
 * Renders CompSelect items as MultiType rows. onCreateViewHolder inflates the row, and the
 * holder's fields are filled by ButterKnife. onBindViewHolder fills them through initData and sets
 * a click that hands the bound item to the OnViewBinderInterface passed to the constructor. Each
 * row shows a selected flag and a formatted count, a name capped to fit beside the count in a
 * third of the screen, and a swatch coloured from the item's colour string.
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
import com.branezo.liveapp.score.select.entity.CompSelect;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

public class SelectOthersViewBinder extends ItemViewBinder<CompSelect, SelectOthersViewBinder.UIViewHolder> {

    /**
     * Fixed at construction and called with the item of whichever row is tapped.
     */
    private OnViewBinderInterface onViewBinderInterface;

    public SelectOthersViewBinder(OnViewBinderInterface onViewBinderInterface)
    {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_contact, viewGroup, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull final CompSelect item) {
        initData(holder, item);

        // Replaced on every bind and captures the current item, so a recycled row reports what it
        // shows now.
        holder.itemView.setOnClickListener(view->
                onViewBinderInterface.onItemClick(item));
    }

    private void initData(@NonNull UIViewHolder holder, @NonNull final CompSelect item){
        // Every bind rewrites the flag, count, name and colour, so recycled rows carry nothing
        // over.
        holder.imgStatus.setSelected(Const.SELECT_TRUE.equals(item.getState()));
        String strCount = ResourceUtils.getString(R.string.count_select_item, item.getCount());
        holder.tvCount.setText(strCount);
        //获取编译的字体宽度
        float textWith = holder.tvCount.getPaint().measureText(strCount);

        // Name width is a third of the screen after 10 dp, less 40 dp and the measured count. For
        // example, at 1080 px and 3 px per dp, (1080 − 30) / 3 = 350, and subtracting 120 and a 60
        // px count leaves 170 px.
        int maxWidth=(int) ((ResourceUtils.getScreenWidth()-ResourceUtils.dp2px(10))/3
                -ResourceUtils.dp2px(40)-textWith);
        holder.tvName.setMaxWidth(maxWidth);
        holder.tvName.setText(item.getCompName());

        // The swatch's GradientDrawable background is recoloured in place.
        GradientDrawable myGrad = (GradientDrawable) holder.tvColor.getBackground();
        try {
            // A null colour, the literal text "null", or a value that makes Color.parseColor throw
            // all fall back to the primary colour.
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
     * Implemented by the caller to receive the CompSelect behind a tapped row.
     */
    public interface OnViewBinderInterface
    {
        void onItemClick(final CompSelect item);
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
            // Binds the four annotated fields from itemView; a missing view in the layout makes
            // binding fail.
            ButterKnife.bind(this, itemView);
        }
    }
}
