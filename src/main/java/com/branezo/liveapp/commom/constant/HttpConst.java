/*
 * Builds the full request addresses the app sends to its server API, plus a lookup that turns an
 * address back into a short Chinese label. getIpHeader picks one base host during class
 * initialization: the liveapp.data.host system property if it is set, otherwise one of two fixed
 * hosts chosen by IS_PUBLIC. Area prefixes (info, user, live, chat, recommendation, group, data)
 * each add a path to that host. Each public address then adds a further path to one prefix, so
 * every address stays fixed for the life of the loaded class. The nested AddressEnum pairs many of
 * these addresses with labels, and getValueByKey scans it to map an address to its label.
 */
package com.branezo.liveapp.commom.constant;

/*
 * desc 网络请求地址
 */

public class HttpConst {
    // 当前接口环境是测试环境还是生产环境
    public static final boolean IS_PUBLIC = true;
    //socket 是否需要详细日志
    public static final boolean OPEN_SOCKET_LOG = false;
    /**
     * 500 and 200 equal the standard HTTP status values for a server error and for success. These
     * three fields are compile-time constants, so a class that compares a reply code against one
     * has the number copied in when it is compiled. After changing a value here, recompile every
     * class that reads it.
     */
    public static final int RES_CODE_ERROR_500 = 500;
    /**
     * 10011 is outside the three-digit range of HTTP status codes, so it cannot come from an HTTP
     * status line. It can only be matched against a code carried some other way, such as inside a
     * response body.
     */
    public static final int RES_CODE_PWD_ERROR = 10011;
    /**
     * Success is matched by exact equality with 200. Code that tests it this way treats any other
     * 2xx value as not successful.
     */
    public static final int RES_CODE_SUCCESS = 200;
    // 获取当前请求 地址。
    private static final String IP_TEST = "http://203.0.113.54:9500";
    /**
     * Both fixed hosts have no trailing slash, and every path suffix in this class starts with
     * "/". Joining them therefore gives exactly one separator. For example, a host with "/inform"
     * appended becomes host/inform, which is then extended to host/inform/apk/menu. With IS_PUBLIC
     * set to true, this host is the fallback whenever the system property is absent.
     */
    private static final String IP_PRODUCTION = "https://api.sports.example";

    /**
     * The method runs once for each field that calls it: every ADDRESS_HEAD_* prefix, plus
     * ADDRESS_SYSTEM_MESSAGE_RECORD. Each run reads the system property again, and all of these
     * reads happen during class initialization. The property must therefore be set before
     * HttpConst is first touched; setting it later changes nothing. The method can safely read
     * IS_PUBLIC, IP_TEST and IP_PRODUCTION during static initialization because they are constant
     * variables whose values are fixed at compile time. If the property value ends in "/", every
     * derived address gets a double slash, because every suffix begins with one.
     */
    private static String getIpHeader() {
        // Every derived address is built once, at class initialization. Changing IS_PUBLIC at run
        // time is impossible because it is final. Because it is a compile-time constant, classes
        // that read IS_PUBLIC directly have the value inlined and must be recompiled to see a
        // change. The ADDRESS_* fields are not constants, since they call this method, so they are
        // not inlined.
        // The system property liveapp.data.host, where set, points the app at another server.
        return System.getProperty("liveapp.data.host", IS_PUBLIC ? IP_PRODUCTION : IP_TEST);
    }

    // info
    private static final String ADDRESS_HEAD_INFO = getIpHeader() + "/inform";
    // 用户中心
    private static final String ADDRESS_HEAD_USER = getIpHeader() + "/user";
    // 赛事
    private static final String ADDRESS_HEAD_COMP = getIpHeader() + "/live";
    // 群聊socket
    public static final String ADDRESS_HEAD_SOCKET = getIpHeader() + "/chat/getToken";
    /**
     * Like ADDRESS_HEAD_SOCKET, this address is built directly from getIpHeader rather than from
     * ADDRESS_HEAD_SOCKET_CHAT, although it shares the "/chat" path. It has no AddressEnum entry,
     * so getValueByKey returns "未定义" when given this address.
     */
    public static final String ADDRESS_HEAD_SOCKET_GROUP = getIpHeader() + "/chat/getGroupToken";
    /**
     * This chat prefix is the base for the chat notice, history, welcome and message addresses,
     * the group-notice addresses, and ADDRESS_GROUP_HISTORY. Static fields initialize in textual
     * order, so every prefix must stay declared above the addresses that use it. If a prefix were
     * moved below a user, the user would read the prefix while it is still null, and string
     * concatenation would produce text such as "null/notice" without any error.
     */
    private static final String ADDRESS_HEAD_SOCKET_CHAT = getIpHeader() + "/chat";
    // 推荐
    private static final String ADDRESS_HEAD_EXPERT = getIpHeader() + "/tj";
    // 群组
    private static final String ADDRESS_HEAD_GROUP = getIpHeader() + "/chat/group";
    // 数据
    private static final String ADDRESS_HEAD_DATA = getIpHeader() + "/live/football/league/rank";
    // 官网首页菜单列表
    public static final String ADDRESS_MENU = ADDRESS_HEAD_INFO + "/apk/menu";
    // 活动、公告滚动列表
    public static final String ADDRESS_INFO_ROLLING = ADDRESS_HEAD_INFO + "/info/rolling";
    // 帖子分类列表
    public static final String ADDRESS_IMFO_LIST = ADDRESS_HEAD_INFO + "/info/list";
    // 帖子详情列表
    public static final String ADDRESS_IMFO_LIST_DETIAL = ADDRESS_HEAD_INFO + "/info/detail";
    // 请求频道已经订阅列表
    public static final String ADDRESS_CHANNEL_LIST_SUBSCRIB_ED = ADDRESS_HEAD_INFO + "/column/getSubscribed";
    // 请求频道其他未订阅列表
    public static final String ADDRESS_CHANNEL_LIST_UN_SUBSCRIB = ADDRESS_HEAD_INFO + "/column/getExtra";
    // 保存已经订阅列表
    public static final String ADDRESS_CHANNEL_LIST_SUBSCRIB_SAVE = ADDRESS_HEAD_INFO + "/column/subscribe";
    // 首页广告图列表
    public static final String ADDRESS_CHANNEL_LIST_BANNER = ADDRESS_HEAD_INFO + "/advert/banner";
    /**
     * In AddressEnum, this banner address (STATUS6) has the same label as the one above it
     * (STATUS5). Their keys differ, so each still resolves, but the label returned by
     * getValueByKey cannot tell the two apart.
     */
    public static final String ADDRESS_CHANNEL_LIST_BANNER_V2 = ADDRESS_HEAD_INFO + "/advert/v2/banner";
    // 用户通用数据
    // 校验手机验证码
    public static final String ADDRESS_LOGIN_VERIFY_CODE = ADDRESS_HEAD_INFO + "/verifyCode";
    // 发送验证码
    public static final String ADDRESS_LOGIN_SEND_CODE = ADDRESS_HEAD_INFO + "/send/appSmsCode";
    // 用户登录
    public static final String ADDRESS_LOGIN = ADDRESS_HEAD_USER + "/login";
    // 退出登录
    public static final String ADDRESS_LOGOUT = ADDRESS_HEAD_USER + "/logout";
    // 获取用户信息
    public static final String ADDRESS_USER = ADDRESS_HEAD_USER + "/center/info";
    // 用户反馈接口
    public static final String ADDRESS_SUGGEST = ADDRESS_HEAD_INFO + "/feedback/add";
    // 通用上传图片
    public static final String ADDRESS_USER_IMAGE = ADDRESS_HEAD_USER + "/common/upload";
    // 修改用户昵称
    public static final String ADDRESS_USER_NICKNAME = ADDRESS_HEAD_USER + "/center/updateNickName";
    // 修改用户头像
    public static final String ADDRESS_USER_UPDATE_IMAGE = ADDRESS_HEAD_USER + "/center/updatePortrait";
    //获取动态key
    public static final String ADDRESS_USER_KEY = ADDRESS_HEAD_USER + "/key/getDynamicKey";
    //注册接口
    public static final String ADDRESS_USER_REG = ADDRESS_HEAD_USER + "/register";
    // 验证 验证码Token
    public static final String ADDRESS_USER_VERIFY_TOKEN = ADDRESS_HEAD_USER + "/verification/vertoken";
    // 检查用户昵称是否存在
    public static final String ADDRESS_USER_CHECK_NICKNAME = ADDRESS_HEAD_USER + "/check/nick-name";
    // 找回用户密码
    public static final String ADDRESS_USER_PWD_FORGET = ADDRESS_HEAD_USER + "/center/retrievePassword";
    // 修改用户手机号码
    public static final String ADDRESS_USER_UPDATE_PHONE = ADDRESS_HEAD_USER + "/center/phone-num";
    // 修改用户密码
    public static final String ADDRESS_USER_UPDATE_PWD = ADDRESS_HEAD_USER + "/center/updatePassword";
    // 设置用户密码
    public static final String ADDRESS_USER_ADD_PWD = ADDRESS_HEAD_USER + "/center/initPassword";

