/*
 * Turns match history answers into rows for the detail lists. jsonToHistory and the two
 * recent-form methods each pick a match list and the team it is seen from. convert then builds one
 * HistoryEntity per match with score flags and the handicap and over/under results, reading the
 * lines through parseLine. Basketball answers reach the same path through asHistoryRes, and
 * addBasketFooter and addSchedule append summary and schedule rows to a list the caller owns. All
 * members are static and hold no changing state.
 */
package com.branezo.liveapp.score.football.detail.service;

import android.text.Html;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.Category;
import com.branezo.liveapp.live.entity.ScheduleMatchBean;
import com.branezo.liveapp.score.TeamMatchBean;
import com.branezo.liveapp.score.football.detail.imdl.entity.BBHistoryRes;
import com.branezo.liveapp.score.football.detail.imdl.entity.HistoryEntity;
import com.branezo.liveapp.score.football.detail.imdl.entity.HistoryRes;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事数据（历史交锋、近期战绩）转换工具
 */
public class DataService {

    public static final String FLAG_WIN = "0";
    public static final String FLAG_DRAW = "1";
    public static final String FLAG_LOSE = "2";

    private static final int NAME_MAX_LENGTH = 6;

    /**
     * Long team names are cut to NAME_MAX_LENGTH characters followed by "...".
     */
    public static String formatName(String name) {
        // A null name shows as empty text. An eight-character name keeps its first six characters
        // plus "...", while a name of six or fewer is returned unchanged.
        if (name == null) {
            return "";
        }
        if (name.length() > NAME_MAX_LENGTH) {
            return name.substring(0, NAME_MAX_LENGTH) + "...";
        }
        return name;
    }

    /**
     * Colour of a score for a win (0), draw (1) or loss (2) flag.
     */
    public static int getColor_score(int flag) {
        return getFlagColor(flag);
    }

    /**
     * Same colour rule as getColor_score; the three public colour methods have identical bodies.
     */
    public static int getColor_vs(int flag) {
        return getFlagColor(flag);
    }

    public static int getColor_name(int flag) {
        return getFlagColor(flag);
    }

    /**
     * Flag 0 is red and 2 is green_ml; 1 and any other value fall through to text_gray.
     */
    private static int getFlagColor(int flag) {
        if (flag == 0) {
            return ResourceUtils.getColorById(R.color.red);
        } else if (flag == 2) {
            return ResourceUtils.getColorById(R.color.green_ml);
        }
        return ResourceUtils.getColorById(R.color.text_gray);
    }

    /**
     * 历史交锋, seen from the home team of this match (statHomeInfo).
     */
    public static List<HistoryEntity> jsonToHistory(HistoryRes res) {
        // res and its data must be non-null, as they are read without checks.
        HistoryRes.DataBean data = res.getData();
        return convert(data.getVs(), teamId(data.getStatHomeInfo(), data.getVs()));
    }

    /**
     * 主队近期战绩
     */
    public static List<HistoryEntity> jsonToRecentHome(HistoryRes res) {
        HistoryRes.DataBean data = res.getData();
        return convert(data.getHome(), teamId(data.getStatHomeInfo(), data.getHome()));
    }

    /**
     * 客队近期战绩
     */
    public static List<HistoryEntity> jsonToRecentAway(HistoryRes res) {
        HistoryRes.DataBean data = res.getData();
        return convert(data.getAway(), teamId(data.getStatAwayInfo(), data.getAway()));
    }

    /**
     * The followed team: the one of the summary, or without a summary the team found in every
     * match of the list.
     */
    private static int teamId(HistoryRes.DataBean.StatInfoBean info, List<HistoryRes.DataBean.MatchBean> list) {
        // A summary team id of 0 counts as missing and falls through to the list.
        if (info != null && info.getTeamId() != 0) {
            return info.getTeamId();
        }
        if (list == null || list.isEmpty()) {
            return 0;
        }
        // The first match's home team is taken as the followed team unless some match has it on
        // neither side, in which case the first match's away team is. Example: A-B, C-A gives A;
        // A-B, B-C gives B.
        HistoryRes.DataBean.MatchBean first = list.get(0);
        for (HistoryRes.DataBean.MatchBean m : list) {
            if (m.getHomeTeamId() != first.getHomeTeamId() && m.getAwayTeamId() != first.getHomeTeamId()) {
                return first.getAwayTeamId();
            }
        }
        return first.getHomeTeamId();
    }

