/*
 * Command that writes one section holding the ProductInfo label and the current date and time,
 * between beginSection and endSection. The first write places the label among strings[0],
 * strings[1] and strings[4]. The second puts strings[2] before the moment formatted with the
 * pattern in strings[3]. reset does nothing.
 */
package fr.pcsoft.wdjava.print.font;

import fr.pcsoft.wdjava.core.info.ProductInfo;

import java.io.IOException;

final class HeaderCommand extends Command
{
	private static final String[]		strings	= { dec(toCharArray("")),
																												dec(toCharArray("")),
																												dec(toCharArray("")),
																												dec(toCharArray("")),
																												dec(toCharArray("")) };
	final ReportWriter													owner;

	@Override
	protected final void writeContent(ReportWriter rw) throws IOException
	{
		PdfStream stream = rw.stream;
		stream.beginSection();

		stream.write(strings[0],"",strings[1],ProductInfo.getLabel(),strings[4]);
		// A new formatter is built on each call, using the default locale and time zone, so the
		// stamp follows the machine that writes the file.
		stream.write(strings[2],new java.text.SimpleDateFormat(strings[3]).format(new java.util.Date()),"");

		stream.endSection();

	}

	@Override
	public final void reset()
	{
	}

	HeaderCommand(ReportWriter rw)
	{
		super();
		owner=rw;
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
					k=42;
					break;
				case 1:
					k=61;
					break;
				case 2:
					k=90;
					break;
				case 3:
					k=32;
					break;
				default:
					k=24;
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
			int k=a[0]^0x18;
			a[0]=(char)k;
		}
		return a;
	}
}
