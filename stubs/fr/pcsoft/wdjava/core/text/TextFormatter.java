// Stand-in for the runtime's text formatter: %1, %2... in the format are replaced by the arguments.
package fr.pcsoft.wdjava.core.text;

import fr.pcsoft.wdjava.core.ressources.messages.Messages;

public class TextFormatter
{
	public static String format(String format, String[] args)
	{
		return Messages.formatMessage(format, args);
	}
}
