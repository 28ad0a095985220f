/*
 * Handles a tapped push notification. After the base class handles the intent, it opens the main
 * screen and parses the JSON in the "body" extra. If the "extra" object's notification_type passes
 * UmengUtils.allowNotice, it opens the match, news or live-room page for the id that object
 * carries. Parse errors are caught, and the activity then finishes unless the type was rejected.
 */
package com.branezo.zhiboapp.umeng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.imformation.activity.InfoDetialActivity;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.umeng.utils.UmengUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.zhiboapp.R;
import com.umeng.message.UmengNotifyClickActivity;

public class PushActivity extends UmengNotifyClickActivity {
    private static String TAG = PushActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);

        // MainActivity is started before any parsing, so the main screen opens even when the body
        // is missing or malformed. It also sits beneath any detail page opened below.
        startActivity(new Intent(this, MainActivity.class));

        String message = intent.getStringExtra("body");
        Log.w(TAG, message);
        try {
            JSONObject root = JSON.parseObject(message);
            JSONObject extra = root.getJSONObject("extra");
            if (extra != null) {
                Log.w(TAG, "解析Extra success");
                String msgType = extra.getString("notification_type");
                Log.w(TAG, "解析msgType " + msgType);
                // A rejected type returns here, so the finish() call at the end is skipped.
                if (!UmengUtils.allowNotice(msgType))
                    return;
                // map the notification type to the page to open
                int _msgType = -1;
                // If msgType reaches this point as null, the string switch throws, and the catch
                // below handles it.
                switch (msgType) {
                    case "match_detail":
                        _msgType = 0;
                        break;
                    case "room":
                        _msgType = 2;
                        break;
                    case "main":
                        _msgType = 3;
                        break;
                    case "news":
                        _msgType = 1;
                        break;
                    default:
                        _msgType = -1;
                }

                // For example, "room" maps to 2, so room_id is read and LiveRoomActivity opens for
                // that id.
                switch (_msgType) {
                    case 0: {
                        int match_id = Utils.parseInt(extra.getString("match_id"));
                        // An id of 0 is treated as absent, and no detail page is opened.
                        if (match_id != 0) {
                            int matchType = Utils.parseInt(extra.getString("match_type"));
                            MatchDetailActivity.enterMatchDetailActivity(this, match_id, matchType, null);
                        }
                    }
                    break;
                    case 1: {
                        int news_id = Utils.parseInt(extra.getString("news_id"));
                        if (news_id != 0) {
                            InfoDetialActivity.enterImfoDetialActivity(this, news_id);
                        }
                    }
                    break;
                    case 2: {
                        int liveId = Utils.parseInt(extra.getString("room_id"));
                        if (liveId != 0) {
                            LiveRoomActivity.startActivity(this, liveId);
                        }
                    }
                    break;
                    // Case 3 and every unmapped type (-1) share this branch, which starts
                    // MainActivity once more.
                    case 3:
                    default: {
                        Log.w(TAG, "进入首页 ");
                        startActivity(new Intent(this, MainActivity.class));
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is reached after a handled message or any caught exception.
        finish();
    }
}
