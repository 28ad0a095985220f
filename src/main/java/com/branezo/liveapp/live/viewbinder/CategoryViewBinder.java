/*
 * Binds Category header rows into a multitype list. Each Category carries its own title styling,
 * an optional parent height and top margin, underline and see-more visibility, an optional string
 * id for the see-more text and an optional start icon. Taps on a visible see-more label reach the
 * listener from setOnClickListener, which may be unset.
 */
package com.branezo.liveapp.live.viewbinder;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.Category;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

public class CategoryViewBinder extends ItemViewBinder<Category, CategoryViewBinder.Holder> {
    private OnClickListener onClickListener;

    @Override
    protected Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.layout_category_see_more, parent, false));
    }

    @Override
    protected void onBindViewHolder(Holder holder, Category category) {
        holder.tvTitle.setText(category.getCategory());
        // With one argument, setTextSize reads the size as scaled pixels, while the start padding
        // is used as raw pixels, unlike the height below, which goes through dp2px.
        holder.tvTitle.setTextSize(category.getTitleSize());
        holder.tvTitle.setTypeface(category.isBold() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        holder.tvTitle.setPadding(category.getTitleStartPadding(), 0, 0, 0);
        //设置父控件高度, 0 标识不用设置
        if (category.getParentLayoutHeight() != 0) {
            // The height is converted from dp, then written straight into the existing layout
            // params.
            holder.layout_parent.getLayoutParams().height = ResourceUtils.dp2px(category.getParentLayoutHeight());
        }
        //是否 展示下划线 true 展示
        if (category.isShowUnderLine()) {
            holder.underLine.setVisibility(View.VISIBLE);
        } else {
            holder.underLine.setVisibility(View.GONE);
        }

        //设置 父控件顶部边距, 0 标识不设置
        if (category.getParentLayoutTopMargin() != 0) {
            // The params of layout_parent must be GridLayoutManager.LayoutParams or this cast
            // throws; the margin value is applied as raw pixels.
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) holder.layout_parent.getLayoutParams();
            lp.topMargin = category.getParentLayoutTopMargin();
            holder.layout_parent.setLayoutParams(lp);
        }

        //查看更多文字
        if (category.getMoreTitle() != 0) {
            // A nonzero value is treated as a string resource id; 0 falls back to the default more
            // label.
            holder.tvSeeMore.setText(ResourceUtils.getString(category.getMoreTitle()));
        } else {
            holder.tvSeeMore.setText(R.string.more);
        }

        //是否展示查看更多
        if (category.isShowSeeMore()) {
            holder.tvSeeMore.setVisibility(View.VISIBLE);
            // The position is resolved at tap time, and so is the listener, so a listener set
            // after binding still receives taps.
            holder.tvSeeMore.setOnClickListener(v -> {
                if(onClickListener != null) {
                    onClickListener.onClickSeeMore(getPosition(holder), category);
                }
            });
        } else {
            holder.tvSeeMore.setVisibility(View.GONE);
            // Clearing the listener stops a recycled hidden label from firing with a stale
            // category.
            holder.tvSeeMore.setOnClickListener(null);
        }

        //左边图标
        if (category.getDrawableStart() != -1) {
            holder.tvTitle.setCompoundDrawablePadding(ResourceUtils.dp2px(4f));
            holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(category.getDrawableStart(), 0, 0, 0);
        } else {
            holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_see_more)
        TextView tvSeeMore;

        @BindView(R.id.layout_parent)
        RelativeLayout layout_parent;

        @BindView(R.id.underLine)
        View underLine;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This default label is set here and restored on bind when an item supplies no string
            // id of its own.
            tvSeeMore.setText(R.string.more);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClickSeeMore(int position, Category item);
    }
}
