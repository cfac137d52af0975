/*
 * Describes, as a parse tree for the query library, a select that lists IDindex, INDEX,
 * Libellé_court and Code_paramètre for the INDEX rows of one ParamIDReleve whose
 * Parametre_Compteur category contains Energie, ordered by Code_paramètre. initArbre assembles a
 * new Requete on every call by adding Select, From, Where, OrderBy and Limit in turn, with the
 * conditions as nested Expression nodes. getCodeSQLOriginal returns the equivalent SQL text.
 * getNomFichier and getAliasFichier resolve FROM positions 0 and 1 to the two files. Only the
 * category literal differs from the structure of a query filtering on another category.
 */
package com.cb1965.ctrl_r.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * Classe descriptive de la requête
 * <pre>
 * SELECT
 *    INDEX.IDindex AS IDindex,
 *    INDEX.INDEX AS INDEX,
 *    Parametre_Compteur.Libellé_court AS Libellé_court,
 *    Parametre_Compteur.Code_paramètre AS Code_paramètre
 * FROM
 *    Parametre_Compteur,
 *    INDEX
 * WHERE
 *    Parametre_Compteur.ID_para_cpt = INDEX.ID_para_cpt
 *    AND
 *    (
 *        INDEX.IDReleve = {ParamIDReleve}
 *        AND Parametre_Compteur.Catégorie LIKE '%Energie%'
 *    )
 * ORDER BY
 *    Code_paramètre ASC
 * </pre>
 */
@SuppressWarnings("nls")
public class GWDRREQ_index_para_releve_energie extends WDDescRequeteWDR
{
	/**
	 * Returns a fixed logical name, not the Java class name.
	 */
	public String getNomLogique()
	{
		return "REQ_index_para_releve_energie"; //$NON-NLS-1$
	}
	/**
	 * The text writes the parameter as {ParamIDReleve#0}, while the tree's expression texts use
	 * {ParamIDReleve}. This string and the tree are independent copies of the query that must
	 * change together.
	 */
	public final String getCodeSQLOriginal()
	{
		return " SELECT  index.IDindex AS IDindex,\t index.index AS index,\t Parametre_Compteur.Libellé_court AS Libellé_court,\t Parametre_Compteur.Code_paramètre AS Code_paramètre  FROM  Parametre_Compteur,\t index  WHERE   Parametre_Compteur.ID_para_cpt = index.ID_para_cpt  AND  ( index.IDReleve = {ParamIDReleve#0} AND\tParametre_Compteur.Catégorie LIKE '%Energie%' )  ORDER BY  Code_paramètre ASC";	 //$NON-NLS-1$
	}

	/**
	 * Builds every node locally and returns a fresh tree, so repeated calls share no objects.
	 */
	public Requete initArbre() throws WDInvalidSQLException
	{
		// SELECT
		Select varSelect=new Select();
		varSelect.setType(1);

		// INDEX.IDindex AS IDindex
		Rubrique rub_IDindex=new Rubrique();
		// Here the column name is bare and the file comes from setNomFichier. The join and filter
		// rubriques in WHERE carry qualified names instead.
		rub_IDindex.setNom("IDindex"); //$NON-NLS-1$
		rub_IDindex.setAlias("IDindex"); //$NON-NLS-1$
		rub_IDindex.setNomFichier("INDEX"); //$NON-NLS-1$
		rub_IDindex.setAliasFichier("INDEX"); //$NON-NLS-1$
		varSelect.ajouterElement(rub_IDindex);
		// INDEX.INDEX AS INDEX
		Rubrique rub_INDEX=new Rubrique();
		rub_INDEX.setNom("INDEX"); //$NON-NLS-1$
		rub_INDEX.setAlias("INDEX"); //$NON-NLS-1$
		rub_INDEX.setNomFichier("INDEX"); //$NON-NLS-1$
		rub_INDEX.setAliasFichier("INDEX"); //$NON-NLS-1$
		varSelect.ajouterElement(rub_INDEX);
		// Parametre_Compteur.Libellé_court AS Libellé_court
		Rubrique rub_Libelle_court=new Rubrique();
		rub_Libelle_court.setNom("Libellé_court"); //$NON-NLS-1$
		rub_Libelle_court.setAlias("Libellé_court"); //$NON-NLS-1$
		rub_Libelle_court.setNomFichier("Parametre_Compteur"); //$NON-NLS-1$
		rub_Libelle_court.setAliasFichier("Parametre_Compteur"); //$NON-NLS-1$
		varSelect.ajouterElement(rub_Libelle_court);
		// Parametre_Compteur.Code_paramètre AS Code_paramètre
		Rubrique rub_Code_parametre=new Rubrique();
		rub_Code_parametre.setNom("Code_paramètre"); //$NON-NLS-1$
		rub_Code_parametre.setAlias("Code_paramètre"); //$NON-NLS-1$
		rub_Code_parametre.setNomFichier("Parametre_Compteur"); //$NON-NLS-1$
		rub_Code_parametre.setAliasFichier("Parametre_Compteur"); //$NON-NLS-1$
		varSelect.ajouterElement(rub_Code_parametre);

		// FROM
		From varFrom=new From();

		// Parametre_Compteur
		Fichier fic_Parametre_Compteur=new Fichier();
		fic_Parametre_Compteur.setNom("Parametre_Compteur"); //$NON-NLS-1$
		fic_Parametre_Compteur.setAlias("Parametre_Compteur"); //$NON-NLS-1$
		// The order of addition fixes positions: Parametre_Compteur is 0 and INDEX is 1, as the
		// two switches at the end report. Reordering requires updating both.
		varFrom.ajouterElement(fic_Parametre_Compteur);
		// INDEX
		Fichier fic_INDEX=new Fichier();
		fic_INDEX.setNom("INDEX"); //$NON-NLS-1$
		fic_INDEX.setAlias("INDEX"); //$NON-NLS-1$
		varFrom.ajouterElement(fic_INDEX);
		
		// Requete
		Requete varReqSelect=new Requete(1);
		// Clauses are attached in SQL order, SELECT and FROM first and then WHERE, ORDER BY and
		// LIMIT once each is built.
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);

