/*
 * Football variant of the league data page; tapping the channel view opens DataSelectActivity.
 */
package com.branezo.liveapp.data.subFragment;

import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.FootBallDataTab;
import com.branezo.liveapp.data.select.main.DataSelectActivity;

/**
 * 足球数据主页
 */
public class FootballDataFragment extends DataFragment<FootBallDataTab> {

    @OnClick(R.id.channel)
    void onViewClicked() {
        DataSelectActivity.startActivity(getActivity());
    }
}
