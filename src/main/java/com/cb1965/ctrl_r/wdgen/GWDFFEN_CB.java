/*
 * Shows a window that reads a barcode with the camera and hands the result back to a field of the
 * calling window. The caller passes the target field's name and a second value, which
 * declarerGlobale stores as window globals, and init then starts camera decoding. Each successful
 * decode writes the code's content into both the barcode field and the label LIB_lecture, so the
 * label is the state shared between the decode callback and the button. Clicking Ajouter copies
 * the label, or "pas de valeur" when it is empty, into the field named by nomduchamp, gives that
 * field focus and closes this window. creerChamps must run before initialiserObjet, which
 * initializes and registers the four fields in order.
 */
package com.cb1965.ctrl_r.wdgen;

import fr.pcsoft.wdjava.api.WDAPICamera;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.media.WDCodeBarres;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.barcode.WDChampCodeBarres;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.camera.WDChampCamera;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

public class GWDFFEN_CB extends WDFenetre {
	// Declaration des champs
	public GWDBTN_ajoutCB mWD_BTN_ajoutCB;
	public GWDCAM_CB mWD_CAM_CB;
	public GWDCBA_CB mWD_CBA_CB;
	public GWDLIB_lecture mWD_LIB_lecture;
	/**
	 * Both hold the unallocated marker until declarerGlobale replaces them with the window's
	 * parameters, or with null when a parameter is missing.
	 */
	public WDObjet vWD_nomduchamp = WDVarNonAllouee.ref;
	public WDObjet vWD_proc_alancer = WDVarNonAllouee.ref;

	public static class WDActiviteFenetre extends WDActivite {
		@Override
		protected final WDFenetre getFenetre() {
			// The activity resolves its window through the project's FEN_CB instance instead of
			// building a new one.
			return GWDPCTRL_R.ms_Project.mWD_FEN_CB;
		}
		
	}	
	
	
	// Declaration des Classes de fenetre
	
	
	/**
	 * Description d'IHM du champ code-barres CBA_CB
	 */
	class GWDCBA_CB extends WDChampCodeBarres {
		public void initialiserObjet() {
			super.initialiserObjet();
			// Ties the field to the enclosing window instance, which the inner class reaches
			// through GWDFFEN_CB.this.
			super.setFenetre(GWDFFEN_CB.this.getWDFenetreThis());
			super.setQuid(2924775753544994657L);
			super.setChecksum("1716560318");
			super.setNom("CBA_CB");
			super.setType(26);
			super.setLibelle("Code-Barres");
			super.setMenuContextuelSysteme();
			super.setNote("",""); 
			super.setNavigable(false); 
			super.setEtatInitial(0); 
			super.setPositionInitiale(10,220); 
			super.setTailleInitiale(50,50); 
			// Initial content, overwritten by fWD_decodageCodeBarres on each successful decode.
			super.setValeurInitiale("0123456789");
			super.setPlan(0); 
			super.setAncrageInitial(0,1000,1000,500,1000);
			super.setTailleMin(0,0);
			super.setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE); 
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setTauxParallaxe(0,0);
			super.setParamCodeBarres(23, 306184192, 0);
			super.setPresenceLibelle(false); 
			super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-3.0,0),-1,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			// activerEcoute is empty here, so this field enables no listener.
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute() {
		}
		
		
		
		
	}
	/**
	 * Description d'IHM du bouton BTN_ajoutCB
	 */
	class GWDBTN_ajoutCB extends WDBouton {
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_CB.this.getWDFenetreThis());
			super.setQuid(2924775753545060193L);
			super.setChecksum("1716615822");
			super.setNom("BTN_ajoutCB");
			super.setType(4);
			super.setLibelle("Ajouter");
			super.setMenuContextuelSysteme();
			super.setNote("",""); 
			super.setNavigable(true); 
			super.setEtatInitial(0); 
			super.setPositionInitiale(170,220); 
			super.setTailleInitiale(160,40); 
			super.setPlan(0); setImageEtat(5); setImageFondEtat(5); super.setTailleMin(0,0);
			super.setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE); 
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0); 
			super.setTypeActionPredefinie(0); 
			super.setBoutonOnOff(false); 
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1); super.setLibelleHAlign(5); super.setPresenceLibelle(true);
			super.setImage("C:\\Mes Projets Mobile\\CTRL R\\Gabarits\\WM\\190 FBooking2\\FBooking2_Pict_Correct_16_5.png?E5",0,1,5,null,null,null);
			super.setStyleLibelleRepos(8023658,creerPolice_GEN("Ubuntu Light",-8.0,0),0,8421504);
			super.setStyleLibelleSurvol(8023658,creerPolice_GEN("Ubuntu Light",-8.0,0),0,8421504);
			super.setStyleLibelleEnfonce(8023658,creerPolice_GEN("Ubuntu Light",-8.0,0),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 4, 4, 1, 1));
			super.setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 8, 8) ;
			super.setImageFond("C:\\Mes Projets Mobile\\CTRL R\\Gabarits\\WM\\190 FBooking2\\FBooking2_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10",1,0,1,6) ;
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute() {
			// Of the four fields, only this one enables a listener, the click listener that pairs
			// with clicSurBoutonGauche below.
			super.activerEcouteurClic();
		}
		
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// In this window LIB_lecture is written only by the decode callback, and its caption
			// starts empty. A non-empty value therefore comes from a decode, while an empty one
			// sends the literal "pas de valeur" to the target field.
			if(mWD_LIB_lecture.opDiff("")) {
// The target field is looked up by name at run time from the nomduchamp parameter; for example,
// passing "SAI_code" writes the label's value into the field of that name. The same lookup is
// repeated for the focus call.
WDIndirection.get(vWD_nomduchamp.getString()).setValeur(mWD_LIB_lecture) ;
WDAPIDivers.donneFocus(WDIndirection.get(vWD_nomduchamp.getString())) ;
			} else {
WDIndirection.get(vWD_nomduchamp.getString()).setValeur("pas de valeur") ;
WDAPIDivers.donneFocus(WDIndirection.get(vWD_nomduchamp.getString())) ;
			}
			;
