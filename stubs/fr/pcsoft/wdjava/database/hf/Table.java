// Stand-in for the runtime's data file (table): its description as the SQL drivers read it, its records kept as plain text in the database folder, or a query result.
package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.serial.SerialException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Table
{
	public String name;
	/** The items of the file, by name, in their declaration order. */
	public Map<String, Column> columns = new LinkedHashMap<>();

	/** The records by record number (index + 1), null where a record was deleted. */
	private final List<Row> enregs = new ArrayList<>();
	/** A query result holds its rows in memory; a data file reads them from its file. */
	private final boolean requete;
	/** The file the records were read from, with its date and size then. */
	private File fichier;
	private long date, taille;
	/** The cursor: the current record number (0 if none), out before the first (-1) or after the last (1) record, the last positioning found a record, the current key. */
	private int courant, sortie;
	private boolean trouve;
	private Column cle;
	/** A placement asked for, made when the cursor is next used, unless another placement comes first. */
	private Runnable placement;
	/** Records passed by the context's fetch after the first one. */
	private long lus;
	private static final Contexte CONTEXTE = new Contexte();

	public Table(String name)
	{
		this(name, false);
	}

	public Table(String name, boolean requete)
	{
		this.name = name;
		this.requete = requete;
	}

	/**
	 * The data file in the database folder: its name in lower case with ".fic". It holds a header
	 * line with the item names, then one tab-separated line per record number, empty where deleted.
	 */
	private File getFichier()
	{
		return new File(WDProjet.getInstance().getRepertoireBDD(), name.toLowerCase(Locale.ROOT) + ".fic");
	}

	public boolean existe()
	{
		return getFichier().exists();
	}

	/** Creates the data file with no record. */
	public void creer()
	{
		enregs.clear();
		fichier = getFichier();
		ecrire();
	}

	/** The records by record number (index + 1), null where deleted; a data file is read again when its file changed. */
	public List<Row> getEnregistrements()
	{
		File f = requete ? null : getFichier();
		if (f != null && (!f.equals(fichier) || f.lastModified() != date || f.length() != taille))
		{
			enregs.clear();
			fichier = f;
			date = f.lastModified();
			taille = f.length();
			try
			{
				List<String> lignes = Files.readAllLines(f.toPath());
				for (String l : lignes.subList(1, lignes.size()))
				{
					enregs.add(l.isEmpty() ? null : new Row(this, l.split("\t", -1)));
				}
			}
			catch (IOException e)
			{
				WDErreurManager.handleException(e);
			}
		}
		return enregs;
	}

	/** Deletes these records (their numbers stay unused) and writes the data file back. */
	public void supprimer(Collection<Row> rows)
	{
		for (Row r : rows)
		{
			enregs.set(enregs.indexOf(r), null);
		}
		if (!requete)
		{
			ecrire();
		}
	}

	private void ecrire()
	{
		StringBuilder texte = new StringBuilder(String.join("\t", columns.keySet())).append('\n');
		for (Row r : enregs)
		{
			texte.append(r == null ? "" : String.join("\t", r.valeurs)).append('\n');
		}
		try
		{
			Files.writeString(fichier.toPath(), texte);
		}
		catch (IOException e)
		{
			WDErreurManager.handleException(e);
		}
		date = fichier.lastModified();
		taille = fichier.length();
	}

	/** The position of an item (case aside), -1 if the file has none. */
	int indice(String rubrique)
	{
		int i = 0;
		for (String nom : columns.keySet())
		{
			if (nom.equalsIgnoreCase(rubrique))
			{
				return i;
			}
			i++;
		}
		return -1;
	}

	/** The name, quoted by the driver when asked. */
	public String getSqlName(boolean quoted, DatabaseDriver driver)
	{
		return quoted ? driver.quoteName(name) : name;
	}

	public boolean hasPrimaryKey()
	{
		for (Column c : columns.values())
		{
			if (c.isPrimaryKey())
			{
				return true;
			}
		}
		return false;
	}

	/** Numbers compare as numbers, other values as text. */
	public static int comparer(String a, String b)
	{
		try
		{
			return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
		}
		catch (NumberFormatException e)
		{
			return a.compareTo(b);
		}
	}

	/** The record numbers in the order of a key (of record numbers without one); equal key values keep record order. */
	private List<Integer> ordre(Column cle)
	{
		List<Row> enr = getEnregistrements();
		List<Integer> ordre = new ArrayList<>();
		for (int i = 0; i < enr.size(); i++)
		{
			if (enr.get(i) != null)
			{
				ordre.add(i + 1);
			}
		}
		if (cle != null)
		{
			int col = indice(cle.getName());
			ordre.sort((a, b) -> comparer(enr.get(a - 1).valeurs[col], enr.get(b - 1).valeurs[col]));
		}
		return ordre;
	}

	/** Asks for a placement of the cursor, made when the cursor is next used. */
	public void placerEnsuite(Runnable p)
	{
		placement = p;
	}

	private void placer()
	{
		Runnable p = placement;
		placement = null;
		if (p != null)
		{
			p.run();
		}
	}

	/** Makes the record at this place of the order current, or goes out before or after the records. */
	private boolean positionner(List<Integer> ordre, long i)
	{
		placement = null;
		sortie = i < 0 ? -1 : i >= ordre.size() ? 1 : 0;
		courant = sortie == 0 ? ordre.get((int) i) : 0;
		trouve = sortie == 0;
		return trouve;
	}

	/** Goes to the first record in the key's order; false (and out) when there is none. */
	public boolean readFirst(Column cle, boolean lire, boolean bloquer, long options)
	{
		return positionner(ordre(cle), 0);
	}

	/**
	 * Moves n records along the key, forward or back, from the current record (from outside the
	 * records when the cursor is out; from before the first, or after the last going back, when the
	 * current record was deleted or there is none). True when it lands on a record.
	 */
	public boolean move(Column cle, boolean suivant, boolean lire, long n, long options)
	{
		placer();
		List<Integer> ordre = ordre(cle);
		int i = ordre.indexOf(courant);
		if (i < 0)
		{
			i = sortie > 0 || (sortie == 0 && !suivant) ? ordre.size() : -1;
		}
		return positionner(ordre, i + (suivant ? n : -n));
	}

	/** The same move for a list bound through the binding's column (which the stand-in does not need). */
	public boolean move(Object colonne, Column cle, boolean suivant, long n, long options)
	{
		return move(cle, suivant, true, n, options);
	}

	/** Goes to the first record in the key's order (the last when not forward). */
	public void seek(Object colonne, Column cle, boolean suivant, long options)
	{
		List<Integer> ordre = ordre(cle);
		positionner(ordre, suivant ? 0 : ordre.size() - 1);
	}

	/** Makes this record number current when it exists; true then, else the cursor stays. */
	public boolean gotoRecord(int numEnr, int mode)
	{
		placement = null;
		List<Row> enr = getEnregistrements();
		trouve = numEnr >= 1 && numEnr <= enr.size() && enr.get(numEnr - 1) != null;
		if (trouve)
		{
			courant = numEnr;
			sortie = 0;
		}
		return trouve;
	}

	/** Reads this record number: it becomes the current record. */
	public void readRecord(int numEnr, int mode)
	{
		gotoRecord(numEnr, mode);
	}

	/** The current record number, -1 when there is none. */
	public int getCursor(Object colonne)
	{
		placer();
		return courant > 0 ? courant : -1;
	}

	public boolean isOut()
	{
		placer();
		return sortie != 0;
	}

	public boolean isAtEnd()
	{
		placer();
		return sortie > 0;
	}

	public boolean isFound()
	{
		return trouve;
	}

	public boolean isHFSource()
	{
		return true;
	}

	public boolean isRequete()
	{
		return requete;
	}

	public Column getKey()
	{
		return cle;
	}

	public void setKey(Column cle)
	{
		this.cle = cle;
	}

	/** The number of records (deleted ones aside); the option, filter and key are not needed by the stand-in. */
	public long count(int option, String filtre, Column cle, boolean tout)
	{
		long n = 0;
		for (Row r : getEnregistrements())
		{
			n += r == null ? 0 : 1;
		}
		return n;
	}

	/** Deletes a record by number, written back to the data file; its number stays unused and the cursor stays on it. */
	public void deleteRecord(int numEnr, boolean hf, boolean options)
	{
		supprimer(List.of(getEnregistrements().get(numEnr - 1)));
	}

	/** Deletes a record by number, 0 for the current record. */
	public void delete(long numEnr, long options)
	{
		deleteRecord(numEnr == 0 ? courant : (int) numEnr, true, false);
	}

	public Contexte getContext()
	{
		return CONTEXTE;
	}

	/** The table's handle in the data engine's context. */
	public long getHandle()
	{
		return CONTEXTE.ouvrir(this);
	}

	/** The data engine's context: it finds the tables again by their handle. */
	public static class Contexte
	{
		private final List<Table> tables = new ArrayList<>();

		long ouvrir(Table t)
		{
			if (!tables.contains(t))
			{
				tables.add(t);
			}
			return tables.indexOf(t) + 1;
		}

		/**
		 * Passes up to max records after the first one, counting on from those already passed (mode 2
		 * starts again from the first record); gives how many it passed. The key does not change the
		 * count.
		 */
		public long fetch(long handle, String cle, long max, int mode) throws SerialException
		{
			Table t = tables.get((int) handle - 1);
			t.lus = mode == 2 ? 0 : t.lus;
			long n = Math.min(max, Math.max(0, t.count(0, "", null, true) - 1 - t.lus));
			t.lus += n;
			return n;
		}

		/** The records held in memory: all of a query result's (a query runs at once), all of a data file's once read. */
		public long getFetchedCount(long handle) throws SerialException
		{
			return tables.get((int) handle - 1).count(0, "", null, true);
		}

		/** A query result is held in memory. */
		public boolean isCached(long handle) throws SerialException
		{
			return tables.get((int) handle - 1).requete;
		}

		/** A data file's records have been read. */
		public boolean isFilled(long handle, String cle) throws SerialException
		{
			return tables.get((int) handle - 1).fichier != null;
		}
	}
}
