// Stand-in for com.youqiu.statelayout (StateRelativeLayout), a module not served by the registry;
// written from the app's calls.
package com.youqiu.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that can switch to a loading, empty or error view; see {@link StateLayout}.
 * The state view fills the layout and is drawn above the content.
 */
public class StateRelativeLayout extends RelativeLayout implements StateLayout {

    private final StateController stateController = new StateController(this,
            () -> new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

    public StateRelativeLayout(Context context) {
        super(context);
    }

    public StateRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public StateController getStateController() {
        return stateController;
    }
}
