/*
 * Tests FEN_CB, the barcode window. It is opened from a test window, FenCible, whose SAI_code
 * control receives the code. Before each test the launcher runs, then FenCible is registered,
 * opened and its activity built. Every FEN_CB opening is likewise followed by Demarrage.suivante,
 * so the requested activity and its views exist before controls are read. FEN_CB takes two
 * parameters, the first naming the target control either qualified or bare. The tests cover a
 * decoded code reaching its target, a rejected decode, missing parameters and the add button's
 * drawable resources.
 */
package com.cb1965.ctrl_r.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cb1965.ctrl_r.R;

import fr.pcsoft.wdjava.api.WDAPICamera;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FenCBTest
{
	/** The window that opens FEN_CB, with the control that receives the barcode. */
	public static class FenCible extends WDFenetre
	{
		/**
		 * One shared instance is used. The activity returns it and the project registers the same
		 * object, so tests read the target control straight from it.
		 */
		static final FenCible fenetre = new FenCible();
		final WDLibelle saisie = new WDLibelle();

		public static class WDActiviteFenetre extends WDActivite
		{
			@Override
			protected WDFenetre getFenetre()
			{
				return fenetre;
			}
		}

		@Override
		public void initialiserObjet()
		{
			// These names are the ones FEN_CB's first parameter points at, as FEN_cible.SAI_code
			// or just SAI_code.
			super.setNom("FEN_cible");
			saisie.setNom("SAI_code");
			saisie.setTailleInitiale(100, 20);
			super.ajouter("SAI_code", saisie);
		}
	}

	private final GWDPCTRL_R p = GWDPCTRL_R.ms_Project;
	private final GWDFFEN_CB cb = p.mWD_FEN_CB;

	@Before
	public void ouvrirCible()
	{
		Demarrage.lancer();
		// The window is registered under FEN_cible, the name the first test qualifies its control
		// with, before it is opened.
		p.ajouterFenetre("FEN_cible", FenCible.fenetre);
		WDAPIFenetre.ouvre(FenCible.fenetre);
		Demarrage.suivante();
	}

	private Activity ouvrirFenCB(WDObjet... parametres)
	{
		// Opening only requests an activity from Android. suivante builds it, so FEN_CB's controls
		// get their views.
		WDAPIFenetre.ouvre(cb, parametres);
		return Demarrage.suivante();
	}

	private static String texte(android.view.View v)
	{
		return ((TextView) v).getText().toString();
	}

	@Test
	public void unCodeDecodeVaDansLeChampNomme()
	{
		Activity a = ouvrirFenCB(new WDChaineU("FEN_cible.SAI_code"), new WDChaineU("1"));
		assertTrue(a.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertEquals("barcode", WDAPICamera.getVideoParametre("camera"));
		// The camera control's decode callback is called directly with a 13-digit code. The code
		// must then show in both the barcode control and the reading label.
		cb.mWD_CAM_CB.codeBarresDecode("3760123456789");
		assertEquals("3760123456789", texte(cb.mWD_CBA_CB.getVue()));
		assertEquals("3760123456789", texte(cb.mWD_LIB_lecture.getVue()));
		// The add button writes the code into the target and gives that control focus. It then
		// closes FEN_CB with an empty result and finishes its activity.
		cb.mWD_BTN_ajoutCB.getVue().performClick();
		assertEquals("3760123456789", texte(FenCible.fenetre.saisie.getVue()));
		assertTrue(FenCible.fenetre.saisie.getVue().isFocused());
		assertFalse(cb.isOuverte());
		assertTrue(a.isFinishing());
		assertEquals("", cb.getResultat().getString());
	}

	@Test
	public void sansLectureOuAvecUnParametreManquant()
	{
		// Opened first without its parameters, it does not open and the error names it.
		assertEquals("FEN_CB: parameter 1 expected, 0 received", assertThrows(WDException.class, () -> ouvrirFenCB()).getMessage());
		assertFalse(cb.isOuverte());
		// The button's images come from the project's associated files.
		ouvrirFenCB(new WDChaineU("SAI_code"), new WDChaineU("2"));
		Button b = (Button) cb.mWD_BTN_ajoutCB.getVue();
		assertEquals(R.drawable.fbooking2_pict_correct_16_5_7_selector, shadowOf(b.getCompoundDrawables()[1]).getCreatedFromResId());
		assertEquals(R.drawable.fbooking2_btn_std_6_np3_8_8_10_10_selector_anim, shadowOf(b.getBackground()).getCreatedFromResId());
		// An argument that is not a barcode sets the error flag and leaves the controls as they were.
		cb.mWD_CAM_CB.fWD_decodageCodeBarres(new WDChaineU("x"));
		// ErreurDetectee is a shared flag, so it reads true right after the rejected decode. The
		// barcode control keeps its initial 0123456789.
		assertTrue(WDObjet.ErreurDetectee.opEgal(true));
		assertEquals("0123456789", texte(cb.mWD_CBA_CB.getVue()));
		b.performClick();
		// Without a successful read, the button writes "pas de valeur" into the target named only
		// SAI_code.
		assertEquals("pas de valeur", texte(FenCible.fenetre.saisie.getVue()));
		assertFalse(cb.isOuverte());
		// One parameter out of two is refused like none, and the window stays closed.
		assertThrows(WDException.class, () -> ouvrirFenCB(new WDChaineU("SAI_code")));
		assertFalse(cb.isOuverte());
	}
}
