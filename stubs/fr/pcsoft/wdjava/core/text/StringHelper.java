// Stand-in for the runtime's string helpers: emptiness and the Windows-1252 code of a character.
package fr.pcsoft.wdjava.core.text;

import java.nio.charset.Charset;

public class StringHelper
{
	private static final Charset WINDOWS_1252 = Charset.forName("windows-1252");

	public static boolean isEmpty(String s)
	{
		return s == null || s.isEmpty();
	}

	/** The character's code (0-255) in Windows-1252, or -1 when it has none. */
	public static int toCharCode(char c)
	{
		if (c < 0x80)
			return c;
		byte[] b = String.valueOf(c).getBytes(WINDOWS_1252);
		return b[0] == '?' ? -1 : b[0] & 0xFF;
	}
}
