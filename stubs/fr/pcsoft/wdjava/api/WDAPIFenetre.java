// Stand-in for the runtime's window functions: open a window with its parameters, close it with a result.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class WDAPIFenetre
{
	public static void ouvre(WDFenetre fenetre, WDObjet... parametres)
	{
		fenetre.ouvrir(parametres);
	}

	public static void ferme(WDFenetre fenetre, WDObjet resultat)
	{
		fenetre.fermer(resultat);
	}
}
