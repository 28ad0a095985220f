/*
 * Plain stand-in, not the real service: the LeLink screen-casting SDK (com.hpplay, not served by
 * the Maven registry) is not rebuilt and there are no casting devices. Written from the app's call
 * in MyApp: LelinkSourceSDK.getInstance().bindSdk(context, appId, appSecret, listener). Binding
 * reports success through the listener.
 */
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.util.Log;

public class LelinkSourceSDK {
    private static final String TAG = "LelinkSourceSDK";
    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();

    private LelinkSourceSDK() {
    }

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing to connect to: the bind succeeds at once.
     */
    public void bindSdk(Context context, String appId, String appSecret, IBindSdkListener listener) {
        Log.i(TAG, "bindSdk: no casting service in this build, reporting success");
        if (listener != null) {
            listener.onBindCallback(true);
        }
    }
}
