/*
 * Binds the view with id edit_chat_community_info to CommunityReplyActivity.onViewClicked through
 * ButterKnife, on top of the views the base binding handles. The constructor finds the view under
 * source, keeps it and installs a debouncing click listener. unbind may run only once: it clears
 * that listener and both references, then calls the base unbind.
 */
package com.branezo.liveapp.community.subFragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity_ViewBinding;

public class CommunityReplyActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
    private CommunityReplyActivity target;
    private View editChatCommunityInfoView;

    @UiThread
    public CommunityReplyActivity_ViewBinding(CommunityReplyActivity target) {
        // Without a root view, lookups start from the window's decor view, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunityReplyActivity_ViewBinding(CommunityReplyActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Throws if the layout lacks this id; the text names the binding in that error.
        view = Utils.findRequiredView(source, R.id.edit_chat_community_info, "method 'onViewClicked'");
        editChatCommunityInfoView = view;
        // A second click that arrives before the first has been handled is dropped, so a quick
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing the listener ends its hold on the activity.
        editChatCommunityInfoView.setOnClickListener(null);
        editChatCommunityInfoView = null;

        super.unbind();
    }
}
