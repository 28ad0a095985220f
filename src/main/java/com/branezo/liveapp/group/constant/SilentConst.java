package com.branezo.liveapp.group.constant;

/**
 *@description 禁言
 */
public class SilentConst {
	/**
	 * 禁言
	 */
	public static final int SILENT_TRUE = 1;
	/**
	 * 未被禁言
	 */
	public static final int SILENT_FALSE = 0;
}
