/*
 * Holds a String[] table list in a public field. _marshal encodes it with TableListHelper, and
 * _unmarshal replaces it with a decoded array.
 */
package belrodex;

public final class TableListHolder
{
    public String[] value;
        
    public TableListHolder() {}
        
    public TableListHolder(final String[] value) {
        this.value = value;
    }
        
    public void _marshal(final com.ericsson.otp.erlang.OtpOutputStream os)
        throws Exception {
        belrodex.TableListHelper.marshal(os, value);
    }
        
    public void _unmarshal(final com.ericsson.otp.erlang.OtpInputStream is)
        throws Exception {
        value = belrodex.TableListHelper.unmarshal(is);
    }
}
