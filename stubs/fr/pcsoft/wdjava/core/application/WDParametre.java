// Stand-in for the runtime's parameter checks: an argument of another class than expected sets ErreurDetectee.
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDParametre
{
	public static WDObjet traiterParametreClasse(WDObjet param, int numero, boolean local, Class<?> classe, int type)
	{
		WDObjet.ErreurDetectee.setValeur(!classe.isInstance(param));
		return param;
	}
}
