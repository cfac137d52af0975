// Stand-in for the runtime's property identifiers.
package fr.pcsoft.wdjava.core;

public enum EWDPropriete
{
	PROP_CONTENU
}
