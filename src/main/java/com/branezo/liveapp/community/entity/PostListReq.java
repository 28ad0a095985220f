/*
 * Mutable holder for a post list request made of seven int values and two long values, each read
 * and written through a getter and setter pair with no validation. A field that is never set keeps
 * Java's default of 0, so a fresh instance sends 0 for everything.
 */
package com.branezo.liveapp.community.entity;

public class PostListReq {
    /**
     * channelId : 0
     * circleId : 0
     * isChosen : 0
     * isFollow : 0
     * lastVisitTime : 0
     * maxTs : 0
     * order : 0
     * page : 0
     * pageSize : 0
     */

    private int channelId;
    private int circleId;
    private int isChosen;
    private int isFollow;
    /**
     * lastVisitTime and maxTs are long, so values past the int maximum of 2147483647 fit;
     * narrowing them to int elsewhere would drop their high bits.
     */
    private long lastVisitTime;
    private long maxTs;
    private int order;
    /**
     * page and pageSize accept any int, including zero or negative values, because the setters
     * pass the argument through unchecked.
     */
    private int page;
    private int pageSize;

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public int getCircleId() {
        return circleId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public int getIsChosen() {
        return isChosen;
    }

    public void setIsChosen(int isChosen) {
        this.isChosen = isChosen;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public long getLastVisitTime() {
        return lastVisitTime;
    }

    public void setLastVisitTime(long lastVisitTime) {
        this.lastVisitTime = lastVisitTime;
    }

    public long getMaxTs() {
        return maxTs;
    }

    public void setMaxTs(long maxTs) {
        this.maxTs = maxTs;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
