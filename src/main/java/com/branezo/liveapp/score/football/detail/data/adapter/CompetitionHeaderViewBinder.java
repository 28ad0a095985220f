/*
 * Renders the header above one team's recent matches: the team's name with its logo drawn beside
 * the text, and two column titles whose order depends on the sport flag given at construction.
 * Each bind sets every view, so a recycled header keeps nothing from its previous team.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.data.entity.HistoryChildHeader;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

public class CompetitionHeaderViewBinder extends ItemViewBinder<HistoryChildHeader,
        CompetitionHeaderViewBinder.UIViewHolder> {

    private boolean isFootball;

    public CompetitionHeaderViewBinder(boolean isFootball) {
        this.isFootball = isFootball;
    }

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_data_competition_header, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull HistoryChildHeader headerModel) {
        initData(holder, headerModel);
    }

    private void initData(UIViewHolder holder, HistoryChildHeader headerModel) {

        // With the flag true the left column is titled home team and the right one away team;
        // false swaps the two labels.
        if (isFootball) {
            holder.titleLeft.setText(ResourceUtils.getString(R.string.title_home_team));
            holder.titleRight.setText(ResourceUtils.getString(R.string.title_away_team));
        } else {
            holder.titleLeft.setText(ResourceUtils.getString(R.string.title_away_team));
            holder.titleRight.setText(ResourceUtils.getString(R.string.title_home_team));
        }

        // When isNotNull accepts the logo, it is loaded as an 18dp drawable on the name view, with
        // the default team icon passed along. Otherwise the compound drawables are cleared so a
        // recycled header does not show the previous team's logo.
        if (StringUtils.isNotNull(headerModel.getLogo()))
            ImageUtils.loadDrawableForTextView(headerModel.getLogo(), holder.tvTeamName, R.drawable.icon_team_default,
                    ResourceUtils.dp2px(18), 0);
        else
            holder.tvTeamName.setCompoundDrawables(null, null, null, null);
        holder.tvTeamName.setText(headerModel.getName());
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_team_name)
        TextView tvTeamName;
        @BindView(R.id.title_left)
        TextView titleLeft;
        @BindView(R.id.title_right)
        TextView titleRight;

        UIViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
