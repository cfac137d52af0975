package fr.pcsoft.wdjava.ui.liaison;

import fr.pcsoft.wdjava.thread.MainThread;

/**
 * Repeats owner.reloadData(false, false) through the main thread handler, waiting owner.thresholdMs between
 * runs, while running is true.
 */
final class PeriodicRunner implements Runnable {
	final PagedListCache owner;
	protected boolean running;

	PeriodicRunner(PagedListCache owner) {
		this.owner = owner;
		this.running = false;
	}

	public final void start() {
		this.running = true;
		this.run();
	}

	public final void stop() {
		this.running = false;
		MainThread.getHandler().removeCallbacks(this);
	}

	public final boolean isRunning() {
		return this.running;
	}

	@Override
	public final void run() {
		this.owner.reloadData(false, false);
		// Checked after the update, so calling stop() during an update prevents the next post.
		if(this.running) {
			MainThread.getHandler().postDelayed(this, this.owner.thresholdMs);
		}
	}
}
