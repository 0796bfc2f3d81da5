package com.ericsson.otp.ic;

/**
 * Stand-in for the maker's IDL support package: the kinds of TypeCode the Helpers describe.
 */
public enum TCKind
{
    tk_any, tk_boolean, tk_enum, tk_long, tk_sequence, tk_string, tk_struct
}
