/*
 * ListView adapter for past matches. Each row shows the date, both team names passed through
 * DataService.formatName, two score pairs, the handicap and the over/under value. It colours the
 * name and top score of whichever side matches the entry's team id, using its result flag. Only
 * the first row shows the title header.
 */
package com.branezo.liveapp.score.football.detail.imdl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.entity.HistoryEntity;
import com.branezo.liveapp.score.football.detail.service.DataService;

import java.util.List;

public class HistoryAdapter extends BaseAdapter {
	private List<HistoryEntity> list;
	private Context context;
	private int type;

	public HistoryAdapter(Context context, List<HistoryEntity> list) {
		this.list = list;
		this.type = type;
		this.context=context;
	}

	@Override
	public int getCount() {
		// The list is held by reference, so changes made by the caller appear after
		// notifyDataSetChanged.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just its position, so ids do not stay attached to an entity when the list
		// is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh view is inflated on every call, so nothing carries over from a previous row.
		View view = LayoutInflater.from(context).inflate(R.layout.listview_item_history, parent,false);
		// Position 0 shows the title so that it works as a header above the first match; every
		// other row hides it.
		if (position == 0)
			view.findViewById(R.id.title).setVisibility(View.VISIBLE);
		else
			view.findViewById(R.id.title).setVisibility(View.GONE);

		HistoryEntity e = list.get(position);

		((TextView) view.findViewById(R.id.date)).setText(e.getDate());
		((TextView) view.findViewById(R.id.homeName)).setText(DataService.formatName(e.getHomeName()));

		((TextView) view.findViewById(R.id.score_home_top)).setText(e.getScore_home_top());
		((TextView) view.findViewById(R.id.score_away_top)).setText(e.getScore_away_top());
		((TextView) view.findViewById(R.id.score_home_bottom)).setText(e.getScore_home_bottom());
		((TextView) view.findViewById(R.id.score_away_bottom)).setText(e.getScore_away_bottom());

		((TextView) view.findViewById(R.id.awayName)).setText(DataService.formatName(e.getAwayName()));
		((TextView) view.findViewById(R.id.concedePoints)).setText(e.getConcedePoints());
		((TextView) view.findViewById(R.id.bigOrSmall)).setText(e.getBigOrSmall());
		// When teamId equals neither the home nor the away id, both names and scores keep their
		// layout colours. Integer.valueOf on the flag throws NumberFormatException if the flag
		// string is not a number.
		if(e.getTeamId() == e.getHomeTeamId()){
			((TextView) view.findViewById(R.id.homeName)).setTextColor(DataService.getColor_score(Integer.valueOf(e.getHomeFlag())));
			((TextView) view.findViewById(R.id.score_home_top)).setTextColor(DataService.getColor_score(Integer.valueOf(e.getHomeFlag())));
		}else if(e.getTeamId() == e.getAwayTeamId()){
			((TextView) view.findViewById(R.id.awayName)).setTextColor(DataService.getColor_score(Integer.valueOf(e.getAwayFlag())));
			((TextView) view.findViewById(R.id.score_away_top)).setTextColor(DataService.getColor_score(Integer.valueOf(e.getAwayFlag())));
		}
		((TextView) view.findViewById(R.id.concedePoints)).setTextColor(e.getColor_winOrLose());
		((TextView) view.findViewById(R.id.bigOrSmall)).setTextColor(e.getColor_bigOrSmall());
		// The handicap and over/under colours come ready-made from the entity and are applied to
		// every row.
		return view;
	}

}
