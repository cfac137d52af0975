// Stand-in for the runtime's static text control: shows its value as text.
package fr.pcsoft.wdjava.ui.champs.libelle;

import android.graphics.Typeface;

import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDLibelle extends WDChamp
{
	public void setTypeSaisie(int t)
	{
	}

	public void setMasqueSaisie(WDChaineU masque)
	{
	}

	public void setCadrageHorizontal(int c)
	{
	}

	public void setCadrageVertical(int c)
	{
	}

	public void setEllipse(int e)
	{
	}

	public void setStyleLibelle(int couleur, int fond, Typeface police, int a, int b, int c)
	{
	}
}
