// Stand-in for the runtime's barcode value: a decoded barcode's content.
package fr.pcsoft.wdjava.media;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public class WDCodeBarres extends WDObjet
{
	public WDCodeBarres(String contenu)
	{
		valeur = contenu;
	}

	@Override
	public WDObjet getProp(EWDPropriete prop)
	{
		return new WDChaineU(getString());
	}
}
