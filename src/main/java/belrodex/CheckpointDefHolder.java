/*
 * Mutable box for one CheckpointDef that can be passed by reference; _marshal and _unmarshal
 * delegate to CheckpointDefHelper, and _unmarshal replaces value with a new object.
 */
package belrodex;

import com.ericsson.otp.erlang.OtpInputStream;
import com.ericsson.otp.erlang.OtpOutputStream;

final public class CheckpointDefHolder {

	public CheckpointDef value;


	public CheckpointDefHolder() {
	}
	public CheckpointDefHolder(CheckpointDef t) {
		value = t;
	}
	public void _marshal(OtpOutputStream _os) throws Exception {
		CheckpointDefHelper.marshal(_os, value);
	}
	public void _unmarshal(OtpInputStream _is) throws Exception {
		value = CheckpointDefHelper.unmarshal(_is);
	}
}
