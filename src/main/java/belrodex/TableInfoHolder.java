/*
 * Holds a single TableInfo in a public field. _marshal encodes it with TableInfoHelper, and
 * _unmarshal replaces it with a newly decoded one.
 */
package belrodex;

public final class TableInfoHolder
{
    public belrodex.TableInfo value;
        
    public TableInfoHolder() {}
        
    public TableInfoHolder(final belrodex.TableInfo value) {
        this.value = value;
    }
        
    public void _marshal(final com.ericsson.otp.erlang.OtpOutputStream os)
        throws Exception {
        belrodex.TableInfoHelper.marshal(os, value);
    }
        
    public void _unmarshal(final com.ericsson.otp.erlang.OtpInputStream is)
        throws Exception {
        value = belrodex.TableInfoHelper.unmarshal(is);
    }
}
