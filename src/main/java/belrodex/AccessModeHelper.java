/*
 * Converts AccessMode to and from the Erlang external format, where a value is written as an atom
 * holding the member's name. insert first sets the Any's type to a lazily built enum TypeCode,
 * then marshals into a new stream that it stores in the Any. extract and unmarshal read the atom,
 * map the name to its position, and turn that position into the shared instance through from_int.
 */
package belrodex;

import com.ericsson.otp.erlang.OtpInputStream;
import com.ericsson.otp.erlang.OtpOutputStream;
import com.ericsson.otp.ic.Any;
import com.ericsson.otp.ic.TCKind;
import com.ericsson.otp.ic.TypeCode;

public class AccessModeHelper
{

	final private static int _memberCount = 2;
	/**
	 * Each index must equal the matching instance's value(): index 0 is read_only and index 1 is
	 * read_write, so reordering this array changes both directions.
	 */
	private static String[] _members = {
		"read_only",
		"read_write",
	};
	private static TypeCode _tc;
	
	private static int _getIntFromName(String s) throws Exception
	{
		for ( int i = 0; i < _memberCount; ++i ) {
			if ( s.equals(_members[i]) )
				return i;
		}
		// Reached when the atom names no member, for example write, so unmarshal fails before
		// from_int is called.
		throw new Exception("");
	}
	private AccessModeHelper() {
	}
	public static AccessMode extract(Any a) throws Exception
	{
		OtpInputStream _is = a.extract_Streamable();
		return unmarshal(_is);
	}
	public static String id()
	{
		return "IDL:belrodex/AccessMode:1.0";
	}
	public static void insert(Any a, AccessMode t) throws Exception
	{
		OtpOutputStream _os = new OtpOutputStream();
		a.type(type());
		marshal(_os, t);
		a.insert_Streamable(_os);
	}
	public static void marshal(OtpOutputStream _os, AccessMode t) throws Exception
	{
		// Writes the name rather than the number, so value() 1 goes on the wire as the atom
		// read_write.
		_os.write_atom(_members[t.value()]);
	}
	public static String name()
	{
		return "AccessMode";
	}
	synchronized public static TypeCode type()
	{
		// The TypeCode is built once and then cached, and the synchronized method makes concurrent
		// first callers share that single instance.
		if ( _tc == null ) {
			_tc = new TypeCode();
			_tc.kind(TCKind.tk_enum);
			_tc.id(id());
			_tc.name(name());
			_tc.member_count(_memberCount);
			for ( int i = 0; i < _memberCount; ++i )
				_tc.member_name(i,_members[i]);
		}
		return _tc;
	}
	public static AccessMode unmarshal(OtpInputStream _is) throws Exception
	{
		return AccessMode.from_int(_getIntFromName(_is.read_atom()));
	}
}
