/*
 * Binds one substitution row: the incoming player's avatar, name and shirt number on one side, the
 * outgoing player's on the other, the minute between them, and optional strips of incident icons
 * under each player. onCreateViewHolder inflates item_substitution and the holder caches every
 * view once. Each bind then runs initData, which derives the section title and bottom underline
 * from the row's position in the enclosing adapter. Every visibility branch sets both states, so a
 * recycled holder never keeps a title, team strip or icon strip from the row it showed before.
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

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class HomeChangePlayerViewBinder extends ItemViewBinder<LineupRes.DataBean.HomeInOutBean, HomeChangePlayerViewBinder.UIViewHolder> {

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_substitution, parent, false);
        UIViewHolder holder = new UIViewHolder(root);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull LineupRes.DataBean.HomeInOutBean data) {
        initData(holder, data);
    }

    private void initData(UIViewHolder holder, LineupRes.DataBean.HomeInOutBean data) {

        // The title line appears only above the row at position 0, so it heads the whole block
        // once.
        if(getPosition(holder)==0){
            holder.line_title.setVisibility(View.VISIBLE);
        }else{
            holder.line_title.setVisibility(View.GONE);
        }

        // Only the last row shows the underline. With 4 rows, position 3 equals getItemCount() - 1
        // and shows it, while positions 0 to 2 hide it. getItemCount counts every item in the
        // enclosing adapter, so this is the last row of that whole list.
        if(getPosition(holder)==getAdapter().getItemCount()-1){
            holder.underline.setVisibility(View.VISIBLE);
        }else{
            holder.underline.setVisibility(View.GONE);
        }

        // The team logo and name strip is shown only when StringUtils.isNotNull accepts both
        // values; if either fails, the whole strip is hidden rather than half filled.
        if(StringUtils.isNotNull(data.getTeamLogo())&&StringUtils.isNotNull(data.getTeamName())){
            ImageUtils.loadCircle(MyApp.getContext(),data.getTeamLogo(), R.drawable.icon_default_avatar,holder.teamLogo_title);
            holder.teamName_title.setText(data.getTeamName());
            holder.layout_title.setVisibility(View.VISIBLE);
        }else{
            holder.layout_title.setVisibility(View.GONE);
        }

        // Both avatars load as circles through loadCircle, with icon_default_avatar as the
        // fallback image.
        ImageUtils.loadCircle(MyApp.getContext(),data.getInLogo(), R.drawable.icon_default_avatar,holder.headerImg_home);
        ImageUtils.loadCircle(MyApp.getContext(),data.getOutLogo(), R.drawable.icon_default_avatar,holder.headerImg_away);
        holder.homeName.setText(StringUtils.getName(data.getInName()));
        holder.homeDesc.setText(data.getInNumber()+"号");
        // The minute gets an apostrophe appended, so a minute of 67 shows as 67'.
        holder.time.setText(data.getMinute()+"'");
        holder.awayName.setText(StringUtils.getName(data.getOutName()));
        holder.awayDesc.setText(data.getOutNumber()+"号");

        // A new MultiTypeAdapter is built on each bind that has incidents, so icons from an
        // earlier row cannot linger; a null or empty list hides the strip instead. Both strips
        // register their items as OutIncidentsListBean and draw them with FillInImgViewBinder.
        if(data.getInIncidentsList()!=null&&data.getInIncidentsList().size()!=0){
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            adapter.register(  LineupRes.DataBean.OutIncidentsListBean.class, new FillInImgViewBinder());
            holder.recycler_view_img_home.setAdapter(adapter);
            adapter.setItems(  data.getInIncidentsList());
            // notifyDataSetChanged after setItems makes the freshly attached adapter draw the list
            // it was just given.
            adapter.notifyDataSetChanged();
            holder.recycler_view_img_home.setVisibility(View.VISIBLE);
        }else{
            holder.recycler_view_img_home.setVisibility(View.GONE);
        }

        // Same steps for the outgoing player's incidents, into the away strip.
        if(data.getOutIncidentsList()!=null&&data.getOutIncidentsList().size()!=0){
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            adapter.register(  LineupRes.DataBean.OutIncidentsListBean.class, new FillInImgViewBinder());
            holder.recycler_view_img_away.setAdapter(adapter);
            adapter.setItems(  data.getOutIncidentsList());
            adapter.notifyDataSetChanged();
            holder.recycler_view_img_away.setVisibility(View.VISIBLE);
        }else{
            holder.recycler_view_img_away.setVisibility(View.GONE);
        }


    }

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
            teamName_title=(TextView)itemView.findViewById(R.id.teamName_title);
            teamLogo_title=(ImageView) itemView.findViewById(R.id.teamLogo_title);
            layout_title=(LinearLayout)itemView.findViewById(R.id.layout_title);

            headerImg_home=(ImageView) itemView.findViewById(R.id.headerImg_home);
            headerImg_away=(ImageView) itemView.findViewById(R.id.headerImg_away);
            underline = itemView.findViewById(R.id.underline);
            homeName=(TextView)itemView.findViewById(R.id.homeName);
            homeDesc=(TextView)itemView.findViewById(R.id.homeDesc);
            time=(TextView)itemView.findViewById(R.id.time);
            awayName=(TextView)itemView.findViewById(R.id.awayName);
            awayDesc=(TextView)itemView.findViewById(R.id.awayDesc);
            recycler_view_img_home=(RecyclerView)itemView.findViewById(R.id.recycler_view_img_home);
            recycler_view_img_away=(RecyclerView)itemView.findViewById(R.id.recycler_view_img_away);

            // Both icon strips get their horizontal layout once here, and initData only swaps
            // adapters on them, so the layout already exists before any bind.
            LayoutUtil.setLinearLayoutHorizontal(recycler_view_img_home);
            LayoutUtil.setLinearLayoutHorizontal(recycler_view_img_away);

        }
    }
}
