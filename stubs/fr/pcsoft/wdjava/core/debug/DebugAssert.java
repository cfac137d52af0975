// Stand-in for the runtime's debug assertion: hands on to Assert.
package fr.pcsoft.wdjava.core.debug;

public class DebugAssert
{
	public static void assertTrue(boolean condition, String message)
	{
		Assert.check(condition, message);
	}
}
