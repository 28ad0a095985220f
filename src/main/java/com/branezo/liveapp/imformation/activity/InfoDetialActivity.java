/*
 * Shows one article whose id arrives in the launch intent. initView builds a multi-type list and
 * initData checks the id and asks for the detail. Once the detail arrives, the title bar and row 0
 * are filled, and only then are the recommendations requested and appended as a header row plus
 * items. The follow state lives in detailRes and is mirrored both to the title-bar button and to
 * the article row. Each success callback checks isDestroyed before it touches any view.
 */
package com.branezo.liveapp.imformation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.community.viewbinder.InfoViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.adapter.SmallImageInformationItemViewBinder;
import com.branezo.liveapp.imformation.entity.ImfoRes;
import com.branezo.liveapp.imformation.entity.InfoDetailRes;
import com.branezo.liveapp.live.entity.InfoCategory;
import com.branezo.liveapp.live.viewbinder.InfoCategoryViewBinder;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ShareUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.youqiu.statelayout.StateFrameLayout;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 资讯详情 (opened by id from push messages): the author and follow button sit in the title bar,
 * the article itself is the first row of the list and related recommendations follow it.
 */
public class InfoDetialActivity extends BaseActivity {

    /**
     * Intent key; getIntent writes it and initView reads it.
     */
    private static final String EXTRA_NEWS_ID = "extra_news_id";

    @BindView(R.id.authorIcon)
    ImageView authorIcon;
    @BindView(R.id.attentionBtn)
    TextView attentionBtn;
    @BindView(R.id.stateLinearLayout)
    StateFrameLayout stateLinearLayout;
    @BindView(R.id.tagName)
    TextView tagName;
    @BindView(R.id.recycler_view_recommend)
    RecyclerView recyclerViewRecommend;

    /**
     * -1 marks a missing id; initData then shows a toast and finishes without any request.
     */
    private int newsId = -1;
    /**
     * Null until the detail request succeeds; following, sharing and the recommendations request
     * all read it.
     */
    private InfoDetailRes detailRes;
    /**
     * Row order: the article at index 0, then the recommendation header, then the recommended
     * items.
     */
    private final Items mItems = new Items();
    private MultiTypeAdapter mAdapter;

    public static Intent getIntent(Context context, int newsId) {
        Intent intent = new Intent(context, InfoDetialActivity.class);
        intent.putExtra(EXTRA_NEWS_ID, newsId);
        return intent;
    }

