/*
 * Binds a FbZhiMain item to a row that holds a vertical inner list. Each bind copies the item's
 * list into the holder's mItems and refreshes the holder's MultiTypeAdapter, which draws the
 * IndexNumberEntity rows with IndexNumber01MainViewBinder. A click on an inner row is passed
 * unchanged to the OnViewBinderInterface given to the constructor, so the outer screen handles it.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.FbZhiMain;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumberEntity;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 滚球主盘 内层
 */
public class FBZhi01MainViewBinder extends ItemViewBinder<FbZhiMain, FBZhi01MainViewBinder.UIViewHolder> {
    
    private OnViewBinderInterface onViewBinderInterface;//接口
    
    public FBZhi01MainViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }
    
    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.listview_item_index_num_01_main_copy, parent, false);
        return new UIViewHolder(root);
    }
    
    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull FbZhiMain item) {
        initData(holder, item);
    }
    
    private void initData(UIViewHolder holder, FbZhiMain item) {
        //数据
        holder.adapter.register(IndexNumberEntity.class, new IndexNumber01MainViewBinder(new IndexNumber01MainViewBinder.OnViewBinderInterface() {
            @Override
            public void onMainItemClick(int position, int itemPosition) {
                onViewBinderInterface.onMainItemClick(position, itemPosition);
            }
        }));
        // The adapter was given mItems in the holder constructor, so the list is refilled in
        // place; assigning a new list here would not be seen by the adapter.
        holder.mItems.clear();
        holder.mItems.addAll(item.getList());
        holder.adapter.notifyDataSetChanged();//单纯刷新数据
    }
    
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        List<Object> mItems = new ArrayList<>();
        
        /**
         * ButterKnife.bind has to come first, because recyclerView stays null until it is filled
         * and the next lines call into it.
         */
        UIViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            RecycleViewUtil.setLinearLayoutVertical(recyclerView);
            recyclerView.setAdapter(adapter);
            adapter.setItems(mItems);
        }
    }
    
    public interface OnViewBinderInterface {
        void onMainItemClick(int position, int itemPosition);
    }
}
