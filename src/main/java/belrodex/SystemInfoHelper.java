package belrodex;

import com.ericsson.otp.erlang.OtpInputStream;
import com.ericsson.otp.erlang.OtpOutputStream;
import com.ericsson.otp.ic.Any;
import com.ericsson.otp.ic.TCKind;
import com.ericsson.otp.ic.TypeCode;

/**
 * Encodes SystemInfo as a tagged Erlang tuple and builds its IDL struct type code. It has only
 * static members.
 */
public class SystemInfoHelper {

    private static TypeCode _tc;
    private SystemInfoHelper() {}

    /**
     * @param _a Stream accessor.
     *
     * @return The structure.
     *
     */
    public static SystemInfo extract(Any _a) throws Exception {
        // Expects the Any's stream to hold a tuple in the layout written by marshal.
        return SystemInfoHelper.unmarshal(_a.extract_Streamable());
    }

  public static String id() {
    return "IDL:belrodex/SystemInfo:1.0";
  }

    /**
     * @param _a Stream accessor.
     * @param _v Structure value to insert.
     */

    public static void insert(Any _a, SystemInfo _v) throws Exception {
        OtpOutputStream out = new OtpOutputStream();
        // The Any gets the struct type code alongside the encoded tuple.
        _a.type(SystemInfoHelper.type());
        SystemInfoHelper.marshal(out,_v);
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
        // The tag comes first. unmarshal rejects a tuple whose first element is any other atom.
        o.write_atom("belrodex_SystemInfo");
        // Fields are written in declaration order and carry no names on the wire. unmarshal must
        // read them in exactly this sequence. A null v fails here with NullPointerException.
        o.write_boolean(v.auto_repair);
        o.write_string(v.backup_module);
        o.write_string(v.event_module);
        NodeListHelper.marshal(o,v.db_nodes);
        o.write_string(v.debug);
        o.write_string(v.directory);
        o.write_boolean(v.dump_log_load_regulation);
        // Matches a tk_long member in type(), which maps to Java int.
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

  public static String name() {
    return "SystemInfo";
  }

    /**
     * @return Type code for the IDL type.
     *
     */

  public static synchronized TypeCode type() {
    // Built once under the class lock and cached in _tc. Later calls return the same object.
    if (_tc == null) {
      TypeCode _tmptc = new TypeCode();
      _tmptc.kind(TCKind.tk_struct);
      _tmptc.id("IDL:belrodex/SystemInfo:1.0");
      _tmptc.name("SystemInfo");
      // Counts only the fields. The tag atom written by marshal is not a member.
      _tmptc.member_count(24);
        _tmptc.member_name(0,"auto_repair");
            TypeCode _mtc_0 = new TypeCode();
          _mtc_0.kind(TCKind.tk_boolean);
        _tmptc.member_type(0, _mtc_0);
        _tmptc.member_name(1,"backup_module");
            TypeCode _mtc_1 = new TypeCode();
          _mtc_1.kind(TCKind.tk_string);
          // A length of 0 marks an unbounded string in IDL type codes.
          _mtc_1.length(0);
        _tmptc.member_type(1, _mtc_1);
        _tmptc.member_name(2,"event_module");
            TypeCode _mtc_2 = new TypeCode();
          _mtc_2.kind(TCKind.tk_string);
          _mtc_2.length(0);
        _tmptc.member_type(2, _mtc_2);
        _tmptc.member_name(3,"db_nodes");
            TypeCode _mtc_3 = new TypeCode();
              _mtc_3.kind(TCKind.tk_sequence);
              _mtc_3.id(id());
              // A length of 0 marks an unbounded sequence. Its element type, set below, is an
              // unbounded string.
              _mtc_3.length(0);
                  TypeCode _ctc_3 = new TypeCode();
                _ctc_3.kind(TCKind.tk_string);
                _ctc_3.length(0);
              _mtc_3.content_type(_ctc_3);
          _tmptc.member_type(3, _mtc_3);
        _tmptc.member_name(4,"debug");
            TypeCode _mtc_4 = new TypeCode();
          _mtc_4.kind(TCKind.tk_string);
          _mtc_4.length(0);
        _tmptc.member_type(4, _mtc_4);
        _tmptc.member_name(5,"directory");
            TypeCode _mtc_5 = new TypeCode();
          _mtc_5.kind(TCKind.tk_string);
          _mtc_5.length(0);
        _tmptc.member_type(5, _mtc_5);
        _tmptc.member_name(6,"dump_log_load_regulation");
            TypeCode _mtc_6 = new TypeCode();
          _mtc_6.kind(TCKind.tk_boolean);
        _tmptc.member_type(6, _mtc_6);
        _tmptc.member_name(7,"dump_log_time_threshold");
            TypeCode _mtc_7 = new TypeCode();
          _mtc_7.kind(TCKind.tk_long);
        _tmptc.member_type(7, _mtc_7);
        _tmptc.member_name(8,"dump_log_update_in_place");
            TypeCode _mtc_8 = new TypeCode();
          _mtc_8.kind(TCKind.tk_boolean);
        _tmptc.member_type(8, _mtc_8);
        _tmptc.member_name(9,"dump_log_write_threshold");
            TypeCode _mtc_9 = new TypeCode();
          _mtc_9.kind(TCKind.tk_long);
        _tmptc.member_type(9, _mtc_9);
        _tmptc.member_name(10,"extra_db_nodes");
            TypeCode _mtc_10 = new TypeCode();
              _mtc_10.kind(TCKind.tk_sequence);
              _mtc_10.id(id());
              _mtc_10.length(0);
                  TypeCode _ctc_10 = new TypeCode();
                _ctc_10.kind(TCKind.tk_string);
                _ctc_10.length(0);
              _mtc_10.content_type(_ctc_10);
          _tmptc.member_type(10, _mtc_10);
        _tmptc.member_name(11,"is_running");
            TypeCode _mtc_11 = new TypeCode();
          _mtc_11.kind(TCKind.tk_boolean);
        _tmptc.member_type(11, _mtc_11);
        _tmptc.member_name(12,"schema_location");
            TypeCode _mtc_12 = new TypeCode();
          _mtc_12.kind(TCKind.tk_string);
          _mtc_12.length(0);
        _tmptc.member_type(12, _mtc_12);
        _tmptc.member_name(13,"use_dir");
            TypeCode _mtc_13 = new TypeCode();
          _mtc_13.kind(TCKind.tk_boolean);
        _tmptc.member_type(13, _mtc_13);
        _tmptc.member_name(14,"checkpoints");
            TypeCode _mtc_14 = new TypeCode();
              _mtc_14.kind(TCKind.tk_sequence);
              _mtc_14.id(id());
              _mtc_14.length(0);
                  TypeCode _ctc_14 = new TypeCode();
                _ctc_14.kind(TCKind.tk_string);
                _ctc_14.length(0);
              _mtc_14.content_type(_ctc_14);
          _tmptc.member_type(14, _mtc_14);
        _tmptc.member_name(15,"fallback_activated");
            TypeCode _mtc_15 = new TypeCode();
          _mtc_15.kind(TCKind.tk_boolean);
        _tmptc.member_type(15, _mtc_15);
        _tmptc.member_name(16,"local_tables");
            TypeCode _mtc_16 = new TypeCode();
              _mtc_16.kind(TCKind.tk_sequence);
              _mtc_16.id(id());
              _mtc_16.length(0);
                  TypeCode _ctc_16 = new TypeCode();
                _ctc_16.kind(TCKind.tk_string);
                _ctc_16.length(0);
              _mtc_16.content_type(_ctc_16);
          _tmptc.member_type(16, _mtc_16);
        _tmptc.member_name(17,"master_node_tables");
            TypeCode _mtc_17 = new TypeCode();
              _mtc_17.kind(TCKind.tk_sequence);
              _mtc_17.id(id());
              _mtc_17.length(0);
                  TypeCode _ctc_17 = new TypeCode();
                _ctc_17.kind(TCKind.tk_string);
                _ctc_17.length(0);
              _mtc_17.content_type(_ctc_17);
          _tmptc.member_type(17, _mtc_17);
        _tmptc.member_name(18,"running_db_nodes");
            TypeCode _mtc_18 = new TypeCode();
              _mtc_18.kind(TCKind.tk_sequence);
              _mtc_18.id(id());
              _mtc_18.length(0);
                  TypeCode _ctc_18 = new TypeCode();
                _ctc_18.kind(TCKind.tk_string);
                _ctc_18.length(0);
              _mtc_18.content_type(_ctc_18);
          _tmptc.member_type(18, _mtc_18);
        _tmptc.member_name(19,"tables");
            TypeCode _mtc_19 = new TypeCode();
              _mtc_19.kind(TCKind.tk_sequence);
              _mtc_19.id(id());
              _mtc_19.length(0);
                  TypeCode _ctc_19 = new TypeCode();
                _ctc_19.kind(TCKind.tk_string);
                _ctc_19.length(0);
              _mtc_19.content_type(_ctc_19);
          _tmptc.member_type(19, _mtc_19);
        _tmptc.member_name(20,"transaction_failures");
            TypeCode _mtc_20 = new TypeCode();
          _mtc_20.kind(TCKind.tk_long);
        _tmptc.member_type(20, _mtc_20);
        _tmptc.member_name(21,"transaction_commits");
            TypeCode _mtc_21 = new TypeCode();
          _mtc_21.kind(TCKind.tk_long);
        _tmptc.member_type(21, _mtc_21);
        _tmptc.member_name(22,"transaction_restarts");
            TypeCode _mtc_22 = new TypeCode();
          _mtc_22.kind(TCKind.tk_long);
        _tmptc.member_type(22, _mtc_22);
        _tmptc.member_name(23,"transaction_log_writes");
            TypeCode _mtc_23 = new TypeCode();
          _mtc_23.kind(TCKind.tk_long);
        _tmptc.member_type(23, _mtc_23);
      _tc = _tmptc;
    }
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
        i.read_tuple_head();
        // A different first atom aborts with an empty-message Exception before any field is read.
        if (i.read_atom().compareTo("belrodex_SystemInfo") != 0) {
            throw new Exception("");
        }
        // Fields are filled positionally in the order marshal writes them, so the two lists must
        // change together. A type mismatch at any position makes the corresponding read throw.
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
        return v;
    }

}
