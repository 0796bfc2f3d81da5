/*
 * Encodes a table name list (a String[]) as an Erlang list of strings and decodes it back, with
 * marshal and unmarshal handling the empty list the same way. insert and extract move the encoded
 * form through an Any, which is tagged with the sequence TypeCode that type() builds once and
 * caches.
 */
package belrodex;

import com.ericsson.otp.ic.TCKind;
import com.ericsson.otp.ic.TypeCode;

public class TableListHelper
{
    private TableListHelper() { }
        
    public static String[] extract(final com.ericsson.otp.ic.Any a)
        throws Exception
        {
            return belrodex.TableListHelper.unmarshal(a.extract_Streamable());
        }
    
    public static String id() { return "IDL:belrodex/TableList:1.0"; }
    
    public static void insert(final com.ericsson.otp.ic.Any a, 
                              final String[] s) throws Exception {
        final com.ericsson.otp.erlang.OtpOutputStream os = 
            new com.ericsson.otp.erlang.OtpOutputStream();
        a.type(belrodex.TableListHelper.type());
        belrodex.TableListHelper.marshal(os, s);
        a.insert_Streamable(os);
    }
    
    public static void marshal(final com.ericsson.otp.erlang.OtpOutputStream os,
                               final String[] s) throws Exception {
        // A null array throws NullPointerException here, before anything is written.
        final int len = s.length;
        os.write_list_head(len);
        // Only a non-empty list needs the closing nil tail, because write_list_head(0) already
        // encodes the empty list by itself. Example: {"a","b"} gives a list head of 2, then "a",
        // "b", nil, while {} gives only the empty-list head.
        if (len > 0) {
            for (int i = 0; i < len; ++i) os.write_string(s[i]);
            os.write_nil();
        }
    }

    /**
     * Return the name for this object in Erlang IDL
     */
    public static String name() { return "TableList"; }

    private static TypeCode _tc = null;

    /**
     * Return the TypeCode for this object.
     */
    public synchronized static TypeCode type()
        {
        // Returns the cached instance once built; synchronization keeps concurrent first calls
        // from building two.
        if (_tc != null) return _tc;
        TypeCode tc = new TypeCode();
        tc.kind(TCKind.tk_sequence);
        tc.id(belrodex.TableListHelper.id());
        tc.length(0);
        TypeCode elem = new TypeCode();
        elem.kind(TCKind.tk_string);
        elem.length(0);
        tc.content_type(elem);
        _tc = tc;
        return _tc;
        }
    
    public static String[] unmarshal(final com.ericsson.otp.erlang.OtpInputStream is)
        throws Exception {
        int len = is.read_list_head();
        String[] s = new String[len];
        // read_list_head returns 0 for an empty list, which gives a zero-length array and no tail
        // to read. Otherwise the nil tail must be consumed so the stream is left at the next term.
        if (len > 0) {
            for (int i = 0; i < len; ++i) s[i] = is.read_string();
            is.read_nil();
        }
        return s;
    }
}
