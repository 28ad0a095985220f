/*
 * Shows the league choices that BBSelectService fetches for REQ_CODE_TYPE_0 in a three-column
 * indexed grid. The user can toggle them one by one, all at once or inverted. mItems is the one
 * list shared by the adapter, the service calls and the hide counter: it is filled and edited in
 * place, then redrawn with notifyDataSetChanged and recounted. onLazyLoad starts the first fetch,
 * and onSecondResume refetches only while the list is empty. Confirm passes mItems to
 * BBSelectService for saving and closes the host activity.
 */
package com.branezo.liveapp.score.select.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.score.basketball.service.BBSelectService;
import com.branezo.liveapp.score.select.adapter.BBSelectA2BAdapter;
import com.branezo.liveapp.score.select.entity.BBCompSelect;
import com.branezo.liveapp.score.select.utils.BBSelectConst;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

public class BBSelectAllFragment extends BaseRecyclerViewFragment {

    @BindView(R.id.tv_hide_count)
    TextView tvHideCount;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;

    private List<BBCompSelect> mItems = new ArrayList<>();
    // 全选/反选状态
    private boolean state_select_all, state_select_reverse;
    private BBSelectA2BAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_select;
    }
    @Override
    protected void initViews() {
        super.initViews();

        setConfirmBtnColor(true);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);

        // set up index bar
        GridLayoutManager gm =new GridLayoutManager(getContext(),3);
        //设置RecyclerView 布局
        gm.setOrientation(RecyclerView.VERTICAL);
        indexableLayout.setLayoutManager(gm);
        ((FrameLayout.LayoutParams) indexableLayout.getRecyclerView().getLayoutParams()).rightMargin= ResourceUtils.dp2px(37.0F);//动态设置右边距
        mAdapter = new BBSelectA2BAdapter(getContext());
        indexableLayout.setAdapter(mAdapter);
        indexableLayout.setOverlayStyle_Center();
        // set data
        mAdapter.setDatas(mItems);
        indexableLayout.setCompareMode(IndexableLayout.MODE_FAST);
        // set item click listener
        mAdapter.setOnItemContentClickListener((v, originalPosition, currentPosition, select) -> {

            // Negative originalPosition values are ignored. Any state other than SELECT_TRUE
            // becomes SELECT_TRUE, so SELECT_FALSE flips to SELECT_TRUE and back on the next
            // click.
            if (originalPosition >= 0) {
                setConfirmBtnColor(true);
                state_select_all = false;
                state_select_reverse = false;
                if (select.getState().equals(Const.SELECT_TRUE)) {
                    select.setState(Const.SELECT_FALSE);
                } else {
                    select.setState(Const.SELECT_TRUE);
                }
                count();
                mAdapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * 获取所有联赛信息
     */
    private void getCompList() {
        BBSelectService service = new BBSelectService();
        service.getAllCometition(BBSelectConst.REQ_CODE_TYPE_0, masterLeagueAll -> {
            // The list is cleared first, so a null result leaves it empty and
            // setListviewVisibility shows the empty state.
            mItems.clear();
            if (masterLeagueAll != null) {
                mItems.addAll(BBSelectService.change2AdapterList(masterLeagueAll, BBSelectConst.REQ_CODE_TYPE_0));
            }
            mAdapter.notifyDataSetChanged();
            //统计联赛信息
            count();
            setListviewVisibility();
        });
    }
    /**
     * 根据Lv是否有数据，设置visibility
     */
    private void setListviewVisibility() {
        // getCompList's callback reaches here; the isViewDestroyed guard keeps it off view fields
        // that unbind sets to null.
        if(isViewDestroyed) return;
        if (mItems != null && mItems.size() != 0) {
            mStateLayout.showContent();
            indexableLayout.setVisibility(View.VISIBLE);
        } else {
            mStateLayout.showEmpty();
            indexableLayout.setVisibility(View.GONE);
        }
    }
    /**
     * 根据状态设置联赛选中状态
     *
     * @param listState
     * @param state
     */
    private void setSelectState(String listState, String state) {

        // Passes a list-wide mode (SELECT_All or SELECT_REVERSE) and a target state together with
        // mItems, then recounts and redraws.
        BBSelectService.setSelectAdapterState(listState, state, mItems);
        count();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 计算选中的联赛个数
     *
     */
    private void count() {
        if(isViewDestroyed) return;
        // Formats whatever BBSelectService.count returns for the current mItems into
        // R.string.count_hide.
        int count= BBSelectService.count(mItems);
        tvHideCount.setText(ResourceUtils.getString(R.string.count_hide,count));
    }

    /**
     * 设置确定按钮的颜色
     *
     * @param clickable true设置为可点击
     */
    private void setConfirmBtnColor(boolean clickable) {
        if(isViewDestroyed) return;
        // Enabled means white text on color_agreement_register; disabled means colorPrimaryText_2
        // on gray4.
        tvConfirm.setEnabled(clickable);
        if (!clickable) {
            tvConfirm.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
            tvConfirm.setBackgroundColor(ResourceUtils.getColorById(R.color.gray4));
        } else {
            tvConfirm.setTextColor(ResourceUtils.getColorById(R.color.white));
            tvConfirm.setBackgroundColor(ResourceUtils.getColorById(R.color.color_agreement_register));
        }
    }

    /**
     * Refresh and load-more are switched off in initViews, so these hooks do nothing.
     */
    @Override
    protected void loadMore() {

    }

    @Override
    protected void refresh() {


    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        //设置RecyclerView 布局
        GridLayoutManager gm =new GridLayoutManager(getContext(),3);
        gm.setOrientation(RecyclerView.VERTICAL);
        return gm;
    }

    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        getCompList();

    }

    /**
     * onResume的第二次调用（第一次在初始化时）
     */
    @Override
    protected void onSecondResume() {

        // An empty list, whether never loaded or loaded empty, is fetched again; otherwise the
        // kept selections are redrawn with no new request.
        if (mItems.isEmpty()) {
            getCompList();
        } else {
            mAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
            if(tvConfirm.isEnabled()) {
                setConfirmBtnColor(true);
                count();
            }
        }

    }

    @OnClick({R.id.tv_select_all, R.id.tv_select_reverse, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //确定
            case R.id.tv_confirm:
                // Order: updateCurrentOptions with REQ_CODE_TYPE_0, then saveHideCompList with the
                // current mItems, then finish. getActivity() is null once the fragment is
                // detached, and finish is skipped then.
                BBSelectService.updateCurrentOptions(BBSelectConst.REQ_CODE_TYPE_0);
                BBSelectService.saveHideCompList(mItems);
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;

            //全选
            case R.id.tv_select_all:
                setConfirmBtnColor(true);
                // Example: the first press applies SELECT_TRUE with SELECT_All and sets the flag,
                // and a second press applies SELECT_FALSE and clears it. A reverse press in
                // between clears state_select_all, so the next select-all press applies
                // SELECT_TRUE again.
                if (!state_select_all) {
                    setSelectState(Const.SELECT_All, Const.SELECT_TRUE);
                    state_select_all = true;
                    state_select_reverse = false;
                } else {
                    setSelectState(Const.SELECT_All, Const.SELECT_FALSE);
                    state_select_all = false;
                }
                break;
            //反选
            case R.id.tv_select_reverse:
                setConfirmBtnColor(true);
                // Successive presses alternate SELECT_FALSE and SELECT_TRUE with SELECT_REVERSE,
                // until select-all or an item click resets the flag.
                if (!state_select_reverse) {
                    setSelectState(Const.SELECT_REVERSE, Const.SELECT_FALSE);
                    state_select_reverse = true;
                    state_select_all = false;
                } else {
                    setSelectState(Const.SELECT_REVERSE, Const.SELECT_TRUE);
                    state_select_reverse = false;
                }
                break;
        }
    }
}
