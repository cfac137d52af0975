// Stand-in for the runtime's string helpers under their other name: hands on to StringUtils.
package fr.pcsoft.wdjava.core.text;

public class StringHelper
{
	public static boolean isEmpty(String s)
	{
		return StringUtils.isEmpty(s);
	}

	public static int toCharCode(char c)
	{
		return StringUtils.toCharCode(c);
	}
}
