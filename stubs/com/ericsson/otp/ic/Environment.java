package com.ericsson.otp.ic;

import com.ericsson.otp.erlang.OtpConnection;
import com.ericsson.otp.erlang.OtpErlangPid;
import com.ericsson.otp.erlang.OtpErlangRef;
import com.ericsson.otp.erlang.OtpExternal;
import com.ericsson.otp.erlang.OtpInputStream;
import com.ericsson.otp.erlang.OtpOutputStream;
import com.ericsson.otp.erlang.OtpPeer;
import com.ericsson.otp.erlang.OtpSelf;

/**
 * Stand-in for the maker's IDL support package: the state of one link between a client stub and
 * its server object (a registered name or a pid), or, on the server side, of the request being
 * served.
 */
public class Environment
{
    private static final java.util.concurrent.atomic.AtomicInteger refs =
        new java.util.concurrent.atomic.AtomicInteger();

    private OtpSelf self;
    private OtpPeer peer;
    private OtpConnection connection;
    private Object server;
    private final OtpOutputStream os = new OtpOutputStream();
    private OtpInputStream is;
    private OtpErlangRef receivedRef;
    private OtpErlangPid scaller;
    private OtpErlangRef sref;
    private String label;
    private boolean stopped;

    public Environment() { }

    public Environment(final OtpConnection connection, final Object server) {
        this(connection.self(), connection.peer(), server);
        this.connection = connection;
    }

    public Environment(final OtpSelf self, final OtpPeer peer, final Object server) {
        this.self = self;
        this.peer = peer;
        this.server = server;
    }

    public Environment(final String self, final String peer, final String cookie,
                       final Object server) {
        this(new OtpSelf(self, cookie), new OtpPeer(peer), server);
    }

    public void connect() throws Exception {
        if (connection == null) connection = self.connect(peer);
    }

    public void disconnect() {
        if (connection != null) connection.close();
        connection = null;
    }

    public void reconnect() throws Exception {
        disconnect();
        connect();
    }

    public Object server() { return server; }

    public OtpErlangRef received_ref() { return receivedRef; }

    public OtpOutputStream getOs() { return os; }

    public OtpInputStream getIs() { return is; }

    public void write_client_pid() {
        final OtpErlangPid p = self.pid();
        os.write_pid(p.node(), p.id(), p.serial(), p.creation());
    }

    /**
     * A fresh reference for each call.
     */
    public void write_client_ref() {
        os.write_ref(self.node(), new int[] { refs.incrementAndGet(), 0, 0 }, 0);
    }

    public void send() throws Exception {
        if (connection == null) throw new Exception("not connected");
        connection.send(server, os.toByteArray());
    }

    /**
     * Reads the reply {Ref, Reply}, keeps Ref, and leaves getIs() at Reply.
     */
    public void receive() throws Exception {
        if (connection == null) throw new Exception("not connected");
        is = connection.receive();
        is.read_tuple_head();
        is.read_term();
        is.read_tuple_head();
        receivedRef = is.read_ref();
    }

    /**
     * Sends {'$gen_cast', stop} to the server; no reply is awaited.
     */
    public void client_stop_server() throws Exception {
        os.reset();
        os.write_tuple_head(2);
        os.write_atom("$gen_cast");
        os.write_atom("stop");
        send();
    }

    /**
     * Reads {'$gen_call', {Pid, Ref}, Request} or {'$gen_cast', Request}, Request being an
     * operation atom or a tuple that starts with it, and leaves getIs() at the first argument.
     */
    public void uHead(final OtpInputStream is) throws Exception {
        this.is = is;
        scaller = null;
        sref = null;
        is.read_tuple_head();
        final String kind = is.read_atom();
        if (kind.equals("$gen_call")) {
            is.read_tuple_head();
            scaller = is.read_pid();
            sref = is.read_ref();
        } else if (!kind.equals("$gen_cast")) {
            throw new Exception("not a request: " + kind);
        }
        if (is.peek() != OtpExternal.atomTag) is.read_tuple_head();
        label = is.read_atom();
    }

    /**
     * The operation's number in the Dictionary, or -1 if it is not there.
     */
    public int uLabel(final java.util.Dictionary operations) {
        final Object n = operations.get(label);
        return n == null ? -1 : ((Integer) n).intValue();
    }

    public OtpErlangRef getSref() { return sref; }

    public OtpErlangPid getScaller() { return scaller; }

    public boolean isStopped() { return stopped; }

    public void server_stop_server() {
        stopped = true;
    }
}
