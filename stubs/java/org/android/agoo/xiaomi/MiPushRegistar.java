/*
 * Plain stand-in, not the real service: the Xiaomi push channel of the push SDK
 * (org.android.agoo.xiaomi, not served by the Maven registry) is not rebuilt. Written from the
 * app's call in MyApp: MiPushRegistar.register(context, appId, appKey). It only logs.
 */
package org.android.agoo.xiaomi;

import android.content.Context;
import android.util.Log;

public class MiPushRegistar {
    private static final String TAG = "MiPushRegistar";

    /**
     * No vendor push service here: the request is logged and nothing is registered.
     */
    public static void register(Context context, String appId, String appKey) {
        Log.i(TAG, "register: vendor push not available, skipped for app id " + appId);
    }
}
