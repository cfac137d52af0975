/*
 * Describes a select that joins Parametre_Compteur to INDEX on ID_para_cpt and keeps the INDEX
 * rows whose IDReleve equals the ParamIDReleve parameter and whose category contains "Puissances
 * Max". getCodeSQLOriginal returns the query as SQL text. initArbre builds the same query by hand
 * as a tree of clauses and does not read that text. The tree's clauses are select, from, where,
 * order by and limit, added to one Requete in that order. getNomFichier and getAliasFichier number
 * the two tables in the order the from clause adds them.
 */
package com.cb1965.ctrl_r.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * REQ index para releve puissance max
 */
public class GWDRREQ_index_para_releve_puissance_max extends WDDescRequeteWDR 
{
	/**
	 * The logical name is the class name without its GWDR prefix.
	 */
	@Override
	public String getNomLogique() {
		return "REQ_index_para_releve_puissance_max";
	}
	// Code original de la requête.
	@Override
	public final String getCodeSQLOriginal() {
		// The {ParamIDReleve#0} placeholder corresponds to the Parametre named ParamIDReleve in
		// initArbre, so a change to this text needs the same change in the tree.
		return " SELECT  index.IDindex AS IDindex,\t index.index AS index,\t Parametre_Compteur.Libellé_court AS Libellé_court,\t Parametre_Compteur.Code_paramètre AS Code_paramètre  FROM  Parametre_Compteur,\t index  WHERE   Parametre_Compteur.ID_para_cpt = index.ID_para_cpt  AND  ( index.IDReleve = {ParamIDReleve#0} AND	Parametre_Compteur.Catégorie LIKE '%Puissances Max%' )  ORDER BY  Code_paramètre ASC" ;
	}

