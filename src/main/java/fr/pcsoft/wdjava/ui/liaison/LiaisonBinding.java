package fr.pcsoft.wdjava.ui.liaison;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.task.DelayedTask;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.Row;
import fr.pcsoft.wdjava.database.serial.SerialException;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.ui.binding.ListBinding;
import fr.pcsoft.wdjava.ui.binding.data.AbstractDataBinding;
import fr.pcsoft.wdjava.ui.champs.ListItem;
import fr.pcsoft.wdjava.ui.champs.BoundItem;
import fr.pcsoft.wdjava.ui.champs.ItemListControl;

/**
 * Binds an item list to table records; each BoundItem holds a record number, and -1 stands for an
 * item with no record.
 */
public abstract class LiaisonBinding extends AbstractDataBinding implements
																								ListBinding<Row> {
	protected ItemListControl	itemList;
	protected boolean								modified	= false;
	private DelayedTask	pendingTask	= null;

	/**
	 * Removes up to nbRemove items, from the bottom, or from the top when also deleting from the
	 * database. Not deleting, or with no record, table or key, items only leave the list; else the record
	 * is deleted and the key's deleteListener is told. The previous programmatic-selection setting
	 * is restored even on error. Returns how many were removed.
	 */
	public final int removeBoundItems(int nbRemove,boolean supprimerFromDb) {
		int nbRemoved = 0;
		boolean previousSelectionParProgrammation = this.itemList.isSelectionParProgrammation();
		this.itemList.setSelectionParProgrammation(true);
		try {
			while(nbRemoved < nbRemove && this.itemList.getItemCount() > 0) {
				// On supprime soit par le bas, soit par le haut
				int index = !supprimerFromDb ? this.itemList.getItemCount() - 1 : 0;
				int numRecord = getItemValue(index);
				if(numRecord<0 // Pas d'enregistrement associé
						|| this.table == null // Ou datasource non définie
						|| this.key == null // Ou élément source non défini
						|| !supprimerFromDb // Ou retrait de la liste seulement
				) {
					this.itemList.removeBindingItemAt(index);
					nbRemoved++;
					continue;
				}
								
				this.table.deleteRecord(numRecord,this.table.isHFSource(),false);
				if(this.key.deleteListener!=null) {
					this.key.deleteListener.onRecordDeleted(numRecord);
				}
				// On retire ensuite l'élément de la liste
				this.itemList.removeBindingItemAt(index);
				nbRemoved++;
			}
			return nbRemoved;
		} finally {
			this.itemList.setSelectionParProgrammation(previousSelectionParProgrammation);
		}
	}
	
	@Override
	protected final long getRecordCount() {
		if(this.table == null) {
			return 0;
		}
		if(this.table.isHFSource() == false) {
			return super.getRecordCount();
		}
		long ret=0;
		this.cancelTask();
		this.recordCount = 0;
		try {
			if(this.table.isRequete()) {
				// Si le cache est déjà rempli, on annonce le nombre stocké
				if(this.table.getContext().isCached(this.table.getHandle())) {
					ret = this.table.getContext().getFetchedCount(this.table.getHandle());
					// A positive fetched count is replaced by the exact count.
					if(ret>0) {
						ret = this.table.count(1,"",null,true);
						this.recordCount = (int)ret;
					} else {
						// Le comptage se fera dans une tâche à part
						this.pendingTask = new CountTask(this);
						this.pendingTask.schedule(300);
					}
					return Math.abs(ret);
				}
				// Sinon tout est chargé dans une tâche à part
				this.pendingTask = new QueryTask(this);
				this.pendingTask.schedule(0);
				return this.recordCount;
			}
			// Source pas encore remplie : on compte directement
			if(this.table.getContext().isFilled(this.table.getHandle(),this.key.getName()) == false) {
				return this.table.count(0,"",null,true);
			}
			// Fetches up to 1000 keys; fewer than 1000 means all are known.
			ret = this.table.getContext().fetch(this.table.getHandle(),this.key.getName(),1000,2);
			if(ret<1000) {
				if(ret == 0) {
					this.table.readFirst(this.key,true,true,16384);
					return !this.table.isOut() ? 1 : 0;
				}
				// E.g. a fetch of 42 reports 43, including the current record.
				return Math.max(0,ret+1); // Car on aura l'élément actuel dans le calcul !!!
			}
			// Il peut y en avoir davantage : la suite est chargée dans une tâche à part
			this.pendingTask = new PrefetchTask(this);
			this.pendingTask.schedule(300);
			// 1000 or more: report ret+1 now and let PrefetchTask add the rest to recordCount
			// later.
			return ret+1;
		} catch (SerialException e) {
			WDErreurManager.handleException(e);
		} catch (WDJNIException e) {
			WDHF_Manager.handleJNIException(e, this.table.getContext());
		}
		return 0;

	}
	
	/**
	 * Stops a running task and lets it free its resources through onCancel; the reference is
	 * always cleared.
	 */
	final void cancelTask() {
		if(this.pendingTask != null) {
			if(this.pendingTask.running) {
				this.pendingTask.running = false;
				this.pendingTask.onCancel();
			}
			this.pendingTask = null;
		}
	}

	public int purgeItems(boolean mustRemove) { return removeBoundItems(this.itemList.getItemCount(), mustRemove); }

	public LiaisonBinding(ItemListControl itemList) {
		this.itemList = itemList;
	}

	protected final int getFirstItemValue() {
		return getItemValue(0);
	}

	protected final int getLastItemValue() {
		return getItemValue(this.itemList.getItemCount() - 1);
	}

	/**
	 * Returns -1 when the item is not a BoundItem.
	 */
	protected final int getItemValue(int indexItem) {
		ListItem item = this.itemList.getItemAt(indexItem);
		return item instanceof BoundItem ? ((BoundItem) item).getRecord() : -1;
	}

	/**
	 * If addBindingItem returns null, the value is dropped.
	 */
	protected final void setItemValue(int indexItem, int value) {
		ListItem item = this.itemList.addBindingItem(indexItem);
		if(item != null) {
			((BoundItem) item).setRecord(value);
		}

	}

	/**
	 * Rows times row height; e.g. 25 items at 4 per row give 7 rows.
	 */
	protected final int computeTotalHeight() {
		return (int) Math.ceil((double) getTotalCount() / (double) this.itemList.getMaxItemCountPerRow())
				* this.itemList.getElementHeight();
	}

	/**
	 * E.g. 4 per row gives 1 for 25 items, and 4 for 24 or 0 items, since a zero remainder counts
	 * as a full row.
	 */
	protected final int getLastRowItemCount() {
		int maxNumberOfItemsPerRow = this.itemList.getMaxItemCountPerRow();
		int totalCount = getTotalCount();
		int lastRowItemCount = totalCount % maxNumberOfItemsPerRow;
		return lastRowItemCount != 0 ? lastRowItemCount : maxNumberOfItemsPerRow;
	}

	protected abstract void reloadData(boolean sync, boolean forceReload);

	public abstract void refreshView();

	protected abstract boolean hasMoreRows();

	public abstract int getPageCount();

	public abstract int getOffset();

	/**
	 * E.g. 4 per row and 3 pages give 12, or 9 with lastPage when the last row holds 1; always
	 * capped at the total.
	 */
	public int getDisplayCount(boolean lastPage) {
		int maxDisplayCount = this.itemList.getMaxItemCountPerRow();
		if(lastPage) {
			maxDisplayCount = maxDisplayCount * (getPageCount() - 1) + getLastRowItemCount();
		} else {
			maxDisplayCount = maxDisplayCount * getPageCount();
		}
		return Math.min(maxDisplayCount, getTotalCount());
	}

	@Override
	public void activate() {
		super.activate();
	}

	@Override
	public final boolean selectItem(int absoluteIndex) {
		return moveBy(absoluteIndex, 0);
	}

	/**
	 * Only records above 0 are used: it moves offset records along the key from the item's record,
	 * deletes the found record and lowers recordCount.
	 */
	@Override
	public final boolean moveBy(int indexPosition, int offset) {
		int currentRecord = getItemValue(indexPosition);
		if(currentRecord > 0) {
			restorePosition(currentRecord,false);
			if(offset != 0) {
				this.table.move(this.key, offset > 0, true, Math.abs(offset),0L);
			}
			if(this.table.isFound()) {
				// The binding's key is used for the delete, then the previous key is put back.
				Column saveClef = this.table.getKey();
				this.table.setKey(this.key);
				this.table.delete(0L,0L);
				this.table.setKey(saveClef);
				// Et un enregistrement en moins !!!
				this.recordCount--;
				return true;
			}
			return false;
		}
		return false;
	}

	@Override
	public final void onItemSelected(int absoluteIndex) {
		if(this.itemList.isChangeSourcePositionOnSelection()) {
			int record = getItemValue(absoluteIndex);
			if(record >= 0 && this.table != null) {
				this.table.readRecord(record, 2);
			}
		}
	}

	@Override
	public final boolean storeValues(String value) {
		boolean retour = super.storeValues(value);
		// Each bound record is read first, so storedValue gives that record's value.
		if(retour && this.itemList.isExecPCodeInit() && this.storedValue != null) {
			// Chaque élément reçoit la valeur mémorisée pour son enregistrement
			for (int i = 0; i < this.itemList.getItemCount(); i++) {
				int currentRecord = getItemValue(i);
				if(currentRecord != -1) {
					// On se positionne sur l'enregistrement de l'élément
					this.table.readRecord(currentRecord, 2);
					this.itemList.setItemStoredValue(i, this.storedValue.getValeur());
				}
			}
		}
		return retour;
	}

	@Override
	public final boolean setSelectedText(String text) {
		boolean retour = super.setSelectedText(text);
		if(retour) {
			if(this.itemList.isExecPCodeInit()) {
				execPCode("I");
			}

		}
		return retour;
	}

	@Override
	public boolean setTextValue(String text) {
		boolean retour = super.setTextValue(text);
		if(retour) {
			if(this.itemList.isExecPCodeInit()) {
				execPCode("I");
			}

		}
		return retour;
	}

	@Override
	public boolean loadFromText(String text) throws WDException {
		boolean bRetour = super.loadFromText(text);

		if(bRetour) {
			this.itemList.initLiaisonsBinding();
			if(this.itemList.isExecPCodeInit()) {
				execPCode("I");
			}
		}

		return bRetour;
	}

	@Override
	public void dispose() {
		super.dispose();
		// Pending tasks are cancelled before itemList is cleared.
		this.cancelTask();
		this.itemList = null;
	}

	@Override
	public final void setModified(boolean value) {
		this.modified = value;
	}

	@Override
	public final void initBinding() throws WDException {
		super.initBinding();
		if(this.table != null) {
			this.itemList.initLiaisonsBinding();
		}
	}

	@Override
	public final boolean isInPage(int iPosition) {
		int deb = getOffset();
		// True for positions from the offset up to, but not including, the offset plus the display
		// count.
		return iPosition >= deb && iPosition < deb + getDisplayCount(hasMoreRows());
	}
}
