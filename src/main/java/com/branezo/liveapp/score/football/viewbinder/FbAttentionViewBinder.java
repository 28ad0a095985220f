/*
 * Binds rows of followed matches: un-following a match updates it locally, then passes the row's
 * bound position to the caller so that row can be removed.
 */
package com.branezo.liveapp.score.football.viewbinder;

import android.widget.ImageView;

import com.branezo.liveapp.score.football.entity.Imdl;

/**
 * 即时比分Item绑定，我关注的
 */
public class FbAttentionViewBinder extends ImdlViewBinder {


    public FbAttentionViewBinder(int type, OnImdlInterface onImdlInterface) {
        super(type, onImdlInterface);
    }

    @Override
    public void setHasAttention(ImageView collect, Imdl imdl, int position) {
        // 调用super的setHasAttention方法
        super.setHasAttention(collect, imdl, position);
        // Runs after the local delete and the co reset, so the caller removes an item that is
        // already marked as not followed.
        onImdlInterface.deletePosition(position);
    }

}
