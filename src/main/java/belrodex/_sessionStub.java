/*
 * Client-side proxy that turns each session operation into an Erlang gen_server call over an OTP
 * connection and decodes the reply into Java values. Each public operation runs one fixed
 * sequence. A static _X_marshal method writes {'$gen_call', {Pid, Ref}, Request} into the
 * Environment's output stream, _env.send() and _env.receive() exchange it with the server, and a
 * static _X_unmarshal method reads the reply from the Environment's input stream. The reply is
 * read in order as a Status, then for some operations a result value put into a holder, then a
 * text string put into textHolder. Every call goes through the one Environment in _env.
 */
package belrodex;

import com.ericsson.otp.erlang.OtpConnection;
import com.ericsson.otp.erlang.OtpErlangRef;
import com.ericsson.otp.erlang.OtpInputStream;
import com.ericsson.otp.erlang.OtpOutputStream;
import com.ericsson.otp.erlang.OtpPeer;
import com.ericsson.otp.erlang.OtpSelf;
import com.ericsson.otp.ic.Environment;
import com.ericsson.otp.ic.IntHolder;
import com.ericsson.otp.ic.StringHolder;
import com.ericsson.otp.ic.Term;
import com.ericsson.otp.ic.TermHelper;
import com.ericsson.otp.ic.TermHolder;

/**
 * Implements session by forwarding each method to the remote server. The operation atom sent is
 * the Java method name exactly, and the arguments follow it in the request tuple in parameter
 * order, so renaming a method here changes the message the server receives.
 */
public class _sessionStub implements session {

    /**
     * Connection state shared by every call on this stub: the output and input streams, the client
     * pid and reference written into each request, and the send and receive steps. Because the
     * static marshal and unmarshal methods take it as a parameter, they can also be driven with
     * another Environment outside these wrappers.
     */
    public Environment _env;

    /**
     * Wraps an already open OtpConnection; opts is passed to the Environment unchanged and is not
     * inspected here.
     */
    public _sessionStub(OtpConnection conn, Object opts) throws Exception {
        _env = new Environment(conn, opts);
        // Connecting in the constructor lets every public operation assume _env is ready for send
        // and receive. If connect throws, the exception escapes the constructor and no stub is
        // produced.
        _env.connect();
    }

    /**
     * Builds the Environment from a local OtpSelf node and a remote OtpPeer, then connects at once
     * like the other constructors.
     */
    public _sessionStub(OtpSelf self, OtpPeer peer, Object opts)
	throws Exception {
        _env = new Environment(self, peer, opts);
        _env.connect();
    }

    /**
     * Builds the connection from plain strings: the local node name, the cookie and the server to
     * call.
     */
    public _sessionStub(String otpnode, String otpcookie, String server, 
                        Object opts)
	throws Exception {
        // Environment takes the server before the cookie, so the arguments go in a different order
        // from this constructor's parameters; keeping them in declaration order would swap the
        // cookie and the server.
        _env = new Environment(otpnode, server, otpcookie, opts);
        _env.connect();
    }

    /**
     * Delegates teardown to the Environment but keeps the same _env object, which is the one
     * __reconnect works on.
     */
    public void __disconnect() {
        _env.disconnect();
    }

    /**
     * Returns the reference the Environment reports as received; it comes from the Environment's
     * own state, not from any field decoded in this file.
     */
    public OtpErlangRef __getRef() throws Exception {
        return(_env.received_ref());
    }

    /**
     * Reconnects the same Environment object, so a caller keeps using this stub rather than
     * building a new one.
     */
    public void __reconnect() throws Exception {
        _env.reconnect();
    }

    /**
     * Typed as Object because the value is whatever the Environment holds; callers must cast it
     * themselves.
     */
    public Object __server() {
        return(_env.server());
    }

    /**
     * Goes through the Environment's client_stop_server, a different call from the disconnect used
     * by __disconnect.
     */
    public void __stop() throws Exception {
        _env.client_stop_server();
    }

    /**
     * Builds {'$gen_call', {Pid, Ref}, {activate_checkpoint, Def}}. The inner arity of 2 counts
     * the operation atom plus one argument; each marshal method below follows the rule arity = 1 +
     * number of arguments.
     */
    public static void _activate_checkpoint_marshal(Environment _env,
 CheckpointDef checkpointArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        // Clears what the previous call left in the output stream. Without the reset, the new
        // request would be appended after the old bytes and the server would receive a corrupt
        // term.
        _os.reset();
        // The outer 3-tuple holds the $gen_call tag, the From pair and the request, which is the
        // shape a gen_server expects for a synchronous call.
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        // The From pair: the Environment writes the client pid and then the reference into the
        // same stream, filling exactly the two slots this head announces.
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(2);
        _os.write_atom("activate_checkpoint");
        // The helper must write exactly one term; if it wrote more or fewer, the arity of 2
        // declared above would no longer match the tuple's contents.
        CheckpointDefHelper.marshal(_os, checkpointArgs);
    }

