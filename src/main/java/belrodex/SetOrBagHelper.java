package belrodex;

import com.ericsson.otp.erlang.OtpInputStream;
import com.ericsson.otp.erlang.OtpOutputStream;
import com.ericsson.otp.ic.Any;
import com.ericsson.otp.ic.TCKind;
import com.ericsson.otp.ic.TypeCode;

/**
 * Converts SetOrBag values to and from Erlang atoms and builds the IDL enum type code. It has only
 * static members, so the constructor is private.
 */
public class SetOrBagHelper {

    private static final int _memberCount = 2;
    /**
     * Array position is the enum code: marshal indexes this array by value(), and unmarshal
     * returns the position of the matched name. Reordering the names changes the wire mapping.
     */
    private static String[] _members = {"set","bag"};
    private static TypeCode _tc;
    private SetOrBagHelper() {}

    private static int _getIntFromName(String name) throws Exception {
        for (int i = 0; i < _memberCount; ++i)
            if (name.equals(_members[i]))
                return i;
        // An atom not in _members, including one differing only in case, fails here with an empty
        // message.
        throw new Exception("");
    }

    /**
     * @param _a Stream accessor.
     *
     * @return The enumeration.
     *
     */
    public static SetOrBag extract(Any _a) throws Exception {
        return SetOrBagHelper.unmarshal(_a.extract_Streamable());
    }

  public static String id() {
    return "IDL:belrodex/SetOrBag:1.0";
  }

    /**
     * @param _a Stream accessor.
     * @param _v Enumeration value to insert.
     */

    public static void insert(Any _a, SetOrBag _v) throws Exception {
        OtpOutputStream out = new OtpOutputStream();
        _a.type(SetOrBagHelper.type());
        SetOrBagHelper.marshal(out,_v);
        _a.insert_Streamable(out);
    }

    /**
     * @param o Output buffer the enumeration should be written to.
     * @param v The enumeration to write.
     *
     * @throws This exception will be thrown in the case of unknown or invalid enumeration values.
     */

    public static void marshal(OtpOutputStream o, SetOrBag v) throws Exception {
        // A null v throws NullPointerException, and a value() outside 0..1 throws
        // ArrayIndexOutOfBoundsException.
        o.write_atom(_members[v.value()]);
    }

  public static String name() {
    return "SetOrBag";
  }

    /**
     * @return Type code for IDL enumeration type.
     *
     */

  public static synchronized TypeCode type() {
    // Built once under the class lock and cached. Member names must follow the order of _members.
    if (_tc == null) {
      TypeCode tc = new TypeCode();
      tc.kind(TCKind.tk_enum);
      tc.id("IDL:belrodex/SetOrBag:1.0");
      tc.name("SetOrBag");
      tc.member_count(_memberCount);
      tc.member_name(0,"set");
      tc.member_name(1,"bag");
      _tc = tc;
    }
    return _tc;
  }

    /**
     * @param i Input buffer containing the encoded enumeration.
     *
     * @return The enumeration.
     *
     * @throws This exception will be thrown in the case of unknown or invalid enumeration values.
     */

    public static SetOrBag unmarshal(OtpInputStream i) throws Exception {
        int val = SetOrBagHelper._getIntFromName(i.read_atom());
        return SetOrBag.from_int(val);
    }

}
