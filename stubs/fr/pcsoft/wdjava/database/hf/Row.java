// Stand-in for the runtime's record: the values of one record of a data file or of a query result, read by item name.
package fr.pcsoft.wdjava.database.hf;

public class Row
{
	private final Table table;
	public final String[] valeurs;

	public Row(Table table, String[] valeurs)
	{
		this.table = table;
		this.valeurs = valeurs;
	}

	/** The value of an item (a query result's column by its alias), case aside. */
	public String getValeur(String rubrique)
	{
		return valeurs[table.indice(rubrique)];
	}
}
