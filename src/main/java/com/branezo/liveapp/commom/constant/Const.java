package com.branezo.liveapp.commom.constant;

public class Const {
  //消息类型
  public static final String CHAT_MESSAGE = "M01";// 聊天消息
  public static final String GIFT_MESSAGE = "G01";// 礼物消息
  public static final String WELCOME_MESSAGE = "L01";// 进入直播间消息
  public static final String SYSTEM_MESSAGE = "S01";// 系统消息
  public static final String USER_SHUTUP = "B01";// 禁言用户消息
  public static final String CHECK_LOGIN_STATE = "A01";// 检测是否异地登录
  public static final String ROOM_SHUTUP = "C01";// 禁言全场消息
  /**
   * USER_FREE pairs with USER_SHUTUP for a single user, and ROOM_FREE pairs with ROOM_SHUTUP for
   * the whole room.
   */
  public static final String USER_FREE = "D01";// 解除禁言消息
  public static final String ROOMATTENDANT_MESSAGE = "T01";// 直播间管理员消息
  public static final String ROOM_FREE = "K01";// 解除禁言消息
  public static final String ANCHOR_OFF_AIR = "F01";// 主播下麦

  public static final String GIFT_PATH = "gift";// 礼物图片路径
  public static final String IMG_PATH = "image";// 图片路径

  public static final int SMS_CODE_REGISTER = 1; // 短信验证码用途 注册
  public static final int SMS_CODE_FORGET_PWD = 2; // 短信验证码用途 忘记密码
  public static final int SMS_CODE_LOGIN = 3; // 短信验证码用途 登录

  /**
   * These flags use different encodings: COLLECT_TRUE is "1", but SELECT_TRUE is "0".
   */
  public static String COLLECT_TRUE = "1";
  public static String COLLECT_FALSE = "0";
  public static String DISPLAY_HORIZONTAL = "0";// 横屏
  public static String DISPLAY_VERTICAL = "1";// 竖屏
  /**
   * "-1" marks a case with no image, beside the two orientation values.
   */
  public static String DISPLAY_NO_IMG = "-1";// 无图片
  public static String SELECT_TRUE = "0";// 下载 查询全部
  public static String SELECT_FALSE = "1";// 取消下载 查询未选
  public static String SELECT_All = "2";// 全部下载
  public static String SELECT_REVERSE = "3";// 反选
  // 限制
  public static final int LIMIT_LENGTH_SEARCH_HISTORY = 10;// 搜索历史显示最大条数
  public static final int LIMIT_MAX_LENGTH_NICK = 20;// 最大昵称长度
  public static final int LIMIT_MIN_LENGTH_PASSWORD = 6;// 最小密码长度
}
