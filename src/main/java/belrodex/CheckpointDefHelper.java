/*
 * Translates CheckpointDef to and from the Erlang external format as a tagged tuple and builds a
 * cached struct TypeCode that describes its five members for use with Any. insert sets the Any's
 * type before marshalling into a new stream, and extract reads that stream back through unmarshal.
 * Both string-array fields go through TableListHelper in both directions, so their encoding
 * depends on that helper staying symmetric.
 */
package belrodex;

import com.ericsson.otp.erlang.OtpInputStream;
import com.ericsson.otp.erlang.OtpOutputStream;
import com.ericsson.otp.ic.Any;
import com.ericsson.otp.ic.TCKind;
import com.ericsson.otp.ic.TypeCode;

public class CheckpointDefHelper
{

	private static TypeCode _tc;

	private CheckpointDefHelper() {
	}
	public static CheckpointDef extract(Any a) throws Exception
	{
		OtpInputStream _is = a.extract_Streamable();
		return unmarshal(_is);
	}
	public static String id()
	{
		return "IDL:belrodex/CheckpointDef:1.0";
	}
	public static void insert(Any a, CheckpointDef t) throws Exception
	{
		OtpOutputStream _os = new OtpOutputStream();
		a.type(type());
		marshal(_os, t);
		a.insert_Streamable(_os);
	}
	/**
	 * Encoded as a 6-tuple: the tag atom belrodex_CheckpointDef, then the five fields in declaration
	 * order.
	 */
	public static void marshal(OtpOutputStream _os, CheckpointDef t) throws Exception
	{
		_os.write_tuple_head(6);
		_os.write_atom("belrodex_CheckpointDef");
		// Fields carry no names on the wire, so this order must match the order unmarshal reads
		// them in exactly.
		_os.write_string(t.cpName);
		TableListHelper.marshal(_os, t.max);
		TableListHelper.marshal(_os, t.min);
		_os.write_boolean(t.allow_remote);
		_os.write_boolean(t.ram_overrides_dump);
	}
	public static String name()
	{
		return "CheckpointDef";
	}
	synchronized public static TypeCode type()
	{
		// Built lazily under the class lock and cached; members are numbered 0 to 4 in declaration
		// order, with max and min described as unbounded sequences of strings and the two flags as
		// booleans.
		if ( _tc == null ) {
			TypeCode _inner;
			_tc = new TypeCode();
			_tc.kind(TCKind.tk_struct);
			_tc.id(id());
			_tc.name(name());
			_tc.member_count(5);
			_tc.member_name(0,"cpName");
			_inner = new TypeCode();
			_inner.kind(TCKind.tk_string);
			_inner.length(0);
			_tc.member_type(0,_inner);
			_tc.member_name(1,"max");
			_inner = new TypeCode();
			_inner.kind(TCKind.tk_sequence);
			_inner.id(id());
			_inner.length(0);
			TypeCode _elem;
			_elem = new TypeCode();
			_elem.kind(TCKind.tk_string);
			_elem.length(0);
			_inner.content_type(_elem);
			_tc.member_type(1,_inner);
			_tc.member_name(2,"min");
			_inner = new TypeCode();
			_inner.kind(TCKind.tk_sequence);
			_inner.id(id());
			_inner.length(0);
			_elem = new TypeCode();
			_elem.kind(TCKind.tk_string);
			_elem.length(0);
			_inner.content_type(_elem);
			_tc.member_type(2,_inner);
			_tc.member_name(3,"allow_remote");
			_inner = new TypeCode();
			_inner.kind(TCKind.tk_boolean);
			_tc.member_type(3,_inner);
			_tc.member_name(4,"ram_overrides_dump");
			_inner = new TypeCode();
			_inner.kind(TCKind.tk_boolean);
			_tc.member_type(4,_inner);
		}
		return _tc;
	}
	public static CheckpointDef unmarshal(OtpInputStream _is) throws Exception
	{
		CheckpointDef _t = new CheckpointDef();
		// The arity returned here is discarded; the record is recognised by the tag atom that
		// follows.
		_is.read_tuple_head();
		String _s = _is.read_atom();
		// Any other tag, such as one from a different record type, throws before any field is read
		// or assigned.
		if ( _s.compareTo("belrodex_CheckpointDef") != 0 )
			throw new Exception("");
		// Reads positionally in the same order marshal writes, so for example max is always the
		// first string sequence after the name.
		_t.cpName = _is.read_string();
		_t.max = TableListHelper.unmarshal(_is);
		_t.min = TableListHelper.unmarshal(_is);
		_t.allow_remote = _is.read_boolean();
		_t.ram_overrides_dump = _is.read_boolean();
		return _t;
	}
}
