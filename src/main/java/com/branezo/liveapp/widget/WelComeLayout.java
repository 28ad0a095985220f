/*
 * Shows welcome texts as a vertical stack of at most four TextViews, each sliding in from the
 * right and then fading to transparent. Incoming texts are queued, and childCount cycles through
 * four slots: a slot is reused only after its fade has reached alpha 0. Each call to addWelcome
 * and each finished animation shows at most one queued text, and only when the next slot is free.
 */
package com.branezo.liveapp.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

public class WelComeLayout extends LinearLayout {

    private Context mContext;
    /**
     * Index of the slot the next text goes into, from 0 to 3; the value 4 is wrapped back to 0
     * before use.
     */
    private int childCount = 0;
    private final String TAG = getClass().getSimpleName();
    /**
     * One background per slot, indexed by slot number, which ties the layout to exactly four
     * slots.
     */
    private int[] bgRes = {R.drawable.shape_bg_welcome_first, R.drawable.shape_bg_welcome_second
            , R.drawable.shape_bg_welcome_third, R.drawable.shape_bg_welcome_forth};
    /**
     * Holds welcome texts waiting to be shown. It is drained at most one item per addWelcome call
     * and per finished animation, and only while the next slot is free.
     */
    private LimitQueue<String> welcomeQueue = new LimitQueue<>(4);
    /**
     * Checked before the queue is drained in both addWelcome and onAnimationEnd.
     */
    private boolean showWelcome = true;
    public WelComeLayout(Context context) {
        super(context);
        initView(context);
    }

    public WelComeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WelComeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Uses the same wrap as showWelcome, so childCount 4 checks slot 0. A slot that has no child
     * yet, or whose text has faded to alpha 0, counts as free.
     */
    private boolean isNextSlotFree() {
        TextView next = (TextView) getChildAt(childCount == 4 ? 0 : childCount);
        return next == null || next.getAlpha() == 0;
    }

    /**
     * Queues the text first, then shows at most one queued item if the next slot is free; anything
     * left waits for a later animation end.
     */
    public void addWelcome(String welcome){
        Log.w(TAG, "addWelcome::"+welcome);
        welcomeQueue.add(welcome);
        if(showWelcome){
            if(!welcomeQueue.isEmpty() && isNextSlotFree()){
                showWelcome(welcomeQueue.poll());
            }
        }
    }

    /**
     * Can also be called directly, skipping the queue. Children are added in order 0 to 3, so
     * getChildAt returns null only while the stack is still growing; after that, slots are reused.
     */
    public void showWelcome(String welcome) {
        Log.w(TAG, "showWelcome:" + welcome+"\n childCount:"+childCount);
        if (childCount == 4){
            childCount = 0;
        }

        TextView welCome = (TextView) getChildAt(childCount);
        if (welCome == null) {
                welCome = createWelComeTextView(welcome, childCount);
                LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, ResourceUtils.dp2px(10), 0, 0);
                layoutParams.gravity = Gravity.END;
                addView(welCome, childCount, layoutParams);
        } else {
            // A slot is free only once its fade has reached alpha 0. If it is still showing,
            // nothing is shown and childCount does not advance.
            if(welCome.getAlpha()==0){
                Log.w(TAG, "showWelcome: \n welCome.getAlpha()==0");
                welCome.setText(welcome);
                welCome.setAlpha(1f);
            }else {
                Log.w(TAG, "showWelcome: "+welcome+"\n return" );
                return;
            }
        }
        startAnimation(welCome);
        // Advances only after a text was actually shown; the early return above leaves the index
        // on the busy slot.
        childCount++;
        Log.w(TAG, "showWelcome: childCount+1\uff1a\uff1a" + childCount);
    }

    /**
     * Slides the text in from the right over 1000 ms, starting at its measured text width plus 13
     * dp; at a density of 3, a text 120 px wide starts 159 px away. When the slide ends, the text
     * waits 500 ms and then fades from 1 to 0 over 1000 ms.
     */
    private void startAnimation(TextView welCome) {
        AnimatorSet animatorSet = new AnimatorSet();//组合动画

        ObjectAnimator alpha = ObjectAnimator.ofFloat(welCome, "alpha", 1f,0f);
        alpha.setInterpolator(new DecelerateInterpolator());
        alpha.setDuration(1000);
        alpha.setStartDelay(500);
        float x =welCome.getPaint().measureText(welCome.getText().toString()) + ResourceUtils.dp2px(13);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(welCome, "translationX", x, 0);
        translationX.setDuration(1000);
        translationX.setInterpolator(new AccelerateInterpolator());
        animatorSet.play(alpha).after(translationX);
        animatorSet.start();

        Log.w(TAG, "startPlay");
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Log.w(TAG, "onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Log.w(TAG, "onAnimationEnd");
                // By now this view's alpha is 0, which frees its slot. The check still looks at
                // the slot childCount points to, which may not be the slot that just faded.
                if(showWelcome){
                    if(!welcomeQueue.isEmpty() && isNextSlotFree()){
                        showWelcome(welcomeQueue.poll());
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Log.w(TAG, "onAnimationCancel");

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                Log.w(TAG, "onAnimationRepeat");

            }
        });
    }

    /**
     * Builds white 13 sp text with the background for its slot; index must be from 0 to 3 to stay
     * inside bgRes.
     */
    private TextView createWelComeTextView(String msg, int index) {
        TextView textView = new TextView(mContext);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(13);
        textView.setText(msg);
        textView.setPadding(ResourceUtils.dp2px(8), ResourceUtils.dp2px(5),
                ResourceUtils.dp2px(5), ResourceUtils.dp2px(5));
        textView.setBackgroundResource(bgRes[index]);
        return textView;
    }
}
