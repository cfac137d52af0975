package fr.pcsoft.wdjava.print.font;

import java.io.IOException;

/**
 * Classe permettant d'&eacute;crire une ressource Font dans le flux du rapport.
 */
public final class FontResource extends Command
{
	private static final String labels[]=new String[] {decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")),decodeString(toCharArray("")) };
	String fontName;
	private GlyphWidths fontInfo;	
	
	@Override
	protected final void writeContent(ReportWriter dc)  throws IOException
	{
		PdfStream stream = dc.stream;
		stream.openDictionary();
		stream.writeLine(labels[2]);				 
		stream.writeLine(labels[3]);
		stream.writeEntry(labels[0], fontName);
		stream.writeEntry(labels[1], fontInfo.encoding);
		stream.closeDictionary();
	}
		
	/**
	 * @param baseFont le nom de la police
	 * @param glyphs les informations de la police
	 */
	public FontResource(String baseFont, GlyphWidths glyphs)
	{
		fontName=baseFont;
		fontInfo=glyphs;
	}
	
	/**
	 * M&eacute;thode de d&eacute;codage des cha&icirc;nes constantes utilis&eacute;es dans la classe.
	 * 
	 * @param charsKey
	 *   Les caract&egrave;res chiffr&eacute;s, d&eacute;cod&eacute;s sur place.
	 * @return
	 *   La cha&icirc;ne d&eacute;cod&eacute;e.
	 */
	private static String decodeString(char[] charsKey)
	{
		int key;
		for (int n = 0,nbChars=charsKey.length; nbChars>n; n++)
		{
			switch (n%5)
			{
				case 0:key=4;break;
				case 1:key=100;break;
				case 2:key=19;break;
				case 3:key=108;break;
				default:key=14;break;
			}
			charsKey[n]=(char)(charsKey[n]^key);
		}
		return (new String(charsKey)).intern();
	}
	private static char[] toCharArray(String key)
	{
		char[] content=key.toCharArray();
		if (content.length==1)
			content[0]=(char)(content[0]^0x0E);
		return content;
	}


	@Override
	public final void reset()
	{
		fontName=null;
		fontInfo=null;
	}
}
