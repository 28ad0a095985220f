/*
 * Builds the substitutes section for a match: a title with both teams' logos and names above two
 * nested lists. Each holder creates, once, a MultiTypeAdapter and a backing list for each side,
 * registering FillInHomeViewBinder and FillInAwayViewBinder for the matching bean classes. Each
 * bind clears both lists, sets the title images and names from the FillInMainBean, refills the
 * lists from the home and away in/out collections and notifies both adapters.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.data.entity.FillInMainBean;
import com.branezo.liveapp.score.football.detail.data.entity.LineupRes;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class FillInMainViewBinder extends ItemViewBinder<FillInMainBean, FillInMainViewBinder.UIViewHolder> {


    @Override
    protected UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_title_fillin_player, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(UIViewHolder holder, FillInMainBean item) {
        initData(holder, item);
    }


    private void initData(UIViewHolder holder, FillInMainBean item) {
        // A null item leaves the holder exactly as it was, including any rows from an earlier
        // bind.
        if (item != null) {

            // Both lists are emptied before refilling, so a recycled holder cannot carry rows
            // over. A null collection for one side leaves that side empty.
            holder.playerList.clear();
            holder.awayList.clear();

            // Without a logo URL the default avatar is set directly, so a reused view never keeps
            // another team's logo.
            if (StringUtils.isNotNull(item.getLogo_teamHome())) {
                ImageUtils.loadCircle(MyApp.getContext(), item.getLogo_teamHome(), R.drawable.icon_default_avatar, holder.homeImg_fillIn_title);
            } else {
                holder.homeImg_fillIn_title.setImageResource(R.drawable.icon_default_avatar);
            }
            if (StringUtils.isNotNull(item.getLogo_teamAway())) {
                ImageUtils.loadCircle(MyApp.getContext(), item.getLogo_teamAway(), R.drawable.icon_default_avatar, holder.awayImg_fillIn_title);
            } else {
                holder.awayImg_fillIn_title.setImageResource(R.drawable.icon_default_avatar);
            }
            holder.homeName_fillIn_title.setText(StringUtils.getName(item.getName_teamHome()));
            holder.awayName_fillIn_title.setText(StringUtils.getName(item.getName_teamAway()));

            // Home rows render through the HomeFillInBean binder and away rows through the
            // AwayFillInBean binder, the only classes registered on each adapter.
            if (item.getHomeInOutBean() != null) {
                holder.playerList.addAll(item.getHomeInOutBean());
            }
            if (item.getAwayInOutBean() != null) {
                holder.awayList.addAll(item.getAwayInOutBean());
            }
            // Both adapters are notified even when a side is empty, so stale rows are dropped.
            holder.adapter_home.notifyDataSetChanged();
            holder.adapter_away.notifyDataSetChanged();

        }

    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {


        TextView homeName_fillIn_title;
        TextView awayName_fillIn_title;
        ImageView homeImg_fillIn_title;
        ImageView awayImg_fillIn_title;
        ImageView img;



        LinearLayout layout_data;
        RecyclerView recycler_view_home;
        RecyclerView recycler_view_away;


        MultiTypeAdapter adapter_home;
        /**
         * playerList backs the home list despite its name; awayList backs the away list.
         */
        List<Object> playerList;
        MultiTypeAdapter adapter_away;
        List<Object> awayList;

        UIViewHolder(View root) {
            super(root);

            awayName_fillIn_title = root.findViewById(R.id.awayName_fillIn_title);
            homeName_fillIn_title = root.findViewById(R.id.homeName_fillIn_title);

            awayImg_fillIn_title = root.findViewById(R.id.awayImg_fillIn_title);
            homeImg_fillIn_title = root.findViewById(R.id.homeImg_fillIn_title);
            layout_data = root.findViewById(R.id.layout_data);


            recycler_view_home = root.findViewById(R.id.recycler_view_home);
            recycler_view_away = root.findViewById(R.id.recycler_view_away);

            img = root.findViewById(R.id.img);

            // Each nested list gets its layout set up by LayoutUtil before its adapter is
            // attached.
            LayoutUtil.setLinearLayoutVertical(recycler_view_home);
            LayoutUtil.setLinearLayoutVertical(recycler_view_away);

            // Registration happens once per holder, and the same adapter and list serve every
            // later bind. That is why initData edits playerList and awayList in place.
            adapter_home = new MultiTypeAdapter();
            adapter_home.register(LineupRes.DataBean.ChangePlayerBean.HomeFillInBean.class, new FillInHomeViewBinder());
            playerList = new ArrayList<>();
            recycler_view_home.setAdapter(adapter_home);
            adapter_home.setItems(playerList);
            // This notify covers only the new, empty list; the real rows arrive in initData.
            adapter_home.notifyDataSetChanged();

            adapter_away = new MultiTypeAdapter();
            adapter_away.register(LineupRes.DataBean.ChangePlayerBean.AwayFillInBean.class, new FillInAwayViewBinder());
            awayList = new ArrayList<>();
            recycler_view_away.setAdapter(adapter_away);
            adapter_away.setItems(awayList);
            adapter_away.notifyDataSetChanged();
        }
    }
}
