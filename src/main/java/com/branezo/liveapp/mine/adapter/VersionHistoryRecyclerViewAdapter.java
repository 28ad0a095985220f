/*
 * Lists VersionHistory entries in a RecyclerView, with one detail row per entry. A row shows its
 * header, holding the version name and date, only when StringUtils.isNotNull accepts that entry's
 * version name. Each row view's tag holds its bound position, which onClick reads to report the
 * item click to the registered listener.
 */
package com.branezo.liveapp.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.imformation.view.OnRecyclerViewItemClickListener;
import com.branezo.liveapp.mine.entity.VersionHistory;
import com.branezo.liveapp.mine.util.StringUtils;

import java.util.List;

public class VersionHistoryRecyclerViewAdapter extends RecyclerView.Adapter<VersionHistoryRecyclerViewAdapter.BookViewHolder> implements View.OnClickListener
{
	private Context context = null;
	private List<VersionHistory> mainList = null;
	private OnRecyclerViewItemClickListener itemClickListener = null;
	/**
	 * Holds the holder most recently passed to onBindViewHolder. initData writes into this holder,
	 * not into one it receives as an argument.
	 */
	private BookViewHolder holder = null;

	public VersionHistoryRecyclerViewAdapter(Context context, List<VersionHistory> list)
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
		View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_item_version_history_detail, parent, false);
		BookViewHolder holder = new BookViewHolder(view);
		// A single adapter instance handles clicks for every row. It tells rows apart by the tag
		// set during binding.
		view.setOnClickListener(this);
		return holder;
	}

	@Override
	public void onBindViewHolder(BookViewHolder holder, int position) 
	{
		// This must be stored before initData runs, because initData fills whatever this field
		// points at.
		this.holder = holder;
		// the click handler reads the position from the tag
		holder.itemView.setTag(position);
		// Fills the holder stored above with the entry at this position.
		initData(position);
		if(itemClickListener==null){
		}
	}

	@Override
	public int getItemCount() 
	{
		return mainList.size();
	}

	/**
	 * Looks up the entry at the position and writes it into the stored holder. Entries without a
	 * version name hide the whole header but still show their detail text.
	 */
	private void initData(int position) {
		try {
			VersionHistory info = mainList.get(position);
			if(StringUtils.isNotNull(info.getVersionName())){
				holder.layout_header.setVisibility(View.VISIBLE);
				holder.version.setText(info.getVersionName());
				holder.date.setText(info.getDate());
			}else{
				holder.layout_header.setVisibility(View.GONE);
			}
			holder.detail.setText(info.getDetail());
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) 
	{
		// With no listener registered, clicks are ignored.
		if(itemClickListener==null)return;
		// The tag is set to the position on every bind, so a recycled row reports the position it
		// was last bound to.
		int position = (Integer)v.getTag();
		itemClickListener.onItemClick(position);
	}

	static class BookViewHolder extends RecyclerView.ViewHolder
	{
		TextView version;
		TextView date;
		TextView detail;
		RelativeLayout layout_header;
		BookViewHolder(View view)
		{
			super(view);
			version = (TextView) view.findViewById(R.id.version);
			date = (TextView) view.findViewById(R.id.date);
			detail = (TextView) view.findViewById(R.id.detail);
			layout_header = (RelativeLayout) view.findViewById(R.id.layout_header);
		}
	}
}
