/*
 * The client side of the connector service. Each constructor builds an Environment, from a
 * connection, from a pair of nodes, or from node names plus a cookie, and connects at once. A call
 * marshals a gen_server-style request into the Environment's output stream, sends it, blocks in
 * receive for the reply, and unmarshals the result from the input stream. The static marshal and
 * unmarshal pairs work on any Environment, and the instance methods run them on _env.
 */
package belrodex;

/**
 * Stub code for connector.
 */
public class _connectorStub
implements belrodex.connector
{

    /**
     * Shared by every call on this stub. Each marshal method resets its output stream, so calls
     * must not overlap.
     */
    public com.ericsson.otp.ic.Environment _env;

    public _connectorStub(com.ericsson.otp.erlang.OtpConnection c, java.lang.Object ref)
        throws java.lang.Exception
    {
        _env = new com.ericsson.otp.ic.Environment(c, ref);
        _env.connect();
    }

    public _connectorStub(com.ericsson.otp.erlang.OtpSelf self_,
        com.ericsson.otp.erlang.OtpPeer peer_, java.lang.Object ref)
        throws java.lang.Exception
    {
        _env = new com.ericsson.otp.ic.Environment(self_, peer_, ref);
        _env.connect();
    }

    /**
     * cookie is the Erlang distribution cookie that both nodes must share for the connection to be
     * accepted.
     */
    public _connectorStub(java.lang.String self_, java.lang.String peer_,
        java.lang.String cookie, java.lang.Object ref)
        throws java.lang.Exception
    {
        _env = new com.ericsson.otp.ic.Environment(self_, peer_, cookie, ref);
        _env.connect();
    }
    


            
            public void __disconnect()
            {
                _env.disconnect();
            }
            
            public com.ericsson.otp.erlang.OtpErlangRef __getRef()
                throws java.lang.Exception
            {
                return _env.received_ref();
            }
            
            public void __reconnect()
                throws java.lang.Exception
            {
                _env.reconnect();
            }
            
            public java.lang.Object __server()
            {
                return _env.server();
            }
            
            public void __stop()
                throws java.lang.Exception
            {
                _env.client_stop_server();
            }
            
            public static void _connect_marshal(com.ericsson.otp.ic.Environment e)
                throws java.lang.Exception
            {
                com.ericsson.otp.erlang.OtpOutputStream os = e.getOs();
                os.reset();
                // The request has the shape {'$gen_call', {ClientPid, Ref}, connect}.
                // write_client_pid and write_client_ref fill the inner pair, and an operation with
                // no arguments is sent as a bare atom.
                os.write_tuple_head(3);
                os.write_atom("$gen_call");
                os.write_tuple_head(2);
                e.write_client_pid();
                e.write_client_ref();
                os.write_atom("connect");
            }
            
            public static com.ericsson.otp.ic.Pid _connect_unmarshal(com.ericsson.otp.ic.Environment e)
                throws java.lang.Exception
            {
                com.ericsson.otp.erlang.OtpInputStream is = e.getIs();
                return com.ericsson.otp.ic.PidHelper.unmarshal(is);
            }
            
            public static void _disconnect_marshal(com.ericsson.otp.ic.Environment e, com.ericsson.otp.ic.Pid pid)
                throws java.lang.Exception
            {
                com.ericsson.otp.erlang.OtpOutputStream os = e.getOs();
                os.reset();
                os.write_tuple_head(3);
                os.write_atom("$gen_call");
                os.write_tuple_head(2);
                e.write_client_pid();
                e.write_client_ref();
                // With an argument, the request becomes the two-tuple {disconnect, Pid}. The
                // server decodes Pid after reading the operation name.
                os.write_tuple_head(2);
                os.write_atom("disconnect");
                com.ericsson.otp.ic.PidHelper.marshal(os, pid);
            }
            
            public static void _disconnect_unmarshal(com.ericsson.otp.ic.Environment e)
                throws java.lang.Exception
            {
                com.ericsson.otp.erlang.OtpInputStream is = e.getIs();
                // The reply value is read and discarded; the only requirement is that it decodes
                // as an atom.
                is.read_atom();
            }
            
            public com.ericsson.otp.ic.Pid connect()
                throws java.lang.Exception
            {
                // The order matters: marshal fills the stream that send transmits, and receive
                // must complete before the result is read from the input stream.
                _connect_marshal(_env);
                _env.send();
                _env.receive();
                return _connect_unmarshal(_env);
            }
            
    public
    void disconnect(com.ericsson.otp.ic.Pid pid)
        throws java.lang.Exception
   {
       // Follows the same marshal, send, receive, unmarshal sequence as connect; it throws if the
       // reply is not an atom.
       _disconnect_marshal(_env, pid);
       _env.send();
       _env.receive();
       _disconnect_unmarshal(_env);
   }
}
