/*
 * Declares one call per database operation, each answering with a Status, in these groups: schema
 * and start or stop, table layout and replicas, dirty reads and writes, checkpoints, backups and
 * fallbacks, dumps, and inspection through table_info and system_info. Most calls need the
 * database started; the tests expect create_table before start_belrodex to fail with the text "not
 * running".
 */
package belrodex;

import com.ericsson.otp.ic.IntHolder;
import com.ericsson.otp.ic.StringHolder;
import com.ericsson.otp.ic.Term;
import com.ericsson.otp.ic.TermHolder;

/**
 * Java interface for session.
 */
public interface session
{
    /**
     * Database operations run in one session. Each returns its Status; out-values come back in
     * the holders, and the reply's text in textHolder.
     */
    public Status activate_checkpoint(CheckpointDef checkpointArgs, StringHolder textHolder)
        throws java.lang.Exception;

    /**
     * Adds a replica of the table on nodeArgs with the given storage; the tests expect error when
     * that node already holds a copy.
     */
    public Status add_table_copy(String tableArgs, String nodeArgs, Storage storageArgs, StringHolder textHolder)
        throws java.lang.Exception;

    /**
     * positionArgs is a tuple position, with the record tag at 1 and the key at 2; the tests
     * expect 2, a position past the arity, or an index already present to be refused.
     */
    public Status add_table_index(String tableArgs, int positionArgs, StringHolder textHolder)
        throws java.lang.Exception;

    /**
     * Takes the target as a plain name, whereas backup2 takes it as a term plus a module name,
     * which must match the node's backup module or the reply text starts with bad_module.
     */
    public Status backup1(String dirArgs, StringHolder textHolder)
        throws java.lang.Exception;

    public Status backup2(Term fileArgs, String serversArgs, StringHolder textHolder)
        throws java.lang.Exception;

    /**
     * Backs up a named checkpoint, so the file holds the tables as they stood when it was
     * activated; an unknown checkpoint gives error.
     */
    public Status backup_checkpoint1(String nameArgs, String fileArgs, StringHolder textHolder)
        throws java.lang.Exception;

    public Status backup_checkpoint2(String nameArgs, Term fileArgs, String serversArgs, StringHolder textHolder)
        throws java.lang.Exception;

    public Status change_table_access_mode(String tabArgs, AccessMode lockingArgs, StringHolder textHolder)
        throws java.lang.Exception;

    public Status change_table_copy_type(String tableArgs, String nodeArgs, Storage storageArgs, StringHolder textHolder)
        throws java.lang.Exception;

    /**
     * An unknown table gives error.
     */
    public Status change_table_load_order(String tabArgs, int orderArgs, StringHolder textHolder)
        throws java.lang.Exception;

    /**
     * Runs while the database is stopped; delete_schema is refused while it runs.
     */
    public Status create_schema(String[] serversArgs, StringHolder textHolder)
        throws java.lang.Exception;

    /**
     * Fails if the table already exists, if the definition lists no attributes, or if the database
     * is not started.
     */
    public Status create_table(String nameArgs, TableDef tableDefArgs, StringHolder textHolder)
        throws java.lang.Exception;

    public Status deactivate_checkpoint(String nameArgs, StringHolder textHolder)
        throws java.lang.Exception;

    public Status del_table_copy(String tableArgs, String nodeArgs, StringHolder textHolder)
        throws java.lang.Exception;

    public Status del_table_index(String tabArgs, int positionArgs, StringHolder textHolder)
        throws java.lang.Exception;

    public Status delete_schema(String[] serversArgs, StringHolder textHolder)
        throws java.lang.Exception;

    public Status delete_table(String tabArgs, StringHolder textHolder)
        throws java.lang.Exception;

    public Status dirty_all_keys(String tabArgs, KeyListHolder sValHolder, StringHolder textHolder)
        throws java.lang.Exception;

    public Status dirty_delete(String tabArgs, Term keyArgs, StringHolder textHolder)
        throws java.lang.Exception;

    public Status dirty_delete_object(String tabArgs, Term recordArgs, StringHolder textHolder)
        throws java.lang.Exception;

