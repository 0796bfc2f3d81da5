/*
 * Serializes TableInfo for Erlang messaging. marshal writes a nineteen-element tuple led by the
 * belrodex_TableInfo atom: scalars are written directly, and arrays and enums go through their
 * helpers. unmarshal reads them in the same sequence into a new TableInfo. insert sets the struct
 * TypeCode on an Any and stores the encoded stream there, and extract decodes from that stream.
 * type() builds the description once and caches it in a static field.
 */
package belrodex;

import com.ericsson.otp.ic.TCKind;
import com.ericsson.otp.ic.TypeCode;

/**
 * Converts a TableInfo to and from an Erlang tuple tagged belrodex_TableInfo. unmarshal reads
 * positionally with no field names, so marshal, unmarshal and type() must keep the eighteen fields
 * in a single order.
 */
public class TableInfoHelper
{
    /**
     * The class has only static methods, so the constructor is private and nothing creates an
     * instance.
     */
    private TableInfoHelper() { }
        
    /**
     * Decodes from the stream held in the Any. A stream that holds another struct fails at the tag
     * check in unmarshal.
     */
    public static belrodex.TableInfo extract(final com.ericsson.otp.ic.Any a)
        throws Exception
        {
            return belrodex.TableInfoHelper.unmarshal(a.extract_Streamable());
        }
    
    /**
     * The struct's repository id; type() reuses it for the struct and for every sequence member.
     */
    public static String id() { return "IDL:belrodex/TableInfo:1.0"; }
    
    /**
     * The TypeCode is set first; the value is then encoded into a new stream, which the Any
     * stores.
     */
    public static void insert(final com.ericsson.otp.ic.Any a, 
                              final belrodex.TableInfo s) throws Exception {
        final com.ericsson.otp.erlang.OtpOutputStream os = 
            new com.ericsson.otp.erlang.OtpOutputStream();
        a.type(belrodex.TableInfoHelper.type());
        belrodex.TableInfoHelper.marshal(os, s);
        a.insert_Streamable(os);
    }
    
    public static void marshal(final com.ericsson.otp.erlang.OtpOutputStream os,
                               final belrodex.TableInfo s) throws Exception {
        // The arity of 19 is the tag plus eighteen fields: {belrodex_TableInfo, Mode, Attributes,
        // Arity, Checkpoints, RamCopies, DiscCopies, DiscOnlyCopies, IndexList, LoadOrder,
        // LocalContent, MasterNodes, Memory, Size, StorageType, Type, WhereToRead, WhereToWrite,
        // RecordName}.
        os.write_tuple_head(19);
        os.write_atom("belrodex_TableInfo");
        belrodex.AccessModeHelper.marshal(os, s.mode); // <mode>
        belrodex.AttrNamesHelper.marshal(os, s.attributes); // <attributes>
        // Every IDL long field is written with write_int from a Java int, so each value on the
        // wire lies in the 32-bit signed range.
        os.write_int(s.arity); // <arity>
        belrodex.CheckpointsHelper.marshal(os, s.checkpoints); // <checkpoints>
        belrodex.NodeListHelper.marshal(os, s.ram_copies); // <ram_copies>
        belrodex.NodeListHelper.marshal(os, s.disc_copies); // <disc_copies>
        belrodex.NodeListHelper.marshal(os, s.disc_only_copies); // <disc_only_copies>
        belrodex.IndicesHelper.marshal(os, s.indexlist); // <indexlist>
        os.write_int(s.load_order); // <load_order>
        // write_boolean encodes the value as the atom true or false.
        os.write_boolean(s.local_content); // <local_content>
        belrodex.NodeListHelper.marshal(os, s.master_nodes); // <master_nodes>
        os.write_int(s.memory); // <memory>
        os.write_int(s.size); // <size>
        belrodex.StorageHelper.marshal(os, s.storage_type); // <storage_type>
        belrodex.SetOrBagHelper.marshal(os, s.type); // <type>
        os.write_string(s.where_to_read); // <where_to_read>
        belrodex.NodeListHelper.marshal(os, s.where_to_write); // <where_to_write>
        os.write_string(s.record_name); // <record_name>
    }

    /**
     * Return the name for this object in Erlang IDL
     */
    public static String name() { return "TableInfo"; }

    /**
     * The TypeCode cache. It is assigned only inside the synchronized type() and reused by all
     * later calls.
     */
    private static TypeCode _tc = null;

