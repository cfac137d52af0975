/*
 * Tests PagedListCache, which fills a ListBox from a file in pages, counting records in steps and
 * loading further pages on the main looper. The first test writes 1100 records as a tab-separated
 * file and binds a list to it along Code_paramètre. It then advances the looper's clock so loading
 * can finish, and checks order, index bounds, and removal with and without deleting records. The
 * second test builds a cache on no file to check the arithmetic on its own: total height, items in
 * the last row, display counts and whether an index lies in the page.
 */
package fr.pcsoft.wdjava.ui.liaison;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cb1965.ctrl_r.wdgen.GWDPCTRL_R;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.database.hf.Table;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.ui.champs.BoundItem;
import fr.pcsoft.wdjava.ui.champs.ListBox;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A list box bound to Parametre_Compteur along Code_paramètre, through PagedListCache. */
@RunWith(RobolectricTestRunner.class)
public class PagedListCacheTest
{
	/** More records than the first count (1000 after the first) and than a page (21). */
	private static final int N = 1100;

	/**
	 * Returns the record number behind an item. The cast holds for items of a list bound to a
	 * file.
	 */
	private static int record(PagedListCache cache, int index)
	{
		return ((BoundItem) cache.getCachedItem(index)).getRecord();
	}

	@Test
	public void boundListLoadsCountsAndRemoves() throws IOException
	{
		// The launcher runs first so the project, and with it the database directory used below,
		// exist.
		Robolectric.buildActivity(GWDPCTRL_R.WDLanceur.class).setup();
		// Record i has the code N - i: the key order is the reverse of the record order.
		StringBuilder texte = new StringBuilder("ID_para_cpt\tCdb56\tModèle_Cpt\tParamètre_100\tCatégorie\tLibellé_court\tCode_paramètre\n");
		for (int i = 1; i <= N; i++)
		{
			// Each line holds one record in the header's column order and ends with the code N -
			// i. Record 1 thus gets code 1099 and sorts last.
			texte.append(i).append("\t1\tICE\t0\tEnergie\tEA\t").append(N - i).append('\n');
		}
		// The file is written before getFichier, so the table reads these records.
		Files.writeString(new File(WDProjet.getInstance().getRepertoireBDD(), "parametre_compteur.fic").toPath(), texte);
		Table fichier = WDHF_Manager.getFichier("Parametre_Compteur");
		ListBox liste = new ListBox("LSTE_para", 1, 10, 20);
		PagedListCache cache = liste.lier(fichier, fichier.columns.get("Code_paramètre"));
		// Binding loads only the first page, 21 items, and a first count of 1001. The rest is left
		// to the looper.
		assertEquals(21, liste.getItemCount());
		assertEquals(1001, cache.getTotalCount());
		// Started again while its next run waits, then stopped: that run is taken back and nothing more loads.
		cache.startHelper();
		cache.stopHelper();
		int loaded = liste.getItemCount();
		// Advancing the looper by 100 ms shows that no page loaded after stopHelper.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(loaded, liste.getItemCount());
		// Removing an item while the pages load: the list loads again from it.
		cache.removeAt(10);
		// removeAt does not delete the record, so after a minute of looper time the reload brings
		// the count back to all 1100.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals(N, cache.getTotalCount());
		assertEquals(N, liste.getItemCount());
		for (int i = 0; i < N; i++)
		{
			// Item i holds record N - i; for example, item 0 is record 1100, whose code is 0.
			assertEquals(N - i, record(cache, i));
		}
		// Index N is one past the last item and -1 one before the first; both are refused.
		assertThrows(WDException.class, () -> cache.getCachedItem(N));
		assertThrows(WDException.class, () -> cache.getCachedItem(-1));
		// The pager and the count task have stopped.
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
		// Selecting an item reads its record; once that record is deleted, its item goes and the list loads again without it.
		liste.getSelectionModel().setSelectionInterval(2, 2);
		// Selecting item 2 moves the file's cursor to its record, 1098.
		assertEquals(N - 2, fichier.getCursor(null));
		fichier.delete(0, 0);
		// delete(0, 0) removes the cursor's record. findAndRemove(true) returns 2, the index of
		// the selected item whose record is gone.
		assertEquals(2, cache.findAndRemove(true));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals(N - 1, liste.getItemCount());
		assertEquals(N - 1, cache.getTotalCount());
		// With item 2 gone, item 1 keeps record 1099, item 2 now holds 1097, and the last index, N
		// - 2, holds record 1.
		assertEquals(N - 1, record(cache, 1));
		assertEquals(N - 3, record(cache, 2));
		assertEquals(1, record(cache, N - 2));
		// Removing with deletion deletes the first item's record.
		assertEquals(1, cache.removeBoundItems(1, true));
		assertEquals(N - 2, liste.getItemCount());
		assertEquals(N - 1, record(cache, 0));
		assertEquals(N - 2, fichier.count(0, "", null, true));
		assertFalse(fichier.gotoRecord(N, 0));
		assertTrue(fichier.gotoRecord(N - 1, 0));
		// With no key, removing with deletion only takes the item off the list.
		cache.key = null;
		// The list loses an item but the file still counts N - 2 records.
		assertEquals(1, cache.removeBoundItems(1, true));
		assertEquals(N - 3, liste.getItemCount());
		assertEquals(N - 2, fichier.count(0, "", null, true));
	}

	@Test
	public void pagingAndCountRules()
	{
		// 4 items a row, 2 rows visible (3 pages), rows 10 high, 25 records: the last row holds 1.
		// Bound to no file: an empty list, no record.
		ListBox vide = new ListBox("LSTE_vide", 1, 10, 20);
		// With no file and no key the count is zero and the list stays empty.
		assertEquals(0, vide.lier(null, null).getTotalCount());
		assertEquals(0, vide.getItemCount());
		ListBox liste = new ListBox("LSTE_para", 4, 2, 10);
		PagedListCache cache = new PagedListCache(liste);
		assertThrows(WDException.class, () -> cache.getCachedItem(0));
		// recordCount is set directly, so no file is needed for the arithmetic.
		cache.recordCount = 25;
		// 25 records at 4 a row make 7 rows, and 7 rows at 10 high give 70.
		assertEquals(70, cache.computeTotalHeight());
		// 25 is 6 full rows of 4 plus 1, so the last row holds 1. At 24 it is full and reports 4.
		assertEquals(1, cache.getLastRowItemCount());
		// The display count is 12 without the flag and 9 with it.
		assertEquals(12, cache.getDisplayCount(false));
		assertEquals(9, cache.getDisplayCount(true));
		// With element 0 first visible, indexes 0 to 11 are in the page and 12 is not.
		assertTrue(cache.isInPage(11));
		assertFalse(cache.isInPage(12));
		// From element 20 the page covers 20 to 28. Index 19 before it and 29 after it are
		// outside.
		liste.setFirstVisibleElement(20);
		assertTrue(cache.isInPage(28));
		assertFalse(cache.isInPage(29));
		assertFalse(cache.isInPage(19));
		cache.recordCount = 24;
		assertEquals(4, cache.getLastRowItemCount());
		cache.recordCount = 5;
		// With only 5 records, the count without the flag is bounded by the records, 5, rather
		// than 12.
		assertEquals(5, cache.getDisplayCount(false));
	}
}
