/*
 * A server-side dispatcher for the connector service. invoke parses the head of an incoming
 * request into a reused Environment. __switch then maps the operation name through a static table
 * to an index, runs the matching abstract method that a subclass supplies, and encodes the reply.
 * Replies to connect and disconnect are two-tuples of the request reference and a result. stop
 * shuts the server down and produces no reply.
 */
package belrodex;

/**
 * Server skeleton for connector.
 */
public abstract class _connectorImplBase
implements belrodex.connector
{
    protected com.ericsson.otp.ic.Environment _env = null;
    /**
     * Maps each operation name to its switch index; the case labels in __switch must use the same
     * numbers.
     */
    private static java.util.Dictionary __operations = 
        new java.util.Hashtable();
    static
    {
        __operations.put("connect", 0);
        __operations.put("disconnect", 1);
        __operations.put("stop", 2);
    }

    public com.ericsson.otp.erlang.OtpErlangPid __getCallerPid()
    {
        return _env.getScaller();
    }

    public com.ericsson.otp.erlang.OtpErlangPid __getCallerPid(com.ericsson.otp.ic.Environment e)
    {
        return e.getScaller();
    }
    
    public boolean __isStopped() {
        return _env.isStopped();
    }
    
    public boolean __isStopped(com.ericsson.otp.ic.Environment e) {
        return e.isStopped();
    }
    
    public static java.util.Dictionary __operations()
    {
        return __operations;
    }

    public com.ericsson.otp.erlang.OtpOutputStream __switch(com.ericsson.otp.ic.Environment e)
        throws java.lang.Exception
    {
        // The stream is reset so that bytes from an earlier reply do not remain in the
        // Environment's output stream.
        com.ericsson.otp.erlang.OtpOutputStream os = e.getOs();
        os.reset();
        switch (e.uLabel(__operations))
        {
        case 0:
            {
                 com.ericsson.otp.ic.Pid _res = connect();
                 com.ericsson.otp.erlang.OtpErlangRef _ref = e.getSref();
                 // The reply is {Ref, Pid}. Echoing the request reference lets the caller match
                 // the reply to its call.
                 os.write_tuple_head(2);
                 os.write_ref(_ref.node(), _ref.ids(), _ref.creation());
                 com.ericsson.otp.ic.PidHelper.marshal(os, _res);
                 break;
               }

        case 1:
            {
               // The single Pid argument is decoded from the request stream, which sits just past
               // the head that uHead parsed.
               disconnect(
               com.ericsson.otp.ic.PidHelper.unmarshal(e.getIs()));
                 com.ericsson.otp.erlang.OtpErlangRef _ref = e.getSref();
                 os.write_tuple_head(2);
                 os.write_ref(_ref.node(), _ref.ids(), _ref.creation());
                 os.write_atom("ok");
                 break;
               }

        case 2:
            {
                  // Nothing is written to os, so count() stays 0 and __switch returns null,
                  // meaning there is no reply to send.
                  e.server_stop_server();
                 break;
               }

        default:
            throw new java.lang.Exception("BAD OPERATION");
        }
        if (os.count() > 0)
            return os;
        return null;
    }

    public com.ericsson.otp.erlang.OtpOutputStream invoke(com.ericsson.otp.erlang.OtpInputStream is)
        throws java.lang.Exception
    {
        // Created on the first call and reused for every later one, so __getCallerPid() and
        // __isStopped() reflect the most recent request.
        if (_env == null)
        {
            _env = new com.ericsson.otp.ic.Environment();
        }
        _env.uHead(is);
        return __switch(_env);
    }


    public abstract com.ericsson.otp.ic.Pid connect()
        throws java.lang.Exception;

    public abstract void disconnect(com.ericsson.otp.ic.Pid pid)
        throws java.lang.Exception;

}
