/*
 * Mutable box for a String array that can be passed by reference; _marshal and _unmarshal delegate
 * to CheckpointsHelper, and _unmarshal replaces value.
 */
package belrodex;

import com.ericsson.otp.erlang.OtpInputStream;
import com.ericsson.otp.erlang.OtpOutputStream;

final public class CheckpointsHolder {

	public String[] value;


	public CheckpointsHolder() {
	}
	public CheckpointsHolder(String[] t) {
		value = t;
	}
	public void _marshal(OtpOutputStream _os) throws Exception {
		CheckpointsHelper.marshal(_os, value);
	}
	public void _unmarshal(OtpInputStream _is) throws Exception {
		value = CheckpointsHelper.unmarshal(_is);
	}
}
