/*
 * Binds SuggestionActivity's views by id and sends clicks on the contact-method label and the
 * commit button to clickView. It has to run after the layout is inflated, because each lookup
 * requires the view to exist. unbind undoes all of this, and it can run only once.
 */
package com.branezo.liveapp.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

/**
 * 意见反馈
 */
public class SuggestionActivity_ViewBinding implements Unbinder {
    private SuggestionActivity target;

    private View contactMethodView;
    private View commitView;

    public SuggestionActivity_ViewBinding(SuggestionActivity target) {
        // Uses the window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public SuggestionActivity_ViewBinding(SuggestionActivity target, View source) {
        this.target = target;

        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
        target.tvInputCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvInputCount'", TextView.class);
        target.rvPreview = Utils.findRequiredViewAsType(source, R.id.recycler_view_img, "field 'rvPreview'", RecyclerView.class);
        View contactMethodView = Utils.findRequiredView(source, R.id.tv_contact_method, "field 'tvContactMethod' and method 'clickView'");
        target.tvContactMethod = Utils.castView(contactMethodView, R.id.tv_contact_method, "field 'tvContactMethod'", TextView.class);
        this.contactMethodView = contactMethodView;
        // The debouncing wrapper drops rapid repeat taps before they reach clickView; the commit
        // button below uses the same wrapper.
        contactMethodView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.etContactMethod = Utils.findRequiredViewAsType(source, R.id.edit_contact_method, "field 'etContactMethod'", EditText.class);
        View commitView = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'clickView'");
        target.tvCommit = Utils.castView(commitView, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        this.commitView = commitView;
        commitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SuggestionActivity target = this.target;
        // A second unbind throws, since the target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.editContent = null;
        target.tvInputCount = null;
        target.rvPreview = null;
        target.tvContactMethod = null;
        target.etContactMethod = null;
        target.tvCommit = null;

        // Clearing the listeners stops these views from holding a reference to the activity.
        contactMethodView.setOnClickListener(null);
        contactMethodView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
