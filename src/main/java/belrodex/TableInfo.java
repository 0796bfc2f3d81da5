/*
 * A plain data record describing a table, with eighteen public fields. The fields are set one by
 * one or all at once through the full constructor, with no checks and no copying. TableInfoHelper
 * reads and writes the fields by position, in the same order as the constructor parameters.
 */
package belrodex;

final public class TableInfo
{
    public belrodex.AccessMode mode;
    public String[] attributes;
    /**
     * IDL long maps to Java int, so arity, load_order, memory and size hold only 32-bit signed
     * values.
     */
    public int arity;
    public String[] checkpoints;
    public String[] ram_copies;
    public String[] disc_copies;
    public String[] disc_only_copies;
    public int[] indexlist;
    public int load_order;
    public boolean local_content;
    public String[] master_nodes;
    public int memory;
    public int size;
    public belrodex.Storage storage_type;
    public belrodex.SetOrBag type;
    /**
     * where_to_read is a single string, while where_to_write is a node array.
     */
    public String where_to_read;
    public String[] where_to_write;
    public String record_name;
        
    /**
     * Leaves the reference fields null, the numbers zero and local_content false, as Java defaults
     * do. TableInfoHelper.unmarshal starts from this state and assigns every field.
     */
    public TableInfo() { }
        
    /**
     * Assigns each argument straight to its field. Arrays are kept by reference, so later changes
     * made by the caller show through this object.
     */
    public
        TableInfo(belrodex.AccessMode mode, // <AccessMode>
                  String[] attributes, // <AttrNames>
                  int arity, // <long>
                  String[] checkpoints, // <Checkpoints>
                  String[] ram_copies, // <NodeList>
                  String[] disc_copies, // <NodeList>
                  String[] disc_only_copies, // <NodeList>
                  int[] indexlist, // <Indices>
                  int load_order, // <long>
                  boolean local_content, // <boolean>
                  String[] master_nodes, // <NodeList>
                  int memory, // <long>
                  int size, // <long>
                  belrodex.Storage storage_type, // <Storage>
                  belrodex.SetOrBag type, // <SetOrBag>
                  String where_to_read, // <String>
                  String[] where_to_write, // <NodeList>
                  String record_name // <String>
                )
        {
            this.mode = mode;
            this.attributes = attributes;
            this.arity = arity;
            this.checkpoints = checkpoints;
            this.ram_copies = ram_copies;
            this.disc_copies = disc_copies;
            this.disc_only_copies = disc_only_copies;
            this.indexlist = indexlist;
            this.load_order = load_order;
            this.local_content = local_content;
            this.master_nodes = master_nodes;
            this.memory = memory;
            this.size = size;
            this.storage_type = storage_type;
            this.type = type;
            this.where_to_read = where_to_read;
            this.where_to_write = where_to_write;
            this.record_name = record_name;
        }
}
