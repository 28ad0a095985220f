package com.branezo.liveapp.score.basketball.chat.entity;

/**
 * 通用的 传过来的参数不一致
 */
public class BaseExtBean {
}
