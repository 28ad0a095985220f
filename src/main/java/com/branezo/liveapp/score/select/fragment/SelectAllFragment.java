/*
 * Shows a three-column grid of type-0 competitions under IndexableLayout so the user can mark
 * entries, then saves the marked list on confirm. initViews wires the adapter to the shared mItems
 * list. onLazyLoad and getCompList fill that list in place from SelectService. Item taps and the
 * select-all and select-reverse buttons change item states, call count() to refresh the
 * hidden-count label, and redraw the adapter. Two flags track whether the next select-all or
 * select-reverse press applies or undoes its action, and any single item tap clears both. Confirm
 * stores the options and list, then closes the activity.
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
import com.branezo.liveapp.score.select.adapter.SelectA2BAdapter;
import com.branezo.liveapp.score.select.entity.CompSelect;
import com.branezo.liveapp.score.select.service.SelectService;
import com.branezo.liveapp.score.select.utils.SelectConst;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

public class SelectAllFragment extends BaseRecyclerViewFragment {
    @BindView(R.id.tv_hide_count)
    TextView tvHideCount;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    /**
     * Handed to the adapter once in initViews and never replaced, only cleared and refilled, so
     * the adapter always sees the current data.
     */
    private List<CompSelect> mItems = new ArrayList<>();
    /**
     * True after a select-all press set every entry to SELECT_TRUE, so the next press switches to
     * SELECT_FALSE instead.
     */
    private boolean state_select_all;
    /**
     * True after the first select-reverse press, so the next press passes SELECT_TRUE instead of
     * SELECT_FALSE.
     */
    private boolean state_select_reverse;
    private SelectA2BAdapter mAdapter;

    @Override
    protected void initViews() {
        super.initViews();

        setConfirmBtnColor(true);

        // Pull-to-refresh and load-more are both turned off, matching the empty refresh() and
        // loadMore() overrides below.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        indexableLayout.setLayoutManager(layoutManager);

        // The cast expects the RecyclerView's parent to be a FrameLayout and throws
        // ClassCastException otherwise; the 37dp right margin is converted to pixels for the
        // current screen.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indexableLayout.getRecyclerView().getLayoutParams();
        params.rightMargin = ResourceUtils.dp2px(37.0F);
        mAdapter = new SelectA2BAdapter(getContext());
        indexableLayout.setAdapter(mAdapter);
        indexableLayout.setOverlayStyle_Center();
        // Passes the same mItems reference, so later clear()/addAll() plus notifyDataSetChanged()
        // is enough to update the list.
        mAdapter.setDatas(mItems);
        indexableLayout.setCompareMode(IndexableLayout.MODE_FAST);
        mAdapter.setOnItemContentClickListener((v, originalPosition, currentPosition, entity) -> {
            // Negative originalPosition values are ignored; for example, tapping an entry at 0
            // whose state is SELECT_TRUE turns it SELECT_FALSE and lowers the count by one.
            if (originalPosition >= 0) {
                setConfirmBtnColor(true);
                // A manual change breaks any bulk state, so the next select-all press always
                // starts by setting SELECT_TRUE.
                state_select_all = false;
                state_select_reverse = false;
                if (entity.getState().equals(Const.SELECT_TRUE)) {
                    entity.setState(Const.SELECT_FALSE);
                } else {
                    entity.setState(Const.SELECT_TRUE);
                }
                count();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Requests REQ_CODE_TYPE_0 competitions; the callback drops the result if the view is gone,
     * converts it with change2AdapterList, and then updates the grid, the count and the empty or
     * content state.
     */
    private void getCompList() {
        new SelectService().getAllCometition(SelectConst.REQ_CODE_TYPE_0, (res) -> {
            if (isViewDestroyed) {
                return;
            }
            // Clearing before the null check means a null response leaves the list empty, and the
            // empty state is shown.
            mItems.clear();
            if (res != null) {
                List<CompSelect> selectList = SelectService.change2AdapterList(res, SelectConst.REQ_CODE_TYPE_0);
                mItems.addAll(selectList);
            }
            mAdapter.notifyDataSetChanged();
            count();
            setListviewVisibility();
        });
    }

    private void setListviewVisibility() {
        // With no entries, the state layout shows its empty view and the index layout is hidden;
        // otherwise both show the content.
        if (mItems == null || mItems.size() == 0) {
            mStateLayout.showEmpty();
            indexableLayout.setVisibility(View.GONE);
        } else {
            mStateLayout.showContent();
            indexableLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lets SelectService rewrite every entry's state from the given mode and target state, then
     * refreshes the count and the grid.
     */
    private void setSelectState(String old_state, String new_state) {
        SelectService.setSelectAdapterState(old_state, new_state, mItems);
        count();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Skipped after the view is destroyed, because tvHideCount is bound to that view; the label is
     * filled from the count_hide string with the number SelectService.count returns.
     */
    private void count() {
        if (isViewDestroyed) {
            return;
        }
        int select_count = SelectService.count(mItems);
        tvHideCount.setText(ResourceUtils.getString(R.string.count_hide, select_count));
    }

    /**
     * Enabled uses white text on the agreement-register color; disabled uses secondary text on
     * gray4. Every call in this class passes true.
     */
    private void setConfirmBtnColor(boolean state) {
        if (isViewDestroyed) {
            return;
        }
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
     * If the list is still empty the data is requested again; otherwise the grid is redrawn and
     * the content is shown, and while confirm is enabled its colors and the count are applied
     * again.
     */
    @Override
    protected void onSecondResume() {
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
        return R.layout.fragment_recyclerview_select;
    }

    @OnClick({R.id.tv_confirm, R.id.tv_select_all, R.id.tv_select_reverse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // The options are updated before mItems is saved; finish() is skipped when the
                // fragment has no activity.
                SelectService.updateCurrentOptions(SelectConst.REQ_CODE_TYPE_0);
                SelectService.saveHideCompList(mItems);
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.tv_select_all:
                setConfirmBtnColor(true);

                // First press passes SELECT_All with SELECT_TRUE and clears the reverse flag; a
                // second press in a row passes SELECT_All with SELECT_FALSE.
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
                // First press passes SELECT_REVERSE with SELECT_FALSE and clears the select-all
                // flag; a second press in a row passes SELECT_REVERSE with SELECT_TRUE.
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
