// Stand-in for the runtime's debug assertion: a false condition raises an AssertionError.
package fr.pcsoft.wdjava.core.debug;

public class DebugAssert
{
	public static void assertTrue(boolean condition, String message)
	{
		if (!condition)
			throw new AssertionError(message);
	}
}
