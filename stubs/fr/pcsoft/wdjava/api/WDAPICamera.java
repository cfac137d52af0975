// Stand-in for the runtime's camera functions: the video setting is kept, decoding starts on the camera control.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.camera.WDChampCamera;

import java.util.HashMap;
import java.util.Map;

public class WDAPICamera
{
	private static final Map<String, String> parametres = new HashMap<>();

	public static void videoParametre(String parametre, WDObjet valeur)
	{
		parametres.put(parametre, valeur.getString());
	}

	public static String getVideoParametre(String parametre)
	{
		return parametres.get(parametre);
	}

	public static void videoDemarreDecodage(WDChampCamera camera, int type)
	{
		camera.demarrerDecodage(type);
	}
}
