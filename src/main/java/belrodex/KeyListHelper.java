/*
 * Encodes an array of Term values as an Erlang list and decodes it back, handing each element to
 * TermHelper so an element may be any term. insert sets the Any's type to a cached sequence-of-any
 * TypeCode, marshals into a new stream, and stores the stream in the Any; extract reads it back
 * through unmarshal.
 */
package belrodex;

import com.ericsson.otp.erlang.OtpInputStream;
import com.ericsson.otp.erlang.OtpOutputStream;
import com.ericsson.otp.ic.Any;
import com.ericsson.otp.ic.TCKind;
import com.ericsson.otp.ic.Term;
import com.ericsson.otp.ic.TermHelper;
import com.ericsson.otp.ic.TypeCode;

public class KeyListHelper
{

	private static TypeCode _tc;

	private KeyListHelper() {
	}
	public static Term[] extract(Any a) throws Exception
	{
		OtpInputStream _is = a.extract_Streamable();
		return unmarshal(_is);
	}
	public static String id()
	{
		return "IDL:belrodex/KeyList:1.0";
	}
	public static void insert(Any a, Term[] t) throws Exception
	{
		OtpOutputStream _os = new OtpOutputStream();
		a.type(type());
		marshal(_os, t);
		a.insert_Streamable(_os);
	}
	public static void marshal(OtpOutputStream _os, Term[] t) throws Exception
	{
		int len = t.length;
		_os.write_list_head(len);
		// Zero elements produce only the empty list head; the nil tail follows the elements of a
		// non-empty list alone.
		if ( len > 0 ) {
			for ( int i = 0; i < len; ++i ) {
				TermHelper.marshal(_os, t[i]);
			}
			_os.write_nil();
		}
	}
	public static String name()
	{
		return "KeyList";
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
			_inner.kind(TCKind.tk_any);
			_tc.content_type(_inner);
		}
		return _tc;
	}
	public static Term[] unmarshal(OtpInputStream _is) throws Exception
	{
		Term[] _t;
		// Array length comes from the list head; each element is decoded by TermHelper, and the
		// nil tail is consumed only for a non-empty list.
		int _len = _is.read_list_head();
		_t = new Term[_len];
		if ( _len > 0 ) {
			for ( int i = 0; i < _len; ++i ) {
				_t[i] = TermHelper.unmarshal(_is);
			}
			_is.read_nil();
		}
		return _t;
	}
}
