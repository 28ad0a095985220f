/*
 * Shows the detail panel for one FbZhiDetail: a company list, and below it the odds rows of the
 * selected company, fetched from the server every three seconds. initData fills the company list,
 * selects the company at the item's curPosition and starts polling. A company click moves the
 * selection and restarts polling for the new company, and the hide button stops polling and tells
 * the listener. The timer and curPosition live in the binder, not the holder, and the attach and
 * detach callbacks restart and stop the timer.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.FormatUtils;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.expert.service.ExpertService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.FbZhiDetail;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumDetailEntity;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumHistoryRes;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumRes;
import com.branezo.liveapp.score.football.detail.service.IndexNumService;
import com.branezo.liveapp.utils.DateUtils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class FbZhiDetailViewBinder extends ItemViewBinder<FbZhiDetail, FbZhiDetailViewBinder.UIViewHolder> {
    
    private OnViewBinderInterface onViewBinderInterface;
    /**
     * Index of the selected company, read by the click handler to unselect the previous row.
     */
    private int curPosition;
    /**
     * startTimer_detail cancels any earlier timer before making a new one, so this field is the
     * binder's one polling timer.
     */
    private Timer timer_detail;//定时器-详情
    
    public FbZhiDetailViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }
    
    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.listview_item_zhi_detail_fb, parent, false);
        return new UIViewHolder(root);
    }
    
    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull FbZhiDetail item) {
        initData(holder, item);
    }
    
    @Override
    protected void onViewAttachedToWindow(@NonNull UIViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // After a detach has nulled the timer, reattaching resumes polling for curPosition. This
        // happens only if the holder was bound once, since initData is what sets holder.item.
        if (timer_detail == null && holder.item != null) {
            startTimer_detail(holder, holder.item, curPosition);
        }
    }
    
    @Override
    protected void onViewDetachedFromWindow(@NonNull UIViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Polling stops while the panel is off screen; nulling the field is what lets
        // onViewAttachedToWindow start it again.
        stopTimer_detail();
        timer_detail = null;
    }
    
    private void initData(UIViewHolder holder, FbZhiDetail item) {
        // Kept on the holder so that onViewAttachedToWindow can restart polling for this item.
        holder.item = item;
        //隐藏子盘口
        holder.hideDetailBtn.setOnClickListener(v -> {
            // Polling is cancelled before the listener hides the panel, so no more requests are
            // scheduled for it.
            stopTimer_detail();
            onViewBinderInterface.onHideDetailClick();
        });
        //公司
        holder.adapter_company.register(IndexNumRes.DataBean.CompanyListBean.class, new IndexNumber01CompanyViewBinder(position -> {
            // Example: with company 0 selected and a click on 2, row 0 is unselected and redrawn,
            // row 2 is selected and redrawn, curPosition becomes 2, and polling restarts for
            // company 2.
            holder.mItems_company.get(curPosition).setSelected(false);
            holder.adapter_company.notifyItemChanged(curPosition);//将上次选中刷新
            holder.mItems_company.get(position).setSelected(true);
            holder.adapter_company.notifyItemChanged(position);
            curPosition = position;
            // The item keeps the clicked index too, so a rebind selects and polls this company.
            item.setCurPosition(position);
            startTimer_detail(holder, item, position);
        }));
        holder.mItems_company.clear();
        holder.mItems_company.addAll(item.getCompanyList());
        // The item's curPosition has to be a valid index here; an empty company list or an index
        // out of range makes get throw.
        holder.mItems_company.get(item.getCurPosition()).setSelected(true);
        holder.adapter_company.notifyDataSetChanged();//单纯刷新数据
        curPosition = item.getCurPosition();
        //数据
        holder.mItems_detail.clear();
        // The previous company's rows are cleared at once, so a rebound holder shows no stale data
        // before the first poll returns.
        holder.adapter_detail.notifyDataSetChanged();
        startTimer_detail(holder, item, item.getCurPosition());
    }
    
    private void startTimer_detail(UIViewHolder holder, FbZhiDetail item, int position) {
        // Without this cancel, each bind or click would add another three-second poll on top of
        // the old one.
        stopTimer_detail();
        timer_detail = new Timer();
        long delay = 0;
        // A delay of 0 sends the first request at once, and later requests follow every 3000 ms.
        long intevalPeriod = 3 * 1000;
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                ViseLog.i("定时器——指数——详情——正在执行");
                // This runs on the Timer's own thread. Position is fixed when the timer starts, so
                // a different company needs a new timer.
                getDetail(holder, item.getIndexNumber_type(), item.getCompanyList().get(position).getCompanyId(), item.getCompId());
            }
        };
        timer_detail.schedule(timerTask, delay, intevalPeriod);
    }
    
    private void stopTimer_detail() {
        if (timer_detail != null) {
            ViseLog.i("定时器——指数——详情——取消执行");
            timer_detail.cancel();
        }
    }
    
    // 首发指数 公司详情   加载/刷新滚球盘口
    private void getDetail(UIViewHolder holder, int playtype, int companyId, String id) {
        // On success the built rows replace mItems_detail; onFailed and onError leave the rows
        // currently shown as they are.
        Api.requestFbDetailZhiChild(playtype, companyId, id, new RequestCallback<IndexNumHistoryRes>() {
            @Override
            public void onSucceed(IndexNumHistoryRes indexNumRes) {
                List<IndexNumDetailEntity> list = new ArrayList<>();
                for (int i = 0; i < indexNumRes.getData().size(); i++) {
                    IndexNumDetailEntity detailEntity = new IndexNumDetailEntity();
                    detailEntity.setHome(FormatUtils.formatDouble(indexNumRes.getData().get(i).getLeft()));
                    //判断【上】显示的数据，与【下】显示的数据是谁改变了
                    if (i != indexNumRes.getData().size() - 1) {
                        double middle_next = indexNumRes.getData().get(i + 1).getMiddle();
                        double middle = indexNumRes.getData().get(i).getMiddle();
                        // Compares this row's middle value with the next row's;
                        // IndexNumber01DetailViewBinder treats a result of 0 as no color.
                        int color = IndexNumService.getColor(middle, middle_next);
                        detailEntity.setPankouColor(color);
                    }
                    detailEntity.setPankou(ExpertService.Goal2GoalCn3(indexNumRes.getData().get(i).getMiddle()));
                    detailEntity.setAway(FormatUtils.formatDouble(indexNumRes.getData().get(i).getRight()));
                    //（上、中时间显示：changeTime--->04-07 12:37    下时间显示：time--->17+'，初盘：时间显示：time--->12'10'）
                    //status == 1 上     status 大于1 中
                    if (indexNumRes.getData().get(i).getStatus() == 1) {
                        detailEntity.setDatetime(DateUtils.long2Date(indexNumRes.getData().get(i).getChangeTime()));
                    } else if (indexNumRes.getData().get(i).getStatus() > 1) {
                        // ["60'", "80+", "半场", "中场", "上半场", "下半场", "1'", "50'", "中场", "2'",]
                        if (StringUtils.isNumber(indexNumRes.getData().get(i).getTime()) || indexNumRes.getData().get(i).getTime().contains("+")) {
                            // Example: a time of "60" is shown as 60' and "80+" as 80+'; text
                            // labels take the else branch and are shown as sent.
                            detailEntity.setDatetime(indexNumRes.getData().get(i).getTime() + "'");
                        } else {
                            detailEntity.setDatetime(indexNumRes.getData().get(i).getTime());
                        }
                    }
                    // Rows whose status is below 1 reach this point with no datetime set.
                    list.add(detailEntity);
                }
                // The list is refilled in place so that the adapter's reference to mItems_detail
                // stays valid.
                holder.mItems_detail.clear();
                holder.mItems_detail.addAll(list);
                holder.adapter_detail.notifyDataSetChanged();
            }
            
            @Override
            public void onFailed(int code, String msg) {
            
            }
            
            @Override
            public void onError() {
            
            }
        });
    }
    
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hideDetailBtn)
        ImageView hideDetailBtn;
        @BindView(R.id.recycler_view_company)
        RecyclerView recyclerViewCompany;
        @BindView(R.id.recycler_view_data)
        RecyclerView recyclerViewData;
        
        /**
         * The company binder is registered in initData, because its click handler needs the
         * holder, the item and the binder's state. The data binder needs none of these and is
         * registered once in the constructor.
         */
        MultiTypeAdapter adapter_company = new MultiTypeAdapter();
        List<IndexNumRes.DataBean.CompanyListBean> mItems_company = new ArrayList<>();
        
        MultiTypeAdapter adapter_detail = new MultiTypeAdapter();
        List<Object> mItems_detail = new ArrayList<>();
        
        FbZhiDetail item;
        
        UIViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            RecycleViewUtil.setLinearLayoutVertical(recyclerViewCompany);
            recyclerViewCompany.setAdapter(adapter_company);
            adapter_company.setItems(mItems_company);
    
            RecycleViewUtil.setLinearLayoutVertical(recyclerViewData);
            recyclerViewData.setAdapter(adapter_detail);
            adapter_detail.register(IndexNumDetailEntity.class, new IndexNumber01DetailViewBinder());
            adapter_detail.setItems(mItems_detail);
            
            // Animators are off because the data list is refreshed with notifyDataSetChanged every
            // three seconds and company rows with notifyItemChanged on each click; with them off
            // these redraws run without change animations.
            recyclerViewCompany.setItemAnimator(null);
            recyclerViewData.setItemAnimator(null);
        }
    }
    
    public interface OnViewBinderInterface {
        void onCompanyItemClick(int position);
        
        void onHideDetailClick();
    }
}
