/*
 * Feeds a ListView with the Winner list passed to the constructor; count, item and getView all
 * read that same list. getView inflates listview_item_toast only when no row is offered for reuse
 * and keeps its four TextViews in a ViewHolder stored as the row's tag. Each call then writes the
 * event, the team names and the score, and recolours both names. Ids are the row positions.
 */
package com.branezo.liveapp.score.football.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.entity.Winner;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.List;

/**
 * Rows of the match-event toast: the event text, then "home score - score away". The side that
 * had the event is drawn in the primary colour.
 */
public class ToastAdapter extends BaseAdapter {

    /**
     * Used only to obtain a LayoutInflater for new rows.
     */
    private final Context context;
    /**
     * The caller's list; it may be null, which shows no rows.
     */
    private final List<Winner> winners;

    public ToastAdapter(Context context, List<Winner> winners) {
        this.context = context;
        this.winners = winners;
    }

    @Override
    public int getCount() {
        // A null list gives 0, so the ListView never asks getItem or getView for a position.
        return winners == null ? 0 : winners.size();
    }

    @Override
    public Winner getItem(int position) {
        // No null check of its own; it relies on getCount having returned 0 for a null list.
        return winners.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id follows the row slot, not the Winner it shows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse. The parent is passed only for layout
        // params, and attachToRoot is false because the ListView adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_toast, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A reused row still holds the ViewHolder set when it was created, so no lookups are
            // repeated.
            holder = (ViewHolder) convertView.getTag();
        }
        Winner winner = getItem(position);
        holder.event.setText(winner.getWinner());
        holder.nameHome.setText(winner.getTeam_top());
        holder.nameAway.setText(winner.getTeam_bottom());
        // For score_top 2 and score_bottom 1 the text is "2 - 1".
        holder.score.setText(winner.getScore_top() + " - " + winner.getScore_bottom());

        // Event 0 is the home side, 1 the away side.
        int normal = ResourceUtils.getColorById(R.color.colorPrimaryTextDark);
        int highlight = ResourceUtils.getColorById(R.color.colorPrimary);
        // Both names are recoloured on every call so a reused row drops its old highlight; an
        // event other than 0 or 1 leaves both names in the normal colour.
        holder.nameHome.setTextColor(winner.getEvent() == 0 ? highlight : normal);
        holder.nameAway.setTextColor(winner.getEvent() == 1 ? highlight : normal);
        return convertView;
    }

    static class ViewHolder {
        TextView event;
        TextView nameHome;
        TextView score;
        TextView nameAway;

        ViewHolder(View view) {
            event = (TextView) view.findViewById(R.id.tv_event);
            nameHome = (TextView) view.findViewById(R.id.tv_name_home);
            score = (TextView) view.findViewById(R.id.tv_score);
            nameAway = (TextView) view.findViewById(R.id.tv_name_away);
        }
    }
}
