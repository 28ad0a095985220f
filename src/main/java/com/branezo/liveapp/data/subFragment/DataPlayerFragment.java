/*
 * Player-ranking page that picks the football or basketball subclass from the class of the tab
 * bean. getInstance stores the bean in the arguments, onCreate restores it into the inherited data
 * field, and initViews adds the row binder for DataPlayerDetail items.
 */
package com.branezo.liveapp.data.subFragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.data.adapter.DataPlayerDetailViewBinder;
import com.branezo.liveapp.data.entity.DataPlayerDetail;
import com.branezo.liveapp.data.entity.DataTab;
import com.branezo.liveapp.data.entity.FootBallDataTab;

/**
 * Description:数据球员 子Fragment
 */
public abstract class DataPlayerFragment extends DataPlayerTeamFragment {

    public static <T extends DataTab>  Fragment getInstance(T bean) {
        Fragment fragment;
        // Any bean that is not a FootBallDataTab gets a BasketDataPlayerFragment.
        if (bean instanceof  FootBallDataTab)
            fragment = new FootBallDataPlayerFragment();
        else
            fragment = new BasketDataPlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The key must match the one used in getInstance. Subclasses read the league id from
            // data when they build their requests.
            data = (DataTab) getArguments().getParcelable("extra_bean");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_player;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Registered after super.initViews so the inherited adapter and its category setup are
        // already in place.
        mAdapter.register(DataPlayerDetail.class, new DataPlayerDetailViewBinder());
    }
}
