/*
 * Describes a SELECT that returns four columns of the index file for one IDReleve, passed as the
 * parameter ParamIDReleve. initArbre rebuilds the query as a tree of Select, From, Where and Limit
 * clauses. The file lookups answer for index 0 only.
 */
package com.cb1965.ctrl_r.wdgen;

public class GWDRREQ_rech_releve_dans_index extends fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
{

	public GWDRREQ_rech_releve_dans_index()
	{
		super();
	}

	public java.lang.String getNomLogique()
	{
		return "REQ_rech_releve_dans_index";
	}

	public final java.lang.String getCodeSQLOriginal()
	{
		// The SQL text writes the file and its fourth column as lowercase "index", while the tree
		// uses "INDEX". The text has no ORDER BY, so it sets no row order.
		return " SELECT  index.IDindex AS IDindex,	 index.IDReleve AS IDReleve,	 index.ID_para_cpt AS ID_para_cpt,	 index.index AS index  FROM  index  WHERE   index.IDReleve = {ParamIDReleve#0}";
	}

	public fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete initArbre()
	throws fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException
	{
		// Colonnes
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select varSelect = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select();
		varSelect.setType(1);
		{
			{
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_IDindex = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
				rub_IDindex.setNom("IDindex");
				rub_IDindex.setAlias("IDindex");
				// Every column is tied to the file through the uppercase name "INDEX", the same
				// string used in the From clause and returned by getNomFichier.
				rub_IDindex.setNomFichier("INDEX");
				rub_IDindex.setAliasFichier("INDEX");
				varSelect.ajouterElement(rub_IDindex);
			}
			{
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_IDReleve = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
				rub_IDReleve.setNom("IDReleve");
				rub_IDReleve.setAlias("IDReleve");
				rub_IDReleve.setNomFichier("INDEX");
				rub_IDReleve.setAliasFichier("INDEX");
				varSelect.ajouterElement(rub_IDReleve);
			}
			{
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_ID_para_cpt = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
				rub_ID_para_cpt.setNom("ID_para_cpt");
				rub_ID_para_cpt.setAlias("ID_para_cpt");
				rub_ID_para_cpt.setNomFichier("INDEX");
				rub_ID_para_cpt.setAliasFichier("INDEX");
				varSelect.ajouterElement(rub_ID_para_cpt);
			}
			{
				// The fourth column has the same name and alias as the file, "INDEX", but it is a
				// Rubrique added to Select, separate from the Fichier added to From below.
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_INDEX = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
				rub_INDEX.setNom("INDEX");
				rub_INDEX.setAlias("INDEX");
				rub_INDEX.setNomFichier("INDEX");
				rub_INDEX.setAliasFichier("INDEX");
				varSelect.ajouterElement(rub_INDEX);
			}
		}

		// Fichiers
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From varFrom = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From();
		{
			{
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fic_INDEX = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
				fic_INDEX.setNom("INDEX");
				fic_INDEX.setAlias("INDEX");
				varFrom.ajouterElement(fic_INDEX);
			}
		}

		// requete
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete varReqSelect = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);

		// where
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Where varWhere = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Where();
		{
			// The equality goes straight into Where without an AND node, because there is only one
			// condition. Its column is qualified as "INDEX.IDReleve", while the source text keeps
			// "index.IDReleve".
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
				// Only the parameter name is set here, without the #0 suffix that appears in the
				// SQL text.
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre param_ParamIDReleve = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
				param_ParamIDReleve.setNom("ParamIDReleve");
				expr__.ajouterElement(param_ParamIDReleve);
			}
			varWhere.ajouterElement(expr__);
		}
		varReqSelect.ajouterClause(varWhere);

		// limit
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit varLimit = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit();
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);

		return varReqSelect;
	}

	/**
	 * Returns "INDEX" for index 0 and null for any other value.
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

	/**
	 * Same mapping as getNomFichier, since the alias and the name are equal.
	 */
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
