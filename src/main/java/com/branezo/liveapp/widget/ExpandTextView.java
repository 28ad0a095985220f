/*
 * Shows text cut to a set number of lines with a toggle button when it runs longer, and expands or
 * collapses it line by line when the button is tapped. setText places the text and registers a
 * pre-draw listener that counts the laid-out lines on the first draw and decides whether to
 * collapse and show the button. Each toggle starts a worker thread that sleeps between steps and
 * posts one max-lines value per step to a main-thread handler, which applies it to the text view.
 * The handler drops messages whose thread is not the latest one, so a new toggle supersedes an
 * animation still running.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

public class ExpandTextView extends LinearLayout implements View.OnClickListener {
    /**
     * Latest animation thread; the handler compares each message's sender against this field.
     */
    private Thread thread;
    private static final int WHAT_EXPAND_END = 0;
    private static final int WHAT_CLOSE_END = 1;
    private static final int WHAT_DO = 2;

    private TextView textContent;
    private TextView tvBtn;

    private int textContentColor;
    private float textContentSize;

    private int textColor;

    /**
     * True while the text is cut to expandLines; false when expanded or when the text fits and the
     * button is hidden.
     */
    private boolean isShrink = false;

    /**
     * expandLines is the collapsed height, textLines the full line count measured in onPreDraw.
     */
    private int expandLines;
    private int textLines;

    /**
     * Set by setText so the next pre-draw makes the one-time collapse decision.
     */
    private boolean isInitTextView = true;

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before inflating because initView applies the colors and size.
        initValue(context, attrs);
        initView(context);
    }

    /**
     * 初始化点击事件
     */
    private void initClick() {

        tvBtn.setText(R.string.expand_expand);
        tvBtn.setVisibility(VISIBLE);
        tvBtn.setOnClickListener(this);
    }

    /**
     * 初始化布局
     */
    private void initView(Context context) {
        //设置布局
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_textview_expand, this);


        textContent = (TextView) findViewById(R.id.tv_expand_text_content);
        textContent.setTextColor(textContentColor);
        // Both views get the size in raw pixels, so the button's text matches the content.
        textContent.getPaint().setTextSize(textContentSize);


        tvBtn = (TextView) findViewById(R.id.tv_expand_text_btn);
        tvBtn.setTextColor(textColor);
        tvBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, textContentSize);
    }

    private void initValue(Context context, AttributeSet attrs) {

        // The fallbacks are 5 lines, the primary color, #888888 and 14 px.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewExpandableAnimation);

        expandLines = typedArray.getInteger(R.styleable.TextViewExpandableAnimation_tvea_expand_lines, 5);
        textColor = typedArray.getColor(R.styleable.TextViewExpandableAnimation_tvea_toggle_color, ResourceUtils.getColorById(R.color.colorPrimary));

        textContentColor = typedArray.getColor(R.styleable.TextViewExpandableAnimation_tvea_text_content_color, Color.parseColor("#888888"));
        textContentSize = typedArray.getDimension(R.styleable.TextViewExpandableAnimation_tvea_text_content_size, 14);
        typedArray.recycle();
    }


    /**
     * Delay per line step in ms; e.g. expanding from 5 to 12 lines takes 7 steps, about 154 ms.
     */
    private long sleepTime = 22;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_expand_text_btn) {
            clickImageToggle();


            if (onStateChangeListener != null) {
                // Reports the state after the toggle, so true means the text has just collapsed.
                onStateChangeListener.onStateChange(isShrink);
            }


        }
    }


    private void clickImageToggle() {


        // Collapsed means the animation runs up from expandLines to textLines, otherwise back
        // down; the flag flips only after the thread is started.
        if (isShrink) {
            //展开操作
            tvBtn.setText(R.string.expand_close);
            doAnimation(expandLines, textLines, WHAT_EXPAND_END);

        } else {
            //收缩操作
            tvBtn.setText(R.string.expand_expand);
            doAnimation(textLines, expandLines, WHAT_CLOSE_END);

        }
        //改变状态
        isShrink = !isShrink;

    }


    private void doAnimation(int start, int end, int what) {


        //开启动画线程
        if (thread != null) {
            // Interrupting makes the old thread's sleep throw, so it returns without posting more
            // steps or its end message.
            thread.interrupt();
        }
        thread = new Thread(new Runnable() {

            @Override
            public void run() {
                if (start < end) {
                    //展开操作
                    for (int i = start; i < end; i++) {
                        Message hand = handler.obtainMessage();
                        hand.what = WHAT_DO;
                        // Each step posts the line count one above the current one after the
                        // delay; e.g. start 5, end 7 posts 6 then 7.
                        hand.arg1 = i + 1;
                        hand.obj = Thread.currentThread();
                        try {
                            Thread.sleep(sleepTime);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            return;
                        }
                        handler.sendMessage(hand);
                    }

                } else if (start > end) {
                    //收缩操作
                    for (int i = start; i > end; i--) {
                        Message hand = handler.obtainMessage();
                        hand.what = WHAT_DO;
                        // Counting down, the last step posts end itself; e.g. start 7, end 5 posts
                        // 6 then 5.
                        hand.arg1 = i - 1;
                        hand.obj = Thread.currentThread();
                        try {
                            Thread.sleep(sleepTime);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            return;
                        }
                        handler.sendMessage(hand);
                    }

                }
                //动画结束
                Message msg = handler.obtainMessage(what, end, 0, Thread.currentThread());
                handler.sendMessage(msg);
            }

        });
        thread.start();
    }


    /**
     * 展开和收缩的回调事件
     */
    public interface OnStateChangeListener {
        void onStateChange(boolean bShrink);
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }


    public ExpandTextView.OnStateChangeListener onStateChangeListener;


