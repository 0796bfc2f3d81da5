package com.ericsson.otp.ic;

/**
 * Stand-in for the maker's IDL support package: an Any that holds one encoded term of any shape.
 * Build one with an OtpOutputStream and insert_Streamable; read it with extract_Streamable.
 */
public class Term extends Any
{
}
