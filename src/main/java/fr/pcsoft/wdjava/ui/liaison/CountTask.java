/*
 * Counts the records of a cached query apart from the caller. LiaisonBinding.getRecordCount
 * schedules it when the fetched count is not positive. It stores the result in the owner's
 * recordCount, then recomputes the height, redraws and refills the list.
 */
package fr.pcsoft.wdjava.ui.liaison;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.task.DelayedTask;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.serial.SerialException;
import fr.pcsoft.wdjava.jni.WDJNIException;

@SuppressWarnings("synthetic-access")
final class CountTask extends DelayedTask {
	final LiaisonBinding owner;

	@Override
	public final void execute() {
		try {
			long count = this.owner.table.getContext().getFetchedCount(this.owner.table.getHandle());
			// A non-negative fetched count is replaced by count()'s total, and cancelTask clears
			// the owner's pending task; a negative value skips both.
			if(count >= 0L) {
				count = this.owner.table.count(1, "", null, true);
				this.owner.cancelTask();
			}
			// The cast and Math.abs turn a negative fetched count into a size, e.g. -250 gives
			// recordCount 250.
			this.owner.recordCount = Math.abs((int) count);
			this.owner.computeTotalHeight();
			this.owner.refreshView();
			if(this.owner.recordCount > this.owner.itemList.getItemCount() && this.owner.itemList.getItemCount() < this.owner.getDisplayCount(false)) {
				this.owner.refill(this.owner.getOffset());
			}
		} catch(SerialException e) {
			WDErreurManager.handleException(e);
		} catch(WDJNIException e) {
			WDHF_Manager.handleJNIException(e, this.owner.table.getContext());
		}
	}

	public CountTask(LiaisonBinding owner) {
		super(300);
		this.owner = owner;
	}
}
