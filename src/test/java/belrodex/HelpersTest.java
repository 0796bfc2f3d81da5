/*
 * Checks the marshalling helpers alone, with no node: each value is written to an OtpOutputStream,
 * the bytes are read back through an OtpInputStream, and the result must equal what went in.
 * Structs, enums, a node list carried in an Any and an int list are covered, along with the
 * exceptions unmarshal must raise on input of the wrong shape.
 */
package belrodex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ericsson.otp.erlang.OtpInputStream;
import com.ericsson.otp.erlang.OtpOutputStream;
import com.ericsson.otp.ic.Any;
import org.junit.Test;

public class HelpersTest
{
    private static final String[] NODES = { "a@host", "b@host" };

    /**
     * Turns everything written so far into a stream read from its start, so each test reads values
     * back in write order.
     */
    private static OtpInputStream in(final OtpOutputStream os) {
        return new OtpInputStream(os.toByteArray());
    }

    @Test
    public void structsComeBackFromMarshal() throws Exception {
        OtpOutputStream os = new OtpOutputStream();
        // Every TableDef field gets a distinct value, including an empty array and a
        // three-attribute list, so a field swapped or dropped by the helper shows up in the
        // assertions below.
        TableDefHelper.marshal(os, new TableDef(SetOrBag.bag, AccessMode.read_only, NODES,
            new String[0], new String[] { "c@host" }, new int[] { 3, 4 },
            new String[] { "key", "value", "extra" }, "rec"));
        final TableDef def = TableDefHelper.unmarshal(in(os));
        assertSame(SetOrBag.bag, def.type);
        assertSame(AccessMode.read_only, def.mode);
        assertArrayEquals(NODES, def.ram_copies);
        assertEquals(0, def.disc_copies.length);
        assertArrayEquals(new String[] { "c@host" }, def.disc_only_copies);
        assertArrayEquals(new int[] { 3, 4 }, def.index_list);
        assertArrayEquals(new String[] { "key", "value", "extra" }, def.attributes);
        assertEquals("rec", def.record_name);

        os = new OtpOutputStream();
        // The asserted fields include -1, 300, which needs more than one byte, and 70000, which
        // needs more than sixteen bits, so numbers of each size and sign must survive the round
        // trip.
        TableInfoHelper.marshal(os, new TableInfo(AccessMode.read_write, new String[] { "k" }, 2,
            new String[] { "cp" }, NODES, new String[0], new String[0], new int[0], -1, true,
            NODES, 70000, 300, Storage.disc_only_copies, SetOrBag.set, "a@host", NODES, "r"));
        final TableInfo info = TableInfoHelper.unmarshal(in(os));
        assertEquals(2, info.arity);
        assertArrayEquals(new String[] { "cp" }, info.checkpoints);
        assertEquals(-1, info.load_order);
        assertTrue(info.local_content);
        assertEquals(70000, info.memory);
        assertEquals(300, info.size);
        assertSame(Storage.disc_only_copies, info.storage_type);
        assertEquals("a@host", info.where_to_read);
        assertArrayEquals(NODES, info.where_to_write);

        os = new OtpOutputStream();
        // Only a few of the many fields are checked, spread from an early string to the last
        // counter, so a misaligned field order would shift at least one of them.
        SystemInfoHelper.marshal(os, new SystemInfo(true, "bm", "em", NODES, "none", "/d", false,
            180000, true, 1000, new String[0], true, "disc", true, new String[] { "cp" }, false,
            new String[] { "t1" }, new String[0], NODES, new String[] { "t1", "t2" }, 1, 2, 3, 4));
        final SystemInfo sys = SystemInfoHelper.unmarshal(in(os));
        assertEquals("em", sys.event_module);
        assertEquals(180000, sys.dump_log_time_threshold);
        assertArrayEquals(new String[] { "t1", "t2" }, sys.tables);
        assertEquals(1, sys.transaction_failures);
        assertEquals(4, sys.transaction_log_writes);

        os = new OtpOutputStream();
        CheckpointDefHelper.marshal(os, new CheckpointDef("cp", new String[] { "t1" },
            new String[] { "t2" }, true, false));
        final CheckpointDef cp = CheckpointDefHelper.unmarshal(in(os));
        assertEquals("cp", cp.cpName);
        assertArrayEquals(new String[] { "t2" }, cp.min);
        assertTrue(cp.allow_remote);
    }

    @Test
    public void enumsComeBackFromMarshal() throws Exception {
        final OtpOutputStream os = new OtpOutputStream();
        // All values share one stream, so each unmarshal must consume exactly its own value;
        // reading them back in write order checks that.
        for (Status s : new Status[] { Status.ok, Status.end_of_table, Status.timeout, Status.error })
            StatusHelper.marshal(os, s);
        for (Storage s : new Storage[] { Storage.ram_copies, Storage.disc_copies, Storage.disc_only_copies })
            StorageHelper.marshal(os, s);
        SetOrBagHelper.marshal(os, SetOrBag.bag);
        AccessModeHelper.marshal(os, AccessMode.read_only);
        final OtpInputStream is = in(os);
        assertSame(Status.ok, StatusHelper.unmarshal(is));
        assertSame(Status.end_of_table, StatusHelper.unmarshal(is));
        assertSame(Status.timeout, StatusHelper.unmarshal(is));
        assertSame(Status.error, StatusHelper.unmarshal(is));
        assertSame(Storage.ram_copies, StorageHelper.unmarshal(is));
        assertSame(Storage.disc_copies, StorageHelper.unmarshal(is));
        assertSame(Storage.disc_only_copies, StorageHelper.unmarshal(is));
        assertSame(SetOrBag.bag, SetOrBagHelper.unmarshal(is));
        assertSame(AccessMode.read_only, AccessModeHelper.unmarshal(is));
    }

    @Test
    public void anyCarriesAValue() throws Exception {
        final Any any = new Any();
        // Extracting twice must give the same list, so extract has to leave the Any's value in
        // place.
        NodeListHelper.insert(any, NODES);
        assertArrayEquals(NODES, NodeListHelper.extract(any));
        assertArrayEquals(NODES, NodeListHelper.extract(any));
    }

    @Test
    public void indicesReadTheStringForm() throws Exception {
        final OtpOutputStream os = new OtpOutputStream();
        // Written with write_string instead of the helper, so unmarshal must accept that string
        // form and return its characters as ints; the second list, holding 300, which doesn't fit
        // in a byte, must still come back intact.
        os.write_string("\003\310");
        IndicesHelper.marshal(os, new int[] { 3, 300 });
        final OtpInputStream is = in(os);
        assertArrayEquals(new int[] { 3, 200 }, IndicesHelper.unmarshal(is));
        assertArrayEquals(new int[] { 3, 300 }, IndicesHelper.unmarshal(is));
    }

    @Test
    public void unknownEnumAtomAndWrongTagThrow() throws Exception {
        OtpOutputStream os = new OtpOutputStream();
        // An atom that names no SetOrBag value must throw instead of mapping to some default.
        os.write_atom("sometimes");
        try {
            SetOrBagHelper.unmarshal(in(os));
            fail();
        } catch (Exception expected) {
        }
        os = new OtpOutputStream();
        // Bytes of a CheckpointDef must not pass as a TableDef, so the helper has to check what it
        // reads instead of taking fields by position.
        CheckpointDefHelper.marshal(os, new CheckpointDef("cp", NODES, NODES, false, false));
        try {
            TableDefHelper.unmarshal(in(os));
            fail();
        } catch (Exception expected) {
        }
    }
}