    // 用户实名认证
    public static final String ADDRESS_USER_AUTH = ADDRESS_HEAD_USER + "/center/real-name";
    // 获取推送配置
    public static final String ADDRESS_USER_SOCKET_SETTINGS = ADDRESS_HEAD_USER + "/push/settings";
    // ---
    // 足球赛事数据
    // 获取栏目赛事
    public static final String ADDRESS_IMFO_COMPETITION = ADDRESS_HEAD_COMP + "/football/columnMatch";
    //  足球赛事筛选
    public static final String ADDRESS_FOOTBALL_COMPETITION_SELECT = ADDRESS_HEAD_COMP + "/football/filter";
    //  足球赛事即时比分
    public static final String ADDRESS_FOOTBALL_IMMEDIATELY = ADDRESS_HEAD_COMP + "/football/live";
    // 足球赛事赛程
    public static final String ADDRESS_FOOTBALL_RESULTS = ADDRESS_HEAD_COMP + "/football/match";
    //  竞彩足球
    public static final String ADDRESS_FOOTBALL_JCZQ = ADDRESS_HEAD_COMP + "/football/jczq";
    //  北京单场
    public static final String ADDRESS_FOOTBALL_BJDC = ADDRESS_HEAD_COMP + "/football/bjdc";
    //  体育彩券
    public static final String ADDRESS_FOOTBALL_LOTTERY = ADDRESS_HEAD_COMP + "/football/lottery";
    // 赛事直播置顶关注添加
    public static final String ADDRESS_FOOTBALL_ATTENTION_ADD = ADDRESS_HEAD_COMP + "/football/collect";
    // 赛事直播置顶关注删除
    public static final String ADDRESS_FOOTBALL_ATTENTION_CANCEL = ADDRESS_HEAD_COMP + "/football/cancel-collect";
    // 比赛导航&&团队详情
    public static final String ADDRESS_FOOTBALL_RADIO_NAVI = ADDRESS_HEAD_COMP + "/fb/match/live/navigation";
    // 赛事直播详情页
    public static final String ADDRESS_FOOTBALL_RADIO_DATA = ADDRESS_HEAD_COMP + "/fb/match/live/textLive";
    // 即时比分直播视频
    public static final String ADDRESS_FOOTBALL_RADIO_VIDEO_URL = ADDRESS_HEAD_COMP + "/tv";
    //  历史交战
    public static final String ADDRESS_FOOTBALL_DATA_HISTORY = ADDRESS_HEAD_COMP + "/fb/match/analysis/history";
    //  赛事积分
    public static final String ADDRESS_FOOTBALL_DATA_POINTS = ADDRESS_HEAD_COMP + "/fb/match/analysis/table";
    //  赛前指数
    public static final String ADDRESS_FOOTBALL_DATA_PRECOMP = ADDRESS_HEAD_COMP + "/zhi";
    // 即时比分-赛程
    public static final String ADDRESS_FOOTBALL_DATA_COMPLIST = ADDRESS_HEAD_COMP + "/fb/match/analysis/future";
    //  对阵历史指数
    public static final String ADDRESS_FOOTBALL_INDEX_NUM_HISTOTY = ADDRESS_HEAD_COMP + "/zhi/history";
    // --
    //  检查版本更新
    public static final String ADDRESS_VERSION = ADDRESS_HEAD_INFO + "/apk/update";
    // ---
    //  群聊天公告
    public static final String ADDRESS_CHAT_NOTICE = ADDRESS_HEAD_SOCKET_CHAT + "/notice";
    // 聊天记录
    public static final String ADDRESS_CHAT_HISTORY = ADDRESS_HEAD_SOCKET_CHAT + "/page";
    // 欢迎指令
    public static final String ADDRESS_CHAT_WELCOME = ADDRESS_HEAD_SOCKET_CHAT + "/welcome";
    // 聊天内容
    public static final String ADDRESS_CHAT_MSG = ADDRESS_HEAD_SOCKET_CHAT + "/msg";

