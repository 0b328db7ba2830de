// Stand-in for com.xiaomi.push.thrift.b of the Xiaomi push SDK (not served), written only for the
// first-commit file com/xiaomi/stats/a.java: one stats event about a connection.
package com.xiaomi.push.thrift;

public class b {
    /** Event type: a code from com.xiaomi.push.thrift.a. */
    public int b_3;
    /** How many times the event happened. */
    public int c_2;
    private byte channel;
    private boolean channelSet;
    private String host;
    private String annotation;
    private String user;

    /** The connection's channel, when known. */
    public void a(byte channel) {
        this.channel = channel;
        this.channelSet = true;
    }

    public void b(String host) {
        this.host = host;
    }

    /** Free text about the event, such as the error behind a failed bind. */
    public void c(String annotation) {
        this.annotation = annotation;
    }

    public void d(String user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "event{type=" + b_3 + ", count=" + c_2 + ", host=" + host + ", user=" + user
                + ", channel=" + (channelSet ? String.valueOf(channel) : "-") + ", annotation=" + annotation + "}";
    }
}
