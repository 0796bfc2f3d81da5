/*
 * Models a four-valued enumeration as fixed singleton instances holding codes 0 to 3. from_int
 * returns those shared instances, so == comparison works, and StatusHelper indexes its name array
 * with value(), so each code must match its name's position there.
 */
package belrodex;

public final class Status {

    public static final int _ok = 0;
    public static final Status ok = new Status(_ok);
    public static final int _end_of_table = 1;
    public static final Status end_of_table = new Status(_end_of_table);
    public static final int _timeout = 2;
    public static final Status timeout = new Status(_timeout);
    public static final int _error = 3;
    public static final Status error = new Status(_error);
    private int _value;
    private Status(int value) {
        _value = value;
    }

    public static final Status from_int(int value) throws Exception {
        switch (value) {
            case _ok:
                return Status.ok;
            case _end_of_table:
                return Status.end_of_table;
            case _timeout:
                return Status.timeout;
            case _error:
                return Status.error;
            default:
                // Codes outside 0 to 3, such as 4 or -1, end here.
                throw new Exception("");
        }
    }

    public int value() {
        return _value;
    }
}
