/*
 * Describes a parameterized SELECT on the Parametre_Compteur file for the request framework.
 * getNomLogique gives its logical name and getCodeSQLOriginal gives the SQL text. initArbre
 * restates that query as a tree of Select, From, Where, OrderBy and Limit clauses, added to one
 * Requete in that order. The two file lookups answer for index 0 only, because the query reads a
 * single file.
 */
package com.cb1965.ctrl_r.wdgen;

public class GWDRREQ_rec_liste_para_cpt extends fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
{

	public GWDRREQ_rec_liste_para_cpt()
	{
		super();
	}

	/**
	 * The logical name is the class name without its leading "GWDR".
	 */
	public java.lang.String getNomLogique()
	{
		return "REQ_rec_liste_para_cpt";
	}

	/**
	 * The placeholders {ParamCdb56#0} and {ParamParamètre_100#1} carry suffixes numbered in order
	 * of appearance. The Parametre nodes built in initArbre use the bare names instead. This text
	 * and the tree restate the same query, so editing only one leaves them describing different
	 * queries.
	 */
	public final java.lang.String getCodeSQLOriginal()
	{
		return " SELECT  Parametre_Compteur.ID_para_cpt AS ID_para_cpt,	 Parametre_Compteur.Cdb56 AS Cdb56,	 Parametre_Compteur.Modèle_Cpt AS Modèle_Cpt,	 Parametre_Compteur.Paramètre_100 AS Paramètre_100,	 Parametre_Compteur.Catégorie AS Catégorie,	 Parametre_Compteur.Libellé_court AS Libellé_court,	 Parametre_Compteur.Code_paramètre AS Code_paramètre  FROM  Parametre_Compteur  WHERE   Parametre_Compteur.Cdb56 = {ParamCdb56#0} AND	Parametre_Compteur.Paramètre_100 = {ParamParamètre_100#1}  ORDER BY  Code_paramètre ASC";
	}

	/**
	 * Builds a new tree from fresh objects on each call. Each column is a Rubrique that carries a
	 * name, an alias, a file and a file alias. Each clause collects its parts through
	 * ajouterElement and is then attached with ajouterClause.
	 */
	public fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete initArbre()
	throws fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException
	{
		// Colonnes
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select varSelect = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select();
		varSelect.setType(1);
		{
			{
				// Columns are added in the order of the SQL select list, seven in all. ID_para_cpt
				// sits at position 0 and Code_paramètre at position 6.
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_ID_para_cpt = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
				rub_ID_para_cpt.setNom("ID_para_cpt");
				rub_ID_para_cpt.setAlias("ID_para_cpt");
				rub_ID_para_cpt.setNomFichier("Parametre_Compteur");
				rub_ID_para_cpt.setAliasFichier("Parametre_Compteur");
				varSelect.ajouterElement(rub_ID_para_cpt);
			}
			{
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Cdb56 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
				rub_Cdb56.setNom("Cdb56");
				rub_Cdb56.setAlias("Cdb56");
				rub_Cdb56.setNomFichier("Parametre_Compteur");
				rub_Cdb56.setAliasFichier("Parametre_Compteur");
				varSelect.ajouterElement(rub_Cdb56);
			}
			{
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Modele_Cpt = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
				// Accented names such as Modèle_Cpt keep their accents in the strings, matching
				// the SQL text, even though the local variable name drops them.
				rub_Modele_Cpt.setNom("Modèle_Cpt");
				rub_Modele_Cpt.setAlias("Modèle_Cpt");
				rub_Modele_Cpt.setNomFichier("Parametre_Compteur");
				rub_Modele_Cpt.setAliasFichier("Parametre_Compteur");
				varSelect.ajouterElement(rub_Modele_Cpt);
			}
			{
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Parametre_100 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
				rub_Parametre_100.setNom("Paramètre_100");
				rub_Parametre_100.setAlias("Paramètre_100");
				rub_Parametre_100.setNomFichier("Parametre_Compteur");
				rub_Parametre_100.setAliasFichier("Parametre_Compteur");
				varSelect.ajouterElement(rub_Parametre_100);
			}
			{
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Categorie = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
				rub_Categorie.setNom("Catégorie");
				rub_Categorie.setAlias("Catégorie");
				rub_Categorie.setNomFichier("Parametre_Compteur");
				rub_Categorie.setAliasFichier("Parametre_Compteur");
				varSelect.ajouterElement(rub_Categorie);
			}
			{
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Libelle_court = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
				rub_Libelle_court.setNom("Libellé_court");
				rub_Libelle_court.setAlias("Libellé_court");
				rub_Libelle_court.setNomFichier("Parametre_Compteur");
				rub_Libelle_court.setAliasFichier("Parametre_Compteur");
				varSelect.ajouterElement(rub_Libelle_court);
			}
			{
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Code_parametre = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
				rub_Code_parametre.setNom("Code_paramètre");
				rub_Code_parametre.setAlias("Code_paramètre");
				rub_Code_parametre.setNomFichier("Parametre_Compteur");
				rub_Code_parametre.setAliasFichier("Parametre_Compteur");
				varSelect.ajouterElement(rub_Code_parametre);
			}
		}

		// Fichiers
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From varFrom = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From();
		{
			{
				// The single file gets the same string as both name and alias, which is also what
				// getNomFichier and getAliasFichier return for index 0.
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fic_Parametre_Compteur = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
				fic_Parametre_Compteur.setNom("Parametre_Compteur");
				fic_Parametre_Compteur.setAlias("Parametre_Compteur");
				varFrom.ajouterElement(fic_Parametre_Compteur);
			}
		}

		// requete
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete varReqSelect = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);

