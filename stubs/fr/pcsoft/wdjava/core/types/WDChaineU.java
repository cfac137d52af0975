// Stand-in for the runtime's Unicode string type.
package fr.pcsoft.wdjava.core.types;

public class WDChaineU extends WDChaine
{
	public WDChaineU(String s)
	{
		super(s);
	}
}
