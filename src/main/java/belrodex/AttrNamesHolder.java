/*
 * Mutable box for a String array that can be passed by reference; _marshal and _unmarshal delegate
 * to AttrNamesHelper, and _unmarshal replaces value.
 */
package belrodex;

import com.ericsson.otp.erlang.OtpInputStream;
import com.ericsson.otp.erlang.OtpOutputStream;

final public class AttrNamesHolder {

	public String[] value;


	public AttrNamesHolder() {
	}
	public AttrNamesHolder(String[] t) {
		value = t;
	}
	public void _marshal(OtpOutputStream _os) throws Exception {
		AttrNamesHelper.marshal(_os, value);
	}
	public void _unmarshal(OtpInputStream _is) throws Exception {
		value = AttrNamesHelper.unmarshal(_is);
	}
}