    public Status dirty_first(String tabArgs, TermHolder sValHolder, StringHolder textHolder)
        throws java.lang.Exception;

    public Status dirty_index_match_object(String tabArgs, Term patternArgs, int positionArgs, RecordlistHolder sValHolder, StringHolder textHolder)
        throws java.lang.Exception;

    public Status dirty_index_read(String tabArgs, Term valueArgs, int positionArgs, RecordlistHolder sValHolder, StringHolder textHolder)
        throws java.lang.Exception;

    public Status dirty_match_all(String tabArgs, RecordlistHolder sValHolder, StringHolder textHolder)
        throws java.lang.Exception;

    public Status dirty_match_object(String tabArgs, Term patternArgs, RecordlistHolder sValHolder, StringHolder textHolder)
        throws java.lang.Exception;

    public Status dirty_next(String tabArgs, Term keyArgs, TermHolder sValHolder, StringHolder textHolder)
        throws java.lang.Exception;

    /**
     * Answers with a list because a bag table can hold several records under one key; an unknown
     * table gives error.
     */
    public Status dirty_read(String tabArgs, Term keyArgs, RecordlistHolder sValHolder, StringHolder textHolder)
        throws java.lang.Exception;

    public Status dirty_slot(String tabArgs, int indexArgs, RecordlistHolder sValHolder, StringHolder textHolder)
        throws java.lang.Exception;

    public Status dirty_update_counter(String tabArgs, Term keyArgs, int incrArgs, IntHolder sValHolder, StringHolder textHolder)
        throws java.lang.Exception;

    /**
     * The record's arity must match the table's, one tag plus one field per attribute, or the
     * write is refused.
     */
    public Status dirty_write(String tabArgs, Term recordArgs, StringHolder textHolder)
        throws java.lang.Exception;

    public Status dump_log(StringHolder textHolder)
        throws java.lang.Exception;

    /**
     * Writes no file at all if any named table is unknown; the whole call fails.
     */
    public Status dump_tables(String[] tabArgs, StringHolder textHolder)
        throws java.lang.Exception;

    public Status dump_to_textfile(String fileArgs, StringHolder textHolder)
        throws java.lang.Exception;

    public Status force_load_table(String tabArgs, StringHolder textHolder)
        throws java.lang.Exception;

    public Status install_fallback1(String dirArgs, StringHolder textHolder)
        throws java.lang.Exception;

    public Status install_fallback2(Term configArgs, String serversArgs, StringHolder textHolder)
        throws java.lang.Exception;

    public Status load_textfile(String fileArgs, StringHolder textHolder)
        throws java.lang.Exception;

    public Status move_table_copy(String tableArgs, String fromArgs, String toArgs, StringHolder textHolder)
        throws java.lang.Exception;

    /**
     * Sets master nodes for every table, while set_master_nodes2 sets them for one.
     */
    public Status set_master_nodes1(String[] nodesArgs, StringHolder textHolder)
        throws java.lang.Exception;

    public Status set_master_nodes2(String tabArgs, String[] nodesArgs, StringHolder textHolder)
        throws java.lang.Exception;

    public Status start_belrodex(StringHolder textHolder)
        throws java.lang.Exception;

    /**
     * A fallback installed before the stop is marked activated, and the next start loads it and
     * clears that mark.
     */
    public Status stop_belrodex(StringHolder textHolder)
        throws java.lang.Exception;

    public Status system_info(SystemInfoHolder sValHolder, StringHolder textHolder)
        throws java.lang.Exception;

    /**
     * On error the holder still gets a value, whose attribute list is empty.
     */
    public Status table_info(String tableArgs, TableInfoHolder sValHolder, StringHolder textHolder)
        throws java.lang.Exception;

    /**
     * Gives error when no fallback is installed.
     */
    public Status uninstall_fallback(StringHolder textHolder)
        throws java.lang.Exception;

    /**
     * Waits up to timeArgs for the tables; on timeout the holder lists those not loaded, and on ok
     * it is empty.
     */
    public Status wait_for_tables(String[] tabArgs, int timeArgs, TableListHolder sValHolder, StringHolder textHolder)
        throws java.lang.Exception;

}
