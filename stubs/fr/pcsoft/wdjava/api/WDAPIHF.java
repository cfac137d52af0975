// Stand-in for the runtime's data file functions: the analysis' data files and the project's registered queries.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.hf.Table;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WDAPIHF
{
	private static String derniereErreur = "";

	/** The names of the analysis' data files, separated by CR LF. */
	public static WDObjet hListeFichier()
	{
		List<String> noms = new ArrayList<>();
		for (Table t : WDHF_Manager.getFichiers())
		{
			noms.add(t.name);
		}
		return new WDChaine(String.join("\r\n", noms));
	}

	public static WDObjet hFichierExiste(String nomFichier)
	{
		WDBooleen existe = new WDBooleen();
		existe.setValeur(WDHF_Manager.getFichier(nomFichier).existe());
		return existe;
	}

	/** Creates the data file empty, replacing one that exists. */
	public static void hCreation(String nomFichier)
	{
		WDHF_Manager.getFichier(nomFichier).creer();
	}

	/**
	 * Runs a registered query by its logical name (case aside) with its parameters by name. The
	 * result's rows are read by column name; a DELETE gives no row.
	 */
	public static Table hExecuteRequete(String nomRequete, Map<String, ?> parametres)
	{
		WDDescRequeteWDR requete = WDProjet.getInstance().getRequeteWDR(nomRequete);
		try
		{
			if (requete == null)
			{
				WDErreurManager.reportError("Requête " + nomRequete + " inconnue");
			}
			return requete.executer(parametres);
		}
		catch (WDInvalidSQLException e)
		{
			derniereErreur = e.getMessage();
			WDErreurManager.handleException(e);
			return null;
		}
		catch (WDException e)
		{
			derniereErreur = e.getMessage();
			throw e;
		}
	}

	/** The message of the last error of a query run, whatever detail is asked. */
	public static WDObjet hErreurInfo(int info)
	{
		return new WDChaine(derniereErreur);
	}
}
