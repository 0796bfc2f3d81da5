package node;

import belrodex.AccessMode;
import belrodex.AccessModeHelper;
import belrodex.CheckpointDefHelper;
import belrodex.KeyListHelper;
import belrodex.NodeListHelper;
import belrodex.RecordlistHelper;
import belrodex.SetOrBag;
import belrodex.Status;
import belrodex.StatusHelper;
import belrodex.Storage;
import belrodex.StorageHelper;
import belrodex.SystemInfo;
import belrodex.SystemInfoHelper;
import belrodex.TableDefHelper;
import belrodex.TableInfo;
import belrodex.TableInfoHelper;
import belrodex.TableListHelper;
import com.ericsson.otp.erlang.OtpErlangPid;
import com.ericsson.otp.erlang.OtpErlangRef;
import com.ericsson.otp.erlang.OtpInputStream;
import com.ericsson.otp.erlang.OtpOutputStream;
import com.ericsson.otp.ic.Environment;
import com.ericsson.otp.ic.Term;
import com.ericsson.otp.ic.TermHelper;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for a session process of a Belrodex node: serves the requests _sessionStub writes,
 * decoding arguments and encoding values with the project's Helpers, and answers
 * {Ref, {Status, Text}} or {Ref, {Status, Value, Text}}. Text is "" on ok and the reason on error,
 * when a value slot carries an empty value of its type.
 */
final class Session
{
    private static final String[] OPERATIONS = {
        "stop", "start_belrodex", "stop_belrodex", "create_schema", "delete_schema",
        "create_table", "delete_table", "table_info", "wait_for_tables", "force_load_table",
        "system_info", "dirty_write", "dirty_read", "dirty_delete", "dirty_delete_object",
        "dirty_update_counter", "dirty_match_object", "dirty_match_all", "dirty_index_read",
        "dirty_index_match_object", "dirty_all_keys", "dirty_first", "dirty_next", "dirty_slot",
        "add_table_index", "del_table_index", "change_table_access_mode",
        "change_table_load_order", "add_table_copy", "del_table_copy", "move_table_copy",
        "change_table_copy_type", "set_master_nodes1", "set_master_nodes2",
        "activate_checkpoint", "deactivate_checkpoint", "backup_checkpoint1",
        "backup_checkpoint2", "backup1", "backup2", "install_fallback1", "install_fallback2",
        "uninstall_fallback", "dump_to_textfile", "load_textfile", "dump_tables", "dump_log",
    };
    private static final Hashtable<String, Integer> LABELS = new Hashtable<>();
    static {
        for (int i = 0; i < OPERATIONS.length; ++i) LABELS.put(OPERATIONS[i], i);
    }

    /**
     * The schema operations that system_info's transaction counters count.
     */
    private static final Set<String> SCHEMA_CHANGES = Set.of(
        "create_table", "delete_table", "add_table_index", "del_table_index",
        "change_table_access_mode", "change_table_load_order", "add_table_copy",
        "del_table_copy", "move_table_copy", "change_table_copy_type", "set_master_nodes1",
        "set_master_nodes2");

    /**
     * Writes a reply's value slot.
     */
    private interface Value {
        void write(OtpOutputStream os) throws Exception;
    }

    private static final String[] NONE = new String[0];
    private static final Value NO_RECORDS = os -> RecordlistHelper.marshal(os, new Term[0]);
    private static final Value NIL = os -> os.write_nil();
    private static final Map<String, Value> EMPTY = Map.ofEntries(
        Map.entry("table_info", os -> TableInfoHelper.marshal(os, new TableInfo(
            AccessMode.read_write, NONE, 0, NONE, NONE, NONE, NONE, new int[0], 0, false, NONE,
            0, 0, Storage.ram_copies, SetOrBag.set, "", NONE, ""))),
        Map.entry("wait_for_tables", os -> TableListHelper.marshal(os, NONE)),
        Map.entry("dirty_all_keys", os -> KeyListHelper.marshal(os, new Term[0])),
        Map.entry("dirty_update_counter", os -> os.write_int(0)),
        Map.entry("dirty_first", NIL),
        Map.entry("dirty_next", NIL),
        Map.entry("dirty_read", NO_RECORDS),
        Map.entry("dirty_match_object", NO_RECORDS),
        Map.entry("dirty_match_all", NO_RECORDS),
        Map.entry("dirty_index_read", NO_RECORDS),
        Map.entry("dirty_index_match_object", NO_RECORDS),
        Map.entry("dirty_slot", NO_RECORDS));

