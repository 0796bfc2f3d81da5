package com.ericsson.otp.ic;

import com.ericsson.otp.erlang.OtpInputStream;
import com.ericsson.otp.erlang.OtpOutputStream;

/**
 * Stand-in for the maker's IDL support package: copies one whole term, whatever its shape, into
 * or out of a stream.
 */
public class TermHelper
{
    private TermHelper() { }

    public static void marshal(final OtpOutputStream os, final Term t) {
        os.writeBytes(t.value);
    }

    public static Term unmarshal(final OtpInputStream is) throws Exception {
        final Term t = new Term();
        t.value = is.read_term();
        return t;
    }
}
