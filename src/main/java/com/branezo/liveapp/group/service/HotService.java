/*
 * Static helpers that turn an Imdl match into display values (left and right team names, logos,
 * scores and red cards) and into status checks. Every method branches on the sport id. When it is
 * 1, the football helpers (FbUtils, CompEnum) are used and the home team goes on the left. Any
 * other sport id uses BBUtils or BBCompEnum and puts the away team on the left. The finished
 * status codes are 8 for sport 1 and 10 for all other sports.
 */
package com.branezo.liveapp.group.service;

import com.branezo.liveapp.commom.constant.BBCompEnum;
import com.branezo.liveapp.commom.constant.CompEnum;
import com.branezo.liveapp.commom.util.BBUtils;
import com.branezo.liveapp.score.football.entity.Imdl;
import com.branezo.liveapp.score.football.service.FootballService;
import com.branezo.liveapp.score.football.util.FbUtils;
import com.branezo.liveapp.utils.DateUtils;

public class HotService {


    /**
     * @return 左侧队伍名称（足球为主队，其他为客队）
     */
    public static String getLeftName(Imdl bean) {
        if (bean.getSportId() == 1) {
            return bean.getH();
        }
        return bean.getA();
    }


    /**
     * Mirror of getLeftName: for sport 1 the away team is on the right, otherwise the home team
     * is.
     */
    public static String getRightName(Imdl bean) {
        if (bean.getSportId() == 1) {
            return bean.getA();
        }
        return bean.getH();
    }

    public static String getLeftLogo(Imdl bean) {
        if (bean.getSportId() == 1) {
            return bean.getHomeLogo();
        }
        return bean.getAwayLogo();
    }

    public static String getRightLogo(Imdl bean) {
        if (bean.getSportId() == 1) {
            return bean.getAwayLogo();
        }
        return bean.getHomeLogo();
    }




    /**
     * Hands the match status code to the status helper for its sport, FbUtils for sport 1 and
     * BBUtils otherwise.
     */
    public static boolean isAllNoStart(Imdl match) {
        if (match.getSportId() == 1){
            return FbUtils.isAllNoStart(match.getS());
        }
        return BBUtils.isAllNoStart(match.getS());
    }

    public static boolean isAllNoStart(int sportId, int status) {
        if (sportId == 1){
            return FbUtils.isAllNoStart(status);
        }
        return BBUtils.isAllNoStart(status);
    }

    public static boolean isStarting(Imdl match) {
        if (match.getSportId() == 1){
            return FbUtils.isStarting(match.getS());
        }
        return BBUtils.isStarting(match.getS());
    }
    public static boolean isStarting(int sportId, int status) {
        if (sportId == 1){
            return FbUtils.isStarting(status);
        }
        return BBUtils.isStarting(status);
    }
    /**
     * For sport 1, statuses 2 and 4 show the minutes string and every other status shows its
     * CompEnum label. For other sports, statuses 3, 5 and 7 show only the BBCompEnum label. Any
     * other status shows the label followed by a space and the formatted progress time, or the
     * label alone when there is no progress time.
     */
    public static String getTime(Imdl match) {

        if (match.getSportId() == 1){
            if (match.getS() == 2 || match.getS() == 4) {
                return match.getMinutes();
            } else {
                return CompEnum.getValueByKey(match.getS());
            }
        }else {
            if (match.getS() == 3 || match.getS() == 5 || match.getS() == 7) {
                return BBCompEnum.getValueByKey(match.getS());
            } else {
                if (match.getProgressTime() == null) {
                    return BBCompEnum.getValueByKey(match.getS());
                }
                // The progress time is narrowed with intValue() before long2Time formats it.
                return BBCompEnum.getValueByKey(match.getS()) + " " + DateUtils.long2Time(match.getProgressTime().intValue());
            }
        }

    }

    /**
     * 获取status
     */
    public static String getStatus(int sportId, int status) {
        if (sportId == 1){
            return CompEnum.getValueByKey(status);
        }else {
            return BBCompEnum.getValueByKey(status);
        }
    }
    public static String getStatus(Imdl bean) {
        if (bean.getSportId() == 1){
            return CompEnum.getValueByKey(bean.getS());
        }else {
            return BBCompEnum.getValueByKey(bean.getS());
        }
    }


    /**
     * Counts the finished code as "normal not started" as well: 8 for sport 1 and 10 for other
     * sports, the same codes isFinish checks.
     */
    public static boolean isNormalNoStart(int sportId, int status) {
        if (sportId == 1){
            return FbUtils.isNormalNoStart(status) || status == 8;
        }
        return BBUtils.isNormalNoStart(status) || status == 10;
    }

    public static boolean isNormalNoStart(Imdl bean) {
        if (bean.getSportId() == 1){
            return FbUtils.isNormalNoStart(bean.getS()) || bean.getS() == 8;
        }
        return BBUtils.isNormalNoStart(bean.getS()) || bean.getS() == 10;
    }

    public static boolean isExceptionNoStart(Imdl bean) {
        if (bean.getSportId() == 1){
            return FbUtils.isExceptionNoStart(bean.getS());
        }
        return BBUtils.isExceptionNoStart(bean.getS());
    }


    public static boolean isExceptionNoStart(int sportId, int status) {
        if (sportId == 1){
            return FbUtils.isExceptionNoStart(status);
        }
        return BBUtils.isExceptionNoStart(status);
    }

    /**
     * @return 是否结束
     */
    public static boolean isFinish(Imdl bean) {
        // A match is finished only when its status is exactly 8 (sport 1) or 10 (other sports).
        if (bean.getSportId() == 1){
            return bean.getS() == 8;
        }
        return bean.getS() == 10;
    }



    /**
     * 总比分
     */
    public static String getTotalScore(Imdl bean) {
        // The left team's score always comes first. With hs=2 and as=1, sport 1 gives "2-1" and
        // any other sport gives "1-2".
        if (bean.getSportId() == 1){
            return bean.getHs() + "-" + bean.getAs();
        }
        return  bean.getAs() + "-" + bean.getHs();
    }

    /**
     * Top score is the left team's score and bottom score is the right team's, matching the side
     * order in getTotalScore.
     */
    public static String getTopScore(Imdl bean) {
        if (bean.getSportId() == 1)
            return bean.getHs() + "";
        return bean.getAs() + "";
    }

    public static String getBottomScore(Imdl bean) {
        if (bean.getSportId() == 1)
            return bean.getAs() + "";
        return bean.getHs() + "";
    }

    /**
     * 左侧红牌
     */
    public static String getLeftRedCard(Imdl bean) {
        // Red-card counts follow the same side mapping as the names: home on the left for sport 1,
        // away on the left otherwise.
        if (bean.getSportId() == 1){
            return String.valueOf(bean.getHr());
        }
        return String.valueOf(bean.getAr());
    }

    /**
     * 右侧红牌
     */
    public static String getRightRedCard(Imdl bean) {
        if (bean.getSportId() == 1){
            return String.valueOf(bean.getAr());
        }
        return String.valueOf(bean.getHr());
    }


    /**
     * Sport 1 passes the match's getAyr() value to FootballService.getRanking. Every other sport
     * passes the fixed string "主".
     */
    public static String getRanking(Imdl bean) {
        if (bean.getSportId() == 1)
            return FootballService.getRanking(bean.getAyr());
        return FootballService.getRanking("主");
    }

    /**
     * Same rule as isFinish(Imdl), taking a raw sport id and status code instead of a match.
     */
    public static boolean isFinish(int sportId, int status) {
        if (sportId == 1){
            return status == 8;
        }
        return status == 10;
    }
}
