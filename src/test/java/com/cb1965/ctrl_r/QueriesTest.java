/*
 * Runs the app's start under Robolectric, then checks the data files it leaves and the rows
 * returned by the named queries through WDAPIHF.hExecuteRequete. Tests that need readings write
 * index.fic by hand after the start, as tab-separated text under the ENTETE header. Each test
 * therefore builds its own data.
 */
package com.cb1965.ctrl_r;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.cb1965.ctrl_r.wdgen.GWDPCTRL_R;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.database.hf.Row;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The data files at the app's start and the nine queries on the sample parameters and two readings. */
@RunWith(RobolectricTestRunner.class)
public class QueriesTest
{
	/**
	 * This is the first line of index.fic: its column names separated by tabs, and the only line a
	 * fresh file holds.
	 */
	private static final String ENTETE = "IDindex\tIDReleve\tID_para_cpt\tindex";

	private static void demarrer()
	{
		// setup drives the launcher activity through its start-up lifecycle, which is where the
		// app's start work runs.
		Robolectric.buildActivity(GWDPCTRL_R.WDLanceur.class).setup();
	}

	private static File fichier(String nom)
	{
		// The path is resolved in the project's database folder, and every caller first runs
		// demarrer.
		return new File(WDProjet.getInstance().getRepertoireBDD(), nom);
	}

	/** Reading 1 indexes parameters 1 to 6 (codes 03 01 12 11 21 31), reading 2 parameters 7 and 8. */
	private static void demarrerAvecDeuxReleves() throws IOException
	{
		demarrer();
		// Each of the eight rows holds IDindex, IDReleve, ID_para_cpt and index. Rows 4 and 6 hold
		// parameters 5 and 4, so the file order of parameters is not their numeric order.
		Files.writeString(fichier("index.fic").toPath(), ENTETE + "\n1\t1\t1\t100\n2\t1\t2\t200\n3\t1\t3\t300\n4\t1\t5\t500\n"
			+ "5\t1\t6\t600\n6\t1\t4\t400\n7\t2\t7\t70\n8\t2\t8\t80\n");
	}

	/** The values of one column of a query's rows, in their order; parameters as name, value pairs. */
	private static List<String> colonne(String requete, String colonne, Object... params)
	{
		Map<String, Object> p = new HashMap<>();
		// Arguments are read in pairs, so an odd count throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < params.length; i += 2)
		{
			p.put((String) params[i], params[i + 1]);
		}
		List<String> valeurs = new ArrayList<>();
		for (Row r : WDAPIHF.hExecuteRequete(requete, p).getEnregistrements())
		{
			// Values are collected as text, which is why every expected list holds strings.
			valeurs.add(r.getValeur(colonne));
		}
		return valeurs;
	}

	@Test
	public void startCreatesIndexAndKeepsItsDataOnTheNextStart() throws IOException
	{
		demarrer();
		// A first start leaves index.fic with only its header line.
		assertEquals(List.of(ENTETE), Files.readAllLines(fichier("index.fic").toPath()));
		// After the same start, parametre_compteur.fic has 11 lines.
		assertEquals(11, Files.readAllLines(fichier("parametre_compteur.fic").toPath()).size());
		demarrerAvecDeuxReleves();
		demarrer();
		// 9 lines means the header plus the 8 rows written before this start, so starting again
		// keeps existing records.
		assertEquals(9, Files.readAllLines(fichier("index.fic").toPath()).size());
	}

	@Test
	public void meterParametersMatchBothValuesSortedByCode()
	{
		demarrer();
		// ParamParamètre_100 is given as the text "0" here and as the integer 1 on the next call.
		// The order of the codes is checked as well as the codes themselves.
		assertEquals(List.of("01", "03", "11", "12", "21", "31"),
			colonne("REQ_rec_liste_para_cpt", "Code_paramètre", "ParamCdb56", 1, "ParamParamètre_100", "0"));
		assertEquals(List.of(), colonne("REQ_rec_liste_para_cpt", "Code_paramètre", "ParamCdb56", 1, "ParamParamètre_100", 1));
	}

	@Test
	public void aReadingsIndexRows() throws IOException
	{
		demarrerAvecDeuxReleves();
		// Only rows 7 and 8 of the written file belong to reading 2.
		assertEquals(List.of("7", "8"), colonne("REQ_rech_releve_dans_index", "IDindex", "ParamIDReleve", 2));
	}

	@Test
	public void deletingAReadingKeepsTheOtherOnDisk() throws IOException
	{
		demarrerAvecDeuxReleves();
		// The start after the delete reads the file again, so the checks below cover what was
		// written to disk and not only what is in memory.
		WDAPIHF.hExecuteRequete("REQ_supp_index_releve", Map.of("ParamIDReleve", 1));
		demarrer();
		assertEquals(List.of(), colonne("REQ_rech_releve_dans_index", "IDindex", "ParamIDReleve", 1));
		assertEquals(List.of("7", "8"), colonne("REQ_rech_releve_dans_index", "IDindex", "ParamIDReleve", 2));
		// Blank lines are ignored in the comparison, so only the header and the two rows of
		// reading 2 count.
		assertEquals(List.of(ENTETE, "7\t2\t7\t70", "8\t2\t8\t80"),
			Files.readAllLines(fichier("index.fic").toPath()).stream().filter(l -> !l.isEmpty()).toList());
	}

	@Test
	public void categoryQueriesJoinFilterAndSort() throws IOException
	{
		demarrerAvecDeuxReleves();
		// Each expected list is compared in order, so the sort of each query is part of what is
		// checked.
		assertEquals(List.of("200", "100"), colonne("REQ_index_para_releve", "INDEX", "ParamIDReleve", 1));
		assertEquals(List.of("200", "100"), colonne("REQ_index_para_releve_contrat", "INDEX", "ParamIDReleve", 1));
		assertEquals(List.of("400", "300"), colonne("REQ_index_para_releve_energie", "INDEX", "ParamIDReleve", 1));
		assertEquals(List.of("500"), colonne("REQ_index_para_releve_depassement", "INDEX", "ParamIDReleve", 1));
		assertEquals(List.of("PM Pointe"), colonne("REQ_index_para_releve_puissance_max", "Libellé_court", "ParamIDReleve", 1));
		Set<String> tout = new HashSet<>();
		// Rows go into a set, so only which index and category pairs appear is checked, not their
		// order.
		for (Row r : WDAPIHF.hExecuteRequete("REQ_index_para_releve_sans_categorie", Map.of("ParamIDReleve", 2)).getEnregistrements())
		{
			tout.add(r.getValeur("index_in") + " " + r.getValeur("Catégorie"));
		}
		assertEquals(Set.of("70 Puissances Souscrites", "80 Energie"), tout);
	}

	@Test
	public void aMissingParameterIsTheRuntimesErrorAndDeletesNothing() throws IOException
	{
		demarrerAvecDeuxReleves();
		// A missing parameter raises WDException before the query runs; the line count below shows
		// that nothing was deleted.
		assertThrows(WDException.class, () -> WDAPIHF.hExecuteRequete("REQ_supp_index_releve", Map.of()));
		assertThrows(WDException.class, () -> WDAPIHF.hExecuteRequete("REQ_rec_liste_para_cpt", Map.of("ParamCdb56", 1)));
		assertEquals(9, Files.readAllLines(fichier("index.fic").toPath()).size());
	}
}
