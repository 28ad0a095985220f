/*
 * Builds the paged emoji keyboard for a chat EditText and appends chat messages to RecyclerView
 * lists. getViewList makes one grid page per block of emoji names f1, f2 and so on, and each page
 * ends with a delete entry. Tapping an entry either inserts emoji text, looked up reflectively as
 * a SmileUtils constant, or deletes text before the cursor. Paging state lives in shared static
 * fields, and getViewList sets PAGE_COUNT before it builds pages. The addContentToListview
 * overloads wrap a message, append it and notify the adapter of the last position, and scrolling
 * is left to the scrollToPosition helpers.
 */
package com.branezo.liveapp.score.basketball.chat.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.RegexUtils;
import com.branezo.liveapp.group.entity.GroupMsg;
import com.branezo.liveapp.score.basketball.chat.adapter.ExpressionAdapter;
import com.branezo.liveapp.score.basketball.chat.adapter.GroupChatAdapter;
import com.branezo.liveapp.score.basketball.chat.adapter.GroupChatMsgAdapter;
import com.branezo.liveapp.score.basketball.chat.adapter.MsgAdapter;
import com.branezo.liveapp.score.basketball.chat.constant.ChatMsgType;
import com.branezo.liveapp.score.basketball.chat.entity.GMsg;
import com.branezo.liveapp.score.basketball.chat.entity.Msg;
import com.branezo.liveapp.score.basketball.chat.view.ExpandGridView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class ExpressionUtil {

	/**
	 * 点击表情：插入表情或删除光标前的内容
	 *
	 * @param mEditText
	 *            页面上的控件
	 */
	public static void setOnItemClickListener(Context activity,
			int position, ExpressionAdapter adapter, EditText mEditText) {
		// position indexes this page's own list, whose last entry is BTN_DELETE.
		String filename = adapter.getItem(position);
		try {
			if (!BTN_DELETE.equals(filename)) {
				// 表情文本通过反射从SmileUtils的同名常量获取
				Field field = Class.forName(mClassName).getField(filename);
				Spannable text = mEditText.getText();
				// getSelectionStart returns -1 when the field has no cursor, so it is clamped to 0
				// and the emoji is inserted at the start.
				int index = Math.max(mEditText.getSelectionStart(), 0);
				SpannableStringBuilder builder = new SpannableStringBuilder(text);
				Spannable seqStr = SmileUtils.getSmiledText(activity, (String) field.get(null));
				builder.insert(index, seqStr);
				// setText replaces the whole content and resets the cursor, so the cursor is put
				// back just after the inserted emoji.
				mEditText.setText(builder);

				mEditText.setSelection(index + seqStr.length());

			} else {
				if (!TextUtils.isEmpty(mEditText.getText())) {
					int selectionStart = mEditText.getSelectionStart();
					if (selectionStart > 0) {
						String body = mEditText.getText().toString()
								.substring(0, selectionStart);
						// With text ab[x] and the cursor at 5, lastIndex is 2. The whole [x] is
						// removed if SmileUtils.containsKey accepts it, otherwise only the
						// character before the cursor is removed.
						int lastIndex = body.lastIndexOf("[");
						if (lastIndex != -1) {
							CharSequence subSequence = body.subSequence(
									lastIndex, selectionStart);
							if (SmileUtils.containsKey(subSequence.toString())) {
								mEditText.getEditableText().delete(lastIndex,
										selectionStart);
							} else {
								mEditText.getEditableText().delete(
										selectionStart - 1, selectionStart);
							}
						} else {
							mEditText.getEditableText().delete(
									selectionStart - 1, selectionStart);
						}
					}
				}
			}

		} catch (Exception e) {
			// Any failure, including a reflection error, is logged and the tap does nothing.
			e.printStackTrace();
		}

	}

	/**
	 * 生成单个表情页面
	 *
	 * @param activity
	 *            Context上下文环境
	 * @param page
	 *            第几页
	 * @param faceList
	 *            完整的表情集合
	 * @param mEditText
	 *            页面上的控件
	 * @return
	 */
	private static View getGridChildView(final Context activity, int page,
			final List<String> faceList, final EditText mEditText) {
		// PAGE_COUNT must already be set by getViewList. While it is 0 the loop never runs and the
		// page is empty, without even the delete button.
		View layout = View.inflate(activity,
				R.layout.layout_expression_gridview, null);
		ExpandGridView gridView = (ExpandGridView) layout
				.findViewById(R.id.gridview);
		List<String> list = new ArrayList<String>();
		// When PAGE_COUNT is 3, TOTAL 75 and PAGE 35 give pages over indexes 0-35, 35-70 and
		// 70-75, because the last page always ends at TOTAL.
		for (int i = 0; i < PAGE_COUNT; i++) {
			int startIndex = i * PAGE;
			int endIndex = startIndex + PAGE;
			if (i == PAGE_COUNT - 1) {
				endIndex = TOTAL;
			}
			if (page == i) {
				// faceList must hold at least TOTAL names, or subList on the last page throws
				// IndexOutOfBoundsException.
				list.addAll(faceList.subList(startIndex, endIndex));
				// 每页末尾添加删除按钮
				list.add(BTN_DELETE);
				break;
			}
		}

		// The listener captures this page's adapter, so each position is resolved against this
		// page's list.
		ExpressionAdapter expressionAdapter = new ExpressionAdapter(activity,
				1, list);
		gridView.setAdapter(expressionAdapter);
		expressionAdapter.setOnContentListener(position ->
				setOnItemClickListener(activity, position, expressionAdapter, mEditText));
		return layout;
	}

	// 表情页分页
	private static int TOTAL = 75;
	/**
	 * These are shared static fields. PAGE_COUNT is rewritten on every getViewList call.
	 */
	private static int PAGE = 35;
	/**
	 * Stays 0 until the first getViewList call, and getGridChildView reads it.
	 */
	private static int PAGE_COUNT;
	/**
	 * SmileUtils holds the emoji texts as public static fields, and setOnItemClickListener reads
	 * them by name.
	 */
	private static String mClassName = SmileUtils.class.getName();
	/**
	 * Prefix of the generated emoji names, giving f1 through fN.
	 */
	private static String PREFIX_GIF = "f";
	/**
	 * Sentinel name for the delete key, so it must differ from every emoji name.
	 */
	private static String BTN_DELETE = "delete_expression";
	

	/**
	 * 获取资源集合
	 * 
	 * @param totalSize
	 *            表情总数
	 */
	private static List<String> getExpressionRes(int totalSize) {
		List<String> expressionRes = new ArrayList<>();
		for (int i = 0; i < totalSize; i++) {
			// Names are 1-based, so a totalSize of 3 gives f1, f2 and f3.
			int resId = i + 1;
			String fName = PREFIX_GIF + resId;
			expressionRes.add(fName);
		}
		return expressionRes;
	}

	/**
	 * 生成完整的ViewPager集合
	 *
	 * @param context
	 *            Context上下文环境
	 * @param mEditText
	 *            页面上的控件
	 * @return
	 */
	public static List<View> getViewList(Context context, EditText mEditText) {
		// The number of names comes from SmileUtils.getEmoCount, while paging uses the fixed
		// TOTAL, so the count must be at least TOTAL.
		List<String> expressionRes = getExpressionRes(SmileUtils.getEmoCount());
		List<View> viewList = new ArrayList<View>();
		// 计算表情全部页数
		PAGE_COUNT = RegexUtils.ceil(TOTAL, PAGE);
		for (int i = 0; i < PAGE_COUNT; i++) {
			viewList.add(getGridChildView(context, i, expressionRes,
					mEditText));
		}
		return viewList;
	}
	/**
	 * 加载用户消息到list
	 * 
	 * @param content
	 *            消息内容
	 * @param type
	 *            消息类型
	 */
	public static void addContentToListview(String title, String content,
			int type, int level, List<Msg> msgList, MsgAdapter msgAdapter,
			RecyclerView msgRecyclerView) {
		// msgRecyclerView is not used here, so the caller scrolls separately with
		// scrollToPosition.
		Msg msg = new Msg(title, content, type,level);
		msgList.add(msg);
		notifyItemInserted(msgList, msgAdapter);
	}

	private static void notifyItemInserted(List<Msg> msgList,
			MultiTypeAdapter msgAdapter) {
		// The new item is at the end of the list, so size minus one is its position; this must run
		// after the add.
		msgAdapter.notifyItemInserted(msgList.size() - 1);
	}

	private static void notifyItemInserted(List<Msg> msgList,
			MsgAdapter msgAdapter) {
		msgAdapter.notifyItemInserted(msgList.size() - 1);
	}
	/**
	 * 加载群聊消息到list
	 * 
	 * @param groupMsg 消息，sysType 见 ChatMsgType常量
	 */
	public static void addContentToListview(GroupMsg groupMsg,
			List<GMsg> gMsgList, GroupChatAdapter gChatAdapter,
			RecyclerView msgRecyclerView) {
		GMsg gMsg = new GMsg();
		// Type and content are copied for every sysType. Sender fields are filled only for
		// TYPE_NORMAL, so welcome, mute-warning and close-room entries have no name or role.
		gMsg.setType(groupMsg.getSysType());
		gMsg.setContent(groupMsg.getContent());
		/*只有正常消息 才需要显示以下信息*/
		if (groupMsg.getSysType() == ChatMsgType.TYPE_NORMAL) {
			int roleType = groupMsg.getRoleType();
			gMsg.setGroupId(groupMsg.getGroupId());
			gMsg.setMemberId(groupMsg.getGroupMemberId());
			// A phone-number user name is shown masked, for example 123****8901.
			gMsg.setName(ChatUtil.getPhone(groupMsg.getUserName()));
			gMsg.setRole(roleType);
			gMsg.setIcon(groupMsg.getUserIcon());
		}
		gMsgList.add(gMsg);
		notifyItemInserted(gMsgList, gChatAdapter);
	}
	/**
	 * 加载群聊消息到list（不带头像）
	 *
	 * @param groupMsg 消息，sysType 见 ChatMsgType常量
	 */
	public static void addContentToListview(GroupMsg groupMsg,
			List<GMsg> gMsgList, GroupChatMsgAdapter gChatAdapter,
			RecyclerView msgRecyclerView) {
		// Same as the overload above, except that the user icon is not copied.
		GMsg gMsg = new GMsg();
		gMsg.setContent(groupMsg.getContent());
		gMsg.setType(groupMsg.getSysType());
		/*只有正常消息 才需要显示以下信息*/
		if (groupMsg.getSysType() == ChatMsgType.TYPE_NORMAL) {
			int roleType = groupMsg.getRoleType();
			gMsg.setGroupId(groupMsg.getGroupId());
			gMsg.setMemberId(groupMsg.getGroupMemberId());
			gMsg.setName(ChatUtil.getPhone(groupMsg.getUserName()));
			gMsg.setRole(roleType);
		}
		gMsgList.add(gMsg);
		notifyItemInserted(gMsgList, gChatAdapter);
	}
	/**
	 * Each overload exists so that every adapter type gets the inserted position, which is the
	 * last index of the list.
	 */
	private static void notifyItemInserted(List<GMsg> gMsgList,
			GroupChatMsgAdapter gChatAdapter) {
		gChatAdapter.notifyItemInserted(gMsgList.size() - 1);
	}
	private static void notifyItemInserted(List<GMsg> gMsgList,
			GroupChatAdapter gChatAdapter) {
		gChatAdapter.notifyItemInserted(gMsgList.size() - 1);
	}
	/**
	 * 移动到列表最后一条
	 */
	public static void scrollToPosition(List<Msg> msgList,
			RecyclerView msgRecyclerView) {
		// Call this after the insert so that the last position already exists in the adapter.
		msgRecyclerView.scrollToPosition(msgList.size() - 1);
	}
	/**
	 * 移动到列表最后一条(群聊)
	 */
	public static void scrollToPosition_group(List<GMsg> gMsgList,
			RecyclerView msgRecyclerView) {
		// This is the group-chat counterpart of scrollToPosition and follows the same rule of
		// running after the insert.
		msgRecyclerView.scrollToPosition(gMsgList.size() - 1);
	}
	
}
