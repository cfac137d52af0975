// Stand-in for the runtime's print listener.
package fr.pcsoft.wdjava.print;

public interface PrintListener
{
}
