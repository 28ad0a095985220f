/*
 * Team-ranking page that chooses the football or basketball subclass from the class of the tab
 * bean. It passes the bean through the arguments and restores it into the inherited data field in
 * onCreate.
 */
package com.branezo.liveapp.data.subFragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.DataTab;
import com.branezo.liveapp.data.entity.FootBallDataTab;

/**
 * Description:数据球队 子fragment
 */
public abstract class DataTeamFragment extends DataPlayerTeamFragment {



    public static <T extends DataTab> Fragment getInstance(T bean) {
        Fragment fragment;
        // Any bean that is not a FootBallDataTab gets a BasketDataTeamFragment.
        if (bean instanceof FootBallDataTab) {
            fragment = new FootballDataTeamFragment();
        } else {
            fragment = new BasketDataTeamFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Same key as getInstance. Subclasses use data for the league id of their requests.
            data = (DataTab) getArguments().getParcelable("extra_bean");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_team;
    }

    @Override
    protected void initViews() {
        // Only the base setup runs here, and subclasses such as FootballDataTeamFragment register
        // their own row binders.
        super.initViews();
    }
}
