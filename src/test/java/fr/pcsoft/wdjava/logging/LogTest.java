/*
 * Checks that leaving the first window ends the project exactly once. The end is counted by a
 * project listener, and Log must keep printing to standard output across it. The setup builds the
 * launcher, keeps FEN_menu's activity controller and adds the counting listener, so each test can
 * close the window its own way and then drive the activity through pause, stop and destroy.
 */
package fr.pcsoft.wdjava.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cb1965.ctrl_r.wdgen.Demarrage;
import com.cb1965.ctrl_r.wdgen.GWDPCTRL_R;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.application.EcouteurProjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LogTest
{
	private ActivityController<? extends Activity> menu;
	/** How many times the project told its listeners it ended, Log's among them. */
	private final AtomicInteger fins = new AtomicInteger();

	/** The app starts from its launcher; FEN_menu's activity is kept to leave it as Android does. */
	@Before
	public void demarrer()
	{
		Robolectric.buildActivity(GWDPCTRL_R.WDLanceur.class).setup();
		menu = Demarrage.controleurSuivant();
		// The listener is added after startup, so it only counts project ends caused by each test.
		WDProjet.getInstance().ajouterEcouteurProjet(new EcouteurProjet()
		{
			public void onFermetureProjet()
			{
				fins.incrementAndGet();
			}

			public void onLowMemory()
			{
			}

			public void onCharsetChanged(String charset)
			{
			}
		});
	}

	@Test
	public void theBackKeyOnTheFirstWindowEndsTheProjectAndClosesTheLogOnce() throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		// Standard output is captured as UTF-8 to keep the accented log text intact. It is
		// restored in finally even when a step throws.
		System.setOut(new PrintStream(console, true, "UTF-8"));
		try
		{
			Log.log("relevé 1");
			// The back key closes FEN_menu, then the lifecycle ends the activity. Across both
			// steps the project must report its end once, not twice.
			menu.get().onBackPressed();
			menu.pause().stop().destroy();
			// Logging after the project has ended must still reach standard output.
			Log.log("relevé 2");
		}
		finally
		{
			System.setOut(out);
		}
		String printed = console.toString("UTF-8");
		assertTrue(printed, printed.contains("relevé 1") && printed.contains("relevé 2"));
		assertFalse(GWDPCTRL_R.ms_Project.mWD_FEN_menu.isOuverte());
		assertEquals(1, fins.get());
	}

	@Test
	public void closingTheFirstWindowThenItsActivityEndsTheProjectOnce()
	{
		Log.log("relevé");
		// Closing through the window API with an empty result, then destroying the activity, must
		// also end the project only once.
		WDAPIFenetre.ferme(GWDPCTRL_R.ms_Project.getFEN_menu(), new WDChaineU(""));
		menu.pause().stop().destroy();
		assertEquals(1, fins.get());
	}
}
