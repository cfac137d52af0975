// Stand-in for the runtime's indirection: finds a control by its name, "WINDOW.CONTROL" or a control of an open window.
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class WDIndirection
{
	public static WDChamp get(String nom)
	{
		int point = nom.indexOf('.');
		WDChamp champ = null;
		if (point > 0)
		{
			WDFenetre f = WDProjet.getInstance().getFenetre(nom.substring(0, point));
			champ = f == null ? null : f.getChamp(nom.substring(point + 1));
		}
		else
		{
			for (WDFenetre f : WDProjet.getInstance().getFenetres())
			{
				if (champ == null && f.isOuverte())
				{
					champ = f.getChamp(nom);
				}
			}
		}
		if (champ == null)
		{
			WDErreurManager.reportError(nom + ": unknown control");
		}
		return champ;
	}
}