/**
 * 更新UI的handle
 */


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages from an interrupted or replaced thread are ignored, so two animations never
            // fight over maxLines.
            if (msg.obj != thread) {
                return;
            }
            //根据消息类型来处理相关的事件
            if (WHAT_DO == msg.what) {
                textContent.setMaxLines(msg.arg1);
                textContent.invalidate();
            } else if (WHAT_CLOSE_END == msg.what) {


            } else if (WHAT_EXPAND_END == msg.what) {


            }

        }
    };


    /**
     * 设置文本内容
     *
     * @param text
     */
    public void setText(CharSequence text) {

        // toString drops any spans; the SpannableString overload below keeps them and is the one
        // chosen for SpannableString arguments.
        textContent.setText(text.toString());
        isInitTextView = true;

        //获取行数，需要在View绘制完后才能获取 所以用OnPreDrawListener监听
        textContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                // After the first draw only the line count is refreshed, keeping the toggle's
                // animation bounds current.
                if (!isInitTextView) {
                    textLines = textContent.getLineCount();

                } else {
                    //获取内容的行数
                    textLines = textContent.getLineCount();
                    isInitTextView = false;

                    //第一次获取 如果行数大于设置的行数则收起并显示按钮，否则隐藏按钮
                    if (textLines > expandLines) {
                        isShrink = true;

                        textContent.setMaxLines(expandLines);
                        textContent.invalidate();

                        initClick();
                    } else {
                        isShrink = false;
                        tvBtn.setVisibility(GONE);
                    }
                }
                // Returning true lets the pending draw go ahead.
                return true;
            }
        });
    }

    /**
     * Same measuring as setText(CharSequence), but the text keeps its spans.
     */
    public void setText(SpannableString content) {
        textContent.setText(content);
        isInitTextView = true;

        textContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                if (!isInitTextView) {
                    textLines = textContent.getLineCount();

                } else {
                    //获取内容的行数
                    textLines = textContent.getLineCount();

                    Log.w("Expand", "textLines:" + textLines + "\n" + "expandLines" + expandLines);
                    isInitTextView = false;

                    //第一次获取 如果行数大于设置的行数则收起并显示按钮，否则隐藏按钮
                    if (textLines > expandLines) {
                        isShrink = true;

                        textContent.setMaxLines(expandLines);
                        textContent.invalidate();

                        initClick();
                    } else {
                        isShrink = false;
                        tvBtn.setVisibility(GONE);
                    }
                }
                return true;
            }
        });
    }
}
