/*
 * Keeps a local record of chat-room reports in shared preferences, stored as one JSON array under
 * a single key. addReport reads the whole array, appends one entry and writes it all back.
 * isReport scans the same array for a nickname. Both methods go through SharedPreferencesUtil with
 * the application context, so they do not depend on any screen being open.
 */
package com.branezo.liveapp.score.basketball.service;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.basketball.chat.entity.ChatRoomReport;

import java.util.ArrayList;
import java.util.List;

public class ReportService {

    private static String KEY_REPORT_LIST = "KEY_REPORT_LIST";

    /**
     * Appends this report to the list stored under KEY_REPORT_LIST, keeping earlier reports.
     * A null or empty reason is left unset.
     */
    public static void addReport (String nickName,String reason){
        ChatRoomReport chatRoomReport = new ChatRoomReport();
        chatRoomReport.setNickName(nickName);
        if(StringUtils.isNotNull(reason)){
            chatRoomReport.setReason(reason);
        }
        // The list starts empty. If the stored text is missing or cannot be parsed, the exception
        // is only logged, and the write below leaves just this one report under the key.
        List<ChatRoomReport> reportList = new ArrayList<>();
        try {
            String storedListStr = SharedPreferencesUtil.getInstance(MyApp.getContext()).getString(KEY_REPORT_LIST);
            if(StringUtils.isNotNull(storedListStr)){
                List<ChatRoomReport> storedList = JSON.parseArray(storedListStr,ChatRoomReport.class);
                if(storedList != null){
                    reportList.addAll(storedList);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Nicknames are not checked for duplicates, so reporting the same name twice stores two
        // entries.
        reportList.add(chatRoomReport);
        String reportListStr = JSON.toJSONString(reportList);
        SharedPreferencesUtil.getInstance(MyApp.getContext());
        SharedPreferencesUtil.putSP(KEY_REPORT_LIST,reportListStr);
    }

    /**
     * Returns true only when some stored report has exactly this nickname. A missing list,
     * unreadable JSON, or any exception raised during the scan, including one from a null
     * nickName, ends in false.
     */
    public static boolean isReport(String nickName){
        try {
            SharedPreferencesUtil sharedPreferencesUtil =  SharedPreferencesUtil.getInstance(MyApp.getContext());
            String reportListStr = sharedPreferencesUtil.getString(KEY_REPORT_LIST);
            if(StringUtils.isNotNull(reportListStr)){
                List<ChatRoomReport> reportList = JSON.parseArray(reportListStr,ChatRoomReport.class);
                for(int i=0;i<reportList.size();i++){
                    if(nickName.equals(reportList.get(i).getNickName())){
                        return true;
                    }
                }
            }else {
                return false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

}
