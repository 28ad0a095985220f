// Stand-in for com.youqiu.statelayout (StateLayout), a module not served by the registry;
// written from the app's calls.
package com.youqiu.statelayout;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.List;

/**
 * A container that switches between its own (content) children and a loading, empty or error
 * view that it builds itself. Views whose ids are passed as skip ids stay visible in the loading,
 * empty and error states. getCurrentState returns one of the STATE_ constants.
 */
public interface StateLayout {

    int STATE_LOADING = 0;
    int STATE_CONTENT = 1;
    int STATE_EMPTY = 2;
    int STATE_ERROR = 3;

    /**
     * The controller that does the switching for this layout.
     */
    StateController getStateController();

    default int getCurrentState() {
        return getStateController().getState();
    }

    default void showContent(Integer... idsNotToShow) {
        getStateController().showContent(StateController.asList(idsNotToShow));
    }

    default void showLoading(Integer... skipIds) {
        getStateController().showLoading(StateController.asList(skipIds));
    }

    default void showLoading(List<Integer> skipIds) {
        getStateController().showLoading(skipIds);
    }

    default void showEmpty() {
        getStateController().showEmpty(null, null, null);
    }

    default void showEmpty(List<Integer> skipIds) {
        getStateController().showEmpty(null, null, skipIds);
    }

    default void showEmpty(int drawableRes, String title, Integer... skipIds) {
        StateController controller = getStateController();
        controller.showEmpty(controller.drawable(drawableRes), title, StateController.asList(skipIds));
    }

    default void showEmpty(int drawableRes, String title, List<Integer> skipIds) {
        StateController controller = getStateController();
        controller.showEmpty(controller.drawable(drawableRes), title, skipIds);
    }

    default void showEmpty(int drawableRes, int titleRes, Integer... skipIds) {
        StateController controller = getStateController();
        controller.showEmpty(controller.drawable(drawableRes), controller.string(titleRes), StateController.asList(skipIds));
    }

    default void showEmpty(Drawable drawable, String title, Integer... skipIds) {
        getStateController().showEmpty(drawable, title, StateController.asList(skipIds));
    }

    default void showError() {
        getStateController().showError(null, null, null, null, null);
    }

    default void showError(View.OnClickListener retryListener) {
        getStateController().showError(null, null, null, retryListener, null);
    }

    default void showError(int drawableRes, String title, String buttonText, View.OnClickListener listener) {
        StateController controller = getStateController();
        controller.showError(controller.drawable(drawableRes), title, buttonText, listener, null);
    }

    default void showError(Drawable drawable, String title, String buttonText, View.OnClickListener listener) {
        getStateController().showError(drawable, title, buttonText, listener, null);
    }

    default void showError(Drawable drawable, String title, String buttonText, View.OnClickListener listener,
                           List<Integer> skipIds) {
        getStateController().showError(drawable, title, buttonText, listener, skipIds);
    }
}
