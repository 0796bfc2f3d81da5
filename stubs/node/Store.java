package node;

import belrodex.AccessMode;
import belrodex.CheckpointDef;
import belrodex.Storage;
import belrodex.SystemInfo;
import belrodex.TableDef;
import belrodex.TableDefHelper;
import belrodex.TableInfo;
import com.ericsson.otp.erlang.OtpExternal;
import com.ericsson.otp.erlang.OtpInputStream;
import com.ericsson.otp.erlang.OtpOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

/**
 * Stand-in for a Belrodex node's database, in memory: its state, tables, checkpoints and
 * fallback, and one plain file format (a line per table definition and per record, each an
 * encoded term in Base64) for backups, dumps and text files. A fault throws an Exception whose
 * message is the reason.
 */
final class Store
{
    static final String BACKUP_MODULE = "belrodex_backup";
    static final String EVENT_MODULE = "belrodex_event";
    static final int DUMP_LOG_TIME_THRESHOLD = 180000;
    static final int DUMP_LOG_WRITE_THRESHOLD = 1000;

    final String node;
    final String directory;
    boolean running;
    boolean useDir;
    int commits;
    int failures;
    int logWrites;
    private final LinkedHashMap<String, Table> tables = new LinkedHashMap<>();
    private final LinkedHashMap<String, LinkedHashMap<String, Table>> checkpoints =
        new LinkedHashMap<>();
    private LinkedHashMap<String, Table> fallback;

    Store(final String node, final String directory) {
        this.node = node;
        this.directory = directory;
    }

    void start() {
        if (fallback != null) {
            tables.clear();
            tables.putAll(fallback);
            fallback = null;
        }
        running = true;
        logWrites = 0;
    }

    void stop() {
        running = false;
    }

    void createSchema() throws Exception {
        if (running) throw new Exception("running");
        useDir = true;
    }

    void deleteSchema() throws Exception {
        if (running) throw new Exception("running");
        tables.clear();
        checkpoints.clear();
        useDir = false;
    }

    private void running() throws Exception {
        if (!running) throw new Exception("not running");
    }

    Table table(final String name) throws Exception {
        running();
        final Table t = tables.get(name);
        if (t == null) throw new Exception("no_exists " + name);
        return t;
    }

    void createTable(final String name, final TableDef def) throws Exception {
        running();
        if (tables.containsKey(name)) throw new Exception("already_exists " + name);
        if (def.attributes.length == 0) throw new Exception("bad_type " + name);
        if (def.record_name.isEmpty()) def.record_name = name;
        if (def.ram_copies.length + def.disc_copies.length + def.disc_only_copies.length == 0)
            def.ram_copies = new String[] { node };
        tables.put(name, new Table(name, def));
    }

    void deleteTable(final String name) throws Exception {
        tables.remove(table(name).name);
    }

    TableInfo tableInfo(final String name) throws Exception {
        final Table t = table(name);
        final Storage storage = t.storage(node);
        final List<byte[]> all = t.all();
        final String[] checkpointNames = checkpoints.keySet().stream()
            .filter(cp -> checkpoints.get(cp).containsKey(name)).toArray(String[]::new);
        final String[] writers = Arrays.stream(Table.STORAGES).flatMap(s -> Arrays.stream(t.copies(s)))
            .toArray(String[]::new);
        return new TableInfo(t.def.mode, t.def.attributes, t.arity(), checkpointNames,
            t.def.ram_copies, t.def.disc_copies, t.def.disc_only_copies, t.def.index_list,
            t.loadOrder, false, t.masterNodes, all.stream().mapToInt(r -> r.length).sum(),
            all.size(), storage == null ? Storage.ram_copies : storage, t.def.type, node, writers,
            t.def.record_name);
    }

    String[] missing(final String[] names) throws Exception {
        running();
        return Arrays.stream(names).filter(n -> !tables.containsKey(n)).toArray(String[]::new);
    }

