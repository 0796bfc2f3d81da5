/*
 * Encodes an array of Term values as an Erlang list and decodes it back, with TermHelper handling
 * each element so an element may be any term. insert sets the Any's type to a cached
 * sequence-of-any TypeCode before marshalling into a new stream stored in the Any; extract passes
 * the Any's stream to unmarshal.
 */
package belrodex;

import com.ericsson.otp.erlang.OtpInputStream;
import com.ericsson.otp.erlang.OtpOutputStream;
import com.ericsson.otp.ic.Any;
import com.ericsson.otp.ic.TCKind;
import com.ericsson.otp.ic.Term;
import com.ericsson.otp.ic.TermHelper;
import com.ericsson.otp.ic.TypeCode;

public class RecordlistHelper
{

	private static TypeCode _tc;

	private RecordlistHelper() {
	}
	public static Term[] extract(Any a) throws Exception
	{
		OtpInputStream _is = a.extract_Streamable();
		return unmarshal(_is);
	}
	public static String id()
	{
		return "IDL:belrodex/Recordlist:1.0";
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
		// For length 0 only the empty list head is written; otherwise each term is written through
		// TermHelper, followed by the nil tail.
		if ( len > 0 ) {
			for ( int i = 0; i < len; ++i ) {
				TermHelper.marshal(_os, t[i]);
			}
			_os.write_nil();
		}
	}
	public static String name()
	{
		return "Recordlist";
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
		int _len = _is.read_list_head();
		_t = new Term[_len];
		// The element count comes from the list head, and the nil tail is read only after at least
		// one element, mirroring marshal so both directions handle an empty list.
		if ( _len > 0 ) {
			for ( int i = 0; i < _len; ++i ) {
				_t[i] = TermHelper.unmarshal(_is);
			}
			_is.read_nil();
		}
		return _t;
	}
}