    // 群组
    //  群通知
    public static final String ADDRESS_GROUP_NOTICE = ADDRESS_HEAD_SOCKET_CHAT + "/group-notice";
    //  删除通知
    public static final String ADDRESS_GROUP_NOTICE_DELETE = ADDRESS_HEAD_SOCKET_CHAT + "/group-notice/delete-id";
    //  删除全部通知
    public static final String ADDRESS_GROUP_NOTICE_DELETE_ALL = ADDRESS_HEAD_SOCKET_CHAT + "/group-notice/delete-all";
    // --
    // 篮球赛程
    public static final String ADDRESS_BB_COMP = ADDRESS_HEAD_COMP + "/basketball/match";
    // 栏目赛事筛选
    public static final String ADDRESS_BB_SELECT = ADDRESS_HEAD_COMP + "/basketball/filter";
    // 详情头部信息查询
    public static final String ADDRESS_BB_DETAIL_HEADER = ADDRESS_HEAD_COMP + "/basket/match/detail";
    // 篮球直播指数
    public static final String ADDRESS_BB_DETAIL_RADIO = ADDRESS_HEAD_COMP + "/basket/match/zhi";
    // 获取详情 历史交战/战绩/赛程等数据
    public static final String ADDRESS_BB_DETAIL_DATA = ADDRESS_HEAD_COMP + "/basket/match/analysis";
    // 获取篮球指数数据
    public static final String ADDRESS_BB_DETAIL_ZHI = ADDRESS_HEAD_COMP + "/basket/zhi/index";
    // 获取篮球指数数据-历史
    public static final String ADDRESS_BB_DETAIL_ZHI_HISTORY = ADDRESS_HEAD_COMP + "/basket/zhi/history";
    // ----------------
    // 推荐
    // 比赛页面推荐列表
    public static final String ADDRESS_FB_RECOMMEND_LIST = ADDRESS_HEAD_EXPERT + "/expert/pc/match";
    // 推荐详情
    public static final String ADDRESS_FB_RECOMMEND_DETAIL = ADDRESS_HEAD_EXPERT + "/recommend";
    // 专家列表
    public static final String ADDRESS_FB_EXPERT_LIST = ADDRESS_HEAD_EXPERT + "/expert/list";
    // 关注 取消关注专家
    public static final String ADDRESS_FB_EXPERT_ATTENTION = ADDRESS_HEAD_EXPERT + "/expert/follow";
    // 专家主页_头部信息
    public static final String ADDRESS_FB_EXPERT_DETAIL_HEADER = ADDRESS_HEAD_EXPERT + "/expert/home/head";
    // 专家主页_推荐进行方案
    public static final String ADDRESS_FB_EXPERT_PROJECT_ING = ADDRESS_HEAD_EXPERT + "/expert/home/rec";
    // 专家推荐聚合列表
    public static final String ADDRESS_FB_RECOMMEND_MAIN_LIST = ADDRESS_HEAD_EXPERT + "/expert/v2/index/recommends";
    // 专家推荐更多列表
    public static final String ADDRESS_FB_RECOMMEND_MAIN_LIST_MORE = ADDRESS_HEAD_EXPERT + "/expert/v2/more";
    // 根据赛事id查询推荐群组
    public static final String ADDRESS_GROUP_RECOMMEND = ADDRESS_HEAD_GROUP + "/tj";
    // 推荐赛程
    public static final String ADDRESS_RECOMMEND_COMP = ADDRESS_HEAD_EXPERT + "/match";
    // ----------------------
    // 专家群组
    // 创建群组
    public static final String ADDRESS_GROUP_CREATE = ADDRESS_HEAD_GROUP;
    // 创建群组话题
    public static final String ADDRESS_GROUP_CREATE_TOPIC = ADDRESS_HEAD_GROUP + "/topic";
    // 查询用户加入的群组
    public static final String ADDRESS_GROUP_HAS_JOIN = ADDRESS_HEAD_GROUP + "/join";
    // 根据条件查询群组
    public static final String ADDRESS_GROUP_SEARCH = ADDRESS_HEAD_GROUP + "/query";
    // 申请入群
    public static final String ADDRESS_GROUP_APPLY_JOIN = ADDRESS_HEAD_GROUP + "/member";
    // 用户退群
    public static final String ADDRESS_GROUP_APPLY_OUT = ADDRESS_HEAD_GROUP + "/member/out-group";
    // 查询群组群员信息
    public static final String ADDRESS_GROUP_MEMBER_LIST = ADDRESS_HEAD_GROUP + "/member/list";
    // 修改用户角色
    public static final String ADDRESS_GROUP_MEMBER_ROLE = ADDRESS_HEAD_GROUP + "/member/role";
    // 用户禁言，拉黑操作
    public static final String ADDRESS_GROUP_MEMBER_ACTION = ADDRESS_HEAD_GROUP + "/member/action";
    // 全体禁言操作
    public static final String ADDRESS_GROUP_MEMBER_SILENT_ALL = ADDRESS_HEAD_GROUP + "/stop-speak";
    // 解散群
    public static final String ADDRESS_GROUP_BREAK = ADDRESS_HEAD_GROUP + "/dismiss";
    // 获取群聊消息
    public static final String ADDRESS_GROUP_HISTORY = ADDRESS_HEAD_SOCKET_CHAT + "/group-msg/";
    //更新用户已读消息id
    public static final String ADDRESS_GROUP_REFRESH_MSG = ADDRESS_HEAD_GROUP + "/member/last-msg-id";
    //查询与群组话题关联的群组
    public static final String ADDRESS_GROUP_LIST_RELATED = ADDRESS_HEAD_GROUP + "/topic/match";
    //查询群头像
    public static final String ADDRESS_GROUP_HEADER_ICON = ADDRESS_HEAD_GROUP + "/member/groupId";
    // 检查建群资格状态
    public static final String ADDRESS_GROUP_CREATE_PERMISSION = ADDRESS_HEAD_GROUP + "/qualified/check";
    // 申请建群资格
    public static final String ADDRESS_GROUP_CREATE_PERMISSION_APPLY = ADDRESS_HEAD_GROUP + "/qualified/apply";
    // 发现
    // 发布帖子
    public static final String ADDRESS_FIND_POST = ADDRESS_HEAD_USER + "/post/publish";
    // 获取帖子列表
    public static final String ADDRESS_FIND_LIST = ADDRESS_HEAD_USER + "/post/getPostList";
    // 点赞
    public static final String ADDRESS_FIND_LIKE = ADDRESS_HEAD_USER + "/post/like";
    // 举报
    public static final String ADDRESS_FIND_REPORT = ADDRESS_HEAD_USER + "/post/report";
    // 获取帖子详情
    public static final String ADDRESS_FIND_DETAIL = ADDRESS_HEAD_USER + "/post/getPostById";
    // 发表评论
    public static final String ADDRESS_FIND_COMMENT = ADDRESS_HEAD_USER + "/post/comment";

    // 直播
    // 对阵即时指数
    public static final String ADDRESS_LIVE_IMDL = ADDRESS_HEAD_COMP + "/zhi/live";
    // 对阵即时指数-刷新
    public static final String ADDRESS_LIVE_IMDL_REFRESH = ADDRESS_HEAD_COMP + "/zhi/first";
    // 对阵详情
    public static final String ADDRESS_LIVE_DETAIL = ADDRESS_HEAD_COMP + "/odds/history";

    // 热门赛事
    // 热门赛事栏目列表
    public static final String ADDRESS_HOT_TITLE = ADDRESS_HEAD_INFO + "/match-column";
    // 根据热门赛事栏目id,获取赛程列表
    public static final String ADDRESS_HOT_COMP = ADDRESS_HEAD_COMP + "/data/schedule";
    // 获取全部热门赛事赛程
    public static final String ADDRESS_HOT_COMP_ALL = ADDRESS_HEAD_COMP + "/data/schedule/hot";

