/*
 * Holds one SetOrBag in a mutable field and encodes or decodes it through SetOrBagHelper as an
 * atom.
 */
package belrodex;

import com.ericsson.otp.erlang.OtpInputStream;
import com.ericsson.otp.erlang.OtpOutputStream;

public final class SetOrBagHolder {

    public SetOrBag value;

    public SetOrBagHolder() { }

    public SetOrBagHolder(SetOrBag initial) {
        value = initial;
    }

    public void _marshal(OtpOutputStream _out) throws Exception {
        // Fails on a null value, since SetOrBagHelper.marshal calls value() on it.
        SetOrBagHelper.marshal(_out, value);
    }

    public void _unmarshal(OtpInputStream _in) throws Exception {
        value = SetOrBagHelper.unmarshal(_in);
    }

}
