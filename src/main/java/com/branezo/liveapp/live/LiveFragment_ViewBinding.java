/*
 * Connects LiveFragment to its inflated layout. It finds the user icon, shadow layout, search
 * button and attentions button, stores ivIcon and shadowLayout on the fragment, and gives the
 * three buttons debouncing click listeners that call the fragment's handlers. unbind reverses all
 * of this before the base binding clears its own part, and it can run only once.
 */
package com.branezo.liveapp.live;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment_ViewBinding;

public class LiveFragment_ViewBinding extends BaseTabsFragment_ViewBinding {
  private LiveFragment target;

  private View view7f090305;

  private View view7f0902f1;

  private View view7f0901cc;

  /**
   * The base binding runs first, so the inherited tab views are bound before this class's views.
   */
  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string names the field and method in the exception findRequiredView throws
    // if the id is missing from the layout.
    view7f090305 = view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'ivIcon' and method 'onIconClicked'");
    target.ivIcon = Utils.castView(view, R.id.iv_user_icon, "field 'ivIcon'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClicked();
      }
    });
    target.shadowLayout = Utils.findRequiredView(source, R.id.shadow_layout, "field 'shadowLayout'");
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view7f0902f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.floating_button_my_attentions, "method 'onMyAttentionsClicked'");
    view7f0901cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyAttentionsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LiveFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.shadowLayout = null;

    // Each listener is removed so the views no longer reference the fragment after unbinding.
    view7f090305.setOnClickListener(null);
    view7f090305 = null;
    view7f0902f1.setOnClickListener(null);
    view7f0902f1 = null;
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;

    super.unbind();
  }
}
