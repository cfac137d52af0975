// Stand-in for the runtime's unallocated variable: the value a variable holds before it is assigned.
package fr.pcsoft.wdjava.core;

public class WDVarNonAllouee extends WDObjet
{
	public static final WDVarNonAllouee ref = new WDVarNonAllouee();
}
