/*
 * Binds the views of MineActivity's layout to that activity's fields and sends their clicks to its
 * single onClick method, using Butter Knife helpers. The constructor looks up each view by id in a
 * source view and casts it where the activity has a field for it. For each clickable view it
 * installs a debouncing listener that forwards the clicked view to target.onClick, and it keeps
 * its own reference to that view. unbind reverses this: it nulls the activity's fields, detaches
 * every listener it installed and drops the held views, and it may run only once per binding.
 */
package com.branezo.liveapp.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

/**
 * Implements Unbinder so whoever holds this object can release every binding through a single
 * unbind call.
 */
public class MineActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared first thing in unbind, so a non-null value is what marks
     * the binding as still live.
     */
    private MineActivity target;


    /**
     * Binds against the window's decor view, so the activity's content view must already be set;
     * otherwise the required lookups below fail.
     */
    public MineActivity_ViewBinding(MineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: Utils.findRequiredView and findRequiredViewAsType throw if
     * the id is not found under source, and the quoted description names the field or method in
     * that error. The target parameter is final because each anonymous listener captures it.
     */
    public MineActivity_ViewBinding(final MineActivity target, View source) {
        this.target = target;
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);

        View view;
        // A clickable view that also has a field is fetched once as a plain View and then cast, so
        // the same reference can be assigned to the activity and given a listener; castView throws
        // if the view is not of the requested class.
        view = Utils.findRequiredView(source, R.id.iv_settings, "field 'ivSettings' and method 'onClick'");
        target.ivSettings = Utils.castView(view, R.id.iv_settings, "field 'ivSettings'", ImageView.class);
        // Kept on this binding rather than on the activity, so unbind can still detach the
        // listener after the activity's field has been nulled.
        ivSettingsView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick. Every
        // listener in this constructor forwards to the same target.onClick, so that method must
        // tell the views apart by the view it is passed, for example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_or_user_name, "field 'tvLoginOrName' and method 'onClick'");
        target.tvLoginOrName = Utils.castView(view, R.id.tv_login_or_user_name, "field 'tvLoginOrName'", TextView.class);
        tvLoginOrNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ivLevel has a field but no click handler, so it gets no listener and no held reference.
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'onClick'");
        target.tvDesc = Utils.castView(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        tvDescView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_mine, "field 'iconMine' and method 'onClick'");
        target.iconMine = Utils.castView(view, R.id.icon_mine, "field 'iconMine'", CircleImageView.class);
        iconMineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_enter_room, "field 'tvEnterRoom' and method 'onClick'");
        target.tvEnterRoom = Utils.castView(view, R.id.tv_enter_room, "field 'tvEnterRoom'", TextView.class);
        tvEnterRoomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvBallBean = Utils.findRequiredViewAsType(source, R.id.tv_ball_bean, "field 'tvBallBean'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_sign_in, "field 'tvSignIn' and method 'onClick'");
        target.tvSignIn = Utils.castView(view, R.id.tv_btn_sign_in, "field 'tvSignIn'", TextView.class);
        tvSignInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_history, "field 'liveHistory' and method 'onClick'");
        target.liveHistory = Utils.castView(view, R.id.live_history, "field 'liveHistory'", TextView.class);
        liveHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.room_manage, "field 'roomManage' and method 'onClick'");
        target.roomManage = Utils.castView(view, R.id.room_manage, "field 'roomManage'", TextView.class);
        roomManageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_subscribe, "field 'mySubscribe' and method 'onClick'");
        target.mySubscribe = Utils.castView(view, R.id.my_subscribe, "field 'mySubscribe'", TextView.class);
        mySubscribeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on the views carry only the click handler. The activity has no field for them,
        // so the reference held by this binding is the only way unbind can detach their listeners.
        view = Utils.findRequiredView(source, R.id.personInfoBtn, "method 'onClick'");
        personInfoBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_attention, "method 'onClick'");
        myAttentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_community, "method 'onClick'");
        myCommunityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.message, "method 'onClick'");
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_app, "method 'onClick'");
        shareAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.skills_to_gain_bean, "method 'onClick'");
        skillsToGainBeanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bg_sign_in, "method 'onClick'");
        ivBgSignInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Must be called at most once. Afterwards the activity's bound fields are null, so any
     * activity code that touches them must not run after this point.
     */
    @Override
    public void unbind() {
        MineActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are reset, so the binding counts as spent even if a later step
        // throws.
        this.target = null;

        // Only the fourteen fields that the constructor assigned are reset here; the seven
        // click-only views never had fields on the activity.
        target.scrollView = null;
        target.toolbar = null;
        target.ivBack = null;
        target.ivSettings = null;
        target.tvLoginOrName = null;
        target.ivLevel = null;
        target.tvDesc = null;
        target.iconMine = null;
        target.tvEnterRoom = null;
        target.tvBallBean = null;
        target.tvSignIn = null;
        target.liveHistory = null;
        target.roomManage = null;
        target.mySubscribe = null;

        // Each listener is removed before its reference is dropped, because the anonymous listener
        // captures target and would otherwise keep the activity reachable through that view.
        ivSettingsView.setOnClickListener(null);
        ivSettingsView = null;
        tvLoginOrNameView.setOnClickListener(null);
        tvLoginOrNameView = null;
        tvDescView.setOnClickListener(null);
        tvDescView = null;
        iconMineView.setOnClickListener(null);
        iconMineView = null;
        tvEnterRoomView.setOnClickListener(null);
        tvEnterRoomView = null;
        tvSignInView.setOnClickListener(null);
        tvSignInView = null;
        liveHistoryView.setOnClickListener(null);
        liveHistoryView = null;
        roomManageView.setOnClickListener(null);
        roomManageView = null;
        mySubscribeView.setOnClickListener(null);
        mySubscribeView = null;
        personInfoBtnView.setOnClickListener(null);
        personInfoBtnView = null;
        myAttentionView.setOnClickListener(null);
        myAttentionView = null;
        myCommunityView.setOnClickListener(null);
        myCommunityView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        shareAppView.setOnClickListener(null);
        shareAppView = null;
        skillsToGainBeanView.setOnClickListener(null);
        skillsToGainBeanView = null;
        ivBgSignInView.setOnClickListener(null);
        ivBgSignInView = null;
    }

    /**
     * The sixteen views that received a click listener, in the order they are bound; unbind uses
     * each one to detach its listener.
     */
    private View ivSettingsView;
    private View tvLoginOrNameView;
    private View tvDescView;
    private View iconMineView;
    private View tvEnterRoomView;
    private View tvSignInView;
    private View liveHistoryView;
    private View roomManageView;
    private View mySubscribeView;
    private View personInfoBtnView;
    private View myAttentionView;
    private View myCommunityView;
    private View messageView;
    private View shareAppView;
    private View skillsToGainBeanView;
    private View ivBgSignInView;
}
