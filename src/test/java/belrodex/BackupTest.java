/*
 * Checks that backups, checkpoints, fallbacks and text or table dumps come back through a node.
 * Each test starts with a set table holding one record, and the fallback tests then write a second
 * record and restart to see the backup replace the live data. The last test checks that bad names,
 * files and modules are answered with error, not an exception.
 */
package belrodex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import org.junit.Before;
import org.junit.Test;

public class BackupTest extends NodeTestBase
{
    /**
     * Reused by every read; each call replaces its value.
     */
    private final RecordlistHolder found = new RecordlistHolder();
    private final SystemInfoHolder sys = new SystemInfoHolder();

    @Before
    public void startDatabase() throws Exception {
        session.start_belrodex(text);
        create("person", SetOrBag.set, "name", "phone");
        // A leading quote makes an atom, so this is the record {person, "ann", "1"}.
        session.dirty_write("person", term("'person", "ann", "1"), text);
    }

    /**
     * Expects a fallback to be installed: bob is written after it, the stop marks it activated,
     * and the start loads it and clears the flag, so bob is gone and one record remains.
     */
    private void writeLaterThenRestart() throws Exception {
        session.dirty_write("person", term("'person", "bob", "2"), text);
        session.stop_belrodex(text);
        session.system_info(sys, text);
        assertTrue(sys.value.fallback_activated);
        assertSame(Status.ok, session.start_belrodex(text));
        session.system_info(sys, text);
        assertFalse(sys.value.fallback_activated);
        session.dirty_match_all("person", found, text);
        assertEquals(1, found.value.length);
    }

    @Test
    public void checkpointBackupComesBackAsFallback() throws Exception {
        assertSame(Status.ok, session.activate_checkpoint(new CheckpointDef("cp",
            new String[] { "person" }, NONE, false, false), text));
        final TableInfoHolder info = new TableInfoHolder();
        session.table_info("person", info, text);
        assertArrayEquals(new String[] { "cp" }, info.value.checkpoints);
        session.system_info(sys, text);
        assertArrayEquals(new String[] { "cp" }, sys.value.checkpoints);

        // cy is written after activation, so the checkpoint backup still holds only ann, which is
        // why one record remains after the restart.
        session.dirty_write("person", term("'person", "cy", "3"), text);
        // The module name comes from system_info, so it matches the node's; another name gives
        // bad_module, as faultsAreAnswered checks.
        assertSame(Status.ok, session.backup_checkpoint2("cp", term("cp.bup"), sys.value.backup_module, text));
        assertSame(Status.ok, session.install_fallback2(term("cp.bup"), sys.value.backup_module, text));
        writeLaterThenRestart();
        assertSame(Status.ok, session.deactivate_checkpoint("cp", text));
    }

    @Test
    public void backupComesBackAsFallback() throws Exception {
        assertSame(Status.ok, session.backup1("all.bup", text));
        assertSame(Status.ok, session.install_fallback1("all.bup", text));
        writeLaterThenRestart();
        // A fallback can be installed again after the first was consumed; the second uninstall
        // fails because none is left.
        assertSame(Status.ok, session.install_fallback1("all.bup", text));
        assertSame(Status.ok, session.uninstall_fallback(text));
        assertSame(Status.error, session.uninstall_fallback(text));
    }

    @Test
    public void textFileLoadsIntoAnEmptySchema() throws Exception {
        assertSame(Status.ok, session.dump_to_textfile("person.txt", text));
        session.stop_belrodex(text);
        // The schema can only be deleted while stopped; loading the dump after a fresh start
        // recreates person.
        session.delete_schema(new String[] { name }, text);
        session.start_belrodex(text);
        assertSame(Status.ok, session.load_textfile("person.txt", text));
        session.dirty_read("person", term("ann"), found, text);
        // Comparing encoded bytes checks the atom tag and both strings exactly.
        assertArrayEquals(bytes(term("'person", "ann", "1")), bytes(found.value[0]));
    }

    @Test
    public void dumpsLeaveAFilePerTable() throws Exception {
        assertSame(Status.ok, session.dump_tables(new String[] { "person" }, text));
        assertTrue(new File(dir.getRoot(), "person.DAT").isFile());
        // place is created after the table dump, so only dump_log can write its file.
        create("place", SetOrBag.set, "city");
        assertSame(Status.ok, session.dump_log(text));
        assertTrue(new File(dir.getRoot(), "place.DAT").isFile());
    }

    @Test
    public void faultsAreAnswered() throws Exception {
        assertSame(Status.error, session.deactivate_checkpoint("cp", text));
        assertSame(Status.error, session.backup_checkpoint1("cp", "cp.bup", text));
        assertSame(Status.error, session.activate_checkpoint(new CheckpointDef("cp",
            new String[] { "ghost" }, NONE, false, false), text));
        assertSame(Status.error, session.install_fallback1("missing.bup", text));
        assertSame(Status.error, session.load_textfile("missing.txt", text));
        assertSame(Status.error, session.backup2(term("all.bup"), "other_module", text));
        assertTrue(text.value.startsWith("bad_module"));
        // One unknown table fails the whole dump, so even person gets no file.
        assertSame(Status.error, session.dump_tables(new String[] { "person", "ghost" }, text));
        assertFalse(new File(dir.getRoot(), "person.DAT").exists());
    }
}
