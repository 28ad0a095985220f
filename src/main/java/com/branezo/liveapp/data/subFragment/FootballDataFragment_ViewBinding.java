/*
 * Wires a tap on the channel view to FootballDataFragment.onViewClicked once the parent binding is
 * done. unbind removes the listener, drops the stored view and target, then calls the parent
 * unbind.
 */
package com.branezo.liveapp.data.subFragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment_ViewBinding;

@SuppressWarnings("ALL")
public class FootballDataFragment_ViewBinding extends BaseTabsFragment_ViewBinding {
    private FootballDataFragment target;

    private View channelView;

    @UiThread
    public FootballDataFragment_ViewBinding(FootballDataFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.channel, "method 'onViewClicked'");
        channelView = view;
        // The debouncing listener ignores rapid repeat taps, so the selection screen is not opened
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener stops the view from keeping a reference back to the fragment.
        channelView.setOnClickListener(null);
        channelView = null;

        super.unbind();

    }
}
