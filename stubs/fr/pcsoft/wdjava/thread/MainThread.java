// Stand-in for the runtime's main thread: Android's main looper, through one handler.
package fr.pcsoft.wdjava.thread;

import android.os.Handler;
import android.os.Looper;

public class MainThread
{
	private static Handler handler;

	public static Handler getHandler()
	{
		if (handler == null || handler.getLooper() != Looper.getMainLooper())
		{
			handler = new Handler(Looper.getMainLooper());
		}
		return handler;
	}
}
