/*
 * Keeps a table's definition, load order, master nodes and records in memory, grouping encoded
 * tuple records under the ISO-8859-1 string of their second element. put replaces a set table's
 * record for that key and skips exact duplicates in a bag, copy gives each key a new list, and
 * storage reports which copy list names a node.
 */
package node;

import belrodex.TableDef;
import belrodex.Storage;
import com.ericsson.otp.erlang.OtpInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Stand-in for a Belrodex node's table: its definition, layout and records, in memory. Records
 * are encoded terms grouped by key; keys keep the order in which they were first written.
 */
final class Table
{
    static final Storage[] STORAGES =
        { Storage.ram_copies, Storage.disc_copies, Storage.disc_only_copies };

    final String name;
    final TableDef def;
    int loadOrder;
    String[] masterNodes = new String[0];
    final LinkedHashMap<String, List<byte[]>> records = new LinkedHashMap<>();

    Table(final String name, final TableDef def) {
        this.name = name;
        this.def = def;
    }

    int arity() { return def.attributes.length + 1; }

    /**
     * Element pos (from 1) of a record, as an encoded term.
     */
    static byte[] element(final byte[] record, final int pos) throws Exception {
        final OtpInputStream is = new OtpInputStream(record);
        is.read_tuple_head();
        for (int i = 1; i < pos; ++i) is.read_term();
        return is.read_term();
    }

    static String key(final byte[] encoded) {
        return new String(encoded, StandardCharsets.ISO_8859_1);
    }

    static byte[] bytes(final String key) {
        return key.getBytes(StandardCharsets.ISO_8859_1);
    }

    /**
     * A set keeps one record per key, the new one replacing the old; a bag each distinct record.
     */
    void put(final byte[] record) throws Exception {
        final List<byte[]> same = records.computeIfAbsent(key(element(record, 2)), k -> new ArrayList<>());
        if (def.type == belrodex.SetOrBag.set) same.clear();
        if (same.stream().noneMatch(r -> Arrays.equals(r, record))) same.add(record);
    }

    List<byte[]> all() {
        final List<byte[]> all = new ArrayList<>();
        records.values().forEach(all::addAll);
        return all;
    }

    Table copy() {
        final Table t = new Table(name, new TableDef(def.type, def.mode, def.ram_copies,
            def.disc_copies, def.disc_only_copies, def.index_list, def.attributes, def.record_name));
        t.loadOrder = loadOrder;
        t.masterNodes = masterNodes;
        records.forEach((k, v) -> t.records.put(k, new ArrayList<>(v)));
        return t;
    }

    String[] copies(final Storage s) {
        switch (s.value()) {
            case Storage._ram_copies: return def.ram_copies;
            case Storage._disc_copies: return def.disc_copies;
            default: return def.disc_only_copies;
        }
    }

    void copies(final Storage s, final String[] nodes) {
        switch (s.value()) {
            case Storage._ram_copies: def.ram_copies = nodes; break;
            case Storage._disc_copies: def.disc_copies = nodes; break;
            default: def.disc_only_copies = nodes;
        }
    }

    /**
     * The copy type the node holds, or null if it holds no copy.
     */
    Storage storage(final String node) {
        for (Storage s : STORAGES) if (Arrays.asList(copies(s)).contains(node)) return s;
        return null;
    }
}