    // 球赛事信息
    // 足球赛事阵容
    public static final String ADDRESS_LINEUP = ADDRESS_HEAD_COMP + "/fb/team/line/up/all";
    // 足球赛事情报数据
    public static final String ADDRESS_SCORE_INFO_FB = ADDRESS_HEAD_COMP + "/fb-intelligence";
    // 足球赛事伤停记录
    public static final String ADDRESS_SCORE_INFO_INJURY_FB = ADDRESS_HEAD_COMP + "/fb/match/analysis/injury";

    // 篮球赛事信息
    // 篮球赛事信息_技术统计/本场最佳
    public static final String ADDRESS_LIVE_IMDL_BB = ADDRESS_HEAD_COMP + "/basket/match/stats";
    // 篮球文字直播
    public static final String ADDRESS_LIVE_TEXT_BB = ADDRESS_HEAD_COMP + "/basket/match/tlive";
    // 篮球情报
    public static final String ADDRESS_DETAIL_INFO_BB = ADDRESS_HEAD_COMP + "/basket/match/intel";

    // 数据
    // 获取联赛积分榜
    public static final String ADDRESS_DATA_LEAGUE = ADDRESS_HEAD_DATA + "/league-rank";
    // 篮球联赛积分榜
    public static final String ADDRESS_DATA_LEAGUE_BB = ADDRESS_HEAD_COMP + "/basket/rank/league";
    // 篮球联赛阶段
    public static final String ADDRESS_DATA_STAGE_BB = ADDRESS_HEAD_COMP + "/basket/league/v1/stage";
    // 获取杯赛积分榜
    public static final String ADDRESS_DATA_CUP = ADDRESS_HEAD_DATA + "/pointC";
    // 获取球员排行榜
    public static final String ADDRESS_DATA_PLAYER = ADDRESS_HEAD_COMP + "/fb-player/stats/season/statistics";
    // 获取球队排行榜
    public static final String ADDRESS_DATA_TEAM = ADDRESS_HEAD_COMP + "/fb-team/stats/season";
    // 查询联赛下赛季阶段数据
    public static final String ADDRESS_DATA_PROCESS_GROUP = ADDRESS_HEAD_COMP + "/fb/league/leagueData";
    // 查询联赛下赛季阶段数据
    public static final String ADDRESS_DATA_PROCESS_GROUP_BB = ADDRESS_HEAD_COMP + "/basket/league/v1/stage";
    // 查询赛程数据
    public static final String ADDRESS_DATA_PROCESS_DETAIL_LEAGUE = ADDRESS_HEAD_COMP + "/fb/match/leagueMatches";
    // 查询篮球赛程数据
    public static final String ADDRESS_DATA_PROCESS_DETAIL_BB = ADDRESS_HEAD_COMP + "/basket/matchs";
    // 查询淘汰赛赛程数据
    public static final String ADDRESS_DATA_PROCESS_DETAIL_OUT = ADDRESS_HEAD_COMP + "/fb/match/outMatches";
    // 查询赛季年份数据
    public static final String ADDRESS_DATA_YEARS = ADDRESS_HEAD_COMP + "/fb-player/stats/season/year";
    /**
     * This basketball season-year address mirrors ADDRESS_DATA_YEARS, swapping the "fb-player"
     * segment for "bb-player". Only the football one has an AddressEnum entry, so looking up this
     * address returns "未定义".
     */
    public static final String ADDRESS_BASKET_DATA_YEARS = ADDRESS_HEAD_COMP + "/bb-player/stats/season/year";
    // 获取所有联赛信息
    public static final String ADDRESS_DATA_SELECT = ADDRESS_HEAD_COMP + "/fb/league/names";
    // 查询已开赛球员数据
    public static final String ADDRESS_PLAYER_DATA = ADDRESS_HEAD_COMP + "/fb/match/player/stats";

    // 查询当前可以播放视频列表
    public static final String ADDRESS_TV_LIST = ADDRESS_HEAD_COMP + "/tv/match-list";

    // 帖子
    // 发帖时上传图片
    public static final String ADDRESS_COMMUNITY_POST_UPLOAD_IMAGES = ADDRESS_HEAD_INFO + "/post/addPic";
    // 发表帖子
    public static final String ADDRESS_COMMUNITY_POST = ADDRESS_HEAD_INFO + "/post/addSave";
    // 圈子全部列表
    public static final String ADDRESS_COMMUNITY_LIST_ALL = ADDRESS_HEAD_INFO + "/circle/list/all";
    // 帖子列表
    public static final String ADDRESS_POST_LIST_ALL = ADDRESS_HEAD_INFO + "/post/list/general";
    // 点赞
    public static final String ADDRESS_COMMUNITY_LIKE_POST = ADDRESS_HEAD_INFO + "/post/like";
    // 资讯点赞
    public static final String ADDRESS_INFO_LIKE_POST = ADDRESS_HEAD_INFO + "/info/like";
    // 资讯评论点赞
    public static final String ADDRESS_INFO_COMMENT_LIKE_POST = ADDRESS_HEAD_INFO + "/info/comment/like";
    // 举报
    public static final String ADDRESS_COMMUNITY_REPORT = ADDRESS_HEAD_INFO + "/post/shield";
    // 用户关注的圈子列表
    public static final String ADDRESS_COMMUNITY_LIST_MY = ADDRESS_HEAD_INFO + "/circle/list/my";
    // 关注对应的话题圈子
    public static final String ADDRESS_COMMUNITY_FOLLOW = ADDRESS_HEAD_INFO + "/circle/follow";
    // 查询帖子详情
    public static final String ADDRESS_COMMUNITY_POST_DETAIL = ADDRESS_HEAD_INFO + "/post/detail";
    // 查询圈子详情
    public static final String ADDRESS_COMMUNITY_CIRCLE_DETAIL = ADDRESS_HEAD_INFO + "/circle/info";
    // 评论列表
    public static final String ADDRESS_COMMUNITY_COMMENT_LIST = ADDRESS_HEAD_INFO + "/comment/list/byPost";
    // 评论列表--资讯
    public static final String ADDRESS_INFO_COMMENT_LIST = ADDRESS_HEAD_INFO + "/info/comment/list/byPost";
    // 评论帖子或回复评论
    public static final String ADDRESS_COMMUNITY_COMMENT_REPLY = ADDRESS_HEAD_INFO + "/comment/reply";
    // 评论帖子或回复评论--资讯
    public static final String ADDRESS_INFO_COMMENT_REPLY = ADDRESS_HEAD_INFO + "/info/comment/reply";
    // 弹出回复详情界面
    public static final String ADDRESS_COMMUNITY_COMMENT_DETAIL_LIST = ADDRESS_HEAD_INFO + "/comment/detail";
    // 弹出回复详情界面--资讯
    public static final String ADDRESS_INFO_COMMENT_DETAIL_LIST = ADDRESS_HEAD_INFO + "/info/comment/detail";
    // 评论点赞
    public static final String ADDRESS_COMMUNITY_LIKE_COMMENT = ADDRESS_HEAD_INFO + "/comment/like";
    // 我的帖子
    public static final String ADDRESS_POST_LIST_MINE = ADDRESS_HEAD_INFO + "/post/list/my";
    // 我的评论
    public static final String ADDRESS_COMMENT_LIST_MINE = ADDRESS_HEAD_INFO + "/comment/list/my";
    // 删除评论
    public static final String ADDRESS_DELETE_COMMENT = ADDRESS_HEAD_INFO + "/comment/delete";

