/*
 * Declares the internal window FI_menu; its setup only gives it a name and then finishes
 * initialization.
 */
package com.cb1965.ctrl_r.wdgen;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Fenetre interne FI_menu
 */
public class GWDFIFI_menu extends WDFenetre {
	
	public GWDFIFI_menu() {
	}
	
	@Override
	public void initialiserObjet() {
		super.setNom("FI_menu");
		super.terminerInitialisation();
	}
	
}