		// WHERE
		// Parametre_Compteur.ID_para_cpt = INDEX.ID_para_cpt AND (
		Where varWhere=new Where();
		{
			// The parenthesised group of the SQL becomes a second AND node nested as this node's
			// second child, after the join equality. Each node also stores its own source text.
			Expression expr_AND=new Expression(24,"AND", //$NON-NLS-1$
			"Parametre_Compteur.ID_para_cpt = index.ID_para_cpt\r\n\tAND\r\n\t(\r\n\t\tindex.IDReleve = {ParamIDReleve}\r\n\t\tAND\tParametre_Compteur.Catégorie LIKE '%Energie%'\r\n\t)"); //$NON-NLS-1$
			// Parametre_Compteur.ID_para_cpt = INDEX.ID_para_cpt
			Expression expr__=new Expression(9,"=","Parametre_Compteur.ID_para_cpt = index.ID_para_cpt"); //$NON-NLS-1$
			{
				Rubrique rub_ID_para_cpt=new Rubrique();
				// With a comma-separated FROM and no JOIN, this ID_para_cpt equality is what links
				// each INDEX row to its Parametre_Compteur row.
				rub_ID_para_cpt.setNom("Parametre_Compteur.ID_para_cpt"); //$NON-NLS-1$
				rub_ID_para_cpt.setAlias("ID_para_cpt"); //$NON-NLS-1$
				rub_ID_para_cpt.setNomFichier("Parametre_Compteur"); //$NON-NLS-1$
				rub_ID_para_cpt.setAliasFichier("Parametre_Compteur"); //$NON-NLS-1$
				expr__.ajouterElement(rub_ID_para_cpt);
				Rubrique rub_ID_para_cpt_1=new Rubrique();
				rub_ID_para_cpt_1.setNom("INDEX.ID_para_cpt"); //$NON-NLS-1$
				rub_ID_para_cpt_1.setAlias("ID_para_cpt"); //$NON-NLS-1$
				rub_ID_para_cpt_1.setNomFichier("INDEX"); //$NON-NLS-1$
				rub_ID_para_cpt_1.setAliasFichier("INDEX"); //$NON-NLS-1$
				expr__.ajouterElement(rub_ID_para_cpt_1);
			}
			expr_AND.ajouterElement(expr__);
			// (INDEX.IDReleve = {ParamIDReleve} AND Parametre_Compteur.Catégorie LIKE '%Energie%')
			Expression expr_AND_1=new Expression(24,"AND", //$NON-NLS-1$
			"index.IDReleve = {ParamIDReleve}\r\n\t\tAND\tParametre_Compteur.Catégorie LIKE '%Energie%'"); //$NON-NLS-1$
			// INDEX.IDReleve = {ParamIDReleve}
			Expression expr___1=new Expression(9,"=","index.IDReleve = {ParamIDReleve}"); //$NON-NLS-1$
			{
				Rubrique rub_IDReleve=new Rubrique();
				rub_IDReleve.setNom("INDEX.IDReleve"); //$NON-NLS-1$
				rub_IDReleve.setAlias("IDReleve"); //$NON-NLS-1$
				rub_IDReleve.setNomFichier("INDEX"); //$NON-NLS-1$
				rub_IDReleve.setAliasFichier("INDEX"); //$NON-NLS-1$
				expr___1.ajouterElement(rub_IDReleve);
				// The name has no braces. The value supplied for ParamIDReleve is compared with
				// INDEX.IDReleve.
				Parametre param_ParamIDReleve=new Parametre();
				param_ParamIDReleve.setNom("ParamIDReleve"); //$NON-NLS-1$
				expr___1.ajouterElement(param_ParamIDReleve);
			}
			expr_AND_1.ajouterElement(expr___1);
			// Parametre_Compteur.Catégorie LIKE '%Energie%'
			Expression expr_LIKE=new Expression(32,"LIKE","Parametre_Compteur.Catégorie LIKE '%Energie%'"); //$NON-NLS-1$
			// Matching is driven by these options: LIKE_CONTIENT is the only one set to 1, giving
			// a contains-match that is neither case-sensitive nor negated.
			expr_LIKE.ajouterOption(EWDOptionRequete.LIKE_CASE_SENSITIVE,"0");
			expr_LIKE.ajouterOption(EWDOptionRequete.LIKE_COMMENCE_PAR,"0");
			expr_LIKE.ajouterOption(EWDOptionRequete.LIKE_CONTIENT,"1");
			expr_LIKE.ajouterOption(EWDOptionRequete.LIKE_FINI_PAR,"0");
			expr_LIKE.ajouterOption(EWDOptionRequete.NOT_LIKE,"0");
			expr_LIKE.ajouterOption(EWDOptionRequete.LIKE_CARACT_ECHAP,"92"); //$NON-NLS-1$
			{
				Rubrique rub_Categorie=new Rubrique();
				rub_Categorie.setNom("Parametre_Compteur.Catégorie"); //$NON-NLS-1$
				rub_Categorie.setAlias("Catégorie"); //$NON-NLS-1$
				rub_Categorie.setNomFichier("Parametre_Compteur"); //$NON-NLS-1$
				rub_Categorie.setAliasFichier("Parametre_Compteur"); //$NON-NLS-1$
				expr_LIKE.ajouterElement(rub_Categorie);
				// '%Energie%'
				Literal varLiteral=new Literal();
				varLiteral.setValeur("%Energie%"); //$NON-NLS-1$
				varLiteral.setTypeWL(16);
				// Retire le premier et le dernier caractère de la valeur
				varLiteral.setValeur(varLiteral.getValeur().substring(1,varLiteral.getValeur().length()-1));
				expr_LIKE.ajouterElement(varLiteral);
			}
			expr_AND_1.ajouterElement(expr_LIKE);

			expr_AND.ajouterElement(expr_AND_1);

			varWhere.ajouterElement(expr_AND);
		}
		varReqSelect.ajouterClause(varWhere);
		
