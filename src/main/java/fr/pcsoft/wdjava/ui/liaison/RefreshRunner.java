package fr.pcsoft.wdjava.ui.liaison;

final class RefreshRunner implements Runnable {
	final LiaisonBinding owner;

	RefreshRunner(LiaisonBinding owner) {
		this.owner = owner;
	}

	/**
	 * Sets modified first, then asks the list to redraw its items.
	 */
	@Override
	public final void run() {
		this.owner.modified = true;
		this.owner.itemList.notifyDataSetChanged();
	}
}
