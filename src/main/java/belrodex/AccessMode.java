/*
 * Two-valued enumeration whose only instances are read_only (code 0) and read_write (code 1);
 * from_int turns a code back into the shared instance and throws for any other code.
 */
package belrodex;

final public class AccessMode
{
	final public static int _read_only = 0;
	final public static int _read_write = 1;
	final public static AccessMode read_only = new AccessMode(_read_only);
	final public static AccessMode read_write = new AccessMode(_read_write);
	
	private int _value;
	private AccessMode(int i) { _value = i; }
	public static final AccessMode from_int(int i) throws Exception
	{
		switch(i) {
		case _read_only:
			return read_only;
		case _read_write:
			return read_write;
		default:
			// Any code other than 0 or 1, for example 2 or -1, ends here with an empty message.
			throw new Exception("");
		}
	}
	public int value() { return _value; }
}
