package node;

import belrodex._connectorImplBase;
import com.ericsson.otp.erlang.OtpConnection;
import com.ericsson.otp.erlang.OtpExternal;
import com.ericsson.otp.erlang.OtpInputStream;
import com.ericsson.otp.erlang.OtpOutputStream;
import com.ericsson.otp.erlang.OtpPeer;
import com.ericsson.otp.erlang.OtpSelf;
import com.ericsson.otp.ic.Pid;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for a Belrodex database node, in one process and in memory. Its connector, registered
 * as belrodex_connector, hands out sessions; each session is a pid that serves _sessionStub's
 * requests. It serves until its connector is stopped.
 *
 * java -cp target/classes node.Node belrodex@localhost:4370 COOKIE DIR
 */
public class Node
{
    static final String CONNECTOR = "belrodex_connector";

    private final OtpSelf self;
    private final ServerSocket server;
    private final Store store;
    private final Connector connector = new Connector();
    private final Map<Object, Session> sessions = new HashMap<>();
    private final List<OtpConnection> links = new CopyOnWriteArrayList<>();
    private int sessionIds;

    /**
     * Listens on the host and port of the name (alive@host:port).
     */
    public Node(final String name, final String cookie, final String directory) throws Exception {
        final OtpPeer address = new OtpPeer(name);
        self = new OtpSelf(name, cookie);
        server = new ServerSocket(address.port(), 50, InetAddress.getByName(address.host()));
        store = new Store(name, directory);
    }

    public static void main(final String[] args) throws Exception {
        new Node(args[0], args[1], args[2]).serve();
    }

    /**
     * The connector a Java node registers: connect starts a session and gives its pid.
     */
    private final class Connector extends _connectorImplBase
    {
        public Pid connect() {
            final Pid pid = new Pid(self.node(), ++sessionIds, 0, 0);
            sessions.put(pid, new Session(store));
            return pid;
        }

        public void disconnect(final Pid pid) {
            sessions.remove(pid);
        }
    }

    /**
     * Accepts links until the connector is stopped, then closes them and returns.
     */
    public void serve() throws Exception {
        System.out.println(self.node() + " listening");
        try {
            while (true) {
                final Socket socket = server.accept();
                final Thread t = new Thread(() -> link(socket));
                t.setDaemon(true);
                t.start();
            }
        } catch (java.net.SocketException e) {
            if (!server.isClosed()) throw e;
        }
        for (OtpConnection link : links) link.close();
    }

    private void link(final Socket socket) {
        try {
            final OtpConnection link = new OtpConnection(self, socket);
            links.add(link);
            while (true) {
                final OtpInputStream msg = link.receive();
                msg.read_tuple_head();
                deliver(link, msg.peek() == OtpExternal.atomTag ? msg.read_atom() : msg.read_pid(), msg);
            }
        } catch (Exception e) {
            try {
                socket.close();
            } catch (java.io.IOException closed) {
                // already closed
            }
        }
    }

    /**
     * Hands a message to the connector or to a session, and sends the reply to the caller. A
     * message to no process closes its link.
     */
    private synchronized void deliver(final OtpConnection link, final Object to,
                                      final OtpInputStream msg) throws Exception {
        if (CONNECTOR.equals(to)) {
            final OtpOutputStream reply = connector.invoke(msg);
            if (reply != null) link.send(connector.__getCallerPid(), reply.toByteArray());
            if (connector.__isStopped()) server.close();
            return;
        }
        final Session session = sessions.get(to);
        if (session == null) throw new Exception("no process " + to);
        final OtpOutputStream reply = session.serve(msg);
        if (reply == null) sessions.remove(to);
        else link.send(session.caller(), reply.toByteArray());
    }
}
