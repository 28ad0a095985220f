/*
 * Starts the BB socket client task; any exception raised while starting is printed and swallowed,
 * so the caller never sees an error.
 */
package com.branezo.liveapp.socket.util;

import android.content.Context;

import com.branezo.liveapp.socket.im.BBOkSocketClientAsyncTask;

public class BBSocketUtil {

    /**
     * 开启JWebSClientService
     *
     * @param context
     */
    public static void startJWebSClientService(Context context) {
        try {
            BBOkSocketClientAsyncTask.getInstance().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
