// Stand-in for the runtime's query descriptor: the clause tree a generated query builds, run by evaluating it on the data files.
package fr.pcsoft.wdjava.database.hf.requete.parsing;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.Row;
import fr.pcsoft.wdjava.database.hf.Table;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public abstract class WDDescRequeteWDR
{
	public abstract String getNomLogique();

	public abstract String getCodeSQLOriginal();

	public abstract Requete initArbre() throws WDInvalidSQLException;

	public abstract String getNomFichier(int nIndex);

	public abstract String getAliasFichier(int nIndex);

	/**
	 * Runs the clause tree with the parameters given by name (case aside). A SELECT gives its rows,
	 * named by the select-list aliases, as a query result; a DELETE removes the matching records of
	 * its target, writes the data file back and gives an empty result.
	 */
	public Table executer(Map<String, ?> parametres) throws WDInvalidSQLException
	{
		Requete req = initArbre();
		Map<String, Object> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
		params.putAll(parametres);
		req.verifier(params);
		Noeud select = req.clause(Select.class), where = req.clause(Where.class), orderBy = req.clause(OrderBy.class);
		Fichier cible = (Fichier) req.clause(Fichier.class);
		// Every combination of the files' records, each under its file's alias, kept where the Where holds
		List<Map<String, Row>> lignes = new ArrayList<>();
		lignes.add(new HashMap<>());
		for (Noeud n : cible != null ? List.<Noeud>of(cible) : req.clause(From.class).elements)
		{
			Fichier f = (Fichier) n;
			List<Map<String, Row>> suite = new ArrayList<>();
			for (Map<String, Row> ligne : lignes)
			{
				for (Row r : WDHF_Manager.getFichier(f.nom).getEnregistrements())
				{
					if (r != null)
					{
						Map<String, Row> l = new HashMap<>(ligne);
						l.put(f.alias.toUpperCase(Locale.ROOT), r);
						suite.add(l);
					}
				}
			}
			lignes = suite;
		}
		if (where != null)
		{
			lignes.removeIf(l -> !((Expression) where.elements.get(0)).vrai(l, params));
		}
		Table resultat = new Table(getNomLogique(), true);
		if (cible != null)
		{
			List<Row> supprimes = new ArrayList<>();
			lignes.forEach(l -> supprimes.add(l.get(cible.alias.toUpperCase(Locale.ROOT))));
			WDHF_Manager.getFichier(cible.nom).supprimer(supprimes);
			return resultat;
		}
		for (Noeud n : select.elements)
		{
			resultat.columns.put(((Rubrique) n).alias, new Column(((Rubrique) n).alias, 0, 0));
		}
		List<Row> rows = resultat.getEnregistrements();
		for (Map<String, Row> l : lignes)
		{
			String[] valeurs = new String[select.elements.size()];
			for (int i = 0; i < valeurs.length; i++)
			{
				valeurs[i] = select.elements.get(i).valeur(l, params);
			}
			rows.add(new Row(resultat, valeurs));
		}
		if (orderBy != null)
		{
			Comparator<Row> tri = null;
			for (Noeud n : orderBy.elements)
			{
				int col = Integer.parseInt(n.options.get(EWDOptionRequete.INDEX_RUB));
				Comparator<Row> c = (a, b) -> Table.comparer(a.valeurs[col], b.valeurs[col]);
				c = "1".equals(n.options.get(EWDOptionRequete.TRI)) ? c.reversed() : c;
				tri = tri == null ? c : tri.thenComparing(c);
			}
			rows.sort(tri);
		}
		Limit limit = (Limit) req.clause(Limit.class);
		if (limit != null && limit.nbEnregs > 0)
		{
			List<Row> page = new ArrayList<>(rows.subList(Math.min(limit.offset, rows.size()), Math.min(limit.offset + limit.nbEnregs, rows.size())));
			rows.clear();
			rows.addAll(page);
		}
		return resultat;
	}

	/** A node of the clause tree: its child nodes and its options, in the order given. */
	public static class Noeud
	{
		final List<Noeud> elements = new ArrayList<>();
		final Map<EWDOptionRequete, String> options = new EnumMap<>(EWDOptionRequete.class);

		public void ajouterElement(Noeud n)
		{
			elements.add(n);
		}

		public void ajouterOption(EWDOptionRequete option, String valeur)
		{
			options.put(option, valeur);
		}

		/** The node's value for one combination of records. */
		String valeur(Map<String, Row> ligne, Map<String, Object> params)
		{
			return null;
		}

		/** Reports a parameter of the tree that was not given. */
		void verifier(Map<String, Object> params)
		{
			for (Noeud n : elements)
			{
				n.verifier(params);
			}
		}
	}

	public static class Requete extends Noeud
	{
		final int type;

		/** 1: SELECT, 5: DELETE. */
		public Requete(int type)
		{
			this.type = type;
		}

		public void ajouterClause(Noeud clause)
		{
			elements.add(clause);
		}

		Noeud clause(Class<? extends Noeud> classe)
		{
			for (Noeud n : elements)
			{
				if (classe.isInstance(n))
				{
					return n;
				}
			}
			return null;
		}
	}

	public static class Select extends Noeud
	{
		int type;

		public void setType(int type)
		{
			this.type = type;
		}
	}

	public static class From extends Noeud
	{
	}

	public static class Where extends Noeud
	{
	}

	public static class OrderBy extends Noeud
	{
	}

	public static class Limit extends Noeud
	{
		int type, nbEnregs, offset;

		public void setType(int type)
		{
			this.type = type;
		}

		public void setNbEnregs(int nbEnregs)
		{
			this.nbEnregs = nbEnregs;
		}

		public void setOffset(int offset)
		{
			this.offset = offset;
		}
	}

	public static class Fichier extends Noeud
	{
		String nom, alias;

		public void setNom(String nom)
		{
			this.nom = nom;
		}

		public void setAlias(String alias)
		{
			this.alias = alias;
		}
	}

	/** An item: its name (possibly prefixed by its file) and the alias of its file in the query. */
	public static class Rubrique extends Noeud
	{
		String nom, alias, nomFichier, aliasFichier;

		public void setNom(String nom)
		{
			this.nom = nom;
		}

		public void setAlias(String alias)
		{
			this.alias = alias;
		}

		public void setNomFichier(String nomFichier)
		{
			this.nomFichier = nomFichier;
		}

		public void setAliasFichier(String aliasFichier)
		{
			this.aliasFichier = aliasFichier;
		}

		@Override
		String valeur(Map<String, Row> ligne, Map<String, Object> params)
		{
			return ligne.get(aliasFichier.toUpperCase(Locale.ROOT)).getValeur(nom.substring(nom.lastIndexOf('.') + 1));
		}
	}

	public static class Parametre extends Noeud
	{
		String nom;

		public void setNom(String nom)
		{
			this.nom = nom;
		}

		@Override
		String valeur(Map<String, Row> ligne, Map<String, Object> params)
		{
			Object v = params.get(nom);
			return v instanceof WDObjet ? ((WDObjet) v).getString() : String.valueOf(v);
		}

		@Override
		void verifier(Map<String, Object> params)
		{
			if (!params.containsKey(nom))
			{
				WDErreurManager.reportError("Paramètre " + nom + " non renseigné");
			}
		}
	}

	public static class Literal extends Noeud
	{
		String valeur;
		int typeWL;

		public String getValeur()
		{
			return valeur;
		}

		public void setValeur(String valeur)
		{
			this.valeur = valeur;
		}

		public void setTypeWL(int typeWL)
		{
			this.typeWL = typeWL;
		}

		@Override
		String valeur(Map<String, Row> ligne, Map<String, Object> params)
		{
			return valeur;
		}
	}

	/** An operator node: 24 AND of its children, 9 equality of its two operands, 32 LIKE with its options. */
	public static class Expression extends Noeud
	{
		final int type;
		final String operateur, texte;

		public Expression(int type, String operateur, String texte)
		{
			this.type = type;
			this.operateur = operateur;
			this.texte = texte;
		}

		boolean vrai(Map<String, Row> l, Map<String, Object> p)
		{
			switch (type)
			{
				case 24:
					return elements.stream().allMatch(e -> ((Expression) e).vrai(l, p));
				case 9:
					return Table.comparer(elements.get(0).valeur(l, p), elements.get(1).valeur(l, p)) == 0;
				case 32:
					String v = elements.get(0).valeur(l, p), motif = elements.get(1).valeur(l, p);
					if (!option(EWDOptionRequete.LIKE_CASE_SENSITIVE))
					{
						v = v.toLowerCase(Locale.ROOT);
						motif = motif.toLowerCase(Locale.ROOT);
					}
					boolean ok = option(EWDOptionRequete.LIKE_CONTIENT) ? v.contains(motif)
						: option(EWDOptionRequete.LIKE_COMMENCE_PAR) ? v.startsWith(motif)
						: option(EWDOptionRequete.LIKE_FINI_PAR) ? v.endsWith(motif) : v.equals(motif);
					return ok != option(EWDOptionRequete.NOT_LIKE);
				default:
					WDErreurManager.reportError("Opérateur " + operateur + " non pris en charge : " + texte);
					return false;
			}
		}

		private boolean option(EWDOptionRequete o)
		{
			return "1".equals(options.get(o));
		}
	}
}