		// where
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_AND = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(24,"AND","Parametre_Compteur.Cdb56 = {ParamCdb56}\r\n	AND	Parametre_Compteur.Paramètre_100 = {ParamParamètre_100}");
		{
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr__ = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(9,"=","Parametre_Compteur.Cdb56 = {ParamCdb56}");
			{
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Cdb56 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
				// Inside the condition the column name is qualified with the file,
				// "Parametre_Compteur.Cdb56", while its alias stays the bare "Cdb56" used in the
				// Select list.
				rub_Cdb56.setNom("Parametre_Compteur.Cdb56");
				rub_Cdb56.setAlias("Cdb56");
				rub_Cdb56.setNomFichier("Parametre_Compteur");
				rub_Cdb56.setAliasFichier("Parametre_Compteur");
				expr__.ajouterElement(rub_Cdb56);
			}
			{
				// The Parametre node carries only a name; this class never sets a value for it.
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre param_ParamCdb56 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
				param_ParamCdb56.setNom("ParamCdb56");
				expr__.ajouterElement(param_ParamCdb56);
			}
			expr_AND.ajouterElement(expr__);
		}
		{
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr___ = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(9,"=","Parametre_Compteur.Paramètre_100 = {ParamParamètre_100}");
			{
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Parametre_100 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
				rub_Parametre_100.setNom("Parametre_Compteur.Paramètre_100");
				rub_Parametre_100.setAlias("Paramètre_100");
				rub_Parametre_100.setNomFichier("Parametre_Compteur");
				rub_Parametre_100.setAliasFichier("Parametre_Compteur");
				expr___.ajouterElement(rub_Parametre_100);
			}
			{
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre param_ParamParametre_100 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
				param_ParamParametre_100.setNom("ParamParamètre_100");
				expr___.ajouterElement(param_ParamParametre_100);
			}
			expr_AND.ajouterElement(expr___);
		}
		// The Where clause holds just the one AND node, so a row must satisfy both equalities to
		// be returned.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Where varWhere = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Where();
		varWhere.ajouterElement(expr_AND);
		varReqSelect.ajouterClause(varWhere);

		// orderBy
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.OrderBy varOrderBy = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.OrderBy();
		{
			// The sort column is a new Rubrique, separate from the one in the Select list, built
			// with the same name, alias and file.
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Code_parametre = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			rub_Code_parametre.setNom("Code_paramètre");
			rub_Code_parametre.setAlias("Code_paramètre");
			rub_Code_parametre.setNomFichier("Parametre_Compteur");
			rub_Code_parametre.setAliasFichier("Parametre_Compteur");
			{
				// The "6" passed with INDEX_RUB equals Code_paramètre's zero-based position among
				// the seven Select columns. The SQL text sorts this column ascending.
				rub_Code_parametre.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.TRI,"0");
				rub_Code_parametre.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.INDEX_RUB,"6");
			}
			varOrderBy.ajouterElement(rub_Code_parametre);
		}
		varReqSelect.ajouterClause(varOrderBy);

		// limit
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit varLimit = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit();
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);

		return varReqSelect;
	}

	/**
	 * Returns "Parametre_Compteur" for index 0 and null for any other index, negative values
	 * included.
	 */
	public final java.lang.String getNomFichier(int nIndex)
	{
		java.lang.String nomFichier;
		switch (nIndex)
		{
			case 0:
				nomFichier = "Parametre_Compteur";
				break;
			default:
				nomFichier = null;
				break;
		}
		return nomFichier;
	}

	/**
	 * The alias equals the name, so this lookup gives the same result as getNomFichier: the file
	 * string for 0 and null for any other index.
	 */
	public final java.lang.String getAliasFichier(int nIndex)
	{
		java.lang.String aliasFichier;
		switch (nIndex)
		{
			case 0:
				aliasFichier = "Parametre_Compteur";
				break;
			default:
				aliasFichier = null;
				break;
		}
		return aliasFichier;

	}
}
