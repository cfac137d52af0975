/*
 * Checks the state the launcher leaves behind. The first activity built belongs to FEN_menu, which
 * is open and keeps its title bar. The project's lookups by name return the very objects held in
 * its fields. Each query is found under its lowercase req_ name and reports its logical name as
 * REQ_ plus the same suffix. The global affichagepara starts false.
 */
package com.cb1965.ctrl_r.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DemarrageTest
{
	@Test
	public void leLanceurOuvreFenMenu()
	{
		Activity a = Demarrage.lancer();
		GWDPCTRL_R p = GWDPCTRL_R.ms_Project;
		assertTrue(a instanceof GWDFFEN_menu.WDActiviteFenetre);
		assertTrue(p.getFEN_menu().isOuverte());
		assertFalse(a.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertSame(p.mWD_FEN_CB, p.getFenetre("FEN_CB"));
		assertSame(p.mWD_FEN_menu, p.getFenetre("FEN_menu"));
		for (String n : new String[] {"rec_liste_para_cpt", "supp_index_releve", "rech_releve_dans_index", "index_para_releve",
				"index_para_releve_sans_categorie", "index_para_releve_depassement", "index_para_releve_puissance_max",
				"index_para_releve_energie", "index_para_releve_contrat"})
		{
			// For example, req_index_para_releve must report REQ_index_para_releve.
			assertEquals("REQ_" + n, p.getRequeteWDR("req_" + n).getNomLogique());
		}
		assertSame(GWDPCTRL_R.vWD_affichagepara, p.getVariableGlobale("affichagepara"));
		assertTrue(GWDPCTRL_R.vWD_affichagepara.opEgal(false));
	}
}
