/*
 * Builds a fan badge showing a team logo and name into a LinearLayout for a chat user. Long names
 * get a marquee that starts after the first four characters. addView clears the container first,
 * so after a call it holds at most one badge.
 */
package com.branezo.liveapp.guessing.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.TextViewUtil;
import com.branezo.liveapp.live.entity.ChatMessageUser;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

public class BallFanUtil {


    /**
     * Only weights of 5 or more scroll. The offset is the pixel width of the text's first four
     * characters plus 17dp, so the text must have at least four characters.
     */
    public static void setMarquee(TextView tv, int weight) {
        if (weight >= 5) {
            float prefixWidth = tv.getPaint().measureText(tv.getText().toString()
                    .substring(0, 4));
            int offset = (int) (prefixWidth + ResourceUtils.dp2px(17));
            TextViewUtil.setMarquee(tv, offset);
        }
    }

    /**
     * A null team name only clears the container. Otherwise old children are removed before the
     * new badge is added.
     */
    public static void addView(LinearLayout linearLayout, ChatMessageUser userInfo) {
        if (userInfo.getTeamName() == null) {
            linearLayout.removeAllViews();
        } else {
            if (linearLayout.getChildCount() != 0) {
                linearLayout.removeAllViews();
            }
            addIdentity(linearLayout, userInfo);
        }
    }

    public static void addIdentity(LinearLayout linearLayout, ChatMessageUser userInfo) {
        // Inflates through the application context. If the inflater service is unavailable,
        // nothing is added.
        LayoutInflater li = (LayoutInflater) MyApp.getContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (li == null) {
            return;
        }
        // With a null root, the layout_ parameters on the inflated root are not applied.
        View layout = li.inflate(R.layout.layout_chat_ball_game_fan, null);

        TextView tv_team_name= layout.findViewById(R.id.tv_team_name_fans);
        ImageView image_logo_fans = layout.findViewById(R.id.image_logo_fans);
        ImageUtils.load(userInfo.getTeamLogo(),R.drawable.icon_nor_against,image_logo_fans);
        tv_team_name.setText(userInfo.getTeamName());
        // Names longer than four characters scroll with an offset of the first four characters'
        // width plus 13dp.
        if (userInfo.getTeamName().length()>4){
            float prefixWidth = tv_team_name.getPaint().measureText(userInfo.getTeamName()
                    .substring(0, 4));
            int offset = (int) (prefixWidth + ResourceUtils.dp2px(13));
            TextViewUtil.setMarquee(tv_team_name, offset);
        }
        linearLayout.addView(layout,0);
    }

}
