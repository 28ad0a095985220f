// Stand-in for com.youqiu.statelayout (StateLinearLayout), a module not served by the registry;
// written from the app's calls.
package com.youqiu.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that can switch to a loading, empty or error view; see {@link StateLayout}. The
 * state view is appended after the children and takes the space they leave (weight 1 along the
 * orientation), so skipped views such as a toolbar keep their place before it.
 */
public class StateLinearLayout extends LinearLayout implements StateLayout {

    private final StateController stateController = new StateController(this, () -> {
        LinearLayout.LayoutParams lp = getOrientation() == VERTICAL
                ? new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0)
                : new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        return lp;
    });

    public StateLinearLayout(Context context) {
        super(context);
    }

    public StateLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public StateController getStateController() {
        return stateController;
    }
}
