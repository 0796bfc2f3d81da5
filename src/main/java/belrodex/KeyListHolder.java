/*
 * Mutable box for a Term array that can be passed by reference; _marshal and _unmarshal delegate
 * to KeyListHelper, and _unmarshal replaces value.
 */
package belrodex;

import com.ericsson.otp.erlang.OtpInputStream;
import com.ericsson.otp.erlang.OtpOutputStream;
import com.ericsson.otp.ic.Term;

final public class KeyListHolder {

	public Term[] value;


	public KeyListHolder() {
	}
	public KeyListHolder(Term[] t) {
		value = t;
	}
	public void _marshal(OtpOutputStream _os) throws Exception {
		KeyListHelper.marshal(_os, value);
	}
	public void _unmarshal(OtpInputStream _is) throws Exception {
		value = KeyListHelper.unmarshal(_is);
	}
}
