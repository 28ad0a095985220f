/*
 * Shows a list of GMsg chat messages in a RecyclerView, inflating msg_item2 for every row.
 * onBindViewHolder picks which of three sections is visible from the message type: the left
 * message, the right message or the welcome line. Each holder forwards taps on its row, its
 * sections and its message views to one parent-click callback held in a static field. The adapter
 * keeps the caller's list and, when constructed, builds a MyHandler that refers back to it weakly
 * and is handed to each GifTextView when text is set.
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
import com.branezo.liveapp.score.basketball.chat.entity.GMsg;
import com.branezo.liveapp.score.basketball.chat.view.GifTextView;
import com.branezo.liveapp.utils.AppUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class GroupChatMsgAdapter extends RecyclerView.Adapter<GroupChatMsgAdapter.ViewHolder> {

    /**
     * Looks up every view once per holder, so msg_item2 must contain each id with the cast type; a
     * missing id among the views given listeners throws NullPointerException here.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout leftLayout;
        LinearLayout rightLayout;
        LinearLayout welcome_layout;
        GifTextView leftMsg;
        GifTextView rightMsg;
        LinearLayout layout_chat_item;

        TextView left_name;
        TextView right_name;
        TextView name_welcome;

        ViewHolder(View view) {
            super(view);

            layout_chat_item = (LinearLayout) view.findViewById(R.id.layout_chat_item);
            welcome_layout = (LinearLayout) view.findViewById(R.id.welcome_layout);
            leftLayout = (LinearLayout) view.findViewById(R.id.left_layout);
            rightLayout = (LinearLayout) view.findViewById(R.id.right_layout);
            leftMsg = (GifTextView) view.findViewById(R.id.left_msg);
            rightMsg = (GifTextView) view.findViewById(R.id.right_msg);
            left_name = (TextView) view.findViewById(R.id.left_name);
            right_name = (TextView) view.findViewById(R.id.right_name);
            name_welcome = (TextView) view.findViewById(R.id.name_welcome);



            // A view with its own click listener keeps the tap for itself, so the container and
            // each inner section and message view are all wired to the same callback. The static
            // field is read at tap time, so a listener set after binding still applies, and with
            // none set the tap does nothing.
            layout_chat_item.setOnClickListener((v)->{
                if (onParentLayoutClickListener!=null){
                    onParentLayoutClickListener.onClick();
                }
            });

            welcome_layout.setOnClickListener((v)->{
                if (onParentLayoutClickListener!=null){
                    onParentLayoutClickListener.onClick();
                }
            });

            leftLayout.setOnClickListener((v)->{
                if (onParentLayoutClickListener!=null){
                    onParentLayoutClickListener.onClick();
                }
            });
            rightLayout.setOnClickListener((v)->{
                if (onParentLayoutClickListener!=null){
                    onParentLayoutClickListener.onClick();
                }
            });

            leftMsg.setOnClickListener((v)->{
                if (onParentLayoutClickListener!=null){
                    onParentLayoutClickListener.onClick();
                }
            });

            rightMsg.setOnClickListener((v)->{
                if (onParentLayoutClickListener!=null){
                    onParentLayoutClickListener.onClick();
                }
            });
        }
    }

    private List<GMsg> mMsgList;
    public MyHandler handler;
    /**
     * Static, so setting it through any instance replaces the callback for rows of every
     * GroupChatMsgAdapter.
     */
    private static OnParentLayoutClickListener onParentLayoutClickListener;

    public void setOnParentLayoutClickListener(OnParentLayoutClickListener onParentLayoutClickListener) {
        this.onParentLayoutClickListener = onParentLayoutClickListener;
    }

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so the adapter
     * must be created on a thread that has one, such as the main thread.
     */
    public GroupChatMsgAdapter(List<GMsg> msgList) {
        mMsgList = msgList;
        handler = new MyHandler(this);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.msg_item2, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        GMsg msg = mMsgList.get(position);

        String content_top = StringUtils.trim2One(msg.getContent());

        // Each branch sets all three sections because holders are recycled; a type matching none
        // of the four keeps what the previous binding left. For example, a TYPE_NORMAL message
        // from Tom shows only the left section, with Tom： and the text plus two trailing spaces.
        if (msg.getType() == ChatMsgType.TYPE_NORMAL) {
            holder.leftLayout.setVisibility(View.VISIBLE);
            holder.rightLayout.setVisibility(View.GONE);
            holder.welcome_layout.setVisibility(View.GONE);

            holder.leftMsg.setSpanText(handler, content_top + "  ", true);
            holder.left_name.setText(msg.getName() + "：");

        } else if(msg.getType() == ChatMsgType.TYPE_WELCOME){
            holder.leftLayout.setVisibility(View.GONE);
            holder.rightLayout.setVisibility(View.GONE);
            holder.welcome_layout.setVisibility(View.VISIBLE);
            holder.name_welcome.setText(msg.getContent());

        }else if (msg.getType() == ChatMsgType.TYPE_NO_TALK) {
            holder.leftLayout.setVisibility(View.GONE);
            holder.welcome_layout.setVisibility(View.GONE);
            holder.rightLayout.setVisibility(View.VISIBLE);
            holder.right_name.setText(msg.getName() + "：");
            holder.rightMsg.setSpanText(handler, content_top, true);

        }else if (msg.getType() == ChatMsgType.TYPE_CLOSE_ROOM) {
            holder.leftLayout.setVisibility(View.GONE);
            holder.welcome_layout.setVisibility(View.GONE);
            holder.rightLayout.setVisibility(View.VISIBLE);
            holder.right_name.setText(msg.getName() + "：");
            holder.rightMsg.setSpanText(handler, content_top, true);

        }
    }

    //第一行不需要上边距，其它都加上边距
    private void setViewMarginBottom(View view, boolean isFirst) {
        // With isFirst true the view is untouched; otherwise its layout params are replaced by new
        // WRAP_CONTENT ones with a 10 dp top margin in pixels, dropping any width, weight or
        // margins from XML.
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
     * 父布局点击监听
     ***/
    public interface OnParentLayoutClickListener {
        void onClick();
    }



    /********************
     * 图标点击监听
     ***********************/
    public interface OnIconClickListener {
        void onClick(int position);
    }


    public static class MyHandler extends Handler {
        /**
         * Weak, so a message still queued on this handler does not keep the adapter and its list
         * from being collected.
         */
        private final WeakReference<GroupChatMsgAdapter> mTbAdapter;

        public MyHandler(GroupChatMsgAdapter adapter) {
            mTbAdapter = new WeakReference<GroupChatMsgAdapter>(adapter);
        }

        @Override
        public void handleMessage(Message msg) {
            GroupChatMsgAdapter adapter = mTbAdapter.get();


        }
    }
}
