/*
 * Lists the competitions of one type, set through getInstance arguments, in a three-column grid.
 * The user marks entries, then confirms to save them. onCreate reads the type, initViews registers
 * a CompSelect binder on the base adapter over the shared mItems list, and onLazyLoad and
 * getCompList fill that list from SelectService. Item taps and the select-all and select-reverse
 * buttons change entry states and refresh the hidden-count label. Two flags decide whether the
 * next bulk press applies or undoes its action. Confirm updates the options for this type, saves
 * the list and closes the activity.
 */
package com.branezo.liveapp.score.select.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.score.select.adapter.SelectOthersViewBinder;
import com.branezo.liveapp.score.select.entity.CompSelect;
import com.branezo.liveapp.score.select.service.SelectService;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectOtherFragment extends BaseRecyclerViewFragment {

    @BindView(R.id.tv_hide_count)
    TextView tvHideCount;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Bundle key under which getInstance stores the type and onCreate reads it.
     */
    private static final String KEY_TYPE = "KEY_TYPE";
    private List<CompSelect> mItems = new ArrayList<>();
    private boolean state_select_all;
    private boolean state_select_reverse;
    /**
     * Passed to getAllCometition, change2AdapterList and updateCurrentOptions; it stays 0 when no
     * arguments were set.
     */
    private int type;

    /**
     * Storing the type in the arguments Bundle, rather than in a field, lets it be read again in
     * onCreate when the system rebuilds the fragment.
     */
    public static SelectOtherFragment getInstance(int type) {
        SelectOtherFragment sf = new SelectOtherFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(KEY_TYPE);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        setConfirmBtnColor(true);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        // Every CompSelect row is drawn by SelectOthersViewBinder; its tap callback flips that
        // entry between SELECT_TRUE and SELECT_FALSE and clears both bulk flags, so the next
        // select-all press sets SELECT_TRUE.
        mAdapter.register(CompSelect.class, new SelectOthersViewBinder((entity) -> {
            //条目选中点击事件
            setConfirmBtnColor(true);
            state_select_all = false;
            state_select_reverse = false;
            if (entity.getState().equals(Const.SELECT_TRUE)) {
                entity.setState(Const.SELECT_FALSE);
            } else {
                entity.setState(Const.SELECT_TRUE);
            }
            count();
            mAdapter.notifyDataSetChanged();
        }));
        // The adapter keeps this same list, and getCompList only clears and refills it.
        mAdapter.setItems(mItems);
    }


    private void getCompList() {
        // If the view was destroyed before the response arrives, the result is discarded; a null
        // response still clears the list and shows the empty state.
        new SelectService().getAllCometition(type, (res) -> {
            if (isViewDestroyed) {
                return;
            }
            mItems.clear();
            if (res != null) {
                List<CompSelect> selectList = SelectService.change2AdapterList(res, type);
                mItems.addAll(selectList);
            }
            mAdapter.notifyDataSetChanged();
            count();
            setListviewVisibility();
        });
    }

    /**
     * Only the state layout is switched here, since this screen has no index layout to hide.
     */
    private void setListviewVisibility() {
        if (mItems.size() != 0) {
            mStateLayout.showContent();
        } else {
            mStateLayout.showEmpty();
        }
    }

    /**
     * SelectService applies the mode and target state to all of mItems before the count and the
     * grid are refreshed.
     */
    private void setSelectState(String old_state, String new_state) {
        SelectService.setSelectAdapterState(old_state, new_state, mItems);
        count();
        mAdapter.notifyDataSetChanged();
    }

    private void count() {
        //只有修改了select中View中的UI才需要判断如果 isViewDestroyed 就 return
        if (isViewDestroyed) {
            return;
        }
        int select_count = SelectService.count(mItems);
        tvHideCount.setText(ResourceUtils.getString(R.string.count_hide, select_count));
    }

    /**
     * Reads tvConfirm without checking isViewDestroyed, so it should be called only while the view
     * is bound.
     */
    private void setConfirmBtnColor(boolean state) {
        tvConfirm.setEnabled(state);
        if (!state) {
            tvConfirm.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
            tvConfirm.setBackgroundColor(ResourceUtils.getColorById(R.color.gray4));
        } else {
            tvConfirm.setTextColor(ResourceUtils.getColorById(R.color.white));
            tvConfirm.setBackgroundColor(ResourceUtils.getColorById(R.color.color_agreement_register));
        }
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        getCompList();
    }

    /**
     * A list emptied by a failed or empty load is requested again on resume instead of being
     * redrawn.
     */
    @Override
    protected void onSecondResume() {
        //恢复时，判断item是否还有数据，有数据，刷新库列表，没有数据再请求数据
        if (mItems.isEmpty()) {
            getCompList();
        } else {
            mAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
            if (tvConfirm.isEnabled()) {
                setConfirmBtnColor(true);
                count();
            }
        }
    }

    @Override
    protected void refresh() {
    }

    @Override
    protected void loadMore() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_select_others;
    }

    @OnClick({R.id.tv_confirm, R.id.tv_select_all, R.id.tv_select_reverse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                //更新当前使用的option
                SelectService.updateCurrentOptions(type);
                SelectService.saveHideCompList(mItems);
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.tv_select_all:
                setConfirmBtnColor(true);

                // Same toggle as the reverse case: for example, select-all pressed twice passes
                // SELECT_TRUE and then SELECT_FALSE, leaving state_select_all false.
                if (!state_select_all) {
                    setSelectState(Const.SELECT_All, Const.SELECT_TRUE);
                    state_select_all = true;
                    state_select_reverse = false;
                } else {
                    setSelectState(Const.SELECT_All, Const.SELECT_FALSE);
                    state_select_all = false;
                }
                break;
            case R.id.tv_select_reverse:
                setConfirmBtnColor(true);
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
