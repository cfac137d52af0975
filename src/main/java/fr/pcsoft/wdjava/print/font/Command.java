/*
 * Base for a print command written to a ReportWriter's PdfStream. execute stamps the instance with
 * its id, which must still be -1, writes the id with strings[0], lets the subclass emit its body
 * through writeContent, then ends with the strings[1] line. ReportWriter.writeCommand calls it
 * after recording the stream offset and passes the count of recorded offsets as the id.
 */
package fr.pcsoft.wdjava.print.font;

import fr.pcsoft.wdjava.core.debug.Assert;

import java.io.IOException;

/**
 * Classe permettant d'implémenter une commande d'impression
 */
public abstract class Command
{
	private static final String[]		strings		= { dec(toCharArray("")),
																												dec(toCharArray("")),
																												dec(toCharArray(""))			};
	/**
	 * ID de la commande
	 */
	protected int																		commandId		= -1;

	public final void execute(int cId, ReportWriter rw) throws IOException
	{
		// strings[2] is the assertion message raised when an instance is executed a second time.
		Assert.check(commandId == -1,strings[2]);
		commandId=cId;
		PdfStream stream = rw.stream;
		stream.write(String.valueOf(commandId),strings[0]);
		writeContent(rw);
		stream.writeLine(strings[1]);
	}

	protected abstract void writeContent(ReportWriter rw) throws IOException;

	public abstract void reset();

	public final int getCommandId()
	{
		return commandId;
	}

	private static String dec(char[] s)
	{
		int l=s.length;
		for(int i=0;l>i;i++)
		{
			char c=s[i];
			int k;
			switch(i%5)
			{
				case 0:
					k=81;
					break;
				case 1:
					k=8;
					break;
				case 2:
					k=48;
					break;
				case 3:
					k=7;
					break;
				default:
					k=91;
					break;
			}
			s[i]=(char)(c^k);
		}

		return new String(s).intern();
	}

	private static char[] toCharArray(String s)
	{
		char[] a=s.toCharArray();
		if(a.length==1)
		{
			int k=a[0]^0x5b;
			a[0]=(char)k;
		}
		return a;
	}
}
