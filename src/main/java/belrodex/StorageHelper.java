package belrodex;

import com.ericsson.otp.erlang.OtpInputStream;
import com.ericsson.otp.erlang.OtpOutputStream;
import com.ericsson.otp.ic.Any;
import com.ericsson.otp.ic.TCKind;
import com.ericsson.otp.ic.TypeCode;

/**
 * Maps Storage to and from Erlang atoms and builds its IDL enum type code. It has only static
 * members.
 */
public class StorageHelper {

    private static final int _memberCount = 3;
    /**
     * Position is the Storage code, e.g. "disc_only_copies" is index 2, matching
     * Storage._disc_only_copies. Reordering breaks both directions.
     */
    private static String[] _members = {"ram_copies","disc_copies","disc_only_copies"};
    private static TypeCode _tc;
    private StorageHelper() {}

    private static int _getIntFromName(String name) throws Exception {
        for (int i = 0; i < _memberCount; ++i)
            if (name.equals(_members[i]))
                return i;
        // Reached for any atom that is not one of the three names. The message is empty.
        throw new Exception("");
    }

    /**
     * @param _a Stream accessor.
     *
     * @return The enumeration.
     *
     */
    public static Storage extract(Any _a) throws Exception {
        return StorageHelper.unmarshal(_a.extract_Streamable());
    }

  public static String id() {
    return "IDL:belrodex/Storage:1.0";
  }

    /**
     * @param _a Stream accessor.
     * @param _v Enumeration value to insert.
     */

    public static void insert(Any _a, Storage _v) throws Exception {
        OtpOutputStream out = new OtpOutputStream();
        _a.type(StorageHelper.type());
        StorageHelper.marshal(out,_v);
        _a.insert_Streamable(out);
    }

    /**
     * @param o Output buffer the enumeration should be written to.
     * @param v The enumeration to write.
     *
     * @throws This exception will be thrown in the case of unknown or invalid enumeration values.
     */

    public static void marshal(OtpOutputStream o, Storage v) throws Exception {
        // A null v throws NullPointerException.
        o.write_atom(_members[v.value()]);
    }

  public static String name() {
    return "Storage";
  }

    /**
     * @return Type code for IDL enumeration type.
     *
     */

  public static synchronized TypeCode type() {
    // Built once under the class lock. The member names must stay in _members order.
    if (_tc == null) {
      TypeCode tc = new TypeCode();
      tc.kind(TCKind.tk_enum);
      tc.id("IDL:belrodex/Storage:1.0");
      tc.name("Storage");
      tc.member_count(_memberCount);
      tc.member_name(0,"ram_copies");
      tc.member_name(1,"disc_copies");
      tc.member_name(2,"disc_only_copies");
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

    public static Storage unmarshal(OtpInputStream i) throws Exception {
        int val = StorageHelper._getIntFromName(i.read_atom());
        return Storage.from_int(val);
    }

}
