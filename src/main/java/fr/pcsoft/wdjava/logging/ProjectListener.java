/*
 * Ties Log to the project lifecycle: closing the project closes the log, and other events are
 * ignored.
 */
package fr.pcsoft.wdjava.logging;

import fr.pcsoft.wdjava.core.application.EcouteurProjet;

final class ProjectListener implements EcouteurProjet
{

	@Override
	public void onFermetureProjet()
	{
		Log.close();
	}

	@Override
	public void onLowMemory()
	{
	}

	@Override
	public void onCharsetChanged(String charset)
	{
	}

}