    private final Store store;
    private final Environment env = new Environment();
    private Status status;

    Session(final Store store) {
        this.store = store;
    }

    OtpErlangPid caller() {
        return env.getScaller();
    }

    /**
     * The reply to a request, or null for stop, which ends the session.
     */
    OtpOutputStream serve(final OtpInputStream request) throws Exception {
        env.uHead(request);
        final int label = env.uLabel(LABELS);
        final String op = label < 0 ? "" : OPERATIONS[label];
        if (op.equals("stop")) return null;
        status = Status.ok;
        String text = "";
        Value value;
        try {
            value = run(op, env.getIs());
        } catch (Exception e) {
            status = Status.error;
            text = String.valueOf(e.getMessage());
            value = EMPTY.get(op);
        }
        if (SCHEMA_CHANGES.contains(op)) {
            if (status == Status.ok) store.commits++;
            else store.failures++;
        }
        final OtpOutputStream os = new OtpOutputStream();
        final OtpErlangRef ref = env.getSref();
        os.write_tuple_head(2);
        os.write_ref(ref.node(), ref.ids(), ref.creation());
        os.write_tuple_head(value == null ? 2 : 3);
        StatusHelper.marshal(os, status);
        if (value != null) value.write(os);
        os.write_string(text);
        return os;
    }

    private static Term term(final byte[] encoded) {
        final OtpOutputStream os = new OtpOutputStream();
        os.writeBytes(encoded);
        final Term t = new Term();
        t.insert_Streamable(os);
        return t;
    }

    private static Term[] terms(final List<byte[]> encoded) {
        return encoded.stream().map(Session::term).toArray(Term[]::new);
    }

    private static Value records(final List<byte[]> records) {
        return os -> RecordlistHelper.marshal(os, terms(records));
    }

    /**
     * A key, or end_of_table and the atom '$end_of_table' for null.
     */
    private Value key(final byte[] key) {
        if (key != null) return os -> TermHelper.marshal(os, term(key));
        status = Status.end_of_table;
        return os -> os.write_atom("$end_of_table");
    }

