/*
 * Loads more records of an HF source in growing batches once LiaisonBinding.getRecordCount has
 * found its first 1000-record fetch full. Each batch is added to the owner's recordCount, then the
 * height is recomputed and the list redrawn and refilled.
 */
package fr.pcsoft.wdjava.ui.liaison;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.task.DelayedTask;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.serial.SerialException;
import fr.pcsoft.wdjava.jni.WDJNIException;

@SuppressWarnings("synthetic-access")
final class PrefetchTask extends DelayedTask {
	final LiaisonBinding owner;

	@Override
	public final void execute() {
		int base = Math.max(1000, this.owner.recordCount);
		try {
			// The batch is half again the larger of 1000 and the count so far, truncated: with
			// recordCount 1001, base is 1001 and limit 1501.
			long limit = (long) (base * 1.5D);
			long fetched = this.owner.table.getContext().fetch(this.owner.table.getHandle(), this.owner.key.getName(), limit, 0);
			// A batch shorter than asked clears the owner's pending task through cancelTask, yet
			// its rows are still added below.
			if(fetched < limit) {
				this.owner.cancelTask();
			}
			this.owner.recordCount += fetched;
			this.owner.computeTotalHeight();
			this.owner.refreshView();
			// Refills only when the count exceeds the list's row count and the list shows fewer
			// items than one full display.
			if(this.owner.recordCount > this.owner.itemList.getRowCount() && this.owner.itemList.getItemCount() < this.owner.getDisplayCount(false)) {
				this.owner.refill(this.owner.getOffset());
			}
		} catch(SerialException e) {
			WDErreurManager.handleException(e);
		} catch(WDJNIException e) {
			WDHF_Manager.handleJNIException(e, this.owner.table.getContext());
		}
	}

	public PrefetchTask(LiaisonBinding owner) {
		super(300);
		this.owner = owner;
	}
}
