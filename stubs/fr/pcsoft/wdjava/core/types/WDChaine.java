// Stand-in for the runtime's string type.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDChaine extends WDObjet
{
	public WDChaine(String s)
	{
		valeur = s;
	}
}
