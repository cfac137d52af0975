// Stand-in for the runtime's control: what every control and window shares (name, caption, value, position, size) and its Android view.
package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.cadre.Frame;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class WDChamp extends WDObjet
{
	protected String nom;
	protected String libelle = "";
	protected int x, y, largeur, hauteur;
	protected boolean visible = true;
	protected View vue;

	public void initialiserObjet()
	{
	}

	public void terminerInitialisation()
	{
	}

	public String getNom()
	{
		return nom;
	}

	public View getVue()
	{
		return vue;
	}

	public void setFenetre(WDFenetre f)
	{
	}

	public void setNom(String n)
	{
		nom = n;
	}

	public void setLibelle(String l)
	{
		libelle = l;
	}

	public void setPositionInitiale(int px, int py)
	{
		x = px;
		y = py;
	}

	public void setTailleInitiale(int l, int h)
	{
		largeur = l;
		hauteur = h;
	}

	public void setVisibleInitial(boolean v)
	{
		visible = v;
	}

	public void setValeurInitiale(String v)
	{
		valeur = v;
	}

	@Override
	public void setValeur(Object v)
	{
		super.setValeur(v);
		afficherValeur();
	}

	/** Creates the control's view at its initial position and size. */
	public View creerVue(Context c)
	{
		vue = nouvelleVue(c);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(largeur, hauteur);
		lp.leftMargin = x;
		lp.topMargin = y;
		vue.setLayoutParams(lp);
		vue.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		afficherValeur();
		return vue;
	}

	protected View nouvelleVue(Context c)
	{
		return new TextView(c);
	}

	/** Shows the value, or the caption while there is none. */
	protected void afficherValeur()
	{
		if (vue instanceof TextView)
		{
			((TextView) vue).setText(valeur == null ? libelle : getString());
		}
	}

	/** Gives this control the focus. */
	public void prendreFocus()
	{
		vue.setFocusableInTouchMode(true);
		vue.requestFocus();
	}

	public Typeface creerPolice_GEN(String nomPolice, double taille, int style)
	{
		return Typeface.create(nomPolice, style);
	}

	// Settings that only the renderer would use.
	public void setQuid(long q)
	{
	}

	public void setChecksum(String s)
	{
	}

	public void setType(int t)
	{
	}

	public void setMenuContextuelSysteme()
	{
	}

	public void setNote(String note, String info)
	{
	}

	public void setNavigable(boolean n)
	{
	}

	public void setEtatInitial(int e)
	{
	}

	public void setPlan(int p)
	{
	}

	public void setAncrageInitial(int a, int b, int c, int d, int e)
	{
	}

	public void setTailleMin(int l, int h)
	{
	}

	public void setTailleMax(int l, int h)
	{
	}

	public void setAltitude(int a)
	{
	}

	public void setTauxParallaxe(int a, int b)
	{
	}

	public void setPresenceLibelle(boolean p)
	{
	}

	public void setCouleurFond(int c)
	{
	}

	public void setStyleLibelle(int couleur, Typeface police, int a, int b, int c)
	{
	}

	public void setCadreExterieur(Frame cadre, int a, int b, int c, int d)
	{
	}
}
