/*
 * Shows a live search screen that opens on a keyword and puts a SearchResultChildFragment for it
 * in the content area. The user can run new searches from the edit box. initData places the
 * fragment and loads the saved keyword history, stored as JSON in shared preferences. initView
 * fills the box and listens for the keyboard's search action. Each search goes through doSearch,
 * which updates the box, passes the text to the fragment that hasResultFrag finds and records it
 * in the in-memory history; onStop writes that history back under the same preference key.
 */
package com.branezo.liveapp.live.subactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.live.entity.SearchHistory;
import com.branezo.liveapp.live.subfragment.SearchResultChildFragment;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AnchorSearchActivity extends BaseActivity {

    /**
     * Intent extra that holds the keyword the screen opens with.
     */
    private static final String EXTRA_KEY_WORD = "extra_key_word";
    @BindView(R.id.tv_cancel_search)
    TextView tvCancelSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.edit_search)
    EditText editSearch;

    /**
     * Current keyword: set from the intent at creation and replaced by each search made on this
     * screen.
     */
    private String word;
    /**
     * Recent keywords, newest first, kept in memory and saved in onStop.
     */
    private SearchHistory searchHistory;

    public static void start(Context context, String keyWord) {
        Intent intent = new Intent(context, AnchorSearchActivity.class);
        intent.putExtra(EXTRA_KEY_WORD, keyWord);
        // Starting an activity from a non-Activity context, such as an application context, needs
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the keyword is already set if the base class goes on to
        // call initData or initView.
        word = getIntent().getStringExtra(EXTRA_KEY_WORD);
        super.onCreate(savedInstanceState);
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
    protected void initData() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        SearchResultChildFragment searchResultchildFragment = SearchResultChildFragment.newInstance(1, word);
        // The fragment replaces whatever is in state_layout_content. commit only schedules the
        // change, so the fragment may not show up in getFragments until the transaction has run.
        transaction.replace(R.id.state_layout_content, searchResultchildFragment);
        transaction.commit();

        String history = SharedPreferencesUtil.getInstance(MyApp.getContext()).getString("key_search_history_live");
        // onStop writes an empty string when there is no history, so an empty value here means
        // nothing was saved and a fresh SearchHistory is used.
        if (TextUtils.isEmpty(history)) {
            searchHistory = new SearchHistory();
        } else {
            searchHistory = JSON.parseObject(history, SearchHistory.class);
        }
    }

    @Override
    protected void initView() {
        editSearch.setText(word);
        // Puts the cursor after the preset keyword.
        editSearch.setSelection(word.length());
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while the box holds text, so clearing it by button
                // or by setText("") hides the button again.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
        editSearch.setOnEditorActionListener((v, action, event) -> {
            // Returning true consumes the search action. An empty box only hides the keyboard and
            // starts no search.
            if (action == EditorInfo.IME_ACTION_SEARCH) {
                String text = editSearch.getText().toString();
                hideKeyBroad();
                if (TextUtils.isEmpty(text)) {
                    return true;
                }
                doSearch(text);
                return true;
            }
            return false;
        });
    }

    @OnClick(R.id.tv_cancel_search)
    public void cancelSearch(View view) {
        // Emptying the text before leaving also hides the clear button through the text watcher.
        editSearch.setText("");
        onBackPressed();
    }

    @OnClick(R.id.iv_clear)
    public void clearSearchInput(View view) {
        editSearch.setText("");
    }

    private void doSearch(String text) {
        // set search word to the edit text
        editSearch.setText(text);
        // Setting the text fires the watcher, so the clear button becomes visible.
        editSearch.setSelection(text.length());
        // search and refresh search data
        SearchResultChildFragment fragment = hasResultFrag();
        // If no fragment is found, the text is still kept as word and added to the history; it
        // just isn't searched.
        if (null != fragment) {
            fragment.search(text);
        }
        word = text;
        addHistory(text);
    }

    public void addHistory(String keyword) {
        if (searchHistory == null) {
            searchHistory = new SearchHistory();
            searchHistory.setHistory(new ArrayList<>());
            searchHistory.getHistory().add(keyword);
        } else {
            // A repeated keyword moves to the front instead of being stored twice: with [a, b, c],
            // searching b gives [b, a, c], and a new d then gives [d, b, a, c].
            int i = searchHistory.getHistory().indexOf(keyword);
            if (i != -1) {
                searchHistory.getHistory().remove(i);
            }
            searchHistory.getHistory().add(0, keyword);
            // Entries past the limit are cut from the tail: if the limit were 3, [d, b, a, c]
            // would become [d, b, a].
            if (searchHistory.getHistory().size() > Const.LIMIT_LENGTH_SEARCH_HISTORY) {
                searchHistory.getHistory().removeAll(searchHistory.getHistory().subList(Const.LIMIT_LENGTH_SEARCH_HISTORY, searchHistory.getHistory().size()));
            }
        }
    }

    /**
     * Returns the first SearchResultChildFragment among the fragments now in the manager, or null
     * if none has been added yet.
     */
    private SearchResultChildFragment hasResultFrag() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SearchResultChildFragment) {
                Log.w(TAG, "doSearch: fragment: SearchResultFragment");
                return (SearchResultChildFragment) fragment;
            }
        }
        return null;
    }

    // hide keyboard
    private void hideKeyBroad() {
        // The window token comes from the focused view, so with nothing focused there is no window
        // to hide the keyboard from.
        if (getCurrentFocus() == null)
            return;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        //save history
        if (searchHistory == null || Utils.isEmpty(searchHistory.getHistory())) {
            // A missing or empty history is stored as an empty string, which initData reads back
            // as no saved history.
            SharedPreferencesUtil.putSP("key_search_history_live", "");
        } else {
            // Because saving happens only in onStop, the stored history is everything gathered
            // since initData loaded it.
            SharedPreferencesUtil.putSP("key_search_history_live", JSON.toJSONString(searchHistory));
        }
    }
}
