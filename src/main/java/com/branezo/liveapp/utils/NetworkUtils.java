/*
 * Answers connectivity questions by querying the system ConnectivityManager through the
 * application context on each call, with no cached state. Every method except isWifi branches on
 * API level 23: newer devices inspect the active Network or its NetworkCapabilities, and older
 * ones use NetworkInfo. A missing ConnectivityManager makes every check return false.
 * isNetAvailable accepts any active network, iConnected requires a Wi-Fi, cellular or Ethernet
 * transport, and the Wi-Fi and mobile checks require that one transport.
 */
package com.branezo.liveapp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.branezo.liveapp.activity.main.MyApp;

public class NetworkUtils {


    /**
     * 是否可用
     */
    public static boolean isNetAvailable() {
        final ConnectivityManager connectivityManager = (ConnectivityManager) MyApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                // On API 23 and up, only the existence of an active network is checked; its
                // transports are not inspected, so this can be true when iConnected is false.
                Network network = connectivityManager.getActiveNetwork();
                if (network != null) {
                    return true;
                } else {
                    return false;
                }

            } else {
                // Below API 23 the active network only has to report isAvailable, a weaker
                // condition than the isConnected check used by the other methods.
                NetworkInfo mobNetInfo = connectivityManager.getActiveNetworkInfo();
                if (mobNetInfo != null && mobNetInfo.isAvailable()) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    public static boolean iConnected() {
        final ConnectivityManager connectivityManager = (ConnectivityManager) MyApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= 23) {
                // 获取NetworkCapabilities对象
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (networkCapabilities != null) {
                    // Only these three transports count; an active network that reports none of
                    // them, such as a Bluetooth-only link, gives false.
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        return true;
                    }
                    return false;
                } else {
                    return false;
                }

            } else {

                NetworkInfo mobNetInfo = connectivityManager.getActiveNetworkInfo();
                // Unlike isNetAvailable, older devices here need the active network to be
                // connected, not merely available.
                if (mobNetInfo != null && mobNetInfo.isConnected()) {
                    return true;
                } else {
                    return false;
                }
            }

        } else {
            return false;
        }
    }

    /**
     * wifi是否连接
     */
    public static boolean isWifiConnected() {
        final ConnectivityManager connectivityManager = (ConnectivityManager) MyApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= 23) {
                // 获取NetworkCapabilities对象
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (networkCapabilities != null) {
                    // Only the active network is checked, so a Wi-Fi radio that is on but is not
                    // the default network gives false.
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return true;
                    }
                    return false;
                } else {
                    return false;
                }

            } else {

                NetworkInfo mNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (mNetworkInfo != null && mNetworkInfo.isConnected()) {
                    // getType tells Wi-Fi apart from other connected types on devices below API
                    // 23.
                    if (mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        return true;
                    }
                }
                return false;
            }

        } else {
            return false;
        }
    }

    /**
     * 当前网络是否为移动数据
     */
    public static boolean isMobileData() {
        final ConnectivityManager connectivityManager = (ConnectivityManager) MyApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= 23) {
                // 获取NetworkCapabilities对象
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (networkCapabilities != null) {
                    // True only when the active network uses cellular; when Wi-Fi and cellular are
                    // both up, the system's choice of default network decides the result.
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return true;
                    }
                    return false;
                } else {
                    return false;
                }

            } else {

                NetworkInfo mNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (mNetworkInfo != null && mNetworkInfo.isConnected()) {
                    if (mNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        return true;
                    }
                }
                return false;
            }

        } else {
            return false;
        }
    }

    /**
     * wifi是否使用
     */
    public static boolean isWifi() {
        final ConnectivityManager connectivityManager = (ConnectivityManager) MyApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Looks up the Wi-Fi network by type rather than the active network and tests isAvailable,
        // so Wi-Fi does not have to be the active or connected network. No API-level branch is
        // taken here.
        final NetworkInfo mWifi = connectivityManager != null ? connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) : null;
        if (mWifi != null && mWifi.isAvailable()) {
            return true;
        } else {
            return false;
        }
    }


}
