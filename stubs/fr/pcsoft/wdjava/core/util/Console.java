// Stand-in for the runtime's console: prints each message on the standard output.
package fr.pcsoft.wdjava.core.util;

public class Console
{
	public static void print(String message)
	{
		System.out.println(message);
	}
}
