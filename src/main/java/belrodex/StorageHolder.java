/*
 * Holds one Storage in a mutable field; _unmarshal replaces it with the instance StorageHelper
 * decodes from an atom, and _marshal writes it back the same way.
 */
package belrodex;

import com.ericsson.otp.erlang.OtpInputStream;
import com.ericsson.otp.erlang.OtpOutputStream;

public final class StorageHolder {

    public Storage value;

    public StorageHolder() { }

    public StorageHolder(Storage initial) {
        value = initial;
    }

    public void _marshal(OtpOutputStream _out) throws Exception {
        StorageHelper.marshal(_out, value);
    }

    public void _unmarshal(OtpInputStream _in) throws Exception {
        value = StorageHelper.unmarshal(_in);
    }

}
