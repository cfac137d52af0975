// Stand-in for the runtime's message catalogue: a message is its key, with %1, %2... replaced by the arguments.
package fr.pcsoft.wdjava.core.ressources.messages;

public class Messages
{
	public static String getMessage(String key, String... args)
	{
		return formatMessage(key, args);
	}

	public static String formatMessage(String key, String... args)
	{
		String s = key;
		for (int i = args.length; i > 0; i--)
		{
			s = s.replace("%" + i, String.valueOf(args[i - 1]));
		}
		return s;
	}

	public static String getText(String key)
	{
		return key;
	}
}