    // 广告
    // 请求直播推荐页广告
    public static final String ADDRESS_REQUEST_AD_BY_CODE = ADDRESS_HEAD_INFO + "/advert/v2/adv";

    // 篮球资料库
    // 篮球资料库,热门赛事
    public static final String BASKETDATATABS = ADDRESS_HEAD_COMP + "/basket/league/hot";
    // 篮球球员排行榜
    public static final String ADDRESS_DATA_PLAYER_BASKET = ADDRESS_HEAD_COMP + "/bb-player/stats/season/rank";
    // 篮球的球队排行
    public static final String ADDRESS_DATA_TEAM_BASKET = ADDRESS_HEAD_COMP + "/bb-team/stats/season/rank";

    // 资讯
    // 关注作者/取消关注
    public static final String ADDRESS_INFO_ATTENTION = ADDRESS_HEAD_INFO + "/info/author/follow";
    // 资讯相关推荐
    public static final String ADDRESS_INFO_DETAIL_RECOMMEND = ADDRESS_HEAD_INFO + "/info/recommend";
    // 系统消息
    public static final String ADDRESS_SYSTEM_MESSAGE_RECORD = getIpHeader() + "/push/record/getRecordByUser";
    // 关注的作者列表
    public static final String ADDRESS_AUTHOR_FOLLOW_LIST = ADDRESS_HEAD_USER + "/author/follow/list";
    // 关注/取关作者
    public static final String ADDRESS_AUTHOR_ATTENTION = ADDRESS_HEAD_USER + "/author/follow";

    // 专家推荐页搜索专家分页
    public static final String ADDRESS_SEARCH_EXPERT_BY_PAGE = ADDRESS_HEAD_EXPERT + "/expert/v2/search";
    // 专家按条件查询列表
    public static final String ADDRESS_EXPERT_LIST_BY_CONDITION = ADDRESS_HEAD_EXPERT + "/expert/pc/experts";
    // 查询所有专家排行榜
    public static final String ADDRESS_EXPERT_RANK_LIST = ADDRESS_HEAD_EXPERT + "/expert/v2/index/rank";
    // 短视频列表
    public static final String ADDRESS_SHORT_VIDEO_LIST = ADDRESS_HEAD_INFO + "/short-movie/list";
    //    短视频点赞
    public static final String ADDRESS_SHORT_VIDEO_LIKE = ADDRESS_HEAD_INFO + "/short-movie-stars";
    // 短视频评论点赞
    public static final String ADDRESS_SHORT_VIDEO_COMMENT_LIKE = ADDRESS_HEAD_INFO + "/short-movie-comment-like";
    //  短视频评论列表
    public static final String ADDRESS_SHORT_VIDEO_COMMENT_LIST = ADDRESS_HEAD_INFO + "/short-movie-comment/list/movieId";
    //  发表评论
    public static final String ADDRESS_SEND_SHORT_VIDEO_COMMENT = ADDRESS_HEAD_INFO + "/short-movie-comment";
    //  查询短视频评论详情
    public static final String ADDRESS_SHORT_VIDEO_COMMENT_DETAIL = ADDRESS_HEAD_INFO + "/short-movie-comment/detail/";
    //  获取用户的点赞数量、收藏数量、文章浏览记录数
    public static final String ADDRESS_USER_CONTENT_COUNT = ADDRESS_HEAD_USER + "/info/count";
    //  查询专家个人页推荐列表
    public static final String ADDRESS_FB_EXPERT_RECOMMEND_LIST = ADDRESS_HEAD_EXPERT + "/expert/pc/center/recommends";
    //  查询专家推荐短视频列表
    public static final String ADDRESS_RECOMMEND_SHORT_VIDEO_LIST = ADDRESS_HEAD_INFO + "/short-movie/tj";
    //  添加用户关注
    public static final String ADDRESS_ADD_USER_ATTENTION = ADDRESS_HEAD_USER + "/center/follow/";

    //  查询用户默认关注的球队信息
    public static final String ADDRESS_BALL_FAN_DEFAULT_TEAM = ADDRESS_HEAD_COMP + "/chat/match/team/default";
    //  保存用户关注的球迷身份
    public static final String ADDRESS_BALL_FAN_SAVE = ADDRESS_HEAD_COMP + "/chat/match/team/save";
    //  查询比赛联赛集合
    public static final String ADDRESS_BALL_FAN_MORE_MAIN = ADDRESS_HEAD_COMP + "/chat/match/league";
    //  查询联赛下的对阵球队接口
    public static final String ADDRESS_BALL_FAN_MORE_DETAIL = ADDRESS_HEAD_COMP + "/chat/match/team/by-league";

    // 运营配置
    public static final String ADDRESS_GUESSING = ADDRESS_HEAD_EXPERT + "/operate/config";


    // 回看列表
    public static final String ADDRESS_REPLAY_LIST = ADDRESS_HEAD_INFO + "/movie-highlights/match";
    /**
     * The replay addresses are built from the info prefix, not the live prefix. Neither has an
     * AddressEnum entry, so getValueByKey returns "未定义" for both.
     */
    public static final String ADDRESS_REPLAY_DETAIL = ADDRESS_HEAD_INFO + "/movie-highlights/detail";


    /**
     * Each constant's first argument becomes its key, which is a full request address. The second
     * argument becomes its value, which is a display label. Lookups therefore go from address to
     * label. The numeric suffixes in the names skip STATUS21 and STATUS64, so ordinal() does not
     * match the suffix: STATUS22 has ordinal 21. Keys are not unique. STATUS132 and STATUS136 both
     * hold the basketball league stage address, because ADDRESS_DATA_PROCESS_GROUP_BB and
     * ADDRESS_DATA_STAGE_BB end in the same path. Using any constant first initializes HttpConst,
     * because the constructors read its static fields.
     */
    public enum AddressEnum {

