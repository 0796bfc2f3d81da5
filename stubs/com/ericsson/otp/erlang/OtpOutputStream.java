package com.ericsson.otp.erlang;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the maker's Erlang interface package: a growing buffer that writes terms in the
 * Erlang external term format (no version byte).
 */
public class OtpOutputStream extends java.io.ByteArrayOutputStream
{
    public int count() { return count; }

    private void write4(final int i) {
        write(i >> 24);
        write(i >> 16);
        write(i >> 8);
        write(i);
    }

    private void write2(final int i) {
        write(i >> 8);
        write(i);
    }

    public void write_tuple_head(final int arity) {
        if (arity < 256) {
            write(OtpExternal.smallTupleTag);
            write(arity);
        } else {
            write(OtpExternal.largeTupleTag);
            write4(arity);
        }
    }

    public void write_atom(final String atom) {
        final byte[] b = atom.getBytes(StandardCharsets.ISO_8859_1);
        write(OtpExternal.atomTag);
        write2(b.length);
        writeBytes(b);
    }

    public void write_int(final int i) {
        if (i >= 0 && i < 256) {
            write(OtpExternal.smallIntTag);
            write(i);
        } else {
            write(OtpExternal.intTag);
            write4(i);
        }
    }

    /**
     * "" is the empty list; a string of Latin-1 characters shorter than 65536 is a STRING_EXT,
     * any other a list of its characters.
     */
    public void write_string(final String s) {
        if (s.isEmpty()) {
            write_nil();
        } else if (s.length() < 65536 && s.chars().allMatch(c -> c < 256)) {
            write(OtpExternal.stringTag);
            write2(s.length());
            writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
        } else {
            write_list_head(s.length());
            s.chars().forEach(this::write_int);
            write_nil();
        }
    }

    public void write_boolean(final boolean b) {
        write_atom(b ? "true" : "false");
    }

    /**
     * A length of 0 writes the empty list alone; any other is followed by the elements and a nil.
     */
    public void write_list_head(final int length) {
        if (length == 0) {
            write_nil();
        } else {
            write(OtpExternal.listTag);
            write4(length);
        }
    }

    public void write_nil() {
        write(OtpExternal.nilTag);
    }

    public void write_pid(final String node, final int id, final int serial, final int creation) {
        write(OtpExternal.pidTag);
        write_atom(node);
        write4(id);
        write4(serial);
        write(creation);
    }

    public void write_ref(final String node, final int[] ids, final int creation) {
        write(OtpExternal.newRefTag);
        write2(ids.length);
        write_atom(node);
        write(creation);
        for (int id : ids) write4(id);
    }
}