    /**
     * Decodes a {Status, Text} reply. It reads the tuple head, then the Status through its helper,
     * then the text string. The fields are read strictly in sequence, so this order must match the
     * order in which the server packs them.
     */
    public static Status _activate_checkpoint_unmarshal(Environment _env, StringHolder textHolder) 
	throws Exception {
        // Relies on the preceding _env.receive() having filled this stream; calling it before
        // receive would decode stale or empty data.
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        // textHolder is written only after the Status has decoded. If either read throws, the
        // exception propagates and textHolder keeps its old value.
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {add_table_copy, Table, Node, Storage}: three arguments, so the inner head declares
     * 4.
     */
    public static void _add_table_copy_marshal(Environment _env,
 String tableArgs, String nodeArgs,
 Storage storageArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(4);
        _os.write_atom("add_table_copy");
        // Table and node names are written as Erlang strings, not atoms.
        _os.write_string(tableArgs);
        _os.write_string(nodeArgs);
        // Storage is encoded by its own helper as the last tuple element; moving this line would
        // shift the positions the server reads.
        StorageHelper.marshal(_os, storageArgs);
    }

    /**
     * Same {Status, Text} reply as the other status-only operations; the returned Status is the
     * caller's only structured result.
     */
    public static Status _add_table_copy_unmarshal(Environment _env, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {add_table_index, Table, Position}, arity 3. The position is a Java int written as
     * an Erlang integer.
     */
    public static void _add_table_index_marshal(Environment _env,
 String tableArgs, int positionArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(3);
        _os.write_atom("add_table_index");
        _os.write_string(tableArgs);
        // write_int picks the integer encoding, so any int value, including negatives, is sent
        // without range checks here.
        _os.write_int(positionArgs);
    }

    /**
     * Status-only reply: Status first, then the text.
     */
    public static Status _add_table_index_unmarshal(Environment _env, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {backup1, Dir}, arity 2, with the directory sent as one string.
     */
    public static void _backup1_marshal(Environment _env,
 String dirArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(2);
        _os.write_atom("backup1");
        _os.write_string(dirArgs);
    }

    /**
     * Reads Status and text; nothing else is expected after the text.
     */
    public static Status _backup1_unmarshal(Environment _env, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {backup2, File, Servers}, arity 3. File is an arbitrary Term written through
     * TermHelper, while servers here is a single String rather than the String[] node list that
     * create_schema takes.
     */
    public static void _backup2_marshal(Environment _env,
 Term fileArgs, String serversArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(3);
        _os.write_atom("backup2");
        // TermHelper writes the caller's Term as is, so any Erlang term the Term holds reaches the
        // server unchanged.
        TermHelper.marshal(_os, fileArgs);
        _os.write_string(serversArgs);
    }

    /**
     * Status-only reply, read in the order Status, text.
     */
    public static Status _backup2_unmarshal(Environment _env, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {backup_checkpoint1, Name, File}: two string arguments, so the head declares 3.
     */
    public static void _backup_checkpoint1_marshal(Environment _env,
 String nameArgs,
 String fileArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(3);
        _os.write_atom("backup_checkpoint1");
        _os.write_string(nameArgs);
        _os.write_string(fileArgs);
    }

    /**
     * Reads the same two-field reply as backup1.
     */
    public static Status _backup_checkpoint1_unmarshal(Environment _env, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {backup_checkpoint2, Name, File, Servers}, arity 4. The name is a string, the file
     * is a Term and the servers value is a String, in that order.
     */
    public static void _backup_checkpoint2_marshal(Environment _env,
 String nameArgs,
 Term fileArgs, String serversArgs) 
	throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(4);
        _os.write_atom("backup_checkpoint2");
        _os.write_string(nameArgs);
        TermHelper.marshal(_os, fileArgs);
        _os.write_string(serversArgs);
    }

    /**
     * Status-only reply; the text always follows the Status.
     */
    public static Status _backup_checkpoint2_unmarshal(Environment _env, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {change_table_access_mode, Tab, Mode}, arity 3, with the mode encoded by
     * AccessModeHelper.
     */
    public static void _change_table_access_mode_marshal(Environment _env,
 String tabArgs,
 AccessMode lockingArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(3);
        _os.write_atom("change_table_access_mode");
        _os.write_string(tabArgs);
        AccessModeHelper.marshal(_os, lockingArgs);
    }

    /**
     * Reads Status then text, as the other status-only operations do.
     */
    public static Status _change_table_access_mode_unmarshal(Environment _env, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {change_table_copy_type, Table, Node, Storage}, arity 4. It has the same argument
     * layout as add_table_copy and differs only in the operation atom.
     */
    public static void _change_table_copy_type_marshal(Environment _env,
 String tableArgs,
 String nodeArgs, Storage storageArgs)
	throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(4);
        _os.write_atom("change_table_copy_type");
        _os.write_string(tableArgs);
        _os.write_string(nodeArgs);
        StorageHelper.marshal(_os, storageArgs);
    }

    /**
     * Status-only reply.
     */
    public static Status _change_table_copy_type_unmarshal(Environment _env, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {change_table_load_order, Tab, Order}, arity 3, with the order sent as an integer.
     */
    public static void _change_table_load_order_marshal(Environment _env,
 String tabArgs,
 int orderArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(3);
        _os.write_atom("change_table_load_order");
        _os.write_string(tabArgs);
        _os.write_int(orderArgs);
    }

    /**
     * Reads Status and text.
     */
    public static Status _change_table_load_order_unmarshal(Environment _env, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {create_schema, Nodes}, arity 2. The String[] of servers is one element, a list
     * built by NodeListHelper, so the arity stays 2 however many nodes are given.
     */
    public static void _create_schema_marshal(Environment _env,
 String[] serversArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(2);
        _os.write_atom("create_schema");
        // An empty array still counts as one argument; the helper decides how it is encoded.
        NodeListHelper.marshal(_os, serversArgs);
    }

    /**
     * Status-only reply for schema creation.
     */
    public static Status _create_schema_unmarshal(Environment _env, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {create_table, Name, TableDef}, arity 3, with the table definition structure encoded
     * by TableDefHelper.
     */
    public static void _create_table_marshal(Environment _env,
 String nameArgs,
 TableDef tableDefArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(3);
        _os.write_atom("create_table");
        _os.write_string(nameArgs);
        TableDefHelper.marshal(_os, tableDefArgs);
    }

    /**
     * Reads Status and text.
     */
    public static Status _create_table_unmarshal(Environment _env, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {deactivate_checkpoint, Name}, arity 2.
     */
    public static void _deactivate_checkpoint_marshal(Environment _env,
 String nameArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(2);
        _os.write_atom("deactivate_checkpoint");
        _os.write_string(nameArgs);
    }

    /**
     * Status-only reply.
     */
    public static Status _deactivate_checkpoint_unmarshal(Environment _env, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {del_table_copy, Table, Node}, arity 3, with both names as strings.
     */
    public static void _del_table_copy_marshal(Environment _env,
 String tableArgs, String nodeArgs) 
	throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(3);
        _os.write_atom("del_table_copy");
        _os.write_string(tableArgs);
        _os.write_string(nodeArgs);
    }

    /**
     * Reads Status then text.
     */
    public static Status _del_table_copy_unmarshal(Environment _env, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {del_table_index, Tab, Position}, arity 3. It mirrors add_table_index with a
     * different atom.
     */
    public static void _del_table_index_marshal(Environment _env,
 String tabArgs,
 int positionArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(3);
        _os.write_atom("del_table_index");
        _os.write_string(tabArgs);
        _os.write_int(positionArgs);
    }

    /**
     * Status-only reply.
     */
    public static Status _del_table_index_unmarshal(Environment _env, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {delete_schema, Nodes}, arity 2, with the node list built by NodeListHelper as in
     * create_schema.
     */
    public static void _delete_schema_marshal(Environment _env,
 String[] serversArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(2);
        _os.write_atom("delete_schema");
        NodeListHelper.marshal(_os, serversArgs);
    }

    /**
     * Reads Status and text.
     */
    public static Status _delete_schema_unmarshal(Environment _env, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {delete_table, Tab}, arity 2.
     */
    public static void _delete_table_marshal(Environment _env,
 String tabArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(2);
        _os.write_atom("delete_table");
        _os.write_string(tabArgs);
    }

    /**
     * Status-only reply.
     */
    public static Status _delete_table_unmarshal(Environment _env, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {dirty_all_keys, Tab}, arity 2.
     */
    public static void _dirty_all_keys_marshal(Environment _env,
 String tabArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(2);
        _os.write_atom("dirty_all_keys");
        _os.write_string(tabArgs);
    }

    /**
     * Decodes a three-field reply {Status, Keys, Text}. The key list sits between the Status and
     * the text, so its helper must consume exactly one term before read_string runs.
     */
    public static Status _dirty_all_keys_unmarshal(Environment _env, KeyListHolder sValHolder, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        // sValHolder is set before the text is read; if read_string then throws, the holder
        // already holds the new key list while textHolder keeps its old value.
        sValHolder.value = KeyListHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {dirty_delete, Tab, Key}, arity 3, with the key given as an arbitrary Term.
     */
    public static void _dirty_delete_marshal(Environment _env,
 String tabArgs,
 Term keyArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(3);
        _os.write_atom("dirty_delete");
        _os.write_string(tabArgs);
        TermHelper.marshal(_os, keyArgs);
    }

    /**
     * Request {dirty_delete_object, Tab, Record}, arity 3. It has the same layout as dirty_delete
     * but carries a whole record Term instead of a key.
     */
    public static void _dirty_delete_object_marshal(Environment _env,
 String tabArgs,
 Term recordArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(3);
        _os.write_atom("dirty_delete_object");
        _os.write_string(tabArgs);
        TermHelper.marshal(_os, recordArgs);
    }

    /**
     * Status-only reply for deleting a record.
     */
    public static Status _dirty_delete_object_unmarshal(Environment _env, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Status-only reply for deleting by key. It is decoded exactly like dirty_delete_object's
     * reply.
     */
    public static Status _dirty_delete_unmarshal(Environment _env, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {dirty_first, Tab}, arity 2.
     */
    public static void _dirty_first_marshal(Environment _env,
 String tabArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(2);
        _os.write_atom("dirty_first");
        _os.write_string(tabArgs);
    }

    /**
     * Reply {Status, Term, Text}. The middle value is decoded as a generic Term, because the
     * result can be any Erlang term.
     */
    public static Status _dirty_first_unmarshal(Environment _env, TermHolder sValHolder, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        // TermHelper reads one complete term, whatever its type, which leaves the stream at the
        // text string.
        sValHolder.value = TermHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {dirty_index_match_object, Tab, Pattern, Position}, arity 4: a string, a Term
     * pattern, then an integer position.
     */
    public static void _dirty_index_match_object_marshal(Environment _env,
 String tabArgs,
 Term patternArgs,
 int positionArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(4);
        _os.write_atom("dirty_index_match_object");
        _os.write_string(tabArgs);
        TermHelper.marshal(_os, patternArgs);
        _os.write_int(positionArgs);
    }

    /**
     * Reply {Status, Records, Text}, with the records decoded through RecordlistHelper into the
     * caller's RecordlistHolder.
     */
    public static Status _dirty_index_match_object_unmarshal(Environment _env, RecordlistHolder sValHolder, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        sValHolder.value = RecordlistHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {dirty_index_read, Tab, Value, Position}, arity 4. The layout matches
     * dirty_index_match_object, with the Term holding a value instead of a pattern.
     */
    public static void _dirty_index_read_marshal(Environment _env,
 String tabArgs,
 Term valueArgs,
 int positionArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(4);
        _os.write_atom("dirty_index_read");
        _os.write_string(tabArgs);
        TermHelper.marshal(_os, valueArgs);
        _os.write_int(positionArgs);
    }

    /**
     * Three-field reply with a record list in the middle.
     */
    public static Status _dirty_index_read_unmarshal(Environment _env, RecordlistHolder sValHolder, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        sValHolder.value = RecordlistHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {dirty_match_all, Tab}, arity 2.
     */
    public static void _dirty_match_all_marshal(Environment _env,
 String tabArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(2);
        _os.write_atom("dirty_match_all");
        _os.write_string(tabArgs);
    }

    /**
     * Reply {Status, Records, Text}; the record list is decoded before the text.
     */
    public static Status _dirty_match_all_unmarshal(Environment _env, RecordlistHolder sValHolder, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        sValHolder.value = RecordlistHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {dirty_match_object, Tab, Pattern}, arity 3. It is the index variant without the
     * position.
     */
    public static void _dirty_match_object_marshal(Environment _env,
 String tabArgs,
 Term patternArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(3);
        _os.write_atom("dirty_match_object");
        _os.write_string(tabArgs);
        TermHelper.marshal(_os, patternArgs);
    }

    /**
     * Same record-list reply layout as dirty_match_all.
     */
    public static Status _dirty_match_object_unmarshal(Environment _env, RecordlistHolder sValHolder, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        sValHolder.value = RecordlistHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {dirty_next, Tab, Key}, arity 3, with the key as a Term.
     */
    public static void _dirty_next_marshal(Environment _env,
 String tabArgs,
 Term keyArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(3);
        _os.write_atom("dirty_next");
        _os.write_string(tabArgs);
        TermHelper.marshal(_os, keyArgs);
    }

    /**
     * Reply {Status, Term, Text}. The returned Term lands in sValHolder, as in dirty_first.
     */
    public static Status _dirty_next_unmarshal(Environment _env, TermHolder sValHolder, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        sValHolder.value = TermHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {dirty_read, Tab, Key}, arity 3.
     */
    public static void _dirty_read_marshal(Environment _env,
 String tabArgs,
 Term keyArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(3);
        _os.write_atom("dirty_read");
        _os.write_string(tabArgs);
        TermHelper.marshal(_os, keyArgs);
    }

    /**
     * Reply {Status, Records, Text}; the result is a record list, not a single record.
     */
    public static Status _dirty_read_unmarshal(Environment _env, RecordlistHolder sValHolder, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        sValHolder.value = RecordlistHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {dirty_slot, Tab, Index}, arity 3, with the slot index as an integer.
     */
    public static void _dirty_slot_marshal(Environment _env,
 String tabArgs,
 int indexArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(3);
        _os.write_atom("dirty_slot");
        _os.write_string(tabArgs);
        _os.write_int(indexArgs);
    }

    /**
     * Three-field reply with a record list.
     */
    public static Status _dirty_slot_unmarshal(Environment _env, RecordlistHolder sValHolder, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        sValHolder.value = RecordlistHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {dirty_update_counter, Tab, Key, Incr}, arity 4: the table string, the key Term,
     * then the increment as an int.
     */
    public static void _dirty_update_counter_marshal(Environment _env,
 String tabArgs,
 Term keyArgs,
 int incrArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(4);
        _os.write_atom("dirty_update_counter");
        _os.write_string(tabArgs);
        TermHelper.marshal(_os, keyArgs);
        _os.write_int(incrArgs);
    }

    /**
     * Reply {Status, Int, Text}. The middle value is read with read_int, which throws if the
     * returned integer does not fit in a Java int, for example a counter above 2147483647.
     */
    public static Status _dirty_update_counter_unmarshal(Environment _env, IntHolder sValHolder, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        // An int decode failure here leaves sValHolder and textHolder untouched, because the
        // exception interrupts the method before either assignment.
        sValHolder.value = _is.read_int();
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {dirty_write, Tab, Record}, arity 3.
     */
    public static void _dirty_write_marshal(Environment _env,
 String tabArgs,
 Term recordArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(3);
        _os.write_atom("dirty_write");
        _os.write_string(tabArgs);
        TermHelper.marshal(_os, recordArgs);
    }

    /**
     * Status-only reply for a write.
     */
    public static Status _dirty_write_unmarshal(Environment _env, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request built from the gen_call header plus the operation atom alone.
     */
    public static void _dump_log_marshal(Environment _env) 
	throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        // This atom is the third element of the outer 3-tuple. Adding an argument would need an
        // inner tuple head written before it, as the other marshal methods do.
        _os.write_atom("dump_log");
    }

    /**
     * The reply still has the {Status, Text} form even though the request carries no arguments.
     */
    public static Status _dump_log_unmarshal(Environment _env, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {dump_tables, Tabs}, arity 2. The String[] becomes one list element through
     * TableListHelper.
     */
    public static void _dump_tables_marshal(Environment _env,
 String[] tabArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(2);
        _os.write_atom("dump_tables");
        TableListHelper.marshal(_os, tabArgs);
    }

    /**
     * Status-only reply.
     */
    public static Status _dump_tables_unmarshal(Environment _env, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {dump_to_textfile, File}, arity 2, with the file name as a string.
     */
    public static void _dump_to_textfile_marshal(Environment _env,
 String fileArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(2);
        _os.write_atom("dump_to_textfile");
        _os.write_string(fileArgs);
    }

    /**
     * Reads Status and text.
     */
    public static Status _dump_to_textfile_unmarshal(Environment _env, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {force_load_table, Tab}, arity 2.
     */
    public static void _force_load_table_marshal(Environment _env,
 String tabArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(2);
        _os.write_atom("force_load_table");
        _os.write_string(tabArgs);
    }

    /**
     * Status-only reply.
     */
    public static Status _force_load_table_unmarshal(Environment _env, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {install_fallback1, Dir}, arity 2.
     */
    public static void _install_fallback1_marshal(Environment _env,
 String dirArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(2);
        _os.write_atom("install_fallback1");
        _os.write_string(dirArgs);
    }

    /**
     * Reads Status then text.
     */
    public static Status _install_fallback1_unmarshal(Environment _env, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {install_fallback2, Config, Servers}, arity 3. The config Term comes first, then the
     * servers String.
     */
    public static void _install_fallback2_marshal(Environment _env,
 Term configArgs,
 String serversArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(3);
        _os.write_atom("install_fallback2");
        TermHelper.marshal(_os, configArgs);
        _os.write_string(serversArgs);
    }

    /**
     * Status-only reply.
     */
    public static Status _install_fallback2_unmarshal(Environment _env, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {load_textfile, File}, arity 2.
     */
    public static void _load_textfile_marshal(Environment _env,
 String fileArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(2);
        _os.write_atom("load_textfile");
        _os.write_string(fileArgs);
    }

    /**
     * Reads Status and text.
     */
    public static Status _load_textfile_unmarshal(Environment _env, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {move_table_copy, Table, From, To}, arity 4. The from and to node strings must stay
     * in this order, since the server reads them by position.
     */
    public static void _move_table_copy_marshal(Environment _env,
 String tableArgs, String fromArgs,
 String toArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(4);
        _os.write_atom("move_table_copy");
        _os.write_string(tableArgs);
        _os.write_string(fromArgs);
        _os.write_string(toArgs);
    }

    /**
     * Status-only reply.
     */
    public static Status _move_table_copy_unmarshal(Environment _env, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {set_master_nodes1, Nodes}, arity 2, with the nodes as one list element.
     */
    public static void _set_master_nodes1_marshal(Environment _env,
 String[] nodesArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(2);
        _os.write_atom("set_master_nodes1");
        NodeListHelper.marshal(_os, nodesArgs);
    }

    /**
     * Reads Status and text.
     */
    public static Status _set_master_nodes1_unmarshal(Environment _env, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {set_master_nodes2, Tab, Nodes}, arity 3: the table string, then the node list.
     */
    public static void _set_master_nodes2_marshal(Environment _env,
 String tabArgs,
 String[] nodesArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(3);
        _os.write_atom("set_master_nodes2");
        _os.write_string(tabArgs);
        NodeListHelper.marshal(_os, nodesArgs);
    }

    /**
     * Status-only reply.
     */
    public static Status _set_master_nodes2_unmarshal(Environment _env, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * No-argument request: the header followed by the start_belrodex atom.
     */
    public static void _start_belrodex_marshal(Environment _env) 
	throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_atom("start_belrodex");
    }

    /**
     * Reads Status and text for the start request.
     */
    public static Status _start_belrodex_unmarshal(Environment _env, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * No-argument request with the stop_belrodex atom.
     */
    public static void _stop_belrodex_marshal(Environment _env) 
	throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_atom("stop_belrodex");
    }

    /**
     * Status-only reply.
     */
    public static Status _stop_belrodex_unmarshal(Environment _env, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * No-argument request with the system_info atom.
     */
    public static void _system_info_marshal(Environment _env) 
	throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_atom("system_info");
    }

    /**
     * Reply {Status, SystemInfo, Text}, with the information structure decoded by
     * SystemInfoHelper.
     */
    public static Status _system_info_unmarshal(Environment _env, SystemInfoHolder sValHolder, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        sValHolder.value = SystemInfoHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {table_info, Table}, arity 2.
     */
    public static void _table_info_marshal(Environment _env,
 String tableArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(2);
        _os.write_atom("table_info");
        _os.write_string(tableArgs);
    }

    /**
     * Reply {Status, TableInfo, Text}; TableInfoHelper must consume exactly one term.
     */
    public static Status _table_info_unmarshal(Environment _env, TableInfoHolder sValHolder, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        sValHolder.value = TableInfoHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * No-argument request with the uninstall_fallback atom.
     */
    public static void _uninstall_fallback_marshal(Environment _env) 
	throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_atom("uninstall_fallback");
    }

    /**
     * Status-only reply.
     */
    public static Status _uninstall_fallback_unmarshal(Environment _env, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Request {wait_for_tables, Tabs, Time}, arity 3: the table list through TableListHelper, then
     * the time as an integer.
     */
    public static void _wait_for_tables_marshal(Environment _env,
 String[] tabArgs,
 int timeArgs) throws Exception {
        OtpOutputStream _os = _env.getOs();
        _os.reset();
        _os.write_tuple_head(3);
        _os.write_atom("$gen_call");
        _os.write_tuple_head(2);
        _env.write_client_pid();
        _env.write_client_ref();
        _os.write_tuple_head(3);
        _os.write_atom("wait_for_tables");
        TableListHelper.marshal(_os, tabArgs);
        _os.write_int(timeArgs);
    }

    /**
     * Reply {Status, Tables, Text}. TableListHelper serves in both directions, writing the request
     * list and reading the returned list into sValHolder.
     */
    public static Status _wait_for_tables_unmarshal(Environment _env, TableListHolder sValHolder, StringHolder textHolder) 
	throws Exception {
        OtpInputStream _is = _env.getIs();
        _is.read_tuple_head();
        Status _res = StatusHelper.unmarshal( _is);
        sValHolder.value = TableListHelper.unmarshal( _is);
        textHolder.value = _is.read_string();
        return(_res);
    }

    /**
     * Runs the fixed round trip: marshal, send, block on receive, then decode. The steps must stay
     * in this order, because unmarshal reads only what receive stored.
     */
    public Status activate_checkpoint(CheckpointDef checkpointArgs, StringHolder textHolder) 
	throws Exception {
        _activate_checkpoint_marshal(_env, checkpointArgs);
        // Sends the bytes the marshal step just left in the output stream.
        _env.send();
        // Blocks until a reply arrives; it must come before unmarshal, which reads the stream this
        // fills.
        _env.receive();
        return(_activate_checkpoint_unmarshal(_env, textHolder));
    }

    /**
     * Same round trip with three request arguments; both the Status and the text come from one
     * reply.
     */
    public Status add_table_copy(String tableArgs, String nodeArgs, Storage storageArgs, StringHolder textHolder) 
	throws Exception {
        _add_table_copy_marshal(_env, tableArgs, nodeArgs, storageArgs);
        _env.send();
        _env.receive();
        return(_add_table_copy_unmarshal(_env, textHolder));
    }

    /**
     * Round trip for add_table_index; exceptions from any of the four steps propagate to the
     * caller.
     */
    public Status add_table_index(String tableArgs, int positionArgs, StringHolder textHolder) 
	throws Exception {
        _add_table_index_marshal(_env, tableArgs, positionArgs);
        _env.send();
        _env.receive();
        return(_add_table_index_unmarshal(_env, textHolder));
    }

    /**
     * Single-argument round trip for backup1.
     */
    public Status backup1(String dirArgs, StringHolder textHolder) 
	throws Exception {
        _backup1_marshal(_env, dirArgs);
        _env.send();
        _env.receive();
        return(_backup1_unmarshal(_env, textHolder));
    }

    /**
     * Round trip for backup2, passing the Term and String straight through to marshal.
     */
    public Status backup2(Term fileArgs, String serversArgs, StringHolder textHolder) 
	throws Exception {
        _backup2_marshal(_env, fileArgs, serversArgs);
        _env.send();
        _env.receive();
        return(_backup2_unmarshal(_env, textHolder));
    }

    /**
     * Round trip for backup_checkpoint1.
     */
    public Status backup_checkpoint1(String nameArgs, String fileArgs, StringHolder textHolder) 
	throws Exception {
        _backup_checkpoint1_marshal(_env, nameArgs, fileArgs);
        _env.send();
        _env.receive();
        return(_backup_checkpoint1_unmarshal(_env, textHolder));
    }

    /**
     * Round trip for backup_checkpoint2, with arguments kept in declaration order.
     */
    public Status backup_checkpoint2(String nameArgs, Term fileArgs, String serversArgs, StringHolder textHolder) 
	throws Exception {
        _backup_checkpoint2_marshal(_env, nameArgs, fileArgs, serversArgs);
        _env.send();
        _env.receive();
        return(_backup_checkpoint2_unmarshal(_env, textHolder));
    }

    /**
     * Round trip for change_table_access_mode.
     */
    public Status change_table_access_mode(String tabArgs, AccessMode lockingArgs, StringHolder textHolder) 
	throws Exception {
        _change_table_access_mode_marshal(_env, tabArgs, lockingArgs);
        _env.send();
        _env.receive();
        return(_change_table_access_mode_unmarshal(_env, textHolder));
    }

    /**
     * Round trip for change_table_copy_type.
     */
    public Status change_table_copy_type(String tableArgs, String nodeArgs, Storage storageArgs, StringHolder textHolder) 
	throws Exception {
        _change_table_copy_type_marshal(_env, tableArgs, nodeArgs, storageArgs);
        _env.send();
        _env.receive();
        return(_change_table_copy_type_unmarshal(_env, textHolder));
    }

    /**
     * Round trip for change_table_load_order.
     */
    public Status change_table_load_order(String tabArgs, int orderArgs, StringHolder textHolder) 
	throws Exception {
        _change_table_load_order_marshal(_env, tabArgs, orderArgs);
        _env.send();
        _env.receive();
        return(_change_table_load_order_unmarshal(_env, textHolder));
    }

    /**
     * Round trip for create_schema; the server list is sent as one list element.
     */
    public Status create_schema(String[] serversArgs, StringHolder textHolder) 
	throws Exception {
        _create_schema_marshal(_env, serversArgs);
        _env.send();
        _env.receive();
        return(_create_schema_unmarshal(_env, textHolder));
    }

    /**
     * Round trip for create_table.
     */
    public Status create_table(String nameArgs, TableDef tableDefArgs, StringHolder textHolder) 
	throws Exception {
        _create_table_marshal(_env, nameArgs, tableDefArgs);
        _env.send();
        _env.receive();
        return(_create_table_unmarshal(_env, textHolder));
    }

    /**
     * Round trip for deactivate_checkpoint.
     */
    public Status deactivate_checkpoint(String nameArgs, StringHolder textHolder) 
	throws Exception {
        _deactivate_checkpoint_marshal(_env, nameArgs);
        _env.send();
        _env.receive();
        return(_deactivate_checkpoint_unmarshal(_env, textHolder));
    }

    /**
     * Round trip for del_table_copy.
     */
    public Status del_table_copy(String tableArgs, String nodeArgs, StringHolder textHolder) 
	throws Exception {
        _del_table_copy_marshal(_env, tableArgs, nodeArgs);
        _env.send();
        _env.receive();
        return(_del_table_copy_unmarshal(_env, textHolder));
    }

    /**
     * Round trip for del_table_index.
     */
    public Status del_table_index(String tabArgs, int positionArgs, StringHolder textHolder) 
	throws Exception {
        _del_table_index_marshal(_env, tabArgs, positionArgs);
        _env.send();
        _env.receive();
        return(_del_table_index_unmarshal(_env, textHolder));
    }

    /**
     * Round trip for delete_schema.
     */
    public Status delete_schema(String[] serversArgs, StringHolder textHolder) 
	throws Exception {
        _delete_schema_marshal(_env, serversArgs);
        _env.send();
        _env.receive();
        return(_delete_schema_unmarshal(_env, textHolder));
    }

    /**
     * Round trip for delete_table.
     */
    public Status delete_table(String tabArgs, StringHolder textHolder) 
	throws Exception {
        _delete_table_marshal(_env, tabArgs);
        _env.send();
        _env.receive();
        return(_delete_table_unmarshal(_env, textHolder));
    }

    /**
     * The caller supplies the KeyListHolder; on normal return its value holds the decoded key list
     * and textHolder the text.
     */
    public Status dirty_all_keys(String tabArgs, KeyListHolder sValHolder, StringHolder textHolder) 
	throws Exception {
        _dirty_all_keys_marshal(_env, tabArgs);
        _env.send();
        _env.receive();
        return(_dirty_all_keys_unmarshal(_env, sValHolder, textHolder));
    }

    /**
     * Round trip for dirty_delete; only a Status and text come back.
     */
    public Status dirty_delete(String tabArgs, Term keyArgs, StringHolder textHolder) 
	throws Exception {
        _dirty_delete_marshal(_env, tabArgs, keyArgs);
        _env.send();
        _env.receive();
        return(_dirty_delete_unmarshal(_env, textHolder));
    }

    /**
     * Round trip for dirty_delete_object.
     */
    public Status dirty_delete_object(String tabArgs, Term recordArgs, StringHolder textHolder) 
	throws Exception {
        _dirty_delete_object_marshal(_env, tabArgs, recordArgs);
        _env.send();
        _env.receive();
        return(_dirty_delete_object_unmarshal(_env, textHolder));
    }

    /**
     * Returns the Status and fills sValHolder with the decoded Term.
     */
    public Status dirty_first(String tabArgs, TermHolder sValHolder, StringHolder textHolder) 
	throws Exception {
        _dirty_first_marshal(_env, tabArgs);
        _env.send();
        _env.receive();
        return(_dirty_first_unmarshal(_env, sValHolder, textHolder));
    }

    /**
     * Five parameters: three go into the request and the two holders receive the record list and
     * the text.
     */
    public Status dirty_index_match_object(String tabArgs, Term patternArgs, int positionArgs, RecordlistHolder sValHolder, StringHolder textHolder) 
	throws Exception {
        _dirty_index_match_object_marshal(_env, tabArgs, patternArgs, positionArgs);
        _env.send();
        _env.receive();
        return(_dirty_index_match_object_unmarshal(_env, sValHolder, textHolder));
    }

    /**
     * Round trip for dirty_index_read, with the record list going into sValHolder.
     */
    public Status dirty_index_read(String tabArgs, Term valueArgs, int positionArgs, RecordlistHolder sValHolder, StringHolder textHolder) 
	throws Exception {
        _dirty_index_read_marshal(_env, tabArgs, valueArgs, positionArgs);
        _env.send();
        _env.receive();
        return(_dirty_index_read_unmarshal(_env, sValHolder, textHolder));
    }

    /**
     * Round trip for dirty_match_all.
     */
    public Status dirty_match_all(String tabArgs, RecordlistHolder sValHolder, StringHolder textHolder) 
	throws Exception {
        _dirty_match_all_marshal(_env, tabArgs);
        _env.send();
        _env.receive();
        return(_dirty_match_all_unmarshal(_env, sValHolder, textHolder));
    }

    /**
     * Round trip for dirty_match_object.
     */
    public Status dirty_match_object(String tabArgs, Term patternArgs, RecordlistHolder sValHolder, StringHolder textHolder) 
	throws Exception {
        _dirty_match_object_marshal(_env, tabArgs, patternArgs);
        _env.send();
        _env.receive();
        return(_dirty_match_object_unmarshal(_env, sValHolder, textHolder));
    }

    /**
     * Round trip for dirty_next, with the result Term going into sValHolder.
     */
    public Status dirty_next(String tabArgs, Term keyArgs, TermHolder sValHolder, StringHolder textHolder) 
	throws Exception {
        _dirty_next_marshal(_env, tabArgs, keyArgs);
        _env.send();
        _env.receive();
        return(_dirty_next_unmarshal(_env, sValHolder, textHolder));
    }

    /**
     * Round trip for dirty_read.
     */
    public Status dirty_read(String tabArgs, Term keyArgs, RecordlistHolder sValHolder, StringHolder textHolder) 
	throws Exception {
        _dirty_read_marshal(_env, tabArgs, keyArgs);
        _env.send();
        _env.receive();
        return(_dirty_read_unmarshal(_env, sValHolder, textHolder));
    }

    /**
     * Round trip for dirty_slot.
     */
    public Status dirty_slot(String tabArgs, int indexArgs, RecordlistHolder sValHolder, StringHolder textHolder) 
	throws Exception {
        _dirty_slot_marshal(_env, tabArgs, indexArgs);
        _env.send();
        _env.receive();
        return(_dirty_slot_unmarshal(_env, sValHolder, textHolder));
    }

    /**
     * The IntHolder receives the integer from the reply; an out-of-range value surfaces as an
     * exception from unmarshal.
     */
    public Status dirty_update_counter(String tabArgs, Term keyArgs, int incrArgs, IntHolder sValHolder, StringHolder textHolder) 
	throws Exception {
        _dirty_update_counter_marshal(_env, tabArgs, keyArgs, incrArgs);
        _env.send();
        _env.receive();
        return(_dirty_update_counter_unmarshal(_env, sValHolder, textHolder));
    }

    /**
     * Round trip for dirty_write.
     */
    public Status dirty_write(String tabArgs, Term recordArgs, StringHolder textHolder) 
	throws Exception {
        _dirty_write_marshal(_env, tabArgs, recordArgs);
        _env.send();
        _env.receive();
        return(_dirty_write_unmarshal(_env, textHolder));
    }

    /**
     * No request arguments; only the text holder is passed.
     */
    public Status dump_log(StringHolder textHolder) 
	throws Exception {
        _dump_log_marshal(_env);
        _env.send();
        _env.receive();
        return(_dump_log_unmarshal(_env, textHolder));
    }

    /**
     * Round trip for dump_tables.
     */
    public Status dump_tables(String[] tabArgs, StringHolder textHolder) 
	throws Exception {
        _dump_tables_marshal(_env, tabArgs);
        _env.send();
        _env.receive();
        return(_dump_tables_unmarshal(_env, textHolder));
    }

    /**
     * Round trip for dump_to_textfile.
     */
    public Status dump_to_textfile(String fileArgs, StringHolder textHolder) 
	throws Exception {
        _dump_to_textfile_marshal(_env, fileArgs);
        _env.send();
        _env.receive();
        return(_dump_to_textfile_unmarshal(_env, textHolder));
    }

    /**
     * Round trip for force_load_table.
     */
    public Status force_load_table(String tabArgs, StringHolder textHolder) 
	throws Exception {
        _force_load_table_marshal(_env, tabArgs);
        _env.send();
        _env.receive();
        return(_force_load_table_unmarshal(_env, textHolder));
    }

    /**
     * Round trip for install_fallback1.
     */
    public Status install_fallback1(String dirArgs, StringHolder textHolder) 
	throws Exception {
        _install_fallback1_marshal(_env, dirArgs);
        _env.send();
        _env.receive();
        return(_install_fallback1_unmarshal(_env, textHolder));
    }

    /**
     * Round trip for install_fallback2.
     */
    public Status install_fallback2(Term configArgs, String serversArgs, StringHolder textHolder) 
	throws Exception {
        _install_fallback2_marshal(_env, configArgs, serversArgs);
        _env.send();
        _env.receive();
        return(_install_fallback2_unmarshal(_env, textHolder));
    }

    /**
     * Round trip for load_textfile.
     */
    public Status load_textfile(String fileArgs, StringHolder textHolder) 
	throws Exception {
        _load_textfile_marshal(_env, fileArgs);
        _env.send();
        _env.receive();
        return(_load_textfile_unmarshal(_env, textHolder));
    }

    /**
     * Round trip for move_table_copy, passing table, from and to in order.
     */
    public Status move_table_copy(String tableArgs, String fromArgs, String toArgs, StringHolder textHolder) 
	throws Exception {
        _move_table_copy_marshal(_env, tableArgs, fromArgs, toArgs);
        _env.send();
        _env.receive();
        return(_move_table_copy_unmarshal(_env, textHolder));
    }

    /**
     * Round trip for set_master_nodes1.
     */
    public Status set_master_nodes1(String[] nodesArgs, StringHolder textHolder) 
	throws Exception {
        _set_master_nodes1_marshal(_env, nodesArgs);
        _env.send();
        _env.receive();
        return(_set_master_nodes1_unmarshal(_env, textHolder));
    }

    /**
     * Round trip for set_master_nodes2.
     */
    public Status set_master_nodes2(String tabArgs, String[] nodesArgs, StringHolder textHolder) 
	throws Exception {
        _set_master_nodes2_marshal(_env, tabArgs, nodesArgs);
        _env.send();
        _env.receive();
        return(_set_master_nodes2_unmarshal(_env, textHolder));
    }

    /**
     * The result is still read as Status plus text, although nothing but the operation atom is
     * sent.
     */
    public Status start_belrodex(StringHolder textHolder) 
	throws Exception {
        // start_belrodex, stop_belrodex, dump_log, system_info and uninstall_fallback take no
        // arguments, so their requests are bare atoms.
        _start_belrodex_marshal(_env);
        _env.send();
        _env.receive();
        return(_start_belrodex_unmarshal(_env, textHolder));
    }

    /**
     * Round trip for stop_belrodex; it uses the same request shape as start_belrodex.
     */
    public Status stop_belrodex(StringHolder textHolder) 
	throws Exception {
        _stop_belrodex_marshal(_env);
        _env.send();
        _env.receive();
        return(_stop_belrodex_unmarshal(_env, textHolder));
    }

    /**
     * Takes only output holders: sValHolder receives the decoded system information and textHolder
     * the text.
     */
    public Status system_info(SystemInfoHolder sValHolder, StringHolder textHolder) 
	throws Exception {
        _system_info_marshal(_env);
        _env.send();
        _env.receive();
        return(_system_info_unmarshal(_env, sValHolder, textHolder));
    }

    /**
     * Round trip for table_info, with the decoded information going into sValHolder.
     */
    public Status table_info(String tableArgs, TableInfoHolder sValHolder, StringHolder textHolder) 
	throws Exception {
        _table_info_marshal(_env, tableArgs);
        _env.send();
        _env.receive();
        return(_table_info_unmarshal(_env, sValHolder, textHolder));
    }

    /**
     * Round trip for uninstall_fallback.
     */
    public Status uninstall_fallback(StringHolder textHolder) 
	throws Exception {
        _uninstall_fallback_marshal(_env);
        _env.send();
        _env.receive();
        return(_uninstall_fallback_unmarshal(_env, textHolder));
    }

    /**
     * The last round trip: the table array and time go out, and the returned table list comes back
     * in sValHolder.
     */
    public Status wait_for_tables(String[] tabArgs, int timeArgs, TableListHolder sValHolder, StringHolder textHolder) 
	throws Exception {
        _wait_for_tables_marshal(_env, tabArgs, timeArgs);
        _env.send();
        _env.receive();
        return(_wait_for_tables_unmarshal(_env, sValHolder, textHolder));
    }

}