WDObjet cond = vWD_proc_alancer ;
switch((cond.opEgal(1))?1:(cond.opEgal(2))?2:0) {
			}
// Closes this window with an empty string as its return value, so the decoded text reaches the
// caller only through the indirection write above.
WDAPIFenetre.ferme(GWDPCTRL_R.ms_Project.mWD_FEN_CB, (new WDChaineU("") )) ;
		}
	}

/**
 * Description d'IHM du champ de capture CAM_CB
 */
	class GWDCAM_CB extends WDChampCamera {
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_CB.this.getWDFenetreThis());
			super.setQuid(2924775753544929121L);
			super.setChecksum("1716493870");
			super.setNom("CAM_CB");
			super.setType(24);
			super.setLibelle("");
			super.setNote("",""); 
			super.setCouleurFond(16777215);
			super.setEtatInitial(0); 
			super.setPositionInitiale(10,10); 
			super.setTailleInitiale(320,200); 
			super.setPlan(0); 
			super.setTailleMin(0,0);
			super.setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE); 
			super.setVisibleInitial(true);
			super.setAncrageInitial(0,1000,1000,500,1000);
			super.setParamDecodageCodeBarres(3, 23, 60);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false); 
			super.setStyleLibelle(8023658,creerPolice_GEN("Ubuntu Light",-11.0,0),-1,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 14277081, 5855577, 16777215, 4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute() {
		}
		
		
		public void decodageCodeBarres() {
			// Registers the decode callback by name; the string matches the method
			// fWD_decodageCodeBarres below.
			setCallbackPCodeDecodage("fWD_decodageCodeBarres");
		}

		
public WDObjet fWD_decodageCodeBarres(WDObjet vWD_codebarreslu) {
// Converts argument 1 to a WDCodeBarres object; the check that follows skips both writes when
// WDObjet.ErreurDetectee is set.
vWD_codebarreslu = WDParametre.traiterParametreClasse(vWD_codebarreslu,1,false,WDCodeBarres.class,111);
if (WDObjet.ErreurDetectee.opEgal(false)) {
{
// The same PROP_CONTENU text goes to the barcode display and to the label, and the label is what
// the Ajouter button later copies out.
mWD_CBA_CB.setValeur(vWD_codebarreslu.getProp(EWDPropriete.PROP_CONTENU)) ;
mWD_LIB_lecture.setValeur(vWD_codebarreslu.getProp(EWDPropriete.PROP_CONTENU)) ;
}
}
// Returns a WDVoid tagged with the procedure's name, since the procedure yields no value.
return (new WDVoid("fWD_decodageCodeBarres")) ;
}
	}

	/**
	 * Description d'IHM du champ de libellé LIB_lecture
	 */
	class GWDLIB_lecture extends WDLibelle {
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_CB.this.getWDFenetreThis());
			super.setQuid(2945655792100923305L);
			super.setChecksum("933261143");
			super.setNom("LIB_lecture");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("");
			super.setNote("",""); 
			super.setEtatInitial(0); 
			super.setPositionInitiale(70,220); 
			super.setTailleInitiale(90,40); 
			super.setPlan(0); super.setCadrageHorizontal(0); super.setCadrageVertical(0);
			super.setTailleMin(0,0);
			super.setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE); 
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(true); 
			super.setStyleLibelle(3488835,-1,creerPolice_GEN("Ubuntu Light",-8.0,0),3,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14277081, 5855577, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute() {
		}
		
		
		
		
	}


	

	

	@Override
	public void declarerGlobale(WDObjet [] tabParam) {
		super.declarerGlobale(tabParam);
		// A null array counts as zero parameters. With one parameter, nomduchamp is set,
		// proc_alancer becomes null and erreurPassageParametreFenetre is called with (1, 2). With
		// two or more, both are set and any further parameters are ignored.
		int ntabParamLen = 0;
		if(tabParam != null) {
			ntabParamLen = tabParam.length;
		}
		if(ntabParamLen>0) {
			vWD_nomduchamp = tabParam[0];
		} else {
			vWD_nomduchamp = null;
			erreurPassageParametreFenetre(ntabParamLen, 1);
		}
		// Registered unconditionally, so the name exists as a window global even when its value is
		// null.
		super.ajouterVariableGlobale("nomduchamp", vWD_nomduchamp);
		if(1< ntabParamLen) {
			vWD_proc_alancer = tabParam[1];
		} else {
			vWD_proc_alancer = null;
			erreurPassageParametreFenetre(ntabParamLen, 2);
		}
		super.ajouterVariableGlobale("proc_alancer", vWD_proc_alancer);
	}
	
	public GWDFFEN_CB() {
	}
	
	@Override
	public void init() {
		super.init();
// Switches the camera to barcode mode before decoding starts on CAM_CB; the value 23 is the same
// one given to setParamDecodageCodeBarres and setParamCodeBarres.
WDAPICamera.videoParametre("camera", (new WDChaineU("barcode") )) ;
WDAPICamera.videoDemarreDecodage(mWD_CAM_CB, 23) ;
	}
	public void activerEcoute() {
	}
		
	/**
	 * Only instantiates the four fields; initialiserObjet dereferences them, so this must run
	 * first.
	 */
	protected void creerChamps() {
		// Creation du champ CAM_CB
		mWD_CAM_CB = new GWDCAM_CB();
		
		// Creation du champ CBA_CB
		mWD_CBA_CB = new GWDCBA_CB();
		
		// Creation du champ BTN_ajoutCB
		mWD_BTN_ajoutCB = new GWDBTN_ajoutCB();
		
		// Creation du champ LIB_lecture
		mWD_LIB_lecture = new GWDLIB_lecture();
		
	}

