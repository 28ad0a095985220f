/*
 * Builds a DataProcessModeBean from one DataProcessGroupDetailRes.DataBean by copying each value
 * across through matching getter and setter pairs, with no conversion, defaults or checks.
 */
package com.branezo.liveapp.data.service;

import com.branezo.liveapp.data.entity.DataProcessGroupDetailRes;
import com.branezo.liveapp.data.entity.DataProcessModeBean;

public class TabDataService {

    /**
     * Passing null throws a NullPointerException at the first getter. A property added to both
     * beans stays unset in the result until a copy line for it is added here.
     */
    public static DataProcessModeBean convert(DataProcessGroupDetailRes.DataBean bean) {
        DataProcessModeBean b = new DataProcessModeBean();
        b.setId(bean.getId());
        b.setMatchId(bean.getMatchId());
        b.setLeagueId(bean.getLeagueId());
        b.setStageId(bean.getStageId());
        b.setLeagueName(bean.getLeagueName());
        b.setMatchTimes(bean.getMatchTimes());
        b.setMatchTime(bean.getMatchTime());
        b.setRound(bean.getRound());
        b.setHomeTeamId(bean.getHomeTeamId());
        b.setHomeTeamName(bean.getHomeTeamName());
        b.setHomeTeamLogo(bean.getHomeTeamLogo());
        b.setAwayTeamId(bean.getAwayTeamId());
        b.setAwayTeamName(bean.getAwayTeamName());
        b.setAwayTeamLogo(bean.getAwayTeamLogo());
        b.setState(bean.getState());
        b.setColor(bean.getColor());
        // The statistics from setHs down to setR are copied under their short names as they stand;
        // each getter's return type must fit the matching setter for this to compile.
        b.setHs(bean.getHs());
        b.setHhs(bean.getHhs());
        b.setHos(bean.getHos());
        b.setHc(bean.getHc());
        b.setHy(bean.getHy());
        b.setHr(bean.getHr());
        b.setHp(bean.getHp());
        b.setHor(bean.getHor());
        b.setAs(bean.getAs());
        b.setAhs(bean.getAhs());
        b.setAos(bean.getAos());
        b.setAc(bean.getAc());
        b.setAy(bean.getAy());
        b.setAr(bean.getAr());
        b.setAp(bean.getAp());
        b.setAyr(bean.getAyr());
        b.setIa(bean.getIa());
        b.setIt(bean.getIt());
        b.setOt(bean.getOt());
        b.setR(bean.getR());
        return b;
    }

}