    public static void enterImfoDetialActivity(Activity activity, int newsId) {
        activity.startActivity(getIntent(activity, newsId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_detial;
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
        // With no extra, the default -1 is kept, and initData rejects it.
        newsId = getIntent().getIntExtra(EXTRA_NEWS_ID, -1);
        mAdapter = new MultiTypeAdapter(mItems);
        // Both share buttons lead to the same doShare, and the row's follow button goes through
        // the same path as the title-bar button.
        mAdapter.register(InfoDetailRes.DataBean.class, new InfoViewBinder(new InfoViewBinder.OnClickListener() {
            @Override
            public void onClickWeChat() {
                doShare();
            }

            @Override
            public void onClickFriendCircle() {
                doShare();
            }

            @Override
            public void onClickReport() {
            }

            @Override
            public void onClickAttention() {
                onViewClicked();
            }
        }));
        mAdapter.register(InfoCategory.class, new InfoCategoryViewBinder());
        // Tapping a recommendation stacks a new instance of this screen for that article's id.
        mAdapter.register(ImfoRes.DataBean.ListBean.class, new SmallImageInformationItemViewBinder(
                (position, item) -> enterImfoDetialActivity(InfoDetialActivity.this, item.getId())));
        recyclerViewRecommend.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewRecommend.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Checked here rather than in initView, so the retry from showError goes through the same
        // guard.
        if (newsId == -1) {
            ToastUtils.showCenter(R.string.info_params_error);
            finish();
            return;
        }
        stateLinearLayout.showLoading();
        getInfo();
    }

    private void getInfo() {
        Api.requestInfoDetail(newsId, new RequestCallback<InfoDetailRes>() {
            @Override
            public void onSucceed(InfoDetailRes res) {
                // The reply can come after the screen is gone; returning early keeps destroyed
                // views untouched.
                if (isDestroyed) {
                    return;
                }
                // A reply without data shows the empty state and skips the recommendations
                // request.
                if (res == null || res.getData() == null) {
                    stateLinearLayout.showEmpty();
                    return;
                }
                // Stored before getRecommendList, because that request is built from detailRes.
                detailRes = res;
                showDetail(res.getData());
                stateLinearLayout.showContent();
                // Recommendations depend on the article's author and column, so they are asked
                // for only after the detail has arrived.
                getRecommendList();
            }

            @Override
            public void onFailed(int code, String message) {
                showError();
            }

            @Override
            public void onError() {
                showError();
            }
        });
    }

    private void showError() {
        if (isDestroyed) {
            return;
        }
        // The retry calls initData, which shows loading again and repeats the whole detail
        // request.
        stateLinearLayout.showError(0, null, null, v -> initData());
    }

    private void showDetail(InfoDetailRes.DataBean data) {
        ImageUtils.load(data.getAuthorLogo(), R.drawable.icon_default_avatar, authorIcon);
        tagName.setText(data.getColumnName());
        setAttention(data.getFollow() == 1);
        // Clearing first keeps the article at index 0, which the follow update in onViewClicked
        // relies on.
        mItems.clear();
        mItems.add(data);
        mAdapter.notifyDataSetChanged();
    }

    private void getRecommendList() {
        Api.requestInfoDetailRecommendList(detailRes, newsId, new RequestCallback<ImfoRes>() {
            @Override
            public void onSucceed(ImfoRes res) {
                if (isDestroyed) {
                    return;
                }
                // The header row is added only when there is at least one recommendation; failures
                // are ignored, leaving the article as the only row.
                if (res != null && res.getData() != null && !Utils.isEmpty(res.getData().getList())) {
                    InfoCategory category = new InfoCategory();
                    category.setNotShowCount(true);
                    category.setTitle(ResourceUtils.getString(R.string.reference_recommend));
                    mItems.add(category);
                    mItems.addAll(res.getData().getList());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(int code, String message) {
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * The selected state and the label change together; for example, true selects the button and
     * shows added_attention.
     */
    private void setAttention(boolean isAttention) {
        attentionBtn.setSelected(isAttention);
        attentionBtn.setText(ResourceUtils.getString(isAttention ? R.string.added_attention : R.string.attention));
    }

    /**
     * Follows the author, or unfollows when already followed; the shown state changes only after
     * the server accepts.
     */
    @OnClick(R.id.attentionBtn)
    public void onViewClicked() {
        // Logged-out users are sent to login and no request is made.
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(this);
            return;
        }
        // Before the detail loads there is no follow state to toggle, so the tap is ignored.
        if (detailRes == null || detailRes.getData() == null) {
            return;
        }
        // Inverts the current state: follow 1 sends 0 (unfollow), and any other value sends 1; for
        // example, follow 0 sends 1, and on success follow becomes 1 and the button reads
        // added_attention.
        int type = detailRes.getData().getFollow() == 1 ? 0 : 1;
        Api.requestInfoAttention(type, newsId, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue rt) {
                if (isDestroyed) {
                    return;
                }
                // Updating detailRes keeps the next tap's inversion in line with what the server
                // accepted.
                detailRes.getData().setFollow(type);
                setAttention(type == 1);
                // The article row also shows a follow button; the payload rebinds only that.
                mAdapter.notifyItemChanged(0, InfoViewBinder.KEY_FOLLOW);
            }

            @Override
            public void onFailed(int code, String message) {
                // On failure nothing is changed, so the button keeps its old state.
                toast(message);
            }

            @Override
            public void onError() {
                toastError();
            }
        });
    }

    /**
     * Does nothing until the detail is loaded.
     */
    private void doShare() {
        if (detailRes != null && detailRes.getData() != null) {
            // The text is the title, then the URL prefix, then columnNo + "/" + newsId; for
            // example, columnNo 12 and newsId 345 end the link with 12/345.
            ShareUtil.shareText(this, detailRes.getData().getTitle() + ShareUtil.getUrl(5)
                    + (detailRes.getData().getColumnNo() + "/" + newsId), detailRes.getData().getTitle());
        }
    }
}