        // 将所有地址枚举化
        // 资讯列表
        STATUS0(ADDRESS_IMFO_LIST, "资讯列表"),
        //资讯详情
        STATUS1(ADDRESS_IMFO_LIST_DETIAL, "资讯列表详情"),
        // 请求频道已经订阅列表
        STATUS2(ADDRESS_CHANNEL_LIST_SUBSCRIB_ED, "频道已订阅"),
        // 请求频道其他未订阅列表
        STATUS3(ADDRESS_CHANNEL_LIST_UN_SUBSCRIB, "频道未订阅"),
        // 保存已经订阅列表
        STATUS4(ADDRESS_CHANNEL_LIST_SUBSCRIB_SAVE, "保存频道"),
        // 首页广告图列表
        STATUS5(ADDRESS_CHANNEL_LIST_BANNER, "首页广告图列表"),
        // v2 首页广告图列表
        STATUS6(ADDRESS_CHANNEL_LIST_BANNER_V2, "首页广告图列表"),
        // 发送验证码
        STATUS7(ADDRESS_LOGIN_SEND_CODE, "发送验证码"),
        // 登录
        STATUS8(ADDRESS_LOGIN, "登录"),
        // 获取用户信息
        STATUS9(ADDRESS_USER, "用户信息"),
        // 用户反馈
        STATUS10(ADDRESS_SUGGEST, "用户反馈"),
        // 栏目赛事
        STATUS11(ADDRESS_IMFO_COMPETITION, "栏目赛事"),
        // 赛事筛选（栏目）
        STATUS12(ADDRESS_FOOTBALL_COMPETITION_SELECT, "足球赛事筛选"),
        // 赛事即时比分
        STATUS13(ADDRESS_FOOTBALL_IMMEDIATELY, "足球即时比分"),
        // 新增关注
        STATUS14(ADDRESS_FOOTBALL_ATTENTION_ADD, "新增关注"),
        // 取消关注
        STATUS15(ADDRESS_FOOTBALL_ATTENTION_CANCEL, "取消关注"),
        // 直播页面标题信息
        STATUS16(ADDRESS_FOOTBALL_RADIO_NAVI, "直播页面标题信息"),
        // 历史交战
        STATUS17(ADDRESS_FOOTBALL_DATA_HISTORY, "历史交战"),
        //  赛事积分
        STATUS18(ADDRESS_FOOTBALL_DATA_POINTS, "赛事积分"),
        // 对阵历史指数
        STATUS19(ADDRESS_FOOTBALL_INDEX_NUM_HISTOTY, "对阵历史指数"),
        // 赛程
        STATUS20(ADDRESS_FOOTBALL_DATA_COMPLIST, "数据_赛程"),
        // 直播文字图片
        STATUS22(ADDRESS_FOOTBALL_RADIO_DATA, "赛事直播详情页"),
        // 直播地址
        STATUS23(ADDRESS_FOOTBALL_RADIO_VIDEO_URL, "获取视频地址"),
        // 赛前指数
        STATUS24(ADDRESS_FOOTBALL_DATA_PRECOMP, "赛前指数"),
        // 检查版本更新
        STATUS25(ADDRESS_VERSION, "检查版本更新"),
        // 群聊天公告
        STATUS26(ADDRESS_CHAT_NOTICE, "群聊天公告"),
        // 聊天记录
        STATUS27(ADDRESS_CHAT_HISTORY, "聊天记录"),
        // 群欢迎指令
        STATUS28(ADDRESS_CHAT_WELCOME, "欢迎指令"),
        // 群聊天内容
        STATUS29(ADDRESS_CHAT_MSG, "聊天内容"),
        //获取菜单
        STATUS30(ADDRESS_MENU, "菜单"),
        //足球赛程
        STATUS31(ADDRESS_FOOTBALL_RESULTS, "足球赛程"),
        // 篮球赛程
        STATUS32(ADDRESS_BB_COMP, "篮球赛事赛程"),
        // 篮球赛事筛选
        STATUS33(ADDRESS_BB_SELECT, "篮球赛事筛选"),
        // 详情头部信息查询
        STATUS34(ADDRESS_BB_DETAIL_HEADER, "篮球详情头部信息"),
        // 篮球直播指数
        STATUS35(ADDRESS_BB_DETAIL_RADIO, "篮球直播指数"),
        // 篮球数据详情
        STATUS36(ADDRESS_BB_DETAIL_DATA, "历史交战/近期战绩/赛程"),
        // 篮球指数
        STATUS37(ADDRESS_BB_DETAIL_ZHI, "篮球指数"),
        // 篮球指数历史
        STATUS38(ADDRESS_BB_DETAIL_ZHI_HISTORY, "篮球历史指数"),

