/*
 * Counts an uncached query's records in steps by moving the owner's table cursor. A saved position
 * lets each run resume where the last one stopped. The caller's own position is saved first and
 * restored in the finally block.
 */
package fr.pcsoft.wdjava.ui.liaison;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.task.DelayedTask;

@SuppressWarnings("synthetic-access")
final class QueryTask extends DelayedTask {
	final LiaisonBinding owner;
	int savedPosition = -1;

	public QueryTask(LiaisonBinding owner) {
		super(100);
		this.owner = owner;
	}

	@Override
	public final void execute() {
		int callerPosition = this.owner.savePosition();
		try {
			int stepStart;
			long stepSize;
			// Later runs jump half again the larger of 1000 and the count so far: after
			// recordCount 1001, the step is 1501.
			if(this.savedPosition != -1) {
				stepStart = this.savedPosition;
				stepSize = (long) (Math.max(1000, this.owner.recordCount) * 1.5D);
				this.owner.restorePosition(stepStart, true);
				this.owner.table.move(this.owner.key, true, false, stepSize, 0L);
			} else if(this.owner.table.readFirst(this.owner.key, true, false, 16384L)) {
				this.owner.recordCount = 1;
				stepStart = this.owner.savePosition();
				stepSize = 1000L;
				this.owner.table.move(this.owner.key, true, false, 1000L, 0L);
			} else {
				this.owner.recordCount = 0;
				this.owner.cancelTask();
				this.owner.refreshView();
				return;
			}
			// Not out after the jump means the whole step exists, so it is added at once and the
			// saved position moves forward.
			if(!this.owner.table.isOut()) {
				this.owner.recordCount += stepSize;
				LiaisonBinding.releasePosition(this.savedPosition);
				this.savedPosition = this.owner.savePosition();
			} else {
				// Past the end, the step is replayed one record at a time from its start, counting
				// successful moves.
				this.owner.restorePosition(stepStart, false);
				int remaining = 0;
				do {
					if(this.owner.table.move(this.owner.key, true, false, 1L, 0L)) {
						remaining++;
					}
				} while(!this.owner.table.isOut());
				this.owner.cancelTask();
				this.owner.recordCount += remaining;
			}
			this.owner.computeTotalHeight();
			this.owner.refreshView();
		} finally {
			if(callerPosition != -1) {
				this.owner.restorePosition(callerPosition, false);
			}
		}
	}

	@Override
	public final void onCancel() {
		super.onCancel();
		// Only a position saved by a run is released, and errors are ignored.
		if(this.savedPosition >= 0) {
			try {
				LiaisonBinding.releasePosition(this.savedPosition);
			} catch(WDException ignored) {
			}
		}
	}
}
