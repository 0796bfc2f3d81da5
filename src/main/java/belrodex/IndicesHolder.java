/*
 * Mutable box for an int array that can be passed by reference; _marshal and _unmarshal delegate
 * to IndicesHelper, and _unmarshal replaces value.
 */
package belrodex;

import com.ericsson.otp.erlang.OtpInputStream;
import com.ericsson.otp.erlang.OtpOutputStream;

final public class IndicesHolder {

	public int[] value;


	public IndicesHolder() {
	}
	public IndicesHolder(int[] t) {
		value = t;
	}
	public void _marshal(OtpOutputStream _os) throws Exception {
		IndicesHelper.marshal(_os, value);
	}
	public void _unmarshal(OtpInputStream _is) throws Exception {
		value = IndicesHelper.unmarshal(_is);
	}
}
