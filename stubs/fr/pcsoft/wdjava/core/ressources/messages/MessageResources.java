// Stand-in for the runtime's message resources as the list binding calls them.
package fr.pcsoft.wdjava.core.ressources.messages;

public class MessageResources
{
	public static String formatMessage(String key, String arg)
	{
		return Messages.formatMessage(key, arg);
	}
}