    SystemInfo systemInfo() {
        return new SystemInfo(true, BACKUP_MODULE, EVENT_MODULE, new String[] { node }, "none",
            directory, false, DUMP_LOG_TIME_THRESHOLD, true, DUMP_LOG_WRITE_THRESHOLD,
            new String[0], running, "opt_disc", useDir, checkpoints.keySet().toArray(new String[0]),
            fallback != null,
            tables.values().stream().filter(t -> t.storage(node) != null).map(t -> t.name)
                .toArray(String[]::new),
            tables.values().stream().filter(t -> t.masterNodes.length > 0).map(t -> t.name)
                .toArray(String[]::new),
            running ? new String[] { node } : new String[0], tables.keySet().toArray(new String[0]),
            failures, commits, 0, logWrites);
    }

    private Table writable(final String name) throws Exception {
        final Table t = table(name);
        if (t.def.mode == AccessMode.read_only) throw new Exception("read_only " + name);
        return t;
    }

    /**
     * A record is a tuple of the table's arity whose first element is its record_name.
     */
    void write(final String name, final byte[] record) throws Exception {
        final Table t = writable(name);
        boolean fits;
        try {
            final OtpInputStream is = new OtpInputStream(record);
            fits = is.read_tuple_head() == t.arity() && is.read_atom().equals(t.def.record_name);
        } catch (Exception e) {
            fits = false;
        }
        if (!fits) throw new Exception("bad_type " + name);
        t.put(record);
        logWrites++;
    }

    List<byte[]> read(final String name, final byte[] key) throws Exception {
        return table(name).records.getOrDefault(Table.key(key), List.of());
    }

    void delete(final String name, final byte[] key) throws Exception {
        writable(name).records.remove(Table.key(key));
        logWrites++;
    }

    void deleteObject(final String name, final byte[] record) throws Exception {
        final Table t = writable(name);
        final String key = Table.key(Table.element(record, 2));
        final List<byte[]> same = t.records.getOrDefault(key, new ArrayList<>());
        same.removeIf(r -> Arrays.equals(r, record));
        if (same.isEmpty()) t.records.remove(key);
        logWrites++;
    }

    /**
     * The record {Name, Key, N} gets N + incr; a missing one is created with incr.
     */
    int updateCounter(final String name, final byte[] key, final int incr) throws Exception {
        final Table t = writable(name);
        if (t.arity() != 3) throw new Exception("bad_type " + name);
        int n = incr;
        for (byte[] r : read(name, key)) {
            try {
                n = new OtpInputStream(Table.element(r, 3)).read_int() + incr;
            } catch (Exception e) {
                throw new Exception("bad_type " + name);
            }
        }
        final OtpOutputStream os = new OtpOutputStream();
        os.write_tuple_head(3);
        os.write_atom(t.def.record_name);
        os.writeBytes(key);
        os.write_int(n);
        t.put(os.toByteArray());
        logWrites++;
        return n;
    }

    /**
     * The records that match the pattern; the atom '_' matches any term at any depth.
     */
    List<byte[]> match(final String name, final byte[] pattern) throws Exception {
        final List<byte[]> found = new ArrayList<>();
        for (byte[] r : table(name).all())
            if (matches(new OtpInputStream(pattern), new OtpInputStream(r))) found.add(r);
        return found;
    }

    private static final byte[] WILDCARD = wildcard();

    private static byte[] wildcard() {
        final OtpOutputStream os = new OtpOutputStream();
        os.write_atom("_");
        return os.toByteArray();
    }

    private static boolean matches(final OtpInputStream p, final OtpInputStream r) throws Exception {
        final int tag = p.peek();
        if (tag == r.peek() && (tag == OtpExternal.smallTupleTag
                                || tag == OtpExternal.largeTupleTag
                                || tag == OtpExternal.listTag)) {
            final boolean list = tag == OtpExternal.listTag;
            int n = list ? p.read_list_head() + 1 : p.read_tuple_head();
            if (n != (list ? r.read_list_head() + 1 : r.read_tuple_head())) return false;
            while (n-- > 0) if (!matches(p, r)) return false;
            return true;
        }
        final byte[] term = p.read_term();
        final byte[] other = r.read_term();
        return Arrays.equals(term, WILDCARD) || Arrays.equals(term, other);
    }

    List<byte[]> matchAll(final String name) throws Exception {
        return match(name, WILDCARD);
    }

