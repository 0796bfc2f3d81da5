/*
 * Holds a single TableDef in a public field. _marshal encodes it with TableDefHelper, and
 * _unmarshal replaces it with a newly decoded one.
 */
package belrodex;

public final class TableDefHolder
{
    public belrodex.TableDef value;
        
    public TableDefHolder() {}
        
    public TableDefHolder(final belrodex.TableDef value) {
        this.value = value;
    }
        
    public void _marshal(final com.ericsson.otp.erlang.OtpOutputStream os)
        throws Exception {
        belrodex.TableDefHelper.marshal(os, value);
    }
        
    public void _unmarshal(final com.ericsson.otp.erlang.OtpInputStream is)
        throws Exception {
        value = belrodex.TableDefHelper.unmarshal(is);
    }
}