    /**
     * Return the TypeCode for this object.
     */
    public synchronized static TypeCode type()
        {
        if (_tc != null) return _tc;
        TypeCode tc = new TypeCode();
        tc.kind(TCKind.tk_struct);
        tc.id("IDL:belrodex/TableInfo:1.0");
        tc.name("TableInfo");
        // Members 0 to 17 follow marshal's write order. A field added to marshal needs a matching
        // member here and a higher count.
        tc.member_count(18);
        tc.member_name(0, "mode");
        // The enum TypeCodes are spelled out inline, so their member names must be kept in step
        // with the enum types by hand.
        TypeCode accessMode = new TypeCode();
        accessMode.kind(TCKind.tk_enum);
        accessMode.id("IDL:belrodex/AccessMode:1.0");
        accessMode.name("AccessMode");
        accessMode.member_count(2);
        accessMode.member_name(0, "read_only");
        accessMode.member_name(1, "read_write");
        tc.member_type(0, accessMode);
        tc.member_name(1, "attributes");
        TypeCode attributes = new TypeCode();
        attributes.kind(TCKind.tk_sequence);
        attributes.id(belrodex.TableInfoHelper.id());
        attributes.length(0);
        TypeCode attributesElem = new TypeCode();
        attributesElem.kind(TCKind.tk_string);
        attributesElem.length(0);
        attributes.content_type(attributesElem);
        tc.member_type(1, attributes);
        tc.member_name(2, "arity");
        // Scalar members such as arity get a TypeCode with only a kind set; the sequence and
        // string members also set length 0, meaning unbounded.
        TypeCode arity = new TypeCode();
        arity.kind(TCKind.tk_long);
        tc.member_type(2, arity);
        tc.member_name(3, "checkpoints");
        TypeCode checkpoints = new TypeCode();
        checkpoints.kind(TCKind.tk_sequence);
        checkpoints.id(belrodex.TableInfoHelper.id());
        checkpoints.length(0);
        TypeCode checkpointsElem = new TypeCode();
        checkpointsElem.kind(TCKind.tk_string);
        checkpointsElem.length(0);
        checkpoints.content_type(checkpointsElem);
        tc.member_type(3, checkpoints);
        tc.member_name(4, "ram_copies");
        TypeCode ramCopies = new TypeCode();
        ramCopies.kind(TCKind.tk_sequence);
        ramCopies.id(belrodex.TableInfoHelper.id());
        ramCopies.length(0);
        TypeCode ramCopiesElem = new TypeCode();
        ramCopiesElem.kind(TCKind.tk_string);
        ramCopiesElem.length(0);
        ramCopies.content_type(ramCopiesElem);
        tc.member_type(4, ramCopies);
        tc.member_name(5, "disc_copies");
        TypeCode discCopies = new TypeCode();
        discCopies.kind(TCKind.tk_sequence);
        discCopies.id(belrodex.TableInfoHelper.id());
        discCopies.length(0);
        TypeCode discCopiesElem = new TypeCode();
        discCopiesElem.kind(TCKind.tk_string);
        discCopiesElem.length(0);
        discCopies.content_type(discCopiesElem);
        tc.member_type(5, discCopies);
        tc.member_name(6, "disc_only_copies");
        TypeCode discOnlyCopies = new TypeCode();
        discOnlyCopies.kind(TCKind.tk_sequence);
        discOnlyCopies.id(belrodex.TableInfoHelper.id());
        discOnlyCopies.length(0);
        TypeCode discOnlyCopiesElem = new TypeCode();
        discOnlyCopiesElem.kind(TCKind.tk_string);
        discOnlyCopiesElem.length(0);
        discOnlyCopies.content_type(discOnlyCopiesElem);
        tc.member_type(6, discOnlyCopies);
        tc.member_name(7, "indexlist");
        TypeCode indexList = new TypeCode();
        indexList.kind(TCKind.tk_sequence);
        indexList.id(belrodex.TableInfoHelper.id());
        indexList.length(0);
        TypeCode indexListElem = new TypeCode();
        indexListElem.kind(TCKind.tk_long);
        indexList.content_type(indexListElem);
        tc.member_type(7, indexList);
        tc.member_name(8, "load_order");
        TypeCode loadOrder = new TypeCode();
        loadOrder.kind(TCKind.tk_long);
        tc.member_type(8, loadOrder);
        tc.member_name(9, "local_content");
        TypeCode localContent = new TypeCode();
        localContent.kind(TCKind.tk_boolean);
        tc.member_type(9, localContent);
        tc.member_name(10, "master_nodes");
        TypeCode masterNodes = new TypeCode();
        masterNodes.kind(TCKind.tk_sequence);
        masterNodes.id(belrodex.TableInfoHelper.id());
        masterNodes.length(0);
        TypeCode masterNodesElem = new TypeCode();
        masterNodesElem.kind(TCKind.tk_string);
        masterNodesElem.length(0);
        masterNodes.content_type(masterNodesElem);
        tc.member_type(10, masterNodes);
        tc.member_name(11, "memory");
        TypeCode memory = new TypeCode();
        memory.kind(TCKind.tk_long);
        tc.member_type(11, memory);
        tc.member_name(12, "size");
        TypeCode size = new TypeCode();
        size.kind(TCKind.tk_long);
        tc.member_type(12, size);
        tc.member_name(13, "storage_type");
        // The Storage enum lists three members, whose names repeat the three node-list field
        // names.
        TypeCode storage = new TypeCode();
        storage.kind(TCKind.tk_enum);
        storage.id("IDL:belrodex/Storage:1.0");
        storage.name("Storage");
        storage.member_count(3);
        storage.member_name(0, "ram_copies");
        storage.member_name(1, "disc_copies");
        storage.member_name(2, "disc_only_copies");
        tc.member_type(13, storage);
        tc.member_name(14, "type");
        TypeCode setOrBag = new TypeCode();
        setOrBag.kind(TCKind.tk_enum);
        setOrBag.id("IDL:belrodex/SetOrBag:1.0");
        setOrBag.name("SetOrBag");
        setOrBag.member_count(2);
        setOrBag.member_name(0, "set");
        setOrBag.member_name(1, "bag");
        tc.member_type(14, setOrBag);
        tc.member_name(15, "where_to_read");
        TypeCode whereToRead = new TypeCode();
        whereToRead.kind(TCKind.tk_string);
        whereToRead.length(0);
        tc.member_type(15, whereToRead);
        tc.member_name(16, "where_to_write");
        TypeCode whereToWrite = new TypeCode();
        whereToWrite.kind(TCKind.tk_sequence);
        whereToWrite.id(belrodex.TableInfoHelper.id());
        whereToWrite.length(0);
        TypeCode whereToWriteElem = new TypeCode();
        whereToWriteElem.kind(TCKind.tk_string);
        whereToWriteElem.length(0);
        whereToWrite.content_type(whereToWriteElem);
        tc.member_type(16, whereToWrite);
        tc.member_name(17, "record_name");
        TypeCode recordName = new TypeCode();
        recordName.kind(TCKind.tk_string);
        recordName.length(0);
        tc.member_type(17, recordName);
        // The cache is set only after every member is filled, so no caller sees a partial
        // description.
        _tc = tc;
        return _tc;
        }
    
