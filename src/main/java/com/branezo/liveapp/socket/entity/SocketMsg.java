package com.branezo.liveapp.socket.entity;

/**
 * One push frame from the score socket. data is the event body as a JSON string; beanData holds
 * it once the receiver has parsed it into a MsgBean.
 */
public class SocketMsg {
    private String data;
    private MsgBean beanData;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public MsgBean getBeanData() {
        return beanData;
    }

    public void setBeanData(MsgBean beanData) {
        this.beanData = beanData;
    }
}
