/*
 * Creates each data file of the analysis that has no file on disk yet. The names come as one list
 * separated by CRLF, and each name is tested before it is created, so files that already exist are
 * left alone.
 */
package com.cb1965.ctrl_r.wdgen;

import fr.pcsoft.wdjava.api.WDAPIHF;

/**
 * Collection of global procedures ProceduresGlobales
 */
public class GWDCPCOL_ProceduresGlobales
{
	/**
	 * Global procedure teststructuredesfichiers: every data file of the analysis that does not
	 * exist yet is created empty; a data file that exists keeps its records.
	 */
	public static void fWD_teststructuredesfichiers()
	{
		for (String vWD_sFichier : WDAPIHF.hListeFichier().getString().split("\r\n"))
		{
			if (WDAPIHF.hFichierExiste(vWD_sFichier).opEgal(false))
			{
				WDAPIHF.hCreation(vWD_sFichier);
			}
		}
	}
}