        // 获取token socket
        STATUS39(ADDRESS_HEAD_SOCKET, "获取Token"),
        // 比赛内页推荐列表
        STATUS40(ADDRESS_FB_RECOMMEND_LIST, "比赛内页推荐列表"),
        // 推荐详情
        STATUS41(ADDRESS_FB_RECOMMEND_DETAIL, "推荐详情"),
        // 专家列表
        STATUS42(ADDRESS_FB_EXPERT_LIST, "专家列表"),
        // 关注专家
        STATUS43(ADDRESS_FB_EXPERT_ATTENTION, "关注专家"),
        // 专家主页_头部信息
        STATUS44(ADDRESS_FB_EXPERT_DETAIL_HEADER, "专家主页_头部信息"),
        // 专家主页_推荐方案列表
        STATUS45(ADDRESS_FB_EXPERT_PROJECT_ING, "专家主页_推荐方案列表"),
        // 通用上传图片
        STATUS46(ADDRESS_USER_IMAGE, "通用上传图片"),
        // 修改用户昵称
        STATUS47(ADDRESS_USER_NICKNAME, "修改用户昵称"),
        // 修改用户头像
        STATUS48(ADDRESS_USER_UPDATE_IMAGE, "修改用户头像"),
        // 获取动态key
        STATUS49(ADDRESS_USER_KEY, "获取动态加密key"),
        // 注册
        STATUS50(ADDRESS_USER_REG, "注册"),
        // 检查用户昵称是否存在
        STATUS51(ADDRESS_USER_CHECK_NICKNAME, "检查用户昵称是否存在"),
        // 找回用户密码
        STATUS52(ADDRESS_USER_PWD_FORGET, "找回用户密码"),
        // 用户修改手机号码
        STATUS53(ADDRESS_USER_UPDATE_PHONE, "用户修改手机号码"),
        // 用户实名是否已经认证
        STATUS54(ADDRESS_USER_AUTH, "用户实名是否已经认证"),
        // 获取推送设置
        STATUS55(ADDRESS_USER_SOCKET_SETTINGS, "获取推送设置"),
        // 修改用户密码
        STATUS56(ADDRESS_USER_UPDATE_PWD, "修改用户密码"),
        // 设置用户密码
        STATUS57(ADDRESS_USER_ADD_PWD, "设置用户密码"),
        // 验证码token获取
        STATUS58(ADDRESS_USER_VERIFY_TOKEN, "验证码token获取"),
        // 检验手机验证码
        STATUS59(ADDRESS_LOGIN_VERIFY_CODE, "校验手机验证码"),
        // 专家推荐聚合列表
        STATUS60(ADDRESS_FB_RECOMMEND_MAIN_LIST, "专家推荐聚合列表"),
        // 更多方案
        STATUS61(ADDRESS_FB_RECOMMEND_MAIN_LIST_MORE, "更多方案"),
        // 查询推荐群组
        STATUS62(ADDRESS_GROUP_RECOMMEND, "查询推荐群组"),
        // 推荐赛程
        STATUS63(ADDRESS_RECOMMEND_COMP, "推荐赛程"),
        // 创建群组话题
        STATUS65(ADDRESS_GROUP_CREATE_TOPIC, "创建群组话题"),
        //查询用户加入的的群组
        STATUS66(ADDRESS_GROUP_HAS_JOIN, "查询用户加入的群组"),
        // 申请入群
        STATUS67(ADDRESS_GROUP_APPLY_JOIN, "申请入群"),
        //根据条件查询群组
        STATUS68(ADDRESS_GROUP_SEARCH, "根据条件查询群组"),
        // 用户退群
        STATUS69(ADDRESS_GROUP_APPLY_OUT, "用户退群"),
        // 查询群组群员信息
        STATUS70(ADDRESS_GROUP_MEMBER_LIST, "查询群组群员信息"),
        // 修改用户角色
        STATUS71(ADDRESS_GROUP_MEMBER_ROLE, "修改用户角色"),
        // 用户禁言操作，拉黑操作
        STATUS72(ADDRESS_GROUP_MEMBER_ACTION, "用户禁言，拉黑操作"),
        // 全体禁言操作
        STATUS73(ADDRESS_GROUP_MEMBER_SILENT_ALL, "全体禁言操作"),
        // 解散群
        STATUS74(ADDRESS_GROUP_BREAK, "解散群"),
        // 获取群聊消息
        STATUS75(ADDRESS_GROUP_HISTORY, "获取群聊消息"),
        //更新用户已读消息id
        STATUS76(ADDRESS_GROUP_REFRESH_MSG, "更新用户已读消息id"),
        //查询与群组话题关联的群组
        STATUS77(ADDRESS_GROUP_LIST_RELATED, "群组话题对应的群组"),
        // 发布帖子
        STATUS78(ADDRESS_FIND_POST, "发布帖子"),
        // 获取帖子列表
        STATUS79(ADDRESS_FIND_LIST, "获取帖子列表"),
        // 点赞
        STATUS80(ADDRESS_FIND_LIKE, "点赞"),
        // 举报
        STATUS81(ADDRESS_FIND_REPORT, "举报"),
        // 获取详情
        STATUS82(ADDRESS_FIND_DETAIL, "获取帖子详情"),
        // 发表评论
        STATUS83(ADDRESS_FIND_COMMENT, "发表评论"),
        // 对阵即时指数
        STATUS84(ADDRESS_LIVE_IMDL, "对阵即时指数"),
        // 对阵详情
        STATUS85(ADDRESS_LIVE_DETAIL, "对阵历史指数"),
        // 热门赛事栏目
        STATUS86(ADDRESS_HOT_TITLE, "热门赛事栏目"),
        // 热门赛事赛程
        STATUS87(ADDRESS_HOT_COMP, "热门赛事赛程"),
        // 全部热门赛事赛程
        STATUS88(ADDRESS_HOT_COMP_ALL, "全部热门赛事赛程"),
        // 查询群组群员信息头像
        STATUS89(ADDRESS_GROUP_HEADER_ICON, "查询群组群员信息头像"),
        // 对阵即时指数定时刷新
        STATUS90(ADDRESS_LIVE_IMDL_REFRESH, "对阵即时指数定时刷新"),
        // 用户群通知
        STATUS91(ADDRESS_GROUP_NOTICE, "用户群通知"),
        // 删除单个用户通知
        STATUS92(ADDRESS_GROUP_NOTICE_DELETE, "删除单个用户通知"),
        // 删除所有用户通知
        STATUS93(ADDRESS_GROUP_NOTICE_DELETE_ALL, "删除所有用户通知"),
        // 足球赛事阵容
        STATUS94(ADDRESS_LINEUP, "足球赛事阵容"),
        // 足球情报数据
        STATUS95(ADDRESS_SCORE_INFO_FB, "足球情报数据"),
        // 足球伤停记录
        STATUS96(ADDRESS_SCORE_INFO_INJURY_FB, "伤停记录"),
        // 篮球赛事信息-技术统计/本场最佳
        STATUS97(ADDRESS_LIVE_IMDL_BB, "篮球赛事信息-技术统计/本场最佳"),
        // 篮球文字直播
        STATUS98(ADDRESS_LIVE_TEXT_BB, "篮球文字直播"),
        // 篮球情报
        STATUS99(ADDRESS_DETAIL_INFO_BB, "篮球情报"),
        // 获取联赛积分榜
        STATUS100(ADDRESS_DATA_LEAGUE, "获取联赛积分榜"),
        //杯赛积分榜
        STATUS101(ADDRESS_DATA_CUP, "杯赛积分榜"),
        // 球员排行榜
        STATUS102(ADDRESS_DATA_PLAYER, "球员排行榜"),
        // 球队排行榜
        STATUS103(ADDRESS_DATA_TEAM, "球队排行榜"),
        // 查询联赛下赛季阶段数据
        STATUS104(ADDRESS_DATA_PROCESS_GROUP, "当前联赛下赛季阶段数据"),
        // 查询赛程数据
        STATUS105(ADDRESS_DATA_PROCESS_DETAIL_LEAGUE, "获取联赛赛程"),
        // 查询赛季年份
        STATUS106(ADDRESS_DATA_YEARS, "赛季年份下拉查询"),
        // 筛选接口(全部联赛数据)
        STATUS107(ADDRESS_DATA_SELECT, "获取所有联赛信息"),
        // 查询淘汰赛赛程数据
        STATUS108(ADDRESS_DATA_PROCESS_DETAIL_OUT, "获取淘汰赛赛程"),
        // 查询已开赛球员数据
        STATUS109(ADDRESS_PLAYER_DATA, "阵容球员数据"),
        // 查询视频列表
        STATUS110(ADDRESS_TV_LIST, "查询可以播放的视频"),
        // 发帖时上传图片
        STATUS111(ADDRESS_COMMUNITY_POST_UPLOAD_IMAGES, "发帖时上传图片"),
        // 发贴
        STATUS112(ADDRESS_COMMUNITY_POST, "发帖"),
        // 圈子全部列表
        STATUS113(ADDRESS_COMMUNITY_LIST_ALL, "圈子全部列表"),
        // 根据圈子id查询全部帖子列表
        STATUS114(ADDRESS_POST_LIST_ALL, "帖子列表"),
        // 帖子点赞
        STATUS115(ADDRESS_COMMUNITY_LIKE_POST, "帖子点赞"),
        // 举报帖子
        STATUS116(ADDRESS_COMMUNITY_REPORT, "屏蔽/举报帖子"),
        // 用户关注的圈子列表
        STATUS117(ADDRESS_COMMUNITY_LIST_MY, "用户关注的圈子列表"),
        // 关注圈子
        STATUS118(ADDRESS_COMMUNITY_FOLLOW, "关注圈子/取消关注"),
        // 查询帖子详情
        STATUS119(ADDRESS_COMMUNITY_POST_DETAIL, "帖子详情"),
        // 查询圈子详情
        STATUS120(ADDRESS_COMMUNITY_CIRCLE_DETAIL, "圈子信息"),
        // 评论列表
        STATUS121(ADDRESS_COMMUNITY_COMMENT_LIST, "评论列表-帖子详情外层"),
        // 评论帖子或回复评论
        STATUS122(ADDRESS_COMMUNITY_COMMENT_REPLY, "评论帖子或回复评论"),
        // 弹出回复详情界面
        STATUS123(ADDRESS_COMMUNITY_COMMENT_DETAIL_LIST, "评论列表-弹出回复详情界面"),
        // 评论点赞
        STATUS124(ADDRESS_COMMUNITY_LIKE_COMMENT, "评论点赞"),
        // 我的帖子
        STATUS125(ADDRESS_POST_LIST_MINE, "我的帖子"),
        // 我的评论
        STATUS126(ADDRESS_COMMENT_LIST_MINE, "我的评论"),
        // 删除评论
        STATUS127(ADDRESS_DELETE_COMMENT, "删除评论"),
        // 请求直播推荐页广告
        STATUS128(ADDRESS_REQUEST_AD_BY_CODE, "请求直播推荐页广告"),
        // 篮球资料库热门赛事信息
        STATUS129(BASKETDATATABS, "篮球资料库热门赛事信息"),
        // 查询建群资格接口
        STATUS130(ADDRESS_GROUP_CREATE_PERMISSION, "检查建群资格状态"),
        // 申请建群资格接口
        STATUS131(ADDRESS_GROUP_CREATE_PERMISSION_APPLY, "建群资格申请"),
         // 当前联赛下赛季阶段数据
        STATUS132(ADDRESS_DATA_PROCESS_GROUP_BB, "当前联赛下赛季阶段数据_篮球"),
         // 获取篮球赛程
        STATUS133(ADDRESS_DATA_PROCESS_DETAIL_BB, "获取篮球赛程"),
        // 篮球资料库球员排行榜
        STATUS134(ADDRESS_DATA_PLAYER_BASKET, "篮球资料库球员排行榜"),
        // 篮球资料库球队排行榜
        STATUS135(ADDRESS_DATA_TEAM_BASKET, "篮球资料库球队排行榜"),
        // 篮球联赛阶段
        STATUS136(ADDRESS_DATA_STAGE_BB, "篮球联赛阶段"),
        // 篮球联赛积分
        STATUS137(ADDRESS_DATA_LEAGUE_BB, "篮球联赛积分榜"),
        //活动、公告滚动列表
        STATUS138(ADDRESS_INFO_ROLLING, "活动、公告滚动列表"),
        //关注作者/取消关注
        STATUS139(ADDRESS_INFO_ATTENTION, "关注作者/取消关注"),
        //资讯相关推荐
        STATUS140(ADDRESS_INFO_DETAIL_RECOMMEND, "资讯相关推荐列表"),
        // 评论列表--资讯
        STATUS141(ADDRESS_INFO_COMMENT_LIST, "评论列表-帖子详情外层-资讯"),
        // 评论帖子或回复评论--资讯
        STATUS142(ADDRESS_INFO_COMMENT_REPLY, "评论帖子或回复评论-资讯"),
        // 资讯点赞
        STATUS143(ADDRESS_INFO_LIKE_POST, "资讯点赞-资讯"),
        // 评论点赞--资讯
        STATUS144(ADDRESS_INFO_COMMENT_LIKE_POST, "评论点赞-资讯"),
        // 资讯评论详情
        STATUS145(ADDRESS_INFO_COMMENT_DETAIL_LIST, "资讯评论详情"),
        //系统消息
        STATUS146(ADDRESS_SYSTEM_MESSAGE_RECORD, "系统消息"),
        // 关注的作者列表
        STATUS147(ADDRESS_AUTHOR_FOLLOW_LIST, "关注的作者列表"),
        // 关注/取关作者
        STATUS148(ADDRESS_AUTHOR_ATTENTION, "关注/取关作者"),
        // 搜索专家
        STATUS149(ADDRESS_SEARCH_EXPERT_BY_PAGE, "搜索专家"),
        // 专家按条件查询
        STATUS150(ADDRESS_EXPERT_LIST_BY_CONDITION, "专家列表"),
        // 专家排行榜
        STATUS151(ADDRESS_EXPERT_RANK_LIST, "专家排行帮"),
        // 短视频列表
        STATUS152(ADDRESS_SHORT_VIDEO_LIST, "短视频列表"),
        // 短视频点赞
        STATUS153(ADDRESS_SHORT_VIDEO_LIKE, "短视频点赞"),
        // 短视频评论列表
        STATUS154(ADDRESS_SHORT_VIDEO_COMMENT_LIST, "短视频评论列表"),
        // 球迷身份默认球队
        STATUS155(ADDRESS_BALL_FAN_DEFAULT_TEAM, "球迷身份默认球队"),
        // 保存球队身份
        STATUS156(ADDRESS_BALL_FAN_SAVE, "保存球队身份");

