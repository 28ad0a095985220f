/*
 * Draws one section of a standings list: an optional title header, a nested vertical list of
 * RankBean rows drawn by IntegralViewBinder, and a flow of colored legend tags. onBindViewHolder
 * passes the bean to initData. initData copies the bean's lists into the holder's own lists and
 * then notifies both adapters. The holder builds those adapters once, bound to those same list
 * objects, so binding must change the lists in place rather than replace them. A null ranking list
 * hides the header and legend and empties the nested list.
 */
package com.branezo.liveapp.data.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.data.entity.IntegralMainBean;
import com.branezo.liveapp.data.entity.IntegralRes;
import com.branezo.liveapp.data.entity.RankBean;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class IntegralMainViewBinder extends ItemViewBinder<IntegralMainBean, IntegralMainViewBinder.UIViewHolder> {
    @Override
    protected UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_viewbinder_integral_main, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(UIViewHolder holder, IntegralMainBean bean) {
        initData(holder, bean);
    }

    /**
     * Title visibility and header background are chosen together: the header is white behind a
     * shown title, and colorPrimaryBg when the title is hidden.
     */
    private void initData(UIViewHolder holder, IntegralMainBean bean) {
        if (StringUtils.isNotNull(bean.getTitle())) {
            holder.title.setText(bean.getTitle());
            holder.title.setVisibility(View.VISIBLE);
            holder.layout_title.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        } else {
            holder.title.setVisibility(View.GONE);
            holder.layout_title.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryBg));
        }

        // The header appears whenever the ranking list is non-null, so an empty but non-null list
        // still shows the header with zero rows under it.
        if (bean.getIntegralList() != null) {
            // Holders are reused across sections, so the list is cleared before the new rows are
            // added; otherwise rows from the previously bound bean would remain.
            holder.list.clear();
            holder.list.addAll(bean.getIntegralList());
            // The legend is refilled and shown only when the colors list passes the Utils.isEmpty
            // check; in the other branch only its visibility changes.
            if (!Utils.isEmpty(bean.getColorsBeanList())) {
                holder.colorsBeanList.clear();
                holder.colorsBeanList.addAll(bean.getColorsBeanList());
                holder.colorsAdapter.notifyDataChanged();
                holder.flow_layout.setVisibility(View.VISIBLE);
            } else {
                holder.flow_layout.setVisibility(View.GONE);
            }
            holder.layout_title.setVisibility(View.VISIBLE);
        } else {
            holder.list.clear();
            holder.flow_layout.setVisibility(View.GONE);
            holder.layout_title.setVisibility(View.GONE);
        }
        // Runs on both paths so the nested list always reflects the list that was just refilled or
        // cleared.
        holder.adapter.notifyDataSetChanged();
    }

    /**
     * Owns the backing lists for both adapters for as long as the holder lives, which is why each
     * bind refills them instead of creating new lists.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        List<Object> list = new ArrayList<>();
        List<IntegralRes.DataBean.ColorsBean> colorsBeanList = new ArrayList<>();
        RecyclerView recycler_view;
        MultiTypeAdapter adapter;
        TagAdapter colorsAdapter;
        /**
         * Field initializers run right after super(itemView) returns, so itemView is already set
         * when these view lookups happen.
         */
        TagFlowLayout flow_layout = itemView.findViewById(R.id.flow_layout);
        TextView title = itemView.findViewById(R.id.title);
        LinearLayout layout_title = itemView.findViewById(R.id.layout_title);

        UIViewHolder(@NonNull View itemView) {
            super(itemView);
            recycler_view = itemView.findViewById(R.id.recycler_view);
            RecycleViewUtil.setLinearLayoutVertical(recycler_view);
            adapter = new MultiTypeAdapter();
            adapter.register(RankBean.class, new IntegralViewBinder());
            recycler_view.setAdapter(adapter);
            // The adapter keeps this same list instance, so later changes made to list by initData
            // show up after notifyDataSetChanged.
            adapter.setItems(list);
            adapter.notifyDataSetChanged();

            // Builds a new TextView for each tag: a round dot on the left, tinted with the entry's
            // color string, followed by the label. Color.parseColor throws
            // IllegalArgumentException when it cannot read the color string.
            colorsAdapter = new TagAdapter<IntegralRes.DataBean.ColorsBean>(colorsBeanList) {
                @Override
                public View getView(FlowLayout parent, int position, IntegralRes.DataBean.ColorsBean colorsBean) {
                    TextView textView = new TextView(MyApp.getContext());
                    // mutate() gives this tag its own drawable state, so tinting one tag does not
                    // recolor the other tags that share the same drawable resource.
                    Drawable drawable = ResourceUtils.getDrawableById(R.drawable.round_all_orange_8dp).mutate();
                    DrawableCompat.setTintList(drawable, ColorStateList.valueOf(Color.parseColor(colorsBean.getColor())));
                    // setCompoundDrawables draws nothing unless bounds are already set, so the
                    // bounds are set to the drawable's minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(drawable, null, null, null);
                    textView.setCompoundDrawablePadding(ResourceUtils.dp2px(8.0F));
                    // The 30dp right padding is the gap between neighboring tags in the flow.
                    textView.setPadding(0, 0, ResourceUtils.dp2px(30.0F), 0);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    textView.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
                    textView.setText(colorsBean.getLabel());
                    return textView;
                }
            };
            flow_layout.setAdapter(colorsAdapter);
        }
    }
}
