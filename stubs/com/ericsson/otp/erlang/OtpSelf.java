package com.ericsson.otp.erlang;

/**
 * Stand-in for the maker's Erlang interface package: this side's node name, cookie and pid. A
 * client's name needs no port.
 */
public class OtpSelf
{
    private static final java.util.concurrent.atomic.AtomicInteger ids =
        new java.util.concurrent.atomic.AtomicInteger();

    private final String node;
    private final String cookie;
    private final OtpErlangPid pid;

    public OtpSelf(final String node, final String cookie) {
        this.node = node;
        this.cookie = cookie;
        this.pid = new OtpErlangPid(node, ids.incrementAndGet(), 0, 0);
    }

    public String node() { return node; }

    public String cookie() { return cookie; }

    public OtpErlangPid pid() { return pid; }

    /**
     * Opens a TCP connection to the peer and presents this node's name and cookie; throws if the
     * peer refuses them.
     */
    public OtpConnection connect(final OtpPeer peer) throws Exception {
        return new OtpConnection(this, peer);
    }
}
