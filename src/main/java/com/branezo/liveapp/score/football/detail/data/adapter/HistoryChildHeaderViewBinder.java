/*
 * Binds a history section header that shows either a fixed match-time title or a team name with
 * its logo, chosen by the item's type.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.data.entity.HistoryChildHeader;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

public class HistoryChildHeaderViewBinder extends ItemViewBinder<HistoryChildHeader, HistoryChildHeaderViewBinder.UIViewHolder> {

    @Override
    protected UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_history_child_header, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(UIViewHolder holder, HistoryChildHeader item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, HistoryChildHeader item) {
        // Type 0 is the plain title. The compound drawables are cleared because a recycled holder
        // may still carry a logo from a team header.
        if (item.getType() == 0) {
            holder.tvTeamName.setCompoundDrawables(null, null, null, null);
            holder.tvTeamName.setText(ResourceUtils.getString(R.string.title_match_time));
        } else {
            // Any other type gets its logo loaded into the TextView's drawable, passing the
            // default team icon and an 18 dp size.
            ImageUtils.loadDrawableForTextView(item.getLogo(), holder.tvTeamName, R.drawable.icon_team_default,  ResourceUtils.dp2px(18.0F), 0);
            holder.tvTeamName.setText(item.getName());
        }
    }

    /**
     * A single TextView serves both header kinds, so every bind must reset both its text and its
     * drawables.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_team_name)
        TextView tvTeamName;

        UIViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
