/*
 * Builds the view in init, then sends one request through the Api helper with matchId and
 * playerId. The success callback hands the payload to showData, which writes each field into the
 * views found in init. The dismissed flag, set by the dismiss listener, is the only state the
 * callback and the popup share: once the popup closes, a late response is dropped. The error and
 * failure callbacks leave the popup as first inflated.
 */
package com.branezo.liveapp.commom.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.football.detail.data.entity.PlayerDataRes;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * Full-width popup with one player's figures in one match: avatar, flag, name, team, position and
 * shirt number, rating, minutes played, goals, assists and cards. The data is requested as soon as
 * the popup is built and filled in when it arrives. height is the popup height in px (a value of 0
 * or less wraps the content). Closing it, by the close button or a tap outside, reports onDismiss.
 */
public class PlayerPopup extends PopupWindow {
    private Context mContext;
    private String matchId;
    private int playerId;
    private int height;
    private OnPlayerDismissListener onPlayerDismissListener;
    /**
     * Set by the dismiss listener and read by the request callback. It is never reset, so a closed
     * popup is never filled in.
     */
    private boolean dismissed;

    private ImageView ivHead;
    private ImageView ivCountry;
    private TextView tvName;
    private TextView tvTeam;
    private TextView tvPosition;
    private TextView tvRating;
    private TextView tvMinutes;
    private TextView tvGoals;
    private TextView tvAssists;
    private TextView tvCards;

    public PlayerPopup(Context mContext, String matchId, int playerId, int height, OnPlayerDismissListener onPlayerDismissListener) {
        super(mContext);
        this.mContext = mContext;
        this.matchId = matchId;
        this.playerId = playerId;
        this.height = height;
        this.onPlayerDismissListener = onPlayerDismissListener;
        // init must run first, because the callback writes into views that init looks up.
        init();
        requestData();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_window_player, null);
        ImageView close = (ImageView) view.findViewById(R.id.iv_close);
        ivHead = (ImageView) view.findViewById(R.id.iv_head);
        ivCountry = (ImageView) view.findViewById(R.id.iv_country);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvTeam = (TextView) view.findViewById(R.id.tv_team);
        tvPosition = (TextView) view.findViewById(R.id.tv_position);
        tvRating = (TextView) view.findViewById(R.id.tv_rating);
        tvMinutes = (TextView) view.findViewById(R.id.tv_minutes);
        tvGoals = (TextView) view.findViewById(R.id.tv_goals);
        tvAssists = (TextView) view.findViewById(R.id.tv_assists);
        tvCards = (TextView) view.findViewById(R.id.tv_cards);
        close.setOnClickListener(v -> dismiss());

        setContentView(view);
        setWidth(ResourceUtils.getScreenWidth());
        // Example: a height of 600 gives a 600px popup, while 0 or -1 both give WRAP_CONTENT.
        setHeight(height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT);
        // Uses the same animation style as the bottom picker's window.
        setAnimationStyle(R.style.BottomDialog_Animation);
        setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.white)));
        setFocusable(true);
        setOutsideTouchable(true);
        setOnDismissListener(() -> {
            dismissed = true;
            if (onPlayerDismissListener != null) {
                onPlayerDismissListener.onDismiss();
            }
        });
    }

    private void requestData() {
        Api.requestPlayerData(matchId, playerId, new RequestCallback<PlayerDataRes>() {
            @Override
            public void onSucceed(PlayerDataRes res) {
                // A late response, a null response or null data all leave the views as inflated.
                if (dismissed || res == null || res.getData() == null) {
                    return;
                }
                showData(res.getData());
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    private void showData(PlayerDataRes.DataBean data) {
        // The avatar is circle-cropped with the default avatar as placeholder. The flag uses the
        // team placeholder.
        ImageUtils.loadCircle(mContext, data.getLogo(), R.drawable.icon_default_avatar, ivHead);
        ImageUtils.load(mContext, data.getCountryLogo(), R.drawable.icon_team_default, ivCountry);
        tvName.setText(data.getName());
        tvTeam.setText(data.getTeamName());
        // A null position becomes empty text. Example: with no position and number 9, the line
        // starts with two spaces, then 9 and its suffix.
        String position = data.getPosition() == null ? "" : data.getPosition();
        tvPosition.setText(position + "  " + data.getNumber() + "号");
        // A null rating shows a dash after the label instead of the text null.
        tvRating.setText("评分：" + (data.getRating() == null ? "-" : data.getRating()));
        // Minutes get a trailing apostrophe, so 90 is shown as 90'.
        tvMinutes.setText("出场时间：" + data.getMinutes() + "'");
        tvGoals.setText("进球：" + data.getGoals());
        tvAssists.setText("助攻：" + data.getAssists());
        // Both card counts share one line, separated by two spaces.
        tvCards.setText("黄牌：" + data.getYellowCards() + "  红牌：" + data.getRedCards());
    }

    public interface OnPlayerDismissListener {
        void onDismiss();
    }
}
