/*
 * Plain mutable record of a name string, two string arrays max and min, and two boolean flags; the
 * no-argument constructor leaves references null and flags false.
 */
package belrodex;

final public class CheckpointDef
{
	public String cpName;
	public String[] max;
	public String[] min;
	public boolean allow_remote;
	public boolean ram_overrides_dump;
	
	public CheckpointDef() {
	}
	public CheckpointDef(
		String _cpName,
		String[] _max,
		String[] _min,
		boolean _allow_remote,
		boolean _ram_overrides_dump
	) {
		cpName = _cpName;
		max = _max;
		min = _min;
		allow_remote = _allow_remote;
		ram_overrides_dump = _ram_overrides_dump;
	}

}
