// Stand-in for the runtime's window activity: when Android creates it, it builds and shows its window; when it finishes, the window closes.
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.os.Bundle;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public abstract class WDActivite extends Activity
{
	protected abstract WDFenetre getFenetre();

	@Override
	protected void onCreate(Bundle etat)
	{
		super.onCreate(etat);
		getFenetre().creer(this);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (isFinishing())
		{
			getFenetre().terminer(this);
		}
	}
}
