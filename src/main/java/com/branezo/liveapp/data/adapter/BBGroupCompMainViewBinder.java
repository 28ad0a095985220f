/*
 * Binds one cup group-stage card: a title and a nested vertical list that joins the rank rows of
 * every group in the bean's integral list. The holder gives its list to the nested adapter once.
 * Each bind clears and refills that same list, then calls notifyDataSetChanged.
 */
package com.branezo.liveapp.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.CupRes;
import com.branezo.liveapp.data.entity.GroupCompMainBean;
import com.branezo.liveapp.data.entity.RankBean;
import com.branezo.liveapp.score.select.utils.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class BBGroupCompMainViewBinder extends ItemViewBinder<GroupCompMainBean, BBGroupCompMainViewBinder.UIViewHolder> {
    
    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        return new UIViewHolder(inflater.inflate(R.layout.item_viewbinder_group_comp_main_bb, viewGroup,false));
    }
    
    
    @Override
    protected void onBindViewHolder(@NonNull final UIViewHolder holder, GroupCompMainBean event) {
        initData(holder,event);
    }
    
    private void initData(UIViewHolder holder, GroupCompMainBean item){
        // The list is cleared before anything else, so a recycled holder drops old rows even when
        // the integral list is null.
        holder.list.clear();
        holder.title.setText(item.getTitle());
        if(item.getIntegralList() != null){
            List<CupRes.DataBean.GroupRankResBean.CupGroupRankResBean> integralList = item.getIntegralList();
            for (int i = 0; i < integralList.size(); i++){
                CupRes.DataBean.GroupRankResBean.CupGroupRankResBean  cupGroup = integralList.get(i);
                String groupName = cupGroup.getGroupName();
                List<RankBean> groupRankResList = cupGroup.getRanks();
                // A group with a null or empty rank list is skipped, and its name does not appear.
                if(groupRankResList == null || groupRankResList.size() == 0){
                    continue;
                }
                // Only the first rank of each group receives the group name, and this changes the
                // bean itself. For example, groups A and B with 4 ranks each give 8 rows, where
                // rows 0 and 4 carry A and B.
                RankBean rankBean = groupRankResList.get(0);
                rankBean.setGroupName(groupName);
                holder.list.addAll(groupRankResList);
            }
            // The title is shown whenever the integral list is non-null, even if every group in it
            // was skipped.
            holder.title.setVisibility(View.VISIBLE);
        }else{
            holder.title.setVisibility(View.GONE);
        }
        holder.adapter.notifyDataSetChanged();
    }
    
    public static class UIViewHolder extends RecyclerView.ViewHolder{
        TextView title;
        RecyclerView recycler_view;
        MultiTypeAdapter adapter;
        List<RankBean> list = new ArrayList<>();
        UIViewHolder(View itemView){
            super(itemView);
            title = itemView.findViewById(R.id.title);
            recycler_view = itemView.findViewById(R.id.recycler_view);
            LayoutUtil.setLinearLayoutVertical(recycler_view);
            adapter = new MultiTypeAdapter();
            // The nested list holds only RankBean rows, so this is the only type registered.
            adapter.register(RankBean.class, new GroupCompChildViewBinder());
            recycler_view.setAdapter(adapter);
            // setItems keeps a reference to list, and initData later refills it in place.
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
        }
    }
}