	// Initialisation de la requête
	@Override
	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException {
		// SELECT
		WDDescRequeteWDR.Select varSelect = new WDDescRequeteWDR.Select() ;
		varSelect.setType(1) ;
		// Rubrique : IDindex
		WDDescRequeteWDR.Rubrique rub_IDindex = new WDDescRequeteWDR.Rubrique() ;
		// Select items put the bare column name in setNom and the table in setNomFichier. The
		// alias repeats the name because the SQL writes AS with the same name.
		rub_IDindex.setNom("IDindex") ;
		rub_IDindex.setAlias("IDindex") ;
		rub_IDindex.setNomFichier("INDEX") ;
		rub_IDindex.setAliasFichier("INDEX") ;
		varSelect.ajouterElement(rub_IDindex) ;
		// Rubrique : INDEX
		WDDescRequeteWDR.Rubrique rub_INDEX = new WDDescRequeteWDR.Rubrique() ;
		// The column INDEX belongs to the table of the same name. The SQL text writes both in
		// lower case as index.
		rub_INDEX.setNom("INDEX") ;
		rub_INDEX.setAlias("INDEX") ;
		rub_INDEX.setNomFichier("INDEX") ;
		rub_INDEX.setAliasFichier("INDEX") ;
		varSelect.ajouterElement(rub_INDEX) ;
		// Rubrique : Libelle_court
		WDDescRequeteWDR.Rubrique rub_Libelle_court = new WDDescRequeteWDR.Rubrique() ;
		rub_Libelle_court.setNom("Libellé_court") ;
		rub_Libelle_court.setAlias("Libellé_court") ;
		rub_Libelle_court.setNomFichier("Parametre_Compteur") ;
		rub_Libelle_court.setAliasFichier("Parametre_Compteur") ;
		varSelect.ajouterElement(rub_Libelle_court) ;
		// Rubrique : Code_parametre
		WDDescRequeteWDR.Rubrique rub_Code_parametre = new WDDescRequeteWDR.Rubrique() ;
		rub_Code_parametre.setNom("Code_paramètre") ;
		rub_Code_parametre.setAlias("Code_paramètre") ;
		rub_Code_parametre.setNomFichier("Parametre_Compteur") ;
		rub_Code_parametre.setAliasFichier("Parametre_Compteur") ;
		// Code_paramètre is the fourth select item, at zero-based position 3. The ORDER BY entry
		// at the end refers to it by that position.
		varSelect.ajouterElement(rub_Code_parametre) ;
		// Table : Parametre_Compteur,	index
		WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From() ;
		// Fichier : Parametre_Compteur
		WDDescRequeteWDR.Fichier fic_Parametre_Compteur = new WDDescRequeteWDR.Fichier() ;
		fic_Parametre_Compteur.setNom("Parametre_Compteur") ;
		fic_Parametre_Compteur.setAlias("Parametre_Compteur") ;
		// Parametre_Compteur is added first and INDEX second, matching positions 0 and 1 in
		// getNomFichier and getAliasFichier. Keep both orders in step.
		varFrom.ajouterElement(fic_Parametre_Compteur) ;
		// Fichier : INDEX
		WDDescRequeteWDR.Fichier fic_INDEX = new WDDescRequeteWDR.Fichier() ;
		fic_INDEX.setNom("INDEX") ;
		fic_INDEX.setAlias("INDEX") ;
		varFrom.ajouterElement(fic_INDEX) ;
		// requete 
		WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete( 1  /*SELECT*/) ;
		varReqSelect.ajouterClause(varSelect) ;
		varReqSelect.ajouterClause(varFrom) ;
		// WHERE
		WDDescRequeteWDR.Expression expr_AND = new WDDescRequeteWDR.Expression( 24 /*AND*/,"AND","Parametre_Compteur.ID_para_cpt = index.ID_para_cpt\r\n	AND\r\n	(\r\n		index.IDReleve = {ParamIDReleve}\r\n		AND	Parametre_Compteur.Catégorie LIKE '%Puissances Max%'\r\n	)") ;
			WDDescRequeteWDR.Expression expr__ = new WDDescRequeteWDR.Expression( 9 /*=*/,"=","Parametre_Compteur.ID_para_cpt = index.ID_para_cpt") ;
			WDDescRequeteWDR.Rubrique rub_ID_para_cpt = new WDDescRequeteWDR.Rubrique() ;
			// Operands inside WHERE carry the table prefix in setNom, unlike the bare names in the
			// select list.
			rub_ID_para_cpt.setNom("Parametre_Compteur.ID_para_cpt") ;
			rub_ID_para_cpt.setAlias("ID_para_cpt") ;
			rub_ID_para_cpt.setNomFichier("Parametre_Compteur") ;
			rub_ID_para_cpt.setAliasFichier("Parametre_Compteur") ;
			expr__.ajouterElement(rub_ID_para_cpt) ;
			WDDescRequeteWDR.Rubrique rub_ID_para_cpt_1 = new WDDescRequeteWDR.Rubrique() ;
			rub_ID_para_cpt_1.setNom("INDEX.ID_para_cpt") ;
			rub_ID_para_cpt_1.setAlias("ID_para_cpt") ;
			rub_ID_para_cpt_1.setNomFichier("INDEX") ;
			rub_ID_para_cpt_1.setAliasFichier("INDEX") ;
			expr__.ajouterElement(rub_ID_para_cpt_1) ;
			expr_AND.ajouterElement(expr__) ;
			// This nested AND mirrors the parentheses. Its children are the IDReleve equality and
			// the category LIKE.
			WDDescRequeteWDR.Expression expr_AND_1 = new WDDescRequeteWDR.Expression( 24 /*AND*/,"AND","index.IDReleve = {ParamIDReleve}\r\n		AND	Parametre_Compteur.Catégorie LIKE '%Puissances Max%'") ;
				WDDescRequeteWDR.Expression expr___1 = new WDDescRequeteWDR.Expression( 9 /*=*/,"=","index.IDReleve = {ParamIDReleve}") ;
				WDDescRequeteWDR.Rubrique rub_IDReleve = new WDDescRequeteWDR.Rubrique() ;
				rub_IDReleve.setNom("INDEX.IDReleve") ;
				rub_IDReleve.setAlias("IDReleve") ;
				rub_IDReleve.setNomFichier("INDEX") ;
				rub_IDReleve.setAliasFichier("INDEX") ;
				expr___1.ajouterElement(rub_IDReleve) ;
				// The parameter operand holds only its name, and no value is set here. The name
				// must match the placeholder in getCodeSQLOriginal.
				WDDescRequeteWDR.Parametre param_ParamIDReleve = new WDDescRequeteWDR.Parametre() ;
				param_ParamIDReleve.setNom("ParamIDReleve");
				expr___1.ajouterElement(param_ParamIDReleve) ;
				expr_AND_1.ajouterElement(expr___1) ;
				WDDescRequeteWDR.Expression expr_LIKE = new WDDescRequeteWDR.Expression( 32 /*LIKE*/,"LIKE","Parametre_Compteur.Catégorie LIKE '%Puissances Max%'") ;
				// Only LIKE_CONTIENT is set to "1". Case sensitivity, starts-with, ends-with and
				// NOT LIKE are all "0".
				expr_LIKE.ajouterOption( fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.LIKE_CASE_SENSITIVE,"0" )	;
				expr_LIKE.ajouterOption( fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.LIKE_COMMENCE_PAR,"0" )	;
				expr_LIKE.ajouterOption( fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.LIKE_CONTIENT,"1" )	;
				expr_LIKE.ajouterOption( fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.LIKE_FINI_PAR,"0" )	;
				expr_LIKE.ajouterOption( fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.NOT_LIKE,"0" )	;
				expr_LIKE.ajouterOption( fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.LIKE_CARACT_ECHAP,"92" )	;
				WDDescRequeteWDR.Rubrique rub_Categorie = new WDDescRequeteWDR.Rubrique() ;
				rub_Categorie.setNom("Parametre_Compteur.Catégorie") ;
				rub_Categorie.setAlias("Catégorie") ;
				rub_Categorie.setNomFichier("Parametre_Compteur") ;
				rub_Categorie.setAliasFichier("Parametre_Compteur") ;
				expr_LIKE.ajouterElement(rub_Categorie) ;
				WDDescRequeteWDR.Literal varLiteral= new WDDescRequeteWDR.Literal() ;
				varLiteral.setValeur("%Puissances Max%") ;
				varLiteral.setTypeWL(16) ;
				// Drops the first and last character, so "%Puissances Max%" (16 characters)
				// becomes "Puissances Max" (14 characters). The stored literal keeps no % signs,
				// and the contains match is expressed by the LIKE_CONTIENT option. The substring
				// needs at least two characters, which this fixed value has.
				varLiteral.setValeur(varLiteral.getValeur().substring(1 ,  varLiteral.getValeur().length() - 1)) ;
				expr_LIKE.ajouterElement(varLiteral) ;
				expr_AND_1.ajouterElement(expr_LIKE) ;
				expr_AND.ajouterElement(expr_AND_1) ;
			WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where() ;
			// The Where clause holds the whole AND tree as its single element.
			varWhere.ajouterElement(expr_AND) ;
			varReqSelect.ajouterClause(varWhere) ;
			// ORDER BY
			WDDescRequeteWDR.OrderBy varOrderBy = new WDDescRequeteWDR.OrderBy() ;
			WDDescRequeteWDR.Rubrique rub_Code_parametre_1 = new WDDescRequeteWDR.Rubrique() ;
			rub_Code_parametre_1.setNom("Code_paramètre") ;
			rub_Code_parametre_1.setAlias("Code_paramètre") ;
			rub_Code_parametre_1.setNomFichier("Parametre_Compteur") ;
			rub_Code_parametre_1.setAliasFichier("Parametre_Compteur") ;
			rub_Code_parametre_1.ajouterOption( fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.TRI,"0" )	;
			// The value "3" equals Code_paramètre's position in the select list (IDindex 0, INDEX
			// 1, Libellé_court 2, Code_paramètre 3). Reordering the select items means updating
			// it. The SQL text sorts this column ASC.
			rub_Code_parametre_1.ajouterOption( fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.INDEX_RUB,"3" )	;
			varOrderBy.ajouterElement(rub_Code_parametre_1) ;
			varReqSelect.ajouterClause(varOrderBy) ;
			// LIMIT
			WDDescRequeteWDR.Limit varLimit = new WDDescRequeteWDR.Limit() ;
			// A limit clause is always appended, with zero record count and zero offset, although
			// the SQL text has no LIMIT.
			varLimit.setType(0) ;
			varLimit.setNbEnregs(0);
			varLimit.setOffset(0);
			varReqSelect.ajouterClause(varLimit) ;
		return varReqSelect ;
	}


	@Override
	public final String getNomFichier(int nIndex)
	{
		// Maps a FROM position to its table: 0 is Parametre_Compteur and 1 is INDEX. Any other
		// index, negative ones included, matches no case and returns null.
		String nomFichier = null;
		switch(nIndex)
		{
			case 0:
			nomFichier="Parametre_Compteur";
			break;
			case 1:
			nomFichier="INDEX";
			break;
		}
		return nomFichier;
	}
    @Override
	public final String getAliasFichier(int nIndex)
	{
		// The aliases equal the table names because the query declares no table aliases. Positions
		// outside 0 and 1 also return null here.
		String aliasFichier = null;
		switch(nIndex)
		{
			case 0:
			aliasFichier="Parametre_Compteur";
			break;
			case 1:
			aliasFichier="INDEX";
			break;
		}
		return aliasFichier;
	}

}
