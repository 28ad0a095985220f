package com.branezo.liveapp.score.football.detail.imdl.view;

import android.content.Context;

import androidx.annotation.NonNull;

import xyz.doikki.videocontroller.component.VodControlView;

/**
 * Bottom bar of the replay player: play/pause, position, seek bar, duration and full screen.
 */
public class ReplayBottomVideoController extends VodControlView {

    public ReplayBottomVideoController(@NonNull Context context) {
        super(context);
    }
}
