// Stand-in for the runtime's debug log: writes to the standard error stream.
package fr.pcsoft.wdjava.core.debug;

public class DebugLog
{
	public static void log(String message)
	{
		System.err.println(message);
	}

	public static void logError(String message, Exception e)
	{
		System.err.println(message + ": " + e);
	}
}
