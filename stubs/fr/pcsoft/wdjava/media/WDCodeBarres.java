// Stand-in for the runtime's barcode value: a decoded barcode's content and type.
package fr.pcsoft.wdjava.media;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public class WDCodeBarres extends WDObjet
{
	private final int type;

	public WDCodeBarres(String contenu, int type)
	{
		valeur = contenu;
		this.type = type;
	}

	@Override
	public WDObjet getProp(EWDPropriete prop)
	{
		return new WDChaineU(getString());
	}
}
