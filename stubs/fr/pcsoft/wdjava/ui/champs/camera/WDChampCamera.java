// Stand-in for the runtime's camera control: a device, so a decoded barcode is handed in through codeBarresDecode.
package fr.pcsoft.wdjava.ui.champs.camera;

import android.content.Context;
import android.view.View;

import java.lang.reflect.Method;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.media.WDCodeBarres;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDChampCamera extends WDChamp
{
	private String callbackDecodage;
	private boolean decodage;

	public void setParamDecodageCodeBarres(int a, int type, int b)
	{
	}

	/** Hook of the generated control: names the procedure that receives each decoded barcode. */
	public void decodageCodeBarres()
	{
	}

	public void setCallbackPCodeDecodage(String procedure)
	{
		callbackDecodage = procedure;
	}

	public void demarrerDecodage(int type)
	{
		decodageCodeBarres();
		decodage = true;
	}

	/** What the camera does when it has decoded a barcode: calls the registered procedure with it. */
	public void codeBarresDecode(String contenu)
	{
		if (!decodage || callbackDecodage == null)
		{
			return;
		}
		try
		{
			Method procedure = getClass().getMethod(callbackDecodage, WDObjet.class);
			procedure.setAccessible(true);
			procedure.invoke(this, new WDCodeBarres(contenu));
		}
		catch (ReflectiveOperationException e)
		{
			throw new WDException(callbackDecodage, e);
		}
	}

	@Override
	protected View nouvelleVue(Context c)
	{
		return new View(c);
	}
}
