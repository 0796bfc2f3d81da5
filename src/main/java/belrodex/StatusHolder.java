/*
 * Holds one Status in a mutable field and encodes or decodes it through StatusHelper as an atom
 * such as ok or timeout.
 */
package belrodex;

import com.ericsson.otp.erlang.OtpInputStream;
import com.ericsson.otp.erlang.OtpOutputStream;

public final class StatusHolder {

    public Status value;

    public StatusHolder() { }

    public StatusHolder(Status initial) {
        value = initial;
    }

    public void _marshal(OtpOutputStream _out) throws Exception {
        StatusHelper.marshal(_out, value);
    }

    public void _unmarshal(OtpInputStream _in) throws Exception {
        value = StatusHelper.unmarshal(_in);
    }

}
