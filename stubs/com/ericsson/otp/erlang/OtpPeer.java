package com.ericsson.otp.erlang;

/**
 * Stand-in for the maker's Erlang interface package: a node to connect to, named
 * alive@host:port, the port being where it listens.
 */
public class OtpPeer
{
    private final String node;

    public OtpPeer(final String node) {
        this.node = node;
    }

    public String node() { return node; }

    public String host() {
        return node.substring(node.indexOf('@') + 1, node.lastIndexOf(':'));
    }

    /**
     * The port is read from the name here, whereas Jinterface looks it up through EPMD.
     */
    public int port() {
        return Integer.parseInt(node.substring(node.lastIndexOf(':') + 1));
    }
}
