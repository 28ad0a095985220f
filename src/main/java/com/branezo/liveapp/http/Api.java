/*
 * Builds and sends the app's HTTP requests through one static facade. Each method turns its
 * arguments, plus global state read at call time, into either a query map or a JSON body. It picks
 * an endpoint from HttpConst or from HOST plus a path, then hands both to a BaseRequest send
 * method along with a FastJsonResultParse for the expected response type. No method returns a
 * value: each passes the caller's callback on to BaseRequest, and requestDataTabs wraps it first.
 * HOST is the only state kept here, and it is read as each HOST-based URL is built.
 */
package com.branezo.liveapp.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.constant.PlatFormConst;
import com.branezo.liveapp.commom.util.AesUtil;
import com.branezo.liveapp.commom.util.VersionManager;
import com.branezo.liveapp.community.entity.CircleRes;
import com.branezo.liveapp.community.entity.CommunityAllRes;
import com.branezo.liveapp.community.entity.CommunityFollowReq;
import com.branezo.liveapp.community.entity.CommunityPostReq;
import com.branezo.liveapp.community.entity.CommunityReplyReq;
import com.branezo.liveapp.community.entity.CommunityReplyRes;
import com.branezo.liveapp.community.entity.CommunityReportReq;
import com.branezo.liveapp.community.entity.InfoLikeReq;
import com.branezo.liveapp.community.entity.MyAttentionCircleRes;
import com.branezo.liveapp.community.entity.PostDetailRes;
import com.branezo.liveapp.community.entity.PostImagesRes;
import com.branezo.liveapp.community.entity.PostListReq;
import com.branezo.liveapp.community.entity.PostListRes;
import com.branezo.liveapp.data.entity.BBDataProcessGroupDetailRes;
import com.branezo.liveapp.data.entity.BBDataProcessGroupRes;
import com.branezo.liveapp.data.entity.BBDataProcessTitleRes;
import com.branezo.liveapp.data.entity.BBLeagueRes;
import com.branezo.liveapp.data.entity.BBStageRes;
import com.branezo.liveapp.data.entity.BasketBallDataTab;
import com.branezo.liveapp.data.entity.BasketBallDataTabsResponse;
import com.branezo.liveapp.data.entity.BasketPlayerRes;
import com.branezo.liveapp.data.entity.BasketballTeamRes;
import com.branezo.liveapp.data.entity.CupRes;
import com.branezo.liveapp.data.entity.DataProcessGroupDetailRes;
import com.branezo.liveapp.data.entity.DataProcessGroupRes;
import com.branezo.liveapp.data.entity.DataProcessOutRes;
import com.branezo.liveapp.data.entity.DataSelectRes;
import com.branezo.liveapp.data.entity.DataTab;
import com.branezo.liveapp.data.entity.DataTabsResponse;
import com.branezo.liveapp.data.entity.FootBallDataTabsResponse;
import com.branezo.liveapp.data.entity.FootballTeamRes;
import com.branezo.liveapp.data.entity.IntegralReq;
import com.branezo.liveapp.data.entity.IntegralRes;
import com.branezo.liveapp.data.entity.PLayerRes;
import com.branezo.liveapp.data.entity.TeamReq;
import com.branezo.liveapp.data.entity.YearsRes;
import com.branezo.liveapp.entity.VerTokenRes;
import com.branezo.liveapp.entity.Version;
import com.branezo.liveapp.group.create.entity.GroupHasJoinRes;
import com.branezo.liveapp.group.create.entity.GroupRecommendRes;
import com.branezo.liveapp.group.entity.GroupRecommendReq;
import com.branezo.liveapp.guessing.bean.GuessingRes;
import com.branezo.liveapp.imformation.channel.entity.ChannelSave;
import com.branezo.liveapp.imformation.entity.AuthorAttentionReq;
import com.branezo.liveapp.imformation.entity.AuthorImfoReq;
import com.branezo.liveapp.imformation.entity.BannerRes;
import com.branezo.liveapp.imformation.entity.ChannelRes;
import com.branezo.liveapp.imformation.entity.CompetitionRes;
import com.branezo.liveapp.imformation.entity.ImfoReq;
import com.branezo.liveapp.imformation.entity.ImfoRes;
import com.branezo.liveapp.imformation.entity.InfoActivityRes;
import com.branezo.liveapp.imformation.entity.InfoDetailRecommendReq;
import com.branezo.liveapp.imformation.entity.InfoDetailRes;
import com.branezo.liveapp.imformation.entity.InfoHotLiveRes;
import com.branezo.liveapp.imformation.entity.RecommendAuthorResponse;
import com.branezo.liveapp.imformation.entity.ShortVideoComment;
import com.branezo.liveapp.imformation.entity.ShortVideoCommentListResponse;
import com.branezo.liveapp.imformation.entity.ShortVideoLikeResponse;
import com.branezo.liveapp.imformation.entity.ShortVideoListResponse;
import com.branezo.liveapp.imformation.entity.ShortVideoReply;
import com.branezo.liveapp.imformation.entity.ShortVideoReplyListResponse;
import com.branezo.liveapp.imformation.entity.UserContentCountResponse;
import com.branezo.liveapp.live.entity.AllSearchResponse;
import com.branezo.liveapp.live.entity.AnchorListResponse;
import com.branezo.liveapp.live.entity.AnchorReserveMatchResponse;
import com.branezo.liveapp.live.entity.BallFanMoreDetailRes;
import com.branezo.liveapp.live.entity.BallFanMoreMainRes;
import com.branezo.liveapp.live.entity.BallFanRes;
import com.branezo.liveapp.live.entity.BallFanSaveReq;
import com.branezo.liveapp.live.entity.ChatHistoryResponse;
import com.branezo.liveapp.live.entity.GiftListResponse;
import com.branezo.liveapp.live.entity.HotWordResponse;
import com.branezo.liveapp.live.entity.ImageUploadResponse;
import com.branezo.liveapp.live.entity.LiveChannelResponse;
import com.branezo.liveapp.live.entity.MyCoinCount;
import com.branezo.liveapp.live.entity.RecommendData;
import com.branezo.liveapp.live.entity.ReplayDetailRes;
import com.branezo.liveapp.live.entity.ReplayListRes;
import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.live.entity.RoomListResponse;
import com.branezo.liveapp.live.entity.SocketEntity;
import com.branezo.liveapp.mine.entity.AuthCheckRes;
import com.branezo.liveapp.mine.entity.AuthorListResponse;
import com.branezo.liveapp.mine.entity.BannedUserResponse;
import com.branezo.liveapp.mine.entity.ContinuousSignInResponse;
import com.branezo.liveapp.mine.entity.FansResponse;
import com.branezo.liveapp.mine.entity.GlobalConfig;
import com.branezo.liveapp.mine.entity.LiveHistoryResponse;
import com.branezo.liveapp.mine.entity.NickNameRes;
import com.branezo.liveapp.mine.entity.ResInt;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.entity.RoomAttendantResponse;
import com.branezo.liveapp.mine.entity.SignInResult;
import com.branezo.liveapp.mine.entity.SystemMessageResponse;
import com.branezo.liveapp.mine.entity.TaskListResponse;
import com.branezo.liveapp.mine.entity.TaskRecordListResponse;
import com.branezo.liveapp.mine.expert.entity.ExpDetailRes;
import com.branezo.liveapp.mine.expert.entity.ExpertRes;
import com.branezo.liveapp.mine.expert.entity.ProjectIngRes;
import com.branezo.liveapp.mine.expert.entity.RecommendDetailRes;
import com.branezo.liveapp.mine.login.entity.AutoLogin;
import com.branezo.liveapp.mine.login.entity.ForgetPwdRes;
import com.branezo.liveapp.mine.login.entity.KeyRes;
import com.branezo.liveapp.mine.login.entity.LoginRes;
import com.branezo.liveapp.mine.login.entity.RegRes;
import com.branezo.liveapp.mine.login.entity.UserRes;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.recommend.entity.ExpertListResponse;
import com.branezo.liveapp.recommend.entity.ExpertResponse;
import com.branezo.liveapp.recommend.entity.FilterEntity;
import com.branezo.liveapp.recommend.entity.RecommendMainRes;
import com.branezo.liveapp.recommend.entity.RecommendMoreRes;
import com.branezo.liveapp.score.basketball.chat.entity.ChatContent;
import com.branezo.liveapp.score.basketball.chat.entity.ChatHistoryReq;
import com.branezo.liveapp.score.basketball.chat.entity.ChatHistoryReq2;
import com.branezo.liveapp.score.basketball.chat.entity.ChatHistoryRes;
import com.branezo.liveapp.score.basketball.chat.entity.ChatReq;
import com.branezo.liveapp.score.basketball.chat.entity.Notice;
import com.branezo.liveapp.score.basketball.detail.entity.BBDTMain;
import com.branezo.liveapp.score.basketball.detail.entity.BBImdlIndexNum;
import com.branezo.liveapp.score.basketball.detail.entity.BBIndexNum;
import com.branezo.liveapp.score.basketball.detail.entity.BBLiveImdlRes;
import com.branezo.liveapp.score.basketball.detail.entity.BBScoreInfoRes;
import com.branezo.liveapp.score.basketball.detail.entity.BBTextLive;
import com.branezo.liveapp.score.basketball.imdl.entity.BBImdlRes;
import com.branezo.liveapp.score.basketball.result.entity.BBResultRes;
import com.branezo.liveapp.score.basketball.service.BBSelectService;
import com.branezo.liveapp.score.football.detail.data.entity.InjuryRes;
import com.branezo.liveapp.score.football.detail.data.entity.LineupRes;
import com.branezo.liveapp.score.football.detail.data.entity.LiveDetail;
import com.branezo.liveapp.score.football.detail.data.entity.LiveImdlRes;
import com.branezo.liveapp.score.football.detail.data.entity.PlayerDataRes;
import com.branezo.liveapp.score.football.detail.data.entity.PointsRes;
import com.branezo.liveapp.score.football.detail.data.entity.RefreshImdlIndex;
import com.branezo.liveapp.score.football.detail.data.entity.ScoreInfoRes;
import com.branezo.liveapp.score.football.detail.imdl.entity.BBHistoryRes;
import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;
import com.branezo.liveapp.score.football.detail.imdl.entity.DataCompRes;
import com.branezo.liveapp.score.football.detail.imdl.entity.HistoryRes;
import com.branezo.liveapp.score.football.detail.imdl.entity.PreCompRes;
import com.branezo.liveapp.score.football.detail.imdl.entity.RadioDatailRes;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.BBImdlLiveHistoryRes;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.BBIndexNumHistoryRes;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumHistoryRes;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumRes;
import com.branezo.liveapp.score.football.entity.AddTvAddressReq;
import com.branezo.liveapp.score.football.entity.ImdlRes;
import com.branezo.liveapp.score.football.entity.ResultsRes;
import com.branezo.liveapp.score.football.entity.TvEntityRes;
import com.branezo.liveapp.score.hot.entity.HotCompRes;
import com.branezo.liveapp.score.hot.entity.HotTitleRes;
import com.branezo.liveapp.score.select.entity.CompRes;
import com.branezo.liveapp.score.select.utils.BBSelectConst;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.score.settings.entity.SocketSettings;
import com.branezo.liveapp.socket.entity.SocketEntityRes;
import com.branezo.liveapp.socket.util.ChatSocketUtil;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.bottompopumenu.DateSelectPopupWindow;
import com.vise.log.ViseLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every member is static, so callers use Api.method(...) directly and all of them share the one
 * HOST value. Most request methods are independent of each other. The few that call another method
 * are requestLiveAd, requestRecommendAd and requestSebserver, which call requestAdByCode, and
 * requestAnchorListByWord, which calls requestAnchorList.
 */
public class Api {


    /**
     * Base joined with a path inside methods such as requestRoomListByPage and requestChatInfo.
     * Because the field is not final, setHOST changes every HOST-based URL built after the change.
     * Methods that use an HttpConst address do not read this field anywhere in this class.
     */
    private static String HOST = "https://api.liveapp.example";

    /**
     * Sport codes. requestFbZhi_OUP and requestFbZhi_OUP_detail send FOOTBALL as type.
     * requestMatchDetail and requestDataTabs compare against FOOTBALL, and any other value, not
     * just BASKETBALL, takes the basketball branch. The fields are not final, so reassigning one
     * changes all of those requests.
     */
    public static int FOOTBALL = 1;
    public static int BASKETBALL = 2;


    public static int ADDATTENTION = 1;
    public static int REMOVEATTENTION = 2;

    /**
     * Values 1 to 3, matching the anchorType range that requestAnchorList accepts before it adds
     * that key. An anchorType outside 1..3, including 0, leaves the key out.
     */
    public static int SELFANCHOR = 1;
    public static int GENERALANCHOR = 2;
    public static int ROBOTANCHOR = 3;

    public static String getHOST() {
        return HOST;
    }

    /**
     * Replaces the base for every later HOST-based request. A URL string already concatenated and
     * passed to BaseRequest keeps the old base, because concatenation happens before the send
     * call.
     */
    public static void setHOST(String HOST) {
        Api.HOST = HOST;
    }

    /*竞猜接口*/
    public static void getGuessingConfig(RequestCallback<GuessingRes> callback) {
        // Channel and platform are both sent as strings here. Methods that serialize request
        // classes use PlatFormConst.TYPE_ANDROID_INT instead, where the body field is numeric.
        Map<String, Object> map = new HashMap();
        map.put("channelId", AppUtil.getChannelId());
        map.put("platform", PlatFormConst.TYPE_ANDROID);


        BaseRequest.get(HttpConst.ADDRESS_GUESSING, map,
                new FastJsonResultParse<GuessingRes>(GuessingRes.class), callback);
    }

    //所有球队接口
    public static void getBallFanMoreTeams(int leagueId, int sportsType, RequestCallback<BallFanMoreDetailRes> callback) {

        // The parameter sportsType is sent under the key sportType. The server reads the map keys,
        // so renaming a parameter is harmless but renaming a key changes the request.
        Map<String, Object> map = new HashMap();
        map.put("leagueId", leagueId);
        map.put("sportType", sportsType);
        BaseRequest.get(HttpConst.ADDRESS_BALL_FAN_MORE_DETAIL, map,
                new FastJsonResultParse<BallFanMoreDetailRes>(BallFanMoreDetailRes.class), callback);

    }

    //所有联赛接口
    public static void getBallFanMoreLeagueList(RequestCallback<BallFanMoreMainRes> callback) {
        Map<String, Object> map = new HashMap();
        // hasTeam is fixed at 1 on every call, and no parameter lets a caller request the league
        // list without it.
        map.put("hasTeam", 1);
        BaseRequest.get(HttpConst.ADDRESS_BALL_FAN_MORE_MAIN, map,
                new FastJsonResultParse<BallFanMoreMainRes>(BallFanMoreMainRes.class), callback);
    }


    //获取默认的球迷队
    public static void getBallFanDefaultTeam(long matchId, int sportType, RequestCallback<BallFanRes> callback) {
        Map<String, Object> map = new HashMap();
        map.put("matchId", matchId);
        map.put("sportType", sportType);
        BaseRequest.get(HttpConst.ADDRESS_BALL_FAN_DEFAULT_TEAM, map,
                new FastJsonResultParse<BallFanRes>(BallFanRes.class), callback);
    }

    /*球迷队接口*/
    public static void saveSelectedBallFan(int teamId, int sportsType, RequestCallback<ResTrue> callback) {
        // Instead of a query map, this builds a BallFanSaveReq, serializes it with fastjson and
        // posts the resulting string. The JSON field names therefore come from the request class's
        // getters.
        BallFanSaveReq req = new BallFanSaveReq();
        req.setSportType(sportsType);
        req.setTeamId(teamId);

        // The body is serialized to a string before the call, so later changes to req would not
        // affect the request.
        String body = JSONObject.toJSONString(req);

        BaseRequest.postContent(
                HttpConst.ADDRESS_BALL_FAN_SAVE,
                body,
                new FastJsonResultParse<ResTrue>(ResTrue.class),
                callback);
    }

    /**
     * The device id from AppUtil.getIMEI ties the saved column list to this device.
     * requestSubscribeInfo reads subscriptions back with the same getIMEI value, so both must
     * agree for the saved list to be found.
     */
    public static void saveChannel(Context context, String ids, final RequestCallback<ChannelRes> callback) {
        ChannelSave req = new ChannelSave();
        req.setDeviceId(AppUtil.getIMEI(context));
        // ids is forwarded unchanged as columnIds, so any separator format inside it is chosen by
        // the caller.
        req.setColumnIds(ids);
        String body = JSONObject.toJSONString(req);

        BaseRequest.postContent(
                HttpConst.ADDRESS_CHANNEL_LIST_SUBSCRIB_SAVE,
                body,
                new FastJsonResultParse<ChannelRes>(ChannelRes.class),
                callback);
    }

