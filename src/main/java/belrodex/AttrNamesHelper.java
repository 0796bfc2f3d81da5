/*
 * Encodes a String array as an Erlang list of strings, decodes it back, and wraps it in an Any
 * tagged with a cached sequence-of-string TypeCode. insert sets the Any's type and then marshals
 * into a fresh stream that it stores in the Any; extract reads that stream back with unmarshal.
 */
package belrodex;

import com.ericsson.otp.erlang.OtpInputStream;
import com.ericsson.otp.erlang.OtpOutputStream;
import com.ericsson.otp.ic.Any;
import com.ericsson.otp.ic.TCKind;
import com.ericsson.otp.ic.TypeCode;

public class AttrNamesHelper
{

	private static TypeCode _tc;

	private AttrNamesHelper() {
	}
	public static String[] extract(Any a) throws Exception
	{
		OtpInputStream _is = a.extract_Streamable();
		return unmarshal(_is);
	}
	public static String id()
	{
		return "IDL:belrodex/AttrNames:1.0";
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
		// An empty array is written as a list head of length 0 alone, which is the empty list;
		// only a non-empty list gets the closing nil tail.
		if ( len > 0 ) {
			for ( int i = 0; i < len; ++i ) {
				_os.write_string(t[i]);
			}
			_os.write_nil();
		}
	}
	public static String name()
	{
		return "AttrNames";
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
			_tc.content_type(_inner);
		}
		return _tc;
	}
	public static String[] unmarshal(OtpInputStream _is) throws Exception
	{
		String[] _t;
		// Mirrors marshal: the head gives the element count, and the nil tail is read only when
		// that count is above zero.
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
