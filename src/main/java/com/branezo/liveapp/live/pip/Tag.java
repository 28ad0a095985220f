/*
 * Holds three string constants, "list", "pip" and "seamless", for use as tags.
 */
package com.branezo.liveapp.live.pip;

public final class Tag {
    public static final String LIST = "list";
    public static final String PIP = "pip";
    public static final String SEAMLESS = "seamless";
}
