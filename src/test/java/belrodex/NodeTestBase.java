/*
 * Gives each test a node of its own. Setup picks a free loopback port for the node's name, serves
 * the node on a background thread with its files in a temporary folder, and opens a connector and
 * a session on it; teardown stops the node unless a test already did. The helpers build table
 * definitions and encoded terms for the tests.
 */
package belrodex;

import com.ericsson.otp.erlang.OtpOutputStream;
import com.ericsson.otp.ic.Pid;
import com.ericsson.otp.ic.StringHolder;
import com.ericsson.otp.ic.Term;
import java.net.InetAddress;
import java.net.ServerSocket;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts a stand-in node on a free loopback port and opens a session on it through the
 * connector.
 */
public abstract class NodeTestBase
{
    static final String COOKIE = "cookie";
    static final String[] NONE = new String[0];

    @Rule public TemporaryFolder dir = new TemporaryFolder();
    protected String name;
    protected Thread nodeThread;
    protected _connectorStub connector;
    protected Pid pid;
    protected _sessionStub session;
    protected final StringHolder text = new StringHolder();

    @Before
    public void startNode() throws Exception {
        // Binding port 0 picks a free port; the socket closes before the node binds it, and only
        // the port number carries over into the name.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            name = "belrodex@localhost:" + free.getLocalPort();
        }
        final node.Node node = new node.Node(name, COOKIE, dir.getRoot().getPath());
        nodeThread = new Thread(() -> {
            try {
                node.serve();
            } catch (Exception e) {
                // serve can throw checked exceptions, which Runnable can't, so they are rethrown
                // unchecked.
                throw new RuntimeException(e);
            }
        });
        nodeThread.start();
        connector = new _connectorStub("test", name, COOKIE, "belrodex_connector");
        pid = connector.connect();
        session = new _sessionStub("test", COOKIE, name, pid);
    }

    @After
    public void stopNode() throws Exception {
        // Some tests stop the node themselves, so __stop runs only while its thread still lives;
        // the join is bounded at five seconds.
        if (nodeThread.isAlive()) connector.__stop();
        nodeThread.join(5000);
    }

    protected Status create(final String table, final SetOrBag type, final String... attributes)
        throws Exception {
        // No copies, no indices and read_write, so the tests see whatever defaults the node picks.
        return session.create_table(table, new TableDef(type, AccessMode.read_write, NONE, NONE,
            NONE, new int[0], attributes, ""), text);
    }

    /**
     * A term: a record {Name, Fields...} when given more than one value, else the value alone;
     * Integers become integers, Strings starting with ' atoms, other Strings strings.
     */
    protected static Term term(final Object... values) {
        final OtpOutputStream os = new OtpOutputStream();
        // Unlike Example.term, the tag is passed as the first value, so the arity equals the count
        // of values: term("'person", "ann", "1") is a three-tuple.
        if (values.length > 1) os.write_tuple_head(values.length);
        for (Object v : values) {
            if (v instanceof Integer) os.write_int((Integer) v);
            else if (((String) v).startsWith("'")) os.write_atom(((String) v).substring(1));
            else os.write_string((String) v);
        }
        final Term t = new Term();
        t.insert_Streamable(os);
        return t;
    }

    protected static byte[] bytes(final Term t) throws Exception {
        // Re-reads the whole term as its encoded bytes, so tests can compare terms with
        // assertArrayEquals.
        return t.extract_Streamable().read_term();
    }
}
