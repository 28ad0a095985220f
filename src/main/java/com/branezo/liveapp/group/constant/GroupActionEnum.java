/*
 * Maps each group action to an integer key from 1 through 10 and a Chinese label, and can look a
 * label up by its key.
 */
package com.branezo.liveapp.group.constant;

/**
 *@description 群组操作枚举类
 */
public enum GroupActionEnum {
	NO_TALK(1, "禁言"),
	CLOSE_ROOM(2, "房间关闭聊天"),
	NO_ALL_TALK(3, "全体禁言"),
	JOIN_GROUP(4, "入群通知"),
	OUT_GROUP(5, "退群通知"),
	GROUP_DISMISS(6, "群解散"),
	GROUP_BLACK(7, "拉黑用户"),
	GROUP_CANCEL_BLACK(8, "取消拉黑"),
	GROUP_CANCEL_TALK(9, "取消禁言"),
	GROUP_CANCEL_ALL_TALK(10, "取消全体禁言");


	private String value;
	private int key;

	private GroupActionEnum(int key, String value) {
		this.value = value;
		this.key = key;
	}

	public int getKey() {
		return key;
	}

	public void setKey(int key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public static String getValueByKey(int key) {
		// Scans values() in declaration order and stops at the first match. A key with no
		// constant, such as 0 or 11, returns this empty string rather than null.
		String value = "";
		for (GroupActionEnum gae : GroupActionEnum.values()) {
			if (gae.getKey() == key) {
				value = gae.getValue();
				break;
			}
		}
		return value;
	}


}
