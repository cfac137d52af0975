// Stand-in for the runtime's delayed task: execute() runs on the main thread after a delay, then again every period while it runs.
package fr.pcsoft.wdjava.core.task;

import fr.pcsoft.wdjava.thread.MainThread;

public abstract class DelayedTask implements Runnable
{
	/** True from schedule() until the task is cancelled. */
	public boolean running;
	private final int period;

	protected DelayedTask(int period)
	{
		this.period = period;
	}

	public abstract void execute();

	public void schedule(int delay)
	{
		running = true;
		MainThread.getHandler().postDelayed(this, delay);
	}

	/** Takes back the run that is waiting. */
	public void onCancel()
	{
		MainThread.getHandler().removeCallbacks(this);
	}

	@Override
	public final void run()
	{
		if (running)
		{
			execute();
		}
		if (running)
		{
			MainThread.getHandler().postDelayed(this, period);
		}
	}
}
