package com.branezo.liveapp.group.constant;

/**
 *@description 角色
 */

public class RoleConst {
	/**
	 * 群主
	 */
	public static final int ROLE_ADMIN = 1;
	/**
	 * 管理员
	 */
	public static final int ROLE_MANAGER = 2;
	/**
	 * 普通用户
	 */
	public static final int ROLE_USER = 3;

}
