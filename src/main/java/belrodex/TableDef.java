/*
 * Plain record of eight public fields: a SetOrBag, an AccessMode, three string arrays named like
 * the Storage members, an int array, a string array and a string.
 */
package belrodex;

public final class TableDef {

    public SetOrBag type;
    public AccessMode mode;
    public String[] ram_copies;
    public String[] disc_copies;
    public String[] disc_only_copies;
    public int[] index_list;
    public String[] attributes;
    public String record_name;

    public TableDef() { }

    /**
     * Keeps the given arrays by reference, without copying.
     */
    public TableDef(SetOrBag type, AccessMode mode, String[] ram_copies, String[] disc_copies, String[] disc_only_copies, int[] index_list, String[] attributes, String record_name) {
        this.type = type;
        this.mode = mode;
        this.ram_copies = ram_copies;
        this.disc_copies = disc_copies;
        this.disc_only_copies = disc_only_copies;
        this.index_list = index_list;
        this.attributes = attributes;
        this.record_name = record_name;
    }

}
