// Stand-in for the runtime's stack of ints: its values lie in values[start..top].
package fr.pcsoft.wdjava.core.util;

public class IntStack
{
	public int[] values = new int[16];
	public int start = 0;
	public int top = -1;
	public int fillValue = 0;

	public int size()
	{
		return top - start + 1;
	}
}
