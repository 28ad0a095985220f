/*
 * Binds a Category as a schedule header row. The row shows home and away column titles from string
 * resources, and the team name view shows the category text. An icon is loaded from the category's
 * extra value when that value is present; otherwise any existing icon is removed.
 */
package com.branezo.liveapp.live.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.Category;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

public class ScheduleTeamHeader extends ItemViewBinder<Category, ScheduleTeamHeader.Holder> {
    private boolean isFootball;

    public ScheduleTeamHeader(boolean isFootball) {
        this.isFootball = isFootball;
    }

    @Override
    protected Holder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup group) {
        return new Holder(layoutInflater.inflate(R.layout.item_data_competition_header, group, false));
    }

    @Override
    protected void onBindViewHolder(Holder holder, Category category) {
        // The titles come from fixed strings and are set again on every bind; they do not depend
        // on the category.
        holder.titleLeft.setText(ResourceUtils.getString(R.string.title_home_team));
        holder.titleRight.setText(ResourceUtils.getString(R.string.title_away_team));
        holder.tvTeamName.setText(category.getCategory());
        // Extra is passed to the loader as the image source. A null or empty value skips loading,
        // and the view's icon is cleared.
        if (!TextUtils.isEmpty(category.getExtra())) {
            // The image is loaded into the name view at 18dp, with icon_team_default as the
            // fallback image.
            ImageUtils.loadDrawableForTextView(category.getExtra(), holder.tvTeamName, R.drawable.icon_team_default,
                    ResourceUtils.dp2px(18), 0);
        } else {
            // Without this, a recycled holder would keep the icon of a category bound to it
            // earlier.
            holder.tvTeamName.setCompoundDrawables(null, null, null, null);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_left)
        TextView titleLeft;
        @BindView(R.id.title_right)
        TextView titleRight;
        @BindView(R.id.tv_team_name)
        TextView tvTeamName;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
