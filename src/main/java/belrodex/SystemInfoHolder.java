/*
 * Holds one SystemInfo in a mutable field; _marshal writes it as the tagged tuple through
 * SystemInfoHelper, and _unmarshal replaces the field with a newly decoded object.
 */
package belrodex;

import com.ericsson.otp.erlang.OtpInputStream;
import com.ericsson.otp.erlang.OtpOutputStream;

public final class SystemInfoHolder {

    public SystemInfo value;

    public SystemInfoHolder() { }

    public SystemInfoHolder(SystemInfo initial) {
        value = initial;
    }

    public void _marshal(OtpOutputStream _out) throws Exception {
        SystemInfoHelper.marshal(_out, value);
    }

    public void _unmarshal(OtpInputStream _in) throws Exception {
        value = SystemInfoHelper.unmarshal(_in);
    }

}