    /**
     * Runs one operation on its arguments; the value it answers, or null if it answers none.
     */
    private Value run(final String op, final OtpInputStream in) throws Exception {
        switch (op) {
            case "start_belrodex":
                store.start();
                return null;
            case "stop_belrodex":
                store.stop();
                return null;
            case "create_schema":
                NodeListHelper.unmarshal(in);
                store.createSchema();
                return null;
            case "delete_schema":
                NodeListHelper.unmarshal(in);
                store.deleteSchema();
                return null;
            case "create_table":
                store.createTable(in.read_string(), TableDefHelper.unmarshal(in));
                return null;
            case "delete_table":
                store.deleteTable(in.read_string());
                return null;
            case "table_info": {
                final TableInfo info = store.tableInfo(in.read_string());
                return os -> TableInfoHelper.marshal(os, info);
            }
            case "wait_for_tables": {
                final String[] missing = store.missing(TableListHelper.unmarshal(in));
                if (missing.length > 0) status = Status.timeout;
                return os -> TableListHelper.marshal(os, missing);
            }
            case "force_load_table":
                store.table(in.read_string());
                return null;
            case "system_info": {
                final SystemInfo info = store.systemInfo();
                return os -> SystemInfoHelper.marshal(os, info);
            }
            case "dirty_write":
                store.write(in.read_string(), in.read_term());
                return null;
            case "dirty_read":
                return records(store.read(in.read_string(), in.read_term()));
            case "dirty_delete":
                store.delete(in.read_string(), in.read_term());
                return null;
            case "dirty_delete_object":
                store.deleteObject(in.read_string(), in.read_term());
                return null;
            case "dirty_update_counter": {
                final int n = store.updateCounter(in.read_string(), in.read_term(), in.read_int());
                return os -> os.write_int(n);
            }
            case "dirty_match_object":
                return records(store.match(in.read_string(), in.read_term()));
            case "dirty_match_all":
                return records(store.matchAll(in.read_string()));
            case "dirty_index_read":
                return records(store.indexRead(in.read_string(), in.read_term(), in.read_int()));
            case "dirty_index_match_object":
                return records(store.indexMatch(in.read_string(), in.read_term(), in.read_int()));
            case "dirty_all_keys": {
                final Term[] keys = terms(store.keys(in.read_string()));
                return os -> KeyListHelper.marshal(os, keys);
            }
            case "dirty_first":
                return key(store.first(in.read_string()));
            case "dirty_next":
                return key(store.next(in.read_string(), in.read_term()));
            case "dirty_slot": {
                final List<byte[]> slot = store.slot(in.read_string(), in.read_int());
                if (slot != null) return records(slot);
                status = Status.end_of_table;
                return NO_RECORDS;
            }
            case "add_table_index":
                store.addIndex(in.read_string(), in.read_int());
                return null;
            case "del_table_index":
                store.delIndex(in.read_string(), in.read_int());
                return null;
            case "change_table_access_mode":
                store.accessMode(in.read_string(), AccessModeHelper.unmarshal(in));
                return null;
            case "change_table_load_order":
                store.loadOrder(in.read_string(), in.read_int());
                return null;
            case "add_table_copy":
                store.addCopy(in.read_string(), in.read_string(), StorageHelper.unmarshal(in));
                return null;
            case "del_table_copy":
                store.delCopy(in.read_string(), in.read_string());
                return null;
            case "move_table_copy":
                store.moveCopy(in.read_string(), in.read_string(), in.read_string());
                return null;
            case "change_table_copy_type":
                store.copyType(in.read_string(), in.read_string(), StorageHelper.unmarshal(in));
                return null;
            case "set_master_nodes1":
                store.masterNodes(NodeListHelper.unmarshal(in));
                return null;
            case "set_master_nodes2":
                store.masterNodes(in.read_string(), NodeListHelper.unmarshal(in));
                return null;
            case "activate_checkpoint":
                store.activate(CheckpointDefHelper.unmarshal(in));
                return null;
            case "deactivate_checkpoint":
                store.deactivate(in.read_string());
                return null;
            case "backup_checkpoint1":
                store.backupCheckpoint(in.read_string(), in.read_string(), Store.BACKUP_MODULE);
                return null;
            case "backup_checkpoint2":
                store.backupCheckpoint(in.read_string(), in.read_string(), in.read_string());
                return null;
            case "backup1":
                store.backup(in.read_string(), Store.BACKUP_MODULE);
                return null;
            case "backup2":
                store.backup(in.read_string(), in.read_string());
                return null;
            case "install_fallback1":
                store.installFallback(in.read_string(), Store.BACKUP_MODULE);
                return null;
            case "install_fallback2":
                store.installFallback(in.read_string(), in.read_string());
                return null;
            case "uninstall_fallback":
                store.uninstallFallback();
                return null;
            case "dump_to_textfile":
                store.dumpToTextfile(in.read_string());
                return null;
            case "load_textfile":
                store.loadTextfile(in.read_string());
                return null;
            case "dump_tables":
                store.dumpTables(TableListHelper.unmarshal(in));
                return null;
            case "dump_log":
                store.dumpLog();
                return null;
            default:
                throw new Exception("unknown operation " + op);
        }
    }
}
