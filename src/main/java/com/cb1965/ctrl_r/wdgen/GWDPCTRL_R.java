/*
 * Declares the application project for the runtime framework: one shared instance, its windows,
 * stored queries, bundled resources and fixed settings. Loading the class runs the static block,
 * which builds the instance. Building it registers the windows and queries, and the block then
 * applies language, analysis and data-file options. The nested launcher calls the init routine to
 * start the project and then runs it through the same instance. initProjet runs the global
 * structure-test procedure and then publishes the boolean global "affichagepara".
 */
package com.cb1965.ctrl_r.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;

public class GWDPCTRL_R extends WDProjet  
{
	/**
	 * Holds the one instance built in the static block; the launcher and the init routine reach
	 * the project only through this field.
	 */
	public static GWDPCTRL_R ms_Project;
	/**
	 * Starts as the framework's unallocated-variable placeholder and is replaced by a real boolean
	 * only when initProjet runs.
	 */
	public static WDObjet vWD_affichagepara = WDVarNonAllouee.ref;
	/**
	 * These window objects are created with the project and then registered under their names in
	 * the constructor.
	 */
	public GWDFFEN_CB mWD_FEN_CB = new GWDFFEN_CB();
	public GWDFFEN_menu mWD_FEN_menu = new GWDFFEN_menu();
	public GWDFIFI_menu mWD_FI_menu = new GWDFIFI_menu();

	/**
	 * Runs the framework's open check on the menu window before returning it, so callers get the
	 * same instance held in mWD_FEN_menu.
	 */
	public final GWDFFEN_menu getFEN_menu() { mWD_FEN_menu.verifierOuverte(); return mWD_FEN_menu; } 
	

	/**
	 * The global procedure runs before the boolean global is created. Code in that procedure
	 * therefore still sees the placeholder value of vWD_affichagepara.
	 */
	public void initProjet()
	{
		GWDCPCOL_ProceduresGlobales.fWD_teststructuredesfichiers();
		// The value is set to false before it is registered as "affichagepara", so any lookup by
		// that name finds an initialised boolean.
		vWD_affichagepara = new WDBooleen(); vWD_affichagepara.setValeur(false); ajouterVariableGlobale("affichagepara", vWD_affichagepara);
	}
	
	public GWDPCTRL_R() {
		super();
		// Windows are registered under a name together with their instance, so a name lookup
		// returns the objects held in the fields above.
		ajouterFenetre("FEN_CB", mWD_FEN_CB);
		ajouterFenetre("FEN_menu", mWD_FEN_menu);
		// The internal window is registered by name alone; the mWD_FI_menu instance is not passed
		// here.
		ajouterFenetreInterne("FI_menu");
		// Each stored query is created and added once, when the project is built; nothing else in
		// this class holds a reference to it.
		ajouterRequeteWDR(new GWDRREQ_rec_liste_para_cpt());
		ajouterRequeteWDR(new GWDRREQ_supp_index_releve());
		ajouterRequeteWDR(new GWDRREQ_rech_releve_dans_index());
		ajouterRequeteWDR(new GWDRREQ_index_para_releve());
		ajouterRequeteWDR(new GWDRREQ_index_para_releve_sans_categorie());
		ajouterRequeteWDR(new GWDRREQ_index_para_releve_depassement());
		ajouterRequeteWDR(new GWDRREQ_index_para_releve_puissance_max());
		ajouterRequeteWDR(new GWDRREQ_index_para_releve_energie());
		ajouterRequeteWDR(new GWDRREQ_index_para_releve_contrat());
	}

	// Single project instance and its project-wide settings
	static
	{
		// Runs once, on first use of the class, so ms_Project exists before the launcher or the
		// init routine dereferences it.
		ms_Project = new GWDPCTRL_R();
		// The settings are applied after the constructor has returned, so they act on an instance
		// whose windows and queries are already registered.
		ms_Project.setLangueProjet(new int[] {1}, new int[] {0}, 1, false);
		ms_Project.setNomAnalyseProjet("ctrl_r");
		ms_Project.setModeGestionFichier(true);
		ms_Project.setCreationAutomatiqueFichierDonnees(true);
		// Names the global procedure collection, the same class whose procedure initProjet calls.
		ms_Project.setNomCollectionProcedure(new String[] {"GWDCPCOL_ProceduresGlobales"});
	}

	/**
	 * Each of these overrides returns a constant, fixing the project's identity and behaviour
	 * flags for the framework.
	 */
	public String getVersionApplication()
	{
		return "0.0.30.0";
	}
	
