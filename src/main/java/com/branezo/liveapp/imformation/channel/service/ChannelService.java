/*
 * Turns a channel list into a comma-separated string of column numbers and posts it to the server,
 * and saves a copy of the list locally. The request's success, failure and error callbacks are all
 * empty. saveChannel copies each bean field by field, wraps the copies in a new response object
 * and hands it to ChannelDao, which clears the stored channels before writing.
 */
package com.branezo.liveapp.imformation.channel.service;

import android.content.Context;

import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.channel.dao.ChannelDao;
import com.branezo.liveapp.imformation.entity.ChannelRes;

import java.util.ArrayList;
import java.util.List;

public class ChannelService {

    public static void saveToServer(Context context, List<ChannelRes.DataBean> channelList) {
        String columnNos = getColumnIds(channelList);
        Api.saveChannel(context, columnNos, new RequestCallback<ChannelRes>() {
            @Override
            public void onSucceed(ChannelRes response) {

            }

            @Override
            public void onFailed(int status, String errorMessage) {

            }

            @Override
            public void onError() {

            }
        });
    }

    public static String getColumnIds(List<ChannelRes.DataBean> channelList) {
        StringBuilder columnStrings = new StringBuilder();
        for (int i = 0; i < channelList.size(); i++) {
            ChannelRes.DataBean bean = channelList.get(i);
            // Every number gets a leading comma, so columns 3, 7 and 9 build ",3,7,9".
            columnStrings.append(",").append(bean.getColumnNo());
        }
        // Dropping the first character removes the leading comma, giving "3,7,9"; an empty list
        // throws StringIndexOutOfBoundsException here because substring(1) runs on an empty
        // string.
        columnStrings = new StringBuilder(columnStrings.substring(1));
        return columnStrings.toString();
    }

    /**
     * Builds new beans holding only the fields listed below, so the stored list shares no bean
     * objects with the caller's list; any field not copied keeps its default.
     */
    private static List<ChannelRes.DataBean> changeChannel(List<ChannelRes.DataBean> channelList) {
        List<ChannelRes.DataBean> channelResList = new ArrayList<>();
        for (ChannelRes.DataBean channelsBean : channelList) {
            ChannelRes.DataBean bean = new ChannelRes.DataBean();
            bean.setColumnName(channelsBean.getColumnName());
            bean.setLogo(channelsBean.getLogo());
            bean.setColumnNo(channelsBean.getColumnNo());
            bean.setColumnAbbreviation(channelsBean.getColumnAbbreviation());
            bean.setParentId(channelsBean.getParentId());
            bean.setNote(channelsBean.getNote());
            bean.setLeagueId(channelsBean.getLeagueId());
            bean.setType(channelsBean.getType());
            bean.setLeagueType(channelsBean.getLeagueType());
            bean.setFixed(channelsBean.getFixed());
            bean.setSportType(channelsBean.getSportType());
            bean.setCurSeasonId(channelsBean.getCurSeasonId());
            channelResList.add(bean);
        }
        return channelResList;
    }


    public static void saveChannel(List<ChannelRes.DataBean> channelList){
        ChannelRes ChannelRes=new ChannelRes();
        // The copies go into a fresh response whose other fields stay unset, and insertOrReplace
        // clears the channel table before writing it.
        ChannelRes.setData(changeChannel(channelList));
        ChannelDao.insertOrReplace(ChannelRes);
    }
}
