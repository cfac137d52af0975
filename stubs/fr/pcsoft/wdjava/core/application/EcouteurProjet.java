// Stand-in for the runtime's project listener interface: told when the project closes, memory runs low or the charset changes.
package fr.pcsoft.wdjava.core.application;

public interface EcouteurProjet
{
	void onFermetureProjet();

	void onLowMemory();

	void onCharsetChanged(String charset);
}
