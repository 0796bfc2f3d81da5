package com.ericsson.otp.ic;

import com.ericsson.otp.erlang.OtpErlangPid;
import com.ericsson.otp.erlang.OtpInputStream;
import com.ericsson.otp.erlang.OtpOutputStream;

/**
 * Stand-in for the maker's IDL support package: writes and reads a Pid as an Erlang pid.
 */
public class PidHelper
{
    private PidHelper() { }

    public static void marshal(final OtpOutputStream os, final Pid p) {
        os.write_pid(p.node(), p.id(), p.serial(), p.creation());
    }

    public static Pid unmarshal(final OtpInputStream is) throws Exception {
        final OtpErlangPid p = is.read_pid();
        return new Pid(p.node(), p.id(), p.serial(), p.creation());
    }
}
