/*
 * Draws IndexNumDetailEntity rows in a ListView. getView inflates a new row view on each call and
 * fills the home, pankou, away and datetime texts. It colors each of the first three by comparing
 * it with the same field of the next row.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumDetailEntity;
import com.branezo.liveapp.score.football.detail.service.IndexNumService;

import java.util.List;

public class IndexNumDetailAdapter extends BaseAdapter {
    
    private List<IndexNumDetailEntity> list;
    private int type;
    private Context context;
    
    public IndexNumDetailAdapter(Context context, List<IndexNumDetailEntity> list) {
        this.list = list;
        this.type = type;
        this.context = context;
    }
    
    @Override
    public int getCount() {
        // The list is held by reference, so the caller's changes to it show up once the adapter is
        // refreshed.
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
        // convertView is not reused: a fresh view is inflated each time, so no text color from an
        // earlier row carries over.
        convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_index_num_detail, parent, false);
        
        IndexNumDetailEntity entity = list.get(position);
        ((TextView) convertView.findViewById(R.id.homeName)).setText(entity.getHome());
        ((TextView) convertView.findViewById(R.id.pankou)).setText(entity.getPankou());
        ((TextView) convertView.findViewById(R.id.awayName)).setText(entity.getAway());
        ((TextView) convertView.findViewById(R.id.datetime)).setText(entity.getDatetime());
        
        // The last row has no next row and keeps the layout's text colors. For the other rows, a
        // getColor result of 0 leaves that text's color as it is. Example: in a 3-row list, rows 0
        // and 1 are compared with rows 1 and 2.
        if ((list.size() - 1) != position) {
            int color;
            color = IndexNumService.getColor(entity.getHome(), list.get((position + 1)).getHome());
            if (color != 0) {
                ((TextView) convertView.findViewById(R.id.homeName)).setTextColor(color);
            }
            color = IndexNumService.getColor(entity.getPankou(), list.get((position + 1)).getPankou());
            if (color != 0) {
                ((TextView) convertView.findViewById(R.id.pankou)).setTextColor(color);
            }
            color = IndexNumService.getColor(entity.getAway(), list.get((position + 1)).getAway());
            if (color != 0) {
                ((TextView) convertView.findViewById(R.id.awayName)).setTextColor(color);
            }
        }
        
        return convertView;
    }
}
