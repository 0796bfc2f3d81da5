/*
 * Serializes a TableDef record for Erlang messaging. marshal writes a nine-element tuple whose
 * first element is the tag atom and whose remaining elements are the fields, each encoded by the
 * helper for its type. unmarshal reads the tuple back in the same sequence. insert and extract
 * wrap those two calls around an Any, and insert also attaches the struct TypeCode from type().
 * type() builds that description once and caches it in a static field that every caller shares.
 */
package belrodex;

import com.ericsson.otp.ic.TCKind;
import com.ericsson.otp.ic.TypeCode;

/**
 * Converts a TableDef to and from an Erlang tuple tagged belrodex_TableDef, and describes it as an
 * IDL struct TypeCode. The fields are read by position only, so marshal, unmarshal and type() must
 * list the eight fields in the same order.
 */
public class TableDefHelper
{
    /**
     * The class has only static methods, so the constructor is private and nothing creates an
     * instance.
     */
    private TableDefHelper() { }
        
    /**
     * Decodes the struct from the stream held in the Any. It throws if the leading tag atom is not
     * belrodex_TableDef.
     */
    public static belrodex.TableDef extract(final com.ericsson.otp.ic.Any a)
        throws Exception
        {
            return belrodex.TableDefHelper.unmarshal(a.extract_Streamable());
        }
    
    /**
     * The struct's repository id; type() uses the same string as tc.id and also as the id of each
     * of its sequence members.
     */
    public static String id() { return "IDL:belrodex/TableDef:1.0"; }
    
    public static void insert(final com.ericsson.otp.ic.Any a, 
                              final belrodex.TableDef s) throws Exception {
        // Each call gets a new stream. The TypeCode is set on the Any before the value is encoded,
        // and the Any then holds both the type and the bytes.
        final com.ericsson.otp.erlang.OtpOutputStream os = 
            new com.ericsson.otp.erlang.OtpOutputStream();
        a.type(belrodex.TableDefHelper.type());
        belrodex.TableDefHelper.marshal(os, s);
        a.insert_Streamable(os);
    }
    
    public static void marshal(final com.ericsson.otp.erlang.OtpOutputStream os,
                               final belrodex.TableDef s) throws Exception {
        // The arity of 9 is the tag atom plus the eight fields, giving {belrodex_TableDef, Type,
        // Mode, RamCopies, DiscCopies, DiscOnlyCopies, IndexList, Attributes, RecordName}. Adding
        // or removing a field means changing this number, member_count in type(), and unmarshal
        // together.
        os.write_tuple_head(9);
        os.write_atom("belrodex_TableDef");
        belrodex.SetOrBagHelper.marshal(os, s.type); // <type>
        belrodex.AccessModeHelper.marshal(os, s.mode); // <mode>
        belrodex.NodeListHelper.marshal(os, s.ram_copies); // <ram_copies>
        belrodex.NodeListHelper.marshal(os, s.disc_copies); // <disc_copies>
        belrodex.NodeListHelper.marshal(os, s.disc_only_copies); // <disc_only_copies>
        belrodex.IndicesHelper.marshal(os, s.index_list); // <index_list>
        belrodex.AttrNamesHelper.marshal(os, s.attributes); // <attributes>
        // record_name is written directly with write_string, not through a helper like the other
        // seven fields.
        os.write_string(s.record_name); // <record_name>
    }

    /**
     * Return the name for this object in Erlang IDL
     */
    public static String name() { return "TableDef"; }

