/*
 * Declares the window FEN_menu, of type 1, and flags it as the project's first window. Its nested
 * activity does not build a window: it returns the instance held in the project object's
 * mWD_FEN_menu field.
 */
package com.cb1965.ctrl_r.wdgen;

import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFFEN_menu extends WDFenetre {

	public static class WDActiviteFenetre extends WDActivite {
		@Override
		protected final WDFenetre getFenetre() {
			return GWDPCTRL_R.ms_Project.mWD_FEN_menu;
		}
		
	}	
	
	public GWDFFEN_menu() {
	}
	
	/**
	 * Description d'IHM de la Fenetre FEN_menu
	 */
	@Override
	public void initialiserObjet() {
		super.setNom("FEN_menu");
		super.setType(1);
		super.terminerInitialisation();
	}
	
	// Premiere fenetre du projet
	public boolean isPremiereFenetre() {
		return true;
	}
	
}
