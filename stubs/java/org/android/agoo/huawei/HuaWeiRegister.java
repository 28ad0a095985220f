/*
 * Plain stand-in, not the real service: the Huawei push channel of the push SDK
 * (org.android.agoo.huawei, not served by the Maven registry) is not rebuilt. Written from the
 * app's call in MyApp: HuaWeiRegister.register(application). It only logs.
 */
package org.android.agoo.huawei;

import android.app.Application;
import android.util.Log;

public class HuaWeiRegister {
    private static final String TAG = "HuaWeiRegister";

    /**
     * No vendor push service here: the request is logged and nothing is registered.
     */
    public static void register(Application application) {
        Log.i(TAG, "register: vendor push not available, skipped for " + application.getPackageName());
    }
}
