package com.branezo.liveapp.guessing.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.branezo.liveapp.R;
import com.branezo.liveapp.guessing.activity.GuessingActivity;
import com.branezo.liveapp.guessing.bean.GuessingRes;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.activity.TaskActivity;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

/**
 * Manages a floating column of promo images pinned to the bottom-end corner of a RelativeLayout.
 * The first addView fetches the config and builds one image per entry, and later calls only make
 * the column visible again. requestId acts as a generation counter so a response that arrives
 * after removeView, or after a newer fetch, is ignored. Each image's click is routed by its type.
 */
public class GuessingUtil {

    /**
     * Non-null only once a fetch has succeeded with data. It is cleared by removeView.
     */
    private LinearLayout layout;

    private LottoListener lottoListener;

    /**
     * Incremented by each fetch and by each removeView. A callback acts only if the id it captured
     * still matches.
     */
    private int requestId;

    public void addView(RelativeLayout parent, Context context, int bottom) {
        if (parent == null) {
            return;
        }
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        } else {
            // Example: addView captures id 1, then removeView raises requestId to 2 before the
            // reply arrives. onSucceed then sees 1 != 2 and builds nothing.
            final int id = ++requestId;
            Api.getGuessingConfig(new RequestCallback<GuessingRes>() {
                @Override
                public void onSucceed(GuessingRes result) {
                    // Empty data builds nothing and leaves layout null, so the next addView
                    // fetches again.
                    if(id == requestId && !Utils.isEmpty(result.getData())){
                        layout = new LinearLayout(context);
                        layout.setOrientation(LinearLayout.VERTICAL);
                        parent.addView(layout, getParentParams());
                        // The bottom padding is given in dp and set on the parent itself.
                        parent.setPadding(0,0,0, ResourceUtils.dp2px(bottom));
                        for (int i = 0; i < result.getData().size(); i++) {
                            addImageView(context,result.getData().get(i));
                        }
                    }
                }

                // Failures and errors are ignored. layout stays null, so the next addView retries
                // the fetch.
                @Override
                public void onFailed(int code, String msg) {
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    private void addImageView(Context context,  GuessingRes.DataBean data) {
        RelativeLayout container = new RelativeLayout(context);
        ImageView imageView = getImageView(context,data);
        ImageView closeBtn = getCloseBtn(context,imageView);
        container.addView(imageView);
        container.addView(closeBtn,getCloseBtnParams());
        // Requires layout to be already created, which onSucceed does before this loop.
        layout.addView(container);
    }

    /**
     * The column is 80dp wide with its height wrapping the content, aligned to the parent's bottom
     * and end.
     */
    private RelativeLayout.LayoutParams getParentParams() {
        int dp = ResourceUtils.dp2px(80);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dp,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        return params;
    }

    private RelativeLayout.LayoutParams getCloseBtnParams() {
        int dp = ResourceUtils.dp2px(16);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dp,dp);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        return params;
    }

    /**
     * Closing hides only this image and its button. The empty container stays in the column.
     */
    private ImageView getCloseBtn(Context context,ImageView imageView) {
        ImageView closeBtn = new ImageView(context);
        closeBtn.setImageResource(R.drawable.icon_live_window_close);
        closeBtn.setOnClickListener(view -> {
            imageView.setVisibility(View.GONE);
            closeBtn.setVisibility(View.GONE);
        });
        return closeBtn;
    }

    private ImageView getImageView(Context context, GuessingRes.DataBean data) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int dp = ResourceUtils.dp2px(80);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(dp, dp));
        ImageUtils.load(data.getLogo(), imageView);
        // Type 2 calls the lotto listener if one is set. Type 3 opens the task screen when logged
        // in, otherwise the login screen. Any other type opens GuessingActivity with the entry's
        // URL when logged in, otherwise the login screen.
        imageView.setOnClickListener(view -> {
            if(data.getType() == 2){
                if (lottoListener != null){
                    lottoListener.onClickLotto();
                }
            }else if(data.getType() == 3){
                if (LoginService.isAutoLogin()) {
                    TaskActivity.enterTaskActivity(context);
                } else {
                    LoginActivity.enterLogin(context);
                }
            }else {
                if (LoginService.isAutoLogin()) {
                    GuessingActivity.enter(context, data.getUrl());
                } else {
                    LoginActivity.enterLogin(context);
                }
            }
        });
        return imageView;
    }

    /**
     * Always raises requestId, so a pending fetch is discarded. With a null parent, the column
     * reference is dropped without detaching it from any view.
     */
    public void removeView(RelativeLayout parent) {
        requestId++;
        if (parent != null && layout != null) {
            parent.removeView(layout);
            layout = null;
        }
        if (parent == null && layout != null){
            layout = null;
        }
    }

    /**
     * Called when an image of type 2 is tapped.
     */
    public interface LottoListener{
        void onClickLotto();
    }

    public void setLottoListener(LottoListener lottoListener) {
        this.lottoListener = lottoListener;
    }
}
