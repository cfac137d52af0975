/*
 * Drives the app's start under Robolectric. lancer sets up the launcher activity. The helpers then
 * read the intent that was handed to Android, and build and set up the activity that intent names.
 * Other tests reuse lancer, suivante and controleurSuivant to follow each window the app opens,
 * because an activity requested through Android exists only once one of these helpers builds it.
 */
package com.cb1965.ctrl_r.wdgen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start, as Android does it (under Robolectric): the manifest's launcher activity, then each activity it asks
 * for. Run it with {@code mvn -B test -Dtest=Demarrage}; it prints the window that opened with its controls.
 */
@RunWith(RobolectricTestRunner.class)
public class Demarrage
{
	/** Starts the launcher activity and returns the activity of the window it opened. */
	public static Activity lancer()
	{
		// setup runs create, start and resume. The launcher's own activity is not kept; only the
		// start request it leaves behind is read by suivante.
		Robolectric.buildActivity(GWDPCTRL_R.WDLanceur.class).setup();
		return suivante();
	}

	/** Creates the activity the app last asked Android to start. */
	public static Activity suivante()
	{
		return controleurSuivant().get();
	}

	/** Creates the activity the app last asked Android to start, kept in its controller to drive its lifecycle. */
	public static ActivityController<? extends Activity> controleurSuivant()
	{
		// Each call takes one pending start request off the shadow application. With none pending
		// the intent is null, and the next line fails on it.
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		try
		{
			// The class is loaded by the name in the intent's component and checked to be an
			// Activity. The intent is passed on, so the new activity sees the extras it was
			// started with.
			return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup();
		}
		catch (ClassNotFoundException e)
		{
			// A named class that cannot be loaded is reported unchecked, so callers need no throws
			// clause.
			throw new IllegalStateException(e);
		}
	}

	@Test
	public void demarrer()
	{
		Activity a = lancer();
		for (WDFenetre f : WDProjet.getInstance().getFenetres())
		{
			if (f.isOuverte())
			{
				System.out.println("Open window: " + f.getNom() + " (" + a.getClass().getName() + ")");
			}
		}
		// android.R.id.content holds what the activity set as its content view. Its first child is
		// taken as the window's root layout.
		ViewGroup racine = (ViewGroup) a.findViewById(android.R.id.content);
		afficher((ViewGroup) racine.getChildAt(0), "  ");
	}

	private static void afficher(ViewGroup g, String marge)
	{
		for (int i = 0; i < g.getChildCount(); i++)
		{
			View v = g.getChildAt(i);
			// Only direct children are listed, not the views inside nested groups. Text views also
			// show their text in quotes.
			System.out.println(marge + v.getClass().getSimpleName() + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
		}
	}
}
