// Stand-in for the runtime's product information.
package fr.pcsoft.wdjava.core.info;

public class ProductInfo
{
	public static String getLabel()
	{
		return "runtime stand-in";
	}
}
