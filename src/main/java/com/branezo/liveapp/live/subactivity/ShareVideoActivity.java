package com.branezo.liveapp.live.subactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.score.football.detail.view.ShareLineup;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.QRCodeUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ShareUtil;

import java.io.File;

/**
 * Share page of a match: a poster with the league, the start time, both teams and a QR code of
 * the app's share link, and a button that shares the poster as an image. The teams are shown in
 * the order the caller passes them (home first for football, away first for basketball).
 */
public class ShareVideoActivity extends BaseActivity {
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_LEAGUE_NAME = "extra_league_name";
    private static final String EXTRA_MATCH_TIME = "extra_match_time";
    private static final String EXTRA_LEFT_NAME = "extra_left_name";
    private static final String EXTRA_RIGHT_NAME = "extra_right_name";
    private static final String EXTRA_LEFT_LOGO = "extra_left_logo";
    private static final String EXTRA_RIGHT_LOGO = "extra_right_logo";

    @BindView(R.id.layout_share_poster)
    LinearLayout layoutSharePoster;
    @BindView(R.id.tv_league_name)
    TextView tvLeagueName;
    @BindView(R.id.tv_match_time)
    TextView tvMatchTime;
    @BindView(R.id.iv_logo_left)
    ImageView ivLogoLeft;
    @BindView(R.id.tv_name_left)
    TextView tvNameLeft;
    @BindView(R.id.iv_logo_right)
    ImageView ivLogoRight;
    @BindView(R.id.tv_name_right)
    TextView tvNameRight;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    /**
     * 1 football, 2 basketball.
     */
    private int type;

    /**
     * type is 1 for football and 2 for basketball. The poster needs no match id, so compId is not
     * kept. A non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startActivity(Context context, int type, String compId, String leagueName, String matchTime,
                                     String leftName, String rightName, String leftLogo, String rightLogo) {
        Intent intent = new Intent(context, ShareVideoActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_LEAGUE_NAME, leagueName);
        intent.putExtra(EXTRA_MATCH_TIME, matchTime);
        intent.putExtra(EXTRA_LEFT_NAME, leftName);
        intent.putExtra(EXTRA_RIGHT_NAME, rightName);
        intent.putExtra(EXTRA_LEFT_LOGO, leftLogo);
        intent.putExtra(EXTRA_RIGHT_LOGO, rightLogo);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_video;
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
        if (tvTitle != null) {
            tvTitle.setText("分享比赛");
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        type = intent.getIntExtra(EXTRA_TYPE, 1);
        tvLeagueName.setText(intent.getStringExtra(EXTRA_LEAGUE_NAME));
        tvMatchTime.setText(intent.getStringExtra(EXTRA_MATCH_TIME));
        tvNameLeft.setText(intent.getStringExtra(EXTRA_LEFT_NAME));
        tvNameRight.setText(intent.getStringExtra(EXTRA_RIGHT_NAME));
        ImageUtils.loadImage(ivLogoLeft, intent.getStringExtra(EXTRA_LEFT_LOGO), R.drawable.icon_team_default);
        ImageUtils.loadImage(ivLogoRight, intent.getStringExtra(EXTRA_RIGHT_LOGO), R.drawable.icon_team_default);
        // The QR code carries the app's share link; without a link there is no code.
        int size = ResourceUtils.dp2px(120);
        Bitmap qrCode = QRCodeUtils.createQRCode(ShareUtil.getUrl(1), size, size, null);
        if (qrCode != null) {
            ivQrCode.setImageBitmap(qrCode);
        }
    }

    /**
     * Draws the poster into the share file and hands it to the system share sheet.
     */
    @OnClick(R.id.tv_share)
    public void onClickShare(View view) {
        if (layoutSharePoster.getWidth() == 0 || layoutSharePoster.getHeight() == 0) {
            return;
        }
        Bitmap poster = ShareLineup.loadBitmapFromView(layoutSharePoster);
        ShareUtil.saveBitmapToFile(poster);
        // The same file that saveBitmapToFile writes, named the way ShareLineup names it.
        File file = new File(MyApp.getContext().getFilesDir().getPath(), "分享.jpg");
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(MyApp.getContext(), MyApp.getContext().getPackageName() + ".fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        ShareUtil.shareImage(this, uri, type == 1 ? "足球比赛" : "篮球比赛");
    }
}
