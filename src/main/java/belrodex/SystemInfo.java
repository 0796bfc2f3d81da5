/*
 * Plain data record of 24 public fields: booleans, strings, ints and string arrays.
 * SystemInfoHelper encodes and decodes these fields in the same order as they are declared here
 * and as the full constructor takes them, so a new field needs a matching place in all three.
 */
package belrodex;

public final class SystemInfo {

    public boolean auto_repair;
    public String backup_module;
    public String event_module;
    public String[] db_nodes;
    public String debug;
    public String directory;
    public boolean dump_log_load_regulation;
    /**
     * Written with write_int, read with read_int and typed tk_long in SystemInfoHelper.type(); the
     * other int fields are handled the same way.
     */
    public int dump_log_time_threshold;
    public boolean dump_log_update_in_place;
    public int dump_log_write_threshold;
    public String[] extra_db_nodes;
    public boolean is_running;
    public String schema_location;
    public boolean use_dir;
    public String[] checkpoints;
    public boolean fallback_activated;
    public String[] local_tables;
    public String[] master_node_tables;
    public String[] running_db_nodes;
    public String[] tables;
    public int transaction_failures;
    public int transaction_commits;
    public int transaction_restarts;
    public int transaction_log_writes;

    /**
     * Leaves booleans false, ints 0, and strings and arrays null; SystemInfoHelper.unmarshal
     * starts from this and then sets each field.
     */
    public SystemInfo() { }

    /**
     * Stores the given array references as they are, without copying, so later changes to a
     * caller's array show through this object.
     */
    public SystemInfo(boolean auto_repair, String backup_module, String event_module, String[] db_nodes, String debug, String directory, boolean dump_log_load_regulation, int dump_log_time_threshold, boolean dump_log_update_in_place, int dump_log_write_threshold, String[] extra_db_nodes, boolean is_running, String schema_location, boolean use_dir, String[] checkpoints, boolean fallback_activated, String[] local_tables, String[] master_node_tables, String[] running_db_nodes, String[] tables, int transaction_failures, int transaction_commits, int transaction_restarts, int transaction_log_writes) {
        this.auto_repair = auto_repair;
        this.backup_module = backup_module;
        this.event_module = event_module;
        this.db_nodes = db_nodes;
        this.debug = debug;
        this.directory = directory;
        this.dump_log_load_regulation = dump_log_load_regulation;
        this.dump_log_time_threshold = dump_log_time_threshold;
        this.dump_log_update_in_place = dump_log_update_in_place;
        this.dump_log_write_threshold = dump_log_write_threshold;
        this.extra_db_nodes = extra_db_nodes;
        this.is_running = is_running;
        this.schema_location = schema_location;
        this.use_dir = use_dir;
        this.checkpoints = checkpoints;
        this.fallback_activated = fallback_activated;
        this.local_tables = local_tables;
        this.master_node_tables = master_node_tables;
        this.running_db_nodes = running_db_nodes;
        this.tables = tables;
        this.transaction_failures = transaction_failures;
        this.transaction_commits = transaction_commits;
        this.transaction_restarts = transaction_restarts;
        this.transaction_log_writes = transaction_log_writes;
    }

}
