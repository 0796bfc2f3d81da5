/*
 * Decodes terms from a byte array. Unlike Jinterface's OtpInputStream, it throws plain Exception
 * rather than OtpErlangDecodeException, and it does not skip a leading version byte, so a term
 * that starts with one fails with an unexpected tag.
 */
package com.ericsson.otp.erlang;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the maker's Erlang interface package: reads terms in the Erlang external term
 * format from a byte array. A read that meets another tag than it expects throws.
 */
public class OtpInputStream extends java.io.ByteArrayInputStream
{
    public OtpInputStream(final byte[] buf) {
        super(buf);
    }

    /**
     * The tag of the next term, not consumed.
     */
    public int peek() throws Exception {
        if (pos >= count) throw new Exception("end of term");
        return buf[pos] & 0xff;
    }

    private int read1() throws Exception {
        if (pos >= count) throw new Exception("end of term");
        return buf[pos++] & 0xff;
    }

    private int read2() throws Exception {
        return (read1() << 8) | read1();
    }

    private int read4() throws Exception {
        return (read2() << 16) | read2();
    }

    private String latin1(final int len) throws Exception {
        if (pos + len > count) throw new Exception("end of term");
        pos += len;
        return new String(buf, pos - len, len, StandardCharsets.ISO_8859_1);
    }

    private int tag(final int... expected) throws Exception {
        final int t = read1();
        for (int e : expected) if (t == e) return t;
        throw new Exception("unexpected tag " + t);
    }

    public int read_tuple_head() throws Exception {
        return tag(OtpExternal.smallTupleTag, OtpExternal.largeTupleTag) == OtpExternal.smallTupleTag
            ? read1() : read4();
    }

    /**
     * Reads only the Latin-1 atom tag; Jinterface also reads the small and UTF-8 atom tags.
     */
    public String read_atom() throws Exception {
        tag(OtpExternal.atomTag);
        return latin1(read2());
    }

    public int read_int() throws Exception {
        return tag(OtpExternal.smallIntTag, OtpExternal.intTag) == OtpExternal.smallIntTag
            ? read1() : read4();
    }

    /**
     * Takes a STRING_EXT, the empty list, or a list of character codes.
     */
    public String read_string() throws Exception {
        switch (peek()) {
            case OtpExternal.stringTag: {
                read1();
                return latin1(read2());
            }
            case OtpExternal.listTag: {
                final StringBuilder s = new StringBuilder();
                for (int n = read_list_head(); n > 0; --n) s.appendCodePoint(read_int());
                read_nil();
                return s.toString();
            }
            default:
                read_nil();
                return "";
        }
    }

    public boolean read_boolean() throws Exception {
        final String atom = read_atom();
        if (atom.equals("true")) return true;
        if (atom.equals("false")) return false;
        throw new Exception("not a boolean: " + atom);
    }

    /**
     * 0 for the empty list, else the number of elements before the tail.
     */
    public int read_list_head() throws Exception {
        return tag(OtpExternal.nilTag, OtpExternal.listTag) == OtpExternal.nilTag ? 0 : read4();
    }

    public void read_nil() throws Exception {
        tag(OtpExternal.nilTag);
    }

    /**
     * Reads only the old pid tag with a one-byte creation; Jinterface also reads the newer pid
     * tag.
     */
    public OtpErlangPid read_pid() throws Exception {
        tag(OtpExternal.pidTag);
        return new OtpErlangPid(read_atom(), read4(), read4(), read1());
    }

    public OtpErlangRef read_ref() throws Exception {
        tag(OtpExternal.newRefTag);
        final int[] ids = new int[read2()];
        final String node = read_atom();
        final int creation = read1();
        for (int i = 0; i < ids.length; ++i) ids[i] = read4();
        return new OtpErlangRef(node, ids, creation);
    }

    /**
     * The bytes of the next whole term, whatever its shape.
     */
    public byte[] read_term() throws Exception {
        final int start = pos;
        switch (peek()) {
            case OtpExternal.smallTupleTag:
            case OtpExternal.largeTupleTag:
                for (int n = read_tuple_head(); n > 0; --n) read_term();
                break;
            case OtpExternal.listTag:
                for (int n = read_list_head(); n >= 0; --n) read_term();
                break;
            case OtpExternal.atomTag: read_atom(); break;
            case OtpExternal.smallIntTag:
            case OtpExternal.intTag: read_int(); break;
            case OtpExternal.stringTag:
            case OtpExternal.nilTag: read_string(); break;
            case OtpExternal.pidTag: read_pid(); break;
            case OtpExternal.newRefTag: read_ref(); break;
            default: throw new Exception("unexpected tag " + peek());
        }
        return java.util.Arrays.copyOfRange(buf, start, pos);
    }
}
