// Stand-in for com.youqiu.statelayout (StateCoordinatorLayout), a module not served by the registry;
// written from the app's calls.
package com.youqiu.statelayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * CoordinatorLayout that can switch to a loading, empty or error view; see
 * {@link StateLayout}. The state view fills the layout and is drawn above the content.
 */
public class StateCoordinatorLayout extends CoordinatorLayout implements StateLayout {

    private final StateController stateController = new StateController(this,
            () -> new CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

    public StateCoordinatorLayout(Context context) {
        super(context);
    }

    public StateCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public StateController getStateController() {
        return stateController;
    }
}
