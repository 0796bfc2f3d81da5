package com.ericsson.otp.ic;

import com.ericsson.otp.erlang.OtpInputStream;
import com.ericsson.otp.erlang.OtpOutputStream;

/**
 * Stand-in for the maker's IDL support package: a value of any IDL type, held as its TypeCode and
 * its encoded term.
 */
public class Any
{
    TypeCode type;
    byte[] value = new byte[0];

    public void type(final TypeCode type) { this.type = type; }

    public void insert_Streamable(final OtpOutputStream os) {
        value = os.toByteArray();
    }

    /**
     * A fresh stream over the held term, so it can be read more than once.
     */
    public OtpInputStream extract_Streamable() {
        return new OtpInputStream(value);
    }
}
