package fr.pcsoft.wdjava.ui.liaison;

final class RefreshRunner implements Runnable {
	final ItemListBinding owner;

	RefreshRunner(ItemListBinding owner) {
		this.owner = owner;
	}

	/**
	 * Sets dataChanged first, then asks the list to redraw its items.
	 */
	@Override
	public final void run() {
		this.owner.dataChanged = true;
		this.owner.itemList.notifyDataSetChanged();
	}
}
