// Stand-in for the runtime's message catalogue as the SQL drivers call it.
package fr.pcsoft.wdjava.core.ressources.messages;

public class MessageCatalog
{
	public static String getMessage(String key, String... args)
	{
		return Messages.formatMessage(key, args);
	}

	public static String getErrorMessage(String key, String... args)
	{
		return Messages.formatMessage(key, args);
	}
}
