package com.ericsson.otp.erlang;

/**
 * Stand-in for the maker's Erlang interface package: a process identifier, equal to another with
 * the same node, id, serial and creation.
 */
public class OtpErlangPid
{
    private final String node;
    private final int id;
    private final int serial;
    private final int creation;

    public OtpErlangPid(final String node, final int id, final int serial, final int creation) {
        this.node = node;
        this.id = id;
        this.serial = serial;
        this.creation = creation;
    }

    public String node() { return node; }

    public int id() { return id; }

    public int serial() { return serial; }

    public int creation() { return creation; }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof OtpErlangPid)) return false;
        final OtpErlangPid p = (OtpErlangPid) o;
        return node.equals(p.node) && id == p.id && serial == p.serial && creation == p.creation;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(node, id, serial, creation);
    }
}