    private static List<HistoryEntity> convert(List<HistoryRes.DataBean.MatchBean> list, int teamId) {
        List<HistoryEntity> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (HistoryRes.DataBean.MatchBean m : list) {
            HistoryEntity e = new HistoryEntity();
            e.setDate(formatDate(m.getMatchTime()));
            e.setTeamId(teamId);
            e.setHomeTeamId(m.getHomeTeamId());
            e.setAwayTeamId(m.getAwayTeamId());
            e.setHomeName(m.getHomeName());
            e.setAwayName(m.getAwayName());
            e.setScore_home_top(String.valueOf(m.getHomeScore()));
            e.setScore_away_top(String.valueOf(m.getAwayScore()));
            e.setScore_home_bottom(String.valueOf(m.getHomeHalfScore()));
            e.setScore_away_bottom(String.valueOf(m.getAwayHalfScore()));

            // Flags come from each side's view of the full-time score: 2-1 gives the home side
            // FLAG_WIN and the away side FLAG_LOSE, and a level score gives both FLAG_DRAW.
            int diff = m.getHomeScore() - m.getAwayScore();
            e.setHomeFlag(resultFlag(diff));
            e.setAwayFlag(resultFlag(-diff));

            // 让球: the home side gives the handicap; the result is told for the followed team.
            Double handicap = parseLine(m.getHandicap());
            if (handicap == null) {
                e.setConcedePoints("-");
                e.setColor_winOrLose(ResourceUtils.getColorById(R.color.text_gray));
            } else {
                // Example: 2-1 with handicap 0.5 gives 1 - 0.5 = 0.5, 赢 for the home side, and the
                // sign flips to 输 if the followed team played away. Handicap 1 gives 0, shown as
                // 走. A followed id of 0 keeps the home view.
                double value = diff - handicap;
                if (teamId != 0 && teamId == m.getAwayTeamId()) {
                    value = -value;
                }
                if (value > 0) {
                    e.setConcedePoints("赢");
                    e.setColor_winOrLose(ResourceUtils.getColorById(R.color.red));
                } else if (value < 0) {
                    e.setConcedePoints("输");
                    e.setColor_winOrLose(ResourceUtils.getColorById(R.color.green_ml));
                } else {
                    e.setConcedePoints("走");
                    e.setColor_winOrLose(ResourceUtils.getColorById(R.color.text_gray));
                }
            }

            // 大小球: total goals against the line.
            Double line = parseLine(m.getOverUnder());
            if (line == null) {
                e.setBigOrSmall("-");
                e.setColor_bigOrSmall(ResourceUtils.getColorById(R.color.text_gray));
            } else {
                int total = m.getHomeScore() + m.getAwayScore();
                if (total > line) {
                    e.setBigOrSmall("大");
                    e.setColor_bigOrSmall(ResourceUtils.getColorById(R.color.red));
                } else if (total < line) {
                    e.setBigOrSmall("小");
                    e.setColor_bigOrSmall(ResourceUtils.getColorById(R.color.green_ml));
                } else {
                    e.setBigOrSmall("走");
                    e.setColor_bigOrSmall(ResourceUtils.getColorById(R.color.text_gray));
                }
            }
            result.add(e);
        }
        return result;
    }

    private static String resultFlag(int diff) {
        if (diff > 0) {
            return FLAG_WIN;
        } else if (diff < 0) {
            return FLAG_LOSE;
        }
        return FLAG_DRAW;
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" shows as its date part.
     */
    private static String formatDate(String time) {
        if (time == null) {
            return "";
        }
        // Strings of ten characters or fewer are kept whole; longer ones keep their first ten, the
        // date part of the expected format.
        return time.length() > 10 ? time.substring(0, 10) : time;
    }

    /**
     * A line such as "0.5", "-0.25" or a split line "0.5/1" (the mean of both parts); null when
     * there is none.
     */
    private static Double parseLine(String line) {
        if (line == null || line.trim().isEmpty()) {
            return null;
        }
        try {
            String[] parts = line.trim().split("/");
            // Example: "0.5/1" gives 0.75. In "-0.5/1" the second part takes the first part's
            // minus sign, giving (-0.5 - 1) / 2 = -0.75. Any other number of parts reads only the
            // first part, and an unreadable number returns null, like a missing line.
            if (parts.length == 2) {
                double a = Double.parseDouble(parts[0]);
                double b = Double.parseDouble(parts[1]);
                if (a < 0 && b > 0) {
                    b = -b;
                }
                return (a + b) / 2;
            }
            return Double.valueOf(parts[0]);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The basketball answer has the football answer's match fields, so it is read through the
     * football class to reuse the conversion into rows.
     */
    public static HistoryRes asHistoryRes(BBHistoryRes res) {
        // The basketball object is written to JSON with fastjson and parsed back as HistoryRes, so
        // fields carry over by their JSON names.
        return JSON.parseObject(JSON.toJSONString(res), HistoryRes.class);
    }

    /**
     * "近6场:XX 4胜2负,得612分,失590分,胜率66%", with the results and rate coloured. Nothing is added
     * without a summary.
     */
    public static void addBasketFooter(List<Object> rows, int count, BBHistoryRes.DataBean.StatInfoBean info) {
        if (info == null) {
            return;
        }
        // The team name and the win rate become empty text when null; the other values are
        // concatenated as returned.
        String content = "近" + count + "场:" + nullToEmpty(info.getTeamName()) + " "
                + "<font color=#FB725B>" + info.getWin() + "胜</font>"
                + "<font color=#6FC382>" + info.getLose() + "负</font>"
                + ",得" + info.getPointsScored()
                + "分,失" + info.getPointsAllowed()
                + "分,胜率<font color=#FB725B>" + nullToEmpty(info.getWinPlate()) + "%</font>";
        // The row is the Spanned built by Html.fromHtml, so the font tags show as coloured text
        // rather than markup.
        rows.add(Html.fromHtml(content));
    }

    /**
     * A team header (a Category with the team logo as extra) followed by the team's matches;
     * nothing when the team has no matches.
     */
    public static void addSchedule(List<Object> rows, String teamName, String teamLogo, int teamId, List<TeamMatchBean> matches) {
        if (matches == null || matches.isEmpty()) {
            return;
        }
        // The header takes the team name, and the logo as its extra, both as empty text when null.
        Category header = new Category(nullToEmpty(teamName), false);
        header.setExtra(nullToEmpty(teamLogo));
        rows.add(header);
        for (TeamMatchBean match : matches) {
            ScheduleMatchBean bean = new ScheduleMatchBean();
            // ScheduleViewBinder highlights the side whose team id equals this id.
            bean.setMatchId(teamId);
            bean.setTeamMatchBean(match);
            rows.add(bean);
        }
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
