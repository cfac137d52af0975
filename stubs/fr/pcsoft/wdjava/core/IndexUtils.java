// Stand-in for the runtime's index conversions: the user counts elements from 1.
package fr.pcsoft.wdjava.core;

public class IndexUtils
{
	public static int toUserIndex(int index)
	{
		return index + 1;
	}
}
