// Stand-in for the runtime's SQL server driver interface.
package fr.pcsoft.wdjava.database.hf;

public interface DatabaseDriver
{
	/** A table or column name as the server's SQL quotes it. */
	String quoteName(String name);
}
