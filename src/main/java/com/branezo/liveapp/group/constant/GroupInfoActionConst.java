package com.branezo.liveapp.group.constant;

/**
 * @description 群信息操作常量类
 */
public class GroupInfoActionConst {

	/**
	 * 解散群
	 */
	public static final int ACTION_BREAK = 1;
	/**
	 * 退群
	 */
	public static final int ACTION_QUIT = 2;
}
