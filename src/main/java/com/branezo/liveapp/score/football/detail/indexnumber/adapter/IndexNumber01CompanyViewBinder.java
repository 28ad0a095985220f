/*
 * Draws one company row in the company list and reports clicks by position. The selected company
 * gets colorPrimary text on white, and the others colorPrimaryText_2 on gray6. The bottom line is
 * hidden on the last row. The clicked position goes to the OnViewBinderInterface; in
 * FbZhiDetailViewBinder that moves the selection and restarts polling.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumRes;

import me.drakeet.multitype.ItemViewBinder;

public class IndexNumber01CompanyViewBinder extends ItemViewBinder<IndexNumRes.DataBean.CompanyListBean, IndexNumber01CompanyViewBinder.UIViewHolder> {
    
    private OnViewBinderInterface onViewBinderInterface;//接口
    
    public IndexNumber01CompanyViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }
    
    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.recyclerview_item_indexnumber_company_01, parent, false);
        return new UIViewHolder(root);
    }
    
    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull IndexNumRes.DataBean.CompanyListBean item) {
        // getPosition gives the holder's place in the adapter. Example: with 4 companies, rows 0
        // to 2 show the line and row 3 hides it.
        if (getPosition(holder) != getAdapter().getItemCount() - 1) {//最后一条隐藏底部线条
            holder.underLine.setVisibility(View.VISIBLE);
        } else {
            holder.underLine.setVisibility(View.GONE);
        }
        initData(holder, item);
        // The position is captured at bind time and passed as is on click; a negative value skips
        // setting the listener.
        final int position = getPosition(holder);
        if (position >= 0) {
            //列表点击
            holder.itemView.setOnClickListener(v -> {
                onViewBinderInterface.onCompanyItemClick(position);
            });
        }
    }
    
    private void initData(UIViewHolder holder, IndexNumRes.DataBean.CompanyListBean item) {
        // Both branches set the text color and the background, so a recycled holder does not keep
        // the look of its previous row. Any exception from resources or the item is printed, and
        // the row is left as it stands.
        try {
            if (item.isSelected()) {
                holder.name.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimary));
                holder.layout_company.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
            } else {
                holder.name.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryText_2));
                holder.layout_company.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.gray6));
            }
            holder.name.setText(item.getNameZh());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        View underLine;
        RelativeLayout layout_company;
        TextView name;
        
        UIViewHolder(View view) {
            super(view);
            // Views are found by id here, without ButterKnife.
            underLine = view.findViewById(R.id.underLine);
            layout_company = view.findViewById(R.id.layout_company);
            name = view.findViewById(R.id.name);
        }
    }
    
    public interface OnViewBinderInterface {
        void onCompanyItemClick(int position);
    }
}
