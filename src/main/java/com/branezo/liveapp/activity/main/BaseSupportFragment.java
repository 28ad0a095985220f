package com.branezo.liveapp.activity.main;

import com.branezo.liveapp.fragmentation.base.BaseMainFragment;

/**
 * Base for fragments hosted by the Fragmentation activities (the match-detail pages). Each
 * subclass inflates and binds its own view; this class adds nothing to BaseMainFragment, which
 * supplies isViewDestroyed, the toasts, the loading dialog and the basketball socket receiver.
 */
public abstract class BaseSupportFragment extends BaseMainFragment {
}
