/*
 * Mutable box for a single AccessMode that can be passed by reference; _marshal and _unmarshal
 * delegate to AccessModeHelper, and _unmarshal replaces value.
 */
package belrodex;

import com.ericsson.otp.erlang.OtpInputStream;
import com.ericsson.otp.erlang.OtpOutputStream;

final public class AccessModeHolder {

	public AccessMode value;


	public AccessModeHolder() {
	}
	public AccessModeHolder(AccessMode t) {
		value = t;
	}
	public void _marshal(OtpOutputStream _os) throws Exception {
		AccessModeHelper.marshal(_os, value);
	}
	public void _unmarshal(OtpInputStream _is) throws Exception {
		value = AccessModeHelper.unmarshal(_is);
	}



}