        /**
         * Both fields are mutable, and each enum constant exists once per class loader. A setter
         * call on one constant therefore changes that constant for every caller in the process,
         * including later getValueByKey scans.
         */
        private String value;
        /**
         * The constructor always sets key from string concatenation, which never yields null. A
         * null key can only appear after an explicit setKey(null).
         */
        private String key;

        /**
         * The parameters arrive in (key, value) order: the address first, then the label.
         * Assigning them in the opposite order makes no difference, because the two assignments
         * are independent.
         */
        AddressEnum(String key, String value) {
            this.value = value;
            this.key = key;
        }

        /**
         * Returns the address as it currently stands, which may have been replaced through setKey
         * since construction.
         */
        public String getKey() {
            return key;
        }

        /**
         * Replacing the key changes which address getValueByKey matches for this constant, for the
         * whole process. If the new key equals another constant's key, the one declared earlier
         * wins.
         */
        public void setKey(String key) {
            this.key = key;
        }

        /**
         * Returns the label as it currently stands, which may have been replaced through setValue.
         */
        public String getValue() {
            return value;
        }

        /**
         * A new label is shared by all holders of this constant. For example, after
         * STATUS8.setValue("x"), getValueByKey(ADDRESS_LOGIN) returns "x" everywhere.
         */
        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Walks the constants in declaration order and returns the label of the first one whose
         * key equals the argument exactly. Because the first match wins, passing the basketball
         * league stage address returns STATUS132's label, "当前联赛下赛季阶段数据_篮球", and never STATUS136's
         * "篮球联赛阶段". A null argument matches nothing, because String.equals(null) is false, so it
         * falls through to the default.
         */
        public static String getValueByKey(String key) {
            // values() returns a fresh copy of the constant array on each call, so every lookup
            // allocates an array and then does a linear scan.
            for (AddressEnum ae : AddressEnum.values()) {
                // The comparison is exact and case-sensitive. An address with extra text does not
                // match. For example, ADDRESS_GROUP_HISTORY ends in "/"; a caller that appends an
                // id to it and passes the result gets "未定义", because that string no longer equals
                // the stored key.
                if (ae.getKey().equals(key)) {
                    return ae.getValue();
                }
            }
            // This fixed label is returned for any address without an entry, for a null argument,
            // and for any string that is not a full stored address.
            return "未定义";
        }

        /**
         * Every key is a base host followed by a path of several characters, so the sample
         * argument "1" can never equal one. This run prints the fallback label "未定义".
         */
        public static void main(String[] args) {
            // Passing a real address, such as ADDRESS_LOGIN, would instead return "登录".
            String value = AddressEnum.getValueByKey("1");
            // Prints the label, or the fallback, to standard output.
            System.out.println(value);
        }
    }
}
