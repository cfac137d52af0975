// Stand-in for the runtime's button: a click on its view runs clicSurBoutonGauche once its click listener is on.
package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.cadre.Frame;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDBouton extends WDChamp
{
	private boolean ecouteClic;
	private int idImage;
	private int idImageFond;

	public void activerEcouteurClic()
	{
		ecouteClic = true;
	}

	public void clicSurBoutonGauche()
	{
	}

	/** The image's resource, through the project's associated files. */
	public void setImage(String chemin, int a, int b, int c, Object d, Object e, Object f)
	{
		idImage = WDProjet.getInstance().getIdRessource(chemin);
	}

	public void setImageFond(String chemin, int a, int b, int c, int d)
	{
		idImageFond = WDProjet.getInstance().getIdRessource(chemin);
	}

	@Override
	protected View nouvelleVue(Context c)
	{
		Button b = new Button(c);
		b.setCompoundDrawablesWithIntrinsicBounds(0, idImage, 0, 0);
		if (idImageFond != 0)
		{
			b.setBackgroundResource(idImageFond);
		}
		if (ecouteClic)
		{
			b.setOnClickListener(v -> clicSurBoutonGauche());
		}
		return b;
	}

	public void setImageEtat(int e)
	{
	}

	public void setImageFondEtat(int e)
	{
	}

	public void setImageFond9Images(int[] decoupe, int a, int b, int c, int d)
	{
	}

	public void setNumTab(int n)
	{
	}

	public void setLettreAppel(int l)
	{
	}

	public void setTypeBouton(int t)
	{
	}

	public void setTypeActionPredefinie(int t)
	{
	}

	public void setBoutonOnOff(boolean b)
	{
	}

	public void setLibelleVAlign(int a)
	{
	}

	public void setLibelleHAlign(int a)
	{
	}

	public void setStyleLibelleRepos(int couleur, Typeface police, int a, int b)
	{
	}

	public void setStyleLibelleSurvol(int couleur, Typeface police, int a, int b)
	{
	}

	public void setStyleLibelleEnfonce(int couleur, Typeface police, int a, int b)
	{
	}

	public void setCadreRepos(Frame cadre)
	{
	}

	public void setCadreSurvol(Frame cadre)
	{
	}

	public void setCadreEnfonce(Frame cadre)
	{
	}
}
