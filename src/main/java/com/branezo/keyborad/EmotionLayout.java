/*
 * Builds the emoji panel entirely in code: a seven-column grid whose adapter shows
 * StickerManager's shared list, over a bar of two fixed-size buttons. Clicks on grid cells are
 * wired by giving each child view a listener as it attaches. The clicked cell's adapter position
 * then indexes the same list to build the text handed to the listener. The listener can be set or
 * replaced at any time, and taps before one is set are dropped.
 */
package com.branezo.keyborad;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The emoji panel: a grid of the emoji (shown through the binder set with EmotionKit.init) over a
 * bar with a delete and a send button. A tap on an emoji, the delete button or the send button
 * goes to the EmojiClickListener. Its views are built here; its height is left to the layout
 * that holds it.
 */
public class EmotionLayout extends LinearLayout {

    /**
     * Used both as the grid's span count and as the column count passed to the binder factory, so
     * cells can be sized to match.
     */
    private static final int COLUMNS = 7;

    private final RecyclerView recyclerView;
    private final List<StickerItem> stickers;
    private EmojiClickListener emojiClickListener;

    public EmotionLayout(Context context) {
        this(context, null);
    }

    public EmotionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F5F5F5"));
        // The same list the adapter shows, so a position from getChildAdapterPosition indexes
        // straight into it.
        stickers = StickerManager.getInstance().getStickers();

        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, COLUMNS));
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        ItemViewBinder<StickerItem, ?> binder = EmotionKit.createStickerViewBinder(COLUMNS);
        // The binder is null when EmotionKit.init has not run before this constructor. The grid
        // then has no adapter and stays empty, while the bar still works.
        if (binder != null) {
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            adapter.register(StickerItem.class, binder);
            adapter.setItems(stickers);
            recyclerView.setAdapter(adapter);
        }
        // The click listener goes on each attached cell instead of coming from the binder, so any
        // binder works. It replaces any click listener the binder set on the cell's root view, and
        // it is set again whenever the view reattaches.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                view.setOnClickListener(EmotionLayout.this::onStickerClick);
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                view.setOnClickListener(null);
            }
        });
        // A height of 0 with weight 1 gives the grid whatever height is left above the 44dp bar,
        // out of the height the parent gives the panel.
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.WHITE);
        TextView delete = createButton("删除", Color.parseColor("#333333"), Color.parseColor("#E0E0E0"));
        delete.setOnClickListener(v -> {
            if (emojiClickListener != null) {
                emojiClickListener.onRemoveEmoji();
            }
        });
        TextView send = createButton("发送", Color.WHITE, Color.parseColor("#FF8A00"));
        send.setOnClickListener(v -> {
            if (emojiClickListener != null) {
                emojiClickListener.onSend();
            }
        });
        // Each button is 64dp wide and as tall as the bar less 6dp at top and bottom. The send
        // button gets a copy, so the two do not share one LayoutParams.
        LayoutParams buttonParams = new LayoutParams(dp(64), LayoutParams.MATCH_PARENT);
        buttonParams.setMargins(0, dp(6), dp(10), dp(6));
        bar.addView(delete, buttonParams);
        bar.addView(send, new LayoutParams(buttonParams));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
    }

    public void setEmojiClickListener(EmojiClickListener emojiClickListener) {
        this.emojiClickListener = emojiClickListener;
    }

    private void onStickerClick(View view) {
        int position = recyclerView.getChildAdapterPosition(view);
        // NO_POSITION comes for a cell no longer bound, for example during removal. The size check
        // guards a position past the list.
        if (position == RecyclerView.NO_POSITION || position >= stickers.size() || emojiClickListener == null) {
            return;
        }
        // A new spannable is made on each tap. Every insertion therefore carries its own
        // EmojiSpan, whose edit state belongs to one code.
        emojiClickListener.onEmojiClick(EmojiManager.toSpannable(stickers.get(position).getName()));
    }

    private TextView createButton(String text, int textColor, int backgroundColor) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(textColor);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(4));
        background.setColor(backgroundColor);
        button.setBackground(background);
        return button;
    }

    private int dp(float value) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 6dp at density 2.75 is 16.5 +
        // 0.5, which gives 17.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