/**
 * Description d'IHM de la Fenetre FEN_CB
 */
	@Override
	public void initialiserObjet() {
		super.setQuid(2924775753544863585L);
		super.setChecksum("1719513399");
		super.setNom("FEN_CB");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("",""); 
		super.setCouleur(0); super.setCouleurFond(16053492);
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(340,280);
		super.setTitre("Photo");
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0); 
		super.setImageFond("",1,0,1); 
		super.setCouleurTexteAutomatique(-201326592); 
		super.setCouleurBarreSysteme(-16777215); 
		activerEcoute();
		// Each field is initialized before it is added under its name, and the window's own
		// terminerInitialisation runs only after all four are added.
		mWD_CAM_CB.initialiserObjet();
		super.ajouter("CAM_CB",mWD_CAM_CB);
		mWD_CBA_CB.initialiserObjet();
		super.ajouter("CBA_CB",mWD_CBA_CB);
		mWD_BTN_ajoutCB.initialiserObjet();
		super.ajouter("BTN_ajoutCB",mWD_BTN_ajoutCB);
		mWD_LIB_lecture.initialiserObjet();
		super.ajouter("LIB_lecture",mWD_LIB_lecture);
		super.terminerInitialisation();
	}
	
	
	
	// Theme
	public int getModeActionBar() { 
		// The theme getters return fixed values: no title bar, not maximized, light theme and
		// automatic scrolling.
		return 0; 
	}
	
	public boolean isMaximisee() { 
		return false; 
	}
	
	public boolean isAvecBarreDeTitre() { 
		return false; 
	}
	
	public int getModeBarreSysteme() { 
		return 1; 
	}
	
	public boolean isAvecAscenseurAuto() { 
		return true; 
	}
	
	public boolean isThemeDark() { 
		return false; 
	}
	
	public boolean isMasquageAutomatiqueActionBar() {  
		return false; 
	}

	public String getNomGabarit() {
		// Returns a fixed template identifier string as is.
		return "$GABID:52D956026B81AA8B$";
	}
	
}
