/*
 * Turns a list of match entries into ListView rows, each showing league name, formatted match
 * time, home team, away team and a status icon chosen from the entry's selectStatus. The list is
 * held by reference, so changes to it appear only after the caller notifies the adapter. A
 * single-method callback can be stored and read back, but nothing in this class invokes it.
 */
package com.branezo.liveapp.group.create.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.group.entity.GCompSelectRes;
import com.branezo.liveapp.utils.DateUtils;

import java.util.List;

public class RoundAdapter extends BaseAdapter {
    private List<GCompSelectRes.DataBean.MatchesBean> list;
    private Context context;

    /**
     * Set and read only through the accessors below; the adapter never calls excute itself.
     */
    private RefreshAttentionCallback Callback;

    public RefreshAttentionCallback getCallback() {
        return Callback;
    }

    public void setCallback(RefreshAttentionCallback callback) {
        Callback = callback;
    }

    public RoundAdapter(Context context, List<GCompSelectRes.DataBean.MatchesBean> list) {
        super();
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh row on every call instead of reusing convertView; passing parent with
        // attachToRoot false gives the row the parent's layout params while leaving the ListView
        // to add it.
        convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_round, parent, false);
        GCompSelectRes.DataBean.MatchesBean item = (GCompSelectRes.DataBean.MatchesBean) getItem(position);
        TextView name = convertView.findViewById(R.id.name);
        name.setText(item.getLeagueName());
        TextView time = convertView.findViewById(R.id.time);
        time.setText(DateUtils.long2Time2(item.getMatchTime()));
        TextView team_left = convertView.findViewById(R.id.team_left);
        team_left.setText(item.getHome());
        TextView team_right = convertView.findViewById(R.id.team_right);
        team_right.setText(item.getAway());
        ImageView ivStatus = (ImageView) convertView.findViewById(R.id.status);
        // Only a selectStatus of exactly 1 shows the selected drawable; 0, 2 or any other value
        // falls to the normal one.
        if (1 == item.getSelectStatus()) {
            ivStatus.setImageResource(R.drawable.create_group_sel);
        } else {
            ivStatus.setImageResource(R.drawable.create_group_nor);
        }
        return convertView;
    }

    public interface RefreshAttentionCallback {
        void excute();
    }
}
