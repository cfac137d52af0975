// Stand-in for the runtime's SQL server driver interface.
package fr.pcsoft.wdjava.database.hf;

public interface DatabaseDriver
{
}
