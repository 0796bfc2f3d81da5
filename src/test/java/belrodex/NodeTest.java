/*
 * Runs the calls that touch the node as a whole: session and connector lifetime, schema creation
 * and deletion around start and stop, table creation with its info and waits, and the counters
 * system_info reports. Each test gets its own node, directory and session from NodeTestBase, so
 * none depends on another's state.
 */
package belrodex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ericsson.otp.erlang.OtpErlangRef;
import org.junit.Test;

public class NodeTest extends NodeTestBase
{
    @Test
    public void connectServesASessionUntilDisconnect() throws Exception {
        final SystemInfoHolder info = new SystemInfoHolder();
        // Answers even before start_belrodex, and lists only the test node as a database node.
        assertSame(Status.ok, session.system_info(info, text));
        assertArrayEquals(new String[] { name }, info.value.db_nodes);
        // Disconnecting ends the session process, so the next call through the stub throws.
        connector.disconnect(pid);
        try {
            session.system_info(info, text);
            fail();
        } catch (Exception expected) {
        }
    }

    @Test
    public void linksAreManagedAndStopEndsTheNode() throws Exception {
        // The session stub targets the pid from connect; the connector stub targets the registered
        // name.
        assertEquals(pid, session.__server());
        assertEquals("belrodex_connector", connector.__server());
        session.__reconnect();
        assertSame(Status.ok, session.start_belrodex(text));
        // Each call gets a fresh reference, so the one seen after stop differs from the one after
        // start.
        final OtpErlangRef ref = session.__getRef();
        session.stop_belrodex(text);
        assertNotEquals(ref.ids()[0], session.__getRef().ids()[0]);
        // Stopping the stub closes its link, after which calls throw.
        session.__stop();
        try {
            session.start_belrodex(text);
            fail();
        } catch (Exception expected) {
        }
        // After reconnecting, connect hands out a new session process, not the one from setup.
        connector.__disconnect();
        connector.__reconnect();
        assertNotEquals(pid, connector.connect());
        // Stopping the connector ends the node's serve loop, so its thread finishes within the
        // five-second wait.
        connector.__stop();
        nodeThread.join(5000);
        assertFalse(nodeThread.isAlive());
    }

    @Test
    public void wrongCookieIsRefused() {
        try {
            // The node refuses the handshake with a wrong cookie, so the constructor itself
            // throws.
            new _connectorStub("test", name, "wrong", "belrodex_connector");
            fail();
        } catch (Exception expected) {
        }
    }

    @Test
    public void schemaAndStartStop() throws Exception {
        final SystemInfoHolder info = new SystemInfoHolder();
        // Creating the schema sets use_dir without starting the database, so table creation still
        // fails with "not running".
        assertSame(Status.ok, session.create_schema(new String[] { name }, text));
        session.system_info(info, text);
        assertTrue(info.value.use_dir);
        assertFalse(info.value.is_running);
        assertSame(Status.error, create("person", SetOrBag.set, "name"));
        assertEquals("not running", text.value);

        assertSame(Status.ok, session.start_belrodex(text));
        // Deleting the schema is refused while running; after the stop it succeeds, clearing
        // use_dir and the table list.
        assertSame(Status.error, session.delete_schema(new String[] { name }, text));
        assertSame(Status.ok, create("person", SetOrBag.set, "name"));
        session.system_info(info, text);
        assertTrue(info.value.is_running);
        assertArrayEquals(new String[] { name }, info.value.running_db_nodes);

        assertSame(Status.ok, session.stop_belrodex(text));
        assertSame(Status.ok, session.delete_schema(new String[] { name }, text));
        session.system_info(info, text);
        assertFalse(info.value.use_dir);
        assertEquals(0, info.value.tables.length);
    }

    @Test
    public void tablesAreCreatedInspectedAwaitedAndDeleted() throws Exception {
        session.start_belrodex(text);
        assertSame(Status.ok, create("person", SetOrBag.bag, "name", "phone"));
        // On success the reply text is empty.
        assertEquals("", text.value);
        assertSame(Status.error, create("person", SetOrBag.set, "name"));
        // A duplicate name and a definition with no attributes are both refused.
        assertSame(Status.error, create("empty", SetOrBag.set));

        final TableInfoHolder info = new TableInfoHolder();
        assertSame(Status.ok, session.table_info("person", info, text));
        // Arity 3: the record tag plus two attributes.
        assertEquals(3, info.value.arity);
        assertSame(SetOrBag.bag, info.value.type);
        assertEquals("person", info.value.record_name);
        assertArrayEquals(new String[] { name }, info.value.ram_copies);
        assertSame(Storage.ram_copies, info.value.storage_type);
        assertEquals(name, info.value.where_to_read);
        assertArrayEquals(new String[] { name }, info.value.where_to_write);
        assertEquals(0, info.value.size);

        final TableListHolder missing = new TableListHolder();
        assertSame(Status.ok, session.wait_for_tables(new String[] { "person" }, 100, missing, text));
        assertEquals(0, missing.value.length);
        // ghost is never created, so the wait times out and names only it.
        assertSame(Status.timeout, session.wait_for_tables(new String[] { "person", "ghost" }, 100, missing, text));
        assertArrayEquals(new String[] { "ghost" }, missing.value);
        assertSame(Status.ok, session.force_load_table("person", text));

        assertSame(Status.ok, session.delete_table("person", text));
        assertSame(Status.error, session.table_info("person", info, text));
        // The failure text is the reason followed by the table name, and the holder's attributes
        // come back empty.
        assertEquals("no_exists person", text.value);
        assertEquals(0, info.value.attributes.length);
        assertSame(Status.error, session.delete_table("person", text));
        assertSame(Status.error, session.force_load_table("person", text));
    }

    @Test
    public void systemInfoReportsTheNode() throws Exception {
        session.start_belrodex(text);
        create("person", SetOrBag.set, "name", "phone");
        // The second create fails, giving one commit and one failure; neither start_belrodex nor
        // the write adds a commit.
        create("person", SetOrBag.set, "name", "phone");
        session.dirty_write("person", term("'person", "ann", "1"), text);
        final SystemInfoHolder info = new SystemInfoHolder();
        assertSame(Status.ok, session.system_info(info, text));
        assertEquals(dir.getRoot().getPath(), info.value.directory);
        assertArrayEquals(new String[] { "person" }, info.value.tables);
        assertArrayEquals(new String[] { "person" }, info.value.local_tables);
        assertEquals(1, info.value.transaction_commits);
        assertEquals(1, info.value.transaction_failures);
        assertEquals(1, info.value.transaction_log_writes);
        assertEquals(0, info.value.extra_db_nodes.length);
    }
}
