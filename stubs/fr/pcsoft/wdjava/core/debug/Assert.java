// Stand-in for the runtime's assertion helper: a false condition raises an AssertionError.
package fr.pcsoft.wdjava.core.debug;

public class Assert
{
	public static void check(boolean condition, String message)
	{
		if (!condition)
			throw new AssertionError(message);
	}
}
