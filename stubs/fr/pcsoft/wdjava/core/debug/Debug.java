// Stand-in for the runtime's debug helper: debug mode is off; a false check raises an AssertionError.
package fr.pcsoft.wdjava.core.debug;

public class Debug
{
	public static boolean isEnabled()
	{
		return false;
	}

	public static void check(boolean condition, String message)
	{
		Assert.check(condition, message);
	}
}
