/*
 * Lays out group chat messages in a RecyclerView with one row layout. That layout holds a left
 * bubble for other users, a right bubble for the current user and a centred common text. For each
 * of the four handled message types, a bind shows one of these areas and hides the others. The
 * adapter reads the list passed to its constructor directly. Taps on a message go to
 * OnParentLayoutClickListener. Taps on another user's avatar go to OnIconClickListener with the
 * row position. One MyHandler serves every GifTextView.
 */
package com.branezo.liveapp.score.basketball.chat.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.basketball.chat.constant.ChatMsgType;
import com.branezo.liveapp.score.basketball.chat.entity.GMsg;
import com.branezo.liveapp.score.basketball.chat.util.ChatUtil;
import com.branezo.liveapp.score.basketball.chat.view.GifTextView;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ImageUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class GroupChatAdapter extends RecyclerView.Adapter<GroupChatAdapter.ViewHolder> {
    private List<GMsg> mMsgList;
    private OnParentLayoutClickListener onParentLayoutClickListener;
    private OnIconClickListener onIconClickListener;
    /**
     * Created in the constructor and passed to setSpanText for every bubble; it refers back to the
     * adapter only weakly.
     */
    public MyHandler handler;

    public void setOnParentLayoutClickListener(OnParentLayoutClickListener onParentLayoutClickListener) {
        this.onParentLayoutClickListener = onParentLayoutClickListener;
    }

    public void setOnIconClickListener(OnIconClickListener onIconClickListener) {
        this.onIconClickListener = onIconClickListener;
    }

    /**
     * Every row contains all three display areas, and only their visibility decides which one a
     * message uses. Each branch of onBindViewHolder therefore sets the visibility of all of them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon_other;
        ImageView icon_myself;
        LinearLayout layout_chat_item;//消息布局
        TextView left_role;


        LinearLayout leftLayout;//左边

        RelativeLayout rightLayout;//右边

        GifTextView leftMsg;//左边消息布局
        GifTextView rightMsg;//右边消息布局

        TextView left_name;//左边名字布局
        TextView right_name;//右边名字布局

        TextView msg_common;//其他消息文本布局

        int padLeft, padTop, padRight, padBottom;//消息布局原始内边距


        ViewHolder(View view) {
            super(view);
            icon_other = (ImageView) view.findViewById(R.id.icon_other);
            icon_myself = (ImageView) view.findViewById(R.id.icon_myself);
            layout_chat_item = (LinearLayout) view.findViewById(R.id.layout_chat_item);
            left_role = (TextView) view.findViewById(R.id.left_role);

            leftLayout = (LinearLayout) view.findViewById(R.id.left_layout);
            rightLayout = (RelativeLayout) view.findViewById(R.id.right_layout);

            leftMsg = (GifTextView) view.findViewById(R.id.left_msg);
            rightMsg = (GifTextView) view.findViewById(R.id.right_msg);

            left_name = (TextView) view.findViewById(R.id.left_name);
            right_name = (TextView) view.findViewById(R.id.right_name);

            msg_common = (TextView) view.findViewById(R.id.msg_common);

            // Read from the freshly inflated layout before any bind changes it, so rows after the
            // first can get back the padding the layout defined.
            padLeft = layout_chat_item.getPaddingLeft();
            padTop = layout_chat_item.getPaddingTop();
            padRight = layout_chat_item.getPaddingRight();
            padBottom = layout_chat_item.getPaddingBottom();

            // All six clickable areas forward to the same callback. The callback is looked up at
            // click time, so it can be set after holders exist, and taps do nothing while it is
            // null.
            layout_chat_item.setOnClickListener(v -> {
                if (onParentLayoutClickListener != null) {
                    onParentLayoutClickListener.onClick();
                }
            });
            msg_common.setOnClickListener(v -> {
                if (onParentLayoutClickListener != null) {
                    onParentLayoutClickListener.onClick();
                }
            });
            leftLayout.setOnClickListener(v -> {
                if (onParentLayoutClickListener != null) {
                    onParentLayoutClickListener.onClick();
                }
            });
            rightLayout.setOnClickListener(v -> {
                if (onParentLayoutClickListener != null) {
                    onParentLayoutClickListener.onClick();
                }
            });
            leftMsg.setOnClickListener(v -> {
                if (onParentLayoutClickListener != null) {
                    onParentLayoutClickListener.onClick();
                }
            });
            rightMsg.setOnClickListener(v -> {
                if (onParentLayoutClickListener != null) {
                    onParentLayoutClickListener.onClick();
                }
            });
        }
    }

    public GroupChatAdapter(List<GMsg> msgList) {
        // Stored by reference, not copied, so the caller's later changes to the list show up once
        // the adapter is notified.
        mMsgList = msgList;
        handler = new MyHandler(this);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_group_chat, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GMsg msg = mMsgList.get(position);
        String mMsg = StringUtils.trim2One(msg.getContent());

        // The first row gets a 20dp top padding, a left padding of 14 and a right padding of 12 in
        // raw pixels, and no bottom padding. Every other row gets the saved layout padding back.
        // This is needed because a holder that once showed row 0 can be recycled for a later row.
        if (position == 0) {
            holder.layout_chat_item.setPadding(14, AppUtil.dp2px(MyApp.getContext(), 20), 12, 0);
        } else {
            holder.layout_chat_item.setPadding(holder.padLeft, holder.padTop, holder.padRight, holder.padBottom);
        }


        if (msg.getType() == ChatMsgType.TYPE_NORMAL) {
            // The current user's messages go to the right bubble with their avatar in icon_myself.
            // Other users' messages go to the left bubble with icon_other and a role badge. Both
            // bubbles add two trailing spaces after the content, and my_nor_head is the
            // placeholder avatar.
            if (ChatUtil.isMyself(msg.getName())) {
                holder.rightLayout.setVisibility(View.VISIBLE);
                holder.right_name.setText(msg.getName());
                holder.rightMsg.setSpanText(handler, mMsg + "  ", true);
                ImageUtils.loadCircle(MyApp.getContext(), msg.getIcon(), R.mipmap.my_nor_head, holder.icon_myself);
                holder.leftLayout.setVisibility(View.GONE);
                holder.msg_common.setVisibility(View.GONE);
            } else {
                holder.leftLayout.setVisibility(View.VISIBLE);
                holder.left_name.setText(msg.getName());
                holder.leftMsg.setSpanText(handler, mMsg + "  ", true);
                ImageUtils.loadCircle(MyApp.getContext(), msg.getIcon(), R.mipmap.my_nor_head, holder.icon_other);
                holder.rightLayout.setVisibility(View.GONE);
                holder.msg_common.setVisibility(View.GONE);
                setRoleType(holder.left_role, msg.getRole());
            }
        } else if (msg.getType() == ChatMsgType.TYPE_WELCOME) {
            holder.leftLayout.setVisibility(View.GONE);
            holder.rightLayout.setVisibility(View.GONE);
            holder.msg_common.setVisibility(View.VISIBLE);
            holder.msg_common.setText(msg.getContent());
        } else if (msg.getType() == ChatMsgType.TYPE_NO_TALK) {
            holder.leftLayout.setVisibility(View.GONE);
            holder.msg_common.setVisibility(View.GONE);
            holder.rightLayout.setVisibility(View.VISIBLE);
            holder.icon_myself.setImageDrawable(null);
            holder.right_name.setText(msg.getName() + "：");
            holder.rightMsg.setSpanText(handler, mMsg, true);
        } else if (msg.getType() == ChatMsgType.TYPE_CLOSE_ROOM) {
            holder.leftLayout.setVisibility(View.GONE);
            holder.msg_common.setVisibility(View.GONE);
            holder.rightLayout.setVisibility(View.VISIBLE);
            holder.icon_myself.setImageDrawable(null);
            holder.right_name.setText(msg.getName() + "：");
            holder.rightMsg.setSpanText(handler, mMsg, true);
        }

        // Runs for every message type, though icon_other is visible only in the left bubble. The
        // position is fixed at bind time.
        setIconOnclick(holder, position);
    }

    /**
     * Role 1 shows the 群主 badge, role 2 shows the 管理员 badge on a blue rounded background, and any
     * other value hides the badge. Because every case is handled, a recycled row never keeps the
     * previous sender's badge.
     */
    private void setRoleType(TextView role_type, int role) {
        if (role == 1) { //群主
            role_type.setText("群主");
            role_type.setVisibility(View.VISIBLE);
            role_type.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.round_corner_button_chat_others));
        } else if (role == 2) { //管理员
            role_type.setText("管理员");
            role_type.setVisibility(View.VISIBLE);
            role_type.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.round_corner_2dp_blue));
        } else {
            role_type.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the avatar's listener on each bind. OnIconClickListener is called directly, so it
     * must be set before another user's avatar can be tapped.
     */
    private void setIconOnclick(ViewHolder holder, final int position) {
        holder.icon_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onIconClickListener.onClick(position);
            }
        });
    }

    private void setViewMarginBottom(View v, boolean isBottom) {
        if (!isBottom) {
            //设置控件顶部的margin为10DP
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = AppUtil.dp2px(MyApp.getContext(), 10);
            v.setLayoutParams(params);
        }
    }


    @Override
    public int getItemCount() {
        // Counts the shared list each time it is asked, so size changes show once the adapter is
        // notified.
        return mMsgList.size();
    }


    public static class MyHandler extends Handler {
        /**
         * Kept weak, so the handler does not keep the adapter reachable.
         */
        private final WeakReference<GroupChatAdapter> mTbAdapter;

        public MyHandler(GroupChatAdapter pfAdapter) {
            mTbAdapter = new WeakReference<>(pfAdapter);
        }

        @Override
        public void handleMessage(Message msg) {
            GroupChatAdapter wmAdapter = mTbAdapter.get();
        }
    }

    /**
     * Fired for taps on the message row, either bubble, either message text or the common text; it
     * carries no position.
     */
    public interface OnParentLayoutClickListener {
        void onClick();
    }

    /**
     * Receives the bind-time position of the row whose other-user avatar was tapped.
     */
    public interface OnIconClickListener {
        void onClick(int position);
    }

}
