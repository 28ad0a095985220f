package com.branezo.liveapp.mine.login.entity;

/**
 * Registration result. Callers only need to know that the request succeeded.
 */
public class RegRes {
}
