// Stand-in for the runtime's project: settings, resources, windows, queries and globals registered by name; starts and ends the app.
package fr.pcsoft.wdjava.core.application;

import android.content.Context;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class WDProjet
{
	private static final String BDD = "##BDD##";
	private static WDProjet instance;
	/** The application context, given by the launcher before the project is initialised. */
	static Context contexte;

	private final Map<String, WDFenetre> fenetres = new LinkedHashMap<>();
	private final Map<String, WDDescRequeteWDR> requetes = new LinkedHashMap<>();
	private final Map<String, WDObjet> variablesGlobales = new LinkedHashMap<>();
	/** Associated files: the original path (upper case) and its resource id, and where it is copied. */
	private final Map<String, Integer> fichiersAssocies = new LinkedHashMap<>();
	private final Map<String, String> destinations = new LinkedHashMap<>();
	private final List<EcouteurProjet> ecouteurs = new ArrayList<>();
	private String nomAnalyse;

	protected WDProjet()
	{
		instance = this;
	}

	public static WDProjet getInstance()
	{
		return instance;
	}

	public static Context getContexte()
	{
		return contexte;
	}

	public void ajouterEcouteurProjet(EcouteurProjet ecouteur)
	{
		ecouteurs.add(ecouteur);
	}

	public void ajouterFenetre(String nom, WDFenetre fenetre)
	{
		fenetres.put(nom.toUpperCase(Locale.ROOT), fenetre);
		fenetre.setNom(nom);
	}

	public void ajouterFenetreInterne(String nom)
	{
		// Only its name: nothing opens an internal window on its own.
	}

	public WDFenetre getFenetre(String nom)
	{
		return fenetres.get(nom.toUpperCase(Locale.ROOT));
	}

	public Iterable<WDFenetre> getFenetres()
	{
		return fenetres.values();
	}

	public void ajouterRequeteWDR(WDDescRequeteWDR requete)
	{
		requetes.put(requete.getNomLogique().toUpperCase(Locale.ROOT), requete);
	}

	public WDDescRequeteWDR getRequeteWDR(String nomLogique)
	{
		return requetes.get(nomLogique.toUpperCase(Locale.ROOT));
	}

	public void ajouterVariableGlobale(String nom, WDObjet valeur)
	{
		variablesGlobales.put(nom.toUpperCase(Locale.ROOT), valeur);
	}

	public WDObjet getVariableGlobale(String nom)
	{
		return variablesGlobales.get(nom.toUpperCase(Locale.ROOT));
	}

	protected void ajouterFichierAssocie(String chemin, int idRessource, String destination)
	{
		fichiersAssocies.put(chemin.toUpperCase(Locale.ROOT), idRessource);
		destinations.put(chemin.toUpperCase(Locale.ROOT), destination);
	}

	/** The resource id of an associated file, by its original path (case aside), or 0. */
	public int getIdRessource(String chemin)
	{
		Integer id = fichiersAssocies.get(chemin.toUpperCase(Locale.ROOT));
		return id == null ? 0 : id;
	}

	protected void ajouterPolicePerso(String famille, String fichier)
	{
		// The controls use the system fonts: nothing loads a bundled font.
	}

	public void setLangueProjet(int[] langues, int[] alphabets, int langueDefaut, boolean unicode)
	{
	}

	public void setNomAnalyseProjet(String nom)
	{
		nomAnalyse = nom;
	}

	public String getNomAnalyseProjet()
	{
		return nomAnalyse;
	}

	public void setModeGestionFichier(boolean mode)
	{
	}

	public void setCreationAutomatiqueFichierDonnees(boolean creation)
	{
	}

	public void setNomCollectionProcedure(String[] noms)
	{
	}

	/** The app's database folder, what ##BDD## stands for. */
	public File getRepertoireBDD()
	{
		return contexte.getFilesDir();
	}

	protected void declarerRessources()
	{
	}

	public void initProjet()
	{
	}

	public void initialiserProjet(String nom, String description, Object options)
	{
		declarerRessources();
		copierFichiersDonnees();
		initProjet();
	}

	/** Copies the associated files whose destination is the database folder there, when absent. */
	private void copierFichiersDonnees()
	{
		for (Map.Entry<String, String> e : destinations.entrySet())
		{
			String dest = e.getValue();
			if (!dest.startsWith(BDD))
			{
				continue;
			}
			File fichier = new File(getRepertoireBDD(), dest.substring(BDD.length()));
			if (fichier.exists())
			{
				continue;
			}
			fichier.getParentFile().mkdirs();
			try (InputStream in = contexte.getResources().openRawResource(fichiersAssocies.get(e.getKey()));
				 OutputStream out = new FileOutputStream(fichier))
			{
				in.transferTo(out);
			}
			catch (IOException ex)
			{
				throw new IllegalStateException(fichier.getPath(), ex);
			}
		}
	}

	/** Opens the project's first window. */
	public void lancerProjet()
	{
		for (WDFenetre f : fenetres.values())
		{
			if (f.isPremiereFenetre())
			{
				f.ouvrir();
				return;
			}
		}
	}

	/** Ends the project: each listener is told. */
	public void terminerProjet()
	{
		for (EcouteurProjet e : new ArrayList<>(ecouteurs))
		{
			e.onFermetureProjet();
		}
	}
}
