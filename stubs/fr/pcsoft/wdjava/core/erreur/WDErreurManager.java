// Stand-in for the runtime's error manager: a reported error raises a WDException; report only notes a warning.
package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDErreurManager
{
	public static void report(String message)
	{
		System.err.println(message);
	}

	public static void reportError(String message)
	{
		WDObjet.ErreurDetectee.setValeur(true);
		throw new WDException(message);
	}

	public static void reportErrorWithDetails(String message, String[] details)
	{
		reportError(message + "\n" + String.join("\n", details));
	}

	public static void handleException(Exception e)
	{
		WDObjet.ErreurDetectee.setValeur(true);
		throw new WDException(e.getMessage(), e);
	}
}
