/*
 * Mutable box for a String array that can be passed by reference; _marshal and _unmarshal delegate
 * to NodeListHelper, and _unmarshal replaces value.
 */
package belrodex;

import com.ericsson.otp.erlang.OtpInputStream;
import com.ericsson.otp.erlang.OtpOutputStream;

final public class NodeListHolder {

	public String[] value;


	public NodeListHolder() {
	}
	public NodeListHolder(String[] t) {
		value = t;
	}
	public void _marshal(OtpOutputStream _os) throws Exception {
		NodeListHelper.marshal(_os, value);
	}
	public void _unmarshal(OtpInputStream _is) throws Exception {
		value = NodeListHelper.unmarshal(_is);
	}
}
