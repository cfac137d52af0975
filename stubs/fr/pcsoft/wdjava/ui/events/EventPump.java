// Stand-in for the runtime's event pump: lets the main thread run its events while another thread waits.
package fr.pcsoft.wdjava.ui.events;

import android.os.Looper;

public class EventPump
{
	/** Off the main thread, waits a moment for it; on the main thread nothing can run meanwhile, so it refuses. */
	public static void processEvents() throws InterruptedException
	{
		if (Looper.myLooper() == Looper.getMainLooper())
		{
			throw new IllegalStateException();
		}
		Thread.sleep(10);
	}
}
