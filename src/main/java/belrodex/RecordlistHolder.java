/*
 * Mutable box for a Term array that can be passed by reference; _marshal and _unmarshal delegate
 * to RecordlistHelper, and _unmarshal replaces value with the newly decoded array.
 */
package belrodex;

import com.ericsson.otp.erlang.OtpInputStream;
import com.ericsson.otp.erlang.OtpOutputStream;
import com.ericsson.otp.ic.Term;

final public class RecordlistHolder {

	public Term[] value;


	public RecordlistHolder() {
	}
	public RecordlistHolder(Term[] t) {
		value = t;
	}
	public void _marshal(OtpOutputStream _os) throws Exception {
		RecordlistHelper.marshal(_os, value);
	}
	public void _unmarshal(OtpInputStream _is) throws Exception {
		value = RecordlistHelper.unmarshal(_is);
	}
}
