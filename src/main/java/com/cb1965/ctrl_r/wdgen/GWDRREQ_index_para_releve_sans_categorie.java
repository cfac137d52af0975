/*
 * Describes a select that joins Parametre_Compteur to INDEX on ID_para_cpt and keeps the INDEX
 * rows whose IDReleve equals the ParamIDReleve parameter, with no category filter. It returns the
 * short label, the index value under the alias index_in and the category. getCodeSQLOriginal gives
 * the SQL text, and initArbre builds the same query as select, from, where and limit clauses in
 * that order. getNomFichier and getAliasFichier number the two tables in FROM order.
 */
package com.cb1965.ctrl_r.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

	/**
	 * REQ index para releve sans categorie
	 */
	public class GWDRREQ_index_para_releve_sans_categorie extends WDDescRequeteWDR 
	{
		@Override
		public String getNomLogique() {
			return "REQ_index_para_releve_sans_categorie";
		}
		// Code original de la requête.
		@Override
		public final String getCodeSQLOriginal() {
			// The text has no ORDER BY, and the tree adds none, so the query sets no row order.
			return " SELECT  Parametre_Compteur.Libellé_court AS Libellé_court,\t index.index AS index_in,\t Parametre_Compteur.Catégorie AS Catégorie  FROM  Parametre_Compteur,\t index  WHERE   Parametre_Compteur.ID_para_cpt = index.ID_para_cpt  AND  ( index.IDReleve = {ParamIDReleve#0} )" ;
		}

		// Initialisation de la requête
		@Override
		public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException {
			// SELECT
			WDDescRequeteWDR.Select varSelect = new WDDescRequeteWDR.Select() ;
			varSelect.setType(1) ;
			// Rubrique : Libelle_court
			WDDescRequeteWDR.Rubrique rub_Libelle_court = new WDDescRequeteWDR.Rubrique() ;
			rub_Libelle_court.setNom("Libellé_court") ;
			rub_Libelle_court.setAlias("Libellé_court") ;
			rub_Libelle_court.setNomFichier("Parametre_Compteur") ;
			rub_Libelle_court.setAliasFichier("Parametre_Compteur") ;
			varSelect.ajouterElement(rub_Libelle_court) ;
			// Rubrique : index_in
			WDDescRequeteWDR.Rubrique rub_index_in = new WDDescRequeteWDR.Rubrique() ;
			rub_index_in.setNom("INDEX") ;
			// The column is INDEX but the alias is index_in, as in the SQL's AS index_in. Results
			// expose this value under index_in, not INDEX.
			rub_index_in.setAlias("index_in") ;
			rub_index_in.setNomFichier("INDEX") ;
			rub_index_in.setAliasFichier("INDEX") ;
			varSelect.ajouterElement(rub_index_in) ;
			// Rubrique : Categorie
			WDDescRequeteWDR.Rubrique rub_Categorie = new WDDescRequeteWDR.Rubrique() ;
			// Catégorie is returned as a column here instead of being filtered in WHERE.
			rub_Categorie.setNom("Catégorie") ;
			rub_Categorie.setAlias("Catégorie") ;
			rub_Categorie.setNomFichier("Parametre_Compteur") ;
			rub_Categorie.setAliasFichier("Parametre_Compteur") ;
			varSelect.ajouterElement(rub_Categorie) ;
			// Table : Parametre_Compteur,	index
			WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From() ;
			// Fichier : Parametre_Compteur
			WDDescRequeteWDR.Fichier fic_Parametre_Compteur = new WDDescRequeteWDR.Fichier() ;
			fic_Parametre_Compteur.setNom("Parametre_Compteur") ;
			fic_Parametre_Compteur.setAlias("Parametre_Compteur") ;
			// Adding Parametre_Compteur before INDEX gives them positions 0 and 1, matching both
			// lookup methods below.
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
			WDDescRequeteWDR.Expression expr_AND = new WDDescRequeteWDR.Expression( 24 /*AND*/,"AND","Parametre_Compteur.ID_para_cpt = index.ID_para_cpt\r\n	AND\r\n	(\r\n		index.IDReleve = {ParamIDReleve}\r\n	)") ;
			WDDescRequeteWDR.Expression expr__ = new WDDescRequeteWDR.Expression( 9 /*=*/,"=","Parametre_Compteur.ID_para_cpt = index.ID_para_cpt") ;
			WDDescRequeteWDR.Rubrique rub_ID_para_cpt = new WDDescRequeteWDR.Rubrique() ;
			rub_ID_para_cpt.setNom("Parametre_Compteur.ID_para_cpt") ;
			rub_ID_para_cpt.setAlias("ID_para_cpt") ;
			rub_ID_para_cpt.setNomFichier("Parametre_Compteur") ;
			rub_ID_para_cpt.setAliasFichier("Parametre_Compteur") ;
			expr__.ajouterElement(rub_ID_para_cpt) ;
			WDDescRequeteWDR.Rubrique rub_ID_para_cpt_1 = new WDDescRequeteWDR.Rubrique() ;
			// Both sides of the join equality are named ID_para_cpt. setNom carries the table
			// prefix to tell them apart.
			rub_ID_para_cpt_1.setNom("INDEX.ID_para_cpt") ;
			rub_ID_para_cpt_1.setAlias("ID_para_cpt") ;
			rub_ID_para_cpt_1.setNomFichier("INDEX") ;
			rub_ID_para_cpt_1.setAliasFichier("INDEX") ;
			expr__.ajouterElement(rub_ID_para_cpt_1) ;
			expr_AND.ajouterElement(expr__) ;
			WDDescRequeteWDR.Expression expr___1 = new WDDescRequeteWDR.Expression( 9 /*=*/,"=","index.IDReleve = {ParamIDReleve}") ;
			WDDescRequeteWDR.Rubrique rub_IDReleve = new WDDescRequeteWDR.Rubrique() ;
			rub_IDReleve.setNom("INDEX.IDReleve") ;
			rub_IDReleve.setAlias("IDReleve") ;
			rub_IDReleve.setNomFichier("INDEX") ;
			rub_IDReleve.setAliasFichier("INDEX") ;
			expr___1.ajouterElement(rub_IDReleve) ;
			WDDescRequeteWDR.Parametre param_ParamIDReleve = new WDDescRequeteWDR.Parametre() ;
			// Only the name is set. It must match the {ParamIDReleve#0} placeholder in
			// getCodeSQLOriginal.
			param_ParamIDReleve.setNom("ParamIDReleve");
			expr___1.ajouterElement(param_ParamIDReleve) ;
			expr_AND.ajouterElement(expr___1) ;
			WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where() ;
			varWhere.ajouterElement(expr_AND) ;
			varReqSelect.ajouterClause(varWhere) ;
			// LIMIT
			WDDescRequeteWDR.Limit varLimit = new WDDescRequeteWDR.Limit() ;
			// A limit clause with zero record count and zero offset is appended, although the SQL
			// text has no LIMIT.
			varLimit.setType(0) ;
			varLimit.setNbEnregs(0);
			varLimit.setOffset(0);
			varReqSelect.ajouterClause(varLimit) ;
			return varReqSelect ;
		}
	
	
		@Override
		public final String getNomFichier(int nIndex)
		{
			// Position 0 gives Parametre_Compteur and position 1 gives INDEX. Any other index
			// falls through the switch and returns null.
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
			// The aliases equal the table names because the query declares no table aliases.
			// Out-of-range positions return null.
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
