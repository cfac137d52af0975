// Stand-in for the runtime's base print error: a message and its detail.
package fr.pcsoft.wdjava.print;

public class BasePrintException extends Exception
{
	public BasePrintException(String message, String detail)
	{
		super(message + ": " + detail);
	}
}
