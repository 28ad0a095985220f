/*
 * Plays incoming gift messages as slide-in, hold and fade-out animations in a vertical stack of up
 * to three reused GiftLayout rows. addGift queues each message, putting the logged-in user's own
 * gifts at the head, then passes the head to showGift. showGift picks the next row slot in
 * round-robin order. It creates the slot on first use, refills it once its previous fade has
 * finished, or pushes the message back to the queue head if the slot is still visible. Each
 * finished animation pulls the next queued message, so the queue drains one message per completed
 * animation while showGif is true.
 */
package com.branezo.liveapp.widget.gift;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.live.entity.GiftMessageBean;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ResourceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/*
 *
 * 用于展示多个礼物动画播放 （最多显示3条）
 * */
public class GiftAnimLayout extends LinearLayout {

    private final String TAG = getClass().getSimpleName();
    private Context mContext;
    /**
     * Wraps from 3 back to 0 in showGift, so showGift only ever fills child slots 0, 1 and 2.
     */
    private int childCount = 0;          // 下一个使用的子View位置
    private boolean showGif = true;      // 是否显示礼物
    /**
     * Index 0 is the next message shown, whether addGift put it there or showGift pushed it back
     * because its slot was busy.
     */
    private List<GiftMessageBean> giftQueue = new ArrayList<>();   // 显示礼物的队列

    public GiftAnimLayout(Context context) {
        super(context);
        initView(context);
    }

    public GiftAnimLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GiftAnimLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * 添加礼物
     * */
    public void addGift(GiftMessageBean giftBean) {
        // 自己送的礼物插入到队列的第一位优先播放
        if (LoginService.isAutoLogin() && giftBean.getUserId() == LoginService.getUser().getData().getId()) {
            giftQueue.add(0, giftBean);
        } else {
            giftQueue.add(giftBean);
        }

        // Shows the queue head, which is not necessarily giftBean: a gift from the logged-in user
        // was just put at index 0 and jumps ahead of older messages.
        if (showGif && giftQueue.isEmpty() == false) {
            showGift(giftQueue.remove(0));
        }
    }

    /**
     * 显示礼物
     * */
    public void showGift(final GiftMessageBean giftBean) {
            Log.w(TAG, "礼物加载 showGift:" + giftBean.toString() + "\n childCount:" + childCount);

        if (childCount == 3) {
            childCount = 0;
        }

        // Slots are created in order 0, 1, 2, so a null child means this slot is still unused and
        // index childCount is the next addView position.
        GiftLayout view = (GiftLayout) getChildAt(childCount);
        if (view == null) {
            view = createGifView(giftBean, childCount);
            LayoutParams lp = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, ResourceUtils.dp2px(20), 0, 0);
            // Direction 1 aligns the row to the start edge; any other value aligns it to the end
            // edge.
            if (giftBean.getPopDirection() != 1) {
                lp.gravity = Gravity.END;
            } else {
                lp.gravity = Gravity.START;
            }
            addView(view, childCount, lp);
        } else {

            // 当前被使用
            if (view.getAlpha() != 0){
                giftQueue.add(0, giftBean);
                return;
            }

            view.setStyle(giftBean.getPopDirection());
            view.setUser(giftBean.getUser());
            view.setAction("送出");
            view.setTextGiftName(giftBean.getGiftName());
            view.setIvIcon(giftBean.getHeadImg());
            // Restores visibility, since the previous run left this slot at alpha 0.
            view.setAlpha(1);

            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            if (giftBean.getPopDirection() != 1) {
                lp.gravity = Gravity.END;
            } else {
                lp.gravity = Gravity.START;
            }

            // Prefers a cached image named id_giftName.png in the app's external gift directory
            // and falls back to the gift URL when that file is absent.
            if (new File(MyApp.getContext()
                    .getExternalFilesDir(Const.GIFT_PATH), giftBean.getId() + "_" + giftBean.getGiftName() + ".png").exists()) {
                Log.w("礼物加载", "加载本地");
                view.setGiftImageLocalPath(new File(MyApp.getContext()
                        .getExternalFilesDir(Const.GIFT_PATH), giftBean.getId() + "_" + giftBean.getGiftName() + ".png").getAbsolutePath());
            } else {
                Log.w("礼物加载", "加载网络");
                view.setGiftImageUrl(giftBean.getGiftUrl());
            }


        }

        startAnimation(view, giftBean.getPopDirection(), giftBean.getShowAnimTime(), giftBean.getStayTime());
        childCount++;
    }

    /**
     * The slide-in runs for showAnimTime, then the fade from alpha 1 to 0 starts stayTime ms later
     * and also lasts showAnimTime. With 500 and 2000, a row slides in by 500 ms, starts fading at
     * 2500 ms and reaches alpha 0 at 3000 ms, which frees its slot.
     */
    private void startAnimation(final GiftLayout view, int popDirection, int showAnimTime, int stayTime) {
        AnimatorSet set = new AnimatorSet();

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        animator1.setInterpolator(new DecelerateInterpolator());
        animator1.setDuration(showAnimTime);
        animator1.setStartDelay(stayTime);

        // Starts shifted by the view's measured width, leftward for direction 1 and rightward
        // otherwise, and ends at its laid-out position.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "translationX",
                popDirection == 1 ? -view.getMeasuredWidth() : view.getMeasuredWidth(), 0);
        animator2.setDuration(showAnimTime);
        animator2.setInterpolator(new AccelerateInterpolator());

        set.play(animator1).after(animator2);
        set.start();

        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Each finished animation shows at most one queued message, which is how a backlog
                // of gifts drains.
                if (showGif && giftQueue.isEmpty() == false) {
                    showGift(giftQueue.remove(0));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 创建礼物View
     * */
    private GiftLayout createGifView(GiftMessageBean giftBean, int position) {
        GiftLayout view = new GiftLayout(mContext, giftBean.getPopDirection());

        view.setUser(giftBean.getUser());
        view.setAction("送出");
        view.setTextGiftName(giftBean.getGiftName());
        view.setIvIcon(giftBean.getHeadImg());
        if (new File(MyApp.getContext()
                .getExternalFilesDir(Const.GIFT_PATH), giftBean.getId() + "_" + giftBean.getGiftName() + ".png").exists()) {
            Log.w("礼物加载", "加载本地");
            view.setGiftImageLocalPath(new File(MyApp.getContext()
                    .getExternalFilesDir(Const.GIFT_PATH), giftBean.getId() + "_" + giftBean.getGiftName() + ".png").getAbsolutePath());
        } else {
            Log.w("礼物加载", "加载网络");
            view.setGiftImageUrl(giftBean.getGiftUrl());
        }
        return view;
    }

}
