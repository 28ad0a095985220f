/*
 * Holds one match row as parsed from the server. The live list shares these objects, and
 * FBImdlFragment overwrites their scores, cards, state and minute in place from socket pushes and
 * timer ticks. Counters are plain ints that stay 0 unless set, while progressTime is an Integer
 * and can be null.
 */
package com.branezo.liveapp.score.football.entity;

/**
 * 即时比分列表中的一场比赛。Short field names follow the server's keys; h is the home side and a the away side.
 */
public class Imdl {
    /**
     * Socket events are matched to rows by this id, and it is also the id passed to the match
     * detail screen.
     */
    private int id;// 比赛id
    private int sportId;// 1足球 2篮球
    /**
     * FBImdlFragment sets 2 at first-half start, 3 at half time, 4 at second-half start and 8 at
     * full time; the minute timer only recounts states 2 and 4.
     */
    private int s;// 比赛状态
    private String mt;// 比赛时间 yyyy-MM-dd HH:mm:ss
    /**
     * Kept as text, but FBImdlFragment parses it with Long.parseLong, so text that is not a whole
     * number leaves the minute unchanged.
     */
    private String ot;// 开球时间（秒）
    /**
     * Stored without any "+" sign, because the sign is recorded in plus instead.
     */
    private String minutes;// 进行分钟
    /**
     * Set to 1 when the computed minute text contained "+", otherwise 0.
     */
    private int plus;// 1补时
    private String l;// 联赛名称
    private String color;// 联赛颜色
    private String in;// 期号
    private String h;// 主队名称
    private String a;// 客队名称
    private String homeLogo;
    private String awayLogo;
    private String hor;// 主队排名
    private String ayr;// 客队排名
    private int hs;// 主队比分
    private int as;// 客队比分
    /**
     * At half time FBImdlFragment copies the pushed home score both here and into hs, so the two
     * hold the same value until the score changes again.
     */
    private int hhs;// 主队半场比分
    private int ahs;// 客队半场比分
    private int hc;// 主队角球
    private int ac;// 客队角球
    private int hy;// 主队黄牌
    private int ay;// 客队黄牌
    private int hr;// 主队红牌
    private int ar;// 客队红牌
    /**
     * Replaced only when a push carries a remark that StringUtils.isNotNull accepts.
     */
    private String r;// 备注
    private int ii;// 是否有情报
    private int it;// 是否有直播
    private int ia;// 是否有动画
    private int co;// 1已关注
    /**
     * Boxed so that a missing value stays null rather than 0, which means callers must check for
     * null before unboxing.
     */
    private Integer progressTime;// 篮球进行时间（秒）
    /**
     * A socket side of 0 becomes ScoreConst.EVENT_TEAM_HOME, and any other value becomes
     * EVENT_TEAM_AWAY.
     */
    private int eventTeam;// 事件球队 1主队 2客队
    /**
     * Holds the raw push type of the latest event, including types such as corners that fall
     * outside the listed values.
     */
    private int eventType;// 事件类型 1、50进球 4红卡

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public int getS() {
        return s;
    }

    public void setS(int s) {
        this.s = s;
    }

    public String getMt() {
        return mt;
    }

    public void setMt(String mt) {
        this.mt = mt;
    }

    public String getOt() {
        return ot;
    }

    public void setOt(String ot) {
        this.ot = ot;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    public int getPlus() {
        return plus;
    }

    public void setPlus(int plus) {
        this.plus = plus;
    }

    public String getL() {
        return l;
    }

    public void setL(String l) {
        this.l = l;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getIn() {
        return in;
    }

    public void setIn(String in) {
        this.in = in;
    }

    public String getH() {
        return h;
    }

    public void setH(String h) {
        this.h = h;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public void setHomeLogo(String homeLogo) {
        this.homeLogo = homeLogo;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    public String getHor() {
        return hor;
    }

    public void setHor(String hor) {
        this.hor = hor;
    }

    public String getAyr() {
        return ayr;
    }

    public void setAyr(String ayr) {
        this.ayr = ayr;
    }

    public int getHs() {
        return hs;
    }

    public void setHs(int hs) {
        this.hs = hs;
    }

    public int getAs() {
        return as;
    }

    public void setAs(int as) {
        this.as = as;
    }

    public int getHhs() {
        return hhs;
    }

    public void setHhs(int hhs) {
        this.hhs = hhs;
    }

    public int getAhs() {
        return ahs;
    }

    public void setAhs(int ahs) {
        this.ahs = ahs;
    }

    public int getHc() {
        return hc;
    }

    public void setHc(int hc) {
        this.hc = hc;
    }

    public int getAc() {
        return ac;
    }

    public void setAc(int ac) {
        this.ac = ac;
    }

    public int getHy() {
        return hy;
    }

    public void setHy(int hy) {
        this.hy = hy;
    }

    public int getAy() {
        return ay;
    }

    public void setAy(int ay) {
        this.ay = ay;
    }

    public int getHr() {
        return hr;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }

    public int getAr() {
        return ar;
    }

    public void setAr(int ar) {
        this.ar = ar;
    }

    public String getR() {
        return r;
    }

    public void setR(String r) {
        this.r = r;
    }

    public int getIi() {
        return ii;
    }

    public void setIi(int ii) {
        this.ii = ii;
    }

    public int getIt() {
        return it;
    }

    public void setIt(int it) {
        this.it = it;
    }

    public int getIa() {
        return ia;
    }

    public void setIa(int ia) {
        this.ia = ia;
    }

    public int getCo() {
        return co;
    }

    public void setCo(int co) {
        this.co = co;
    }

    public Integer getProgressTime() {
        return progressTime;
    }

    public void setProgressTime(Integer progressTime) {
        this.progressTime = progressTime;
    }

    public int getEventTeam() {
        return eventTeam;
    }

    public void setEventTeam(int eventTeam) {
        this.eventTeam = eventTeam;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
}
