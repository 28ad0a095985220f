/*
 * Shows a list of version groups. Each row holds its own vertical RecyclerView, filled by a new
 * VersionHistoryRecyclerViewAdapter over that group's entries. Row clicks work the same way as in
 * the detail adapter: the bound position is kept in the row's tag and passed to the registered
 * listener.
 */
package com.branezo.liveapp.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.imformation.view.OnRecyclerViewItemClickListener;
import com.branezo.liveapp.mine.entity.VersionHistory;
import com.branezo.liveapp.score.select.utils.LayoutUtil;

import java.util.List;

public class VersionRecyclerViewAdapter extends RecyclerView.Adapter<VersionRecyclerViewAdapter.BookViewHolder> implements View.OnClickListener
{
	private Context context = null;
	/**
	 * Each inner list is one group of entries for a row's nested list. An inner list may be null.
	 */
	private List<List<VersionHistory>> mainList = null;
	private OnRecyclerViewItemClickListener itemClickListener = null;
	/**
	 * Holds the holder most recently bound. initImformationView fills this holder, so it must be
	 * set before that call.
	 */
	private BookViewHolder holder = null;

	public VersionRecyclerViewAdapter(Context context, List<List<VersionHistory>> list)
	{
		this.context = context;
		this.mainList = list;
	}

	public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener)
	{
		this.itemClickListener = listener;
	}

	@Override
	public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_item_version_history, parent, false);
		BookViewHolder holder = new BookViewHolder(view);
		// A single adapter instance handles every row's clicks and reads the position from the
		// row's tag.
		view.setOnClickListener(this);
		return holder;
	}

	@Override
	public void onBindViewHolder(BookViewHolder holder, int position) 
	{
		// This is stored first because initImformationView works on this field rather than on a
		// parameter.
		this.holder = holder;
		// the click handler reads the position from the tag
		holder.itemView.setTag(position);
		initImformationView(position);
		if(itemClickListener==null){
		}
	}

	@Override
	public int getItemCount() 
	{
		return mainList.size();
	}


	private void initImformationView(int position) {
		try {
			// Sets a vertical layout on the nested list on every bind, including for recycled
			// rows.
			LayoutUtil.setLinearLayoutVertical(holder.recycler_version);
			// A null group clears the adapter for this row.
			if (mainList.get(position) != null) {
				// Builds a new inner adapter on every bind, so scrolling a row back into view
				// rebuilds its nested list from the group.
				VersionHistoryRecyclerViewAdapter versionHistoryRecyclerViewAdapter = new VersionHistoryRecyclerViewAdapter(context, mainList.get(position));
				holder.recycler_version.setAdapter(versionHistoryRecyclerViewAdapter);
			} else {
				holder.recycler_version.setAdapter(null);
			}
		}catch (Exception e){
			// Failures while setting up the nested list, such as a position outside the list, are
			// printed and the row is left unchanged.
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) 
	{
		if(itemClickListener==null)return;
		// The tag holds the position from the row's latest bind, and that position is passed to
		// the listener.
		int position = (Integer)v.getTag();
		itemClickListener.onItemClick(position);
	}

	static class BookViewHolder extends RecyclerView.ViewHolder
	{
		RecyclerView recycler_version;
		BookViewHolder(View view)
		{
			super(view);
			recycler_version = (RecyclerView) view.findViewById(R.id.recycler_version);
		}
	}
}
