// Stand-in for the runtime's SQL query parser type.
package fr.pcsoft.wdjava.database.hf.requete.parsing;

public class QueryParserBase
{
}
