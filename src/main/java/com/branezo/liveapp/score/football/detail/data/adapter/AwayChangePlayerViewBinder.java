/*
 * Fills an item_substitution row for each away substitution in a MultiType list. A bind shows the
 * title divider only on the adapter's first position and the underline only on its last. It shows
 * the team header when both logo and name are present, then the two players' avatars, names,
 * numbers and the minute. Last, it builds an incident icon strip for each player, each with its
 * own MultiTypeAdapter. The holder gives both strips their layout once, at creation, so a bind
 * only swaps adapters.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.data.entity.LineupRes;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.utils.ImageUtils;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Binds one substitution of the away team, the mirror of HomeChangePlayerViewBinder: the player
 * coming on is on the away (right) side, the player going off on the home (left) side, and the
 * minute sits between them.
 */
public class AwayChangePlayerViewBinder extends ItemViewBinder<LineupRes.DataBean.AwayInOutBean, AwayChangePlayerViewBinder.UIViewHolder> {

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View root = inflater.inflate(R.layout.item_substitution, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull LineupRes.DataBean.AwayInOutBean data) {
        initData(holder, data);
    }

    private void initData(UIViewHolder holder, LineupRes.DataBean.AwayInOutBean data) {
        // One title divider for the whole block, above its first row.
        if (getPosition(holder) == 0) {
            holder.line_title.setVisibility(View.VISIBLE);
        } else {
            holder.line_title.setVisibility(View.GONE);
        }

        // Both branches set visibility because a recycled row may have been the last one before.
        if (getPosition(holder) == getAdapter().getItemCount() - 1) {
            holder.underline.setVisibility(View.VISIBLE);
        } else {
            holder.underline.setVisibility(View.GONE);
        }

        // The team header needs both logo and name; otherwise it is hidden.
        if (StringUtils.isNotNull(data.getTeamLogo()) && StringUtils.isNotNull(data.getTeamName())) {
            ImageUtils.loadCircle(MyApp.getContext(), data.getTeamLogo(), R.drawable.icon_default_avatar, holder.teamLogo_title);
            holder.teamName_title.setText(data.getTeamName());
            holder.layout_title.setVisibility(View.VISIBLE);
        } else {
            // Hidden rather than left as is, so a recycled row does not show the previous team.
            holder.layout_title.setVisibility(View.GONE);
        }

        // The player coming on fills the away-side views and the player going off fills the home
        // side.
        ImageUtils.loadCircle(MyApp.getContext(), data.getInLogo(), R.drawable.icon_default_avatar, holder.headerImg_away);
        ImageUtils.loadCircle(MyApp.getContext(), data.getOutLogo(), R.drawable.icon_default_avatar, holder.headerImg_home);
        holder.awayName.setText(StringUtils.getName(data.getInName()));
        // A number of 10 reads "10号", and a minute of 67 reads "67'".
        holder.awayDesc.setText(data.getInNumber() + "号");
        holder.time.setText(data.getMinute() + "'");
        holder.homeName.setText(StringUtils.getName(data.getOutName()));
        holder.homeDesc.setText(data.getOutNumber() + "号");

        // Event strips are rebuilt on every bind and hidden when empty, so a recycled row never
        // shows another player's events.
        setIncidents(holder.recycler_view_img_away, data.getInIncidentsList());
        setIncidents(holder.recycler_view_img_home, data.getOutIncidentsList());
    }

    /**
     * Both the in and the out lists hold OutIncidentsListBean, the one class registered here, so
     * FillInImgViewBinder draws every icon. The adapter is attached first, then given the list and
     * notified, so the strip draws this bind's items.
     */
    private void setIncidents(RecyclerView recyclerView, List<LineupRes.DataBean.OutIncidentsListBean> incidents) {
        if (incidents != null && incidents.size() != 0) {
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            adapter.register(LineupRes.DataBean.OutIncidentsListBean.class, new FillInImgViewBinder());
            recyclerView.setAdapter(adapter);
            adapter.setItems(incidents);
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            // Null and empty lists both hide the strip, leaving no blank gap.
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up every child view once per created row; the casts throw ClassCastException if an id
     * in the layout names a view of another type.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {

        View line_title;
        TextView teamName_title;
        ImageView teamLogo_title;
        LinearLayout layout_title;
        ImageView headerImg_home;
        ImageView headerImg_away;
        View underline;
        TextView homeName;
        TextView homeDesc;
        TextView time;
        TextView awayName;
        TextView awayDesc;
        RecyclerView recycler_view_img_home;
        RecyclerView recycler_view_img_away;

        UIViewHolder(View view) {
            super(view);
            line_title = itemView.findViewById(R.id.line_title);
            teamName_title = (TextView) itemView.findViewById(R.id.teamName_title);
            teamLogo_title = (ImageView) itemView.findViewById(R.id.teamLogo_title);
            layout_title = (LinearLayout) itemView.findViewById(R.id.layout_title);
            headerImg_home = (ImageView) itemView.findViewById(R.id.headerImg_home);
            headerImg_away = (ImageView) itemView.findViewById(R.id.headerImg_away);
            underline = itemView.findViewById(R.id.underline);
            homeName = (TextView) itemView.findViewById(R.id.homeName);
            homeDesc = (TextView) itemView.findViewById(R.id.homeDesc);
            time = (TextView) itemView.findViewById(R.id.time);
            awayName = (TextView) itemView.findViewById(R.id.awayName);
            awayDesc = (TextView) itemView.findViewById(R.id.awayDesc);
            recycler_view_img_home = (RecyclerView) itemView.findViewById(R.id.recycler_view_img_home);
            recycler_view_img_away = (RecyclerView) itemView.findViewById(R.id.recycler_view_img_away);
            // Set here once, because setIncidents only replaces the adapter and never sets a
            // layout manager.
            LayoutUtil.setLinearLayoutHorizontal(recycler_view_img_home);
            LayoutUtil.setLinearLayoutHorizontal(recycler_view_img_away);
        }
    }
}
