// Stand-in for the runtime's window: opens as its Android activity, builds its controls there, holds them by name, closes.
package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Window;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class WDFenetre extends WDChamp
{
	private final Map<String, WDChamp> champs = new LinkedHashMap<>();
	private WDObjet[] parametres;
	private Activity activite;
	private boolean ouverte;
	private WDObjet resultat;

	/** Hook of the generated window: true for the window the project opens first. */
	public boolean isPremiereFenetre()
	{
		return false;
	}

	/** Hook of the generated window: false for a window shown without a title bar. */
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

	protected void creerChamps()
	{
	}

	public void declarerGlobale(WDObjet[] tabParam)
	{
	}

	public void init()
	{
	}

	public WDFenetre getWDFenetreThis()
	{
		return this;
	}

	public void ajouter(String nomChamp, WDChamp champ)
	{
		champs.put(nomChamp.toUpperCase(Locale.ROOT), champ);
	}

	public WDChamp getChamp(String nomChamp)
	{
		return champs.get(nomChamp.toUpperCase(Locale.ROOT));
	}

	public void ajouterVariableGlobale(String nomVariable, WDObjet v)
	{
		// The generated window keeps its globals in its own fields.
	}

	/** A window parameter is missing: the runtime's error, which stops the opening. */
	public void erreurPassageParametreFenetre(int recus, int attendu)
	{
		WDErreurManager.reportError(nom + ": parameter " + attendu + " expected, " + recus + " received");
	}

	public boolean isOuverte()
	{
		return ouverte;
	}

	public WDObjet getResultat()
	{
		return resultat;
	}

	public void verifierOuverte()
	{
		if (!ouverte)
		{
			WDErreurManager.reportError(nom + ": window not open");
		}
	}

	/** Opens the window with its parameters: Android starts its activity (the generated WDActiviteFenetre). */
	public void ouvrir(WDObjet... params)
	{
		parametres = params;
		Context c = WDProjet.getContexte();
		try
		{
			Intent i = new Intent(c, Class.forName(getClass().getName() + "$WDActiviteFenetre"));
			c.startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
		catch (ClassNotFoundException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** Called by the window's activity when Android creates it. */
	public void creer(Activity a)
	{
		activite = a;
		champs.clear();
		declarerGlobale(parametres);
		creerChamps();
		initialiserObjet();
		FrameLayout racine = new FrameLayout(a);
		for (WDChamp c : champs.values())
		{
			racine.addView(c.creerVue(a));
		}
		if (!isAvecBarreDeTitre())
		{
			a.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		a.setContentView(racine);
		a.setTitle(libelle);
		ouverte = true;
		init();
	}

	/** Called by the window's activity when it finishes (back key, finish()): the window it shows closes, once. */
	public void terminer(Activity a)
	{
		if (ouverte && activite == a)
		{
			fermer(null);
		}
	}

	public void fermer(WDObjet res)
	{
		resultat = res;
		ouverte = false;
		activite.finish();
		if (isPremiereFenetre())
		{
			WDProjet.getInstance().terminerProjet();
		}
	}

	public void setTitre(String titre)
	{
		libelle = titre;
	}

	public void setCouleur(int c)
	{
	}

	public void setPersistant(boolean p)
	{
	}

	public void setGFI(boolean g)
	{
	}

	public void setAnimationFenetre(int a)
	{
	}

	public void setImageFond(String chemin, int a, int b, int c)
	{
	}

	public void setCouleurTexteAutomatique(int c)
	{
	}

	public void setCouleurBarreSysteme(int c)
	{
	}
}
