/*
 * Exercises the session's dirty record operations on a started database that has a set table
 * person and a bag table visit, each with two fields, made by startDatabase before every test.
 * Each test checks the returned Status and compares the records returned through the shared found
 * holder, byte for byte and in order, using assertRecords. Together the tests fix set against bag
 * overwriting, pattern matching with '_, index reads, key walking and slot reads, and the errors
 * for records that do not fit their table.
 */
package belrodex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ericsson.otp.ic.IntHolder;
import com.ericsson.otp.ic.Term;
import com.ericsson.otp.ic.TermHolder;
import org.junit.Before;
import org.junit.Test;

public class RecordsTest extends NodeTestBase
{
    /**
     * Every read or match call overwrites this out-holder, so each assertion reads found.value
     * right after the call that filled it.
     */
    private final RecordlistHolder found = new RecordlistHolder();

    /**
     * The tests rely on person acting as a set keyed by its first field (name) and visit as a bag
     * keyed by who: reading term("ann") returns the records whose first field is ann.
     */
    @Before
    public void startDatabase() throws Exception {
        session.start_belrodex(text);
        create("person", SetOrBag.set, "name", "phone");
        create("visit", SetOrBag.bag, "who", "day");
    }

    /**
     * Compares the count first, then each record's encoded bytes, so the test also fixes the order
     * in which the node returns records. With no expected records, it asserts that the result is
     * empty.
     */
    private void assertRecords(final Term[] records, final Term... expected) throws Exception {
        assertEquals(expected.length, records.length);
        for (int i = 0; i < expected.length; ++i)
            assertArrayEquals(bytes(expected[i]), bytes(records[i]));
    }

    @Test
    public void writeThenReadInSetAndBag() throws Exception {
        // In the set table, a second write with the same key replaces the first, so reading ann
        // yields only the record with phone 2.
        assertSame(Status.ok, session.dirty_write("person", term("'person", "ann", "1"), text));
        assertSame(Status.ok, session.dirty_write("person", term("'person", "ann", "2"), text));
        assertSame(Status.ok, session.dirty_read("person", term("ann"), found, text));
        assertRecords(found.value, term("'person", "ann", "2"));

        // In the bag table, the repeated mon write is expected to collapse. The three writes leave
        // two records, mon then tue, in the order they were first written.
        session.dirty_write("visit", term("'visit", "ann", "mon"), text);
        session.dirty_write("visit", term("'visit", "ann", "tue"), text);
        session.dirty_write("visit", term("'visit", "ann", "mon"), text);
        session.dirty_read("visit", term("ann"), found, text);
        assertRecords(found.value, term("'visit", "ann", "mon"), term("'visit", "ann", "tue"));

        // dirty_delete_object removes only the exact record and leaves ann's tue visit.
        // dirty_delete below removes by key and leaves person empty.
        assertSame(Status.ok, session.dirty_delete_object("visit", term("'visit", "ann", "mon"), text));
        session.dirty_read("visit", term("ann"), found, text);
        assertRecords(found.value, term("'visit", "ann", "tue"));
        assertSame(Status.ok, session.dirty_delete("person", term("ann"), text));
        session.dirty_read("person", term("ann"), found, text);
        assertRecords(found.value);
    }

    @Test
    public void queriesMatchAndReadByIndex() throws Exception {
        // Position 3 is the day field, with the record name counted as position 1. Because of this
        // index, later reads by position 2, or on person, which has no index, are expected to
        // fail.
        session.add_table_index("visit", 3, text);
        session.dirty_write("visit", term("'visit", "ann", "mon"), text);
        session.dirty_write("visit", term("'visit", "bob", "mon"), text);
        session.dirty_write("visit", term("'visit", "bob", "tue"), text);

        // The '_ field matches any who, so both mon visits come back. A bare '_ pattern, like
        // dirty_match_all, is expected to return all three records.
        assertSame(Status.ok, session.dirty_match_object("visit", term("'visit", "'_", "mon"), found, text));
        assertRecords(found.value, term("'visit", "ann", "mon"), term("'visit", "bob", "mon"));
        session.dirty_match_object("visit", term("'_"), found, text);
        assertEquals(3, found.value.length);
        session.dirty_match_all("visit", found, text);
        assertEquals(3, found.value.length);

        // An index read on day tue finds only bob's tue visit. An index match that fixes who as
        // ann and leaves day open finds only ann's mon visit.
        assertSame(Status.ok, session.dirty_index_read("visit", term("tue"), 3, found, text));
        assertRecords(found.value, term("'visit", "bob", "tue"));
        session.dirty_index_match_object("visit", term("'visit", "ann", "'_"), 3, found, text);
        assertRecords(found.value, term("'visit", "ann", "mon"));
        // Position 2 was never indexed and person has no index at all, so both calls must report
        // error.
        assertSame(Status.error, session.dirty_index_read("visit", term("ann"), 2, found, text));
        assertSame(Status.error, session.dirty_index_match_object("person", term("'_"), 3, found, text));

        final KeyListHolder keys = new KeyListHolder();
        // Each key comes back once, ann then bob, even though bob has two records in the bag.
        assertSame(Status.ok, session.dirty_all_keys("visit", keys, text));
        assertRecords(keys.value, term("ann"), term("bob"));
    }

