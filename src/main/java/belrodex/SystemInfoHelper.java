/*
 * Converts SystemInfo to and from an Erlang tuple tagged with the atom belrodex_SystemInfo, and
 * describes it with a struct type code. insert and extract wrap that encoding in an Any, with
 * insert attaching the type code built by type() before writing. marshal and unmarshal must walk
 * the fields in one fixed order, since nothing but position identifies a field in the tuple, and
 * type() numbers its members in that same order. List fields are delegated to NodeListHelper,
 * CheckpointsHelper and TableListHelper.
 */
package belrodex;

import com.ericsson.otp.erlang.OtpInputStream;
import com.ericsson.otp.erlang.OtpOutputStream;
import com.ericsson.otp.ic.Any;
import com.ericsson.otp.ic.TCKind;
import com.ericsson.otp.ic.TypeCode;

/**
 * Has only static members; the private constructor keeps it from being instantiated.
 */
public class SystemInfoHelper {

    /**
     * Cached type code, built on the first type() call and shared by every later caller.
     */
    private static TypeCode _tc;
    private SystemInfoHelper() {}

    /**
     * @param _a Stream accessor.
     *
     * @return The structure.
     *
     */
    public static SystemInfo extract(Any _a) throws Exception {
        // Expects the stream to hold the tuple that insert wrote; a different tag makes unmarshal
        // throw.
        return SystemInfoHelper.unmarshal(_a.extract_Streamable());
    }

  /**
   * The repository id; type() uses this same string for the struct code and for the id of each
   * sequence member code.
   */
  public static String id() {
    return "IDL:belrodex/SystemInfo:1.0";
  }

    /**
     * @param _a Stream accessor.
     * @param _v Structure value to insert.
     */

    public static void insert(Any _a, SystemInfo _v) throws Exception {
        OtpOutputStream out = new OtpOutputStream();
        // The type is set before marshalling, so if marshal throws, the Any already carries the
        // SystemInfo type code but has received no new stream.
        _a.type(SystemInfoHelper.type());
        SystemInfoHelper.marshal(out,_v);
        // Hands over the whole encoded tuple; extract reads it back through extract_Streamable.
        _a.insert_Streamable(out);
    }

    /**
     * @param o Output buffer the structure should be written to.
     * @param v The structure to write.
     *
     * @throws This exception will be thrown when error occurs during encoding.
     */

    public static void marshal(OtpOutputStream o, SystemInfo v) throws Exception {
        // 25 elements: the "belrodex_SystemInfo" tag plus 24 fields. This is why type() declares 24
        // members. Adding a field means raising both counts.
        o.write_tuple_head(25);
        // The tag is element 0, so member k of type() lands at tuple element k + 1; for example
        // transaction_log_writes, member 23, is element 24, the last of 25.
        o.write_atom("belrodex_SystemInfo");
        o.write_boolean(v.auto_repair);
        o.write_string(v.backup_module);
        o.write_string(v.event_module);
        // Each list field goes through its own helper; unmarshal calls the same helper at the same
        // position.
        NodeListHelper.marshal(o,v.db_nodes);
        o.write_string(v.debug);
        o.write_string(v.directory);
        o.write_boolean(v.dump_log_load_regulation);
        // ints are written as Erlang integers and declared tk_long in type().
        o.write_int(v.dump_log_time_threshold);
        o.write_boolean(v.dump_log_update_in_place);
        o.write_int(v.dump_log_write_threshold);
        NodeListHelper.marshal(o,v.extra_db_nodes);
        o.write_boolean(v.is_running);
        o.write_string(v.schema_location);
        o.write_boolean(v.use_dir);
        CheckpointsHelper.marshal(o,v.checkpoints);
        o.write_boolean(v.fallback_activated);
        TableListHelper.marshal(o,v.local_tables);
        TableListHelper.marshal(o,v.master_node_tables);
        NodeListHelper.marshal(o,v.running_db_nodes);
        TableListHelper.marshal(o,v.tables);
        o.write_int(v.transaction_failures);
        o.write_int(v.transaction_commits);
        o.write_int(v.transaction_restarts);
        o.write_int(v.transaction_log_writes);
    }

  /**
   * Short name, matching the one type() sets on the struct code.
   */
  public static String name() {
    return "SystemInfo";
  }

    /**
     * @return Type code for the IDL type.
     *
     */

