/*
 * Models a three-valued enumeration as singleton instances holding codes 0 to 2. from_int returns
 * the shared instance, and StorageHelper uses value() as an index into its name array, so code 1
 * goes out as disc_copies.
 */
package belrodex;

public final class Storage {

    public static final int _ram_copies = 0;
    public static final Storage ram_copies = new Storage(_ram_copies);
    public static final int _disc_copies = 1;
    public static final Storage disc_copies = new Storage(_disc_copies);
    public static final int _disc_only_copies = 2;
    public static final Storage disc_only_copies = new Storage(_disc_only_copies);
    private int _value;
    private Storage(int value) {
        _value = value;
    }

    public static final Storage from_int(int value) throws Exception {
        switch (value) {
            case _ram_copies:
                return Storage.ram_copies;
            case _disc_copies:
                return Storage.disc_copies;
            case _disc_only_copies:
                return Storage.disc_only_copies;
            default:
                // Any other code, such as 3, throws an Exception with an empty message.
                throw new Exception("");
        }
    }

    public int value() {
        return _value;
    }
}
