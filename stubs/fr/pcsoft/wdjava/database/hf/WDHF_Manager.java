// Stand-in for the runtime's data file manager: the data files that the project's analysis describes, by name.
package fr.pcsoft.wdjava.database.hf;

import android.content.Context;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.jni.WDJNIException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class WDHF_Manager
{
	private static final Map<String, Table> fichiers = new LinkedHashMap<>();
	private static String analyse;

	/**
	 * The data files of the project's analysis, read once from the raw resource named like the
	 * analysis: one line per data file, its name then its items, tab-separated; an item ending in *
	 * is a unique key, in + a key with duplicates. Lines starting with # are comments.
	 */
	public static Collection<Table> getFichiers()
	{
		String nom = WDProjet.getInstance().getNomAnalyseProjet();
		if (!nom.equals(analyse))
		{
			fichiers.clear();
			Context c = WDProjet.getContexte();
			try (InputStream in = c.getResources().openRawResource(c.getResources().getIdentifier(nom, "raw", c.getPackageName())))
			{
				for (String ligne : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\r?\n"))
				{
					if (ligne.isEmpty() || ligne.startsWith("#"))
					{
						continue;
					}
					String[] items = ligne.split("\t");
					Table t = new Table(items[0]);
					for (int i = 1; i < items.length; i++)
					{
						String item = items[i].replaceAll("[*+]$", "");
						Column col = new Column(item, 0, 0);
						col.indexType = items[i].endsWith("*") ? 1 : items[i].endsWith("+") ? 2 : 0;
						t.columns.put(item, col);
					}
					fichiers.put(t.name.toUpperCase(Locale.ROOT), t);
				}
			}
			catch (IOException e)
			{
				WDErreurManager.handleException(e);
			}
			analyse = nom;
		}
		return fichiers.values();
	}

	/** A data file of the analysis by name, case aside; an unknown name is reported. */
	public static Table getFichier(String nom)
	{
		getFichiers();
		Table t = fichiers.get(nom.toUpperCase(Locale.ROOT));
		if (t == null)
		{
			WDErreurManager.reportError("Fichier " + nom + " inconnu dans l'analyse");
		}
		return t;
	}

	/** An error of the data engine is reported as the runtime's error. */
	public static void handleJNIException(WDJNIException e, Table.Contexte contexte)
	{
		WDErreurManager.handleException(e);
	}
}
