/*
 * Part of the stand-in for the ViseLog logging library (not served by the Maven registry),
 * written from the app's calls: ViseLog.plant(new LogcatTree()).
 */
package com.vise.log.inner;

/**
 * An output that ViseLog writes formatted lines to.
 */
public interface Tree {

    void log(int priority, String tag, String message);
}
