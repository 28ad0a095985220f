/*
 * Wraps the socket token response. data holds the token and a list of addresses. Each address
 * keeps protocol, host and port apart instead of a ready url, so callers join them before
 * connecting.
 */
package com.branezo.liveapp.socket.entity;

import java.util.List;

/**
 * Socket token response: the token and the addresses to connect to.
 */
public class SocketEntityRes {
    /**
     * Null when the response carried no data object, so check it before getData().getToken().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String token;
        /**
         * May be null or empty. Nothing here picks one address from the list.
         */
        private List<LotteryAddressBean> lotteryAddress;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public List<LotteryAddressBean> getLotteryAddress() {
            return lotteryAddress;
        }

        public void setLotteryAddress(List<LotteryAddressBean> lotteryAddress) {
            this.lotteryAddress = lotteryAddress;
        }

        public static class LotteryAddressBean {
            private String protocol;
            private String host;
            /**
             * An int, so an address sent without a port reads as 0.
             */
            private int port;

            public String getProtocol() {
                return protocol;
            }

            public void setProtocol(String protocol) {
                this.protocol = protocol;
            }

            public String getHost() {
                return host;
            }

            public void setHost(String host) {
                this.host = host;
            }

            public int getPort() {
                return port;
            }

            public void setPort(int port) {
                this.port = port;
            }
        }
    }
}
