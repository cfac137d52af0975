/*
 * Describes a DELETE that removes the rows of the index file whose IDReleve equals the parameter
 * ParamIDReleve. initArbre builds a Requete holding the target file and one Where clause. The
 * condition and parameter name match those of REQ_rech_releve_dans_index, so a given IDReleve
 * value matches the same rows in both requests.
 */
package com.cb1965.ctrl_r.wdgen;

public class GWDRREQ_supp_index_releve extends fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
{

	public GWDRREQ_supp_index_releve()
	{
		super();
	}

	public java.lang.String getNomLogique()
	{
		return "REQ_supp_index_releve";
	}

	public final java.lang.String getCodeSQLOriginal()
	{
		return " DELETE FROM  index  WHERE   index.IDReleve = {ParamIDReleve#0}";
	}

	public fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete initArbre()
	throws fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException
	{
		// Cibles
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fic_INDEX = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
		{
			fic_INDEX.setNom("INDEX");
			fic_INDEX.setAlias("INDEX");
		}

		// requete
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete varReqDelete = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete(5);
		// The Fichier is attached directly as the request's target clause, without the From
		// wrapper the SELECT descriptors use.
		varReqDelete.ajouterClause(fic_INDEX);

		// where
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Where varWhere = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Where();
		{
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr__ = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(9,"=","index.IDReleve = {ParamIDReleve}");
			{
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_IDReleve = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
				rub_IDReleve.setNom("INDEX.IDReleve");
				rub_IDReleve.setAlias("IDReleve");
				rub_IDReleve.setNomFichier("INDEX");
				rub_IDReleve.setAliasFichier("INDEX");
				expr__.ajouterElement(rub_IDReleve);
			}
			{
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre param_ParamIDReleve = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
				param_ParamIDReleve.setNom("ParamIDReleve");
				expr__.ajouterElement(param_ParamIDReleve);
			}
			// This single equality is the only restriction on which rows the delete reaches.
			varWhere.ajouterElement(expr__);
		}
		varReqDelete.ajouterClause(varWhere);

		// The tree returns without a Limit clause, unlike the two SELECT descriptors.
		return varReqDelete;
	}

	/**
	 * Returns "INDEX" for index 0 and null for any other value, as getAliasFichier does.
	 */
	public final java.lang.String getNomFichier(int nIndex)
	{
		java.lang.String nomFichier;
		switch (nIndex)
		{
			case 0:
				nomFichier = "INDEX";
				break;
			default:
				nomFichier = null;
				break;
		}
		return nomFichier;
	}

	public final java.lang.String getAliasFichier(int nIndex)
	{
		java.lang.String aliasFichier;
		switch (nIndex)
		{
			case 0:
				aliasFichier = "INDEX";
				break;
			default:
				aliasFichier = null;
				break;
		}
		return aliasFichier;

	}
}