    /**
     * The TypeCode cache. It is written only inside the synchronized type(), so concurrent first
     * callers build it once and later callers get the same instance.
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
        tc.id("IDL:belrodex/TableDef:1.0");
        tc.name("TableDef");
        // The eight members are indexed 0 to 7 in the order marshal writes them. The
        // member_name/member_type pair at index i describes the i-th element after the tag.
        tc.member_count(8);
        tc.member_name(0, "type");
        // The enum TypeCodes are built inline here rather than taken from the enum helpers, so
        // their member names have to be kept in step with SetOrBag and AccessMode by hand.
        TypeCode setOrBag = new TypeCode();
        setOrBag.kind(TCKind.tk_enum);
        setOrBag.id("IDL:belrodex/SetOrBag:1.0");
        setOrBag.name("SetOrBag");
        setOrBag.member_count(2);
        setOrBag.member_name(0, "set");
        setOrBag.member_name(1, "bag");
        tc.member_type(0, setOrBag);
        tc.member_name(1, "mode");
        TypeCode accessMode = new TypeCode();
        accessMode.kind(TCKind.tk_enum);
        accessMode.id("IDL:belrodex/AccessMode:1.0");
        accessMode.name("AccessMode");
        accessMode.member_count(2);
        accessMode.member_name(0, "read_only");
        accessMode.member_name(1, "read_write");
        tc.member_type(1, accessMode);
        tc.member_name(2, "ram_copies");
        TypeCode ramCopies = new TypeCode();
        // Each of the three node lists is described as an unbounded sequence (length 0) of
        // unbounded strings.
        ramCopies.kind(TCKind.tk_sequence);
        ramCopies.id(belrodex.TableDefHelper.id());
        ramCopies.length(0);
        TypeCode ramCopiesElem = new TypeCode();
        ramCopiesElem.kind(TCKind.tk_string);
        ramCopiesElem.length(0);
        ramCopies.content_type(ramCopiesElem);
        tc.member_type(2, ramCopies);
        tc.member_name(3, "disc_copies");
        TypeCode discCopies = new TypeCode();
        discCopies.kind(TCKind.tk_sequence);
        discCopies.id(belrodex.TableDefHelper.id());
        discCopies.length(0);
        TypeCode discCopiesElem = new TypeCode();
        discCopiesElem.kind(TCKind.tk_string);
        discCopiesElem.length(0);
        discCopies.content_type(discCopiesElem);
        tc.member_type(3, discCopies);
        tc.member_name(4, "disc_only_copies");
        TypeCode discOnlyCopies = new TypeCode();
        discOnlyCopies.kind(TCKind.tk_sequence);
        discOnlyCopies.id(belrodex.TableDefHelper.id());
        discOnlyCopies.length(0);
        TypeCode discOnlyCopiesElem = new TypeCode();
        discOnlyCopiesElem.kind(TCKind.tk_string);
        discOnlyCopiesElem.length(0);
        discOnlyCopies.content_type(discOnlyCopiesElem);
        tc.member_type(4, discOnlyCopies);
        tc.member_name(5, "index_list");
        TypeCode indexList = new TypeCode();
        indexList.kind(TCKind.tk_sequence);
        indexList.id(belrodex.TableDefHelper.id());
        indexList.length(0);
        TypeCode indexListElem = new TypeCode();
        // Index entries are IDL long, which maps to a Java int, so the element TypeCode needs no
        // length.
        indexListElem.kind(TCKind.tk_long);
        indexList.content_type(indexListElem);
        tc.member_type(5, indexList);
        tc.member_name(6, "attributes");
        TypeCode attributes = new TypeCode();
        attributes.kind(TCKind.tk_sequence);
        attributes.id(belrodex.TableDefHelper.id());
        attributes.length(0);
        TypeCode attributesElem = new TypeCode();
        attributesElem.kind(TCKind.tk_string);
        attributesElem.length(0);
        attributes.content_type(attributesElem);
        tc.member_type(6, attributes);
        tc.member_name(7, "record_name");
        TypeCode recordName = new TypeCode();
        recordName.kind(TCKind.tk_string);
        recordName.length(0);
        tc.member_type(7, recordName);
        // The cache is set only after every member is filled, so no caller can receive a partly
        // built TypeCode.
        _tc = tc;
        return _tc;
        }
    
    public static belrodex.TableDef unmarshal(final com.ericsson.otp.erlang.OtpInputStream is)
        throws Exception {
        is.read_tuple_head();
        final String name = is.read_atom();
        // A tag other than belrodex_TableDef throws a generic Exception before any field is read,
        // so a partly filled TableDef is never returned.
        if (name.compareTo("belrodex_TableDef") != 0) throw new Exception("");
        final belrodex.TableDef s = new belrodex.TableDef();
        // Fields are read in exactly the order marshal wrote them. Reordering either side would
        // decode each field with another field's helper, which either fails or yields wrong
        // values.
        s.type = belrodex.SetOrBagHelper.unmarshal(is); // <SetOrBag>
        s.mode = belrodex.AccessModeHelper.unmarshal(is); // <AccessMode>
        s.ram_copies = belrodex.NodeListHelper.unmarshal(is); // <NodeList>
        s.disc_copies = belrodex.NodeListHelper.unmarshal(is); // <NodeList>
        s.disc_only_copies = belrodex.NodeListHelper.unmarshal(is); // <NodeList>
        s.index_list = belrodex.IndicesHelper.unmarshal(is); // <Indices>
        s.attributes = belrodex.AttrNamesHelper.unmarshal(is); // <AttrNames>
        s.record_name = is.read_string(); // <String>
        return s;
    }
}
