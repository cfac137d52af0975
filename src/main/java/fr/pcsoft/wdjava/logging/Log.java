/*
 * Logger with only static, synchronized methods: it echoes each message to the console and, when
 * file output is on and a file is open, appends it to a random-access file. A static initializer
 * registers a ProjectListener, so closing the project calls close(), which puts the logger back to
 * console-only mode and releases the file.
 */
package fr.pcsoft.wdjava.logging;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.util.Console;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Logger.
 */
public final class Log
{
	private final static String[] strings={dec(toCharArray("")),
											   dec(toCharArray("")),
											   dec(toCharArray("")),
											   dec(toCharArray("")),
	};
	private static RandomAccessFile file=null;
	private static boolean echoEnabled=true;
	private static boolean fileEnabled=false;
	private static boolean disabled =false;

	static
	{
		// Listener de clôture du projet
		WDProjet.getInstance().ajouterEcouteurProjet(new ProjectListener());
	}

	/**
	 * Ecrit le message dans le log
	 * @param sMessage Message à ajouter dans le log
	 */
	public synchronized static void log(String sMessage)
	{
		if(!disabled)
		{
			try
			{
				// Ecriture dans la console
				if(echoEnabled)
					Console.print(sMessage);

				if(fileEnabled && file!=null)
				{
					// Each file line ends with the value of the system property named by
					// strings[0]; an I/O failure is ignored, so log() never throws.
					file.writeBytes(sMessage + System.getProperty(strings[0]));
				}
			}
			catch(IOException e)
			{
			}
		}
	}

	/**
	 * Ferme le logger
	 */
	public synchronized static void close()
	{
		fileEnabled = false;
		echoEnabled = true;
		try
		{
			if(file==null)
				return;
			file.close();
		}
		catch(IOException e)
		{
		}
		// Cleared even if close() failed, so log() no longer touches the file.
		file=null;
	}

	private static String dec(final char[] chars)
	{
		final int len=chars.length;
		for(int i=0;i<len;++i)
		{
			switch(i%5)
			{
			case 0:
				chars[i]^=70;
				break;
			case 1:
				chars[i]^=77;
				break;
			case 2:
				chars[i]^=124;
				break;
			case 3:
				chars[i]^=24;
				break;
			default:
				chars[i]^=119;
				break;
			}
		}
		return new String(chars).intern();
	}

	private static char[] toCharArray(String org)
	{
		final char[] chars=org.toCharArray();
		if(chars.length==1)
			chars[0]^=0x77;
		return chars;
	}
}