  public static synchronized TypeCode type() {
    // synchronized makes the null check and the build run under one lock, so concurrent first
    // callers all get a single shared instance.
    if (_tc == null) {
      // Built in a local and stored to _tc only after all 24 members are set, so the cache never
      // holds a partly built code.
      TypeCode tc = new TypeCode();
      tc.kind(TCKind.tk_struct);
      tc.id("IDL:belrodex/SystemInfo:1.0");
      tc.name("SystemInfo");
      // Indices 0 to 23 below follow the marshal order exactly; a member placed at the wrong index
      // would describe a different field than the one at that tuple position.
      tc.member_count(24);
        tc.member_name(0,"auto_repair");
            TypeCode autoRepair = new TypeCode();
          autoRepair.kind(TCKind.tk_boolean);
        tc.member_type(0, autoRepair);
        tc.member_name(1,"backup_module");
            TypeCode backupModule = new TypeCode();
          backupModule.kind(TCKind.tk_string);
          // Length 0 marks an unbounded string in CORBA type codes; the same holds for each string
          // and sequence member here.
          backupModule.length(0);
        tc.member_type(1, backupModule);
        tc.member_name(2,"event_module");
            TypeCode eventModule = new TypeCode();
          eventModule.kind(TCKind.tk_string);
          eventModule.length(0);
        tc.member_type(2, eventModule);
        tc.member_name(3,"db_nodes");
            TypeCode dbNodes = new TypeCode();
              // Sequence members get a tk_string content type as their element code; the six other
              // list members are built the same way.
              dbNodes.kind(TCKind.tk_sequence);
              dbNodes.id(id());
              dbNodes.length(0);
                  TypeCode dbNodesElem = new TypeCode();
                dbNodesElem.kind(TCKind.tk_string);
                dbNodesElem.length(0);
              dbNodes.content_type(dbNodesElem);
          tc.member_type(3, dbNodes);
        tc.member_name(4,"debug");
            TypeCode debug = new TypeCode();
          debug.kind(TCKind.tk_string);
          debug.length(0);
        tc.member_type(4, debug);
        tc.member_name(5,"directory");
            TypeCode directory = new TypeCode();
          directory.kind(TCKind.tk_string);
          directory.length(0);
        tc.member_type(5, directory);
        tc.member_name(6,"dump_log_load_regulation");
            TypeCode dumpLogLoadRegulation = new TypeCode();
          dumpLogLoadRegulation.kind(TCKind.tk_boolean);
        tc.member_type(6, dumpLogLoadRegulation);
        tc.member_name(7,"dump_log_time_threshold");
            TypeCode dumpLogTimeThreshold = new TypeCode();
          // Java int fields are described as tk_long, the 32-bit IDL integer.
          dumpLogTimeThreshold.kind(TCKind.tk_long);
        tc.member_type(7, dumpLogTimeThreshold);
        tc.member_name(8,"dump_log_update_in_place");
            TypeCode dumpLogUpdateInPlace = new TypeCode();
          dumpLogUpdateInPlace.kind(TCKind.tk_boolean);
        tc.member_type(8, dumpLogUpdateInPlace);
        tc.member_name(9,"dump_log_write_threshold");
            TypeCode dumpLogWriteThreshold = new TypeCode();
          dumpLogWriteThreshold.kind(TCKind.tk_long);
        tc.member_type(9, dumpLogWriteThreshold);
        tc.member_name(10,"extra_db_nodes");
            TypeCode extraDbNodes = new TypeCode();
              extraDbNodes.kind(TCKind.tk_sequence);
              extraDbNodes.id(id());
              extraDbNodes.length(0);
                  TypeCode extraDbNodesElem = new TypeCode();
                extraDbNodesElem.kind(TCKind.tk_string);
                extraDbNodesElem.length(0);
              extraDbNodes.content_type(extraDbNodesElem);
          tc.member_type(10, extraDbNodes);
        tc.member_name(11,"is_running");
            TypeCode isRunning = new TypeCode();
          isRunning.kind(TCKind.tk_boolean);
        tc.member_type(11, isRunning);
        tc.member_name(12,"schema_location");
            TypeCode schemaLocation = new TypeCode();
          schemaLocation.kind(TCKind.tk_string);
          schemaLocation.length(0);
        tc.member_type(12, schemaLocation);
        tc.member_name(13,"use_dir");
            TypeCode useDir = new TypeCode();
          useDir.kind(TCKind.tk_boolean);
        tc.member_type(13, useDir);
        tc.member_name(14,"checkpoints");
            TypeCode checkpoints = new TypeCode();
              checkpoints.kind(TCKind.tk_sequence);
              checkpoints.id(id());
              checkpoints.length(0);
                  TypeCode checkpointsElem = new TypeCode();
                checkpointsElem.kind(TCKind.tk_string);
                checkpointsElem.length(0);
              checkpoints.content_type(checkpointsElem);
          tc.member_type(14, checkpoints);
        tc.member_name(15,"fallback_activated");
            TypeCode fallbackActivated = new TypeCode();
          fallbackActivated.kind(TCKind.tk_boolean);
        tc.member_type(15, fallbackActivated);
        tc.member_name(16,"local_tables");
            TypeCode localTables = new TypeCode();
              localTables.kind(TCKind.tk_sequence);
              localTables.id(id());
              localTables.length(0);
                  TypeCode localTablesElem = new TypeCode();
                localTablesElem.kind(TCKind.tk_string);
                localTablesElem.length(0);
              localTables.content_type(localTablesElem);
          tc.member_type(16, localTables);
        tc.member_name(17,"master_node_tables");
            TypeCode masterNodeTables = new TypeCode();
              masterNodeTables.kind(TCKind.tk_sequence);
              masterNodeTables.id(id());
              masterNodeTables.length(0);
                  TypeCode masterNodeTablesElem = new TypeCode();
                masterNodeTablesElem.kind(TCKind.tk_string);
                masterNodeTablesElem.length(0);
              masterNodeTables.content_type(masterNodeTablesElem);
          tc.member_type(17, masterNodeTables);
        tc.member_name(18,"running_db_nodes");
            TypeCode runningDbNodes = new TypeCode();
              runningDbNodes.kind(TCKind.tk_sequence);
              runningDbNodes.id(id());
              runningDbNodes.length(0);
                  TypeCode runningDbNodesElem = new TypeCode();
                runningDbNodesElem.kind(TCKind.tk_string);
                runningDbNodesElem.length(0);
              runningDbNodes.content_type(runningDbNodesElem);
          tc.member_type(18, runningDbNodes);
        tc.member_name(19,"tables");
            TypeCode tables = new TypeCode();
              tables.kind(TCKind.tk_sequence);
              tables.id(id());
              tables.length(0);
                  TypeCode tablesElem = new TypeCode();
                tablesElem.kind(TCKind.tk_string);
                tablesElem.length(0);
              tables.content_type(tablesElem);
          tc.member_type(19, tables);
        tc.member_name(20,"transaction_failures");
            TypeCode transactionFailures = new TypeCode();
          transactionFailures.kind(TCKind.tk_long);
        tc.member_type(20, transactionFailures);
        tc.member_name(21,"transaction_commits");
            TypeCode transactionCommits = new TypeCode();
          transactionCommits.kind(TCKind.tk_long);
        tc.member_type(21, transactionCommits);
        tc.member_name(22,"transaction_restarts");
            TypeCode transactionRestarts = new TypeCode();
          transactionRestarts.kind(TCKind.tk_long);
        tc.member_type(22, transactionRestarts);
        tc.member_name(23,"transaction_log_writes");
            TypeCode transactionLogWrites = new TypeCode();
          transactionLogWrites.kind(TCKind.tk_long);
        tc.member_type(23, transactionLogWrites);
      _tc = tc;
    }
    // Every call after the first returns this same object, so a change made to it by one caller
    // would be seen by all.
    return _tc;
  }