    //检查更新
    public static void requestNewVersion(final RequestCallback<Version> callback) {
        // The whole query comes from VersionManager.getParams; nothing is added or removed here.
        Map<String, Object> map = VersionManager.getParams();

        BaseRequest.get(HttpConst.ADDRESS_VERSION, map,
                new FastJsonResultParse<Version>(Version.class), callback);

    }

    //篮球获取赛程
    public static void requestBBAttention(String rIds, int type, String date, final RequestCallback<BBResultRes> callback) {
        // Logs the requested date before building the query, so an empty or null date still shows
        // up in the log.
        ViseLog.d("赛程日期：" + date);
        Map<String, Object> map = new HashMap();
        // ids is added only when StringUtils.isNotNull accepts rIds, so a null rIds produces a
        // query with no ids key at all.
        if (StringUtils.isNotNull(rIds)) {
            map.put("ids", rIds);
        }
        // date is always present. An absent date is sent as the empty string, so the server never
        // sees a request missing the key.
        if (StringUtils.isNotNull(date)) {
            map.put("date", date);
        } else {
            map.put("date", "");
        }
        // matchType comes from the global BBSelectConst.TO_SELECT flag. When the flag is set,
        // BBSelectService supplies the current filter; otherwise 0 is sent. For example, rIds
        // null, date null, flag false and type 1 give {date:"", matchType:0, type:1}.
        if (BBSelectConst.TO_SELECT) {
            map.put("matchType", BBSelectService.getCurrentOptions_others());
        } else {
            map.put("matchType", 0);
        }
        map.put("type", type);
        BaseRequest.get(HttpConst.ADDRESS_BB_COMP, map,
                new FastJsonResultParse<BBResultRes>(BBResultRes.class), callback);
    }

    //近期赛程
    public static void requestBBProcess(int type, String date, final RequestCallback<BBResultRes> callback) {
        // Builds the same query as requestBBAttention minus the ids key and sends it to the same
        // ADDRESS_BB_COMP address, so the two calls differ only in whether ids can be present.
        ViseLog.d("赛程日期：" + date);
        Map<String, Object> map = new HashMap();
        if (StringUtils.isNotNull(date)) {
            map.put("date", date);
        } else {
            map.put("date", "");
        }
        if (BBSelectConst.TO_SELECT) {
            map.put("matchType", BBSelectService.getCurrentOptions_others());
        } else {
            map.put("matchType", 0);
        }
        map.put("type", type);
        BaseRequest.get(HttpConst.ADDRESS_BB_COMP, map,
                new FastJsonResultParse<BBResultRes>(BBResultRes.class), callback);
    }


    /***************************聊天室******************************/
    //聊天室公告
    public static void requestChatRoomNotice(final RequestCallback<Notice> callback) {

        // Posts an empty string as the body; no client parameter is needed to fetch the notice.
        BaseRequest.postContent(
                HttpConst.ADDRESS_CHAT_NOTICE,
                "",
                new FastJsonResultParse<Notice>(Notice.class),
                callback);

    }

    //历史聊天记录，pageId为0时请求不带id
    public static void requestChatRoomHistory(int pageId, int pageSize
            , String matchId, final RequestCallback<ChatHistoryRes> callback) {
        String body = "";
        // pageId 0 selects ChatHistoryReq, which has no id field, for the first page. Any other
        // value, negative ones included, goes into ChatHistoryReq2 as id.
        if (pageId == 0) {
            ChatHistoryReq req = new ChatHistoryReq();
            // matchId must be a decimal int. Integer.parseInt throws NumberFormatException
            // otherwise, before any request is built or sent.
            req.setMatchId(Integer.parseInt(matchId));
            req.setPageSize(pageSize);
            body = JSONObject.toJSONString(req);
        } else {
            ChatHistoryReq2 req = new ChatHistoryReq2();
            req.setMatchId(Integer.parseInt(matchId));
            req.setId(pageId);
            req.setPageSize(pageSize);
            body = JSONObject.toJSONString(req);
        }

        BaseRequest.postContent(
                HttpConst.ADDRESS_CHAT_HISTORY,
                body,
                new FastJsonResultParse<ChatHistoryRes>(ChatHistoryRes.class),
                callback);

    }

    //发送聊天消息
    public static void requestChatRoomSendMsg(boolean isFootBall, String msg, String matchId,
                                              final RequestCallback<ChatContent> callback) {
        ChatReq req = new ChatReq();
        // The message is attributed through whatever token ChatSocketUtil holds at call time, so
        // the chat socket flow needs to have stored one for the server to accept it.
        req.setToken(ChatSocketUtil.getCurToken());
        req.setMatchId(Integer.parseInt(matchId));
        req.setPlatform(PlatFormConst.TYPE_ANDROID_INT);
        req.setContent(msg);
        // The channel string picks the football or basketball chat room. Every false value of
        // isFootBall goes to the basketball room.
        if (isFootBall) {
            req.setChannel("fb_chat_room");
        } else {
            req.setChannel("bb_chat_room");
        }
        String body = JSONObject.toJSONString(req);

        BaseRequest.postContent(
                HttpConst.ADDRESS_CHAT_MSG,
                body,
                new FastJsonResultParse<ChatContent>(ChatContent.class),
                callback);
    }


    //发送聊天欢迎命令
    public static void requestChatRoomWelcome(boolean isFootBall, String msg, String matchId,
                                              final RequestCallback<String> callback) {
        // Builds exactly the same ChatReq as requestChatRoomSendMsg, with the same token, channel
        // and matchId rules. Only the endpoint and the String response type differ.
        ChatReq req = new ChatReq();
        req.setToken(ChatSocketUtil.getCurToken());
        req.setMatchId(Integer.parseInt(matchId));
        req.setPlatform(PlatFormConst.TYPE_ANDROID_INT);
        req.setContent(msg);
        if (isFootBall) {
            req.setChannel("fb_chat_room");
        } else {
            req.setChannel("bb_chat_room");
        }
        String body = JSONObject.toJSONString(req);

        BaseRequest.postContent(
                HttpConst.ADDRESS_CHAT_WELCOME,
                body,
                new FastJsonResultParse<String>(String.class),
                callback);
    }

    /***************************资讯************************************/
    //资讯详情猜你喜欢接口
    public static void requestInfoDetailRecommendList(InfoDetailRes info, int curId, final RequestCallback<ImfoRes> callback) {
        // Author and column number are read from an already loaded detail response, so info and
        // info.getData() must be non-null. curId is sent as currentId.
        InfoDetailRecommendReq req = new InfoDetailRecommendReq();
        req.setAuthor(info.getData().getAuthor());
        req.setColumnNo(info.getData().getColumnNo());
        req.setPlatform(PlatFormConst.TYPE_ANDROID_INT);
        req.setCurrentId(curId);
        // The page parameters are fixed at page 1 with size 3; callers cannot page through more
        // recommendations with this method.
        InfoDetailRecommendReq.PageParamBean p = new InfoDetailRecommendReq.PageParamBean();
        p.setPageNum(1);
        p.setPageSize(3);
        req.setPageParam(p);
        String body = JSONObject.toJSONString(req);

        BaseRequest.postContent(
                HttpConst.ADDRESS_INFO_DETAIL_RECOMMEND,
                body,
                new FastJsonResultParse<ImfoRes>(ImfoRes.class),
                callback);
    }


