// Stand-in for the runtime's barcode control: holds and shows its value; drawing the barcode is the renderer's job.
package fr.pcsoft.wdjava.ui.champs.barcode;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDChampCodeBarres extends WDChamp
{
	public void setParamCodeBarres(int type, int options, int x)
	{
	}
}
