/*
 * Decides which menus and tabs the app shows from a server switch list kept in shared preferences.
 * getMenu downloads the list and stores the raw JSON string under KEY_MENU. Every display method
 * then calls getBean, which re-reads and re-parses that string and falls back to a built-in
 * default when the string is empty or unusable. A switch counts as shown only when its value
 * equals OPEN.
 */
package com.branezo.liveapp.utils;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.entity.MenuBean;
import com.branezo.liveapp.entity.MenuRes;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MenuUtil {
    /**
     * Preference key written by getMenu and read by getBean and getStatus.
     */
    private static final String KEY_MENU = "KEY_MENU";
    /**
     * Switch values from the server: 0 means shown and 1 means hidden. initMenu is passed the
     * literal 1 for hidden.
     */
    private static final int OPEN = 0;
    private static final int CLOSE = 1;
    //菜单请求接口
    public static void getMenu() {
        // The response string is cached as is, without parsing, so a malformed reply only shows up
        // later, when getBean or getStatus parse it.
        Api.getMenu(new RequestCallback<String>() {

            @Override
            public void onSucceed(String data) {
                // The instance returned here is discarded; the static putSP that follows writes
                // the string.
                SharedPreferencesUtil.getInstance(MyApp.getContext());
                SharedPreferencesUtil.putSP(KEY_MENU, data);
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onError() {

            }
        });
    }
    private static MenuBean getBean() {
        MenuBean bean = null;
        try {
            // Read on every call, so a response stored by getMenu takes effect on the next display
            // check.
            String jsonString = SharedPreferencesUtil.getInstance(MyApp.getContext()).getString(KEY_MENU);

            if (StringUtils.isNotNull(jsonString)) {
                MenuRes res = JSON.parseObject(jsonString, MenuRes.class);
                // Both the data object and its menu must be present; if either is null, the
                // default menu is used, the same as for an empty string.
                if (res.getData() != null && res.getData().getMenu() != null) {
                    bean = res.getData().getMenu();
                } else {
                    bean = createMenu();
                }
            } else {
                bean = createMenu();
            }
        } catch (Exception e) {
            // Parse and read exceptions are logged and swallowed, so callers always get a non-null
            // bean.
            e.printStackTrace();
            bean = createMenu();
        }

        return bean;
    }
    /**
     * tabbar栏的key (对应menu菜单中的key) 是固定的
     */
    public static List<String> getTabBar() {
        // A new list is returned on each call, so a caller may change it without affecting other
        // callers. The keys are fixed and are not read from the cached menu.
        return createTabBar();
    }

    private static List<String> createTabBar() {
        List<String> list = new ArrayList<>();
        list.add("news");
        list.add("score");
        list.add("live");
        list.add("data");
        list.add("community");
        list.add("group");
        list.add("recMenu");
        list.add("expert");
        list.add("userCenter");
        return list;
    }
    //默认的菜单选项 取反开放的菜单
    private static MenuBean createMenu() {
        // Fields set to 0 here are shown by default. Community is set to 0, but initMenu below
        // sets it to 1, so with no usable cache displayCommunity returns false.
        MenuBean bean = new MenuBean();
        bean.setBanner(0);
        bean.setChatRoom(0);
        bean.setEndMatch(0);
        bean.setFootball(0);
        bean.setLiveMatch(0);
        bean.setNews(0);
        bean.setAnalysis(0);
        bean.setNewsData(0);
        bean.setCommunity(0);
        bean.setNewsGroup(0);
        bean.setZhibo004(0);
        bean.setTuijian008(0);
        // Runs after the assignments above, so its value wins for any field set in both places.
        initMenu(bean, 1);
        return bean;
    }

    private static void initMenu(MenuBean bean, int status) {
        bean.setTvLive(status);
        bean.setZhishu(status);
        bean.setInfoRecommend(status);
        bean.setRealTimeStatistics(status);
        bean.setGroup(status);
        bean.setFollowExpert(status);
        bean.setRecMenu(status);
        bean.setRecommend(status);//推荐
        bean.setPreZS(status);//预测指数
        bean.setBbLiveZS(status);//即时指数（篮球）
        bean.setCommunity(status);//社区
        bean.setData(status);//数据
        bean.setShortVideo(status);//短视频
    }

    /* 比分的推荐 */
    public static boolean displayScoreRecommend() {
        // Each display method fetches the bean anew and compares one switch with OPEN: 0 gives
        // true, and 1 or any other value gives false.
        return getBean().getRecommend() == OPEN;
    }

    /* 实时统计 */
    public static boolean displayRealTimeStatistics() {
        return getBean().getRealTimeStatistics() == OPEN;
    }

    /* 资讯讨论组 */
    public static boolean displayNewsGroup() {
        return getBean().getNewsGroup() == OPEN;
    }

    /* 赛事直播 */
    public static boolean displayLive() {
        // createMenu does not assign live or secCommunity, so under the default menu these two
        // depend on MenuBean's own initial values.
        return getBean().getLive() == OPEN;
    }

    /* 资讯社区 */
    public static boolean displayNewsCommunity() {
        return getBean().getSecCommunity() == OPEN;
    }

    /* 社区 */
    public static boolean displayCommunity() {
        return getBean().getCommunity() == OPEN;
    }

    /* 资讯数据 */
    public static boolean displayNewsData() {
        return getBean().getNewsData() == OPEN;
    }

    /* 预测指数 是否开放 数据页中的指数也面就是预测指数 */
    public static boolean displayPreZS() {
        return getBean().getPreZS() == OPEN;
    }

    /* 即时指数（篮球） */
    public static boolean displayBbLiveZS() {
        return getBean().getBbLiveZS() == OPEN;
    }

    /* 讨论组隐藏 */
    public static boolean displayGroup() {
        return getBean().getGroup() == OPEN;
    }
    /* 资讯推荐即无料文章的入口放开 */
    public static boolean displayInfoRecommend() {
        return getBean().getInfoRecommend() == OPEN;
    }
    /* 主tab的推荐 */
    public static boolean displayMainTabRecommend() {
        return getBean().getRecMenu() == OPEN;
    }
    /* 关注专家 */
    public static boolean displayAttentionExpert() {
        return getBean().getFollowExpert() == OPEN;
    }
    /* 资讯 */
    public static boolean displayNews() {
        return getBean().getNews() == OPEN;
    }
    /* 底部轮播条 */
    public static boolean displayBanner() {
        return getBean().getBanner() == OPEN;
    }

    /* 是否开放足球 */
    public static boolean displayFootball() {
        return getBean().getFootball() == OPEN;
    }

    /* 直播比分 */
    public static boolean displayLiveMatch() {
        return getBean().getLiveMatch() == OPEN;
    }

    /* 完场比分 */
    public static boolean displayEndMatch() {
        return getBean().getEndMatch() == OPEN;
    }

    /* 是否开放聊天室 */
    public static boolean displayChatRoom() {
        return getBean().getChatRoom() == OPEN;
    }
    /* 是否开放TV直播 */
    public static boolean displayTvLive() {
        return getBean().getTvLive() == OPEN;
    }

    /* 是否开放评论 */
    public static boolean displayAnalysis() {
        return getBean().getAnalysis() == OPEN;
    }
    /* 是否开放指数Tab */
    public static boolean displayZhishu() {
        return getBean().getZhishu() == OPEN;
    }
    /* 是否开放数据Tab */
    public static boolean displayData() {
        return getBean().getData() == OPEN;
    }
    /* 是否开放直播悬浮按钮 */
    public static boolean displayLiveBanner() {
        return getBean().getZhibo004() == OPEN;
    }
    /* 是否开放推荐悬浮按钮 */
    public static boolean displayRecommendBanner() {
        return getBean().getTuijian008() == OPEN;
    }
    /* 是否开放短视频 */
    public static boolean displayShortVideo() {
        return getBean().getShortVideo() == OPEN;
    }
    /* 获取各菜单开关整体状态 */
    public static int getStatus() {
        // Returns 0 when nothing is cached, the data object is missing, or parsing throws.
        String jsonString = SharedPreferencesUtil.getInstance(MyApp.getContext()).getString(KEY_MENU);

        if (StringUtils.isNotNull(jsonString)) {
            MenuRes res = null;
            try {
                res = JSON.parseObject(jsonString, MenuRes.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (res != null && res.getData() != null) {
                // Only the data object is required here; unlike getBean, a missing menu does not
                // force the fallback.
                return res.getData().getStatus();
            }
        }
        return 0;
    }
}
