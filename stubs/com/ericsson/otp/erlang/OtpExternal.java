/*
 * Only the tags these streams use are defined here; Jinterface's class defines many more.
 */
package com.ericsson.otp.erlang;

/**
 * Stand-in for the maker's Erlang interface package: the tags of the Erlang external term format
 * that OtpOutputStream writes and OtpInputStream reads.
 */
public class OtpExternal
{
    public static final int smallIntTag = 97;
    public static final int intTag = 98;
    public static final int atomTag = 100;
    public static final int pidTag = 103;
    public static final int smallTupleTag = 104;
    public static final int largeTupleTag = 105;
    public static final int nilTag = 106;
    public static final int stringTag = 107;
    public static final int listTag = 108;
    public static final int newRefTag = 114;

    private OtpExternal() { }
}
