// Stand-in for com.youqiu.statelayout (StateConstraintLayout), a module not served by the
// registry; written from the app's calls.
package com.youqiu.statelayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ConstraintLayout that can switch to a loading, empty or error view; see {@link StateLayout}.
 * The state view is constrained to all four sides of the layout and drawn above the content.
 */
public class StateConstraintLayout extends ConstraintLayout implements StateLayout {

    private final StateController stateController = new StateController(this, () -> {
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(
                LayoutParams.MATCH_CONSTRAINT, LayoutParams.MATCH_CONSTRAINT);
        lp.startToStart = LayoutParams.PARENT_ID;
        lp.endToEnd = LayoutParams.PARENT_ID;
        lp.topToTop = LayoutParams.PARENT_ID;
        lp.bottomToBottom = LayoutParams.PARENT_ID;
        return lp;
    });

    public StateConstraintLayout(Context context) {
        super(context);
    }

    public StateConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public StateController getStateController() {
        return stateController;
    }
}
