package com.branezo.liveapp.live.entity;

/**
 * Where and with which token to connect a chat socket.
 */
public class SocketEntity {
    private String token;
    // socket address, e.g. ws://host:port/path
    private String url;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