	public String getNomSociete()
	{
		return "Exemple";
	}
	
	public String getNomAPK()
	{
		return "CTRL R";
	}
	
	public int getIdNomApplication()
	{
		// Returns an Android resource id, not text; the displayed name comes from the app's string
		// resources.
		return com.cb1965.ctrl_r.R.string.app_name;
	}
	
	public boolean isModeAnsi()
	{
		return false;
	}
	
	public boolean isAffectationTableauParCopie()
	{
		return true;
	}
	
	public boolean isAssistanceAutoHFActive()
	{
		return true;
	}
	
	public String getPackageRacine()
	{
		return "com.cb1965.ctrl_r";
	}
	
	public int getIdIconeApplication()
	{
		// The launcher icon is an Android drawable id.
		return com.cb1965.ctrl_r.R.drawable.criacm_icon_app_2;
	}
	
	public boolean isActiveThemeMaterialDesign()
	{
		return true;
	}
	
	public String getAdresseEmail()
	{
		return "contact@app.example";
	}
	
	public boolean isIgnoreErreurCertificatHTTPS()
	{
		return false;
	}
	
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	/**
	 * Passes the application name and kind to the framework's project initialisation, using the
	 * instance made in the static block.
	 */
	static void GWDPCTRL_R_InitProjet$3231c38a()
	{
		GWDPCTRL_R.ms_Project.initialiserProjet("CTRL R", "Application Android", null);
	}
	
	
	/**
	 * Maps each source file path to an Android resource id. The third argument gives a destination
	 * only for the two data files, which are bundled as raw resources; image entries pass none.
	 */
	protected void declarerRessources()
	{
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\CTRL R\\TAB_INSHAKE.PNG?E2_Tabs_1NP", com.cb1965.ctrl_r.R.drawable.tab_inshake_36_np1_selector, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\CTRL R\\SUPPRIMER2.PNG?E5", com.cb1965.ctrl_r.R.drawable.supprimer2_35_selector, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\CTRL R\\SUPPRIMER1.PNG", com.cb1965.ctrl_r.R.drawable.supprimer1_34, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\CTRL R\\PDF.PNG?E5", com.cb1965.ctrl_r.R.drawable.pdf_33_selector, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\CTRL R\\MICRO.PNG?E5", com.cb1965.ctrl_r.R.drawable.micro_32_selector, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\CTRL R\\MAIL.PNG?E5", com.cb1965.ctrl_r.R.drawable.mail_31_selector, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\CTRL R\\GABARITS\\WM\\210 MATERIAL DESIGN BLUE GREY\\MATERIAL DESIGN BLUE GREY_BTN_STD.PNG?E5_3NP_10_10_10_10", com.cb1965.ctrl_r.R.drawable.material_design_blue_grey_btn_std_30_np3_10_10_10_10_selector, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\CTRL R\\FBOOKING2_TAB_RIGHT.PNG", com.cb1965.ctrl_r.R.drawable.fbooking2_tab_right_29, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\CTRL R\\FBOOKING2_TAB_LEFT.PNG", com.cb1965.ctrl_r.R.drawable.fbooking2_tab_left_28, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\CTRL R\\FBOOKING2_TAB_BOTTOM.PNG", com.cb1965.ctrl_r.R.drawable.fbooking2_tab_bottom_27, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\CTRL R\\FBOOKING2_TABSLIDE_TOP.PNG", com.cb1965.ctrl_r.R.drawable.fbooking2_tabslide_top_26, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\CTRL R\\FBOOKING2_TABSLIDE_BOTTOM.PNG", com.cb1965.ctrl_r.R.drawable.fbooking2_tabslide_bottom_25, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\CTRL R\\FBOOKING2_PROGBAR_BG.PNG?_3NP_4_4_4_4", com.cb1965.ctrl_r.R.drawable.fbooking2_progbar_bg_24_np3_4_4_4_4, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\CTRL R\\FBOOKING2_PROGBAR_ACTIV.PNG?_3NP_4_4_4_4", com.cb1965.ctrl_r.R.drawable.fbooking2_progbar_activ_23_np3_4_4_4_4, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\CTRL R\\FBOOKING2_PICT_CORRECT_16_5.PNG?E5", com.cb1965.ctrl_r.R.drawable.fbooking2_pict_correct_16_5_22_selector, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\CTRL R\\FBOOKING2_EDT.PNG?E5_3NP_8_8_8_8", com.cb1965.ctrl_r.R.drawable.fbooking2_edt_21_np3_8_8_8_8_selector, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\CTRL R\\FBOOKING2_COMBO.PNG?E5_3NP_32_6_42_6", com.cb1965.ctrl_r.R.drawable.fbooking2_combo_20_np3_32_6_42_6_selector, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\CTRL R\\FBOOKING2_CBOX.PNG?E12_A1A6A1A6A1A6A1A6A1A6A1A6_Radio", com.cb1965.ctrl_r.R.drawable.fbooking2_cbox_19_selector_anim, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\CTRL R\\FBOOKING2_BTN_STD.PNG?E5_A1A6A1A6A1_3NP_8_8_10_10", com.cb1965.ctrl_r.R.drawable.fbooking2_btn_std_18_np3_8_8_10_10_selector_anim, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\CTRL R\\FBOOKING2_BTN_MENU3.PNG?E5_A1A6A1A6A1_3NP_10_10_12_12", com.cb1965.ctrl_r.R.drawable.fbooking2_btn_menu3_17_np3_10_10_12_12_selector_anim, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\CTRL R\\FBOOKING2_BREAK_PICT.PNG?E2_", com.cb1965.ctrl_r.R.drawable.fbooking2_break_pict_16_selector, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\CTRL R\\FBOOKING2_BREAK.PNG", com.cb1965.ctrl_r.R.drawable.fbooking2_break_15, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\CTRL R\\CRIACM-ICON-APP.PNG", com.cb1965.ctrl_r.R.drawable.criacm_icon_app_14, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\CTRL R\\CODE BARRES.PNG?E5", com.cb1965.ctrl_r.R.drawable.code_barres_13_selector, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\CTRL R\\CHLOE_TABLE_COLTITLE.GIF", com.cb1965.ctrl_r.R.drawable.chloe_table_coltitle_12, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\CTRL R\\CHLOE_SELECT.GIF", com.cb1965.ctrl_r.R.drawable.chloe_select_11, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\CTRL R\\3.JPG", com.cb1965.ctrl_r.R.drawable.a_10, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\CTRL R\\2.JPG", com.cb1965.ctrl_r.R.drawable.a_9, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\CTRL R\\1.JPG", com.cb1965.ctrl_r.R.drawable.a_8, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\CTRL R\\GABARITS\\WM\\190 FBOOKING2\\FBOOKING2_PICT_CORRECT_16_5.PNG?E5", com.cb1965.ctrl_r.R.drawable.fbooking2_pict_correct_16_5_7_selector, "" );
		super.ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\CTRL R\\GABARITS\\WM\\190 FBOOKING2\\FBOOKING2_BTN_STD.PNG?E5_A1A6A1A6A1_3NP_8_8_10_10", com.cb1965.ctrl_r.R.drawable.fbooking2_btn_std_6_np3_8_8_10_10_selector_anim, "" );
		// The data file and its index are declared as a pair with matching destination names, so
		// both are set up together.
		super.ajouterFichierAssocie( "Parametre_Compteur.FIC", com.cb1965.ctrl_r.R.raw.parametre_compteur_5, "##BDD##/parametre_compteur.fic" );
		super.ajouterFichierAssocie( "Parametre_Compteur.ndx", com.cb1965.ctrl_r.R.raw.parametre_compteur_4, "##BDD##/parametre_compteur.ndx" );
		super.ajouterFichierAssocie( "enedis.png", com.cb1965.ctrl_r.R.drawable.enedis_3, "" );
		super.ajouterPolicePerso( "Ubuntu Light", "ubuntu_light_6.ttf" );
		super.ajouterPolicePerso( "Ubuntu Light", "ubuntu_light_6.ttf" );
		super.ajouterPolicePerso( "Ubuntu", "ubuntu_regular_6.ttf" );
		super.ajouterPolicePerso( "Ubuntu", "ubuntu_regular_6.ttf" );
	}
	
	/**
	 * Framework entry point that drives the shared project instance.
	 */
	public static class WDLanceur extends WDAbstractLanceur
	{
		public void init()
		{
			// Calling this static method first triggers class loading, so the static block has
			// built ms_Project before initialiserProjet uses it.
			GWDPCTRL_R.GWDPCTRL_R_InitProjet$3231c38a();
		}

		public void run()
		{
			// Starts the project through the same shared instance that init set up.
			GWDPCTRL_R.ms_Project.lancerProjet();
		}
	}
}
