package com.ericsson.otp.ic;

/**
 * Stand-in for the maker's IDL support package: carries an out-value of type String.
 */
public class StringHolder
{
    public String value;
}