    /**
     * @param i Input buffer containing the encoded structure.
     *
     * @return The structure.
     *
     * @throws This exception will be thrown when error occurs during decoding.
     */

    public static SystemInfo unmarshal(OtpInputStream i) throws Exception {
        // The arity returned here is not used; decoding depends on the tag check and on reading
        // the 24 fields in marshal's order.
        i.read_tuple_head();
        // compareTo yields 0 only for an equal string, so any other tag, for example one from a
        // different struct, throws with an empty message before any field is read.
        if (i.read_atom().compareTo("belrodex_SystemInfo") != 0) {
            throw new Exception("");
        }
        // Fields are filled one by one; if any read throws, the partly filled object is dropped
        // and the exception reaches the caller.
        SystemInfo v = new SystemInfo();
        v.auto_repair = i.read_boolean();
        v.backup_module = i.read_string();
        v.event_module = i.read_string();
        v.db_nodes = NodeListHelper.unmarshal(i);
        v.debug = i.read_string();
        v.directory = i.read_string();
        v.dump_log_load_regulation = i.read_boolean();
        v.dump_log_time_threshold = i.read_int();
        v.dump_log_update_in_place = i.read_boolean();
        v.dump_log_write_threshold = i.read_int();
        v.extra_db_nodes = NodeListHelper.unmarshal(i);
        v.is_running = i.read_boolean();
        v.schema_location = i.read_string();
        v.use_dir = i.read_boolean();
        // checkpoints is tuple element 15, between use_dir and fallback_activated, matching member
        // 14 in type().
        v.checkpoints = CheckpointsHelper.unmarshal(i);
        v.fallback_activated = i.read_boolean();
        v.local_tables = TableListHelper.unmarshal(i);
        v.master_node_tables = TableListHelper.unmarshal(i);
        v.running_db_nodes = NodeListHelper.unmarshal(i);
        v.tables = TableListHelper.unmarshal(i);
        v.transaction_failures = i.read_int();
        v.transaction_commits = i.read_int();
        v.transaction_restarts = i.read_int();
        v.transaction_log_writes = i.read_int();
        // Returned only after all 24 fields have been read.
        return v;
    }

}
