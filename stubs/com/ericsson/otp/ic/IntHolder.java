package com.ericsson.otp.ic;

/**
 * Stand-in for the maker's IDL support package: carries an out-value of type int.
 */
public class IntHolder
{
    public int value;
}
