/*
 * Lays out replay records grouped by day for a grouped RecyclerView. Each ReplayList is one group:
 * its header shows the date and weekday, and each of its records becomes one child row. A child
 * row shows the league, kickoff time, team names, team logos, scores and an optional home tag.
 * Sport id 3 uses two bundled icons for the logos, and every other sport loads its logos through
 * ImageUtils. The group list is shared state: setGroups replaces it and clear empties it, and both
 * then ask the base adapter to refresh.
 */
package com.branezo.liveapp.live.viewbinder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.group.adapter.GroupedRecyclerViewAdapter2;
import com.branezo.liveapp.live.entity.ReplayList;
import com.branezo.liveapp.live.entity.ReplayListRes;
import com.branezo.liveapp.score.settings.entity.FbSysSettings;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ReplayUtil;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class ReplayChildAdapter extends GroupedRecyclerViewAdapter2 {

    public static int REFRESH_TIME = 32;
    protected List<ReplayList> mGroups;
    private int teamLeftParentWidth;
    private int teamRightParentWidth;
    private int groupPosition;
    private int childPosition;
    private FbSysSettings settings;
    private int type;
    private boolean isTotal;

    public ReplayChildAdapter(Context context, List<ReplayList> groups, int type, boolean isTotal) {
        super(context);
        mGroups = groups;
        this.type = type;
        this.isTotal = isTotal;
    }

    @Override
    public int getGroupCount() {
        // A null group list counts as zero groups, so the adapter shows nothing instead of
        // failing.
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose record list is null has zero children, and only its header is laid out.
        List<ReplayListRes.DataBean.RecordsBean> records = mGroups.get(groupPosition).getRecordsBeans();
        return records == null ? 0 : records.size();
    }

    public void clear() {
        // This empties the very list object passed to the constructor or to setGroups, so the
        // caller's list is emptied as well.
        mGroups.clear();
        notifyDataChanged();
    }

    /**
     * Only the reference is stored; later changes the caller makes to this list show up after the
     * next refresh.
     */
    public void setGroups(ArrayList<ReplayList> groups) {
        mGroups = groups;
        notifyDataChanged();
    }


    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.listview_item_replay_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_replay;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        ReplayList list = mGroups.get(groupPosition);
        // The header text joins date and week with one space, so "D" and "W" give "D W".
        holder.setText(R.id.title_date, list.getDate() + " " + list.getWeek());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ReplayListRes.DataBean.RecordsBean recordsBean = mGroups.get(groupPosition).getRecordsBeans().get(childPosition);
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        initData(holder, recordsBean);
    }


    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int position, int childPosition, List<Object> payloads) {
        // A full bind runs only when there are no payloads; a payload-carrying update leaves the
        // row as it is.
        if (payloads.isEmpty()) {
            onBindChildViewHolder(holder, position, childPosition);
        }
    }

    private void initData(BaseViewHolder holder, ReplayListRes.DataBean.RecordsBean record) {
        //赛事
        holder.setText(R.id.leagueName,record.getLeague());

        // Characters 11 to 15 are kept, which gives HH:mm for a value laid out as yyyy-MM-dd
        // HH:mm:ss; a string shorter than 16 characters throws StringIndexOutOfBoundsException.
        holder.setText(R.id.time, record.getMatchTime().substring(11,16)); //开赛时间
        holder.setText(R.id.topTeamName, ReplayUtil.getTopName(record));
        holder.setText(R.id.bottomTeamName, ReplayUtil.getBottomName(record));
        // setCompoundDrawables draws nothing useful without bounds, so the bundled icon is sized
        // to 24dp square before it is attached to the left of the name.
        if (record.getSportId() == 3) {
            Drawable d = ResourceUtils.getDrawableById(R.drawable.game_logo_zd);
            d.setBounds(0, 0, ResourceUtils.dp2px(24), ResourceUtils.dp2px(24));
            ((TextView) holder.get(R.id.topTeamName)).setCompoundDrawables(d, null, null, null);
        } else {
            // For other sports the logo is loaded into the name view at 24dp, with
            // team_unloaded_picture as the fallback image.
            ImageUtils.loadDrawableForTextView(ReplayUtil.getTopLogo(record),
                    ((TextView) holder.get(R.id.topTeamName)), R.drawable.team_unloaded_picture,
                    ResourceUtils.dp2px(24), 0);
        }
        // This is the same sport id 3 rule as above, applied to the bottom team with its own
        // bundled icon.
        if (record.getSportId() == 3) {
            Drawable d = ResourceUtils.getDrawableById(R.drawable.game_logo_kd);
            d.setBounds(0, 0, ResourceUtils.dp2px(24), ResourceUtils.dp2px(24));
            ((TextView) holder.get(R.id.bottomTeamName)).setCompoundDrawables(d, null, null, null);
        } else {
            ImageUtils.loadDrawableForTextView(ReplayUtil.getBottomLogo(record),
                    ((TextView) holder.get(R.id.bottomTeamName)), R.drawable.team_unloaded_picture,
                    ResourceUtils.dp2px(24), 0);
        }

        holder.setText(R.id.topTeamScore, ReplayUtil.getTopScore(record));
        holder.setText(R.id.bottomTeamScore, ReplayUtil.getBottomScore(record));

        // Only sport id 2 tags the bottom team as home. Other sports set an empty string so a
        // recycled row does not keep an earlier tag.
        if (record.getSportId() == 2) {
            holder.setText(R.id.bottomTeamTag, ResourceUtils.getString(R.string.tag_home_team));
        } else {
            holder.setText(R.id.bottomTeamTag, "");
        }
    }
}
