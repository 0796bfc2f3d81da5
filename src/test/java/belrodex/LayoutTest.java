/*
 * Changes the layout of a live table, then reads it back through table_info and system_info,
 * checking both the changes accepted and those refused. The table person has three attributes, so
 * its records are four-tuples with the key at position 2, and the transaction counters show how
 * many calls committed or failed.
 */
package belrodex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Before;
import org.junit.Test;

public class LayoutTest extends NodeTestBase
{
    private final TableInfoHolder info = new TableInfoHolder();

    @Before
    public void startDatabase() throws Exception {
        session.start_belrodex(text);
        create("person", SetOrBag.set, "name", "phone", "city");
    }

    @Test
    public void changesShowInTableInfo() throws Exception {
        assertSame(Status.ok, session.add_table_index("person", 3, text));
        assertSame(Status.ok, session.add_table_index("person", 4, text));
        // Index 3 is added and then dropped, so only 4 remains.
        assertSame(Status.ok, session.del_table_index("person", 3, text));
        assertSame(Status.ok, session.change_table_access_mode("person", AccessMode.read_only, text));
        assertSame(Status.ok, session.change_table_load_order("person", 7, text));
        // b gets a disc copy, which then moves to c; the local ram copy turns disc-only; d's ram
        // copy comes and goes. That leaves ram_copies empty and writes going to c and the local
        // node.
        assertSame(Status.ok, session.add_table_copy("person", "b@host", Storage.disc_copies, text));
        assertSame(Status.ok, session.move_table_copy("person", "b@host", "c@host", text));
        assertSame(Status.ok, session.change_table_copy_type("person", name, Storage.disc_only_copies, text));
        assertSame(Status.ok, session.add_table_copy("person", "d@host", Storage.ram_copies, text));
        assertSame(Status.ok, session.del_table_copy("person", "d@host", text));
        assertSame(Status.ok, session.set_master_nodes2("person", new String[] { name }, text));

        session.table_info("person", info, text);
        assertArrayEquals(new int[] { 4 }, info.value.indexlist);
        assertSame(AccessMode.read_only, info.value.mode);
        assertEquals(7, info.value.load_order);
        assertEquals(0, info.value.ram_copies.length);
        assertArrayEquals(new String[] { "c@host" }, info.value.disc_copies);
        assertArrayEquals(new String[] { name }, info.value.disc_only_copies);
        assertSame(Storage.disc_only_copies, info.value.storage_type);
        assertArrayEquals(new String[] { "c@host", name }, info.value.where_to_write);
        assertArrayEquals(new String[] { name }, info.value.master_nodes);
        // A five-tuple doesn't fit the four-tuple records, so the write is refused.
        assertSame(Status.error, session.dirty_write("person", term("'person", "a", "1", "x"), text));

        create("place", SetOrBag.set, "city");
        assertSame(Status.ok, session.set_master_nodes1(new String[] { "c@host" }, text));
        final SystemInfoHolder sys = new SystemInfoHolder();
        session.system_info(sys, text);
        assertArrayEquals(new String[] { "person", "place" }, sys.value.master_node_tables);
        // 14 commits: the create in startDatabase, the eleven accepted changes, the create of
        // place and set_master_nodes1.
        assertEquals(14, sys.value.transaction_commits);
    }

    @Test
    public void changesThatDoNotFitAreRefused() throws Exception {
        // Position 2 is the key and 5 lies past arity 4, so neither can be indexed.
        assertSame(Status.error, session.add_table_index("person", 2, text));
        assertSame(Status.error, session.add_table_index("person", 5, text));
        session.add_table_index("person", 3, text);
        assertSame(Status.error, session.add_table_index("person", 3, text));
        assertSame(Status.error, session.del_table_index("person", 4, text));
        // The local node already has a copy, b has none to delete or move, and a copy can't move
        // onto its own node.
        assertSame(Status.error, session.add_table_copy("person", name, Storage.disc_copies, text));
        assertSame(Status.error, session.del_table_copy("person", "b@host", text));
        assertSame(Status.error, session.move_table_copy("person", "b@host", "c@host", text));
        assertSame(Status.error, session.move_table_copy("person", name, name, text));
        // The local copy is already ram_copies, and b holds no copy to change.
        assertSame(Status.error, session.change_table_copy_type("person", name, Storage.ram_copies, text));
        assertSame(Status.error, session.change_table_copy_type("person", "b@host", Storage.ram_copies, text));
        assertSame(Status.error, session.change_table_load_order("ghost", 1, text));

        final SystemInfoHolder sys = new SystemInfoHolder();
        session.system_info(sys, text);
        // 11 failures: every call above except the add_table_index that made the index list {3}.
        assertEquals(11, sys.value.transaction_failures);
        session.table_info("person", info, text);
        assertArrayEquals(new int[] { 3 }, info.value.indexlist);
        assertArrayEquals(new String[] { name }, info.value.ram_copies);
    }
}
