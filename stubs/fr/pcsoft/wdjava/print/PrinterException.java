// Stand-in for the runtime's printer error.
package fr.pcsoft.wdjava.print;

public class PrinterException extends Exception
{
}
