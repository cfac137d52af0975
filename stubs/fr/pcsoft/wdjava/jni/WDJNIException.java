// Stand-in for the runtime's error raised by the native data engine.
package fr.pcsoft.wdjava.jni;

public class WDJNIException extends RuntimeException
{
	public WDJNIException(String message)
	{
		super(message);
	}
}
