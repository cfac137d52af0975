// Stand-in for the runtime's frame factory: frames are drawn by the renderer, so a frame carries nothing here.
package fr.pcsoft.wdjava.ui.cadre;

public class WDCadreFactory
{
	public static Frame creerCadre_GEN(int type, int c1, int c2, int c3, int r1, int r2, int e1, int e2)
	{
		return new Frame();
	}
}
