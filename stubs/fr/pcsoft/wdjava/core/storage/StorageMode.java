// Stand-in for the runtime's storage modes of a list's content.
package fr.pcsoft.wdjava.core.storage;

public enum StorageMode
{
	MEMORY
}