    //足球详情亚盘
    public static void requestFbZhi_OUP(String match_id, final RequestCallback<IndexNumRes> callback) {
        // match_id is appended as a path segment and type is FOOTBALL. requestFbDetailZhi and
        // requestPreZhi hit the same precomp address with a different type or a fixed companyId.
        Map<String, Object> map = new HashMap();
        map.put("type", Api.FOOTBALL);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_PRECOMP + "/" + match_id, map,
                new FastJsonResultParse<IndexNumRes>(IndexNumRes.class), callback);

    }

    //足球详情指数亚盘详情
    public static void requestFbZhi_OUP_detail(String match_id, int company_id, RequestCallback<IndexNumHistoryRes> callback) {
        // Same history address as requestFbDetailZhiChild, but type is pinned to FOOTBALL instead
        // of being passed in.
        Map<String, Object> map = new HashMap();
        map.put("companyId", company_id);
        map.put("type", Api.FOOTBALL);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_INDEX_NUM_HISTOTY + "/" + match_id, map,
                new FastJsonResultParse<IndexNumHistoryRes>(IndexNumHistoryRes.class), callback);

    }

    //获取用户数据
    public static void requestUser(final RequestCallback<UserRes> callback) {
        // Same address as requestUserInfo. This one adds the platform and channel query values,
        // while requestUserInfo sends no map.
        Map<String, Object> map = new HashMap();
        map.put("platform", PlatFormConst.TYPE_ANDROID);
        map.put("channelId", AppUtil.getChannelId());
        BaseRequest.get(HttpConst.ADDRESS_USER, map,
                new FastJsonResultParse<UserRes>(UserRes.class), callback);

    }


    //足球直播指数
    public static void requestFbZhiData(String match_id, int company_id, final RequestCallback<LiveImdlRes> callback) {
        // match_id goes in the path and company_id in the query. refreshFootballIndex and
        // requestFootballIndex reuse this pattern with typed DataBean results.
        Map<String, Object> map = new HashMap();
        map.put("companyId", company_id);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_IMDL + "/" + match_id, map,
                new FastJsonResultParse<LiveImdlRes>(LiveImdlRes.class), callback);
    }

    //足球实时指数刷新
    public static void requestFbZhiReFresh(String match_id, int company_id, final RequestCallback<RefreshImdlIndex> callback) {
        // Refresh variant of requestFbZhiData: same path and query shape on the refresh address.
        Map<String, Object> map = new HashMap();
        map.put("companyId", company_id);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_IMDL_REFRESH + "/" + match_id, map,
                new FastJsonResultParse<RefreshImdlIndex>(RefreshImdlIndex.class), callback);
    }

    //足球直播事件
    public static void requestRadioData(String match_id, final RequestCallback<RadioDatailRes> callback) {
        // An empty map is passed because the match id travels only in the path.
        Map<String, Object> map = new HashMap();
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_RADIO_DATA + "/" + match_id, map,
                new FastJsonResultParse<RadioDatailRes>(RadioDatailRes.class), callback);
    }

    //阵容
    public static void requestLineup(long matchId, final RequestCallback<LineupRes> callback) {
        // matchId is a long here and goes in the query rather than the path.
        Map<String, Object> map = new HashMap();
        map.put("matchId", matchId);
        BaseRequest.get(HttpConst.ADDRESS_LINEUP, map,
                new FastJsonResultParse<LineupRes>(LineupRes.class), callback);
    }


    //比赛详情
    public static void requestMatchDetail(String url, String match_id, final RequestCallback<String> callback) {
        // The caller supplies the base URL, and the id is appended after a slash. The callback is
        // typed String, so decoding the match body into a model is left to the caller. The generic
        // overload below passes a caller-built parser instead.
        Map<String, Object> map = new HashMap();
        map.put("platform", PlatFormConst.TYPE_ANDROID);
        BaseRequest.get(url + "/" + match_id, map,
                new FastJsonResultParse<String>(String.class), callback);
    }

    //篮球文字直播指数
    public static void requestBBSituationZhiDetail(int companyId, String matchId, int type, final RequestCallback<BBImdlLiveHistoryRes> callback) {
        // All three values go in the query, including matchId, unlike the text-live calls that put
        // the id in the path.
        Map<String, Object> map = new HashMap();
        map.put("companyId", companyId);
        map.put("type", type);
        map.put("matchId", matchId);
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_ZHI_HISTORY, map,
                new FastJsonResultParse<BBImdlLiveHistoryRes>(BBImdlLiveHistoryRes.class), callback);
    }

    //关注
    public static void requestInfoAttention(int follow, int id, final RequestCallback<ResTrue> callback) {
        // follow is forwarded as given, so the caller decides whether the request follows or
        // unfollows.
        AuthorAttentionReq req = new AuthorAttentionReq();
        req.setFollow(follow);
        req.setInformId(id);
        req.setPlatform(PlatFormConst.TYPE_ANDROID_INT);
        String body = JSONObject.toJSONString(req);

        BaseRequest.postContent(
                HttpConst.ADDRESS_INFO_ATTENTION,
                body,
                new FastJsonResultParse<ResTrue>(ResTrue.class),
                callback);

    }

    //篮球数据
    public static void requestBBDataHistory(int type, String matchId, boolean isTeam, boolean isEvent, BBDTMain detailTabs,
                                            final RequestCallback<BBHistoryRes> callback) {
        // byTeam is added only when isTeam is true, and then always as 1.
        Map<String, Object> map = new HashMap();
        map.put("matchId", matchId);
        if (isTeam) {
            map.put("byTeam", 1);
        }
        // byEvent reads the event id through detailTabs.getData().getEvent(), so detailTabs needs
        // that chain when isEvent is true. When isEvent is false, detailTabs is not touched and
        // may be null.
        if (isEvent) {
            map.put("byEvent", detailTabs.getData().getEvent().getEventId());
        }
        map.put("type", type);
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_DATA, map,
                new FastJsonResultParse<BBHistoryRes>(BBHistoryRes.class), callback);

    }

    //篮球文字直播
    public static void requestBBSituationTextLive(String matchId, final RequestCallback<BBTextLive> callback) {
        Map<String, Object> map = new HashMap();
        BaseRequest.get(HttpConst.ADDRESS_LIVE_TEXT_BB + "/" + matchId, map,
                new FastJsonResultParse<BBTextLive>(BBTextLive.class), callback);
    }

    //篮球图文直播
    public static void requestBBSituationStatistics(String matchId, final RequestCallback<BBLiveImdlRes> callback) {
        Map<String, Object> map = new HashMap();
        BaseRequest.get(HttpConst.ADDRESS_LIVE_IMDL_BB + "/" + matchId, map,
                new FastJsonResultParse<BBLiveImdlRes>(BBLiveImdlRes.class), callback);
    }

    //足球数据交锋、近期战绩
    public static void requestDataFbHistory(int type, boolean theSame, boolean byLeague, int count, DTMain dataMain,
                                            final RequestCallback<HistoryRes> callback) {
        // dataMain.getData() is read on every call for the match id, so dataMain must be non-null
        // even when byLeague is false.
        Map<String, Object> map = new HashMap();
        map.put("count", count);
        map.put("matchId", dataMain.getData().getId());
        if (theSame) {
            map.put("theSame", 1);
        }
        // leagueId is taken from dataMain only when byLeague is set; theSame likewise adds a fixed
        // 1.
        if (byLeague) {
            map.put("leagueId", dataMain.getData().getLeagueId());
        }
        map.put("type", type);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_HISTORY, map,
                new FastJsonResultParse<HistoryRes>(HistoryRes.class), callback);
    }


    //篮球文字直播指数
    public static void requestBBSituationZhi(int status, int comId, String matchId, final RequestCallback<BBImdlIndexNum> callback) {
        Map<String, Object> map = new HashMap();
        map.put("companyId", comId);
        map.put("matchId", matchId);
        map.put("type", 4);
        // hasRun is 1 for status 2 through 9 inclusive, the same set that requestIndexInfo tests
        // with a range check. Status 5 sends hasRun=1; status 1, 10 or any negative value sends no
        // hasRun key. type is fixed at 4.
        if (status == 2 || status == 3 || status == 4 || status == 5 || status == 6 || status == 7 || status == 8 || status == 9) {
            map.put("hasRun", 1);
        }
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_ZHI, map,
                new FastJsonResultParse<BBImdlIndexNum>(BBImdlIndexNum.class), callback);
    }


    //足球盘口
    public static void requestFbOuP(int type, int company_id, String match_id, final RequestCallback<LiveDetail> callback) {
        // match_id goes in the path, while type and company go in the query.
        Map<String, Object> map = new HashMap();
        map.put("companyId", company_id);
        map.put("type", type);
        BaseRequest.get(HttpConst.ADDRESS_LIVE_DETAIL + "/" + match_id, map,
                new FastJsonResultParse<LiveDetail>(LiveDetail.class), callback);

    }

    //比分直播部分
    public static void requestScoreInfo(String match_id, final RequestCallback<ScoreInfoRes> callback) {
        // Unlike most football detail calls, match_id goes in the query here, not in the path.
        Map<String, Object> map = new HashMap();
        map.put("matchId", match_id);
        BaseRequest.get(HttpConst.ADDRESS_SCORE_INFO_FB, map,
                new FastJsonResultParse<ScoreInfoRes>(ScoreInfoRes.class), callback);
    }

    //伤病/禁赛
    public static void requestInjureInfo(String match_id, final RequestCallback<InjuryRes> callback) {
        // Same query-string shape as requestScoreInfo, on the injury address.
        Map<String, Object> map = new HashMap();
        map.put("matchId", match_id);
        BaseRequest.get(HttpConst.ADDRESS_SCORE_INFO_INJURY_FB, map,
                new FastJsonResultParse<InjuryRes>(InjuryRes.class), callback);
    }


    //积分赛程
    public static void requestDataFbCompetition(String match_id, final RequestCallback<DataCompRes> callback) {
        // Empty map; the id travels only in the path.
        Map<String, Object> map = new HashMap();
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_COMPLIST + "/" + match_id, map,
                new FastJsonResultParse<DataCompRes>(DataCompRes.class), callback);
    }

    //积分排名
    public static void requestDataFbPoint(String match_id, DTMain dataMain, final RequestCallback<PointsRes> callback) {
        Map<String, Object> map = new HashMap();
        // round is read from dataMain.getData(), so dataMain must be non-null. requestPoints sends
        // the same keys with an explicit round.
        map.put("round", dataMain.getData().getRound());
        map.put("matchId", match_id);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_POINTS, map,
                new FastJsonResultParse<PointsRes>(PointsRes.class), callback);
    }

    //足球详情赛前指数
    public static void requestPreZhi(String match_id, final RequestCallback<PreCompRes> callback) {
        Map<String, Object> map = new HashMap();
        // companyId is fixed at 2, and requestPreIndex sends the same fixed value to the same
        // address.
        map.put("companyId", 2);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_PRECOMP + "/" + match_id, map,
                new FastJsonResultParse<PreCompRes>(PreCompRes.class), callback);
    }

    //资讯详情
    public static void requestInfoDetail(int sourceId, final RequestCallback<InfoDetailRes> callback) {
        // A raw HashMap is used; it stays empty because the source id is in the path.
        HashMap map = new HashMap();
        BaseRequest.get(HttpConst.ADDRESS_IMFO_LIST_DETIAL + "/" + sourceId, map,
                new FastJsonResultParse<InfoDetailRes>(InfoDetailRes.class), callback);
    }

    //足球赛果
    public static void requestScoreResult_fb(Map<String, Object> map, final RequestCallback<ResultsRes> callback) {
        // The caller owns and fills the query map; it is handed to BaseRequest untouched.
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_RESULTS, map,
                new FastJsonResultParse<ResultsRes>(ResultsRes.class), callback);
    }

    //足球比分列表
    public static void requestScoreImdl_fb(String url, final RequestCallback<ImdlRes> callback) {
        // A fresh empty map is created per call, so the full query must already be inside url.
        BaseRequest.get(url,
                new HashMap(),
                new FastJsonResultParse<ImdlRes>(ImdlRes.class),
                callback);
    }


    //资讯活动
    public static void requestInfoRolling(final RequestCallback<InfoActivityRes> callback) {
        // No parameters; the endpoint is identified by address alone.
        HashMap map = new HashMap();
        BaseRequest.get(HttpConst.ADDRESS_INFO_ROLLING, map,
                new FastJsonResultParse<InfoActivityRes>(InfoActivityRes.class), callback);
    }



    //申请创群权限
    public static void requestGroupCreateAuditApply(String body, final RequestCallback<ResTrue> callback) {
        // body is posted exactly as the caller built it; no fields are added here.
        BaseRequest.postContent(
                HttpConst.ADDRESS_GROUP_CREATE_PERMISSION_APPLY,
                body,
                new FastJsonResultParse<ResTrue>(ResTrue.class),
                callback);
    }


    //创群权限
    public static void requestGroupCreatePermission(final RequestCallback<ResInt> callback) {
        // Response is parsed into ResInt, so the permission arrives as the numeric field of that
        // class.
        HashMap map = new HashMap();
        BaseRequest.get(HttpConst.ADDRESS_GROUP_CREATE_PERMISSION, map,
                new FastJsonResultParse<ResInt>(ResInt.class), callback);
    }


    //热门详情
    public static void requestHotChildList(boolean isHot, int round, HotTitleRes.DataBean hotTitle, final RequestCallback<HotCompRes> callback) {
        Map<String, Object> map = new HashMap();
        String url;
        // In the hot case the URL takes no parameters, so round and hotTitle are never read and hotTitle may be
        // null. Otherwise hotTitle must be non-null, and a round of 0 omits the round key.
        if (isHot) {
            url = HttpConst.ADDRESS_HOT_COMP_ALL;
        } else {
            url = HttpConst.ADDRESS_HOT_COMP;
            map.put("leagueId", hotTitle.getLeagueId());
            if (round != 0) {
                map.put("round", round);
            }
            map.put("sportId", hotTitle.getSportId());
        }
        BaseRequest.get(url, map,
                new FastJsonResultParse<HotCompRes>(HotCompRes.class), callback);
    }

    //篮球指数列表
    public static void requestImdlList_bb(String url, Map<String, Object> map, final RequestCallback<BBImdlRes> callback) {
        // Both the URL and the query map come from the caller.
        BaseRequest.get(url,
                map,
                new FastJsonResultParse<BBImdlRes>(BBImdlRes.class),
                callback);
    }

    //频道全列表
    public static void requestChannelList(String channelNoIds, final RequestCallback<ChannelRes> callback) {
        // channelNoIds is sent as the single columnIds value, so its separator format is the
        // caller's.
        Map<String, Object> map = new HashMap();
        map.put("columnIds", channelNoIds);
        BaseRequest.get(HttpConst.ADDRESS_CHANNEL_LIST_UN_SUBSCRIB, map,
                new FastJsonResultParse<ChannelRes>(ChannelRes.class), callback);
    }



    //资讯评论回复列表
    public static void requestInfoCommentDetailList(int commentId, int page, int pageSize, final RequestCallback<CommunityReplyRes> callback) {
        Map<String, Object> map = new HashMap();
        map.put("commentId", commentId);
        map.put("page", page);
        map.put("pageSize", pageSize);

        // commentId is sent twice, once in the query and once as a path segment after a slash.
        BaseRequest.get(HttpConst.ADDRESS_INFO_COMMENT_DETAIL_LIST + "/" + commentId, map,
                new FastJsonResultParse<CommunityReplyRes>(CommunityReplyRes.class), callback);
    }

    //圈子详情评论回复列表
    public static void requestCommunityCommentDetailList(int commentId, int page, int pageSize, final RequestCallback<CommunityReplyRes> callback) {
        Map<String, Object> map = new HashMap();
        map.put("commentId", commentId);
        map.put("page", page);
        map.put("pageSize", pageSize);

        // Mirrors requestInfoCommentDetailList on the community address, with commentId in both
        // query and path.
        BaseRequest.get(HttpConst.ADDRESS_COMMUNITY_COMMENT_DETAIL_LIST + "/" + commentId, map,
                new FastJsonResultParse<CommunityReplyRes>(CommunityReplyRes.class), callback);
    }

    /*********************************************圈子************************************************/

    //资讯回复
    public static void requestInfoReply(int parentId, int postId, String content, final RequestCallback<ResTrue> callback) {
        CommunityReplyReq req = new CommunityReplyReq();
        // parentId is set only when nonzero, so 0 leaves the field at the CommunityReplyReq
        // default. postId and content are always set.
        if (parentId != 0) {
            req.setParentId(parentId);
        }
        req.setPostId(postId);
        req.setContent(content);
        String body = JSONObject.toJSONString(req);

        BaseRequest.postContent(
                HttpConst.ADDRESS_INFO_COMMENT_REPLY,
                body,
                new FastJsonResultParse<ResTrue>(ResTrue.class),
                callback);
    }

    //圈子回复
    public static void requestCommunityReply(int parentId, int postId, String content, final RequestCallback<ResTrue> callback) {
        // Same body rules as requestInfoReply, including the nonzero parentId check, posted to the
        // community reply address.
        CommunityReplyReq req = new CommunityReplyReq();
        if (parentId != 0) {
            req.setParentId(parentId);
        }
        req.setPostId(postId);
        req.setContent(content);
        String body = JSONObject.toJSONString(req);

        BaseRequest.postContent(
                HttpConst.ADDRESS_COMMUNITY_COMMENT_REPLY,
                body,
                new FastJsonResultParse<ResTrue>(ResTrue.class),
                callback);
    }


    //足球赛程选择接口
    public static void requestSelectList(Map<String, Object> map, final RequestCallback<CompRes> callback) {

        // The filter map comes entirely from the caller.
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_COMPETITION_SELECT, map,
                new FastJsonResultParse<CompRes>(CompRes.class), callback);
    }

    //篮球赛程选择接口
    public static void requestSelectList_bb(Map<String, Object> map, final RequestCallback<CompRes> callback) {

        // Basketball twin of requestSelectList: same pass-through map, different address.
        BaseRequest.get(HttpConst.ADDRESS_BB_SELECT, map,
                new FastJsonResultParse<CompRes>(CompRes.class), callback);
    }

    //资讯评论列表
    public static void requestInfoCommentList(int postId, int page, int pageSize, final RequestCallback<CommunityReplyRes> callback) {
        // postId, page and pageSize go into the query; the address carries no path id.
        Map<String, Object> map = new HashMap();
        map.put("postId", postId);
        map.put("page", page);
        map.put("pageSize", pageSize);

        BaseRequest.get(HttpConst.ADDRESS_INFO_COMMENT_LIST, map,
                new FastJsonResultParse<CommunityReplyRes>(CommunityReplyRes.class), callback);

    }

    //圈子评论列表
    public static void requestCommunityCommentList(int postId, int page, int pageSize, final RequestCallback<CommunityReplyRes> callback) {
        // Same query keys as requestInfoCommentList, sent to the community comment address.
        Map<String, Object> map = new HashMap();
        map.put("postId", postId);
        map.put("page", page);
        map.put("pageSize", pageSize);

        BaseRequest.get(HttpConst.ADDRESS_COMMUNITY_COMMENT_LIST, map,
                new FastJsonResultParse<CommunityReplyRes>(CommunityReplyRes.class), callback);
    }

    //圈子详情
    public static void requestCommunityCircleDetail(int id, RequestCallback<CircleRes> callback) {
        // The circle id is in the path, so the map stays empty.
        HashMap map = new HashMap<>();

        BaseRequest.get(HttpConst.ADDRESS_COMMUNITY_CIRCLE_DETAIL + "/" + id, map,
                new FastJsonResultParse<CircleRes>(CircleRes.class), callback);
    }

    //圈子帖子详情
    public static void requestCommunityPostDetail(int id, RequestCallback<PostDetailRes> callback) {
        HashMap map = new HashMap<>();

        BaseRequest.get(HttpConst.ADDRESS_COMMUNITY_POST_DETAIL + "/" + id, map,
                new FastJsonResultParse<PostDetailRes>(PostDetailRes.class), callback);
    }

    //我的圈子列表
    public static void requestMyCommunityList(final RequestCallback<MyAttentionCircleRes> callback) {
        HashMap map = new HashMap();

        BaseRequest.get(HttpConst.ADDRESS_COMMUNITY_LIST_MY, map,
                new FastJsonResultParse<MyAttentionCircleRes>(MyAttentionCircleRes.class), callback);
    }

    //关注取关圈子
    public static void requestCommunityFollow(int id, int follow, final RequestCallback<ResTrue> callback) {
        // follow is forwarded as given, so one method serves both follow and unfollow; the
        // platform is the numeric Android value.
        CommunityFollowReq req = new CommunityFollowReq();
        req.setCircleId(id);
        req.setFollow(follow);
        req.setPlatform(PlatFormConst.TYPE_ANDROID_INT);
        String body = JSONObject.toJSONString(req);

        BaseRequest.postContent(
                HttpConst.ADDRESS_COMMUNITY_FOLLOW,
                body,
                new FastJsonResultParse<ResTrue>(ResTrue.class),
                callback);
    }

    //举报
    public static void requestCommunityReport(int reason, int actionType, int postId, final RequestCallback<ResTrue> callback) {

        // reason, actionType and postId are all copied into CommunityReportReq unchanged; no value
        // is checked here.
        CommunityReportReq req = new CommunityReportReq();
        req.setPostId(postId);
        req.setActionType(actionType);
        req.setReason(reason);
        String body = JSONObject.toJSONString(req);

        BaseRequest.postContent(
                HttpConst.ADDRESS_COMMUNITY_REPORT,
                body,
                new FastJsonResultParse<ResTrue>(ResTrue.class),
                callback);

    }


    //资讯评论点赞
    public static void requestInfoLikeComment(int id, final RequestCallback<ResTrue> callback) {

        // Passes null for the map where requestCommunityLikeComment passes an empty one; both rely
        // on the path id alone.
        BaseRequest.get(HttpConst.ADDRESS_INFO_COMMENT_LIKE_POST + "/" + id, null,
                new FastJsonResultParse<ResTrue>(ResTrue.class), callback);
    }

    //圈子评论点赞
    public static void requestCommunityLikeComment(int id, final RequestCallback<ResTrue> callback) {
        HashMap map = new HashMap();
        BaseRequest.get(HttpConst.ADDRESS_COMMUNITY_LIKE_COMMENT + "/" + id, map,
                new FastJsonResultParse<ResTrue>(ResTrue.class), callback);

    }


    //资讯点赞
    public static void requestInfoLikePost(int id, final RequestCallback<ResTrue> callback) {
        InfoLikeReq req = new InfoLikeReq();
        req.setId(id);
        // userId is set only when a logged-in user with data exists; otherwise the like is posted
        // with the post id alone. The numeric id is converted with String.valueOf.
        if (LoginService.getUser() != null && LoginService.getUser().getData() != null) {
            req.setUserId(String.valueOf(LoginService.getUser().getData().getId()));
        }
        BaseRequest.postContent(HttpConst.ADDRESS_INFO_LIKE_POST,
                JSON.toJSONString(req),
                new FastJsonResultParse<ResTrue>(ResTrue.class),
                callback);
    }


    /**********************足球指数*********************/
    //足球指数详情，更多指数和欧赔
    public static void requestFbDetailZhiChild(int type, int companyId, String matchId,
                                               final RequestCallback<IndexNumHistoryRes> callback) {
        // Both type and companyId are passed in, so this one call covers several index kinds on
        // the history address.
        Map<String, Object> map = new HashMap();
        map.put("companyId", companyId);
        map.put("type", type);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_INDEX_NUM_HISTOTY + "/" + matchId, map,
                new FastJsonResultParse<IndexNumHistoryRes>(IndexNumHistoryRes.class), callback);

    }


    //篮球指数入口和指数欧赔更多
    public static void requestBBScoreZhi(int type, String matchId, final RequestCallback<BBIndexNum> callback) {
        // No companyId key, unlike requestBBScoreZhiOuPeiDetail and requestBBSituationZhi on the
        // basketball index addresses.
        Map<String, Object> map = new HashMap();

        map.put("matchId", matchId);
        map.put("type", type);

        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_ZHI, map,
                new FastJsonResultParse<BBIndexNum>(BBIndexNum.class), callback);

    }

    //篮球指数欧赔更多
    public static void requestBBScoreZhiOuPeiDetail(int type, int companyId,
                                                    String matchId, final RequestCallback<BBIndexNumHistoryRes> callback) {
        // The history counterpart of requestBBScoreZhi adds companyId to pick one company's
        // history.
        Map<String, Object> map = new HashMap();

        map.put("matchId", matchId);
        map.put("companyId", companyId);
        map.put("type", type);

        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_ZHI_HISTORY, map,
                new FastJsonResultParse<BBIndexNumHistoryRes>(BBIndexNumHistoryRes.class), callback);

    }


    //足球指数
    public static void requestFbDetailZhi(int type, String matchId, final RequestCallback<IndexNumRes> callback) {
        // Only type goes in the query; the same precomp address also serves requestFbZhi_OUP and
        // requestPreZhi.
        Map<String, Object> map = new HashMap();
        map.put("type", type);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_PRECOMP + "/" + matchId, map,
                new FastJsonResultParse<IndexNumRes>(IndexNumRes.class), callback);

    }
    //圈子点赞
    public static void requestCommunityLikePost(int postId, final RequestCallback<ResTrue> callback) {
        // The post id goes in the path with an empty map.
        HashMap map = new HashMap();
        BaseRequest.get(HttpConst.ADDRESS_COMMUNITY_LIKE_POST + "/" + postId, map,
                new FastJsonResultParse<ResTrue>(ResTrue.class), callback);
    }

    //评论删除
    public static void deleteComment(int commentId, final RequestCallback<Boolean> callback) {
        String url = HttpConst.ADDRESS_DELETE_COMMENT + "/" + commentId;
        // The parser is given the path data and a Boolean type, so the callback receives that flag
        // rather than a response wrapper.
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, null, new FastJsonResultParse<Boolean>(Boolean.class, jsonPath), callback);
    }
    //圈子首页列表
    public static void requestPostList(int page, int postId, long lastVisTime, long startTime, boolean isDigest, boolean isToday, int circleId,
                                       final RequestCallback<PostListRes> callback) {
        PostListReq req = new PostListReq();
        // getChannelId returns a string that must parse as an int; otherwise Integer.parseInt
        // throws NumberFormatException before the body exists.
        req.setChannelId(Integer.parseInt(AppUtil.getChannelId()));
        req.setCircleId(circleId);
        req.setOrder(0);
        req.setPage(page);
        // The argument named postId is what goes into pageSize.
        req.setPageSize(postId);
        // lastVisitTime is sent only on page 1 and only when nonzero. For example, page 2 with
        // lastVisTime 1700 leaves it out, and page 1 with 0 leaves it out too.
        if (page == 1 && lastVisTime != 0) {
            req.setLastVisitTime(lastVisTime);
        }
        // maxTs is set whenever startTime is nonzero, on any page.
        if (startTime != 0) {
            req.setMaxTs(startTime);
        }

        // isChosen and isFollow are always set, as 1 or 0, so the server always receives both
        // flags. isToday drives isFollow.
        if (isDigest) {
            req.setIsChosen(1);
        } else {
            req.setIsChosen(0);
        }
        if (isToday) {
            req.setIsFollow(1);
        } else {
            req.setIsFollow(0);
        }
        String body = JSONObject.toJSONString(req);

        BaseRequest.postContent(
                HttpConst.ADDRESS_POST_LIST_ALL,
                body,
                new FastJsonResultParse<PostListRes>(PostListRes.class),
                callback);
    }

    //圈子详情中 帖子列表
    public static void requestCirclePostList(int page, int postId, int circleId, int order,
                                             RequestCallback<PostListRes.DataBean> callback) {

        // Built as a plain map and serialized, unlike requestPostList, which uses PostListReq. It
        // sends the caller's order and has no isChosen or isFollow keys. Its second argument also
        // becomes pageSize.
        Map<String, Object> map = new HashMap();
        map.put("channelId", Integer.parseInt(AppUtil.getChannelId()));
        map.put("circleId", circleId);
        map.put("page", page);
        map.put("pageSize", postId);
        map.put("order", order);
        // The body is sent to the same all-posts address as requestPostList, but the parser gets
        // the path data and returns PostListRes.DataBean.
        String body = JSONObject.toJSONString(map);

        String url = HttpConst.ADDRESS_POST_LIST_ALL;
        String[] jsonPath = new String[]{"data"};
        BaseRequest.postContent(
                url,
                body,
                new FastJsonResultParse<PostListRes.DataBean>(PostListRes.DataBean.class, jsonPath),
                callback);
    }

    public static void requestMyPostList(int page, int itemId, RequestCallback<PostListRes.DataBean> callback) {
        Map<String, Object> map = new HashMap();
        // Sent as a GET query with channelId parsed to int, which throws NumberFormatException on
        // a non-numeric channel. itemId becomes pageSize.
        map.put("channelId", Integer.parseInt(AppUtil.getChannelId()));

        map.put("page", page);
        map.put("pageSize", itemId);

        String url = HttpConst.ADDRESS_POST_LIST_MINE;
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<PostListRes.DataBean>(PostListRes.DataBean.class, jsonPath), callback);
    }

    /**
     * Channel is parsed to int here as well, so a non-numeric channel id fails before sending.
     */
    public static void requestMyComment(int page, int pageSize, RequestCallback<CommunityReplyRes> callback) {
        Map<String, Object> map = new HashMap();
        map.put("channelId", Integer.parseInt(AppUtil.getChannelId()));
        map.put("page", page);
        map.put("pageSize", pageSize);

        BaseRequest.get(HttpConst.ADDRESS_COMMENT_LIST_MINE, map,
                new FastJsonResultParse<CommunityReplyRes>(CommunityReplyRes.class), callback);

    }


    public static void requestCommunityAllList(final RequestCallback<CommunityAllRes> callback) {
        HashMap map = new HashMap();

        BaseRequest.get(HttpConst.ADDRESS_COMMUNITY_LIST_ALL, map,
                new FastJsonResultParse<CommunityAllRes>(CommunityAllRes.class), callback);
    }

    //发帖子
    public static void requestPost(String title, String content, int circleCategory, final RequestCallback<ResTrue> callback) {
        // circleCategory is sent as circleId, and the channel id must parse as an int.
        CommunityPostReq req = new CommunityPostReq();
        req.setChannelId(Integer.parseInt(AppUtil.getChannelId()));
        req.setCircleId(circleCategory);
        req.setTitle(title);
        req.setContent(content);
        String body = JSONObject.toJSONString(req);

        BaseRequest.postContent(
                HttpConst.ADDRESS_COMMUNITY_POST,
                body,
                new FastJsonResultParse<ResTrue>(ResTrue.class),
                callback);
    }

    //社区多图上传
    public static void postImages(List<String> files, final UploadCallback<PostImagesRes> callback) {
        // Uses the UploadCallback variant because the file list is sent as a multi-image upload.
        BaseRequest.postImages(
                HttpConst.ADDRESS_COMMUNITY_POST_UPLOAD_IMAGES,
                files,
                new FastJsonResultParse<PostImagesRes>(PostImagesRes.class),
                callback);
    }


    /*******************获取直播源*****************************/
    //获取源列表
    public static void requestTvList(int sportType, String matchId, final RequestCallback<TvEntityRes> callback) {
        Map<String, Object> map = new HashMap();
        // Here the channel and platform are sent as strings and matchId stays a string.
        // requestAddTvAddress parses both to int for its body.
        map.put("channelId", AppUtil.getChannelId());
        map.put("matchId", matchId);
        map.put("platform", PlatFormConst.TYPE_ANDROID);
        map.put("sportId", sportType);

        BaseRequest.get(HttpConst.ADDRESS_TV_LIST, map,
                new FastJsonResultParse<TvEntityRes>(TvEntityRes.class), callback);


    }

    //添加新源
    public static void requestAddTvAddress(int sportType, String matchId, String tvName, String tvAddress, final RequestCallback<ResTrue> callback) {
        AddTvAddressReq req = new AddTvAddressReq();
        req.setSportId(sportType);
        // Posts to the same ADDRESS_TV_LIST address that requestTvList reads with GET, so the HTTP
        // method alone separates listing from adding.
        req.setChannelId(Integer.parseInt(AppUtil.getChannelId()));
        // matchId must be a decimal int, or parseInt throws before the body is built.
        req.setMatchId(Integer.parseInt(matchId));
        req.setPlatform(PlatFormConst.TYPE_ANDROID_INT);
        req.setTvName(tvName);
        req.setTvUrl(tvAddress);
        String body = JSONObject.toJSONString(req);

        BaseRequest.postContent(
                HttpConst.ADDRESS_TV_LIST,
                body,
                new FastJsonResultParse<ResTrue>(ResTrue.class),
                callback);

    }


    /***************************************球队******************************************/
    //球员数据
    public static void requestPlayerData(String matchId, int playerId, final RequestCallback<PlayerDataRes> callback) {
        // matchId stays a string in the query while playerId is an int.
        Map<String, Object> map = new HashMap();
        map.put("matchId", matchId);
        map.put("playerId", playerId);
        BaseRequest.get(HttpConst.ADDRESS_PLAYER_DATA, map,
                new FastJsonResultParse<PlayerDataRes>(PlayerDataRes.class), callback);
    }

    //赛事选择列表
    public static void requestDataSelectList(final RequestCallback<DataSelectRes> callback) {
        HashMap map = new HashMap();
        BaseRequest.get(HttpConst.ADDRESS_DATA_SELECT, map,
                new FastJsonResultParse<DataSelectRes>(DataSelectRes.class), callback);
    }


    //赛事年份
    public static void requestYears(boolean isFootball, int leagueId, final RequestCallback<YearsRes> callback) {
        Map<String, Object> map = new HashMap();
        map.put("leagueId", leagueId);
        // isFootball picks one of two year addresses; leagueId is the only query value either way.
        BaseRequest.get(isFootball ? HttpConst.ADDRESS_DATA_YEARS : HttpConst.ADDRESS_BASKET_DATA_YEARS, map,
                new FastJsonResultParse<YearsRes>(YearsRes.class), callback);

    }


    /**************************************群组**********************************************************/

    //群组推荐
    public static void requestGroupRecommend(int pageNum, int pageSize, final RequestCallback<GroupRecommendRes> callback) {
        // Paging values go into a GroupRecommendReq body rather than the query.
        GroupRecommendReq req = new GroupRecommendReq();
        req.setPageNum(pageNum);
        req.setPageSize(pageSize);
        String body = JSONObject.toJSONString(req);

        BaseRequest.postContent(
                HttpConst.ADDRESS_GROUP_RECOMMEND,
                body,
                new FastJsonResultParse<GroupRecommendRes>(GroupRecommendRes.class),
                callback);
    }

    //我已加入的群
    public static void requestGroupJoinIn(final RequestCallback<GroupHasJoinRes> callback) {
        HashMap map = new HashMap();

        BaseRequest.get(HttpConst.ADDRESS_GROUP_HAS_JOIN, map,
                new FastJsonResultParse<GroupHasJoinRes>(GroupHasJoinRes.class), callback);
    }


    /**************************************数据************************************************/
    //篮球赛程详情，type为2时按阶段查询，否则按月份查询
    public static void requestProcessDetail_bb(int type, String curMonth, int curStage, int leagueId, int seasonId, final RequestCallback<BBDataProcessGroupDetailRes> callback) {
        Map<String, Object> map = new HashMap();
        map.put("leagueId", leagueId);
        map.put("seasonId", seasonId);
        map.put("matchType", type);
        // type 2 sends stageId and any other type sends month, so only one of the two keys is ever
        // present. For example, type 1 with month m sends month=m and drops curStage.
        if (type == 2) {
            map.put("stageId", curStage);
        } else {
            map.put("month", curMonth);
        }
        BaseRequest.get(HttpConst.ADDRESS_DATA_PROCESS_DETAIL_BB, map,
                new FastJsonResultParse<BBDataProcessGroupDetailRes>(BBDataProcessGroupDetailRes.class), callback);
    }

    //篮球杯赛赛程详情，type为2或5时按阶段查询，否则按月份查询
    public static void requestProcessDetail_bb_cup(int type, String curMonth, int curStage, int leagueId, int seasonId,
                                                   final RequestCallback<BBDataProcessTitleRes> callback) {

        Map<String, Object> map = new HashMap();

        map.put("leagueId", leagueId);
        map.put("seasonId", seasonId);
        map.put("matchType", type);

        // Same address as requestProcessDetail_bb, but stageId is also used for type 5 and the
        // response parses into BBDataProcessTitleRes.
        if (type == 2 || type == 5) {
            map.put("stageId", curStage);
        } else {
            map.put("month", curMonth);
        }
        BaseRequest.get(HttpConst.ADDRESS_DATA_PROCESS_DETAIL_BB, map,
                new FastJsonResultParse<BBDataProcessTitleRes>(BBDataProcessTitleRes.class), callback);


    }

    //足球联赛赛程详情
    public static void requestProcessDetail_league(int stageId, int leagueId, int seasonId, final RequestCallback<DataProcessGroupDetailRes> callback) {
        // All three ids are sent as given; none is checked for 0.
        Map<String, Object> map = new HashMap();
        map.put("stageId", stageId);
        map.put("leagueId", leagueId);
        map.put("seasonId", seasonId);

        BaseRequest.get(HttpConst.ADDRESS_DATA_PROCESS_DETAIL_LEAGUE, map,
                new FastJsonResultParse<DataProcessGroupDetailRes>(DataProcessGroupDetailRes.class), callback);
    }


    //足球赛程详情（按阶段）
    public static void requestProcessDetail_out(int type, int stageId, int leagueId, int seasonId,
                                                final RequestCallback<DataProcessOutRes> callback) {
        Map<String, Object> map = new HashMap();
        // type is not sent.
        map.put("stageId", stageId);
        map.put("leagueId", leagueId);
        map.put("seasonId", seasonId);

        BaseRequest.get(HttpConst.ADDRESS_DATA_PROCESS_DETAIL_OUT, map,
                new FastJsonResultParse<DataProcessOutRes>(DataProcessOutRes.class), callback);
    }

    //篮球赛程分组
    public static void requestProcessGroupData_bb(int leagueId, int seasonId, final RequestCallback<BBDataProcessGroupRes> callback) {
        // Basketball grouping keys are just league and season; the football version adds flag=1.
        Map<String, Object> map = new HashMap();
        map.put("leagueId", leagueId);
        map.put("seasonId", seasonId);
        BaseRequest.get(HttpConst.ADDRESS_DATA_PROCESS_GROUP_BB, map,
                new FastJsonResultParse<BBDataProcessGroupRes>(BBDataProcessGroupRes.class), callback);
    }

    //赛程赛果积分
    public static void requestProcessGroupData(int leagueId, int seasonId, final RequestCallback<DataProcessGroupRes> callback) {
        Map<String, Object> map = new HashMap();
        map.put("leagueId", leagueId);
        map.put("seasonId", seasonId);
        // flag is fixed at 1 on every call.
        map.put("flag", 1);
        BaseRequest.get(HttpConst.ADDRESS_DATA_PROCESS_GROUP, map,
                new FastJsonResultParse<DataProcessGroupRes>(DataProcessGroupRes.class), callback);
    }

    //球队排名接口
    public static void requestTeam(int leagueId, int seasonId, int teamStateType, final RequestCallback<FootballTeamRes> callback) {
        // Serialized from TeamReq, so the JSON name for teamStateType comes from that class.
        TeamReq req = new TeamReq();
        req.setLeagueId(leagueId);
        req.setTeamStateType(teamStateType);
        req.setSeasonId(seasonId);
        String body = JSONObject.toJSONString(req);

        BaseRequest.postContent(
                HttpConst.ADDRESS_DATA_TEAM,
                body,
                new FastJsonResultParse<FootballTeamRes>(FootballTeamRes.class),
                callback);
    }

    //篮球球队排名接口
    public static void requestBasketTeam(int leagueId, int seasonId, int teamStateType, final RequestCallback<BasketballTeamRes> callback) {
        Map<String, Object> map = new HashMap();
        map.put("leagueId", leagueId);
        map.put("seasonId", seasonId);
        map.put("stateType", teamStateType);

        // Uses the postContent overload that takes the map itself rather than a string. The state
        // value travels under the key stateType.
        BaseRequest.postContent(
                HttpConst.ADDRESS_DATA_TEAM_BASKET,
                map,
                new FastJsonResultParse<BasketballTeamRes>(BasketballTeamRes.class),
                callback);
    }

    //球员排名
    public static void requestPlayer(int leagueId, int seasonId, int stateType, final RequestCallback<PLayerRes> callback) {
        // Same map-based postContent form as requestBasketTeam, on the football player address.
        Map<String, Object> map = new HashMap();
        map.put("leagueId", leagueId);
        map.put("seasonId", seasonId);
        map.put("stateType", stateType);
        BaseRequest.postContent(
                HttpConst.ADDRESS_DATA_PLAYER,
                map,
                new FastJsonResultParse<PLayerRes>(PLayerRes.class),
                callback);
    }

    //赛季阶段篮球
    public static void requestStage_bb(BasketBallDataTab curTab, final RequestCallback<BBStageRes> callback) {
        // curTab must be non-null; both ids come from it, with curSeasonId as the season.
        Map<String, Object> map = new HashMap();
        map.put("leagueId", curTab.getLeagueId());
        map.put("seasonId", curTab.getCurSeasonId());
        BaseRequest.get(HttpConst.ADDRESS_DATA_STAGE_BB, map,
                new FastJsonResultParse<BBStageRes>(BBStageRes.class), callback);
    }

    //赛季联赛，杯赛，篮球
    public static void requestLeague_bb(BasketBallDataTab curTab, int seasonId, int stageId, final RequestCallback<BBLeagueRes> callback) {
        Map<String, Object> map = new HashMap();
        map.put("leagueId", curTab.getLeagueId());
        map.put("seasonId", seasonId);
        // A tab type of 1 adds scope=5, type 2 adds the given stageId, and any other type adds
        // neither, so stageId is ignored unless the type is 2.
        if (curTab.getType() == 1) {
            map.put("scope", 5);
        } else if (curTab.getType() == 2) {
            map.put("stageId", stageId);
        }
        BaseRequest.get(HttpConst.ADDRESS_DATA_LEAGUE_BB, map,
                new FastJsonResultParse<BBLeagueRes>(BBLeagueRes.class), callback);
    }

    //篮球球员排名
    public static void requestBasketPlayer(int leagueId, int seasonId, int stateType, final RequestCallback<BasketPlayerRes> callback) {
        Map<String, Object> map = new HashMap();
        map.put("leagueId", leagueId);
        map.put("seasonId", seasonId);
        map.put("stateType", stateType);
        // Basketball twin of requestPlayer with the same three keys.
        BaseRequest.postContent(
                HttpConst.ADDRESS_DATA_PLAYER_BASKET,
                map,
                new FastJsonResultParse<BasketPlayerRes>(BasketPlayerRes.class),
                callback);
    }

    //杯赛接口
    public static void requestCup(int leagueId, int seasonId, final RequestCallback<CupRes> callback) {
        Map<String, Object> map = new HashMap();
        map.put("leagueId", leagueId);
        map.put("seasonId", seasonId);
        // League and season are sent as query values on the cup address.
        BaseRequest.get(HttpConst.ADDRESS_DATA_CUP, map,
                new FastJsonResultParse<CupRes>(CupRes.class), callback);
    }

    //联赛接口
    public static void requestLeague(int leagueId, int seasonId, final RequestCallback<IntegralRes> callback) {
        // Serialized from IntegralReq and posted, unlike requestCup, which uses GET with a map.
        IntegralReq req = new IntegralReq();
        req.setLeagueId(leagueId);
        req.setSeasonId(seasonId);
        String body = JSONObject.toJSONString(req);
        BaseRequest.postContent(
                HttpConst.ADDRESS_DATA_LEAGUE,
                body,
                new FastJsonResultParse<IntegralRes>(IntegralRes.class),
                callback);


    }


    /*****************************************热门接口*******************************************/
    //热门title接口
    public static void requestHotList(final RequestCallback<HotTitleRes> callback) {
        // Same address as requestFootBallDataTabs and the football branch of requestDataTabs; each
        // parses the response into a different class.
        HashMap map = new HashMap();

        BaseRequest.get(HttpConst.ADDRESS_HOT_TITLE, map,
                new FastJsonResultParse<HotTitleRes>(HotTitleRes.class), callback);
    }

    /**
     * Reads the hot title address but parses into FootBallDataTabsResponse instead of HotTitleRes.
     */
    public static void requestFootBallDataTabs(final RequestCallback<FootBallDataTabsResponse> callback) {
        HashMap<String, Object> map = new HashMap();
        BaseRequest.get(HttpConst.ADDRESS_HOT_TITLE, map,
                new FastJsonResultParse<FootBallDataTabsResponse>(FootBallDataTabsResponse.class), callback);
    }

    //已订阅频道
    public static void requestSubscribeInfo(final RequestCallback<ChannelRes> callback) {
        Map<String, Object> map = new HashMap();

        // Uses the application context from MyApp, so no caller context is needed. The device id
        // must match what saveChannel sent for the saved list to match.
        map.put("deviceId", AppUtil.getIMEI(MyApp.getContext()));

        BaseRequest.get(HttpConst.ADDRESS_CHANNEL_LIST_SUBSCRIB_ED, map,
                new FastJsonResultParse<ChannelRes>(ChannelRes.class), callback);
    }

    public static void requestInfoList(String columnNo, int page, int pageSize, final RequestCallback<ImfoRes> callback) {
        ImfoReq req = new ImfoReq();

        // Column number and paging go into an ImfoReq body. requestInfoListByUserId posts to the
        // same address with AuthorImfoReq.
        req.setPlatform(PlatFormConst.TYPE_ANDROID_INT);
        req.setColumnNo(columnNo);
        ImfoReq.PageParamBean p = new ImfoReq.PageParamBean();
        p.setPageNum(page);
        p.setPageSize(pageSize);
        req.setPageParam(p);
        String body = JSONObject.toJSONString(req);

        BaseRequest.postContent(
                HttpConst.ADDRESS_IMFO_LIST,
                body,
                new FastJsonResultParse<ImfoRes>(ImfoRes.class),
                callback);
    }

    //资讯首页热门直播间
    public static void requestInfoHotLive(final RequestCallback<InfoHotLiveRes> callback) {
        HashMap map = new HashMap();

        // One of the HOST-based URLs, so setHOST moves it along with the others.
        BaseRequest.get(HOST + "/api/room/hotAppRoom", map,
                new FastJsonResultParse<InfoHotLiveRes>(InfoHotLiveRes.class), callback);
    }

    public static void requestBanner(final RequestCallback<BannerRes> callback) {

        Map<String, Object> map = new HashMap();
        map.put("platform", PlatFormConst.TYPE_ANDROID);
        map.put("channelId", AppUtil.getChannelId());
        // The version value is a fixed literal; requestAdByCode and requestConfig send the same
        // literal.
        map.put("version", "1.2");
        BaseRequest.get(HttpConst.ADDRESS_CHANNEL_LIST_BANNER_V2, map,
                new FastJsonResultParse<BannerRes>(BannerRes.class), callback);

    }

    //资讯赛事接口
    public static void requestRecommendMatch(String classno, int sportId, final RequestCallback<CompetitionRes> callback) {
        // classno is sent as columnNo and sportId as sportType.
        Map<String, Object> map = new HashMap();

        map.put("columnNo", classno);
        map.put("sportType", sportId);

        BaseRequest.get(HttpConst.ADDRESS_IMFO_COMPETITION, map,
                new FastJsonResultParse<CompetitionRes>(CompetitionRes.class), callback);

    }

    public static void requestLiveChannel(final RequestCallback<LiveChannelResponse> callback) {
        Map<String, Object> map = new HashMap();
        map.put("platform", PlatFormConst.TYPE_ANDROID);

        // The parser is given the path data, so the callback receives LiveChannelResponse from
        // that part of the reply.
        String url = HOST + "/api/nav/list";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<LiveChannelResponse>(LiveChannelResponse.class, jsonPath), callback);
    }

    //获取推荐直播间
    public static void requestRecommend(final RequestCallback<LiveChannelResponse> callback) {
        Map<String, Object> map = new HashMap();
        map.put("platform", PlatFormConst.TYPE_ANDROID);

        // Same path and parser path as requestRecommendData, but this one sends the platform and
        // parses into LiveChannelResponse.
        String url = HOST + "/api/room/home";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<LiveChannelResponse>(LiveChannelResponse.class, jsonPath), callback);
    }

    //获取或加载其他直播间
    public static void requestOtherRoomListByPage(long lastRoomId, int page, int pageSize, final RequestCallback<RoomListResponse> callback) {
        Map<String, Object> map = new HashMap();
        // This and the next three room list calls share one path. The key sent selects the mode:
        // roomId here, navId, none, or word.
        map.put("roomId", lastRoomId);
        map.put("page", page);
        map.put("pageSize", pageSize);

        String url = HOST + "/api/room/page";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<RoomListResponse>(RoomListResponse.class, jsonPath), callback);
    }

    public static void requestRoomListByPage(int lastNavId, int page, int pageSize, final RequestCallback<RoomListResponse> callback) {
        Map<String, Object> map = new HashMap();
        // navId is sent even when 0; requestAnchorList checks its navId before adding one.
        map.put("navId", lastNavId);
        map.put("page", page);
        map.put("pageSize", pageSize);

        String url = HOST + "/api/room/page";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<RoomListResponse>(RoomListResponse.class, jsonPath), callback);
    }

    public static void requestRoomListByPage(int page, int pageSize, final RequestCallback<RoomListResponse> callback) {
        Map<String, Object> map = new HashMap();
        // Unfiltered paging: only page and pageSize are sent.
        map.put("page", page);
        map.put("pageSize", pageSize);

        String url = HOST + "/api/room/page";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<RoomListResponse>(RoomListResponse.class, jsonPath), callback);
    }

    public static void requestRecommendData(final RequestCallback<RecommendData> callback) {
        Map<String, Object> map = new HashMap();

        // No query values, unlike requestRecommend on the same path.
        String url = HOST + "/api/room/home";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<RecommendData>(RecommendData.class, jsonPath), callback);
    }

    public static void requestHotWords(final RequestCallback<HotWordResponse> callback) {
        Map<String, Object> map = new HashMap();

        // The hot words list takes no parameters.
        String url = HOST + "/api/search/list";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<HotWordResponse>(HotWordResponse.class, jsonPath), callback);
    }

    public static void requestAnchorList(int anchorType, int matchType, int navId, String nikeName, int page, int pageSize, String word, final RequestCallback<AnchorListResponse> callback) {
        Map<String, Object> map = new HashMap();

        // Each filter below is added only when valid: anchorType in 1..3, matchType 1 or 2,
        // positive navId, page and pageSize, and non-empty strings.
        if (anchorType > 0 && anchorType <= 3) {
            map.put("anchorType", anchorType);
        }
        if (matchType == 1 || matchType == 2) {
            map.put("matchType", matchType);
        }
        if (navId > 0) {
            map.put("navId", navId);
        }
        // TextUtils.isEmpty treats both null and the empty string as empty, so either skips the
        // nickName key.
        if (!TextUtils.isEmpty(nikeName)) {
            map.put("nickName", nikeName);
        }

        // page and pageSize are dropped when zero or negative, leaving paging to the server's
        // defaults.
        if (page > 0) {
            map.put("page", page);
        }
        if (pageSize > 0) {
            map.put("pageSize", pageSize);
        }
        if (!TextUtils.isEmpty(word)) {
            map.put("word", word);
        }
        String url = HOST + "/api/user/pageList";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<AnchorListResponse>(AnchorListResponse.class, jsonPath), callback);

    }


    public static void searchByWord(String word, final RequestCallback<AllSearchResponse> callback) {
        Map<String, Object> map = new HashMap();
        // type is fixed at 2 and the platform is sent as a string.
        map.put("word", word);
        map.put("type", 2);
        map.put("platform", PlatFormConst.TYPE_ANDROID);

        String url = HOST + "/api/search/roomByWord";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<AllSearchResponse>(AllSearchResponse.class, jsonPath), callback);

    }

    public static void anchorAttentionOpe(long roomId, int opeType, final RequestCallback<Boolean> callback) {
        Map<String, Object> map = new HashMap();
        // type is 1 for room attention, while matchAttentionOpe uses type 2 on the same path.
        // opeType is forwarded as operateType.
        map.put("targetId", roomId);
        map.put("type", 1);
        map.put("operateType", opeType);

        String url = HOST + "/api/attention/operAttention";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<Boolean>(Boolean.class, jsonPath), callback);

    }

    public static void matchAttentionOpe(long targetId, int matchType, int opeType, final RequestCallback<Boolean> callback) {
        Map<String, Object> map = new HashMap();
        // Same attention path as anchorAttentionOpe, with type 2 and an added matchType.
        map.put("targetId", targetId);
        map.put("matchType", matchType);
        map.put("type", 2);
        map.put("operateType", opeType);

        String url = HOST + "/api/attention/operAttention";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<Boolean>(Boolean.class, jsonPath), callback);

    }


    public static void uploadImage(List<String> images, final UploadCallback<ImageUploadResponse> callback) {
        // The HOST-based upload path with the parser path data; the other overload uses an
        // HttpConst address and a deeper path.
        String url = HOST + "/api/upload/upload";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.postImages(url, images, new FastJsonResultParse<ImageUploadResponse>(ImageUploadResponse.class, jsonPath), callback);
    }

    public static void uploadImage(String filedir, String path, final UploadCallback<String> callback) {
        String url = HttpConst.ADDRESS_USER_IMAGE;
        // The parser path is data, then url, so the String callback receives that nested value.
        String[] jsonPath = new String[]{"data", "url"};
        BaseRequest.postImage(url, filedir, path, new FastJsonResultParse<String>(String.class, jsonPath), callback);
    }


    public static void addReport(long roomId, String num, String content, String connect, List<String> images, final RequestCallback<Boolean> callback) {
        Map<String, Object> map = new HashMap();
        map.put("roomId", roomId);
        // roomNum goes through Utils.parseInt rather than Integer.parseInt.
        map.put("roomNum", Utils.parseInt(num));
        map.put("channelId", AppUtil.getChannelId());
        map.put("content", content);
        map.put("contact", connect);
        // The image list is turned into a JSON string before the map is serialized, so the body
        // carries images as a string holding a JSON array, not as a nested array. An empty list
        // omits the key.
        if (!Utils.isEmpty(images)) {
            map.put("images", JSON.toJSONString(images));
        }
        // The map is serialized here and posted as a string body, unlike the login calls, which
        // pass the map itself.
        String body = JSONObject.toJSONString(map);
        String url = HOST + "/api/report/add";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.postContent(url, body, new FastJsonResultParse<Boolean>(Boolean.class, jsonPath), callback);
    }

    public static void requestLiveAd(final RequestCallback<BannerRes> callback) {
        // The placement code is passed unchanged to requestAdByCode; requestRecommendAd and
        // requestSebserver differ only in the code they pass.
        final String placeCode = "zhibo004";
        requestAdByCode(callback, placeCode);
    }

    public static void requestRecommendAd(final RequestCallback<BannerRes> callback) {
        final String placeCode = "tuijian008";
        requestAdByCode(callback, placeCode);


    }

    /**
     * Shared by all ad placements. The callback comes first and the code second, the reverse of
     * the usual order here.
     */
    public static void requestAdByCode(final RequestCallback<BannerRes> callback, String placeCode) {
        Map<String, Object> map = new HashMap();
        map.put("channelId", AppUtil.getChannelId());
        map.put("placeCode", placeCode);
        map.put("version", "1.2");

        BaseRequest.get(HttpConst.ADDRESS_REQUEST_AD_BY_CODE, map,
                new FastJsonResultParse<BannerRes>(BannerRes.class), callback);
    }

    public static void requestAnchorListByWord(String word, int page, int pageSize, final RequestCallback<AnchorListResponse> callback) {
        // Passes 0 and null for every filter, so requestAnchorList sends only page, pageSize and
        // the word, plus nothing for values that are not positive or are empty.
        requestAnchorList(0, 0, 0, null, page, pageSize, word, callback);
    }

    public static void requestRoomListByWord(String word, int page, int pageSize, final RequestCallback<RoomListResponse> callback) {
        Map<String, Object> map = new HashMap();
        // Unlike requestAnchorList, word is added here without an emptiness check.
        map.put("word", word);
        map.put("page", page);
        map.put("pageSize", pageSize);

        String url = HOST + "/api/room/page";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<RoomListResponse>(RoomListResponse.class, jsonPath), callback);
    }

    public static void requestRoomInfo(long roomId, final RequestCallback<RoomBean> callback) {
        Map<String, Object> map = new HashMap();
        // roomId is a long query value; the parser path data yields a RoomBean.
        map.put("roomId", roomId);

        String url = HOST + "/api/room/detail";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<RoomBean>(RoomBean.class, jsonPath), callback);
    }

    public static void requestAnchorMatch(long anchorId, final RequestCallback<AnchorReserveMatchResponse> callback) {
        Map<String, Object> map = new HashMap();
        // The anchor id goes into the query on the reserve-by-anchor path.
        map.put("anchorId", anchorId);
        String url = HOST + "/api/match/reserveByAnchorId";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<AnchorReserveMatchResponse>(AnchorReserveMatchResponse.class, jsonPath), callback);
    }

    public static void requestMyAttentionRoomListByPage(int page, int pageSize, final RequestCallback<RoomListResponse> callback) {
        Map<String, Object> map = new HashMap();
        // Paging for rooms the user follows; no user id is sent here.
        map.put("page", page);
        map.put("pageSize", pageSize);
        String url = HOST + "/api/attention/pageAttentionRoom";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<RoomListResponse>(RoomListResponse.class, jsonPath), callback);
    }

    public static void requestAttentionMatch(int matchType, int page, int pageSize, final RequestCallback<AnchorReserveMatchResponse> callback) {
        Map<String, Object> map = new HashMap();
        map.put("page", page);
        map.put("pageSize", pageSize);

        // matchType is always sent, with no range check.
        map.put("matchType", matchType);
        String url = HOST + "/api/attention/pageAttentionMatch";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<AnchorReserveMatchResponse>(AnchorReserveMatchResponse.class, jsonPath), callback);
    }

    public static void requestChatInfo(long roomId, final RequestCallback<SocketEntity> callback) {
        Map<String, Object> map = new HashMap();
        // Returns a SocketEntity for the room, taken from data.
        map.put("roomId", roomId);

        String url = HOST + "/api/chat/info";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<SocketEntity>(SocketEntity.class, jsonPath), callback);
    }

    public static void requestMatchStartServer(long userId, final RequestCallback<SocketEntity> callback) {
        Map<String, Object> map = new HashMap();
        // Same SocketEntity result type as requestChatInfo but keyed by userId on another path.
        map.put("userId", userId);

        String url = HOST + "/api/chat/matchWsInfo";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<SocketEntity>(SocketEntity.class, jsonPath), callback);
    }

    public static void requestChatHistory(long roomId, String time, final RequestCallback<ChatHistoryResponse> callback) {
        Map<String, Object> map = new HashMap();
        map.put("roomId", roomId);
        // The time argument is sent under the key chatToken; the map is then serialized and
        // posted.
        map.put("chatToken", time);
        map.put("platform", PlatFormConst.TYPE_ANDROID);

        String body = JSONObject.toJSONString(map);
        String url = HOST + "/api/chat/page";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.postContent(url, body, new FastJsonResultParse<ChatHistoryResponse>(ChatHistoryResponse.class, jsonPath), callback);
    }

    public static void sendMessage(long roomId, String content, final RequestCallback<Boolean> callback) {
        // This msgType value is the only field that separates a chat message from sendGift's
        // request to the same URL. Changing it changes how the posted content is labelled.
        String msgType = Const.CHAT_MESSAGE;

        Map<String, Object> map = new HashMap();
        map.put("roomId", roomId);
        map.put("content", content);
        map.put("msgType", msgType);
        map.put("platform", PlatFormConst.TYPE_ANDROID);

        // sendGift posts the same map shape to the same URL, so the body keys must stay in line
        // with it.
        String body = JSONObject.toJSONString(map);

        String url = HOST + "/api/chat/msg";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.postContent(url, body, new FastJsonResultParse<Boolean>(Boolean.class, jsonPath), callback);
    }

    public static void requestWelcome(long roomId, String chatToken, final RequestCallback<Boolean> callback) {
        Map<String, Object> map = new HashMap();
        map.put("roomId", roomId);
        // chatToken and the platform string go into a posted JSON body.
        map.put("chatToken", chatToken);
        map.put("platform", PlatFormConst.TYPE_ANDROID);

        String body = JSONObject.toJSONString(map);

        String url = HOST + "/api/chat/welcome";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.postContent(url, body, new FastJsonResultParse<Boolean>(Boolean.class, jsonPath), callback);
    }

    /************************足球和篮球详情头部***********************/
    public static <T> void requestMatchDetail(int type, long matchId,
                                              FastJsonResultParse<T> fastJsonResultParse, final RequestCallback<T> callback) {

        // Any type other than FOOTBALL takes the basketball header address. The caller supplies
        // the parser, so T is fixed by the caller. The id is appended after a slash and no query
        // map is passed.
        BaseRequest.get(type == FOOTBALL ? HttpConst.ADDRESS_FOOTBALL_RADIO_NAVI + "/" + matchId :
                        HttpConst.ADDRESS_BB_DETAIL_HEADER + "/" + matchId, null,
                fastJsonResultParse, callback);
    }

    //足球赛前指数
    public static void requestPreIndex(long matchId, final RequestCallback<PreCompRes.DataBean> callback) {
        Map<String, Object> map = new HashMap<>();
        // Same fixed companyId 2 and address as requestPreZhi, but the parser path data gives
        // PreCompRes.DataBean.
        map.put("companyId", 2);

        String url = HttpConst.ADDRESS_FOOTBALL_DATA_PRECOMP + "/" + matchId;
        String[] jsonPath = new String[]{"data"};

        BaseRequest.get(url, map, new FastJsonResultParse<PreCompRes.DataBean>(PreCompRes.DataBean.class, jsonPath), callback);

    }

    //积分
    public static void requestPoints(long matchId, int round, final RequestCallback<PointsRes.DataBean> callback) {
        Map<String, Object> map = new HashMap<>();
        // Keys match requestDataFbPoint, with round passed directly instead of read from a DTMain.
        map.put("round", round);
        map.put("matchId", matchId);

        String url = HttpConst.ADDRESS_FOOTBALL_DATA_POINTS;
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<PointsRes.DataBean>(PointsRes.DataBean.class, jsonPath), callback);
    }


    //足球所有赛事历史交锋(type=1)
    public static void requestFootballHistoryEngagement(long matchId, boolean theSame, boolean byLeague, int leagueId, int count,
                                                        final RequestCallback<HistoryRes> callback) {
        // Identical to requestFootballRecentlyEngagement except for type 1. leagueId is used only
        // when byLeague is true.
        Map<String, Object> map = new HashMap();
        map.put("count", count);
        map.put("matchId", matchId);
        if (theSame) {
            map.put("theSame", 1);
        }
        if (byLeague) {
            map.put("leagueId", leagueId);
        }
        map.put("type", 1);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_HISTORY, map,
                new FastJsonResultParse<HistoryRes>(HistoryRes.class), callback);
    }

    //足球近期战绩(type=2)
    public static void requestFootballRecentlyEngagement(long matchId, boolean theSame, boolean byLeague, int leagueId, int count,
                                                         final RequestCallback<HistoryRes> callback) {
        // type 2 is the only difference from requestFootballHistoryEngagement.
        Map<String, Object> map = new HashMap();
        map.put("count", count);
        map.put("matchId", matchId);
        if (theSame) {
            map.put("theSame", 1);
        }
        if (byLeague) {
            map.put("leagueId", leagueId);
        }
        map.put("type", 2);
        BaseRequest.get(HttpConst.ADDRESS_FOOTBALL_DATA_HISTORY, map,
                new FastJsonResultParse<HistoryRes>(HistoryRes.class), callback);

    }

    /*足球积分赛程*/
    public static void requestFootballSchedule(long matchId, final RequestCallback<DataCompRes.DataBean> callback) {
        // No query map; the id is in the path and the parser path is data.
        String url = HttpConst.ADDRESS_FOOTBALL_DATA_COMPLIST + "/" + matchId;
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, null, new FastJsonResultParse<DataCompRes.DataBean>(DataCompRes.DataBean.class, jsonPath), callback);
    }

    /*篮球所有赛事，队交锋(type=1)*/
    public static void requestBasketHistoryEngagement(long matchId, boolean isTeam, boolean isEvent, int eventId, final RequestCallback<BBHistoryRes> callback) {
        // Same keys as requestBBDataHistory, but eventId is passed directly, so no DTMain chain is
        // needed.
        Map<String, Object> map = new HashMap();
        map.put("matchId", matchId);
        if (isTeam) {
            map.put("byTeam", 1);
        }
        if (isEvent) {
            map.put("byEvent", eventId);
        }
        map.put("type", 1);
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_DATA, map,
                new FastJsonResultParse<BBHistoryRes>(BBHistoryRes.class), callback);
    }

    /*篮球近期战绩(type=2)*/
    public static void requestBasketballRecentlyEngagement(long matchId, boolean isTeam, boolean isEvent, int eventId,
                                                           final RequestCallback<BBHistoryRes> callback) {
        // type 2 version of requestBasketHistoryEngagement, with the same optional byTeam and
        // byEvent.
        Map<String, Object> map = new HashMap();
        map.put("matchId", matchId);
        if (isTeam) {
            map.put("byTeam", 1);
        }
        if (isEvent) {
            map.put("byEvent", eventId);
        }
        map.put("type", 2);
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_DATA, map,
                new FastJsonResultParse<BBHistoryRes>(BBHistoryRes.class), callback);

    }

    //篮球赛程(type=3)
    public static void requestBasketballSchedule(long matchId, final RequestCallback<BBHistoryRes> callback) {
        // type 3 with only matchId; no team or event filters.
        Map<String, Object> map = new HashMap();
        map.put("matchId", matchId);
        map.put("type", 3);
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_DATA, map,
                new FastJsonResultParse<BBHistoryRes>(BBHistoryRes.class), callback);
    }

    /*篮球阵容*/
    public static void requestPlayerList(long matchId, final RequestCallback<BBLiveImdlRes> callback) {
        // Same address and parser as requestBBSituationStatistics and requestBBStatisticsPlayer,
        // with a long id and no map.
        BaseRequest.get(HttpConst.ADDRESS_LIVE_IMDL_BB + "/" + matchId, null,
                new FastJsonResultParse<BBLiveImdlRes>(BBLiveImdlRes.class), callback);
    }

    /*篮球指数*/
    public static void requestIndexInfo(long companyId, long matchId, int matchStatus, final RequestCallback<BBImdlIndexNum> callback) {
        Map<String, Object> map = new HashMap();
        map.put("companyId", companyId);
        map.put("matchId", matchId);
        map.put("type", 4);
        // The range 2..9 matches the status list in requestBBSituationZhi, so both send hasRun for
        // the same statuses.
        if (matchStatus >= 2 && matchStatus <= 9) {
            map.put("hasRun", 1);
        }
        BaseRequest.get(HttpConst.ADDRESS_BB_DETAIL_ZHI, map,
                new FastJsonResultParse<BBImdlIndexNum>(BBImdlIndexNum.class), callback);
    }

    /*篮球文字直播*/
    public static void requestBasketTextLive(long id, final RequestCallback<BBTextLive> callback) {
        // Long-id twin of requestBBSituationTextLive with no map.
        BaseRequest.get(HttpConst.ADDRESS_LIVE_TEXT_BB + "/" + id, null,
                new FastJsonResultParse<BBTextLive>(BBTextLive.class), callback);
    }

    /*足球直播事件*/
    public static void requestFootballEventLive(long id, final RequestCallback<RadioDatailRes.DataBean> callback) {
        // The id is in the path and the parser path is data, which gives RadioDatailRes.DataBean.
        String url = HttpConst.ADDRESS_FOOTBALL_RADIO_DATA + "/" + id;
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, null, new FastJsonResultParse<RadioDatailRes.DataBean>(RadioDatailRes.DataBean.class, jsonPath), callback);
    }

    /*足球直播指数*/
    public static void requestFootballIndex(long matchId, int companyId, final RequestCallback<LiveImdlRes.DataBean> callback) {
        // Typed-DataBean variant of requestFbZhiData, with the same address and companyId key.
        Map<String, Object> map = new HashMap();
        map.put("companyId", companyId);
        String url = HttpConst.ADDRESS_LIVE_IMDL + "/" + matchId;
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<LiveImdlRes.DataBean>(LiveImdlRes.DataBean.class, jsonPath), callback);
    }

    /*刷新足球直播指数*/
    public static void refreshFootballIndex(long matchId, int companyId, RequestCallback<RefreshImdlIndex.DataBean> callback) {
        // Typed-DataBean variant of requestFbZhiReFresh.
        Map<String, Object> map = new HashMap();
        map.put("companyId", companyId);
        String url = HttpConst.ADDRESS_LIVE_IMDL_REFRESH + "/" + matchId;
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<RefreshImdlIndex.DataBean>(RefreshImdlIndex.DataBean.class, jsonPath), callback);
    }

    public static void requestLiveHistory(int page, int pageSize, DateSelectPopupWindow.Date startDate, DateSelectPopupWindow.Date endDate,
                                          final RequestCallback<LiveHistoryResponse> callback) {
        Map<String, Object> map = new HashMap();
        map.put("page", page);
        map.put("pageSize", pageSize);
        // Both dates must be non-null. Each is joined with hyphens exactly as its getters return,
        // with no padding or formatting here.
        map.put("startDate", startDate.getYear() + "-" + startDate.getMonth() + "-" + startDate.getDay());
        map.put("endDate", endDate.getYear() + "-" + endDate.getMonth() + "-" + endDate.getDay());

        String url = HOST + "/api/history/list";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<LiveHistoryResponse>(LiveHistoryResponse.class, jsonPath), callback);
    }

    /**
     * Paging only; the server decides whose fans are listed.
     */
    public static void requestMyFans(int page, int pageSize, final RequestCallback<FansResponse> callback) {
        Map<String, Object> map = new HashMap();
        map.put("page", page);
        map.put("pageSize", pageSize);
        String url = HOST + "/api/attention/pageFans";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<FansResponse>(FansResponse.class, jsonPath), callback);
    }

    public static void requestBannedUsers(int page, int pageSize, String nickName, final RequestCallback<BannedUserResponse> callback) {
        Map<String, Object> map = new HashMap();

        // nickName is added only when it is not null and not empty; paging is always sent.
        if (!TextUtils.isEmpty(nickName)) {
            map.put("nickName", nickName);
        }
        map.put("page", page);
        map.put("pageSize", pageSize);

        String url = HOST + "/api/forbid/list";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<BannedUserResponse>(BannedUserResponse.class, jsonPath), callback);
    }

    public static void requestRoomAttendants(final RequestCallback<RoomAttendantResponse> callback) {
        // No parameters are sent.
        String url = HOST + "/api/manager/list";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, null, new FastJsonResultParse<RoomAttendantResponse>(RoomAttendantResponse.class, jsonPath), callback);
    }

    public static void removeBannedUser(long id, final RequestCallback<Boolean> callback) {
        Map<String, Object> map = new HashMap();
        // The id goes in the query of a GET that removes the entry.
        map.put("id", id);
        String url = HOST + "/api/forbid/remove";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<Boolean>(Boolean.class, jsonPath), callback);
    }

    public static void removeRoomAttendant(long id, final RequestCallback<Boolean> callback) {
        Map<String, Object> map = new HashMap();
        // Same shape as removeBannedUser on the manager path.
        map.put("id", id);
        String url = HOST + "/api/manager/remove";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<Boolean>(Boolean.class, jsonPath), callback);
    }

    public static void requestMyRoomInfo(final RequestCallback<RoomBean> callback) {
        Map<String, Object> map = new HashMap();
        // Reads the logged-in user's id directly, so a user with data must be present when this
        // runs.
        map.put("userId", LoginService.getUser().getData().getId());
        String url = HOST + "/api/room/detailByUserId";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<RoomBean>(RoomBean.class, jsonPath), callback);
    }

    public static void requestSignIn(final RequestCallback<SignInResult> callback) {
        String url = HOST + "/api/task/sign";
        String[] jsonPath = new String[]{"data"};
        // Posts an empty body; the sign-in result comes back from data.
        BaseRequest.postContent(url, "", new FastJsonResultParse<SignInResult>(SignInResult.class, jsonPath), callback);
    }

    public static void requestUserInfo(final RequestCallback<UserRes> callback) {
        // Same address as requestUser but with no query map.
        BaseRequest.get(HttpConst.ADDRESS_USER, null, new FastJsonResultParse<UserRes>(UserRes.class), callback);
    }

    public static void requestGiftList(RequestCallback<GiftListResponse> callback) {
        // The gift list takes no parameters.
        String url = HOST + "/api/chat/gift/all";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, null, new FastJsonResultParse<GiftListResponse>(GiftListResponse.class, jsonPath), callback);
    }

    public static void sendGift(long roomId, String content, int giftId, final RequestCallback<Boolean> callback) {
        String msgType = Const.GIFT_MESSAGE;

        Map<String, Object> map = new HashMap();
        map.put("roomId", roomId);
        // The content key carries giftId, not the content string, and msgType GIFT_MESSAGE sets it
        // apart from sendMessage at the same URL.
        map.put("content", giftId);
        map.put("msgType", msgType);
        map.put("platform", PlatFormConst.TYPE_ANDROID);

        String body = JSONObject.toJSONString(map);

        String url = HOST + "/api/chat/msg";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.postContent(url, body, new FastJsonResultParse<Boolean>(Boolean.class, jsonPath), callback);

    }

    public static void requestMyCoin(RequestCallback<MyCoinCount> callback) {
        // The coin count is read from data.
        String url = HOST + "/api/user/coin";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, null, new FastJsonResultParse<MyCoinCount>(MyCoinCount.class, jsonPath), callback);
    }

    public static void requestSignState(RequestCallback<Integer> callback) {
        // The sign state comes back as an Integer from data.
        String url = HOST + "/api/task/isSign";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, null, new FastJsonResultParse<Integer>(Integer.class, jsonPath), callback);
    }

    public static void requestHotAnchor(RequestCallback<AnchorListResponse> callback) {
        // No parameters; the result is parsed like requestAnchorList's.
        String url = HOST + "/api/user/hot";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, null, new FastJsonResultParse<AnchorListResponse>(AnchorListResponse.class, jsonPath), callback);
    }

    public static void requestBasketDataTabs(final RequestCallback<String> callback) {
        Map<String, Object> map = new HashMap();
        // Empty map, and the callback gets the body as a String.
        BaseRequest.get(HttpConst.BASKETDATATABS, map,
                new FastJsonResultParse<String>(String.class), callback);


    }


    public static <T extends DataTab> void requestDataTabs(int sportType, final RequestCallback<DataTabsResponse> callback) {
        HashMap<String, Object> map = new HashMap();
        // Picks the address and response class by sport: FOOTBALL uses the hot title address, and
        // every other value uses the basketball tabs address.
        if (sportType == Api.FOOTBALL) {
            BaseRequest.get(HttpConst.ADDRESS_HOT_TITLE, map,
                    new FastJsonResultParse<FootBallDataTabsResponse>(FootBallDataTabsResponse.class), new RequestCallback<FootBallDataTabsResponse>() {
                        @Override
                        public void onSucceed(FootBallDataTabsResponse result) {
                            // Each wrapper forwards success, failure and error unchanged. It can
                            // pass result straight to onSucceed because both tab response classes
                            // are assignable to DataTabsResponse.
                            callback.onSucceed(result);
                        }

                        @Override
                        public void onFailed(int errorCode, String message) {
                            callback.onFailed(errorCode, message);
                        }

                        @Override
                        public void onError() {
                            callback.onError();
                        }
                    });
        } else {
            // The basketball branch mirrors the football one with BasketBallDataTabsResponse.
            BaseRequest.get(HttpConst.BASKETDATATABS, map,
                    new FastJsonResultParse<BasketBallDataTabsResponse>(BasketBallDataTabsResponse.class), new RequestCallback<BasketBallDataTabsResponse>() {
                        @Override
                        public void onSucceed(BasketBallDataTabsResponse result) {
                            callback.onSucceed(result);
                        }

                        @Override
                        public void onFailed(int errorCode, String message) {
                            callback.onFailed(errorCode, message);
                        }

                        @Override
                        public void onError() {
                            callback.onError();
                        }
                    });
        }


    }


    public static void requestVerToken(final RequestCallback<VerTokenRes> callback) {

        // Same address as getVerifyToken, which passes an empty map instead of null.
        BaseRequest.get(HttpConst.ADDRESS_USER_VERIFY_TOKEN, null,
                new FastJsonResultParse<VerTokenRes>(VerTokenRes.class), callback);

    }


    public static void requestSmsCode(String phone, String token, int loginType, final RequestCallback<Boolean> callback) {
        Map<String, Object> map = new HashMap();
        map.put("mobile", phone);
        // The token argument is sent under the key chet, with the phone under mobile and loginType
        // under type.
        map.put("chet", token);
        map.put("type", loginType);
        String url = HttpConst.ADDRESS_LOGIN_SEND_CODE;
        String[] jsonPath = new String[]{"data"};
        BaseRequest.postContent(url, map, new FastJsonResultParse<Boolean>(Boolean.class, jsonPath), callback);

    }

    public static void verifySMSCode(String mobile, String code, final RequestCallback<Integer> callback) {
        Map<String, Object> map = new HashMap();
        // GET check of mobile and code; data is parsed as an Integer.
        map.put("mobile", mobile);
        map.put("verifyCode", code);

        String url = HttpConst.ADDRESS_LOGIN_VERIFY_CODE;
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<Integer>(Integer.class, jsonPath), callback);
    }


    public static void requestDynamicKey(final RequestCallback<KeyRes> callback) {
        // Same address as getAesKey. The returned key and iv feed AesUtil in addUserPwd, which
        // takes the KeyRes itself. resetPassword, loginByPwd, register and resetPwd take the key
        // and iv as strings.
        BaseRequest.get(HttpConst.ADDRESS_USER_KEY, null, new FastJsonResultParse<KeyRes>(KeyRes.class), callback);

    }

    public static void resetPassword(String phone, String code, String iv, String key, String passCode,
                                     final RequestCallback<ForgetPwdRes> callback) {
        Map<String, Object> map = new HashMap();
        map.put("mobile", phone);
        map.put("verifyCode", code);
        map.put("iv", iv);
        map.put("key", key);

        // The password is encrypted once, and the same ciphertext is sent as both password and
        // confirmPassword, so the two always match.
        String password = AesUtil.encrypt(passCode, key, iv);
        map.put("password", password);
        map.put("confirmPassword", password);
        map.put("loginType", 1);

        BaseRequest.postContent(HttpConst.ADDRESS_USER_PWD_FORGET, map,
                new FastJsonResultParse<ForgetPwdRes>(ForgetPwdRes.class), callback);

    }

    public static void loginByPwd(String phone, String pwd, String iv, String key,
                                  final RequestCallback<LoginRes> callback) {
        Map<String, Object> map = new HashMap();
        map.put("mobile", phone);
        // mode 0 marks password login, and loginByCode sends mode 1. Only iv is put in the map
        // here, while resetPassword also sends key.
        String password = AesUtil.encrypt(pwd, key, iv);
        map.put("password", password);
        map.put("mode", 0);
        map.put("iv", iv);
        map.put("auto", 1);
        map.put("channelId", AppUtil.getChannelId());
        map.put("deviceToken", AppUtil.getUmengDeviceToken());
        map.put("platform", PlatFormConst.TYPE_ANDROID_INT);
        map.put("loginType", 1);
        BaseRequest.postContent(HttpConst.ADDRESS_LOGIN, map,
                new FastJsonResultParse<LoginRes>(LoginRes.class), callback);

    }


    public static void loginByCode(String phone, String code, final RequestCallback<LoginRes> callback) {
        Map<String, Object> map = new HashMap();
        map.put("mobile", phone);
        // mode 1 with verifyCode replaces the encrypted password used by loginByPwd.
        map.put("mode", 1);
        map.put("auto", 1);
        map.put("verifyCode", code);
        map.put("channelId", AppUtil.getChannelId());
        map.put("deviceToken", AppUtil.getUmengDeviceToken());
        map.put("platform", PlatFormConst.TYPE_ANDROID_INT);
        map.put("loginType", 1);
        BaseRequest.postContent(HttpConst.ADDRESS_LOGIN, map,
                new FastJsonResultParse<LoginRes>(LoginRes.class), callback);

    }

    public static void checkNickName(String name, final RequestCallback<NickNameRes> callback) {
        Map<String, Object> map = new HashMap();
        // Same key as changeNickName on a check address, so it sends the name to the check
        // endpoint without calling the change endpoint.
        map.put("nickName", name);
        BaseRequest.get(HttpConst.ADDRESS_USER_CHECK_NICKNAME, map,
                new FastJsonResultParse<NickNameRes>(NickNameRes.class), callback);

    }


    public static void register(String phone, String code, String pwd, String name, String recoCode,
                                String iv, String key, final RequestCallback<RegRes> callback) {
        Map<String, Object> map = new HashMap();
        map.put("mobile", phone);
        map.put("verifyCode", code);
        map.put("iv", iv);
        String password = AesUtil.encrypt(pwd, key, iv);
        map.put("password", password);
        map.put("channelId", AppUtil.getChannelId());
        // The same channel id is sent as both channelId and registerChannel.
        map.put("registerChannel", AppUtil.getChannelId());
        map.put("deviceToken", AppUtil.getUmengDeviceToken());
        map.put("platform", PlatFormConst.TYPE_ANDROID_INT);
        // nickName and inviteCode are optional; TextUtils.isEmpty skips each when it is null or
        // empty.
        if (!TextUtils.isEmpty(name)) {
            map.put("nickName", name);
        }
        if (!TextUtils.isEmpty(recoCode)) {
            map.put("inviteCode", recoCode);
        }

        map.put("loginType", 1);
        BaseRequest.postContent(HttpConst.ADDRESS_USER_REG, map,
                new FastJsonResultParse<RegRes>(RegRes.class), callback);

    }


    public static void requestUserAuthState(final RequestCallback<AuthCheckRes> callback) {
        // Same address that auth posts to; this call reads it with GET and no map.
        BaseRequest.get(HttpConst.ADDRESS_USER_AUTH, null, new FastJsonResultParse<AuthCheckRes>(AuthCheckRes.class), callback);
    }

    public static void setUserIcon(String url, final RequestCallback<String> callback) {
        Map<String, Object> map = new HashMap();
        // The new portrait URL is sent as a GET query value.
        map.put("portraitUrl", url);
        BaseRequest.get(HttpConst.ADDRESS_USER_UPDATE_IMAGE, map, new FastJsonResultParse<String>(String.class), callback);
    }

    public static void changeNickName(String name, final RequestCallback<NickNameRes> callback) {
        Map<String, Object> map = new HashMap();
        // Same key as checkNickName, on the update address.
        map.put("nickName", name);
        BaseRequest.get(HttpConst.ADDRESS_USER_NICKNAME, map, new FastJsonResultParse<NickNameRes>(NickNameRes.class), callback);
    }

    /************************篮球顶部状态***********************/
    public static void requestBBScoreInfo(String matchId, RequestCallback<BBScoreInfoRes> callback) {
        HashMap map = new HashMap();
        // Raw map, empty; the match id is in the path.
        BaseRequest.get(HttpConst.ADDRESS_DETAIL_INFO_BB + "/" + matchId, map,
                new FastJsonResultParse<BBScoreInfoRes>(BBScoreInfoRes.class), callback);
    }

    public static void requestBBStatisticsPlayer(String matchId, RequestCallback<BBLiveImdlRes> callback) {
        HashMap map = new HashMap();
        // Same address and parser as requestBBSituationStatistics.
        BaseRequest.get(HttpConst.ADDRESS_LIVE_IMDL_BB + "/" + matchId, map,
                new FastJsonResultParse<BBLiveImdlRes>(BBLiveImdlRes.class), callback);
    }

    public static void resetPwd(String pwd, String newPwd, String confirm, String iv, String key, RequestCallback<ResString> callback) {
        Map<String, Object> map = new HashMap();

        // All three values are encrypted separately with the same key and iv; only iv is sent, not
        // the key.
        map.put("password", AesUtil.encrypt(pwd, key, iv));
        map.put("newPassword", AesUtil.encrypt(newPwd, key, iv));
        map.put("confirmPassword", AesUtil.encrypt(confirm, key, iv));
        map.put("iv", iv);
        map.put("loginType", 1);
        BaseRequest.postContent(HttpConst.ADDRESS_USER_UPDATE_PWD, map, new FastJsonResultParse<ResString>(ResString.class), callback);

    }


    public static void auth(String name, String number, final RequestCallback<Integer> callback) {
        Map<String, Object> map = new HashMap();
        map.put("name", name);
        // name and idCard are posted, and data comes back as an Integer.
        map.put("idCard", number);
        String url = HttpConst.ADDRESS_USER_AUTH;
        String[] jsonPath = new String[]{"data"};
        BaseRequest.postContent(url, map, new FastJsonResultParse<Integer>(Integer.class, jsonPath), callback);
    }


    public static void uploadSuggestion(List<String> imageUrls, String des, String contact, final RequestCallback<String> callback) {
        Map<String, Object> map = new HashMap();
        map.put("platform", PlatFormConst.TYPE_ANDROID);
        map.put("type", 1);
        map.put("content", des);

        // contactWay is optional and skipped when contact is null or empty.
        if (!TextUtils.isEmpty(contact)) {
            map.put("contactWay", contact);
        }

        if (!Utils.isEmpty(imageUrls)) {
            // Joins the URLs with a comma after each, so a trailing comma remains: ["a","b"] gives
            // "a,b,". An empty list omits the img key.
            StringBuilder sb = new StringBuilder();
            for (String url : imageUrls) {
                sb.append(url);
                sb.append(",");
            }
            map.put("img", sb.toString());
        }
        BaseRequest.postContent(HttpConst.ADDRESS_SUGGEST, map, new FastJsonResultParse<String>(String.class), callback);
    }

    public static void requestMessage(int page, int pageSize, final RequestCallback<SystemMessageResponse> callback) {
        // Paging for system messages, taken from data.
        Map<String, Object> map = new HashMap();
        map.put("page", page);
        map.put("pageSize", pageSize);

        String url = HttpConst.ADDRESS_SYSTEM_MESSAGE_RECORD;
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<SystemMessageResponse>(SystemMessageResponse.class, jsonPath), callback);
    }

    public static void requestMyAttentionAuthorListByPage(int page, int pageSize, final RequestCallback<AuthorListResponse> callback) {
        // Paging for followed authors, taken from data.
        Map<String, Object> map = new HashMap();
        map.put("page", page);
        map.put("pageSize", pageSize);
        String url = HttpConst.ADDRESS_AUTHOR_FOLLOW_LIST;
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<AuthorListResponse>(AuthorListResponse.class, jsonPath), callback);
    }

    public static void removeAuthorAttention(long id, final RequestCallback<String> callback) {
        Map<String, Object> map = new HashMap();
        map.put("authorId", id);
        // follow 0 removes and addAuthorAttention sends 1 to the same address.
        map.put("follow", 0);
        map.put("platform", PlatFormConst.TYPE_ANDROID);

        BaseRequest.postContent(HttpConst.ADDRESS_AUTHOR_ATTENTION, map, new FastJsonResultParse<String>(String.class), callback);
    }

    public static void addAuthorAttention(long id, final RequestCallback<String> callback) {
        Map<String, Object> map = new HashMap();
        map.put("authorId", id);
        // Identical to removeAuthorAttention except follow is 1.
        map.put("follow", 1);
        map.put("platform", PlatFormConst.TYPE_ANDROID);

        BaseRequest.postContent(HttpConst.ADDRESS_AUTHOR_ATTENTION, map, new FastJsonResultParse<String>(String.class), callback);
    }

    public static void requestRecommendPlan(FilterEntity entity, int page, final RequestCallback<RecommendMainRes> callback) {
        Map<String, Object> map = new HashMap();
        map.put("page", page);
        map.put("pageSize", 10);

        // entity, its filter and its play method must all be non-null, since each is read
        // directly.
        map.put("sort", entity.getFilter().getId());
        // lotType is added only when the play method id is nonzero, so 0 means no lottery type
        // filter.
        if (entity.getPlayMethod().getId() != 0) {
            map.put("lotType", entity.getPlayMethod().getId());
        }
        map.put("tabNum", entity.getType());

        // The entity's toString goes to the warning log on every call.
        Log.w("接口 requestRecommendPlan", entity.toString());
        BaseRequest.postContent(HttpConst.ADDRESS_FB_RECOMMEND_MAIN_LIST, map, new FastJsonResultParse<RecommendMainRes>(RecommendMainRes.class), callback);
    }


    //专家
    public static void searchExpert(String keyword, int page, final RequestCallback<ExpertRes> callback) {
        Map<String, Object> map = new HashMap();
        map.put("page", page);
        // pageSize is fixed at 10.
        map.put("pageSize", 10);
        map.put("keyword", keyword);

        BaseRequest.postContent(HttpConst.ADDRESS_SEARCH_EXPERT_BY_PAGE, map, new FastJsonResultParse<ExpertRes>(ExpertRes.class), callback);

    }

    public static void requestExpertInfo(int id, int type, final RequestCallback<ExpDetailRes> callback) {
        Map<String, Object> map = new HashMap();
        map.put("type", type);
        // The id is sent as eid.
        map.put("eid", id);
        BaseRequest.postContent(HttpConst.ADDRESS_FB_EXPERT_DETAIL_HEADER, map, new FastJsonResultParse<ExpDetailRes>(ExpDetailRes.class), callback);

    }

    public static void requestExpertPlan(int id, int type, int status, int page, final RequestCallback<ProjectIngRes> callback) {
        Map<String, Object> map = new HashMap();
        map.put("eid", id);
        map.put("type", type);
        // status is sent as history, with a fixed pageSize of 10.
        map.put("history", status);
        map.put("page", page);
        map.put("pageSize", 10);

        BaseRequest.postContent(HttpConst.ADDRESS_FB_EXPERT_PROJECT_ING, map, new FastJsonResultParse<ProjectIngRes>(ProjectIngRes.class), callback);

    }


    public static void requestAttentionExpert(int weight, int own, int page, final RequestCallback<ExpertListResponse> callback) {
        Map<String, Object> map = new HashMap();
        // Sends tabNum 2 and no type. requestExpertByCondition sends the same keys plus type, with
        // tabNum 1, to the same address.
        map.put("mainOrder", weight);
        map.put("subOrder", own);
        map.put("page", page);
        map.put("pageSize", 10);
        map.put("tabNum", 2);
        Log.w("接口", "mainOrder:" + weight + ";subOrder:" + own + ";page:" + page + ";tabNum2");
        BaseRequest.postContent(HttpConst.ADDRESS_EXPERT_LIST_BY_CONDITION, map, new FastJsonResultParse<ExpertListResponse>(ExpertListResponse.class), callback);

    }

    /*专家排行按条件查询*/
    public static void requestExpertByCondition(int type, int weight, int own, int page, final RequestCallback<ExpertListResponse> callback) {
        Map<String, Object> map = new HashMap();
        map.put("type", type);
        map.put("mainOrder", weight);
        map.put("subOrder", own);
        map.put("page", page);
        map.put("pageSize", 10);
        // tabNum 1 separates this ranking query from requestAttentionExpert's tabNum 2.
        map.put("tabNum", 1);
        Log.w("接口", "type:" + type + ";mainOrder:" + weight + ";subOrder:" + own + ";page:" + page);
        BaseRequest.postContent(HttpConst.ADDRESS_EXPERT_LIST_BY_CONDITION, map, new FastJsonResultParse<ExpertListResponse>(ExpertListResponse.class), callback);

    }

    public static void requestPlanInfo(String id, final RequestCallback<RecommendDetailRes> callback) {
        Map<String, Object> map = new HashMap();
        // The plan id is appended as a path segment and the platform is sent as a number.
        map.put("platform", PlatFormConst.TYPE_ANDROID_INT);
        BaseRequest.get(HttpConst.ADDRESS_FB_RECOMMEND_DETAIL + "/" + id, map, new FastJsonResultParse<RecommendDetailRes>(RecommendDetailRes.class), callback);
    }

    public static void followExpert(int eid, int follow, final RequestCallback<String> callback) {
        Map<String, Object> map = new HashMap();
        map.put("eid", eid);
        map.put("follow", follow);
        // os is fixed at 3 and follow is forwarded as given.
        map.put("os", 3);


        BaseRequest.postContent(HttpConst.ADDRESS_FB_EXPERT_ATTENTION, map, new FastJsonResultParse<String>(String.class), callback);
    }

    public static void requestMatchRecommendPlan(int type, String match, int order, int page, final RequestCallback<RecommendMainRes> callback) {
        Map<String, Object> map = new HashMap();
        map.put("type", type);
        // The match is a string under matchId, and order is sent as orderBy.
        map.put("matchId", match);
        map.put("orderBy", order);
        map.put("page", page);

        BaseRequest.postContent(HttpConst.ADDRESS_FB_RECOMMEND_LIST, map, new FastJsonResultParse<RecommendMainRes>(RecommendMainRes.class), callback);
    }

    public static void requestAuthorRecommendPlan(int type, int author, int status, int page, final RequestCallback<RecommendMainRes> callback) {
        Map<String, Object> map = new HashMap();
        map.put("type", type);
        // The author id is sent twice, as eid and as authorId.
        map.put("eid", author);
        map.put("authorId", author);
        map.put("history", status);
        map.put("page", page);

        BaseRequest.postContent(HttpConst.ADDRESS_FB_EXPERT_RECOMMEND_LIST, map, new FastJsonResultParse<RecommendMainRes>(RecommendMainRes.class), callback);
    }

    public static void requestExpertRankList(final RequestCallback<ExpertResponse> callback) {
        BaseRequest.get(HttpConst.ADDRESS_EXPERT_RANK_LIST, null,
                new FastJsonResultParse<ExpertResponse>(ExpertResponse.class), callback);
    }

    /*查看更多方案*/
    public static void requestMorePlan(int userId, int type, int match, int sportType, final RequestCallback<RecommendMoreRes> callback) {
        Map<String, Object> map = new HashMap();
        map.put("eid", userId);
        map.put("page", 1);
        map.put("pageSize", 20);
        map.put("recId", match);
        // recType is sent only for 1 or 2, and lotType only when sportType is nonzero. For
        // example, type 3 with sportType 0 sends just eid, page 1, pageSize 20 and recId.
        if (type == 1 || type == 2) {
            map.put("recType", type);
        }
        if (sportType != 0) {
            map.put("lotType", sportType);
        }
        BaseRequest.postContent(HttpConst.ADDRESS_FB_RECOMMEND_MAIN_LIST_MORE, map, new FastJsonResultParse<RecommendMoreRes>(RecommendMoreRes.class), callback);
    }

    /*视频*/
    public static void requestShortVideoList(int page, int tag, final RequestCallback<ShortVideoListResponse> callback) {
        Map<String, Object> map = new HashMap();
        map.put("pageNum", page);
        map.put("pageSize", 20);
        // tag -1 sends hot=1 and no type key; any other tag, 0 included, is sent as type.
        if (tag == -1) {
            map.put("hot", 1);
        } else {
            map.put("type", tag);
        }

        String url = HttpConst.ADDRESS_SHORT_VIDEO_LIST;
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<ShortVideoListResponse>(ShortVideoListResponse.class, jsonPath), callback);
    }

    public static void likeVideo(int id, RequestCallback<ShortVideoLikeResponse> callback) {
        // The video id is in the path and the body is empty; the like state comes back from data.
        String url = HttpConst.ADDRESS_SHORT_VIDEO_LIKE + "/" + id;
        String[] jsonPath = new String[]{"data"};
        BaseRequest.postContent(url, "", new FastJsonResultParse<ShortVideoLikeResponse>(ShortVideoLikeResponse.class, jsonPath), callback);
    }

    public static void likeVideoComment(int id, RequestCallback<ShortVideoLikeResponse> callback) {
        // Same empty-body pattern as likeVideo, for a comment id.
        String url = HttpConst.ADDRESS_SHORT_VIDEO_COMMENT_LIKE + "/" + id;
        String[] jsonPath = new String[]{"data"};
        BaseRequest.postContent(url, "", new FastJsonResultParse<ShortVideoLikeResponse>(ShortVideoLikeResponse.class, jsonPath), callback);
    }


    /*短视频评论列表*/
    public static void requestShortVideoCommentList(int shortVideoId, int page, int pageSize, final RequestCallback<ShortVideoCommentListResponse> callback) {
        Map<String, Object> map = new HashMap();
        // The video id goes under the key movieId.
        map.put("movieId", shortVideoId);
        map.put("page", page);
        map.put("pageSize", pageSize);

        String url = HttpConst.ADDRESS_SHORT_VIDEO_COMMENT_LIST;
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<ShortVideoCommentListResponse>(ShortVideoCommentListResponse.class, jsonPath), callback);
    }

    public static void sendShortVideoComment(int id, String content,
                                             final RequestCallback<ShortVideoComment> callback) {
        Map<String, Object> map = new HashMap();
        // Top-level comment: only the video id and content are sent, and the result is a
        // ShortVideoComment.
        map.put("shortMovieId", id);
        map.put("content", content);

        String url = HttpConst.ADDRESS_SEND_SHORT_VIDEO_COMMENT;
        String[] jsonPath = new String[]{"data"};
        BaseRequest.postContent(url, map, new FastJsonResultParse<ShortVideoComment>(ShortVideoComment.class, jsonPath), callback);
    }

    public static void sendShortVideoComment(int id, int parentId, int topCommentId, String content,
                                             final RequestCallback<ShortVideoReply> callback) {
        Map<String, Object> map = new HashMap();
        map.put("shortMovieId", id);
        // parentId and topCommentId are each omitted when 0, and the result type is
        // ShortVideoReply.
        if (parentId != 0) {
            map.put("parentId", parentId);
        }
        if (topCommentId != 0) {
            map.put("topCommentId", topCommentId);
        }
        map.put("content", content);

        String url = HttpConst.ADDRESS_SEND_SHORT_VIDEO_COMMENT;
        String[] jsonPath = new String[]{"data"};
        BaseRequest.postContent(url, map, new FastJsonResultParse<ShortVideoReply>(ShortVideoReply.class, jsonPath), callback);
    }


    public static void requestShortVideoCommentDetail(int movieId, int page, int pageSize, final RequestCallback<ShortVideoReplyListResponse> callback) {
        Map<String, Object> map = new HashMap();
        map.put("page", page);
        map.put("pageSize", pageSize);

        // The id is appended directly, with no slash added, so the address constant alone decides
        // where the id starts.
        String url = HttpConst.ADDRESS_SHORT_VIDEO_COMMENT_DETAIL + movieId;
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<ShortVideoReplyListResponse>(ShortVideoReplyListResponse.class, jsonPath), callback);
    }

    public static void requestUserContentCount(int authorId, final RequestCallback<UserContentCountResponse> callback) {
        Map<String, Object> map = new HashMap();
        // authorId is sent under the key userId.
        map.put("userId", authorId);
        String url = HttpConst.ADDRESS_USER_CONTENT_COUNT;
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<UserContentCountResponse>(UserContentCountResponse.class, jsonPath), callback);
    }

    public static void requestInfoListByUserId(int authorId, int page, int pageSize, final RequestCallback<ImfoRes> callback) {
        // Same address as requestInfoList, but AuthorImfoReq selects by author instead of column.
        AuthorImfoReq req = new AuthorImfoReq();

        req.setAuthorId(authorId);
        req.setPlatform(PlatFormConst.TYPE_ANDROID_INT);
        ImfoReq.PageParamBean p = new ImfoReq.PageParamBean();
        p.setPageNum(page);
        p.setPageSize(pageSize);
        req.setPageParam(p);
        String body = JSONObject.toJSONString(req);

        BaseRequest.postContent(
                HttpConst.ADDRESS_IMFO_LIST,
                body,
                new FastJsonResultParse<ImfoRes>(ImfoRes.class),
                callback);
    }

    public static void requestAuthorShortVideoList(int page, int authorId, final RequestCallback<ShortVideoListResponse> callback) {
        Map<String, Object> map = new HashMap();
        map.put("page", page);
        map.put("pageSize", 20);

        // Uses page and the key moveUserId, while requestShortVideoList on the same address uses
        // pageNum.
        map.put("moveUserId", authorId);

        String url = HttpConst.ADDRESS_SHORT_VIDEO_LIST;
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, map, new FastJsonResultParse<ShortVideoListResponse>(ShortVideoListResponse.class, jsonPath), callback);
    }

    public static void requestAuthorPostList(int page, int pageSize, int authorId, RequestCallback<PostListRes.DataBean> callback) {
        Map map = new HashMap();
        map.put("channelId", Integer.parseInt(AppUtil.getChannelId()));
        map.put("page", page);
        map.put("pageSize", pageSize);
        // order is fixed at 0 and authorId narrows the all-posts list; the channel id must parse
        // as an int.
        map.put("order", 0);

        map.put("authorId", authorId);

        String body = JSONObject.toJSONString(map);

        String url = HttpConst.ADDRESS_POST_LIST_ALL;
        String[] jsonPath = new String[]{"data"};
        BaseRequest.postContent(
                url,
                body,
                new FastJsonResultParse<PostListRes.DataBean>(PostListRes.DataBean.class, jsonPath),
                callback);
    }

    public static void requestRecommendShortVideo(final RequestCallback<RecommendAuthorResponse> callback) {
        // No map is passed.
        BaseRequest.get(HttpConst.ADDRESS_RECOMMEND_SHORT_VIDEO_LIST, null,
                new FastJsonResultParse<RecommendAuthorResponse>(RecommendAuthorResponse.class), callback);
    }

    public static void addUserAttention(int userId, RequestCallback<Integer> callback) {
        // The user id is appended with no separator, and the body is empty.
        String url = HttpConst.ADDRESS_ADD_USER_ATTENTION + userId;
        String[] jsonPath = new String[]{"data"};
        BaseRequest.postContent(url, "", new FastJsonResultParse<Integer>(Integer.class, jsonPath), callback);
    }

    public static void addMatchAttention_fb(String url, int matchId, final RequestCallback<String> callback) {
        Map<String, Object> map = new HashMap();
        map.put("matchId", matchId);
        // LoginService.getLogin() and its user id are read without checks, so a login must exist.
        // The id is sent as a string form field.
        map.put("userId", LoginService.getLogin().getUserId().toString());
        BaseRequest.postForm(url, map, new FastJsonResultParse<String>(String.class), callback);
    }

    public static void addMatchAttention_bb(String url, int matchId, final RequestCallback<String> callback) {
        Map<String, Object> map = new HashMap();
        // The basketball variant adds type as the string 2; otherwise it matches
        // addMatchAttention_fb.
        map.put("type", "2");
        map.put("matchId", matchId);
        map.put("userId", LoginService.getLogin().getUserId().toString());

        BaseRequest.postForm(url, map, new FastJsonResultParse<String>(String.class), callback);
    }

    public static void getBBScoreSocketToken(String group, String url, final RequestCallback<SocketEntityRes> callback) {
        Map<String, Object> map = new HashMap();
        // group is added only when StringUtils.isNotNull accepts it; the caller supplies the
        // address.
        if (StringUtils.isNotNull(group)) {
            map.put("group", group);
        }
        BaseRequest.postForm(url, map, new FastJsonResultParse<SocketEntityRes>(SocketEntityRes.class), callback);
    }




    public static void getAesKey(final RequestCallback<KeyRes> callback) {
        // Same address as requestDynamicKey, with an empty map instead of null.
        BaseRequest.get(HttpConst.ADDRESS_USER_KEY, new HashMap(), new FastJsonResultParse<KeyRes>(KeyRes.class), callback);
    }

    public static void getVerifyToken(final RequestCallback<VerTokenRes> callback) {
        // Same address as requestVerToken, with an empty map instead of null.
        BaseRequest.get(HttpConst.ADDRESS_USER_VERIFY_TOKEN, new HashMap(), new FastJsonResultParse<VerTokenRes>(VerTokenRes.class), callback);
    }

    public static void addUserPwd(KeyRes keyRes, EditText confirmPwd, EditText newPwd, final RequestCallback<ResString> callback) {
        // keyRes.getData() must be non-null; its key and iv encrypt both passwords, and the key
        // itself is not sent.
        String key = keyRes.getData().getKey();
        String iv = keyRes.getData().getIv();
        Map<String, Object> map = new HashMap();
        map.put("iv", keyRes.getData().getIv());
        // The text of newPwd is encrypted into newPassword, and the text of confirmPwd into
        // confirmPassword. Both use the key and iv from keyRes. Swapping the two EditText
        // arguments swaps what the server compares.
        map.put("newPassword", AesUtil.encrypt(newPwd.getText().toString(), key, iv));
        map.put("confirmPassword", AesUtil.encrypt(confirmPwd.getText().toString(), key, iv));
        map.put("loginType", 1);
        BaseRequest.postContent(HttpConst.ADDRESS_USER_ADD_PWD, map, new FastJsonResultParse<ResString>(ResString.class), callback);
    }

    public static void logout(final RequestCallback<String> callback) {
        Map<String, Object> map = new HashMap();
        // userId is added only when a stored login exists, so logout still sends a request without
        // one.
        AutoLogin al = LoginService.getLogin();
        if (al != null) {
            map.put("userId", al.getUserId());
        }
        BaseRequest.get(HttpConst.ADDRESS_LOGOUT, map, new FastJsonResultParse<String>(String.class), callback);
    }

    /************************推送设置**************************/
    public static void getSocketSettings(final RequestCallback<SocketSettings> callback) {
        // GET on the settings address that updateSocketSettings posts to.
        BaseRequest.get(HttpConst.ADDRESS_USER_SOCKET_SETTINGS, new HashMap(),
                new FastJsonResultParse<SocketSettings>(SocketSettings.class), callback);
    }

    public static void updateSocketSettings(String json, final RequestCallback<ResTrue> callback) {
        Map<String, Object> map = new HashMap();
        map.put("deviceToken", AppUtil.getUmengDeviceToken());
        // Calls the postContent overload that takes the deviceToken map and the caller's json
        // string together.
        BaseRequest.postContent(HttpConst.ADDRESS_USER_SOCKET_SETTINGS, map, json, new FastJsonResultParse<ResTrue>(ResTrue.class), callback);
    }

    public static void getMenu(final RequestCallback<String> callback) {
        Map<String, Object> map = new HashMap();
        // The channel goes under cid and the fixed version literal under ver.
        map.put("cid", AppUtil.getChannelId());
        map.put("ver", "1.2");
        BaseRequest.get(HttpConst.ADDRESS_MENU, map, new FastJsonResultParse<String>(String.class), callback);
    }

    public static void requestTaskList(RequestCallback<TaskListResponse> callback) {
        String url = HOST + "/api/task/list";
        String[] jsonPath = new String[]{"data"};
        // The task list takes no parameters.
        BaseRequest.get(url, null, new FastJsonResultParse<TaskListResponse>(TaskListResponse.class, jsonPath), callback);
    }

    public static void requestSignTaskList(RequestCallback<ContinuousSignInResponse> callback) {
        String url = HOST + "/api/task/signList";
        String[] jsonPath = new String[]{"data"};
        BaseRequest.get(url, null, new FastJsonResultParse<ContinuousSignInResponse>(ContinuousSignInResponse.class, jsonPath), callback);

    }

    public static void requestTaskRecordList(int page, RequestCallback<TaskRecordListResponse> callback) {
        Map map = new HashMap<>();
        map.put("page", page);
        // pageSize is fixed at 15.
        map.put("pageSize", 15);
        String url = HOST + "/api/task/record";
        String[] jsonPath = new String[]{"data"};

        BaseRequest.get(url, map, new FastJsonResultParse<TaskRecordListResponse>(TaskRecordListResponse.class, jsonPath), callback);
    }

    public static void reportWatchVideoTask(long startTime, RequestCallback<String> callback) {
        Map map = new HashMap<>();
        map.put("channelId", AppUtil.getChannelId());
        map.put("mark", "watchVideo");
        // startTime is divided by 1000 with integer division, so 65999 becomes 65.
        map.put("time", startTime / 1000);

        String url = HOST + "/api/task/reward";
        BaseRequest.postContent(url, map, new FastJsonResultParse<String>(String.class), callback);
    }

    public static void requestConfig(RequestCallback<GlobalConfig> callback) {
        Map map = new HashMap<>();
        // The channel and fixed version go in the query, and the config comes from data.
        map.put("channelId", AppUtil.getChannelId());
        map.put("version", "1.2");
        String url = HOST + "/api/task/config";
        String[] jsonPath = new String[]{"data"};

        BaseRequest.get(url, map, new FastJsonResultParse<GlobalConfig>(GlobalConfig.class, jsonPath), callback);
    }

    public static void requestSebserver(RequestCallback<BannerRes> callback) {
        // Another placement code passed straight to requestAdByCode.
        requestAdByCode(callback, "webserver");
    }

    public static void requestReplayList(int page,int pageSize,int type,RequestCallback<ReplayListRes> callback){
        Map map=new HashMap();
        // Paging uses the key pageNum, and type is forwarded as given.
        map.put("pageNum",page);
        map.put("pageSize",pageSize);
        map.put("type",type);
       BaseRequest.get(HttpConst.ADDRESS_REPLAY_LIST,map,new FastJsonResultParse<ReplayListRes>(ReplayListRes.class),callback);
    }

    public static void requestReplayDetail(int id,RequestCallback<ReplayDetailRes> callback){
       Map map=new HashMap();
       // The replay id is a query value, not a path segment.
       map.put("id",id);
       BaseRequest.get(HttpConst.ADDRESS_REPLAY_DETAIL,map,new FastJsonResultParse<ReplayDetailRes>(ReplayDetailRes.class),callback);
    }



}
