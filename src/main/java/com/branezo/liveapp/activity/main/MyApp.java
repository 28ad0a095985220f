/*
 * Sets up process-wide services once at startup and keeps a static reference to the running
 * application. onCreate stores the instance first, then configures fragment navigation, the video
 * player, logging, the crash handler, analytics and push, activity tracking, screen casting and
 * the HTTP client. It then installs an image loader for rich text and, if a host was saved
 * earlier, points Api at it. Activity tracking goes through SimpleActivityLifecycleCallbacks,
 * which getCurrentActivity and exit read. The push click handler uses that same tracker to choose
 * between launching from the application context with a new-task flag and launching from the
 * foreground activity.
 */
package com.branezo.liveapp.activity.main;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import androidx.multidex.MultiDex;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.shengrendan.xrich.XRichText;
import com.branezo.keyborad.EmotionKit;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.MyUncaughtExceptionHandler;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.imformation.activity.InfoDetialActivity;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.live.viewbinder.StickerViewBinder;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.umeng.utils.UmengUtils;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.MsgConstant;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.vise.log.ViseLog;
import com.vise.log.inner.LogcatTree;
import com.zhy.http.okhttp.OkHttpUtils;

import me.yokeyword.fragmentation.Fragmentation;

import okhttp3.OkHttpClient;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class MyApp extends Application {

    /**
     * Assigned in onCreate, so getContext returns null if it is called before the application has
     * been created.
     */
    private static MyApp application;
    /**
     * Null until initLifeCycle runs, so getCurrentActivity depends on onCreate having reached that
     * step.
     */
    private SimpleActivityLifecycleCallbacks callBack;
    private boolean openLog = true;



    //设置全局的Header构建器
    static {
        // A static initializer runs when the class loads, before any SmartRefreshLayout exists, so
        // every refresh layout that does not set its own header or footer gets the classic ones.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            return new ClassicsHeader(context);
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            return new ClassicsFooter(context);
        });
    }


    public static MyApp getContext() {
        return application;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing here, before onCreate, makes classes from secondary dex files loadable for
        // every init step that follows.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any init call so code reached from those calls that uses MyApp.getContext()
        // sees a non-null instance.
        application = this;
        initFragmentation();
        initVideoConfig();
        initViseLog();
        MyUncaughtExceptionHandler.getInstance().init(this);//全局捕获crash奔溃
        initUmeng();
        initLifeCycle();
        initLeLink();
        initOkHttp();

        EmotionKit.init(this, StickerViewBinder::new);

        XRichText.getInstance().setImageLoader((imagePath, imageView, position) -> {
            Log.w("加载图片", "imagePath:" + imagePath);
            if (URLUtil.isHttpUrl(imagePath) || URLUtil.isHttpsUrl(imagePath)) {
                ImageUtils.loadImage(imageView, imagePath, R.drawable.picture_image_placeholder);
            } else {
                ImageUtils.loadFileImage(imageView, imagePath);
            }
        });
        // A previously stored host overrides Api's host for this process; a missing or empty value
        // leaves Api unchanged.
        String path = SharedPreferencesUtil.getInstance(this).getString("key_zhibo_url");
        if (!TextUtils.isEmpty(path)){
            Api.setHOST(path);
        }
    }

    private void initOkHttp() {
        // A builder with no options yields a client with OkHttp defaults, which OkHttpUtils then
        // uses for all of its requests.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .build();
        OkHttpUtils.initClient(okHttpClient);
    }


    private void initLeLink() {
        // Binding reports its outcome asynchronously; only the success flag is logged and nothing
        // else depends on it here.
        LelinkSourceSDK.getInstance().bindSdk(this, "YOUR_LELINK_APP_ID", "YOUR_LELINK_APP_SECRET", success -> {
            Log.w("投屏", "SDK初始化OK?" + success);
        });
    }

    private void initLifeCycle() {
        callBack = new SimpleActivityLifecycleCallbacks();
        registerActivityLifecycleCallbacks(callBack);
    }


    /**
     * Every VideoView created through VideoViewManager afterwards plays through the
     * ExoPlayer-based factory.
     */
    private void initVideoConfig() {
        VideoViewConfig videoConfig = VideoViewConfig.newBuilder()
                //使用ExoMedia Player
                .setPlayerFactory(ExoMediaPlayerFactory.create())
                .build();
        VideoViewManager.setConfig(videoConfig);
    }

    /**
     * With configAllowLog(false), ViseLog prints nothing even though the level is VERBOSE;
     * planting the LogcatTree still has to happen for the framework to be initialised.
     */
    private void initViseLog() {
        // 对log进行了相关配置
        ViseLog.getLogConfig()
                //配置默认打印log开关
                .configAllowLog(false)
                //配置是否格式化json显示
                .configShowBorders(true)
                //打印的格式配置
                .configFormatTag("%d{HH:mm:ss:SSS} %t %c{-5}")
                .configLevel(Log.VERBOSE);
        // 在application里面必须要执行plant方法进行框架的初始化
        ViseLog.plant(new LogcatTree());
    }

    /**
     * Turns off Fragmentation's stack-view overlay and debug mode before any fragment host starts.
     */
    private void initFragmentation() {
        Fragmentation.builder()
                .stackViewMode(Fragmentation.NONE)
                .debug(false)
                .install();
    }


    /**
     * 初始化友盟sdk，日志追踪，消息推送
     */
    private void initUmeng() {
        // The channel id from AppUtil tags analytics by distribution channel; the last argument is
        // the push message secret.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", AppUtil.getChannelId(),
                UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        //设置统计数据为页统计
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setDebugMode(true);
        MobclickAgent.setCatchUncaughtExceptions(true);

        //处理推送sdk
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // The push SDK looks up notification resources under this package name.
        mPushAgent.setResourcePackageName("com.branezo.liveapp");
        mPushAgent.setNotificationPlaySound(MsgConstant.NOTIFICATION_PLAY_SERVER);
        mPushAgent.setNotificationPlayLights(MsgConstant.NOTIFICATION_PLAY_SDK_ENABLE);
        mPushAgent.setNotificationPlayVibrate(MsgConstant.NOTIFICATION_PLAY_SDK_DISABLE);
        // Start and end are both 00:00, so the do-not-disturb window is empty and notifications
        // are never held back by time of day.
        mPushAgent.setNoDisturbMode(0, 0, 0, 0);
        // Custom-action clicks route on extra "notification_type"; messages without extras or
        // without a type do nothing, and types that UmengUtils.allowNotice rejects are dropped
        // before routing.
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                Log.w("Push", "dealWithCustomAction：" + msg.title + "\n" + msg.text);
                if (msg.extra != null) {
                    String type = msg.extra.get("notification_type");
                    if (!TextUtils.isEmpty(type)) {
                        //判断通知类型是否被禁用
                        if (!UmengUtils.allowNotice(type)) {
                            return;
                        }
                        switch (type) {
                            case "match_detail":
                                //比赛id
                                int matchId = Utils.parseInt(msg.extra.get("match_id"));
                                // Both ids are parsed from strings; a match opens only with a
                                // non-zero id and type 1 or 2, so match_id "0" or match_type "3"
                                // does nothing.
                                int matchType = Utils.parseInt(msg.extra.get("match_type"));
                                if (matchId != 0 && (matchType == 1 || matchType == 2)) {
                                    MatchDetailActivity.enterMatchDetailActivity(context, matchId, matchType, null);
                                    // startActivity does not switch screens immediately, so the
                                    // current activity is still the previous one; if it was a
                                    // match detail screen it is finished so the new one replaces
                                    // it instead of stacking.
                                    if (getCurrentActivity() != null && getCurrentActivity() instanceof MatchDetailActivity) {
                                        getCurrentActivity().finish();
                                    }
                                }
                                break;
                            case "news":
                                int newsId = Utils.parseInt(msg.extra.get("news_id"));
                                if (newsId != 0) {
                                    // With no tracked activity, the start uses the application
                                    // context, which requires FLAG_ACTIVITY_NEW_TASK.
                                    if (getCurrentActivity() == null) {
                                        MyApp.this.startActivity(InfoDetialActivity.getIntent(context, newsId)
                                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                    } else {
                                        InfoDetialActivity.enterImfoDetialActivity(getCurrentActivity(), newsId);
                                    }
                                }
                                break;
                            case "room":
                                //直播间id
                                int roomId = Utils.parseInt(msg.extra.get("room_id"));
                                if (roomId != 0) {
                                    if (getCurrentActivity() == null) {
                                        // Without a foreground activity, the launch goes through
                                        // the application instance instead.
                                        LiveRoomActivity.startActivity(MyApp.getContext(), roomId);
                                    } else {
                                        LiveRoomActivity.startActivity(getCurrentActivity(), roomId);
                                    }
                                }
                                break;
                            // "main" and any unknown type open MainActivity, unless MainActivity
                            // is already in front.
                            default:
                                //"main"及其他类型都打开首页
                                if (getCurrentActivity() == null) {
                                    MyApp.this.startActivity(new Intent(MyApp.this.getApplicationContext(), MainActivity.class)
                                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                } else if (!(getCurrentActivity() instanceof MainActivity)) {
                                    getCurrentActivity().startActivity(new Intent(getCurrentActivity(), MainActivity.class));
                                }
                                break;
                        }
                    }
                }
            }
        });
        //注册推送服务
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                // The token is stored locally through AppUtil for use after registration.
                ViseLog.i("Push", "注册成功：deviceToken：-------->  " + deviceToken);
                //保存token到本地
                AppUtil.saveUmengDeviceToken(deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                ViseLog.e("Push", "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });
        //华为、小米推送,只允许主进程注册
        if (UMUtils.isMainProgress(this)) {
            HuaWeiRegister.register(this);
            MiPushRegistar.register(this, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
        }
    }


    /**
     * 获取当前Activity
     */
    public Activity getCurrentActivity() {
        // Returns whatever activity the lifecycle tracker currently reports, which may be null
        // when none is in front.
        return callBack.getCurrentActivity();
    }


    /**
     * Finishes the tracked activities, then ends the process with status 0; the null check lets
     * this run even if initLifeCycle never did.
     */
    public void exit() {
        if (callBack != null) {
            callBack.finishAllActivity();
        }
        System.exit(0);
    }
}
