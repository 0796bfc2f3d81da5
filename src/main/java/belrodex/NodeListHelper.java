/*
 * Encodes a String array as an Erlang list of strings and decodes it back. insert tags an Any with
 * a cached sequence TypeCode whose element is a string with length 0, then marshals into a new
 * stream stored in the Any; extract reads that stream through unmarshal.
 */
package belrodex;

import com.ericsson.otp.erlang.OtpInputStream;
import com.ericsson.otp.erlang.OtpOutputStream;
import com.ericsson.otp.ic.Any;
import com.ericsson.otp.ic.TCKind;
import com.ericsson.otp.ic.TypeCode;

public class NodeListHelper
{

	private static TypeCode _tc;

	private NodeListHelper() {
	}
	public static String[] extract(Any a) throws Exception
	{
		OtpInputStream _is = a.extract_Streamable();
		return unmarshal(_is);
	}
	public static String id()
	{
		return "IDL:belrodex/NodeList:1.0";
	}
	public static void insert(Any a, String[] t) throws Exception
	{
		OtpOutputStream _os = new OtpOutputStream();
		a.type(type());
		marshal(_os, t);
		a.insert_Streamable(_os);
	}
	public static void marshal(OtpOutputStream _os, String[] t) throws Exception
	{
		int len = t.length;
		_os.write_list_head(len);
		// An empty array becomes the list head of length 0 alone; non-empty arrays write every
		// string and then the nil tail.
		if ( len > 0 ) {
			for ( int i = 0; i < len; ++i ) {
				_os.write_string(t[i]);
			}
			_os.write_nil();
		}
	}
	public static String name()
	{
		return "NodeList";
	}
	synchronized public static TypeCode type()
	{
		if ( _tc == null ) {
			TypeCode _inner;
			_tc = new TypeCode();
			_tc.kind(TCKind.tk_sequence);
			_tc.id(id());
			_tc.length(0);
			_inner = new TypeCode();
			_inner.kind(TCKind.tk_string);
			_inner.length(0);
			_tc.content_type(_inner);
		}
		return _tc;
	}
	public static String[] unmarshal(OtpInputStream _is) throws Exception
	{
		String[] _t;
		// Reads the count from the head, fills that many strings, and reads the nil tail only when
		// the count is non-zero, so an empty list yields a zero-length array.
		int _len = _is.read_list_head();
		_t = new String[_len];
		if ( _len > 0 ) {
			for ( int i = 0; i < _len; ++i ) {
				_t[i] = _is.read_string();
			}
			_is.read_nil();
		}
		return _t;
	}
}
