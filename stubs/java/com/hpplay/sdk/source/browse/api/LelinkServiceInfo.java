/*
 * Part of a plain stand-in for the LeLink screen-casting SDK (com.hpplay, not served by the Maven
 * registry): casting devices are not rebuilt, so none is ever found. Written from the
 * app's call in LeLinkDeviceAdapter: info.getName().
 */
package com.hpplay.sdk.source.browse.api;

/**
 * A casting device found on the network.
 */
public class LelinkServiceInfo {
    private String name;

    public String getName() {
        return name;
    }
}
