package com.branezo.liveapp.data.subFragment;

import com.branezo.liveapp.data.entity.BasketBallDataTab;

/**
 * 赛事详情界面
 */
public class BasketballDataFragment extends DataFragment<BasketBallDataTab> {



}
