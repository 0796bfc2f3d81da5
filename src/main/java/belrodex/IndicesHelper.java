/*
 * Encodes an int array as an Erlang list of integers and decodes it back, with a cached
 * sequence-of-long TypeCode used when wrapping in an Any. marshal always writes the list form, but
 * unmarshal accepts two wire forms, because the external format may carry a list whose elements
 * are all small integers as a compact string.
 */
package belrodex;

import com.ericsson.otp.erlang.OtpExternal;
import com.ericsson.otp.erlang.OtpInputStream;
import com.ericsson.otp.erlang.OtpOutputStream;
import com.ericsson.otp.ic.Any;
import com.ericsson.otp.ic.TCKind;
import com.ericsson.otp.ic.TypeCode;

public class IndicesHelper
{

	private static TypeCode _tc;

	private IndicesHelper() {
	}
	public static int[] extract(Any a) throws Exception
	{
		OtpInputStream _is = a.extract_Streamable();
		return unmarshal(_is);
	}
	public static String id()
	{
		return "IDL:belrodex/Indices:1.0";
	}
	public static void insert(Any a, int[] t) throws Exception
	{
		OtpOutputStream _os = new OtpOutputStream();
		a.type(type());
		marshal(_os, t);
		a.insert_Streamable(_os);
	}
	public static void marshal(OtpOutputStream _os, int[] t) throws Exception
	{
		int len = t.length;
		_os.write_list_head(len);
		if ( len > 0 ) {
			for ( int i = 0; i < len; ++i ) {
				_os.write_int(t[i]);
			}
			_os.write_nil();
		}
	}
	public static String name()
	{
		return "Indices";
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
			_inner.kind(TCKind.tk_long);
			_tc.content_type(_inner);
		}
		return _tc;
	}
	public static int[] unmarshal(OtpInputStream _is) throws Exception
	{
		int[] _t;
		// peek inspects the next tag without consuming it, so whichever branch is chosen can still
		// read the whole term.
		switch ( _is.peek() ) {
			case OtpExternal.stringTag: {
				String s = _is.read_string();
				// ISO-8859-1 maps each character 0 to 255 to one byte of the same value, so the
				// string's characters come back as the original integers.
				byte[] b = s.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
				int len = b.length;
				_t = new int[len];
				for ( int i = 0; i < len; ++i )
					_t[i] = 0xFF&(b[i]);
				break;
			}
			default: {
				// List form: the count comes from the head, then one integer is read per element,
				// then the nil tail when the list is not empty.
				int _len = _is.read_list_head();
				_t = new int[_len];
				if ( _len > 0 ) {
					for ( int i = 0; i < _len; ++i ) {
						_t[i] = _is.read_int();
					}
					_is.read_nil();
				}
			}
		}
		return _t;
	}
}
