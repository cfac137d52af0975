package fr.pcsoft.wdjava.logging;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cb1965.ctrl_r.wdgen.Demarrage;
import com.cb1965.ctrl_r.wdgen.GWDPCTRL_R;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogTest
{
	private static void set(String name, Object value) throws Exception
	{
		Field f = Log.class.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	@Test
	public void messagesGoToTheConsoleAndTheLogClosesWithTheProject() throws Exception
	{
		// The app starts: its running project is the one Log registers its listener with
		Demarrage.lancer();
		File path = File.createTempFile("log", ".txt");
		path.deleteOnExit();
		RandomAccessFile file = new RandomAccessFile(path, "rw");
		PrintStream out = System.out;
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		System.setOut(new PrintStream(console, true, "UTF-8"));
		try
		{
			Log.log("relevé 1");
			// A log with a file and its echo off, as the runtime may leave it
			set("file", file);
			set("echoEnabled", false);
			Log.log("not echoed");
			// Closing the app's first window ends the project
			WDAPIFenetre.ferme(GWDPCTRL_R.ms_Project.getFEN_menu(), new WDChaineU(""));
			Log.log("relevé 2");
		}
		finally
		{
			System.setOut(out);
		}
		String printed = console.toString("UTF-8");
		assertTrue(printed, printed.contains("relevé 1") && printed.contains("relevé 2"));
		assertFalse(printed.contains("not echoed"));
		// Closing let go of the file
		assertFalse(file.getFD().valid());
	}
}
