package com.branezo.liveapp.mine.login.entity;

/**
 * Password reset result. Callers only need to know that the request succeeded.
 */
public class ForgetPwdRes {
}