    private Table indexed(final String name, final int pos) throws Exception {
        final Table t = table(name);
        if (Arrays.stream(t.def.index_list).noneMatch(i -> i == pos))
            throw new Exception("no_index " + pos + " " + name);
        return t;
    }

    List<byte[]> indexRead(final String name, final byte[] value, final int pos) throws Exception {
        final List<byte[]> found = new ArrayList<>();
        for (byte[] r : indexed(name, pos).all())
            if (Arrays.equals(Table.element(r, pos), value)) found.add(r);
        return found;
    }

    List<byte[]> indexMatch(final String name, final byte[] pattern, final int pos) throws Exception {
        indexed(name, pos);
        return match(name, pattern);
    }

    List<byte[]> keys(final String name) throws Exception {
        return table(name).records.keySet().stream().map(Table::bytes).collect(Collectors.toList());
    }

    /**
     * The first key, or null on an empty table.
     */
    byte[] first(final String name) throws Exception {
        final List<byte[]> keys = keys(name);
        return keys.isEmpty() ? null : keys.get(0);
    }

    /**
     * The key after the given one, or null after the last.
     */
    byte[] next(final String name, final byte[] key) throws Exception {
        final List<String> keys = new ArrayList<>(table(name).records.keySet());
        final int i = keys.indexOf(Table.key(key));
        if (i < 0) throw new Exception("no_exists key in " + name);
        return i + 1 < keys.size() ? Table.bytes(keys.get(i + 1)) : null;
    }

    /**
     * The records of the i-th key, or null past the last.
     */
    List<byte[]> slot(final String name, final int i) throws Exception {
        final List<List<byte[]>> slots = new ArrayList<>(table(name).records.values());
        return i >= 0 && i < slots.size() ? slots.get(i) : null;
    }

    void addIndex(final String name, final int pos) throws Exception {
        final Table t = table(name);
        if (pos < 3 || pos > t.arity() || Arrays.stream(t.def.index_list).anyMatch(i -> i == pos))
            throw new Exception("bad_index " + pos + " " + name);
        t.def.index_list = IntStream.concat(Arrays.stream(t.def.index_list), IntStream.of(pos)).toArray();
    }

    void delIndex(final String name, final int pos) throws Exception {
        final Table t = indexed(name, pos);
        t.def.index_list = Arrays.stream(t.def.index_list).filter(i -> i != pos).toArray();
    }

    void accessMode(final String name, final AccessMode mode) throws Exception {
        table(name).def.mode = mode;
    }

    void loadOrder(final String name, final int order) throws Exception {
        table(name).loadOrder = order;
    }

    private static Storage holder(final Table t, final String node) throws Exception {
        final Storage s = t.storage(node);
        if (s == null) throw new Exception("no_exists copy on " + node + " of " + t.name);
        return s;
    }

    private static void vacant(final Table t, final String node) throws Exception {
        if (t.storage(node) != null) throw new Exception("already_exists copy on " + node + " of " + t.name);
    }

    private static String[] plus(final String[] nodes, final String node) {
        return Stream.concat(Arrays.stream(nodes), Stream.of(node)).toArray(String[]::new);
    }

    private static String[] minus(final String[] nodes, final String node) {
        return Arrays.stream(nodes).filter(n -> !n.equals(node)).toArray(String[]::new);
    }

    void addCopy(final String name, final String node, final Storage s) throws Exception {
        final Table t = table(name);
        vacant(t, node);
        t.copies(s, plus(t.copies(s), node));
    }

    void delCopy(final String name, final String node) throws Exception {
        final Table t = table(name);
        final Storage s = holder(t, node);
        t.copies(s, minus(t.copies(s), node));
    }

    void moveCopy(final String name, final String from, final String to) throws Exception {
        final Table t = table(name);
        final Storage s = holder(t, from);
        vacant(t, to);
        t.copies(s, Arrays.stream(t.copies(s)).map(n -> n.equals(from) ? to : n).toArray(String[]::new));
    }

    void copyType(final String name, final String node, final Storage s) throws Exception {
        final Table t = table(name);
        final Storage old = holder(t, node);
        if (old == s) throw new Exception("already_exists " + node + " type of " + name);
        t.copies(old, minus(t.copies(old), node));
        t.copies(s, plus(t.copies(s), node));
    }