    public static belrodex.TableInfo unmarshal(final com.ericsson.otp.erlang.OtpInputStream is)
        throws Exception {
        is.read_tuple_head();
        final String name = is.read_atom();
        // Any other tag aborts with a generic Exception before a TableInfo is created.
        if (name.compareTo("belrodex_TableInfo") != 0) throw new Exception("");
        final belrodex.TableInfo s = new belrodex.TableInfo();
        // Reads follow marshal's order exactly. The tuple carries no field names, so a swap would
        // silently misassign neighbours of the same type, such as memory and size, or two node
        // lists.
        s.mode = belrodex.AccessModeHelper.unmarshal(is); // <AccessMode>
        s.attributes = belrodex.AttrNamesHelper.unmarshal(is); // <AttrNames>
        // read_int throws if the incoming integer does not fit in a Java int.
        s.arity = is.read_int(); // <long>
        s.checkpoints = belrodex.CheckpointsHelper.unmarshal(is); // <Checkpoints>
        s.ram_copies = belrodex.NodeListHelper.unmarshal(is); // <NodeList>
        s.disc_copies = belrodex.NodeListHelper.unmarshal(is); // <NodeList>
        s.disc_only_copies = belrodex.NodeListHelper.unmarshal(is); // <NodeList>
        s.indexlist = belrodex.IndicesHelper.unmarshal(is); // <Indices>
        s.load_order = is.read_int(); // <long>
        // read_boolean accepts only the atoms true and false and throws on anything else.
        s.local_content = is.read_boolean(); // <boolean>
        s.master_nodes = belrodex.NodeListHelper.unmarshal(is); // <NodeList>
        s.memory = is.read_int(); // <long>
        s.size = is.read_int(); // <long>
        s.storage_type = belrodex.StorageHelper.unmarshal(is); // <Storage>
        s.type = belrodex.SetOrBagHelper.unmarshal(is); // <SetOrBag>
        s.where_to_read = is.read_string(); // <String>
        s.where_to_write = belrodex.NodeListHelper.unmarshal(is); // <NodeList>
        s.record_name = is.read_string(); // <String>
        return s;
    }
}
