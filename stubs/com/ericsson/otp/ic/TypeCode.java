package com.ericsson.otp.ic;

/**
 * Stand-in for the maker's IDL support package: the description of an IDL type, as the Helpers
 * build it with these setters.
 */
public class TypeCode
{
    private TCKind kind;
    private String id;
    private String name;
    private int length;
    private String[] memberNames = new String[0];
    private TypeCode[] memberTypes = new TypeCode[0];
    private TypeCode contentType;

    public void kind(final TCKind kind) { this.kind = kind; }

    public void id(final String id) { this.id = id; }

    public void name(final String name) { this.name = name; }

    public void length(final int length) { this.length = length; }

    public void member_count(final int count) {
        memberNames = new String[count];
        memberTypes = new TypeCode[count];
    }

    public void member_name(final int index, final String name) { memberNames[index] = name; }

    public void member_type(final int index, final TypeCode type) { memberTypes[index] = type; }

    public void content_type(final TypeCode type) { contentType = type; }
}
