/*
 * Command that writes one dictionary into the report stream, holding a line and an entry that
 * points to the report's page-list command by its id. It needs the page list's command id to be
 * known when its content is written.
 */
package fr.pcsoft.wdjava.print.font;

import java.io.IOException;

/**
 * Commande qui &eacute;crit le catalogue du rapport (r&eacute;f&eacute;rence &agrave; sa liste de pages) dans le flux.
 */
final class PageCountWriter extends Command
{
	/**
	 * Set by the constructor; writeContent reads the page list from its dc argument, not from this
	 * field.
	 */
	final ReportWriter report;

	/**
	 * Constant labels are built once when the class loads, each passed through toCharArray and
	 * then decodeString.
	 */
	private static final String labels[]=new String[] {decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray(""))};
	
	/**
	 * @param _report
	 *        le rapport d&eacute;tenant l'information
	 */
	PageCountWriter(ReportWriter _report)
	{
		super();
		report=_report;
	}

	@Override
	protected final void writeContent(ReportWriter dc) throws IOException
	{
		 PdfStream stream = dc.stream;
		 stream.openDictionary();
		 stream.writeLine(labels[2]);				 
		 // The value is the command number of dc.pages, so this entry refers to the page list by
		 // object number rather than copying it.
		 stream.writeEntry(labels[1], String.valueOf(dc.pages.getCommandId()),labels[0]);
		 stream.closeDictionary();
	}

	@Override
	public final void reset()
	{
	}
	
	/**
	 * Rebuilds each constant in place: every character is XORed with a key picked by its position
	 * modulo 5, so the key cycles every five characters. The result is interned.
	 */
	private static String decodeString(char[] charsKey)
	{
		for (int n=0,nbChars=charsKey.length;nbChars>n;	n++)
		{
			int key;
			switch (n%5)
			{
				case 0:key=118;break;
				case 1:key=124;break;
				case 2:key=119;break;
				case 3:key=110;break;
				default:key=39;break;
			}
			charsKey[n]=(char)(charsKey[n]^key);
		}
		return (new String(charsKey)).intern();
	}
	private static char[] toCharArray(String key)
	{
		char[] content=key.toCharArray();
		// A one-character input is XORed with 0x27 here before decodeString applies its positional
		// key to it as well.
		if (content.length==1)
			content[0]=(char)(content[0]^0x27);
		return content;
	}
}