		// ORDER BY
		OrderBy varOrderBy=new OrderBy();
		{
			// Parametre_Compteur.Code_paramètre AS Code_paramètre
			Rubrique rub_Code_parametre_1=new Rubrique();
			rub_Code_parametre_1.setNom("Code_paramètre"); //$NON-NLS-1$
			rub_Code_parametre_1.setAlias("Code_paramètre"); //$NON-NLS-1$
			rub_Code_parametre_1.setNomFichier("Parametre_Compteur"); //$NON-NLS-1$
			rub_Code_parametre_1.setAliasFichier("Parametre_Compteur"); //$NON-NLS-1$
			rub_Code_parametre_1.ajouterOption(EWDOptionRequete.TRI,"0");
			// 3 is Code_paramètre's zero-based index among the selected columns (IDindex 0, INDEX
			// 1, Libellé_court 2, Code_paramètre 3). It has to be updated if the column list
			// changes.
			rub_Code_parametre_1.ajouterOption(EWDOptionRequete.INDEX_RUB,"3");
			varOrderBy.ajouterElement(rub_Code_parametre_1);
		}
		varReqSelect.ajouterClause(varOrderBy);

		// LIMIT
		Limit varLimit=new Limit();
		// The Limit clause is still attached with type, count and offset all at zero, and it
		// closes the tree.
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);

		return varReqSelect;
	}

	/**
	 * Index 0 resolves to Parametre_Compteur and 1 to INDEX. Every other value, negative ones
	 * included, takes the default branch and returns null.
	 */
	public final String getNomFichier(int nIndex)
	{
		String nomFichier;
		
		switch(nIndex)
		{
			case 0:	nomFichier="Parametre_Compteur"; break; //$NON-NLS-1$
			case 1:	nomFichier="INDEX"; break; //$NON-NLS-1$
			default: nomFichier=null;
		}
		return nomFichier;
	}

	/**
	 * Because alias and name match for both files, results equal getNomFichier: the same two
	 * strings for 0 and 1, and null otherwise.
	 */
	public final String getAliasFichier(int nIndex)
	{
		String aliasFichier;
		
		switch(nIndex)
		{
			case 0:	aliasFichier="Parametre_Compteur"; break; //$NON-NLS-1$
			case 1:	aliasFichier="INDEX"; break; //$NON-NLS-1$
			default: aliasFichier=null;
		}
		return aliasFichier;
	}
}
