/*
 * Picks which team of a replay record goes in the top row and which in the bottom row. Every
 * method applies the same rule: when sportId is 2, the away team goes on top and the home team
 * below; otherwise the home team is on top. Names, logos and scores therefore stay paired with the
 * same row.
 */
package com.branezo.liveapp.utils;

import com.branezo.liveapp.live.entity.ReplayListRes;

public class ReplayUtil {

    /**
     * recordsBean must be non-null, or the sportId check throws NullPointerException. The empty
     * default is always replaced, so a null name in the record is returned as is.
     */
    public static String getTopName(ReplayListRes.DataBean.RecordsBean recordsBean){
        String topName ="";
        if(recordsBean.getSportId()==2){
            topName = recordsBean.getAway();
        }else{
            topName = recordsBean.getHome();
        }
        return topName;
    }
    public static String getBottomName(ReplayListRes.DataBean.RecordsBean recordsBean){
        String bottomName ="";
        if(recordsBean.getSportId()==2){
            bottomName = recordsBean.getHome();
        }else{
            bottomName = recordsBean.getAway();
        }
        return bottomName;
    }
    public static String getTopLogo(ReplayListRes.DataBean.RecordsBean recordsBean){
        String topLogo ="";
        if(recordsBean.getSportId()==2){
            topLogo = recordsBean.getAwayLogo();
        }else{
            topLogo = recordsBean.getHomeLogo();
        }
        return topLogo;
    }
    public static String getBottomLogo(ReplayListRes.DataBean.RecordsBean recordsBean){
        String bottomLogo ="";
        if(recordsBean.getSportId()==2){
            bottomLogo = recordsBean.getHomeLogo();
        }else{
            bottomLogo = recordsBean.getAwayLogo();
        }
        return bottomLogo;
    }
    /**
     * Scores come back as the record's own strings, with no parsing or formatting.
     */
    public static String getTopScore(ReplayListRes.DataBean.RecordsBean recordsBean){
        String topScore ="";
        if(recordsBean.getSportId()==2){
            topScore = recordsBean.getAwayScore();
        }else{
            topScore = recordsBean.getHomeScore();
        }
        return topScore;
    }
    public static String getBottomScore(ReplayListRes.DataBean.RecordsBean recordsBean){
        String topScore ="";
        if(recordsBean.getSportId()==2){
            topScore = recordsBean.getHomeScore();
        }else{
            topScore = recordsBean.getAwayScore();
        }
        return topScore;
    }
}
