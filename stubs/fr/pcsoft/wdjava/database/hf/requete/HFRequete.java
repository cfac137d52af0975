// Stand-in for the runtime's query as a list's data source (no job runs a list on a query).
package fr.pcsoft.wdjava.database.hf.requete;

public class HFRequete
{
	/** True while the query waits to be run. */
	public boolean executionPending;
	private int position;

	public boolean isRequete()
	{
		return true;
	}

	public int getCurrentPosition()
	{
		return position;
	}

	public boolean execute(String name, int mode, Object parameters, boolean reset)
	{
		executionPending = false;
		position = 0;
		return true;
	}
}
