// Stand-in for the runtime's SQL query parser of a driver.
package fr.pcsoft.wdjava.database.hf.requete.parsing;

import fr.pcsoft.wdjava.database.hf.DatabaseDriver;

public class QueryParser extends QueryParserBase
{
	public QueryParser(DatabaseDriver driver)
	{
	}
}
