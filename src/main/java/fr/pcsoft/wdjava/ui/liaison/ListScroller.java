/*
 * Binds a list field to a data source, taking the scroll offset and page size from the list's
 * visible rows rather than storing them. setFirstVisible scrolls the list itself, so getOffset
 * reflects the change at once. activate reloads through the parent binding, then shrinks the
 * selection if elements disappeared. execute dispatches a command name: its branches reload from
 * zero, run a pending query first, reload from the current offset, or reactivate. After a full
 * reload that leaves rows, its finally block selects row 0.
 */
package fr.pcsoft.wdjava.ui.liaison;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageResources;
import fr.pcsoft.wdjava.database.hf.requete.HFRequete;
import fr.pcsoft.wdjava.ui.PCodeElement;
import fr.pcsoft.wdjava.ui.champs.ListField;
import fr.pcsoft.wdjava.ui.champs.SelectionField;
import fr.pcsoft.wdjava.ui.champs.SelectionModel;

public abstract class ListScroller extends LiaisonBinding {

	/**
	 * Constructeur
	 * @param pComponentList champ liste lié
	 */
	public ListScroller(ListField pComponentList) {
		super(pComponentList);
	}
	
	@Override
	public final int getPageCount() {
		// One more than the list's maximum visible rows, so 10 visible rows gives a page count of
		// 11.
		return itemList.getMaxVisibleRowCount()+1;
	}

	@Override
	protected final boolean hasMoreRows() {
		return getOffset()+getDisplayCount(false)-1>=getElementCount();
	}

	@Override
	public final int getOffset() {
		return itemList.getFirstVisibleElement();
	}


	@Override
	public void setFirstVisible(int pFirstVisible,boolean pAddFirstVisible) {
		// pAddFirstVisible is ignored here; only the list's first visible element is moved.
		itemList.setFirstVisibleElement(pFirstVisible);
	}
	
	@Override
	public final void refreshView() {
		// Rien à faire
	}

	/**
	 * Actualise puis recale la sélection si des éléments ont disparu
	 */
	@Override
	public void activate() {
		// Counts are taken before and after the parent refresh so that a shrink can be detected.
		int nbElementBefore=getElementCount();
		super.activate();
		int nbElementAfter=getElementCount();
		if (nbElementBefore>nbElementAfter && nbElementAfter>=0) {
			// S'il y a une ligne courante et qu'on se trouve au delà alors on se recale dessus
			SelectionModel modele=itemList.getSelectionModel();
			// Example: 10 elements before and 6 after; a selection reaching index 8 collapses to
			// index 5, while a selection wholly below 6 only has indexes 6 to 9 removed from the
			// model.
			if (nbElementAfter==0) {
				// Plus de ligne dans la liste
				modele.clearSelection();
			}
			else if (!modele.isSelectionEmpty() && modele.getMaxSelectionIndex()>=nbElementAfter) {
				modele.setSelectionInterval(nbElementAfter-1,nbElementAfter-1);
			}
			else {
				modele.removeIndexInterval(nbElementAfter,nbElementBefore-1);
			}
		}
	}
	
	/**
	 * Decoded once at class load: entry 0 is the message format for unknown commands, and entries
	 * 1 and 2 are command names matched without regard to case.
	 */
	private static final String[] encodedStrings={decodeChars(prepareChars("")),
		decodeChars(prepareChars("")),
		decodeChars(prepareChars(""))};
	
	private static String decodeChars(final char[] pEncodedChars) { 
		int xorcode;
		for (int i = 0,taille=pEncodedChars.length; taille>i; i++) {
		    // XOR with a key that repeats every five positions; because XOR is its own inverse,
		    // the same pass also encodes.
		    switch ((i%5)+1) {
		      case 1:
		    	  xorcode=59;
		        break;
		      case 3:
		    	  xorcode=21;
		        break;
		      case 2:
		    	  xorcode=102;
		        break;
		      case 4:
		    	  xorcode=126;
		        break;
		      default:
		    	  xorcode=124;
		    }
		    pEncodedChars[i]=(char)(pEncodedChars[i]^xorcode);
		}
		return new String(pEncodedChars).intern();
	}


	private static char[] prepareChars(final String pEncodedString) {
		final char[] chars=pEncodedString.toCharArray();
		// A one-character string gets an extra XOR pass before decodeChars.
		if (chars.length==1) {
			chars[0]=(char)(chars[0]^'|');
		}
		return chars;
	}
	
	@Override
	public void execute(String pStrOrdre) {
		boolean refreshSelectionModel=false;
		// When true, the reload is wrapped in PCode calls 14 and 35, and the finally block ensures
		// 35 runs even on an early return or an exception.
		boolean callPCode=pStrOrdre.equalsIgnoreCase(encodedStrings[1]);
		try {
			if (callPCode||pStrOrdre.equalsIgnoreCase("")) {
				if (callPCode) {
					((PCodeElement)itemList).appelPCode(14);
				}
				try {
					// A pending query is routed to the query branch, which runs it before loading,
					// and the return skips the load here.
					if (source!=null && source.isRequete() && ((HFRequete)source).executionPending) {
						execute(encodedStrings[2]);
						return;
					}
					loadFrom(0);
					refreshSelectionModel=true;
				}
				finally {
					if (callPCode) {
						((PCodeElement)itemList).appelPCode(35);
					}
				}
			}
			else if (pStrOrdre.equalsIgnoreCase(encodedStrings[2])) {
				if (source.isRequete()) {
					// Attente de la fin du traitement en cours
					waitForEnd();
					
					// On failure, the error is reported and the return leaves the selection
					// untouched.
					if (!((HFRequete)source).execute("",0,null,true)) {
						WDErreurManager.reportErrorWithDetails(WDAPIHF.hErreurInfo(1089).getString(),new String[] {WDAPIHF.hErreurInfo(1070).getString()});
						return;
					}
					if (limits[0].equals("")) {
						position=source.getCurrentPosition();
					}
					// On se positionne sur le premier élément
					loadFrom(0);
					refreshSelectionModel=true;
				}
				else {
					// A source that is not a query falls back to the plain reload command.
					execute("");
					return;
				}
			}				
			else if (pStrOrdre.equalsIgnoreCase("")) {
				loadFrom(getOffset());
			}
			else if (pStrOrdre.equalsIgnoreCase("")) {
				activate();
				updateDisplay(true);
			} else {
				WDErreurManager.reportError(MessageResources.formatMessage(encodedStrings[0],pStrOrdre));	
			}
		}
		finally {
			// Runs only after a full reload that set the flag and left at least one row.
			if (refreshSelectionModel && getElementCount()>0) {	
				// Recale la sélection sur la première ligne
				SelectionModel model=itemList.getSelectionModel();
				model.setSelectionInterval(0,0);
				// In selection mode 99, PCode 33 is skipped; otherwise it fires only if index 0
				// really became selected.
				if (model.getSelectionMode()!=99) {
					if (model.isSelectedIndex(0)) {
						((SelectionField)itemList).appelPCode(33);
					}
				}
			}				
		}
	}
}
