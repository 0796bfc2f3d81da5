/*
 * Declares the two connector calls: connect returns a Pid, disconnect takes one, and both may
 * throw any Exception.
 */
package belrodex;

/**
 * Java interface for connector.
 */
public interface connector
{
    public com.ericsson.otp.ic.Pid connect(
                                       )
        throws java.lang.Exception
                                   ;
    

    public void disconnect(
               com.ericsson.otp.ic.Pid pid
               )
        throws java.lang.Exception
                                      ;
    

}
