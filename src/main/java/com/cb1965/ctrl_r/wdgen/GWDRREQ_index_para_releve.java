/*
 * Describes one parameterised query in two forms: SQL text from getCodeSQLOriginal and a clause
 * tree from initArbre. The query joins Parametre_Compteur to INDEX on ID_para_cpt, keeps rows
 * whose IDReleve equals ParamIDReleve and whose Catégorie contains "Puissances Souscrites", and
 * sorts them by Code_paramètre. initArbre adds Select, From, Where, OrderBy and Limit to one
 * Requete in that order. getNomFichier and getAliasFichier answer positional lookups over the two
 * files in the same order the From clause lists them.
 */
package com.cb1965.ctrl_r.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRREQ_index_para_releve extends WDDescRequeteWDR
{

	@Override
	public String getNomLogique()
	{
		// The logical name is the only value that differs from GWDRREQ_index_para_releve_contrat,
		// whose SQL text and tree are the same.
		return "REQ_index_para_releve";
	}

	@Override
	public final String getCodeSQLOriginal()
	{
		// initArbre builds its tree from its own literals and never reads this string, so a change
		// to the query text needs the same change in the tree.
		return " SELECT  index.IDindex AS IDindex,	 index.index AS index,	 Parametre_Compteur.Libellé_court AS Libellé_court,	 Parametre_Compteur.Code_paramètre AS Code_paramètre  FROM  Parametre_Compteur,	 index  WHERE   Parametre_Compteur.ID_para_cpt = index.ID_para_cpt  AND  ( index.IDReleve = {ParamIDReleve#0} AND	Parametre_Compteur.Catégorie LIKE '%Puissances Souscrites%' )  ORDER BY  Code_paramètre ASC";
	}

	@Override
	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException
	{
		// Select
			
			WDDescRequeteWDR.Select varSelect= new WDDescRequeteWDR.Select();
			// The four columns go in as IDindex, INDEX, Libellé_court, Code_paramètre, and the
			// OrderBy refers back to that order by position.
			varSelect.setType(1);
			WDDescRequeteWDR.Rubrique rub_IDindex=new WDDescRequeteWDR.Rubrique();
			rub_IDindex.setNom("IDindex");
			rub_IDindex.setAlias("IDindex");
			rub_IDindex.setNomFichier("INDEX");
			rub_IDindex.setAliasFichier("INDEX");
			varSelect.ajouterElement(rub_IDindex);
			WDDescRequeteWDR.Rubrique rub_INDEX=new WDDescRequeteWDR.Rubrique();
			rub_INDEX.setNom("INDEX");
			rub_INDEX.setAlias("INDEX");
			rub_INDEX.setNomFichier("INDEX");
			rub_INDEX.setAliasFichier("INDEX");
			varSelect.ajouterElement(rub_INDEX);
			WDDescRequeteWDR.Rubrique rub_Libelle_court=new WDDescRequeteWDR.Rubrique();
			rub_Libelle_court.setNom("Libellé_court");
			rub_Libelle_court.setAlias("Libellé_court");
			rub_Libelle_court.setNomFichier("Parametre_Compteur");
			rub_Libelle_court.setAliasFichier("Parametre_Compteur");
			varSelect.ajouterElement(rub_Libelle_court);
			WDDescRequeteWDR.Rubrique rub_Code_parametre=new WDDescRequeteWDR.Rubrique();
			rub_Code_parametre.setNom("Code_paramètre");
			rub_Code_parametre.setAlias("Code_paramètre");
			rub_Code_parametre.setNomFichier("Parametre_Compteur");
			rub_Code_parametre.setAliasFichier("Parametre_Compteur");
			varSelect.ajouterElement(rub_Code_parametre);

			// From
			
			WDDescRequeteWDR.From varFrom=new WDDescRequeteWDR.From();

			// Parametre_Compteur is added first and INDEX second, which is the order behind
			// positions 0 and 1 in getNomFichier and getAliasFichier.
			WDDescRequeteWDR.Fichier fic_Parametre_Compteur=new WDDescRequeteWDR.Fichier();
			fic_Parametre_Compteur.setNom("Parametre_Compteur");
			fic_Parametre_Compteur.setAlias("Parametre_Compteur");
			varFrom.ajouterElement(fic_Parametre_Compteur);
			WDDescRequeteWDR.Fichier fic_INDEX=new WDDescRequeteWDR.Fichier();
			fic_INDEX.setNom("INDEX");
			fic_INDEX.setAlias("INDEX");
			varFrom.ajouterElement(fic_INDEX);

			// ReqSelect
			
			WDDescRequeteWDR.Requete varReqSelect=new WDDescRequeteWDR.Requete(1);
			varReqSelect.ajouterClause(varSelect);
			varReqSelect.ajouterClause(varFrom);

			// Where
			
			WDDescRequeteWDR.Expression expr_AND=new WDDescRequeteWDR.Expression(24,"AND","Parametre_Compteur.ID_para_cpt = index.ID_para_cpt\r\n\tAND\r\n\t(\r\n\t\tindex.IDReleve = {ParamIDReleve}\r\n\t\tAND\tParametre_Compteur.Catégorie LIKE '%Puissances Souscrites%'\r\n\t)");

			// The root AND gets two children: this join equality, then expr_AND_1 with the
			// bracketed pair, so the tree nests like the parentheses in the SQL text.
			WDDescRequeteWDR.Expression expr__=new WDDescRequeteWDR.Expression(9,"=","Parametre_Compteur.ID_para_cpt = index.ID_para_cpt");
			WDDescRequeteWDR.Rubrique rub_ID_para_cpt=new WDDescRequeteWDR.Rubrique();
			rub_ID_para_cpt.setNom("Parametre_Compteur.ID_para_cpt");
			rub_ID_para_cpt.setAlias("ID_para_cpt");
			rub_ID_para_cpt.setNomFichier("Parametre_Compteur");
			rub_ID_para_cpt.setAliasFichier("Parametre_Compteur");
			expr__.ajouterElement(rub_ID_para_cpt);
			WDDescRequeteWDR.Rubrique rub_ID_para_cpt_1=new WDDescRequeteWDR.Rubrique();
			rub_ID_para_cpt_1.setNom("INDEX.ID_para_cpt");
			rub_ID_para_cpt_1.setAlias("ID_para_cpt");
			rub_ID_para_cpt_1.setNomFichier("INDEX");
			rub_ID_para_cpt_1.setAliasFichier("INDEX");
			expr__.ajouterElement(rub_ID_para_cpt_1);
			expr_AND.ajouterElement(expr__);

			WDDescRequeteWDR.Expression expr_AND_1=new WDDescRequeteWDR.Expression(24,"AND","index.IDReleve = {ParamIDReleve}\r\n\t\tAND\tParametre_Compteur.Catégorie LIKE '%Puissances Souscrites%'");

			WDDescRequeteWDR.Expression expr___1=new WDDescRequeteWDR.Expression(9,"=","index.IDReleve = {ParamIDReleve}");
			WDDescRequeteWDR.Rubrique rub_IDReleve=new WDDescRequeteWDR.Rubrique();
			rub_IDReleve.setNom("INDEX.IDReleve");
			rub_IDReleve.setAlias("IDReleve");
			rub_IDReleve.setNomFichier("INDEX");
			rub_IDReleve.setAliasFichier("INDEX");
			expr___1.ajouterElement(rub_IDReleve);
			// Only the name is set here, without the "#0" suffix the SQL text carries; the node
			// holds no value.
			WDDescRequeteWDR.Parametre param_ParamIDReleve=new WDDescRequeteWDR.Parametre();
			param_ParamIDReleve.setNom("ParamIDReleve");
			expr___1.ajouterElement(param_ParamIDReleve);
			expr_AND_1.ajouterElement(expr___1);

			// Of the LIKE flags, only LIKE_CONTIENT is "1", which matches the pattern having % at
			// both ends.
			WDDescRequeteWDR.Expression expr_LIKE=new WDDescRequeteWDR.Expression(32,"LIKE","Parametre_Compteur.Catégorie LIKE '%Puissances Souscrites%'");
			expr_LIKE.ajouterOption(EWDOptionRequete.LIKE_CASE_SENSITIVE,"0");
			expr_LIKE.ajouterOption(EWDOptionRequete.LIKE_COMMENCE_PAR,"0");
			expr_LIKE.ajouterOption(EWDOptionRequete.LIKE_CONTIENT,"1");
			expr_LIKE.ajouterOption(EWDOptionRequete.LIKE_FINI_PAR,"0");
			expr_LIKE.ajouterOption(EWDOptionRequete.NOT_LIKE,"0");
			expr_LIKE.ajouterOption(EWDOptionRequete.LIKE_CARACT_ECHAP,"92");
			WDDescRequeteWDR.Rubrique rub_Categorie=new WDDescRequeteWDR.Rubrique();
			rub_Categorie.setNom("Parametre_Compteur.Catégorie");
			rub_Categorie.setAlias("Catégorie");
			rub_Categorie.setNomFichier("Parametre_Compteur");
			rub_Categorie.setAliasFichier("Parametre_Compteur");
			expr_LIKE.ajouterElement(rub_Categorie);
			WDDescRequeteWDR.Literal varLiteral=new WDDescRequeteWDR.Literal();
			varLiteral.setValeur("%Puissances Souscrites%");
			varLiteral.setTypeWL(16);
			// substring(1, length-1) drops the first and last characters, so the 23-character
			// "%Puissances Souscrites%" becomes the 21-character "Puissances Souscrites". Changing
			// the pattern changes what this trim removes.
			varLiteral.setValeur(varLiteral.getValeur().substring(1,varLiteral.getValeur().length()-1));
			expr_LIKE.ajouterElement(varLiteral);
			expr_AND_1.ajouterElement(expr_LIKE);
			expr_AND.ajouterElement(expr_AND_1);

			WDDescRequeteWDR. Where varWhere=new WDDescRequeteWDR. Where();
			varWhere.ajouterElement(expr_AND);
			varReqSelect.ajouterClause(varWhere);
			
			// OrderBy
			
			WDDescRequeteWDR.OrderBy varOrderBy=new WDDescRequeteWDR.OrderBy();
			WDDescRequeteWDR.Rubrique rub_Code_parametre_1=new WDDescRequeteWDR.Rubrique();
			rub_Code_parametre_1.setNom("Code_paramètre");
			rub_Code_parametre_1.setAlias("Code_paramètre");
			rub_Code_parametre_1.setNomFichier("Parametre_Compteur");
			rub_Code_parametre_1.setAliasFichier("Parametre_Compteur");
			rub_Code_parametre_1.ajouterOption(EWDOptionRequete.TRI,"0");
			// "3" equals Code_paramètre's zero-based place among the Select columns (IDindex 0,
			// INDEX 1, Libellé_court 2, Code_paramètre 3).
			rub_Code_parametre_1.ajouterOption(EWDOptionRequete.INDEX_RUB,"3");
			varOrderBy.ajouterElement(rub_Code_parametre_1);
			varReqSelect.ajouterClause(varOrderBy);
			
			// Limit
			
			WDDescRequeteWDR.Limit varLimit=new WDDescRequeteWDR.Limit();
			// The type, record count and offset are all zero, and the SQL text has no LIMIT
			// clause.
			varLimit.setType(0);
			varLimit.setNbEnregs(0);
			varLimit.setOffset(0);
			varReqSelect.ajouterClause(varLimit);
			return varReqSelect;
	}

	@Override
	public final String getNomFichier(int nIndex)
	{
		String nomFichier;
		// Positions follow the From order, and any index other than 0 or 1, negative ones
		// included, returns null.
		switch (nIndex)
		{
		case (0):
			nomFichier="Parametre_Compteur";
			break;
		case (1):
			nomFichier="INDEX";
			break;
		default:
			nomFichier=null;
			break;
		}
		return nomFichier;
	}

	@Override
	public final String getAliasFichier(int nIndex)
	{
		// Each Fichier's alias was set equal to its name, so this returns the same strings as
		// getNomFichier for every index.
		String aliasFichier;
		switch (nIndex)
		{
		case (0):
			aliasFichier="Parametre_Compteur";
			break;
		case (1):
			aliasFichier="INDEX";
			break;
		default:
			aliasFichier=null;
			break;
		}
		return aliasFichier;
	}
}
