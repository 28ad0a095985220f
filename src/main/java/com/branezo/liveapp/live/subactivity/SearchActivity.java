package com.branezo.liveapp.live.subactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.live.subfragment.SearchFragment;
import com.branezo.liveapp.live.subfragment.SearchResultFragment;

/**
 * Live search. It opens on SearchFragment (history, hot words, hot anchors and recommended
 * rooms); a search hides it and shows SearchResultFragment for the word, and back or cancel
 * returns from the results to the landing page.
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.tv_cancel_search)
    TextView tvCancelSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.edit_search)
    EditText editSearch;

    private SearchFragment searchFragment;
    private SearchResultFragment searchResultFragment;

    /**
     * Non-Activity contexts need FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_live;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected void initView() {
        ivClear.setVisibility(View.GONE);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the box holds text.
                ivClear.setVisibility(s == null || TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });
        editSearch.setOnEditorActionListener((v, action, event) -> {
            if (action == EditorInfo.IME_ACTION_SEARCH) {
                // Empty input only hides the keyboard; the search action is consumed either way.
                String text = editSearch.getText().toString().trim();
                hideKeyBroad();
                if (TextUtils.isEmpty(text)) {
                    return true;
                }
                doSearch(text);
                // Words typed by hand go into the history kept by the landing page.
                if (searchFragment != null) {
                    searchFragment.addHistory(text);
                }
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initData() {
        // Fragments restored after the activity was recreated are reused instead of added twice.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchFragment) {
                searchFragment = (SearchFragment) fragment;
            } else if (fragment instanceof SearchResultFragment) {
                searchResultFragment = (SearchResultFragment) fragment;
            }
        }
        if (searchFragment == null) {
            searchFragment = new SearchFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.state_layout_content, searchFragment)
                    .commit();
        }
    }

    /**
     * Shows the results for word. The first search adds the result page; later ones reuse it and
     * pass the new word to its lists. The landing page stays added but hidden, so its history
     * survives.
     */
    public void doSearch(String word) {
        editSearch.setText(word);
        editSearch.setSelection(word.length());
        hideKeyBroad();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (searchResultFragment == null) {
            searchResultFragment = SearchResultFragment.newInstance(word);
            transaction.add(R.id.state_layout_content, searchResultFragment);
        } else {
            searchResultFragment.search(word);
            transaction.show(searchResultFragment);
        }
        transaction.hide(searchFragment);
        transaction.commit();
    }

    /**
     * True while the result page is on screen.
     */
    private boolean isShowingResult() {
        return searchResultFragment != null && !searchResultFragment.isHidden();
    }

    /**
     * Leaves the results for the landing page. The result page is removed, so the next search
     * starts from its first tab again.
     */
    private void backToSearch() {
        editSearch.setText("");
        getSupportFragmentManager().beginTransaction()
                .remove(searchResultFragment)
                .show(searchFragment)
                .commit();
        searchResultFragment = null;
    }

    @OnClick(R.id.tv_cancel_search)
    public void cancelSearch(View view) {
        hideKeyBroad();
        onBackPressed();
    }

    @OnClick(R.id.iv_clear)
    public void clearSearchInput(View view) {
        editSearch.setText("");
    }

    @Override
    public void onBackPressed() {
        if (isShowingResult()) {
            backToSearch();
        } else {
            super.onBackPressed();
        }
    }

    private void hideKeyBroad() {
        // Without a focused view there is no window token to hide the keyboard from.
        if (getCurrentFocus() == null)
            return;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
