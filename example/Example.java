/*
 * Runs a client against a running node: the connector hands out a session process, and every
 * database call then goes through that session, answering with a Status and filling holders. The
 * term helper builds the records and keys those calls carry, and teardown disconnects in reverse
 * order of setup.
 */
import belrodex.AccessMode;
import belrodex.RecordlistHolder;
import belrodex.SetOrBag;
import belrodex.Status;
import belrodex.TableDef;
import belrodex.TableInfoHolder;
import belrodex._connectorStub;
import belrodex._sessionStub;
import com.ericsson.otp.erlang.OtpInputStream;
import com.ericsson.otp.erlang.OtpOutputStream;
import com.ericsson.otp.ic.Pid;
import com.ericsson.otp.ic.StringHolder;
import com.ericsson.otp.ic.Term;

/**
 * Gets a session from a running node, starts the database, creates a table, writes two records
 * and reads one back. Arguments: the node's name and its cookie.
 */
public class Example
{
    public static void main(String[] args) throws Exception {
        String node = args[0];
        String cookie = args[1];
        // The connector is reached by its registered name; connect returns the pid of the session
        // process that the session stub then targets.
        _connectorStub connector = new _connectorStub("example", node, cookie, "belrodex_connector");
        Pid pid = connector.connect();
        _sessionStub session = new _sessionStub("example", cookie, node, pid);
        // One text holder is reused by every call, so it only ever holds the latest reply.
        StringHolder text = new StringHolder();

        session.start_belrodex(text);
        session.create_table("person", new TableDef(SetOrBag.set, AccessMode.read_write,
            new String[0], new String[0], new String[0], new int[0],
            new String[] { "name", "phone" }, "person"), text);
        session.dirty_write("person", term("alice", "555-0100"), text);
        session.dirty_write("person", term("bob", "555-0199"), text);

        RecordlistHolder found = new RecordlistHolder();
        session.dirty_read("person", term("alice"), found, text);
        for (Term record : found.value) {
            OtpInputStream is = record.extract_Streamable();
            // Each record is the three-tuple {person, Name, Phone}, so the head is read first and
            // the fields follow in that order.
            is.read_tuple_head();
            System.out.println("read: {" + is.read_atom() + ", " + is.read_string() + ", "
                + is.read_string() + "}");
        }
        TableInfoHolder info = new TableInfoHolder();
        session.table_info("person", info, text);
        System.out.println("size of person: " + info.value.size);

        // Reading a table that was never created is expected to answer error, with the reason in
        // text.
        if (session.dirty_read("nobody", term("alice"), found, text) == Status.error)
            System.out.println("read of nobody: error " + text.value);

        connector.disconnect(pid);
        session.__disconnect();
        connector.__disconnect();
    }

    /**
     * A record {person, Name, Phone}, or a key alone.
     */
    static Term term(String... fields) {
        OtpOutputStream os = new OtpOutputStream();
        if (fields.length > 1) {
            // Arity counts the atom tag too: term("alice", "555-0100") gives the 3-tuple {person,
            // "alice", "555-0100"}, while term("alice") writes only the string.
            os.write_tuple_head(fields.length + 1);
            os.write_atom("person");
        }
        for (String field : fields) os.write_string(field);
        Term t = new Term();
        t.insert_Streamable(os);
        return t;
    }
}
