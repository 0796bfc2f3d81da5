package com.ericsson.otp.ic;

import com.ericsson.otp.erlang.OtpErlangPid;

/**
 * Stand-in for the maker's IDL support package: the IDL type of a process identifier.
 */
public class Pid extends OtpErlangPid
{
    public Pid(final String node, final int id, final int serial, final int creation) {
        super(node, id, serial, creation);
    }
}
