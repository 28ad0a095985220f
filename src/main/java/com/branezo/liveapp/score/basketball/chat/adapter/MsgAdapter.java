/*
 * Shows a list of Msg chat messages in a RecyclerView, inflating msg_item for every row.
 * onBindViewHolder shows the left message, the right message or the welcome section according to
 * the message type. Taps on the row's containers and message views go to one parent-click
 * callback, and taps on the sender name go to a separate name callback that is given the row's
 * current position. Both callbacks live in static fields and are read at tap time. The constructor
 * keeps the caller's list and builds a MyHandler, which refers back weakly and is passed to each
 * GifTextView.
 */
package com.branezo.liveapp.score.basketball.chat.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.basketball.chat.constant.ChatMsgType;
import com.branezo.liveapp.score.basketball.chat.entity.Msg;
import com.branezo.liveapp.score.basketball.chat.view.GifTextView;
import com.branezo.liveapp.utils.AppUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.ViewHolder> {

    /**
     * Every id looked up here must exist in msg_item with the cast type; the six views given
     * listeners below throw NullPointerException if one is missing.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout leftLayout;
        LinearLayout rightLayout;
        LinearLayout welcome_layout;
        GifTextView leftMsg;
        GifTextView rightMsg;
        LinearLayout layout_chat_item;


        TextView right_name;
        TextView left_name;
        TextView name_welcome;

        ViewHolder(View view) {
            super(view);

            layout_chat_item = (LinearLayout) view.findViewById(R.id.layout_chat_item);
            welcome_layout = (LinearLayout) view.findViewById(R.id.welcome_layout);
            leftLayout = (LinearLayout) view.findViewById(R.id.left_layout);
            rightLayout = (LinearLayout) view.findViewById(R.id.right_layout);
            leftMsg = (GifTextView) view.findViewById(R.id.left_msg);
            rightMsg = (GifTextView) view.findViewById(R.id.right_msg);
            right_name = (TextView) view.findViewById(R.id.right_name);
            left_name = (TextView) view.findViewById(R.id.left_name);
            name_welcome = (TextView) view.findViewById(R.id.name_welcome);


            // Inner views with their own listeners would otherwise swallow taps meant for the row,
            // so each one forwards to the same parent callback, checked for null only when tapped.
            layout_chat_item.setOnClickListener((v) -> {
                if (onParentLayoutClickListener != null) {
                    onParentLayoutClickListener.onClick();
                }
            });

            welcome_layout.setOnClickListener((v) -> {
                if (onParentLayoutClickListener != null) {
                    onParentLayoutClickListener.onClick();
                }
            });

            leftLayout.setOnClickListener((v) -> {
                if (onParentLayoutClickListener != null) {
                    onParentLayoutClickListener.onClick();
                }
            });
            rightLayout.setOnClickListener((v) -> {
                if (onParentLayoutClickListener != null) {
                    onParentLayoutClickListener.onClick();
                }
            });

            leftMsg.setOnClickListener((v) -> {
                if (onParentLayoutClickListener != null) {
                    onParentLayoutClickListener.onClick();
                }
            });

            rightMsg.setOnClickListener((v) -> {
                if (onParentLayoutClickListener != null) {
                    onParentLayoutClickListener.onClick();
                }
            });
        }
    }

    private List<Msg> mMsgList;
    public MyHandler handler;
    /**
     * Static: a listener set through one MsgAdapter applies to the rows of all of them.
     */
    private static OnParentLayoutClickListener onParentLayoutClickListener;

    /**
     * The list is stored as given and read on every bind and count; changes to it show only after
     * the caller notifies the adapter. The handler is bound to the constructing thread's Looper,
     * which must exist.
     */
    public MsgAdapter(List<Msg> msgList) {
        mMsgList = msgList;
        handler = new MyHandler(this);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.msg_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Msg msg = mMsgList.get(position);

        // Processed content for the normal, no-talk and close-room rows; the welcome row shows the
        // sender name instead.
        String content_top = StringUtils.trim2One(msg.getContent());

        // All three sections are set in each branch because recycled holders keep the previous
        // row's visibility; an unmatched type leaves it unchanged. For example, TYPE_CLOSE_ROOM
        // from Ann hides the left and welcome sections and shows Ann： with the text on the right.
        if (msg.getType() == ChatMsgType.TYPE_NORMAL) {
            holder.leftLayout.setVisibility(View.VISIBLE);
            holder.rightLayout.setVisibility(View.GONE);
            holder.welcome_layout.setVisibility(View.GONE);

            holder.left_name.setText(msg.getName() + "：");
            holder.leftMsg.setSpanText(handler, content_top + "  ", true);

        } else if (msg.getType() == ChatMsgType.TYPE_WELCOME) {
            holder.leftLayout.setVisibility(View.GONE);
            holder.rightLayout.setVisibility(View.GONE);
            holder.welcome_layout.setVisibility(View.VISIBLE);
            holder.name_welcome.setText(msg.getName());

        } else if (msg.getType() == ChatMsgType.TYPE_NO_TALK) {
            holder.leftLayout.setVisibility(View.GONE);
            holder.welcome_layout.setVisibility(View.GONE);
            holder.rightLayout.setVisibility(View.VISIBLE);
            holder.right_name.setText(msg.getName() + "：");
            holder.rightMsg.setSpanText(handler, content_top, true);

        } else if (msg.getType() == ChatMsgType.TYPE_CLOSE_ROOM) {
            holder.leftLayout.setVisibility(View.GONE);
            holder.welcome_layout.setVisibility(View.GONE);
            holder.rightLayout.setVisibility(View.VISIBLE);
            holder.right_name.setText(msg.getName() + "：");
            holder.rightMsg.setSpanText(handler, content_top, true);

        }

        // Set again on every bind. The position is read from the holder at click time, so it
        // follows items that move without a rebind.
        holder.left_name.setOnClickListener((v) -> {
            if (onNameClickListener != null) {
                int currentPosition = holder.getAdapterPosition();
                // NO_POSITION means the holder's item was removed or the adapter has changes not
                // yet laid out, so no valid index exists to report.
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                final int[] location = new int[2];
                holder.left_name.getLocationOnScreen(location);
                onNameClickListener.OnName(v, currentPosition);
            }
        });
    }

    //第一行不需要上边距，其它都加上边距
    private void setViewMarginBottom(View view, boolean isFirst) {
        // A first row keeps its layout; any other row gets fresh WRAP_CONTENT params with a 10 dp
        // top margin, which overwrite size, weight and margins set in XML.
        if (!isFirst) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = AppUtil.dp2px(MyApp.getContext(), 10);
            view.setLayoutParams(layoutParams);
        }
    }


    @Override
    public int getItemCount() {
        return mMsgList.size();
    }


    /**
     * Static, so it can be set before any adapter exists and serves every instance; passing null
     * turns name taps into no-ops.
     */
    public static void setOnNameClickListener(OnNameClickListener onNameClickListener) {
        MsgAdapter.onNameClickListener = onNameClickListener;
    }

    private static OnNameClickListener onNameClickListener;

    public interface OnNameClickListener {
        void OnName(View view, int position);
    }

    public void setOnParentLayoutClickListener(OnParentLayoutClickListener onParentLayoutClickListener) {
        this.onParentLayoutClickListener = onParentLayoutClickListener;
    }

    public interface OnParentLayoutClickListener {
        void onClick();
    }

    public static class MyHandler extends Handler {
        /**
         * Held weakly so pending messages on this handler do not keep the adapter or its list
         * alive after the screen using it is gone.
         */
        private final WeakReference<MsgAdapter> mTbAdapter;

        public MyHandler(MsgAdapter adapter) {
            mTbAdapter = new WeakReference<MsgAdapter>(adapter);
        }

        @Override
        public void handleMessage(Message msg) {
            MsgAdapter adapter = mTbAdapter.get();


        }
    }
}