    void masterNodes(final String[] nodes) throws Exception {
        running();
        for (Table t : tables.values()) t.masterNodes = nodes;
    }

    void masterNodes(final String name, final String[] nodes) throws Exception {
        table(name).masterNodes = nodes;
    }

    /**
     * A checkpoint over the tables in max and min, holding their records as they are now.
     */
    void activate(final CheckpointDef def) throws Exception {
        running();
        if (checkpoints.containsKey(def.cpName)) throw new Exception("already_exists " + def.cpName);
        final LinkedHashMap<String, Table> held = new LinkedHashMap<>();
        for (String name : def.max) held.put(name, table(name).copy());
        for (String name : def.min) held.put(name, table(name).copy());
        checkpoints.put(def.cpName, held);
    }

    void deactivate(final String cp) throws Exception {
        running();
        if (checkpoints.remove(cp) == null) throw new Exception("no_exists " + cp);
    }

    private Path file(final String file, final String module) throws Exception {
        running();
        if (!BACKUP_MODULE.equals(module)) throw new Exception("bad_module " + module);
        return Paths.get(directory).resolve(file);
    }

    void backupCheckpoint(final String cp, final String file, final String module) throws Exception {
        final Path path = file(file, module);
        if (!checkpoints.containsKey(cp)) throw new Exception("no_exists " + cp);
        save(path, checkpoints.get(cp).values());
    }

    void backup(final String file, final String module) throws Exception {
        save(file(file, module), tables.values());
    }

    /**
     * The backup's tables replace all tables at the next start.
     */
    void installFallback(final String file, final String module) throws Exception {
        fallback = load(file(file, module));
    }

    void uninstallFallback() throws Exception {
        running();
        if (fallback == null) throw new Exception("no_exists fallback");
        fallback = null;
    }

    void dumpToTextfile(final String file) throws Exception {
        save(file(file, BACKUP_MODULE), tables.values());
    }

    /**
     * Creates the tables the file names that are missing and writes its records into them.
     */
    void loadTextfile(final String file) throws Exception {
        for (Table loaded : load(file(file, BACKUP_MODULE)).values()) {
            final Table t = tables.computeIfAbsent(loaded.name, n -> new Table(n, loaded.def));
            for (byte[] r : loaded.all()) {
                t.put(r);
                logWrites++;
            }
        }
    }

    /**
     * Writes each named table to its own file, NAME.DAT, in the node's directory.
     */
    void dumpTables(final String[] names) throws Exception {
        final List<Table> dumped = new ArrayList<>();
        for (String name : names) dumped.add(table(name));
        for (Table t : dumped) save(file(t.name + ".DAT", BACKUP_MODULE), List.of(t));
    }

    void dumpLog() throws Exception {
        running();
        dumpTables(tables.keySet().toArray(new String[0]));
    }

    private static void save(final Path path, final Collection<Table> saved) throws Exception {
        final Base64.Encoder base64 = Base64.getEncoder();
        final List<String> lines = new ArrayList<>();
        for (Table t : saved) {
            final OtpOutputStream def = new OtpOutputStream();
            TableDefHelper.marshal(def, t.def);
            lines.add("table " + base64.encodeToString(def.toByteArray()) + " " + t.name);
            for (byte[] r : t.all()) lines.add("record " + base64.encodeToString(r) + " " + t.name);
        }
        Files.write(path, lines);
    }

    private static LinkedHashMap<String, Table> load(final Path path) throws Exception {
        final LinkedHashMap<String, Table> loaded = new LinkedHashMap<>();
        try {
            for (String line : Files.readAllLines(path)) {
                final String[] f = line.split(" ", 3);
                final byte[] term = Base64.getDecoder().decode(f[1]);
                if (f[0].equals("table"))
                    loaded.put(f[2], new Table(f[2], TableDefHelper.unmarshal(new OtpInputStream(term))));
                else
                    loaded.get(f[2]).put(term);
            }
        } catch (Exception e) {
            throw new Exception("bad_file " + path.getFileName());
        }
        return loaded;
    }
}
