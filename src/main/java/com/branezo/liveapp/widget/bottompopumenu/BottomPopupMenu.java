/*
 * An abstract base for bottom-sheet dialogs. Each constructor stores the context and runs init,
 * which sets the shared layout and clears the sheet's background. It then adds the subclass's
 * createView result to fl_root and calls helpYourself. This happens inside the superclass
 * constructor, so a subclass's field initializers and constructor body run only afterwards. Values
 * passed to a subclass constructor are therefore not yet set when its helpYourself runs.
 */
package com.branezo.liveapp.widget.bottompopumenu;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.branezo.liveapp.R;

public abstract class BottomPopupMenu extends BottomSheetDialog {
    protected Context context;
    private FrameLayout rootView;

    BottomPopupMenu(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    BottomPopupMenu(@NonNull Context context, int bottomSheetStyle) {
        super(context, bottomSheetStyle);
        this.context = context;
        init();
    }

    BottomPopupMenu(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init();
    }


    private void init() {
        // Load the main layout for your dialog
        setContentView(R.layout.bottom_popup_menu);

        // Make the bottom sheet background transparent
        if (getBackground() != null){
            // The sheet container is made transparent so only the inflated content's own
            // background shows.
            getBackground().setBackgroundResource(R.color.transparent);
        }
        rootView = findViewById(R.id.fl_root);
        // If the layout has no fl_root, createView and helpYourself are never called and a
        // subclass's view fields stay null.
        if (rootView != null){
            View createView = createView();
            rootView.addView(createView);
            helpYourself();
        }
    }


    /**
     * Returns the Material bottom-sheet container found through the dialog delegate. It can be
     * null, and init checks for that.
     */
    private View getBackground() {
        return getDelegate().findViewById(R.id.design_bottom_sheet);
    }

    /**
     * Called once, right after the subclass view is added, so findViewById can reach the
     * subclass's views here.
     */
    protected abstract void helpYourself();

    /**
     * The returned view is added straight into fl_root, so it must not already have a parent.
     */
    protected abstract View createView();


}
