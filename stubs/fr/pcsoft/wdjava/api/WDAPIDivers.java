// Stand-in for the runtime's miscellaneous functions used here: giving a control the focus.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDAPIDivers
{
	public static void donneFocus(WDChamp champ)
	{
		champ.prendreFocus();
	}
}
