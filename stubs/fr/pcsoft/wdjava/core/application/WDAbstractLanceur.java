// Stand-in for the runtime's launcher: the app's launcher activity, which initialises the project then starts it.
package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.os.Bundle;

public abstract class WDAbstractLanceur extends Activity
{
	public abstract void init();

	public abstract void run();

	@Override
	protected void onCreate(Bundle etat)
	{
		super.onCreate(etat);
		WDProjet.contexte = getApplicationContext();
		init();
		run();
		finish();
	}
}
