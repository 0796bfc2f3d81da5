/*
 * Two-valued enumeration whose only instances are set (code 0) and bag (code 1); from_int maps a
 * code to the shared instance, so values can be compared by reference.
 */
package belrodex;

final public class SetOrBag
{
	final public static int _set = 0;
	final public static int _bag = 1;
	final public static SetOrBag set = new SetOrBag(_set);
	final public static SetOrBag bag = new SetOrBag(_bag);
	
	private int _value;
	private SetOrBag(int i) { _value = i; }
	public static final SetOrBag from_int(int i) throws Exception
	{
		switch(i) {
		case _set:
			return set;
		case _bag:
			return bag;
		default:
			// Any code other than 0 or 1 throws here with an empty message.
			throw new Exception("");
		}
	}
	public int value() { return _value; }
}
