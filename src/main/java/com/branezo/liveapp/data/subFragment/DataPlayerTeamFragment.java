/*
 * Shared base for the player and team ranking pages, with a category list above the results list.
 * onLazyLoad builds the categories from a string array resource and loads the first one. Tapping a
 * category stores its id in stateType, updates the title through onCateSelected, and reloads
 * through requestDetail. Subclasses supply the request, the title change and the array resource.
 */
package com.branezo.liveapp.data.subFragment;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.data.adapter.DataPlayerTitleViewBinder;
import com.branezo.liveapp.data.entity.DataPlayerTitleBean;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public abstract class DataPlayerTeamFragment extends DataDetailFragment {


    @BindView(R.id.recycler_view_title)
    RecyclerView rvCategory;

    @BindView(R.id.valueTitle)
    TextView mDiffTitle;


    /**
     * Id of the selected category. It starts at 1, the first category's id, and subclasses send it
     * with each request.
     */
    protected int stateType = 1;


    /**
     * Category rows live in their own list and adapter, separate from the inherited mItems that
     * hold the results.
     */
    private Items cateItems = new Items();
    private MultiTypeAdapter cateAdapter = new MultiTypeAdapter();

    @Override
    protected void loadMore() {

    }

    /**
     * Pull-to-refresh repeats the request with the current category and season.
     */
    @Override
    protected void refresh() {
        requestDetail();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        List<DataPlayerTitleBean> list = new ArrayList<>();
        String[] cates = ResourceUtils.getStringArray(getCateArray());
        // Ids follow array order starting at 1. For example, three names get ids 1, 2 and 3, so
        // the default stateType selects the first.
        int id = 1;
        for (String name : cates) {
            list.add(new DataPlayerTitleBean(name, id++));
        }
        cateItems.clear();
        cateItems.addAll(list);
        cateAdapter.notifyDataSetChanged();
        mStateLayout.showLoading(Integer.valueOf(R.id.layout_title));
        requestDetail();
    }

    @Override
    protected void onSecondResume() {
        // Reloads only when no results are held, and otherwise just shows what is already there.
        if (Utils.isEmpty(mItems)) {
            mStateLayout.showLoading(Integer.valueOf(R.id.layout_title));
            requestDetail();
        } else {
            mStateLayout.showContent();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // A fresh LayoutManager is needed because one instance can be attached to only one
        // RecyclerView, so this list is also vertical.
        rvCategory.setLayoutManager(initLayoutManager());
        cateAdapter.setItems(cateItems);
        rvCategory.setAdapter(cateAdapter);
        DataPlayerTitleViewBinder binder = new DataPlayerTitleViewBinder((position, bean) -> {
            // stateType is set before requestDetail so the request uses the tapped category.
            stateType = bean.getId();
            onCateSelected(position);
            requestDetail();
        });
        cateAdapter.register(DataPlayerTitleBean.class, binder);
        // Load-more is turned off, which matches the empty loadMore.
        mRefreshLayout.setEnableLoadMore(false);
    }

    protected abstract void requestDetail();

    protected abstract void onCateSelected(int position);

    protected abstract int getCateArray();

}
