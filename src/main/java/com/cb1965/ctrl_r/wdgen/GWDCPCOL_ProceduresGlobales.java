package com.cb1965.ctrl_r.wdgen;

import fr.pcsoft.wdjava.api.WDAPIHF;

/**
 * Collection de procédures globales ProceduresGlobales
 */
public class GWDCPCOL_ProceduresGlobales
{
	/**
	 * Procédure globale teststructuredesfichiers: every data file of the analysis that does not
	 * exist yet is created empty; a data file that exists keeps its records.
	 */
	public static void fWD_teststructuredesfichiers()
	{
		// POUR TOUTE CHAÎNE sFichier DE HListeFichier() SÉPARÉE PAR RC
		for (String vWD_sFichier : WDAPIHF.hListeFichier().getString().split("\r\n"))
		{
			// SI HFichierExiste(sFichier) = Faux ALORS HCréation(sFichier)
			if (WDAPIHF.hFichierExiste(vWD_sFichier).opEgal(false))
			{
				WDAPIHF.hCreation(vWD_sFichier);
			}
		}
	}
}