    @Test
    public void walkFollowsTheOrderOfFirstWrites() throws Exception {
        final TermHolder key = new TermHolder();
        // On an empty table, dirty_first reports end_of_table and also fills the key holder with
        // term("'$end_of_table").
        assertSame(Status.end_of_table, session.dirty_first("person", key, text));
        assertArrayEquals(bytes(term("'$end_of_table")), bytes(key.value));
        // cy, ann and bob are written in that order, then cy is rewritten. The walk must still
        // start at cy, so rewriting a key does not move it.
        for (String n : new String[] { "cy", "ann", "bob" })
            session.dirty_write("person", term("'person", n, "0"), text);
        session.dirty_write("person", term("'person", "cy", "1"), text);

        assertSame(Status.ok, session.dirty_first("person", key, text));
        assertArrayEquals(bytes(term("cy")), bytes(key.value));
        assertSame(Status.ok, session.dirty_next("person", key.value, key, text));
        assertArrayEquals(bytes(term("ann")), bytes(key.value));
        // Steps from ann to bob. The step after bob then reports end_of_table.
        session.dirty_next("person", key.value, key, text);
        assertSame(Status.end_of_table, session.dirty_next("person", key.value, key, text));
        // Stepping from a key that was never written gives error, not end_of_table.
        assertSame(Status.error, session.dirty_next("person", term("dan"), key, text));

        // Slot 0 holds cy's latest record. Slot 3 lies past the three keys, so it gives
        // end_of_table and an empty list.
        assertSame(Status.ok, session.dirty_slot("person", 0, found, text));
        assertRecords(found.value, term("'person", "cy", "1"));
        assertSame(Status.end_of_table, session.dirty_slot("person", 3, found, text));
        assertRecords(found.value);
    }

    @Test
    public void recordsMustFitTheirTable() throws Exception {
        // Wrong arity, a record named for another table, a bare key and an unknown table are all
        // rejected. For the first case, the error text starts with bad_type.
        assertSame(Status.error, session.dirty_write("person", term("'person", "ann"), text));
        assertTrue(text.value.startsWith("bad_type"));
        assertSame(Status.error, session.dirty_write("person", term("'visit", "ann", "1"), text));
        assertSame(Status.error, session.dirty_write("person", term("ann"), text));
        assertSame(Status.error, session.dirty_write("ghost", term("'ghost", "ann", "1"), text));

        // A table created read_only refuses both writes and deletes, and the message starts with
        // read_only.
        session.create_table("frozen", new TableDef(SetOrBag.set, AccessMode.read_only, NONE,
            NONE, NONE, new int[0], new String[] { "k", "v" }, ""), text);
        assertSame(Status.error, session.dirty_write("frozen", term("'frozen", "a", "1"), text));
        assertTrue(text.value.startsWith("read_only"));
        assertSame(Status.error, session.dirty_delete("frozen", term("a"), text));

        create("hits", SetOrBag.set, "page", "count");
        final IntHolder count = new IntHolder();
        // A counter on a missing key starts from the increment: 5, then 5 + -2 = 3. The stored
        // record then holds the integer 3 as its count field.
        assertSame(Status.ok, session.dirty_update_counter("hits", term("home"), 5, count, text));
        assertEquals(5, count.value);
        session.dirty_update_counter("hits", term("home"), -2, count, text);
        assertEquals(3, count.value);
        session.dirty_read("hits", term("home"), found, text);
        assertRecords(found.value, term("'hits", "home", 3));
        // Counting is refused on a field that holds the non-integer "x", and also on the
        // three-field table wide.
        session.dirty_write("person", term("'person", "ann", "x"), text);
        assertSame(Status.error, session.dirty_update_counter("person", term("ann"), 1, count, text));
        create("wide", SetOrBag.set, "k", "a", "b");
        assertSame(Status.error, session.dirty_update_counter("wide", term("k"), 1, count, text));
    }
}
