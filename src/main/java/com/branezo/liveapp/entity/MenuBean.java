/*
 * Holds a flat set of int values, one per menu or module entry, as a plain mutable bean. Each
 * private field has a getter that returns it unchanged and a setter that overwrites it. There is
 * no range check, no link between fields and no default other than Java's 0.
 */
package com.branezo.liveapp.entity;

/**
 * No constructor is declared, so objects come from the implicit no-argument one with every field
 * at 0 and are filled only through the setters.
 */
public class MenuBean {
    /**
     * Like every field here, this int reads 0 until its setter is called. Nothing in the class
     * limits it to flag values such as 0 or 1, so the meaning of each number is left to whoever
     * reads it.
     */
    private int data;
    private int realTimeStatistics; //实时数据统计
    private int recommend; //推荐编辑模块
    private int newsGroup; //圈子
    private int live;
    private int secCommunity;
    private int recMenu;//推荐已关注等选择模块
    private int group; //小组
    private int community;
    private int newsData; //资讯数据
    private int infoRecommend; //资讯二级推荐
    private int preZS; //盘前诸葛
    private int bbLiveZS; //直播诸葛
    private int news; //资讯
    private int banner;
    private int football;
    private int liveMatch;
    private int endMatch;
    private int chatRoom;
    private int tvLive;
    private int analysis;
    private int zhishu;
    private int followExpert;
    /**
     * zhibo004 and tuijian008 are plain ints like the rest; their accessors below differ from the
     * others only in brace layout, not in behaviour.
     */
    private int zhibo004;
    private int tuijian008;
    private int shortVideo; //短视频

    /**
     * Each setter stores its argument exactly as given, so negative or very large values pass
     * through and come back unchanged from the matching getter.
     */
    public int getShortVideo() {
        return shortVideo;
    }

    public void setShortVideo(int shortVideo) {
        this.shortVideo = shortVideo;
    }

    public int getZhibo004()
    {
        return zhibo004;
    }

    public void setZhibo004(int zhibo004)
    {
        this.zhibo004 = zhibo004;
    }

    public int getTuijian008()
    {
        return tuijian008;
    }

    public void setTuijian008(int tuijian008)
    {
        this.tuijian008 = tuijian008;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public int getRealTimeStatistics() {
        return realTimeStatistics;
    }

    public void setRealTimeStatistics(int realTimeStatistics) {
        this.realTimeStatistics = realTimeStatistics;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public int getNewsGroup() {
        return newsGroup;
    }

    public void setNewsGroup(int newsGroup) {
        this.newsGroup = newsGroup;
    }

    public int getLive() {
        return live;
    }

    public void setLive(int live) {
        this.live = live;
    }

    public int getSecCommunity() {
        return secCommunity;
    }

    public void setSecCommunity(int secCommunity) {
        this.secCommunity = secCommunity;
    }

    public int getCommunity() {
        return community;
    }

    public void setCommunity(int community) {
        this.community = community;
    }

    public int getNewsData() {
        return newsData;
    }

    public void setNewsData(int newsData) {
        this.newsData = newsData;
    }

    public int getInfoRecommend() {
        return infoRecommend;
    }

    public void setInfoRecommend(int infoRecommend) {
        this.infoRecommend = infoRecommend;
    }

    public int getPreZS() {
        return preZS;
    }

    public void setPreZS(int preZS) {
        this.preZS = preZS;
    }

    public int getBbLiveZS() {
        return bbLiveZS;
    }

    public void setBbLiveZS(int bbLiveZS) {
        this.bbLiveZS = bbLiveZS;
    }

    public int getNews() {
        return news;
    }

    public void setNews(int news) {
        this.news = news;
    }

    public int getBanner() {
        return banner;
    }

    public void setBanner(int banner) {
        this.banner = banner;
    }

    public int getFootball() {
        return football;
    }

    public void setFootball(int football) {
        this.football = football;
    }

    public int getLiveMatch() {
        return liveMatch;
    }

    public void setLiveMatch(int liveMatch) {
        this.liveMatch = liveMatch;
    }

    public int getEndMatch() {
        return endMatch;
    }

    public void setEndMatch(int endMatch) {
        this.endMatch = endMatch;
    }

    public int getChatRoom() {
        return chatRoom;
    }

    public void setChatRoom(int chatRoom) {
        this.chatRoom = chatRoom;
    }

    public int getTvLive() {
        return tvLive;
    }

    public void setTvLive(int tvLive) {
        this.tvLive = tvLive;
    }

    public int getAnalysis() {
        return analysis;
    }

    public void setAnalysis(int analysis) {
        this.analysis = analysis;
    }

    public int getZhishu() {
        return zhishu;
    }

    public void setZhishu(int zhishu) {
        this.zhishu = zhishu;
    }

    /**
     * recMenu and group are declared near the top, but their accessors sit here after zhishu.
     * Declaration order has no effect on how values are stored or read.
     */
    public int getRecMenu() {
        return recMenu;
    }

    public void setRecMenu(int recMenu) {
        this.recMenu = recMenu;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public int getFollowExpert() {
        return followExpert;
    }

    public void setFollowExpert(int followExpert) {
        this.followExpert = followExpert;
    }
}
