package belrodex;

import com.ericsson.otp.erlang.OtpInputStream;
import com.ericsson.otp.erlang.OtpOutputStream;
import com.ericsson.otp.ic.Any;
import com.ericsson.otp.ic.TCKind;
import com.ericsson.otp.ic.TypeCode;

/**
 * Maps Status to and from Erlang atoms and builds its IDL enum type code. It has only static
 * members.
 */
public class StatusHelper {

    private static final int _memberCount = 4;
    /**
     * Position equals the Status code, e.g. "timeout" is index 2, matching Status._timeout. Both
     * marshal and unmarshal depend on this order.
     */
    private static String[] _members = {"ok","end_of_table","timeout","error"};
    private static TypeCode _tc;
    private StatusHelper() {}

    private static int _getIntFromName(String name) throws Exception {
        for (int i = 0; i < _memberCount; ++i)
            if (name.equals(_members[i]))
                return i;
        // Unknown atoms are rejected here, before Status.from_int is reached.
        throw new Exception("");
    }

    /**
     * @param _a Stream accessor.
     *
     * @return The enumeration.
     *
     */
    public static Status extract(Any _a) throws Exception {
        return StatusHelper.unmarshal(_a.extract_Streamable());
    }

  public static String id() {
    return "IDL:belrodex/Status:1.0";
  }

    /**
     * @param _a Stream accessor.
     * @param _v Enumeration value to insert.
     */

    public static void insert(Any _a, Status _v) throws Exception {
        OtpOutputStream out = new OtpOutputStream();
        // The Any receives the enum type code together with the encoded atom.
        _a.type(StatusHelper.type());
        StatusHelper.marshal(out,_v);
        _a.insert_Streamable(out);
    }

    /**
     * @param o Output buffer the enumeration should be written to.
     * @param v The enumeration to write.
     *
     * @throws This exception will be thrown in the case of unknown or invalid enumeration values.
     */

    public static void marshal(OtpOutputStream o, Status v) throws Exception {
        // A null v throws NullPointerException before anything is written.
        o.write_atom(_members[v.value()]);
    }

  public static String name() {
    return "Status";
  }

    /**
     * @return Type code for IDL enumeration type.
     *
     */

  public static synchronized TypeCode type() {
    // Built lazily once under the class lock. The count and names must match _members.
    if (_tc == null) {
      TypeCode tc = new TypeCode();
      tc.kind(TCKind.tk_enum);
      tc.id("IDL:belrodex/Status:1.0");
      tc.name("Status");
      tc.member_count(_memberCount);
      tc.member_name(0,"ok");
      tc.member_name(1,"end_of_table");
      tc.member_name(2,"timeout");
      tc.member_name(3,"error");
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

    public static Status unmarshal(OtpInputStream i) throws Exception {
        int val = StatusHelper._getIntFromName(i.read_atom());
        return Status.from_int(val);
    }

}
