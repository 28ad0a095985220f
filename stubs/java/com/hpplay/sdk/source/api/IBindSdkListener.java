/*
 * Part of a plain stand-in for the LeLink screen-casting SDK (com.hpplay, not served by the Maven
 * registry), written from the app's call in MyApp: bindSdk(.., success -> ...).
 */
package com.hpplay.sdk.source.api;

public interface IBindSdkListener {

    void onBindCallback(boolean success);
}
