/*
 * This class defines no equals, so two refs with the same node, ids and creation compare by
 * identity. Jinterface's OtpErlangRef compares them by value.
 */
package com.ericsson.otp.erlang;

/**
 * Stand-in for the maker's Erlang interface package: a reference made by a node, as carried in a
 * call and its reply.
 */
public class OtpErlangRef
{
    private final String node;
    private final int[] ids;
    private final int creation;

    public OtpErlangRef(final String node, final int[] ids, final int creation) {
        this.node = node;
        this.ids = ids;
        this.creation = creation;
    }

    public String node() { return node; }

    public int[] ids() { return ids; }

    public int creation() { return creation; }
}
